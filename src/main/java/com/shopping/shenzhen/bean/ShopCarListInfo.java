/*
 * Cart totals and a list of ShopCarHeadInfo lines, parceled in a fixed order that the Parcel
 * constructor reads back field by field.
 */
package com.shopping.shenzhen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopCarListInfo implements Parcelable {
    public int fromType;//0代表是从普通的购物车跳转过来的数据就是 从商品详情跳转过来的  首先更新购物车列表到缓存
    public String cartAnno;//异常描述
    public int isAllSelected;//1代表全选
    public String allAmount;//商品金额
    public int allCount;//商品总数
    public int totalCount;
    public ArrayList<ShopCarHeadInfo> cartList;


    public ShopCarListInfo() {
    }

    protected ShopCarListInfo(Parcel in) {
        fromType = in.readInt();
        cartAnno = in.readString();
        isAllSelected = in.readInt();
        allAmount = in.readString();
        allCount = in.readInt();
        totalCount = in.readInt();
        // Rebuilds each line through ShopCarHeadInfo.CREATOR. Adding, removing or reordering a
        // field in one method but not the other shifts every value read after it.
        cartList = in.createTypedArrayList(ShopCarHeadInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fromType);
        dest.writeString(cartAnno);
        dest.writeInt(isAllSelected);
        dest.writeString(allAmount);
        dest.writeInt(allCount);
        dest.writeInt(totalCount);
        // Each element goes through ShopCarHeadInfo.writeToParcel; a null cartList reads back as
        // null.
        dest.writeTypedList(cartList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopCarListInfo> CREATOR = new Creator<ShopCarListInfo>() {
        @Override
        public ShopCarListInfo createFromParcel(Parcel in) {
            return new ShopCarListInfo(in);
        }

        @Override
        public ShopCarListInfo[] newArray(int size) {
            return new ShopCarListInfo[size];
        }
    };
}
