/*
 * Shows which shop owner invited the current user and lets the user enter an invite code to bind a
 * new one. initViews fetches the binding info and wires the commit button. A successful bind
 * fetches the info again, so showBindInfo redraws from the server's latest state.
 */
package com.shopping.shenzhen.module.myinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.InviteBindShopInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InviteShopActivity extends BaseActivity {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_invite_num)
    EditText etInviteNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_invite_shop;
    }

    @Override
    protected void initViews() {
        loadBindInfo();
        tvCommit.setOnClickListener(this::onCommitClick);
    }

    /**
     * Blank or space-only input shows a toast and sends nothing.
     */
    private void onCommitClick(View v) {
        String code = etInviteNum.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入邀请码");
            return;
        }
        bindInviteCode(code);
    }

    private void showBindInfo(InviteBindShopInfo data) {
        // Each call first restores the input views and the default title, so a status that hides
        // them still starts from a known state. A null body changes nothing.
        if (data == null) return;
        showView(etInviteNum, tvTip, tvCommit);
        tv_title.setText("更换店主");
        // Status 2 and 3 show the nick and owner name and hide the input, so no further code can
        // be entered. Status 1 and 0 use the first tip with "1" as its third value, and 0 puts a
        // fixed text where the owner name goes. Any other status leaves the content text
        // unchanged.
        switch (data.getStatus()) {
            case 3:
            case 2:
                tvContent.setText(getString(R.string.str_invite_shop_tip2, data.getNick(), data.getOwner_name()));
                hideView(etInviteNum, tvTip, tvCommit);
                tv_title.setText("邀请我的店主");
                break;
            case 1:
                tvContent.setText(getString(R.string.str_invite_shop_tip1, data.getNick(), data.getOwner_name(), "1"));
                break;
            case 0:
                tvContent.setText(getString(R.string.str_invite_shop_tip1, data.getNick(), "暂无邀请人", "1"));
                break;
        }

    }

    private void bindInviteCode(String code) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("invite_code", code);

        String json = JSON.toJSONString(requestMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            json);
        getApi().inviteBindShop(body).enqueue(new Tcallback<BaseEntity<String>>() {

            public void onCallback(BaseEntity<String> result, int code) {
                // Any positive code counts as success, and the info is then reloaded so the screen
                // shows the new owner.
                if (code > 0) {
                    ToastUtils.showToast(InviteShopActivity.this, "新邀请码绑定成功");
                    loadBindInfo();
                }
            }
        }.acceptNullData(true));
    }

    private void loadBindInfo() {
        getApi().getInviteBindShopInfo().enqueue(new Tcallback<BaseEntity<InviteBindShopInfo>>() {

            public void onCallback(BaseEntity<InviteBindShopInfo> result, int code) {
                if (code > 0) {
                    // result.data may be null, which showBindInfo ignores.
                    showBindInfo(result.data);
                }
            }
        }.acceptNullData(true));
    }
}
