/*
 * Caches lists of shop type entries per category id and maps a tab position to a category.
 * Position 0 is the root category id given to the constructor, and position n (n ≥ 1) is the
 * cate_id of shopTypes entry n−1. Lists are stored by id through putRootList or putList and read
 * back through the same ids. A loading flag is exposed as LiveData for lifecycle-aware observers.
 */
package com.shopping.shenzhen.module.shop;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.shopping.shenzhen.bean.ShopTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeRepository {
    /**
     * Keyed by cate_id; putting a list under an existing id replaces the old one, and get returns
     * null for an id never stored.
     */
    private final SparseArray<List<ShopTypeInfo>> listsByCate = new SparseArray<>();

    private final List<ShopTypeInfo> shopTypes = new ArrayList<>();

    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    private final int rootCateId;

    public ShopTypeRepository(int rootCateId) {
        this.rootCateId = rootCateId;
    }

    public void putRootList(List<ShopTypeInfo> list) {
        listsByCate.put(rootCateId, list);
    }

    public void putList(int cate_id, List<ShopTypeInfo> list) {
        listsByCate.put(cate_id, list);
    }

    /**
     * Example: position 2 reads shopTypes.get(1); if its cate_id is 17, the list stored under 17
     * is returned. A position past shopTypes.size() throws IndexOutOfBoundsException.
     */
    public List<ShopTypeInfo> getCateList(int position) {
        if (position == 0) {
            return listsByCate.get(rootCateId);
        } else {
            ShopTypeInfo typeInfo = shopTypes.get(position - 1);
            if (typeInfo == null) {
                return null;
            } else {
                return listsByCate.get(typeInfo.getCate_id());
            }
        }
    }

    public List<ShopTypeInfo> getRootList() {
        return getCateList(0);
    }

    public int getCateId(int position) {
        // Uses the same offset as getCateList, so position 0 gives the root id.
        return position == 0 ? rootCateId : shopTypes.get(position - 1).getCate_id();
    }

    public List<ShopTypeInfo> getShopTypes() {
        // Returns the backing list itself, so callers filling it decide which categories positions
        // 1 and up refer to.
        return shopTypes;
    }

    /**
     * No offset here: index 0 is shopTypes[0], which getCateList reaches at position 1.
     */
    public ShopTypeInfo getShopType(int position) {
        if (position >= shopTypes.size()) {
            return null;
        } else {
            return shopTypes.get(position);
        }
    }

    public List<ShopTypeInfo> getListByCateId(int cate_id) {
        return listsByCate.get(cate_id);
    }

    public void showLoading() {
        // LiveData.setValue must be called on the main thread.
        loadingState.setValue(true);
    }

    public void observeLoading(@NonNull LifecycleOwner owner, @NonNull Observer<Boolean> observer) {
        loadingState.observe(owner, observer);
    }
}
