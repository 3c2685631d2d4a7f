/*
 * Offers a menu of actions on one live-room announcement. Move and modify each hand the same
 * LiveGroupInfo to a follow-up dialog and close this one. Delete calls the server and closes only
 * on success, while cancel or a tap on the blank space just closes. The LiveGroupInfo travels in
 * the arguments Bundle and is read in onCreate, so onViewClicked relies on onCreate having run
 * first.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.module.dialog.CompatDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;

public class LiveAnnounceModifyDialog extends CompatDialog {
    /**
     * groupInfo is carried in the arguments, so a dialog the system re-creates keeps it; onCreate
     * reads it back into the field.
     */
    public static LiveAnnounceModifyDialog newInstance(LiveGroupInfo liveId) {
        Bundle args = new Bundle();
        args.putSerializable("groupInfo", liveId);
        LiveAnnounceModifyDialog dialog = new LiveAnnounceModifyDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_announcement;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the dialog is built through newInstance; a dialog
        // created any other way fails here.
        groupInfo = (LiveGroupInfo) getArguments().getSerializable("groupInfo");
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    private LiveGroupInfo groupInfo;

    @OnClick({R.id.tv_move, R.id.space, R.id.tv_modify, R.id.bn_cancel, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_move:
                // The follow-up dialog goes into the parent fragment's child manager, so this
                // dialog must itself be hosted by a fragment, or getParentFragment() returns null
                // and this line throws.
                LiveAnnounceMoveDialog.newInstance(groupInfo).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_delete:
                getApi().deleteLiveNotice(groupInfo.liveId).enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> baseEntity, int rspCode) {
                        // Only a 200 code shows the toast and closes the dialog; any other code
                        // leaves it open so the user can try again.
                        if (rspCode == 200) {
                            ToastUtils.show(App.mContext, "公告栏已删除");
                            dismissAllowingStateLoss();
                        }
                    }
                }.acceptNullData(true));
                break;
            case R.id.tv_modify:
                LiveAnnounceEditDialog.createWithGroupInfo(groupInfo, false).showAllowingLoss(getParentFragment().getChildFragmentManager(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.bn_cancel:
            case R.id.space:
                dismissAllowingStateLoss();
                break;
        }
    }
}
