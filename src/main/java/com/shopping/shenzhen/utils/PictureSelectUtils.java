/*
 * Opens the PictureSelector image gallery with a shared base setup from gallery (Glide thumbnails,
 * a camera entry, selection mode and count), then adds crop, aspect ratio and compression on top.
 * The Activity variants deliver their result through onActivityResult under the given request
 * code. openImageFromFragment instead receives the result in a callback and reduces the first
 * picked item to one file path for PictureSelectListener. GlideEngine is the single loader
 * instance that every variant hands to the selector.
 */
package com.shopping.shenzhen.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.shopping.shenzhen.engine.PictureSelectListener;

import java.util.List;

/**
 * 相册选图（可拍照）。Activity里的结果用PictureConfig.CHOOSE_REQUEST(188)在onActivityResult中取，
 * 经PictureSelector.obtainMultipleResult解析。
 * forResult用带转场动画参数(0为不加动画)的重载：单参数的重载里有一个需要androidx.activity的结果API。
 */
public class PictureSelectUtils {

    /**
     * 单选
     *
     * @param crop              是否裁剪
     * @param compress          是否压缩
     * @param minimumCompressKb 小于此大小(KB)的图片不压缩
     */
    public static void openImageCropCompress(Activity activity, boolean crop, boolean compress, int minimumCompressKb) {
        // minimumCompressKb only matters when compress is true; images below that size are
        // returned as picked.
        gallery(PictureSelector.create(activity), PictureConfig.SINGLE, 1)
                .isEnableCrop(crop)
                .isCompress(compress)
                .minimumCompressSize(minimumCompressKb)
                .forResult(PictureConfig.CHOOSE_REQUEST, 0, 0);
    }

    /**
     * 多选，最多maxNum张
     */
    public static void openImageWithCrop(Activity activity, int maxNum, boolean crop) {
        // Compression is always on here, and maxNum sets how many images the user may pick.
        gallery(PictureSelector.create(activity), PictureConfig.MULTIPLE, maxNum)
                .isEnableCrop(crop)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST, 0, 0);
    }

    /**
     * 单选并按x:y裁剪
     */
    public static void openImageWithRatio(Activity activity, int x, int y) {
        // Delegates with the default request code, so results arrive under
        // PictureConfig.CHOOSE_REQUEST.
        openImageWithRatioAndCode(activity, x, y, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Pass a distinct requestCode when one screen opens several pickers, so onActivityResult can
     * tell the results apart. x and y set the crop ratio, for example 1 and 1 for a square.
     */
    public static void openImageWithRatioAndCode(Activity activity, int x, int y, int requestCode) {
        gallery(PictureSelector.create(activity), PictureConfig.SINGLE, 1)
                .isEnableCrop(true)
                .withAspectRatio(x, y)
                .isCompress(true)
                .forResult(requestCode, 0, 0);
    }

    /**
     * 单选，只压缩不裁剪
     */
    public static void openSingleImage(Activity activity) {
        // Single selection with compression; crop stays at the library default.
        gallery(PictureSelector.create(activity), PictureConfig.SINGLE, 1)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST, 0, 0);
    }

    /**
     * 在Fragment（如对话框）里单选，结果直接回调给listener
     */
    public static void openImageFromFragment(Fragment fragment, boolean crop, final PictureSelectListener listener) {
        // This forResult overload delivers the selection to the callback below instead of to
        // onActivityResult.
        gallery(PictureSelector.create(fragment), PictureConfig.SINGLE, 1)
                .isEnableCrop(crop)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Nothing is reported when no item comes back or no listener was given,
                        // and cancel does nothing, so the listener only hears about a successful
                        // pick.
                        if (result == null || result.isEmpty() || listener == null) return;
                        LocalMedia media = result.get(0);
                        String path;
                        // 压缩过的以压缩图为准，只裁剪过的用裁剪图，否则用原图
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            // Up to API 28 the real file path is read directly. On Android 10 and
                            // later the library's copied path is used, because scoped storage
                            // restricts access to the original file.
                            path = Build.VERSION.SDK_INT <= 28 ? media.getRealPath() : media.getAndroidQToPath();
                        }
                        listener.onResult(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private static PictureSelectionModel gallery(PictureSelector selector, int mode, int maxNum) {
        // Every picker variant starts from here: images only, the Glide loader, a camera tile, and
        // the given selection mode and limit.
        return selector.openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(mode)
                .maxSelectNum(maxNum)
                .isCamera(true);
    }

    /**
     * 选图界面用Glide加载缩略图
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * GlideEngine holds no state, so one shared instance serves every selector.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers load as a bitmap and are center-cropped to fill the ImageView.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
