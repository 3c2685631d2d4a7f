package com.talrera.lib.upload;

/**
 * IUploadCallback for callers that name the failure onError. A failure reaches onError with the
 * same code.
 */
public abstract class UploadCallback implements IUploadCallback {

    public abstract void onError(int code);

    @Override
    public void onUploadFail(int code) {
        onError(code);
    }
}
