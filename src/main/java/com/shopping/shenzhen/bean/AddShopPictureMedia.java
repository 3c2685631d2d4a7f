/*
 * Extends the picture library's LocalMedia with one flag, isLocal, which starts true and changes
 * only through setLocal.
 */
package com.shopping.shenzhen.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class AddShopPictureMedia extends LocalMedia {
    private boolean isLocal = true;

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
