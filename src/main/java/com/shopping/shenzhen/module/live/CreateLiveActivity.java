/*
 * Screen where a host sets up a live broadcast, either to start now or as a scheduled preview,
 * chosen by the "preview" intent extra. Picked images go through onActivityResult to uploadImage,
 * which fills coverUrl or wxQrcodeUrl, and the goods list and admin choice arrive through event
 * and result callbacks. submitLive checks the cover, theme, start time and the optional extra
 * settings in order, then builds a LiveInfoReq. On a 200 reply it opens the preview page or the
 * live room.
 */
package com.shopping.shenzhen.module.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.live.CreateLiveInfo;
import com.shopping.shenzhen.bean.live.LiveInfoReq;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.FormatUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 创建直播
 *
 */

public class CreateLiveActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pre)
    TextView tv_pre;
    @BindView(R.id.tv_time_picker)
    TextView tv_time_picker;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.label_time)
    View label_time;
    @BindView(R.id.tv_time_note)
    View tvTimeNote;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.sw_hor)
    SwitchCompat swHor;
    @BindView(R.id.anchor_fans_popup)
    View popupAnchor;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_manager_right)
    TextView tvManagerRight;
    @BindView(R.id.secret_frame)
    LinearLayout secretFrame;
    @BindView(R.id.fans_frame)
    LinearLayout fansFrame;
    @BindView(R.id.extra_frame)
    ConstraintLayout extraFrame;
    @BindView(R.id.more_frame)
    FrameLayout moreFrame;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_fans_desc)
    EditText etFansDesc;
    @BindView(R.id.et_wx_no)
    EditText etWxNo;
    @BindView(R.id.sw_gx)
    SwitchCompat swGx;
    @BindView(R.id.sw_more)
    SwitchCompat swMore;
    @BindView(R.id.sw_secret)
    SwitchCompat swSecret;
    @BindView(R.id.sw_fans)
    SwitchCompat swFans;

    private String coverUrl; //封面链接

    private boolean preview;//是否是创建预告
    /**
     * Holds the chosen start time and is shared with LiveDateDialog, which posts into it; the
     * observer in initViews redraws the picker text on each change.
     */
    private MutableLiveData<Long> startTimeData;
    /**
     * Comma-joined goods ids from the LiveGoods event, or "0" after an empty selection; passed
     * back to ChooseLiveGoodsActivity so earlier picks can be shown.
     */
    private String goodsIds;//已选商品
    private int goodsCount;//商品数量
    /**
     * Becomes true only after the uploaded cover URL has also been loaded back as a bitmap, so
     * coverUrl can be set while this is still false.
     */
    private boolean coverUploaded;//封面是否上传成功
    private String wxQrcodeUrl;
    /**
     * The request codes 101 and 998 let onActivityResult tell the QR-code pick and the admin
     * choice apart from the cover pick, which arrives as 188.
     */
    private final int requestCodeWx = 101;
    private final int requestCodeManager = 998;

    /**
     * Starts empty, so the request carries "" as admin_user when no admin was chosen.
     */
    private String adminUserId = "";
    private String adminNickname = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_create_live;
    }

    /**
     * Does not start this activity directly: it maps isPreview to 2 (preview) or 0 and hands off
     * to APPUtils.checkMyLiving.
     */
    public static void startCreateLive(Context activity, boolean isPreview) {
        int readyToOpen = isPreview ? 2 : 0;
        APPUtils.checkMyLiving(activity, readyToOpen, null, false);
    }

    @Override
    protected void initViews() {
        CliveGuideFragment.show(getSupportFragmentManager());

        // The time label, picker and note are shown only when creating a preview; a live-now
        // session has no start time.
        preview = getIntent().getBooleanExtra("preview", false);
        setViewVisible(label_time, preview);
        setViewVisible(tv_time_picker, preview);
        setViewVisible(tvTimeNote, preview);
        tvTitle.setText(preview ? "创建预告" : "创建直播");
        tv_pre.setText(preview ? "创建预告" : "创建完成");
        startTimeData = new MutableLiveData<>();
        startTimeData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showStartTime((Long) o);
            }

            /**
             * 显示开播时间
             */
            public void showStartTime(Long times) {
                // A null value, the LiveData default before any pick, leaves the picker text
                // unchanged.
                if (times != null) {
                    // The pattern is set on FormatUtils before each format, and the weekday word
                    // "星期" is shortened to "周" afterwards.
                    FormatUtils.setDatePattern("MM月dd日E HH:mm");
                    String showTime = FormatUtils.formatTimestamp(times)
                            .replace("星期", "周");
                    tv_time_picker.setText(showTime);
                }
            }
        });
    }

    @OnClick({R.id.iv_wx, R.id.riv_img, R.id.tv_manager_right, R.id.tv_pre, R.id.tv_time_picker, R.id.tv_fans, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                PictureSelectUtils.openImageWithRatioAndCode(this, 1, 1, requestCodeWx);
                break;
            case R.id.riv_img:
                PictureSelectUtils.openSingleImage(this);
                break;
            case R.id.tv_add:
                ChooseLiveGoodsActivity.start(this, "0", goodsIds, -1);
                break;
            case R.id.tv_fans:
                // The popup content is measured by hand so its size is known before it is shown;
                // AT_MOST 10000 lets the layout take its wrap size up to that bound.
                View fansView = View.inflate(this, R.layout.fans_group, null);
                fansView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int MeasureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
                fansView.measure(MeasureSpec, MeasureSpec);
                int height = fansView.getMeasuredHeight();
                PopupWindow popupWindow = new PopupWindow(fansView, fansView.getMeasuredWidth(), height);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                // Setting a background drawable together with outside-touchable and focusable lets
                // a tap outside dismiss the popup.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setFocusable(true);
                int x = popupAnchor.getLeft();
                // Places the popup's bottom edge at the anchor's top, in window terms, allowing
                // for scrolling; e.g. anchor top 400, view top 30, scroll view top 100, popup
                // height 200 and scrollY 50 give 400+30+100−200−50 = 280.
                int y = popupAnchor.getTop() + view.getTop() + scrollView.getTop() - height - scrollView.getScrollY();
                popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, x, y);
                break;
            case R.id.tv_manager_right:
                Intent intent1 = new Intent(this, AddLiveManagerActivity.class);
                startActivityForResult(intent1, requestCodeManager);
                break;
            case R.id.tv_pre:
                submitLive();
                break;
            case R.id.tv_time_picker:
                LiveDateDialog.newInstance(startTimeData).show(getSupportFragmentManager(), null);
                break;
        }
    }

    @OnCheckedChanged({R.id.sw_secret, R.id.sw_gx, R.id.sw_more, R.id.sw_fans})
    public void OnCheckedChanged(CompoundButton v, boolean checked) {
        switch (v.getId()) {
            case R.id.sw_secret:
                setViewVisible(secretFrame, checked);
                break;
            case R.id.sw_gx:
                // The contribution tip appears only the first time the switch is turned on; the
                // "live_contribute" preference flag keeps it from showing again.
                if (checked) {
                    boolean shown = (boolean) SPUtils.get(App.mContext, "live_contribute", false);
                    if (!shown) {
                        LiveRankTipDialog.newInstance(null).showAllowingLoss(getSupportFragmentManager(), null);
                        SPUtils.put(App.mContext, "live_contribute", true);
                    }
                }
                break;
            case R.id.sw_more:
                // The secret, fans and extra frames are only shown or hidden here; their fields
                // keep whatever was typed.
                setViewVisible(extraFrame, checked);
                break;
            case R.id.sw_fans:
                setViewVisible(fansFrame, checked);
                break;
        }
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameChange(Editable editable) {
        int length = editable.length();
        // Shows typed length against 50, e.g. 12 characters gives "12/50"; this only displays the
        // count.
        String txt = String.format("%d/%d", length, 50);
        tvWordCount.setText(txt);
    }

    /**
     * Trims the field, then returns false with nullStr shown when it is empty, or with toastStr
     * shown when it contains a sensitive word; true means the field passed both checks.
     */
    private boolean validateInput(EditText editText, String nullStr, String toastStr) {
        String input = editText.getText().toString().trim();
        if (input.isEmpty()) {
            ToastUtils.show(this, nullStr);
            return false;
        }
        if (SensitiveWordsUtils.contains(input)) {
            ToastUtils.show(this, toastStr);
            return false;
        }
        return true;
    }

    /**
     * 创建直播
     */
    private void submitLive() {
        String content = etContent.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure: cover, theme text, sensitive
        // words in the theme, and then the start time for previews.
        if (!coverUploaded) {
            ToastUtils.show(App.mContext, "请上传直播封面");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(App.mContext, "请输入直播主题");
            return;
        }
        if (SensitiveWordsUtils.contains(content)) {
            ToastUtils.show(App.mContext, "直播主题不能包含非法词汇");
            return;
        }
        if (preview && startTimeData.getValue() == null) {
            ToastUtils.show(App.mContext, "请选择开播时间");
            return;
        }
        // The password, fans-group and WeChat checks apply only while the "more" switch is on, and
        // each only when its own switch is also on.
        if (swMore.isChecked()) {
            if (swSecret.isChecked()) {
                if (!validateInput(etPass, "请输入直播间密码", null)) return;
            }
            if (swFans.isChecked()) {
                if (!validateInput(etFansDesc, "请输入粉丝群说明", "粉丝群说明不能包含非法词汇")) return;
                // The QR code is checked through wxQrcodeUrl, which is set as soon as the upload
                // finishes, even if loading the bitmap back fails.
                if (TextUtils.isEmpty(wxQrcodeUrl)) {
                    ToastUtils.show(this, "请上传你的微信二维码");
                    return;
                }
                if (!validateInput(etWxNo, "请输入你的微信号", "微信号不能包含非法词汇")) return;
            }
        }

        LiveInfoReq req = new LiveInfoReq();
        req.cover = coverUrl;
        req.theme = content;
        req.is_appointment = preview ? 1 : 0;//是否预约开播
        if (req.is_appointment != 0) {
            // Safe to unbox here because the preview check above rejected a null time; dividing by
            // 1000 truncates, e.g. 90500 becomes 90.
            req.start_time = startTimeData.getValue() / 1000;
        }
        if (!TextUtils.isEmpty(goodsIds)) req.goods_id = goodsIds;
        req.is_horizon = swHor.isChecked();
        req.admin_user = adminUserId;
        // The extra fields are sent only when "more" is on; inside that block the password, QR
        // code, description and WeChat id are copied whatever their own switches say, with the
        // is_lock and is_wxgroup flags sent beside them.
        if (swMore.isChecked()) {
            req.contribution = swGx.isChecked() ? 1 : 0;
            req.is_lock = swSecret.isChecked() ? 1 : 0;
            req.lock_pwd = etPass.getText().toString();
            req.is_wxgroup = swFans.isChecked() ? 1 : 0;
            req.qrcode = wxQrcodeUrl;
            req.announce = etFansDesc.getText().toString();
            req.wx_account = etWxNo.getText().toString();
        }
        getApi().createLive(req).enqueue(new Tcallback<BaseEntity<CreateLiveInfo>>(this) {
            @Override
            public void onCallback(BaseEntity<CreateLiveInfo> t, int code) {
                // Only code 200 leads anywhere; any other code leaves the user on this screen.
                if (code == 200) {
                    int liveId = t.data.liveId;
                    if (preview) {
                        LivePreviewActivity.open(CreateLiveActivity.this, liveId);
                    } else {
                        LiveRoomActivity.start(CreateLiveActivity.this, liveId, true);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The cover result is resolved on a background executor, while the QR-code result
            // below runs on the calling thread; both then call uploadImage with their own request
            // code.
            if (requestCode == 188 && data != null) {
                AppExecutors.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first selected item is used.
                        LocalMedia media = selectList.get(0);
                        String realPath;
                        // Chooses the file path: the cropped file when cropped but not compressed;
                        // the compressed file whenever compressed (the second condition reduces to
                        // isCompressed); otherwise the real path on SDK 28 and below, or the
                        // Android Q copy path above that.
                        if (media.isCut() && !media.isCompressed()) {
                            realPath = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            realPath = media.getCompressPath();
                        } else {
                            realPath = Build.VERSION.SDK_INT <= 28 ? media.getRealPath() : media.getAndroidQToPath();
                        }

                        uploadImage(realPath, 188);
                    }
                });
            }

            if (requestCode == requestCodeWx && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String realPath;
                if (media.isCut() && !media.isCompressed()) {
                    realPath = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    realPath = media.getCompressPath();
                } else {
                    realPath = Build.VERSION.SDK_INT <= 28 ? media.getRealPath() : media.getAndroidQToPath();
                }

                uploadImage(realPath, requestCodeWx);
            }

            if (requestCode == requestCodeManager && data != null) {
                // The chosen admin's id is kept for the request and the nickname is shown on the
                // manager row.
                adminUserId = data.getStringExtra("resultChoiceId");
                adminNickname = data.getStringExtra("resultChoiceNick");
                tvManagerRight.setText(adminNickname);
            }
        }
    }

    private void uploadImage(String path, int requestCode) {
        File file = new File(path);
        // A path with no file behind it ends the upload silently, with no toast.
        if (!file.exists()) return;

        QiniuUtils.upload(new QiniuType("photo", "jpg", null, file.getAbsolutePath()), new IUploadCallback() {
            @Override
            public void onComplete(String url) {
                // The request code carried into the callbacks decides which URL field and which
                // image view the result updates.
                if (requestCode == 188) {
                    coverUrl = url;
                } else if (requestCode == requestCodeWx) {
                    wxQrcodeUrl = url;
                }
                ImageUtil.loadOnly(CreateLiveActivity.this, url, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void failed() {
                        // A failed reload clears coverUploaded, so a new cover that cannot be
                        // displayed blocks submission even when an earlier cover succeeded.
                        if (requestCode == 188) {
                            coverUploaded = false;
                        }
                    }

                    @Override
                    public void success(Bitmap bitmap) {
                        if (requestCode == 188) {
                            coverUploaded = true;
                            rivImg.setImageBitmap(bitmap);
                        } else if (requestCode == requestCodeWx) {
                            ivWx.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onUploadFail(int error) {
                // Upload failure only shows a toast and leaves the previous URL and flags
                // unchanged.
                ToastUtils.show(CreateLiveActivity.this, "图片上传失败");
            }
        });
    }

    public void onEventMainThread(MsgEvent event) {
        // Closes the screen when the close-create-live event is received; other event ids are
        // ignored.
        if (event.what == MyConstants.EVENT_CLOSE_CREATE_LIVE) {
            finish();
        }
    }

    public void onEventMainThread(EventTypes.LiveGoods list) {
        if (list == null) return;
        // Rebuilds goodsIds from the whole list each time, with a trailing comma, e.g. goods 5 and
        // 7 give "5,7,"; an empty list stores "0".
        goodsCount = list.list.size();
        if (goodsCount > 0) {
            StringBuilder sb = new StringBuilder();
            for (ShopManageInfo bean : list.list) {
                sb.append(bean.getGoods_id()).append(",");
            }
            goodsIds = sb.toString();
        } else {
            goodsIds = "0";
        }
        // The count text comes from the goods_count string resource with the number of goods
        // filled in.
        tvCount.setText(getString(R.string.goods_count, goodsCount));
    }
}
