package com.talrera.common.share.core;

/**
 * 分享结果, posted on EventBus. code: 1 成功, 2 取消, 3 失败.
 */
public class ShareRespond {
    public int code;
    public String msg;
    public ShareManager.SharePlatform sharePlatform;
}
