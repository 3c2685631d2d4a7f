/*
 * One cart line that can travel through an Android Parcel: cart and SKU ids, goods name, icon,
 * price, counts, status, stock, JSON text and an icon list. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.shopping.shenzhen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopCarHeadInfo implements Parcelable {
    /**
     * Separate from the public int isSelected below; each of the two is written to and read from
     * the Parcel on its own.
     */
    private boolean selected;
    public String cartId;
    public Long skuId;
    public String goodsIcon;
    public String goodsName;
    public String goodsPrice;
    public int isSelected;
    /**
     * Starts at 1 for new objects; the Parcel constructor replaces it with the written value.
     */
    public int goodsNum = 1;
    public int status;// 1=可用，商品下架，商品删除状态置为0，已选择
    public int stock;
    public String json;
    public List<String> icons;
    public long productId;

    public ShopCarHeadInfo() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected ShopCarHeadInfo(Parcel in) {
        selected = in.readByte() != 0;
        cartId = in.readString();
        skuId = in.readLong();
        goodsIcon = in.readString();
        goodsName = in.readString();
        goodsPrice = in.readString();
        isSelected = in.readInt();
        goodsNum = in.readInt();
        status = in.readInt();
        stock = in.readInt();
        json = in.readString();
        productId = in.readLong();
        icons = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(cartId);
        // writeLong unboxes the Long skuId, so skuId must not be null here.
        dest.writeLong(skuId);
        dest.writeString(goodsIcon);
        dest.writeString(goodsName);
        dest.writeString(goodsPrice);
        dest.writeInt(isSelected);
        dest.writeInt(goodsNum);
        dest.writeInt(status);
        dest.writeInt(stock);
        dest.writeString(json);
        dest.writeLong(productId);
        // A null list is written as absent and comes back null from createStringArrayList.
        dest.writeStringList(icons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopCarHeadInfo> CREATOR = new Creator<ShopCarHeadInfo>() {
        @Override
        public ShopCarHeadInfo createFromParcel(Parcel in) {
            return new ShopCarHeadInfo(in);
        }

        @Override
        public ShopCarHeadInfo[] newArray(int size) {
            return new ShopCarHeadInfo[size];
        }
    };
}
