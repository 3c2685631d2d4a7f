/*
 * Handles the launch that follows a push notification tap. It reads the jump link from the push
 * extras: on Xiaomi from the MiPushMessage under "key_message", and on other brands from the "ext"
 * extra. If this activity is at the base of the current task, it starts WelcomeActivity with the
 * link in "jumpUrl". It finishes itself in both cases.
 */
package com.shopping.shenzhen.module.push;

import android.app.ActivityManager;
import android.os.Bundle;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.login.WelcomeActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.LogUtils;
import com.tencent.imsdk.utils.IMFunc;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * 推送点击后的中转页：取出推送携带的跳转链接，应用未运行时启动 WelcomeActivity 并传入链接，随后关闭自身
 */

public class MiddlewareActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.btg_activity;
    }

    @Override
    protected void handleJumpIntent() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE); // 声明ActivityManager
        // Reads only the first entry of the running task list, and its base and top activities are
        // logged.
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);  //获得当前栈信息
        String basePkgName = runningTaskInfo.baseActivity.getPackageName();  //获得包名信息
        String baseActName = runningTaskInfo.baseActivity.getClassName();  //栈底Activity
        String topActName = runningTaskInfo.topActivity.getClassName();   // 栈顶Activity
        LogUtils.logDebug(String.format("base= %s\ntop= %s\npackage= %s", baseActName, topActName, basePkgName));

        Bundle bundle = new Bundle();
        try {
            Bundle bundle2 = getIntent().getExtras();
            if (bundle2 != null) {
                // Xiaomi keeps the link in the message's extra map under "ext", and other brands
                // put "ext" straight into the intent extras.
                if (IMFunc.isBrandXiaoMi()) {
                    MiPushMessage miPushMessage = (MiPushMessage) bundle2.getSerializable("key_message");
                    bundle.putString("jumpUrl", miPushMessage.getExtra().get("ext"));
                } else {
                    bundle.putString("jumpUrl", (String) bundle2.get("ext"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If this activity is the base of the task, nothing of the app was under it, so
        // WelcomeActivity is started to carry the link.
        if (MiddlewareActivity.class.getName().equals(baseActName)) {
            // 防止app没有启动
            APPUtils.start(this, WelcomeActivity.class, bundle);
            finish();
        } else {
            finish();
        }
    }

}
