/*
 * Runs one-tap phone-number login through the JVerification SDK and falls back to WeChat or SMS
 * login screens, all through one shared instance. loginFast registers this object on EventBus,
 * builds the loading dialog, checks that verification is available and pre-logs in; only on
 * success does it style and open the SDK auth page. A token from that page goes to
 * loginWithUnionId, while the WeChat button's result comes back later as a ThirdPartyRespond event
 * that calls login. Both requests share the loggingIn flag, fill App.myAccount on success, log in
 * to IM, cache the account and replace the task with the next screen. showProgress needs the
 * dialog built in loginFast, so loginFast must run first.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.fastjson.JSON;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareHelper;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.Account;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.login.InviteCodeActivity;
import com.shopping.shenzhen.module.login.LoginActivity;
import com.shopping.shenzhen.module.myinfo.ChangePhoneNextActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.view.EasyDialog;
import com.yolanda.nohttp.Logger;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JLoginManager {

    /**
     * Context from the most recent loginFast call; the WeChat result handler passes it to login
     * because the event itself carries no context.
     */
    public Context context;
    /**
     * Eagerly created single instance, so the loggingIn flag, the dialog and the EventBus
     * registration are shared by every caller.
     */
    private static JLoginManager instance = new JLoginManager();
    public static JLoginManager getInstance(){
        return instance;
    }
    /**
     * Set before either network request is sent and cleared in every callback path; while it is
     * true, a second login or loginWithUnionId call returns without sending anything.
     */
    private boolean loggingIn = false;


    /**
     * Callback for loginFast; loginFailed receives one of NOT_ALLOWED, NOT_IMEI or OTHER.
     */
    public interface JLohinListener{
        void loginSuccess(String unionId);
        void loginFailed(int type);
    }
    /**
     * Failure types passed to loginFailed: NOT_ALLOWED when verification is unavailable, NOT_IMEI
     * for pre-login codes 2015/2005 or a missing IMEI, OTHER for the remaining errors.
     */
    public static int NOT_ALLOWED = -1;
    public static int NOT_IMEI = 0;
    public static int OTHER = 1;




    /**
     * Starts one-tap login; a failure is reported through the listener, while success leads to a
     * network login and navigation rather than a listener call.
     */
    public void loginFast(final Context ctv, final JLohinListener listener){
        context = ctv;

        // EventBus throws if an already registered subscriber registers again, so repeated
        // loginFast calls check first.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Builds a new loading dialog on every call, replacing any dialog from an earlier call.
        initLoadingViews(ctv);

        // When the SDK reports verification unavailable, the listener gets NOT_ALLOWED and
        // dismissAuthPage unregisters from EventBus before returning, so no pre-login is
        // attempted.
        if(!JVerificationInterface.checkVerifyEnable(ctv)){//当前步绝方法不可用
            if(listener != null){
                listener.loginFailed(NOT_ALLOWED);
            }
            dismissAuthPage();
            LogService.sendLog(ctv,"未开启4G网络,不可一键登录!");
            return;
        }

        // Pre-login with a 3000 ms timeout; every later step happens inside its result callback.
        JVerificationInterface.preLogin(ctv, 3000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                // When APPUtils.isFastClick returns true, the result is dropped: no listener call,
                // no log and no EventBus unregister.
                if(APPUtils.isFastClick()){
                    return;
                }
                // Codes 2015 and 2005 are reported as NOT_IMEI, with the same message used for a
                // missing IMEI after authorization.
                if (code == 2015 || code == 2005) {
                    reportLoginFailure(ctv, NOT_IMEI, code, "无法获取手机识别码,不能够一键登录!", listener);
                    return;
                }
                // Only code 7000 goes on to open the styled auth page; any other code is reported
                // as OTHER with the SDK's own content string as the message.
                if (code == 7000) {


                    // 设置自定义授权登录的UI样式
                    JVerificationInterface.setCustomUIWithConfig(createCustomUi(ctv));


                    // 调用一键登录界面
                    JVerificationInterface.loginAuth(ctv, false, new VerifyListener() {
                        @Override
                        public void onResult(int code, String accessToken, String message) {

                            // Code 6000 carries the access token, which is sent as the unionId
                            // unless MyConstants.IMEI is empty; either way the auth page is then
                            // closed and EventBus unregistered while the request is still in
                            // flight.
                            if(code == 6000){
                                if (TextUtils.isEmpty(MyConstants.IMEI)) {
                                    reportLoginFailure(ctv, NOT_IMEI, code, "无法获取手机识别码,不能够一键登录!", listener);
                                }else {
                                    loginWithUnionId(ctv, accessToken);
                                }
                                dismissAuthPage();

                            }else if(code != 6002){//不是用户取消
                                // Any code other than 6000 and 6002 is reported as OTHER; 6002
                                // only closes the page and never calls the listener.
                                reportLoginFailure(ctv, OTHER, code, "获取手机号码信息失败!", listener);
                            }else{//用户取消登录
                                dismissAuthPage();
                            }
                        }

                    });


                }else{
                    reportLoginFailure(ctv, OTHER, code, content, listener);
                }

            }
        });




    }

    /**
     * Builds the auth-page style plus two image buttons at the same height, one anchored left and
     * one right with mirrored margins.
     */
    private JVerifyUIConfig createCustomUi(final Context ctx) {

        ImageView imageView = new ImageView(ctx);       //自定义控件的实现
        imageView.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.m_denglu_icon_weixinjiguang));

        // Buttons sit 550dp from the top, or 510dp on full-screen phones, and 87dp in from their
        // side; at density 3.0 that is about 1650 px (1530 px) and 261 px.
        int weixin_denglu_y = UIUtil.dip2px(ctx, 550);
        if(App.isFullScreenPhone){
            weixin_denglu_y = UIUtil.dip2px(ctx, 510);
        }
        int weixin_denglu_x = UIUtil.dip2px(ctx, 87);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(weixin_denglu_x, weixin_denglu_y, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageView.setLayoutParams(layoutParams);

        ImageView imageView2 = new ImageView(ctx);       //自定义控件的实现
        imageView2.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.m_denglu_icon_duanxinjiguang));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right margin equals the left button's left margin, so the two buttons mirror each other
        // across the page.
        layoutParams2.setMargins(0, weixin_denglu_y, weixin_denglu_x, 0);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView2.setLayoutParams(layoutParams2);

        // Image paths are drawable resource names and colours are ARGB hex values; the two privacy
        // entries link to the agreement URLs from AppConfig.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("cw_jiguang_bg")
                .setNavText("")
                .setNavTextColor(0xff091a30)
                .setNavTextSize(18)
                .setNavColor(0xffffffff)
                .setNavReturnImgPath("cw_shouye_icon_fanhui")
                .setStatusBarColorWithNav(true)
                .setLogoImgPath("m_denglu_logo")
                .setLogoOffsetY(69)
                .setLogoHeight(79)
                .setLogoWidth(79)
                .setNumberColor(0xff353535)
                .setNumberSize(18)
                .setNumFieldOffsetY(199)
                .setSloganTextColor(0xff353535)
                .setSloganOffsetY(228)
                .setLogBtnImgPath("shape_button_red")
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnWidth(250)
                .setLogBtnHeight(44)
                .setLogBtnTextSize(15)
                .setLogBtnOffsetY(314)
                .setPrivacyState(true)
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(0xff616161,0xff6096ff)
                .setAppPrivacyOne("《用户协议》",  AppConfig.USERAGREEMENT_URL)
                .setAppPrivacyTwo("《隐私协议》",  AppConfig.PRIVACY_URL)
                .addCustomView(imageView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        if(APPUtils.isFastClick()){
                            return;
                        }
                        // The spinner shows only if WeChat is reported installed;
                        // RegisterByWechatActivity's outcome arrives later as a ThirdPartyRespond
                        // event, whose handler hides the spinner.
                        if(ShareHelper.isWechatInstalled(ctx, true)){
                            showProgress();
                            ctx.startActivity(new Intent(ctx, RegisterByWechatActivity.class));
                        }
                    }
                })
                .addCustomView(imageView2, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {


                        // SMS button opens LoginActivity, then closes the auth page, which also
                        // unregisters from EventBus.
                        APPUtils.start(ctx,LoginActivity.class);

                        dismissAuthPage();
                    }
                }).build();

        uiConfig.getCustomViews().size();
        return uiConfig;
    }



    /**
     * Unregisters before closing the SDK page, so once it runs, later ThirdPartyRespond and
     * Integer events no longer reach this instance.
     */
    private void dismissAuthPage() {
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * Logs the code and message remotely and locally, tells the listener the failure type, then
     * closes the auth page; the listener is notified before the dismiss.
     */
    private void reportLoginFailure(Context context, int type,int code, String msg, JLohinListener listener){
        LogService.sendLog(context,"一键登录失败,错误码:" + code + "报错信息:" + msg);
        LogUtils.logError("一键登录失败,错误码:" + code + "报错信息:" + msg);
        //失败
        if(listener != null){
            listener.loginFailed(type);
        }
        dismissAuthPage();
    }

    /**
     * Logs in with the one-tap token as unionId, sending type "aurora" with empty nick, verifyCode
     * and avatar, plus the channel and push tokens read from SharedPreferences with empty-string
     * defaults.
     */
    private void loginWithUnionId(final Context ctx, String unionId){
        String push_token = ((String)SPUtils.get(ctx, "message_red_dot", ""));
        String channel_name = (String) SPUtils.get(App.mContext, "other_ty_pe", "");
        String channel_token = (String) SPUtils.get(App.mContext, "other_to_ken", "");

        // Preference reads happen before this check, but while an earlier request is running, the
        // call returns without sending.
        if(loggingIn){
            return;
        }
        loggingIn = true;

        Map<String,Object> param = new HashMap<>();
        param.put("type","aurora");
        param.put("unionId",unionId);
        param.put("nick","");
        param.put("verifyCode","");
        param.put("avatar","");
        param.put("channel_name",channel_name);
        param.put("channel_token",channel_token);
        param.put("push_token",push_token);

        String jsonString = JSON.toJSONString(param);
        // Parameters are serialised with fastjson and sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        App.retrofit.create(DollService.class).jiguangLogin(requestBody).enqueue(new Callback<BaseEntity<Data>>() {
            @Override
            public void onResponse(Call<BaseEntity<Data>> call, Response<BaseEntity<Data>> response) {
                LogUtils.logInfo(response.toString());
                // Retrofit returns a null body for non-2xx responses, which lands in the generic
                // failure toast below; success needs code 200 and non-null data.
                if ( response!= null && response.body() != null) {
                    if (response.body().code == 200 && response.body().data != null) {
                        // An existing App.myAccount is reused, and its data, code and msg are
                        // overwritten.
                        if (App.myAccount == null) {
                            App.myAccount = new Account();
                        }
                        App.myAccount.data = response.body().data;
                        App.myAccount.code = response.body().code;
                        App.myAccount.msg = response.body().msg;
                        // An empty nickname is replaced with the phone number before the account
                        // is cached.
                        if (TextUtils.isEmpty(App.myAccount.data.nick)) {
                            App.myAccount.data.setNick(App.myAccount.data.phone);
                        }

                        IMMessageMgr.getInstance(ctx).login();
                        // Account JSON is cached under "save_my_account_data" on the callback's
                        // thread, unlike login, which writes it on an executor.
                        ACache.get(ctx).put("save_my_account_data", JSON.toJSONString(App.myAccount));

                        LogService.uploadLog(ctx);

                        // reg true routes to InviteCodeActivity, otherwise to HomeActivity with
                        // pslogin=2; CLEAR_TASK only takes effect together with NEW_TASK, so the
                        // whole back stack is replaced.
                        if (App.myAccount.data.reg) {
                            Intent intent = new Intent(ctx, InviteCodeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            if (EventBus.getDefault().isRegistered(JLoginManager.this)) {
                                EventBus.getDefault().unregister(JLoginManager.this);
                            }
                            ctx.startActivity(intent);
                        } else {
                            Intent intent = new Intent(ctx, HomeActivity.class);
                            intent.putExtra("pslogin", 2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            if (EventBus.getDefault().isRegistered(JLoginManager.this)) {
                                EventBus.getDefault().unregister(JLoginManager.this);
                            }
                            ctx.startActivity(intent);
                        }


                        // Server message is shown after navigation has started.
                        ToastUtils.showToast(ctx, response.body().msg);


                    }else if(response.body().code == 5002){
                        // Code 5002 only shows a toast, staying on the current screen; any other
                        // non-success code opens LoginActivity and shows the server's message.
                        ToastUtils.showToast(ctx,"请输入正确的短信验证码");
                    }else {
                        APPUtils.start(ctx,LoginActivity.class);
                        ToastUtils.showToast(ctx, response.body().msg);
                    }

                } else {
                    ToastUtils.showToast(ctx, "登录失败");
                }
                // Reached on every onResponse path, so one response always reopens the loggingIn
                // gate.
                loggingIn = false;
            }

            @Override
            public void onFailure(Call<BaseEntity<Data>> call, Throwable t) {

                // Network failure: toast, unregister, fall back to LoginActivity and reopen the
                // loggingIn gate.
                ToastUtils.showToast(ctx, "无法连接，请检查网络");

                if(EventBus.getDefault().isRegistered(JLoginManager.this))
                    EventBus.getDefault().unregister(JLoginManager.this);

                APPUtils.start(ctx,LoginActivity.class);

                loggingIn = false;
            }
        });
    }

    /**
     * Logs in with a WeChat unionId; an empty id returns before loggingIn is touched.
     */
    public void login(String unionId, final Context ctx, String nick, String avatar) {
        if (TextUtils.isEmpty(unionId)) {
            return;
        }


        String push_token = ((String)SPUtils.get(ctx, "message_red_dot", ""));
        String channel_name = (String) SPUtils.get(App.mContext, "other_ty_pe", "");
        String channel_token = (String) SPUtils.get(App.mContext, "other_to_ken", "");

        if(loggingIn){
            return;
        }
        loggingIn = true;
        DollService api = App.retrofit.create(DollService.class);
        // The platform is sent as "WeChat" and the fourth argument as an empty string; channel and
        // push tokens come from SharedPreferences as above.
        api.login("WeChat", unionId, nick, "", avatar,
                channel_name,
                channel_token,
                push_token).enqueue(new Tcallback<BaseEntity<Data>>() {

            @Override
            public void onCallback(BaseEntity<Data> response, int t) {
                // A positive t is treated as success; the response fields are copied into
                // App.myAccount as they are.
                if (t > 0) {



                    if (App.myAccount == null) {
                        App.myAccount = new Account();
                    }
                    App.myAccount.data = response.data;
                    App.myAccount.code = response.code;
                    App.myAccount.msg = response.msg;


                    LogService.uploadLog(ctx);

                    IMMessageMgr.getInstance(ctx).login();

                    // Writes the cache on an executor, serialising App.myAccount when the task
                    // runs rather than when it is posted.
                    AppExecutors.getExecutor().execute(() -> saveAccount());



                    // Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK;
                    // with CLEAR_TASK the old stack is dropped.
                    Intent intent = new Intent(App.mContext, HomeActivity.class);
                    intent.putExtra("pslogin", 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (EventBus.getDefault().isRegistered(JLoginManager.this)) {
                        EventBus.getDefault().unregister(JLoginManager.this);
                    }
                    App.mContext.startActivity(intent);

                } else {
                    // Only t == -304 leads anywhere, to ChangePhoneNextActivity with 0; other
                    // non-positive values just clear loggingIn.
                    if (t == -304) {
                        //需要绑定手机号
                        if (EventBus.getDefault().isRegistered(JLoginManager.this))
                            EventBus.getDefault().unregister(JLoginManager.this);

                        ChangePhoneNextActivity.start(ctx, 0);
                    }
                }
                loggingIn = false;
            }

            private void saveAccount() {
                ACache.get(App.mContext).put("save_my_account_data", JSON.toJSONString(App.myAccount));
            }
        }.acceptNullData(true));
    }

    /**
     * EventBus delivers this on the main thread; the spinner is hidden first, and only code 1 from
     * the wechat platform starts login, using the context saved by loginFast.
     */
    public void onEventMainThread(ThirdPartyRespond respond) {
        LogUtils.logInfo("第三方登录 主界面回调：" + respond.toString());
        dismissProgress();
        if (respond.getCode() == 1) {

            //成功
            switch (respond.getPlatform()) {
                case wechat:
                    login(respond.getUser().getUnionId(), context, respond.getUser().getNick(),
                            respond.getUser().getAvatar());
                    break;
                default:
                    break;
            }
        } else {
            Logger.i("login " + "登录失败");

        }
    }

    /**
     * Every Integer posted on the bus reaches this handler while registered; only 3034 closes the
     * auth page.
     */
    public void onEventMainThread(Integer event) {
        // 收到关闭一键登录页的事件
        if (event == 3034) {
            dismissAuthPage();
        }
    }

    /**
     * Two spinner images inside the dialog, each with its own rotation animation.
     */
    private ImageView loadingView1,loadingView2;
    private Animation rotateAnim1,rotateAnim2;

    private EasyDialog dialog;

    /**
     * Inflates the waiting dialog and loads one rotation per image; the linear interpolator keeps
     * each spin at a constant speed.
     */
    private void initLoadingViews(Context mContext){
        dialog = new EasyDialog(mContext, R.layout.base_waiting_progress_toast, false);
        loadingView1 = (ImageView) dialog.getView(R.id.iv_loading1);
        rotateAnim1 = AnimationUtils.loadAnimation(mContext, R.anim.loading_rotate_anim1);
        LinearInterpolator lin1 = new LinearInterpolator();
        rotateAnim1.setInterpolator(lin1);


        loadingView2 = (ImageView) dialog.getView(R.id.iv_loading2);
        rotateAnim2 = AnimationUtils.loadAnimation(mContext, R.anim.loading_rotate_anim2);
        LinearInterpolator lin2 = new LinearInterpolator();
        rotateAnim2.setInterpolator(lin2);

    }



    /**
     * Requires the dialog from initLoadingViews; the animations start 50 ms after showing, posted
     * to a Handler on the calling thread's Looper.
     */
    public void showProgress(){

        LogUtils.logDebug("SSSSSStart " + dialog.isShowing());
        dialog.showDialog();

        new Handler().postDelayed(new Runnable(){
            public void run() {
                if(loadingView2 != null){
                    loadingView2.startAnimation(rotateAnim2);
                }
                if(loadingView1 != null){
                    loadingView1.startAnimation(rotateAnim1);
                }
            }
        }, 50);

    }


    /**
     * Each step has its own try so one failure does not skip the rest; the outer try also absorbs
     * a null dialog when loginFast has not run.
     */
    public void dismissProgress(){

        try{
            try{
                if(loadingView1 != null){
                    loadingView1.clearAnimation();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                if(loadingView2 != null){
                    loadingView2.clearAnimation();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            dialog.dismissDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
