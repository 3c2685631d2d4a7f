/*
 * Shows the three account types a merchant can apply for and routes a tap on each one to either
 * its status page or the start of the apply flow. initData fetches the current application state
 * once, stores it in selectedMainType and sets each row's status icon from it. A tap reads that
 * stored state: a type whose status is -1 starts the apply flow, and any other status opens
 * CheckStatusActivity. The apply flow then branches on the supplier flag. The screen closes itself
 * when EVENT_ENTER_APPLY_SUCCESS is posted.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.typeMainBean;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

/**
 * 选择账户类型
 */
public class ChooseMainTypeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_xiaowei)
    View viewXiaowei;
    @BindView(R.id.iv_xiaowei_icon)
    ImageView ivXiaoweiIcon;
    @BindView(R.id.iv_xiaowei_right)
    ImageView ivXiaoweiRight;
    @BindView(R.id.tv_xiaowei)
    TextView tvXiaowei;
    @BindView(R.id.tv_xiaowei_desc)
    TextView tvXiaoweiDesc;
    @BindView(R.id.iv_xiaowei_status)
    ImageView ivXiaoweiStatus;
    @BindView(R.id.view_geti)
    View viewGeti;
    @BindView(R.id.iv_geti_icon)
    ImageView ivGetiIcon;
    @BindView(R.id.iv_geti_right)
    ImageView ivGetiRight;
    @BindView(R.id.tv_geti)
    TextView tvGeti;
    @BindView(R.id.tv_geti_desc)
    TextView tvGetiDesc;
    @BindView(R.id.iv_geti_status)
    ImageView ivGetiStatus;
    @BindView(R.id.view_company)
    View viewCompany;
    @BindView(R.id.iv_company_icon)
    ImageView ivCompanyIcon;
    @BindView(R.id.iv_company_right)
    ImageView ivCompanyRight;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.iv_company_status)
    ImageView ivCompanyStatus;

    /**
     * Response from the apply-index call. It stays null until a successful callback arrives, and
     * onViewClicked depends on that to block taps made before loading or after a failed load.
     */
    private typeMainBean selectedMainType;


    @Override
    protected int getLayoutResId() {
        return R.layout.ac_choose_maintype;
    }

    @Override
    protected void initData() {
        loadApplyIndex();
    }

    private void loadApplyIndex() {
        // The request is asynchronous, so the three status icons keep their layout defaults until
        // the callback runs.
        getApi().getEcommerceApplyIndex().enqueue(new Tcallback<BaseEntity<typeMainBean>>() {
            @Override
            public void onCallback(BaseEntity<typeMainBean> result, int code) {
                // Only a positive code counts as success. On failure nothing is stored, so every
                // later tap shows the error toast instead of navigating.
                if (code > 0) {
                    selectedMainType = result.data;

                    // 小微商家
                    setStatusIcon(result.data.small, ivXiaoweiStatus);
                    // 个体工商户
                    setStatusIcon(result.data.person, ivGetiStatus);
                    // 公司
                    setStatusIcon(result.data.company, ivCompanyStatus);
                }
            }
        });
    }


    @OnClick({R.id.view_xiaowei, R.id.view_geti, R.id.view_company})
    public void onViewClicked(View view) {
        // Guards every row, because the routing below dereferences selectedMainType.
        if (selectedMainType == null) {
            ToastUtils.showToast(this, "数据异常，请稍后再试");
            return;
        }
        switch (view.getId()) {
            case R.id.view_xiaowei:
                // The rule is the same for all three rows: status -1 means apply, anything else
                // means view the status. For example, small = 3 opens CheckStatusActivity with
                // type 2401, and small = -1 goes to startApplyFlow(2401).
                if (selectedMainType.small != -1) {
                    // Each row passes its own fixed type value: 2401, 4 or 2. The next screens
                    // carry that value along unchanged.
                    APPUtils.startType(this, CheckStatusActivity.class, 2401);
                } else {
                    startApplyFlow(2401);
                }
                break;
            case R.id.view_geti:
                if (selectedMainType.person != -1) {
                    APPUtils.startType(this, CheckStatusActivity.class, 4);
                } else {
                    startApplyFlow(4);
                }
                break;
            case R.id.view_company:
                if (selectedMainType.company != -1) {
                    APPUtils.startType(this, CheckStatusActivity.class, 2);
                } else {
                    startApplyFlow(2);
                }
                break;
        }
    }

    private void startApplyFlow(int type) {
        // Only is_supplier == 1 goes straight to the notice screen. Any other value goes through
        // EnterApplyActivity first, which itself leads to the same notice screen once its
        // agreement is checked.
        if (selectedMainType.is_supplier == 1) {
            // 供应商-先展示入驻商家协议
            startEnterApplyNotice(type);
        } else {
            // 非供应商
            startEnterApply(type);
        }
    }

    private void startEnterApply(int type) {
        APPUtils.startType(this, EnterApplyActivity.class, type);
    }

    private void startEnterApplyNotice(int type) {
        APPUtils.startType(this, EnterApplyNoticeActivity.class, type);
    }

    /**
     * EnterApplyActivity and EnterApplyNoticeActivity handle the same event, so every screen in
     * the apply chain closes together when it is posted.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_ENTER_APPLY_SUCCESS) {
            finish();
        }
    }

    private void setStatusIcon(int status, ImageView imageView) {
        // There is no default branch. A status outside -1 to 4 leaves the icon unchanged.
        switch (status) {
            // -1 is also the only status that onViewClicked treats as "not applied yet".
            case -1:
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.m_shoufutong_biaoqian_weikaitong));
                break;
            case 0:/** 待审核*/
            // Statuses 0 and 1 share the pending-review icon.
            case 1:
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.m_shoufutong_biaoqian_daishenhe));
                break;
            case 2: /**已开通*/
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.m_shoufutong_biaoqian_yikaitong));
                break;
            case 3: /**被驳回*/
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.m_shoufutong_biaoqian_beibohui));
                break;
            case 4: /**待签约*/
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.m_shoufutong_biaoqian_daiqianyue));
                break;
        }
    }
}
