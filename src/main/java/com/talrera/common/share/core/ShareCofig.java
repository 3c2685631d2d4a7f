/*
 * Immutable holder of one share platform's app id.
 */
package com.talrera.common.share.core;

/**
 * 分享平台的配置
 */
public class ShareCofig {
    private final String appid;

    public ShareCofig(String appid) {
        this.appid = appid;
    }

    public String getAppid() {
        return appid;
    }
}
