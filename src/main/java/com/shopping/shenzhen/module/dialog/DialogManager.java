/*
 * Queues dialogs for one activity and shows them one at a time. Callers enqueue DialogModel
 * entries with add or addRun. runNext takes the head of the queue only while currentDialog is
 * null, builds the fragment that matches dialogType, and installs a dismiss listener that clears
 * currentDialog and calls runNext again, so the queue drains in FIFO order. The constructor
 * registers with EventBus as a sticky subscriber, so an update MsgEvent posted before this manager
 * existed is still delivered; destroy must be called to unregister. An incoming app-update event
 * becomes an Update entry through addRun.
 */
package com.shopping.shenzhen.module.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.ExposedDialogFragment;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.Version;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.yanzhenjie.permission.RequestExecutor;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class DialogManager {


    /**
     * Values for DialogModel.dialogType. runNext switches on them, and the same number, as text,
     * becomes the fragment tag when the dialog is shown.
     */
    public static final int Policy = 0;
    public static final int Notification = 1;
    public static final int Update = 2;
    public static final int Supplier = 3;

    /**
     * One queued request: dialogType picks the dialog and obj carries its data. obj holds a
     * Version for Update and a RequestExecutor for Notification; Policy and Supplier do not read
     * it.
     */
    public static class DialogModel {

        public Object obj;
        public int dialogType;

        public DialogModel(Object obj, int dialogType) {
            this.obj = obj;
            this.dialogType = dialogType;
        }
    }

    private BaseActivity activity;
    /**
     * Requests not yet shown, in FIFO order. currentDialog is non-null while a dialog from this
     * manager is up, which keeps runNext from opening a second one.
     */
    private Queue<DialogModel> pendingDialogs = new LinkedList<>();
    private ExposedDialogFragment currentDialog = null;

    public DialogManager(BaseActivity activity) {
        this.activity = activity;
        EventBus.getDefault().registerSticky(this);
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only enqueues; nothing is shown until runNext is called, so several models can be batched
     * before the chain is started once.
     */
    public void add(DialogModel model) {
        pendingDialogs.add(model);
    }

    /**
     * Enqueues and tries to show at once; if a dialog is already up, the model waits until the
     * dismiss chain reaches it.
     */
    public void addRun(DialogModel model) {
        pendingDialogs.add(model);
        runNext();
    }

    /**
     * Example: with Policy and Update queued and nothing showing, Policy is shown. Dismissing it
     * nulls currentDialog and re-enters here, which shows Update. Dismissing that finds the queue
     * empty and stops.
     */
    public void runNext() {
        // A dialog is already up; its dismiss listener will call back here.
        if (currentDialog != null) {
            return;
        }
        DialogModel dialogModel = pendingDialogs.poll();
        if (dialogModel == null) {
            return;
        }
        switch (dialogModel.dialogType) {
            case Policy:
                currentDialog = PolicyDialog.newInstance();
                break;
            case Notification:
                // The right button opens the per-app notification settings. The left button casts
                // obj to RequestExecutor and cancels it, so a Notification model must carry one.
                currentDialog = MessageDialog.createDefault()
                        .setTitle("开启通知")
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage("开通提醒，不错过每一场精彩的直播")
                        .setButtonTexts("以后再说", "打开通知")
                        .setRightClickListener(v -> openNotificationSettings(v))
                        .setLeftClickListener(v -> cancelRequestExecutor(dialogModel, v));
                break;
            case Update:
                currentDialog = UpdateDialog.newInstance((Version) dialogModel.obj);
                break;
            case Supplier:
                currentDialog = MessageDialog.createDefault()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage("平台的供货商规则有调整，不及时升级供货商主体类型会影响您的正常商品交易活动，请尽快去开通吧")
                        .setButtonTexts("忽略","去申请")
                        .setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUtils.put(App.mContext,"showFlux",false);
                            }
                        })
                        .setRightClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               SPUtils.put(App.mContext,"showFlux",false);
                               APPUtils.start(activity, ChooseMainTypeActivity.class);
                           }
                       });
                break;
        }
        // Clearing currentDialog before calling runNext lets the next queued model pass the guard
        // at the top.
        currentDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                currentDialog = null;
                runNext();
            }
        });
        // The tag is the type number as text, for example "2" for Update.
        currentDialog.showAllowingLoss(activity.getSupportFragmentManager(), "" + dialogModel.dialogType);
    }

    /**
     * Opens the system notification settings for this app. From API 26 the package is passed under
     * the platform's APP_PACKAGE extra; on API 21–25 the app_package and app_uid extras are used
     * instead; below 21 nothing is started.
     */
    private void openNotificationSettings(View view) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        }
    }

    private static void cancelRequestExecutor(DialogModel dialogModel, View v) {
        ((RequestExecutor) dialogModel.obj).cancel();
    }


    /**
     * Handles only EVENT_APP_UPDATE. An update with an empty ver is dropped. Because && binds
     * tighter than ||, the dialog is queued when needUpdate(ver) is true and pass_update is false,
     * or when mustUpdate == 2. For example, mustUpdate 2 queues it even if pass_update is true.
     */
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case MyConstants.EVENT_APP_UPDATE:
                EventBus.getDefault().removeStickyEvent(MsgEvent.obtain(MyConstants.EVENT_APP_UPDATE));
                Version version = (Version) event.obj;
                if (TextUtils.isEmpty(version.ver)) {
                    return;
                }
                String latestVer = (String) SPUtils.get(App.mContext, "latest_ver", "");
                boolean passUpdate = (boolean) SPUtils.get(App.mContext, "pass_update", false);

                if (APPUtils.needUpdate(version.ver) && (!passUpdate) || version.mustUpdate == 2) {
                    addRun(new DialogModel(version, Update));
                }
                // latest_ver is written only when it differs from the incoming ver; the value read
                // above is used only for this comparison.
                if (!version.ver.equals(latestVer)) {
                    SPUtils.put(App.mContext, "latest_ver", version.ver);
                }
                break;

        }

    }
}
