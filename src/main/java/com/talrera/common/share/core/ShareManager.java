package com.talrera.common.share.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 分享入口. A share that cannot be handed over is answered at once with a ShareRespond of code 3
 * (失败) on EventBus; a handed-over WeChat share is answered by WeChat's own callback.
 */
public class ShareManager {

    public enum SharePlatform {
        wechat, qq, qzone
    }

    static final String WECHAT = "wechat";

    /**
     * The product's WeChat app id is not in the sources, so the config holds an empty one.
     */
    private static final String WECHAT_APP_ID = "";

    private static ShareManager instance;

    private final Map<String, ShareCofig> configs = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ShareManager() {
        configs.put(WECHAT, new ShareCofig(WECHAT_APP_ID));
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * @param platform 平台名, e.g. "wechat"
     * @return its config, or null for a platform without one.
     */
    public ShareCofig getConfig(String platform) {
        return configs.get(platform);
    }

    public void share(SharePlatform platform, Context context, ShareParams params) {
        if (platform == SharePlatform.wechat) {
            if (!WechatShare.share(context, getConfig(WECHAT).getAppid(), params)) {
                respond(platform, 3, "微信不可用,分享未发出");
            }
        } else {
            // QQ and Qzone go through the QQ SDK, whose share calls the project does not have.
            respond(platform, 3, "QQ分享不可用");
        }
    }

    private void respond(SharePlatform platform, int code, String msg) {
        final ShareRespond respond = new ShareRespond();
        respond.sharePlatform = platform;
        respond.code = code;
        respond.msg = msg;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(respond);
            }
        });
    }
}
