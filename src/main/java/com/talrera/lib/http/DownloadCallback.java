package com.talrera.lib.http;

/**
 * 下载回调, always called on the main thread.
 */
public abstract class DownloadCallback {

    /**
     * 开始下载
     *
     * @param isFakeMedia 服务器返回的是网页 (text/html) 而不是文件
     * @param startSize   本次要下载的字节数, -1 when the server does not say
     * @param headers     响应头
     * @param localSize   续传时本地已有的字节数
     */
    public void onStart(boolean isFakeMedia, long startSize, TalreraHeaders headers, long localSize) {
    }

    /**
     * @param path 下载完成的文件路径
     */
    public abstract void onFinish(String path);

    public abstract void onDownloadError(Exception e);
}
