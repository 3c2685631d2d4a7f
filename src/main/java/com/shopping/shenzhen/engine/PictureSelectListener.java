package com.shopping.shenzhen.engine;

/**
 * 图片选择结果
 */
public interface PictureSelectListener {

    /**
     * @param path 选中（裁剪/压缩后）的图片路径
     */
    void onResult(String path);
}
