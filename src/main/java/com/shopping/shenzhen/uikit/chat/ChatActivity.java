/*
 * Hosts a single chat screen: it colours the system bars, then builds a ChatFragment from the
 * launching intent's extras, and does so again when a new intent arrives. The static
 * MessageCenterFragment.ifOpenChat flag is set in onCreate and cleared in onDestroy, so it is true
 * only while this activity exists.
 */
package com.shopping.shenzhen.uikit.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.home.MessageCenterFragment;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity extends Activity {
    private static final String TAG = "ChatActivity";

    private ChatFragment fragment;
    private ChatInfo chatInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        MessageCenterFragment.ifOpenChat = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
            int vis = getWindow().getDecorView().getSystemUiVisibility();
            // OR-ing keeps the decor view's existing visibility flags and adds the light-bar
            // flags, giving dark icons on the bar colours set above.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }

        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenterFragment.ifOpenChat = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.logInfoWithArgs(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // A new intent replaces the current fragment, so the screen switches to the newly passed
        // conversation.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        LogUtils.logInfoWithArgs(TAG, "onResume");
        super.onResume();
    }

    private void handleIntent(Intent intent) {
        //获取数据
        Bundle bundle = intent.getExtras();
        // Without extras there is no chatInfo to show, so the screen reports the problem and
        // closes.
        if (bundle == null) {
            ToastUtils.show(this, "数据异常");
            finish();
            return;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        LogUtils.logDebug("\nchatName===" + chatInfo.getChatName() +
                "\ngetType===" + chatInfo.getType() + "\ngetId===" + chatInfo.getId() +
                "\nisTopChat===" + chatInfo.isTopChat());

        //加载fragment
        fragment = new ChatFragment();
        // The fragment receives the whole bundle and reads chatInfo from it again in its own
        // onResume.
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even when it runs after the
        // activity's state has been saved, as can happen from onNewIntent.
        getFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }
}
