/*
 * Mutable bag of share content, filled by the caller through public setters and read inside the
 * package by WechatShare, which chooses a message type from the fields that are set.
 */
package com.talrera.common.share.core;

import android.graphics.Bitmap;

/**
 * 分享内容. flag picks the WeChat scene: 0 好友, anything else (1 by default) 朋友圈.
 */
public class ShareParams {
    private String title;
    private String text;
    private String url;
    private String siteUrl;
    private String imageUrl;
    private String imagePath;
    /** For a mini program share: the mini program's id. */
    private String filePath;
    /** 缩略图 */
    private byte[] imageData;
    /**
     * Takes priority over imagePath when both are set.
     */
    private Bitmap bitmap;
    /**
     * 0 sends to a chat; every other value, including the default 1, posts to Moments.
     */
    private int flag = 1;
    /**
     * When true, the other content fields are ignored except title, text and the thumbnail.
     */
    private boolean typeMiniProgram;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setTypeMiniProgram(boolean typeMiniProgram) {
        this.typeMiniProgram = typeMiniProgram;
    }

    String getTitle() {
        return title;
    }

    String getText() {
        return text;
    }

    String getUrl() {
        return url;
    }

    String getSiteUrl() {
        return siteUrl;
    }

    String getImagePath() {
        return imagePath;
    }

    String getFilePath() {
        return filePath;
    }

    byte[] getImageData() {
        return imageData;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    int getFlag() {
        return flag;
    }

    boolean isTypeMiniProgram() {
        return typeMiniProgram;
    }
}
