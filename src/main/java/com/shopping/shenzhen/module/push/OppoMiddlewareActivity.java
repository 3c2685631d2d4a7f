/*
 * Same push-launch handling as MiddlewareActivity, for OPPO notifications. Every extra is read as
 * a string and stored under "jumpUrl". WelcomeActivity starts with that bundle only when this
 * activity is the base of the current task, and the activity finishes either way.
 */
package com.shopping.shenzhen.module.push;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.login.WelcomeActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.LogUtils;

import java.util.Set;

public class OppoMiddlewareActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.btg_activity;
    }

    @Override
    protected void handleJumpIntent() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE); // 声明ActivityManager
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);  //获得当前栈信息
        String basePkgName = runningTaskInfo.baseActivity.getPackageName();  //获得包名信息
        String baseActName = runningTaskInfo.baseActivity.getClassName();  //栈底Activity
        String topActName = runningTaskInfo.topActivity.getClassName();   // 栈顶Activity
        LogUtils.logDebug(String.format("base= %s\ntop= %s\npackage= %s", baseActName, topActName, basePkgName));
        Intent extrasIntent = getIntent();
        Bundle bundle = extrasIntent.getExtras();
        Bundle bundle1 = new Bundle();
        if (bundle!=null) {
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                // Every key writes to the same "jumpUrl" entry, so the value of the key iterated
                // last is the one kept. Bundle key order is not specified.
                for (String key : keys) {
                    // getString gives null for extras that are not strings, and that null is then
                    // stored as jumpUrl.
                    String valStr = bundle.getString(key);
                    Log.i("oppo push custom data", "key = " + key + ":value = " + valStr);
                    bundle1.putString("jumpUrl", valStr);
                }
            }
        }
        if (OppoMiddlewareActivity.class.getName().equals(baseActName)) {
            // 防止app没有启动
            APPUtils.start(this, WelcomeActivity.class,bundle1);
            finish();
        }else {
            finish();
        }
    }
}
