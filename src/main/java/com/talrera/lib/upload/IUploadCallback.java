package com.talrera.lib.upload;

/**
 * 上传结果回调
 */
public interface IUploadCallback {

    /**
     * @param url 上传成功后文件的地址
     */
    void onComplete(String url);

    /**
     * @param code 失败原因的错误码
     */
    void onUploadFail(int code);
}
