/*
 * Shows the state of a merchant application fetched from the server, together with the submitted
 * identity, bank and store details, and lets the user enlarge any document photo. initData reads
 * the int "type" extra, sets up the fade animations and requests the record. The callback stores
 * the record in statusBean; showStatus, showPersonInfo and showStoreInfo all read it, so none of
 * them may run before the response arrives. The record's status picks the title and the action
 * button, and its type picks the person section or the store section. The photo overlay (mParent,
 * mBg, mPhotoView) shares photoInfo between opening it, closing it with a tap and closing it with
 * the back key.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;

/**
 * 审核状态
 */
public class CheckStatusActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_store_user)
    TextView tvStoreUser;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_store_email)
    TextView tvStoreEmail;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_email)
    TextView tvPersonEmail;
    @BindView(R.id.iv_id1)
    PhotoView ivId1;
    @BindView(R.id.iv_id2)
    PhotoView ivId2;
    @BindView(R.id.iv_id_hand)
    PhotoView ivIdHand;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_id_date)
    TextView tvIdDate;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_card_bank)
    TextView tvCardBank;
    @BindView(R.id.tv_card_address)
    TextView tvCardAddress;
    @BindView(R.id.tv_store_name_ol)
    TextView tvStoreNameOl;
    @BindView(R.id.tv_store_style_ol)
    TextView tvStoreStyleOl;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_num_title)
    TextView tv_num_title;
    @BindView(R.id.tv_num_title_down)
    TextView tv_num_title_down;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    @BindView(R.id.parent)
    FrameLayout mParent;
    @BindView(R.id.tv_store_name_desc)
    TextView tv_store_name_desc;
    @BindView(R.id.tv_store_name_tip)
    TextView tv_store_name_tip;
    @BindView(R.id.rl_account_type)
    RelativeLayout rl_account_type;
    @BindView(R.id.tv_account_type_name)
    TextView tv_account_type_name;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    /**
     * Null until the first successful response, and every display method dereferences it.
     */
    private CheckStatusBean statusBean;
    /**
     * The application type taken from the launching intent; it is sent with the status request and
     * passed on unchanged when the application form is reopened.
     */
    private int type;
    /**
     * Fade for the overlay background; both animations get their 300 ms duration in
     * initAnimations, which must run before any preview opens.
     */
    AlphaAnimation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Position and size of the thumbnail being previewed, captured when the overlay opens and used
     * to shrink the large image back onto it on close.
     */
    private com.bm.library.Info photoInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_check_status;
    }

    @Override
    protected void initData() {
        // The launching intent must carry an extras bundle; getInt returns 0 if the "type" key is
        // absent.
        type = getIntent().getExtras().getInt("type");
        initAnimations();
        requestStatus();
    }

    /**
     * Maps statusBean.status to a title and actions: 0 pending review, 1 under review, 2 approved
     * with the sub-merchant number shown, 3 rejected with the reason and a reapply button, 4
     * awaiting signature with a sign button. Any other value leaves the title as laid out. The
     * identity, bank and store-name fields are filled whatever the status.
     */
    private void showStatus() {
        if (statusBean.status == 0) {
            title.setText("待审核");
        } else if (statusBean.status == 1) {
            title.setText("审核中");
        } else if (statusBean.status == 2) {
            ll_num.setVisibility(View.VISIBLE);
            tv_num.setText(statusBean.sub_mchid);
            // The labels depend on the record's type: 2401 person, 4 individual business, 2
            // enterprise. Any other type keeps the layout's title and labels.
            if (statusBean.type == 2401) {
                title.setText("个人商户资料");
                tv_num_title.setText("平台个人商户号");
                tv_num_title_down.setText("平台个人商户号");
            } else if (statusBean.type == 4) {
                title.setText("个体工商户资料");
                tv_num_title.setText("平台个体工商商户号");
                tv_num_title_down.setText("平台个体工商商户号");
            } else if (statusBean.type == 2) {
                title.setText("企业资料");
                tv_num_title.setText("平台企业商户号");
                tv_num_title_down.setText("平台企业商户号");
            }
            tv_notice.setText("温馨提示：您已成功开通平台个人商户号！");
        } else if (statusBean.status == 3) {
            title.setText("已驳回");
            showView(llReason, tvBtn);
            tvReason.setText(statusBean.reason);
            tvBtn.setText("重新申请");
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reapply target depends on is_supplier: 0 opens the application form and
                    // 1 opens the application notice screen, each with this screen's type. Any
                    // other value opens nothing, yet the screen still finishes.
                    if (statusBean.is_supplier ==0){
                        APPUtils.startType(CheckStatusActivity.this,EnterApplyActivity.class,type);
                    }else if(statusBean.is_supplier==1){
                        APPUtils.startType(CheckStatusActivity.this,EnterApplyNoticeActivity.class,type);
                    }
                    finish();
                }
            });
        } else if (statusBean.status == 4) {
            title.setText("待签约");
            tvBtn.setText("去签约");
            showView(tvBtn);
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record's sign page path is appended to the AppConfig.WAP base and opened
                    // in a web view; this screen does not finish here.
                    WebViewActivity.start3(CheckStatusActivity.this, AppConfig.WAP + statusBean.sign_page);
                }
            });
        }

        tv_notice.setText(statusBean.tips);

        // Loaded for every status, so a pending or rejected application still shows its submitted
        // documents.
        ImageUtil.loadImg(this, ivId1, statusBean.identity_front);
        ImageUtil.loadImg(this, ivId2, statusBean.identity_back);
        ImageUtil.loadImg(this, ivIdHand, statusBean.identity_hold);
        tvRealName.setText(statusBean.identity_name);
        tvIdNum.setText(statusBean.identity_card);
        tvIdDate.setText(statusBean.expiry_date);
        tvCardName.setText(statusBean.bank_card_name);
        tvCardNum.setText(statusBean.bank_account);
        tvCardBank.setText(statusBean.bank_name);
        tvCardAddress.setText(statusBean.bank_address_name);
        tvStoreNameOl.setText(statusBean.store_name);
        tvStoreStyleOl.setText(statusBean.category);
    }

    /**
     * Used only for type 2401; fills the person section's contact fields and makes the section
     * visible.
     */
    private void showPersonInfo() {
        showView(llPerson);
        tvPersonPhone.setText(statusBean.phone);
        tvPersonEmail.setText(statusBean.email);
    }


    /**
     * Used for types 2 and 4, which share the licence, address and contact fields. Type 2 switches
     * the headings to enterprise wording. Type 4 also reveals the account-type row, where "74"
     * shows a public account and "75" a private one; any other code leaves the row's text
     * unchanged.
     */
    private void showStoreInfo() {
        showView(llStoreInfo);
        tvStoreName.setText(statusBean.real_store_name);
        tvStoreNum.setText(statusBean.business_license_number);
        tvStoreUser.setText(statusBean.legal_person);
        tvStoreAddress.setText(statusBean.province + statusBean.city + statusBean.area);
        tv_detail_address.setText(statusBean.address);
        tvStorePhone.setText(statusBean.phone);
        tvStoreEmail.setText(statusBean.email);
        ImageUtil.loadImg(this, ivLicense, statusBean.business_license_copy);
        if (statusBean.type == 2) {//企业类型
            tv_store_name_desc.setText("企业信息认证");
            tv_store_name_tip.setText("企业名称");
        } else if (statusBean.type == 4) {//个体工商
            showView(rl_account_type);
            switch (statusBean.bank_account_type) {
                case "74":
                    tv_account_type_name.setText("对公账户");
                    break;
                case "75":
                    tv_account_type_name.setText("对私账户");
                    break;
            }
        }
    }


    /**
     * Sends the stored type. A response code above zero stores the returned record and fills the
     * screen; zero or below leaves the screen unfilled and statusBean unchanged. showStatus runs
     * before the section method, and a type other than 2, 4 or 2401 shows neither the person
     * section nor the store section.
     */
    private void requestStatus() {
        getApi().getEcommerceApply(type).enqueue(new Tcallback<BaseEntity<CheckStatusBean>>() {
            @Override
            public void onCallback(BaseEntity<CheckStatusBean> entity, int code) {
                if (code > 0) {
                    statusBean = entity.data;
                    showStatus();
                    if (statusBean.type == 2401) {
                        showPersonInfo();
                    } else if (statusBean.type == 2 || statusBean.type == 4) {
                        showStoreInfo();
                    }
                }
            }
        });
    }

    /**
     * All four document images open the same preview; the clicked view is cast to PhotoView
     * because the preview reads its position through getInfo.
     */
    @OnClick({R.id.iv_id1, R.id.iv_id2, R.id.iv_id_hand, R.id.iv_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id1:
            case R.id.iv_id2:
            case R.id.iv_id_hand:
            case R.id.iv_license:
                showPhotoPreview((PhotoView) view);
                break;
            default:
                break;
        }
    }

    /**
     * Both fades last 300 ms. Only the fade-out has a listener, which hides the background when
     * the fade ends; opening sets the background visible directly.
     */
    private void initAnimations() {
        fadeInAnim.setDuration(300);
        fadeOutAnim.setDuration(300);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 查看大图
     */
    private void showPhotoPreview(PhotoView view) {
        // Copies the thumbnail's drawable into the large view instead of reloading it. The overlay
        // is made visible before animaFrom so the zoom from the thumbnail's captured position
        // plays on a shown view.
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoInfo = view.getInfo();
        mPhotoView.setImageDrawable(view.getDrawable());
        mBg.startAnimation(fadeInAnim);
        mBg.setVisibility(View.VISIBLE);
        mParent.setVisibility(View.VISIBLE);
        mPhotoView.animaFrom(photoInfo);
        mPhotoView.enable();
        // Tapping the enlarged image reverses the opening: the background fades out, the image
        // shrinks back to photoInfo, and the overlay is hidden only when that animation finishes.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBg.startAnimation(fadeOutAnim);
                mPhotoView.animaTo(photoInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * While the overlay is open, back closes it the same way a tap does instead of leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(fadeOutAnim);
            mPhotoView.animaTo(photoInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
