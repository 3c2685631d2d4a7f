/*
 * Runs the app's main tabbed screen: it hosts six tab slots through FragmentHost, reshapes the tab
 * bar for anchor accounts, and wires up push tokens, login, sensitive-word filtering and the RSA
 * key. initData and onNewIntent both read the same extras: "pslogin" chooses between a server
 * login and a plain refresh, and TABHOST_POS/JUMP_TYPE choose the tab and a sticky jump event. The
 * login callback and EventBus handlers read and write the shared App.myAccount, which decides
 * login state and anchor mode. dialogManager queues the policy, notification and pay dialogs, so
 * initData creates it first.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.meizu.cloud.pushsdk.PushManager;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.BadWordBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.bean.account.SensitiveWord;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.CreatLiveChooseDialog;
import com.shopping.shenzhen.module.dialog.DialogManager;
import com.shopping.shenzhen.module.kefu.KefuLauncher;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.push.ThirdPushTokenMgr;
import com.shopping.shenzhen.module.repository.entity.UserInfos;
import com.shopping.shenzhen.module.shop.ShopCartFragment;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.ACache;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.GsonUtils;
import com.shopping.shenzhen.utils.RsaUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {

    /**
     * Separate bits, 1 and 2, so both can share one int: UnreadAct | UnreadTask == 3, and (flags &
     * UnreadTask) != 0 tests the second.
     */
    public static final int UnreadAct = 1;
    public static final int UnreadTask = 1 << 1;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    @BindView(R.id.tab_frame)
    ImageView tabFrame;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.fl_tab1)
    LinearLayout fl_tab1;
    @BindView(R.id.fl_tab2)
    LinearLayout fl_tab2;
    @BindView(R.id.fl_tab3)
    LinearLayout fl_tab3;
    @BindView(R.id.rl_tab4)
    ConstraintLayout rl_tab4;
    @BindView(R.id.rl_tab5)
    ConstraintLayout fl_tab5;
    @BindView(R.id.fl_tab6)
    ConstraintLayout fl_tab6;
    @BindView(R.id.tab1)
    ImageView tab1;
    @BindView(R.id.tab2)
    ImageView tab2;
    @BindView(R.id.tab3)
    ImageView tab3;
    @BindView(R.id.tab4)
    ImageView tab4;
    @BindView(R.id.tab5)
    ImageView tab5;
    @BindView(R.id.tab6)
    ImageView tab6;
    @BindView(R.id.dot_me)
    public TextView dot_me;
    @BindView(R.id.dot_msg)
    TextView dotMsg;
    @BindView(R.id.v_base_line)
    View v_base_line;

    /**
     * Updated on every selectTab call, including the live button (3), which has no fragment.
     */
    private int currentTab = 0;
    /**
     * Tab chosen by the previous selectTab call. selectTab compares against it to spot a repeat
     * tap on the home tab.
     */
    private int lastTab;
    private int tabPosition = 0;
    private int tabSwitchCount = 0;
    private boolean isAnchor = false;
    /**
     * Set by doLogin and cleared at the end of handleLoginResult, so a second login request can't
     * start while one is in flight.
     */
    private boolean loginRunning;

    private DialogManager dialogManager;

    public static String TABHOST_POS = "TABHOST_POS";
    public static String JUMP_TYPE = "JUMP_TYPE";
    private Bundle intentExtras;

    /**
     * Kept as its own object so registerSticky in initData and unregister in onDestroy act on the
     * same instance.
     */
    private Object stickyEventHandler = new StickyEventHandler();

    // a public class: EventBus calls its method by reflection, which a JVM allows only there
    public class StickyEventHandler {
        /**
         * The event is sticky, so it is removed first. Otherwise a later sticky registration would
         * receive it again and repeat the same jump.
         */
        public void onEventMainThread(MsgEvent msgEvent) {
            if (msgEvent.what == MyConstants.EVENT_PUSH_JUMP) {
                EventBus.getDefault().removeStickyEvent(msgEvent);
                APPUtils.jumpUrl(HomeActivity.this, (String) msgEvent.obj);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    protected void initData() {
        // Must exist before checkPolicy and refreshAfterLogin, since both queue dialogs on it.
        dialogManager = new DialogManager(this);
        checkPolicy();
        initPush();
        // Defaults to 1, so an intent without the extra only refreshes from the cached account. 0
        // starts a server login, and any other value does neither.
        int intExtra = getIntent().getIntExtra("pslogin", 1);
        intentExtras = getIntent().getExtras();

        Log.d("CheckAppAccount", "step1");
        if (intExtra == 0) {
            startLoginFlow();
        } else if (intExtra == 1 || intExtra == 2) {
            refreshAfterLogin();
        }

        obtainAddressFile();

        // The class array and view array are parallel and indexed by tab position. Slot 3 has a
        // null class paired with fl_tab6, the live button, which selectTab handles with a dialog
        // instead. Slots 4 and 5 map rl_tab4 and fl_tab5 to the message and profile fragments.
        fragmentHost = new FragmentHost(this, R.id.content_frame, new Class[]{HomeFragmentNew.class, ShopMallFragmentNew.class, ShopCartFragment.class, null,
                MessageCenterFragment.class, MyInfoFragment.class}, new View[]{fl_tab1, fl_tab2, fl_tab3, fl_tab6, rl_tab4, fl_tab5});
        tabPos = getIntent().getIntExtra(TABHOST_POS, 0);
        int jumpType = getIntent().getIntExtra(JUMP_TYPE, 0);
        // Posted sticky so a fragment that registers later still receives the jump type.
        EventBus.getDefault().postSticky(MsgEvent.obtainInt(MyConstants.EVENT_HOMEPAGE_POS, jumpType));
        fragmentHost.selectTab(tabPos);
        // fragmentHost.selectTab switches the fragment. This activity's selectTab then updates
        // icon enabled states and label selection for the same position.
        fragmentHost.setOnTabClickListener(this::selectTab);
        selectTab(tabPos);

        // Registered last, after the tabs exist. A pending sticky push jump delivered on
        // registration can then open its target over a ready home screen.
        EventBus.getDefault().registerSticky(stickyEventHandler);
    }

    private void checkPolicy() {
        // Defaults to true, so the policy dialog (model type 0) is queued unless the flag has been
        // stored as false.
        if ((Boolean) SPUtils.get(this, "check_policy", true)) {
            dialogManager.addRun(new DialogManager.DialogModel(null, 0));
        }
    }


    /**
     * Anchor mode requires anchor > 0 on the cached account; a null account or null data counts as
     * not an anchor. Anchors get the mall tab and the live button but no cart tab. Other users get
     * the cart tab only.
     */
    public void changeAnchor() {
        if (App.myAccount != null && App.myAccount.data != null) {
            isAnchor = App.myAccount.data.anchor > 0;
            Log.d("CheckAppAccount", App.myAccount.getData().anchor + "++++++" + App.myAccount.getData().user_id);
        } else {
            isAnchor = false;
            Log.d("CheckAppAccount", "false");
        }
        fl_tab2.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        fl_tab6.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams layoutParamTabFrame = (ConstraintLayout.LayoutParams) tabFrame.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamBaseLine = (ConstraintLayout.LayoutParams) v_base_line.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamTabGroup = (ConstraintLayout.LayoutParams) ll_tab.getLayoutParams();

        // Anchor mode pins the base line to the top of the tab frame plus a margin and uses a
        // drawable background. The 750:110 ratio makes the bar 110 px tall at 750 px wide.
        if (isAnchor) {
            layoutParamBaseLine.topToTop = R.id.tab_frame;
            layoutParamBaseLine.topMargin = getResources().getDimensionPixelSize(R.dimen.s7_5);
            ll_tab.setPadding(0, getResources().getDimensionPixelSize(R.dimen.s6), 0, 0);
            tabFrame.setBackground(ContextCompat.getDrawable(this, R.drawable.m_home_nav_bj));
            layoutParamTabFrame.dimensionRatio = "750:110";

        } else {
            // Non-anchor mode hangs the grey line just above the tab row on a white bar. The
            // 750:98 ratio gives 98 px at 750 px wide.
            layoutParamBaseLine.bottomToTop = R.id.ll_tab;
            v_base_line.setBackgroundColor(0xffE4E4E4);
            tabFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.c_ffffff));
            layoutParamTabFrame.dimensionRatio = "750:98";

        }

        fl_tab3.setVisibility((isAnchor) ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs at startup and after every login result, including failure, where App.myAccount has
     * just been set to null. Every account access here is therefore null-checked.
     */
    private void refreshAfterLogin() {
        Log.d("CheckAppAccount", "step3");
        if (App.myAccount != null && App.myAccount.data != null) {
            Bugtags.setUserData("UserID", App.myAccount.data.getUser_id());
            Bugtags.setUserData("SID", App.myAccount.data.getSid());
        }
        if (App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.getSid())) {
            // A "jumpUrl" extra is followed only when the account has a non-empty session id.
            if (intentExtras != null && !TextUtils.isEmpty(intentExtras.getString("jumpUrl"))) {
                APPUtils.jumpUrl(this, intentExtras.getString("jumpUrl"));
            }

        }
        checkSensitiveWords();
        loadRsaPublicKey();
        UserInfos linkUser = APPUtils.getLinkUser();
        // Only ever shows the dot. Nothing in this method hides it when the flag is off.
        if (linkUser != null && linkUser.isIfFluxChange()) dot_me.setVisibility(View.VISIBLE);
        changeAnchor();
        requestNotificationPermission();
        showWxpayAlert();
    }

    private void showWxpayAlert() {
        // Queues dialog type 3 only when the account asks for the alert and "showFlux" hasn't been
        // stored as false; the flag defaults to true.
        if (App.myAccount != null && App.myAccount.data != null && App.myAccount.data.wxpayAlert) {
            boolean flag = (boolean) SPUtils.get(App.mContext, "showFlux", true);
            if (!flag) return;
            dialogManager.addRun(new DialogManager.DialogModel(null, 3));
        }
    }

    private void requestNotificationPermission() {
        // The rationale callback can fire once per request. The stored "notification" string
        // limits the dialog to one per calendar day: if it equals today's "yy-MM-dd" text, nothing
        // is shown.
        AndPermission.with(App.mContext).notification().permission().rationale(new Rationale() {
            @Override
            public void showRationale(Context context, Object o, RequestExecutor requestExecutor) {
                String notification = (String) SPUtils.get(App.mContext, "notification", "0");
                String yyMMdd = new SimpleDateFormat("yy-MM-dd", Locale.getDefault()).format(new Date());
                if (yyMMdd.equals(notification)) return;//每天提示一次
                SPUtils.put(App.mContext, "notification", yyMMdd);
                // The RequestExecutor goes to dialog type 1, so the dialog is what resumes or
                // cancels the permission request.
                dialogManager.addRun(new DialogManager.DialogModel(requestExecutor, 1));
            }
        }).start();
    }

    /**
     * Parses the bundled PEM asset into AppConfig.PUBLIC_KEY. On any failure the field keeps its
     * previous value, and the error is logged through LogService. The finally block closes the
     * stream on both paths.
     */
    private void loadRsaPublicKey() {
        AssetManager assets = App.mContext.getAssets();
        StringBuffer strBuff = new StringBuffer();
        InputStream is = null;
        try {
            is = assets.open("rsa_public.pem");
            AppConfig.PUBLIC_KEY = RsaUtils.readPublicKey(is);
        } catch (Exception e) {
            LogService.sendLog(App.mContext, "解析公钥失败! " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //读取本地公钥
    }

    private void initPush() {
        // Huawei devices get their token from HMS, and vivo devices from PushClient. Both paths
        // end in ThirdPushTokenMgr handing the token to the IM service.
        if (IMFunc.isBrandHuawei()) {
            fetchHuaweiToken();
        }

        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(this.getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                    // State 0 means push was turned on. The regId is stored under
                    // "message_red_dot", the same key doLogin reads as the device id for the login
                    // request.
                    if (i == 0) {
                        String regId = PushClient.getInstance(HomeActivity.this.getApplicationContext()).getRegId();
                        Log.i("push", "vivopush open vivo push success regId = " + regId);
                        SPUtils.put(App.mContext, "message_red_dot", regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        Log.i("push", "vivopush open vivo push fail state = " + i);
                    }
                }
            });
        }
    }

    private void fetchHuaweiToken() {
        // The token fetch runs on a new thread to keep it off the main thread. registerPushToken
        // is therefore called from that background thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AGConnectServicesConfig.fromContext(HomeActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(HomeActivity.this).getToken(appId, "HCM");
                    Log.i("HMS_PUSH", "get token:" + token);
                    // An empty token is dropped, so an empty value never overwrites one already
                    // held.
                    if (!TextUtils.isEmpty(token)) {
                        HomeActivity.this.registerPushToken(token);
                    }
                } catch (ApiException e) {
                    Log.e("HMS_PUSH", "get token failed, " + e);
                }
            }
        }.start();
    }

    private void registerPushToken(String token) {
        // setThirdPushToken has to come first, because setPushTokenToTIM sends the token held by
        // the manager.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }


    /**
     * Enables the chosen tab's icon, disables the other icons, and marks the matching label
     * selected. Tapping home again while it is lastTab calls autoRefreshHome. lastTab starts at 0,
     * so the first selectTab(0) from initData also triggers a refresh.
     */
    private void selectTab(int pos) {
        System.out.println("--onTabClick--" + pos);
        currentTab = pos;
        switch (pos) {
            case 0:
                tab1.setEnabled(true);
                cancelEnable(tab2, tab3, tab4, tab5);
                if (lastTab == pos) {
                    fragmentHost.autoRefreshHome();
                }
                setTabTextCheck(tvMain, tvMall, tvMsg, tvMe, tvCar);
                break;
            case 1:
                tab2.setEnabled(true);
                cancelEnable(tab1, tab3, tab4, tab5);
                setTabTextCheck(tvMall, tvMain, tvMsg, tvMe, tvCar);
                break;
            case 2:
                tab3.setEnabled(true);
                cancelEnable(tab1, tab2, tab4, tab5);
                setTabTextCheck(tvCar, tvMall, tvMsg, tvMain, tvMe);
                break;
            // The live button: a fast repeat tap returns before lastTab changes. Otherwise tab6
            // fades to alpha 0 and the create-live dialog opens, receiving tab6. lastTab becomes
            // 3, so the next home tap won't count as a repeat.
            case 3://调起直播
                if (APPUtils.isFastClick()) {
                    return;
                }
                tab6.animate().setDuration(getResources().getInteger(R.integer.open_animation))
                        .alpha(0)
                        .start();
                CreatLiveChooseDialog crt = CreatLiveChooseDialog.newInstance(tab6);
                crt.setDim(true);
                crt.showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case 4:
                tab4.setEnabled(true);
                cancelEnable(tab1, tab3, tab2, tab5);
                setTabTextCheck(tvMsg, tvMall, tvMain, tvMe, tvCar);
                break;
            case 5:
                tab5.setEnabled(true);
                cancelEnable(tab1, tab3, tab2, tab4);
                setTabTextCheck(tvMe, tvMall, tvMain, tvMsg, tvCar);
                break;
        }
        lastTab = pos;
    }

    /**
     * Turns off each icon passed in; selectTab always leaves tab6 out of this list.
     */
    public void cancelEnable(ImageView... tabViews) {
        for (ImageView tabView : tabViews) {
            tabView.setEnabled(false);
        }
    }

    /**
     * Only the first view passed is selected, and the rest are cleared. Callers put the chosen
     * tab's label first, e.g. (tvMsg, tvMall, ...) for position 4.
     */
    public void setTabTextCheck(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            textView.setSelected(i == 0);
        }
    }

    /**
     * Clears selection on every label passed, leaving no tab highlighted.
     */
    public void setAllTabTextCheckFalse(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            textView.setSelected(false);
        }
    }


    private FragmentHost fragmentHost;
    private int tabPos;

    @Override
    protected void onDestroy() {
        // Cleanup order: unregister Meizu push, stop receiving sticky events, tear down queued
        // dialogs, then let the base class finish.
        PushManager.unRegister(this, AppConfig.MZ_APP_ID, AppConfig.MZ_APP_KEY);
        EventBus.getDefault().unregister(stickyEventHandler);
        dialogManager.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user on any tab but the mall (1) is sent back to home on resume. For
        // example, leaving and returning from the cart tab lands on tab 0.
        if (APPUtils.isNotLogin() && fragmentHost.getCurrentTab() != 1) {
            fragmentHost.selectTab(0);
        }
    }

    public void obtainAddressFile() {
        getApi().version().enqueue(new Tcallback<BaseEntity<String>>(this) {
            @Override
            public void onCallback(BaseEntity<String> result, int code) {
                // A positive code means the version call succeeded. The address file is downloaded
                // only when the server version differs from the one stored under "addr_vv". The
                // old key is removed first, so a failed download leaves no stale version.
                if (code > 0) {
                    String version = result.data;
                    String oldVersion = (String) SPUtils.get(App.mContext, "addr_vv", "");
                    if (!version.equals(oldVersion)) {
                        SPUtils.remove(App.mContext, "addr_vv");
                        QiniuUtils.downAddress(HomeActivity.this, "address.json", version);
                    }
                }
            }
        }.showToast(false));
    }


    private void startLoginFlow() {
        Log.d("CheckAppAccount", "step2");
        doLogin();
    }

    private void doLogin() {
        // Needs a cached account with a session id. Without one no request is sent, and
        // loginRunning stays false.
        if (App.myAccount == null || TextUtils.isEmpty(App.myAccount.data.getSid())) return;
        if (loginRunning) {
            return;
        }
        loginRunning = true;
        // The device id comes from the vivo registration id saved in initPush, or empty if none
        // was saved. The third-party login type and token come from their own stored keys.
        String deviceId = (String) SPUtils.get(this, "message_red_dot", "");
        String other_type = (String) SPUtils.get(App.mContext, "other_ty_pe", "");
        String other_token = (String) SPUtils.get(App.mContext, "other_to_ken", "");
        Log.d("CheckAppAccount", "stepLogin");
        App.retrofit.create(DollService.class).login("token", App.myAccount.data.getSid(), "", "", "", other_type, other_token, deviceId).enqueue(loginCallback);
    }

    /* 登录后回调*/
    Tcallback<BaseEntity<Data>> loginCallback = new Tcallback<BaseEntity<Data>>() {
        @Override
        public void onCallback(BaseEntity<Data> data, int code) {
            handleLoginResult(data, code);
        }


        // On success the server's data, code and message replace the cached account. Next come IM
        // login, log upload and the UI refresh, and the account is then written to disk on an
        // executor thread. An exception anywhere in that sequence is printed and skips the
        // remaining steps.
        public void handleLoginResult(BaseEntity<Data> data, int code) {
            if (code > 0) {//登录成功
                Log.d("CheckAppAccount", "stepLoginGood");
                try {
                    App.myAccount.data = data.data;
                    App.myAccount.code = data.code;
                    App.myAccount.msg = data.msg;
                    IMMessageMgr.getInstance(HomeActivity.this).login();
                    LogService.uploadLog(App.mContext);
                    refreshAfterLogin();
                    AppExecutors.getExecutor().execute(() -> saveAccountToCache());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                //登录失败
                Log.d("CheckAppAccount", "stepLoginfalse");

                // On failure the IM and customer-service sessions are logged out, and the account
                // and its disk cache are dropped. refreshAfterLogin then runs with a null account,
                // which returns the tab bar to non-anchor mode.
                IMMessageMgr.getInstance(HomeActivity.this).logout();
                KefuLauncher.logoutChatClient();
                App.myAccount = null;
                ACache.get(HomeActivity.this).remove("save_my_account_data");  //删除登录后的缓存
                refreshAfterLogin();

            }
            // Reached after both branches, including a caught exception, so later logins are never
            // blocked.
            loginRunning = false;
        }

        private void saveAccountToCache() {
            // Serializes the whole account under the same key the failure branch removes.
            ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount));
        }
    }.acceptNullData(true);

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        Log.d("CheckAppAccount", "step4");
        int intExtra = intent.getIntExtra("pslogin", 1);
        intentExtras = intent.getExtras();
        // Same "pslogin" handling as initData: 0 logs in, 1 or 2 refreshes, and the default is 1.
        if (intExtra == 0) {
            startLoginFlow();
        } else if (intExtra == 1 || intExtra == 2) {
            refreshAfterLogin();
        }

        Log.d("CheckAppAccount", "step5");
        int newTabPos = intent.getIntExtra(TABHOST_POS, 0);
        int jumpType = intent.getIntExtra(JUMP_TYPE, 0);
        // Unlike initData, also posts the recommend-refresh event. The tab index is checked
        // against getTabCount, so an out-of-range TABHOST_POS leaves the current tab unchanged.
        EventBus.getDefault().postSticky(MsgEvent.obtainInt(MyConstants.EVENT_REFRESH_RECOMMED, jumpType));
        if (newTabPos < fragmentHost.getTabCount()) {
            fragmentHost.selectTab(newTabPos);
        }
        EventBus.getDefault().postSticky(MsgEvent.obtainInt(MyConstants.EVENT_HOMEPAGE_POS, jumpType));
    }

    /**
     * 首页切换
     */
    public void goFirstHost() {
        fragmentHost.selectTab(0);
    }

    private void checkSensitiveWords() {
        // OldVerSensiWord holds the cached word list as JSON. VerSensiWord holds a version number
        // that defaults to "1000000".
        String oldBadWord = (String) SPUtils.get(App.mContext, MyConstants.OldVerSensiWord, "");
        String oldVerSensiWord = (String) SPUtils.get(App.mContext, MyConstants.VerSensiWord, "1000000");

        // The network is used when there is no cache, the cache isn't a JSON list, badWords is
        // empty, or the cached version is newer than the stored one. A cached version of 5 against
        // the default 1000000 uses the cache, while a cached 2000000 fetches.
        if (TextUtils.isEmpty(oldBadWord) || !GsonUtils.isJsonList(oldBadWord)) {
            fetchSensitiveWords();
        } else {
            SensitiveWord oldSensitiveWord = new SensitiveWord();
            try {
                // If parsing throws, the freshly constructed SensitiveWord is kept, and its
                // badWords value decides the next branch.
                oldSensitiveWord = JSON.parseObject(oldBadWord, SensitiveWord.class);
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(oldSensitiveWord.badWords)) {
                fetchSensitiveWords();
            } else if (oldSensitiveWord.version <= Long.parseLong(oldVerSensiWord)) {
                SensitiveWordsUtils.init(new HashSet<>(SensitiveWordsUtils.unCodeBase64(oldSensitiveWord.badWords)));

            } else {
                fetchSensitiveWords();
            }
        }
    }

    private void fetchSensitiveWords() {
        getApi().getSensitiveWord().enqueue(new Callback<BadWordBean>() {
            @Override
            public void onResponse(Call<BadWordBean> call, Response<BadWordBean> response) {
                // A missing body or a code of 0 falls back to the bundled word file. Only code 200
                // caches the response JSON and loads the decoded words, and every other code and
                // any network failure also use the bundled file.
                if (response == null || response.body() == null || response.body().code == 0) {
                    loadLocalSensitiveWords();
                    return;
                }
                if (response.body().code == 200) {
                    String badWord = JSON.toJSONString(response.body().data);
                    SPUtils.put(App.mContext, MyConstants.OldVerSensiWord, badWord);
                    SensitiveWordsUtils.init(new HashSet<>(SensitiveWordsUtils.unCodeBase64(response.body().data.badWords)));
                } else {
                    loadLocalSensitiveWords();
                }
            }

            @Override
            public void onFailure(Call<BadWordBean> call, Throwable t) {
                loadLocalSensitiveWords();
            }
        });
    }


    /**
     * Reads only the first line of the bundled asset and splits it on commas. Words on later lines
     * are never loaded, and duplicates collapse in the HashSet.
     */
    private void loadLocalSensitiveWords() {
        AssetManager assets = App.mContext.getAssets();
        StringBuffer strBuff = new StringBuffer();
        InputStream is = null;
        try {
            is = assets.open("senstiveword.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            strBuff.append(reader.readLine());
            String[] sensitiveWords = strBuff.toString().split(",");
            SensitiveWordsUtils.init(new HashSet<>(Arrays.asList(sensitiveWords)));
            LogService.sendLog(App.mContext, "读取本地敏感词成功");
        } catch (Exception e) {
            LogService.sendLog(App.mContext, "解析敏感词文件失败 " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles the same push-jump event as StickyEventHandler but doesn't remove any sticky copy.
     * EVENT_UPDATE_DOT carries an int: 0 hides the message dot, and any other value shows it.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_PUSH_JUMP) {
            APPUtils.jumpUrl(this, (String) event.obj);
        } else if (event.what == MyConstants.EVENT_UPDATE_DOT) {
            int state = (int) event.obj;
            dotMsg.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * refresh 1 marks the account as an anchor, redraws the tab bar, and refreshes the home and
     * mall fragments. Values 2 to 4 refresh only the mall, and 5 records the flux change and shows
     * the profile dots. Fragment indices follow the class array in initData.
     */
    public void onEventMainThread(EventTypes.AnchorRefresh event) {
        if (event.refresh == 1) {
            App.myAccount.data.anchor = 1;
            changeAnchor();//更新下直播tab相关的
            ((HomeFragmentNew) fragmentHost.fragments[0]).flushAnchor();//刷新首页主播标志
            if (fragmentHost.fragments[1] != null) {
                ((ShopMallFragmentNew) fragmentHost.fragments[1]).loadHomeStoreData();//刷新商城的直播标志
            }
        } else if (event.refresh > 1 && event.refresh < 5) {
            if (fragmentHost.fragments[1] != null) {
                ((ShopMallFragmentNew) fragmentHost.fragments[1]).loadHomeStoreData();//刷新商城的直播标志
            }
        } else if (event.refresh == 5) {
            APPUtils.insertFluxChangeUser(true);
            dot_me.setVisibility(View.VISIBLE);
            if (fragmentHost.fragments[5] != null) {
                ((MyInfoFragment) fragmentHost.fragments[5]).showCashfluxDot();
            }
        }
    }

    /**
     * Sets only TABHOST_POS. JUMP_TYPE is then read as its default 0.
     */
    public static void start(Context context, int tabpos) {
        Intent i = new Intent(context, HomeActivity.class);
        i.putExtra(TABHOST_POS, tabpos);
        context.startActivity(i);
    }

    /**
     * Sets only JUMP_TYPE, so the tab position defaults to home (0).
     */
    public static void startHome(Context context, int jumpType) {
        Intent i = new Intent(context, HomeActivity.class);
        i.putExtra(JUMP_TYPE, jumpType);
        context.startActivity(i);
    }
}
