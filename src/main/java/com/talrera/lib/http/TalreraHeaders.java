package com.talrera.lib.http;

import okhttp3.Headers;

/**
 * 下载响应的头信息
 */
public class TalreraHeaders {
    private final Headers headers;

    TalreraHeaders(Headers headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
