package com.talrera.lib.http;

/**
 * 下载响应的头信息, handed to DownloadCallback.onStart; no caller reads a header.
 */
public class TalreraHeaders {
}
