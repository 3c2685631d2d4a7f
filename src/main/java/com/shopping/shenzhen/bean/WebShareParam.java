/*
 * Carries everything one share action needs between screens: title, text, link, image as a URL or
 * as an in-memory bitmap, and a separate group of mini-program fields. The constructor gives a
 * non-null empty share list, and thirdType starts at 1. Every other field stays null, false or 0
 * until set. Beyond those two defaults the class keeps no rules and does no work, so callers
 * decide which fields matter for a given share.
 */
package com.shopping.shenzhen.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebShareParam implements Serializable{

    private String title;
    private String content;
    private String picurl;
    private String linkurl;
    private String imageUrl;
    private String isPic;
    /**
     * Kept as text, so it is shown as given rather than counted.
     */
    private String personCount;
    private boolean closeWeb;
    private String text;
    private String titleId;
    private String rmb;
    /**
     * Created empty by the constructor, so callers can add to it at once without a null check.
     * setSharelist may later replace it, even with null.
     */
    private List<String> sharelist;
    private boolean specialType;
    private Bitmap bitmap;
    private Bitmap picMiniProgramBitmap;
    /**
     * Marks the share as the mini-program kind; the fields below hold that kind's code, link,
     * title and picture.
     */
    private boolean typeMiniProgram ;
    private String codeMiniProgram;
    private String linkMiniProgram;
    private String titleMiniProgram;
    private String picMiniProgram;

    private boolean myself;
    private String callerType;
    /**
     * Typed as Object, so a reader must cast it back to whatever the caller stored.
     */
    private Object extra;
    /**
     * Starts at 1, not 0, so a share that never sets it still carries 1.
     */
    private int thirdType = 1;
    private String money;
    /**
     * The accessors are named isShareStore and setShareStore, not after this field, which matters
     * for any tool that maps by accessor name.
     */
    private boolean isShareStore;

    //是否分享店铺
    public boolean isShareStore() {
        return isShareStore;
    }

    public void setShareStore(boolean shareStore) {
        isShareStore = shareStore;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }
    //分享赚钱金额
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Bitmap getPicMiniProgramBitmap() {
        return picMiniProgramBitmap;
    }

    public void setPicMiniProgramBitmap(Bitmap picMiniProgramBitmap) {
        this.picMiniProgramBitmap = picMiniProgramBitmap;
    }

    public String getPicMiniProgram() {
        return picMiniProgram;
    }

    public void setPicMiniProgram(String picMiniProgram) {
        this.picMiniProgram = picMiniProgram;
    }

    public String getTitleMiniProgram() {
        return titleMiniProgram;
    }

    public void setTitleMiniProgram(String titleMiniProgram) {
        this.titleMiniProgram = titleMiniProgram;
    }

    public String getLinkMiniProgram() {
        return linkMiniProgram;
    }

    public void setLinkMiniProgram(String linkMiniProgram) {
        this.linkMiniProgram = linkMiniProgram;
    }

    public String getCodeMiniProgram() {
        return codeMiniProgram;
    }

    public void setCodeMiniProgram(String codeMiniProgram) {
        this.codeMiniProgram = codeMiniProgram;
    }

    /**
     * Named get rather than is, unlike the other boolean getters here.
     */
    public boolean getTypeMiniProgram() {
        return typeMiniProgram;
    }

    public void setTypeMiniProgram(boolean typeMiniProgram) {
        this.typeMiniProgram = typeMiniProgram;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSpecialType() {
        return specialType;
    }

    public void setSpecialType(boolean specialType) {
        this.specialType = specialType;
    }

    /**
     * The only constructor; it exists so that sharelist is never null on a new object.
     */
    public WebShareParam(){
        sharelist = new ArrayList<>();
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<String> getSharelist() {
        return sharelist;
    }

    public void setSharelist(List<String> sharelist) {
        this.sharelist = sharelist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public boolean isCloseWeb() {
        return closeWeb;
    }

    public void setCloseWeb(boolean closeWeb) {
        this.closeWeb = closeWeb;
    }

    public String getIsPic() {
        return isPic;
    }

    public void setIsPic(String isPic) {
        this.isPic = isPic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getCallerType() {
        return callerType;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
