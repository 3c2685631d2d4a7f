/*
 * Loads images into views and bitmaps through Glide, and saves, captures, picks, compresses and
 * snapshots pictures. Load methods first turn a relative path into a full address by adding
 * App.LOADIMAGE_URL or calling APPUtils.getImgUrl. Most of them then check that the Activity or
 * Fragment is still alive before starting Glide. Saving and camera capture share createImageFile,
 * which reserves a fresh empty file under App.SAVE_PIC_PATH; a media scanner broadcast afterwards
 * lets other apps see saved files. The RequestOptions fields are shared by every call, so changing
 * one changes all loads that apply it.
 */
package com.shopping.shenzhen.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.lib.http.DownloadCallback;
import com.talrera.lib.http.TalreraHttp;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ImageUtil {

    public static int ROUND_IMAGE = 1000000;
    public static int SQUARE_IMAGE = 1000001;

    public static String url = "http://www.2cto.com/uploadfile/Collfiles/20140615/20140615094106112.jpg";

    /**
     * Shared by most view loads: no animation, and R.drawable.m_morentouxiang is shown only when a
     * load fails.
     */
    public static RequestOptions glideOptions = new RequestOptions()
            .dontAnimate()
            .error(R.drawable.m_morentouxiang);

    /**
     * Same error drawable as glideOptions, but it is also the placeholder while the load runs, and
     * the default fade is kept.
     */
    public static RequestOptions glideOption2 = new RequestOptions()
            .placeholder(R.drawable.m_morentouxiang)
            .error(R.drawable.m_morentouxiang);

    private static final RequestOptions loadingOptions = new RequestOptions()
            .placeholder(R.drawable.loading)
            .error(R.drawable.loading);

    /**
     * A corner radius of 180 px, used only by loadRoundImg.
     */
    private static com.bumptech.glide.load.resource.bitmap.RoundedCorners roundTransformation = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(180);

    /**
     * 使用Glide框架加载图片
     *
     * @param imageView
     * @param url
     */
    public static void loadImg(Context ctx, ImageView imageView, String url) {
        // A path without an http prefix is taken as relative to the image server, so "a/b.jpg"
        // becomes App.LOADIMAGE_URL + "a/b.jpg". TextUtils.isEmpty is true for null and "", so
        // those pass through unchanged and Glide shows the error drawable.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }
        // A destroyed Activity makes Glide.with throw, so the load is dropped instead.
        if (!isContextAlive(ctx,null)) return;
        Glide.with(ctx).load(url).apply(glideOptions).into(imageView);
    }

    /**
     * 使用Glide框架加载图片
     *
     * @param imageView
     * @param url
     */
    public static void loadImgForPlace(Context ctx, ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }
        if (!isContextAlive(ctx,null)) return;
        Glide.with(ctx).load(url).apply(glideOption2).into(imageView);
    }

    /**
     * 使用Glide框架加载图片
     *
     * @param imageView
     * @param url
     * @param isLocal
     */
    public static void loadImg(Context ctx, ImageView imageView, String url, boolean isLocal) {
        // isLocal true keeps a device path as it is, because prefixing it with the server address
        // would break it.
        if (!isLocal && !TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }
        if (!isContextAlive(ctx,null)) return;
        Glide.with(ctx).load(url).apply(glideOptions).into(imageView);
    }

    public static void loadImg(Fragment fragment, ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }
        // The fragment-only check returns false once the fragment has no Activity or is detached.
        if (!isContextAlive(null,fragment)) return;
        Glide.with(fragment).load(url).apply(glideOptions).into(imageView);
    }

    public static void loadImg(Context ctx, ImageView imageView, Integer resid) {
        if (!isContextAlive(ctx,null)) return;
        Glide.with(ctx).load(resid).apply(glideOptions).into(imageView);
    }

    public static void loadFileImg(Context ctx, ImageView imageView, String url) {
        if (!isContextAlive(ctx,null)) return;
        // Both caches are skipped so a file rewritten at the same path, as compressImage does,
        // shows its new content rather than a cached copy.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//跳过本地缓存

        Glide.with(ctx).load(url).apply(options).into(imageView);
    }

    public static void loadRoundImg(Context ctx, ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = App.LOADIMAGE_URL + url;
        }
        if (!isContextAlive(ctx,null)) return;
        // The rounded-corner transform applies only to this request; a failed load shows
        // R.mipmap.ic_launcher instead of the avatar drawable.
        RequestOptions options = RequestOptions.bitmapTransform(roundTransformation).error(R.mipmap.ic_launcher);
        Glide.with(ctx).load(url).apply(options).into(imageView);
    }

    /**
     * 将list<url> 里面的图片保存到本地
     * */
    public static void saveListPictureToLocal(final Context context, List<String> list) {
        // A null or empty list does nothing; each entry starts its own independent download.
        if (list != null && list.size() > 0) {
            for (String url : list) {
                savePictureToLocal(context, url);
            }
        }
    }
    /*
     * 下载图片保存到本地，文件名取自当前时间
     * @param context
     * @param url
     */
    public static void savePictureToLocal(final Context context, final String url) {
        try {
            // The empty file is created first to reserve a unique name; the download then writes
            // into the same directory under that name.
            File f = createImageFile();
            TalreraHttp.createHttp().download(url,f.getParentFile()
                    .getAbsolutePath(), f.getName(), true, true, new DownloadCallback() {
                @Override
                public void onFinish(String filePath) {
                    // The scan broadcast uses the path the callback reports, so the saved image
                    // shows up in gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(filePath)));
                    context.sendBroadcast(intent);
                }

                @Override
                public void onDownloadError(Exception e) {
                    // A download failure is reported to the user by a toast, while a failure
                    // creating the file is only printed.
                    ToastUtils.showToast(context, "保存图片失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存图片
     *
     * @param context
     * @param bitmap
     */
    public static String savePictureToLocal(final Context context, Bitmap bitmap) throws IOException {
        // Unlike the url overload, an IOException from creating or writing the file goes to the
        // caller.
        File f = createImageFile();

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        try {
            // PNG is lossless, so the quality value 80 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } finally {
            // Closing in finally releases the file even if compress throws; the scan and the
            // returned path follow only a successful write.
            bos.close();
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(f));
        context.sendBroadcast(intent);
        return f.getAbsolutePath();
    }

    /**
     * 点击拍摄照片
     */
    public static File takePhoto(Activity activity, int requestCode) {
        File f = null;
        try {
            f = createImageFile();
            int currentapiVersion = Build.VERSION.SDK_INT;
            Uri uri;
            if (currentapiVersion < 24) {
                uri = Uri.fromFile(f);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
                uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动系统相机
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 指定存储路径
            if (activity != null)
                activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caller keeps this File to read the photo once the camera returns for requestCode.
        return f;

    }


    /**
     * 选择照片
     */
    public static void selectPicture(Activity activity, int requestCode) {
        try {
            // ACTION_PICK on the external images collection is wrapped in a chooser with no title.
            // The result comes back to the activity under requestCode.
            Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            picture.setType("image/*");
            picture = Intent.createChooser(picture, null);
            if (activity != null)
                activity.startActivityForResult(picture, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static File createImageFile() throws IOException {
        File storageDirectory = new File(App.SAVE_PIC_PATH);
        // mkdirs creates any missing parent folders of App.SAVE_PIC_PATH as well.
        if (!storageDirectory.exists())
            storageDirectory.mkdirs();
        String name = createImageFileName();
        File image = new File(storageDirectory, name);// 新建一个文件
        // createNewFile returns false when the name is taken, so the loop tries
        // "4567890123_1.png", then "_2" and so on. Each try replaces the suffix on the base name,
        // so suffixes do not pile up.
        for (int i = 1; !image.createNewFile(); i++) {// 如果已存在则换名
            image = new File(storageDirectory, name.replace(".png", "_" + i + ".png"));
        }
        return image;
    }

    /**
     * The name is the last 10 digits of the current millisecond time, e.g. 1234567890123 becomes
     * "4567890123.png". Two calls in the same millisecond get the same name, and createImageFile
     * then adds a numeric suffix so each call gets a new file.
     */
    private static String createImageFileName() {
        String filePath = String.valueOf(System.currentTimeMillis());
        filePath = filePath.substring(filePath.length() - 10, filePath.length());
        return filePath + ".png";
    }

    public static String getRealUrl(String imagePath) {
        String url = "http://" + imagePath;
        return url;
    }

    /**
     * 根据图片路径压缩图片
     * @param imagePath 待压缩图片路径
     * @return
     */
    public static File compressImage(Context context, String imagePath) {
        // The bounds follow orientation: a landscape image is limited to 1280x768 and a portrait
        // one to 768x1280.
        boolean isLandScape = BitmapUtils.isLandscape(imagePath);
        int width = 1280;
        int height = 768;
        if (!isLandScape) {
            width = 768;
            height = 1280;
        }

        File compressedImage = new File(imagePath);
        // A missing or zero-length file is returned unchanged. Otherwise the decoded bitmap is
        // written back over the same file, so the original is replaced and the returned File is
        // the input path.
        if (compressedImage.exists() && compressedImage.length() > 0) {
            BitmapUtils.saveBitmapToUri(context, BitmapUtils.decodeSampledBitmap(imagePath, width, height), Uri.fromFile(compressedImage));
        }
        return compressedImage;
    }


    /**
     * 是否在主线程
     */
    public static boolean isUiThread() {
        // A thread without a Looper gets null from myLooper, so it is reported as not the main
        // thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel and drops alpha, which halves memory against ARGB_8888
        // but loses transparency.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                // The raw resource stream is closed even when decoding throws; a close failure is
                // only printed.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadInto(Context context,String url, ImageView imageView) {
        if (!isContextAlive(context,null)) return;
        // An empty or null url shows the loading drawable and stops, so no request is made for a
        // blank address.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.loading).into(imageView);
            return;
        }
        // Paths starting with "/" are treated as local files and are not given the server prefix.
        if (!url.startsWith("http") && !url.startsWith("/"))
            url = App.LOADIMAGE_URL + url;

        // AppCompatImageView targets get a cross-fade with the loading drawable as placeholder and
        // error. Other ImageViews use the shared no-animation options.
        if (imageView instanceof AppCompatImageView) {
            Glide.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(loadingOptions)
                    .into(imageView);
        } else {
            Glide.with(context).load(url).apply(glideOptions).into(imageView);
        }
    }

    public static void loadIntoWithPlace(Context context,String url, ImageView imageView) {
        if (!isContextAlive(context,null)) return;
        // Using the view's current drawable as placeholder keeps the old image on screen until the
        // new one arrives.
        RequestOptions requestOptions= new RequestOptions()
                .placeholder(imageView.getDrawable())
                .priority(Priority.HIGH)
                .error(R.mipmap.ic_launcher);
        Glide.with(context).load(APPUtils.getImgUrl(url)).apply(requestOptions).into(imageView);
    }

    public static void loadGifInto(Context context,String url, ImageView imageView, RequestListener<GifDrawable> requestListener) {
        if (!isContextAlive(context,null)) return;
        // No error drawable is set, so a failed GIF load is seen only through requestListener.
        RequestOptions requestOptions= new RequestOptions()
                .placeholder(imageView.getDrawable())
                .priority(Priority.HIGH);
        Glide.with(context).asGif().load(APPUtils.getImgUrl(url)).apply(requestOptions).listener(requestListener).into(imageView);
    }

    public static void loadOnlyCircle(Context context,String url,int size,DownOnlyListener callback){
        // context is cast to Activity, so any other Context type throws ClassCastException here.
        if(APPUtils.isDestroy((Activity) context)){
            return;
        }
        RequestOptions requestOptions=new RequestOptions().dontAnimate().placeholder(R.drawable.m_morentouxiang_small).priority(Priority.HIGH);
        Glide.with(context)
                .asBitmap()
                .load(APPUtils.getImgUrl(url)+"?imageView2/1/w/"+size+"/h/"+size)
                .override(size)
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .apply(requestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is given to the callback instead of a view; a null callback makes the
                // load run with no effect.
                if(callback!=null){
                    callback.success(resource);
                }
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if(callback!=null){
                    callback.failed();
                }
            }
        });
    }

    /**
     * Same flow as loadOnlyCircle without the resize query, override or circle crop, and with the
     * larger placeholder.
     */
    public static void loadOnly(Context context,String url, DownOnlyListener callback){
        if(APPUtils.isDestroy((Activity) context)){
            return;
        }
        RequestOptions requestOptions=new RequestOptions().dontAnimate().placeholder(R.drawable.m_morentouxiang).priority(Priority.HIGH);
        Glide.with(context).asBitmap().load(APPUtils.getImgUrl(url)).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(callback!=null){
                    callback.success(resource);
                }
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if(callback!=null){
                    callback.failed();
                }
            }
        });
    }

    /**
     * 加载本地图片
     * */
    public static void loadOnlyLocal(Context context, String url, DownOnlyListener callback){
        // The url is given to Glide as is, with no prefix and no liveness check.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(callback!=null){
                    callback.success(resource);
                }
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if(callback!=null){
                    callback.failed();
                }
            }
        });
    }

    /**
     * Here Glide is tied to the fragment's lifecycle, so the request is cancelled along with the
     * fragment.
     */
    public static void loadOnly(Fragment fragment, String url, DownOnlyListener callback){
        Glide.with(fragment).asBitmap().load(APPUtils.getImgUrl(url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(callback!=null){
                    callback.success(resource);
                }
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if(callback!=null){
                    callback.failed();
                }
            }
        });
    }


    /**
     * 判断上下文是否存活
     * @param context
     * @return true存活，false 非存活
     */
    private static boolean isContextAlive(Context context,Fragment fragment) {
        // A null or non-Activity context, such as the Application, is always treated as alive.
        // Below API 17 an Activity is also treated as alive, since isDestroyed is not available
        // there.
        boolean isAlive = true;
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity)context;
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN_MR1) {// Android4.2：API17
                if (activity.isDestroyed()) {// Activity.isDestroyed()：API17
                    isAlive = false;
                }
            }
        }
        // The fragment check runs after the context check, so either a dead Activity or an
        // unusable fragment returns false.
        if(fragment != null && (fragment.getActivity() == null || fragment.isDetached()))
            return false;
        return isAlive;
    }

    public static Bitmap loadOnlySync(Context context, String url) {
        if (!isContextAlive(context,null)) return null;
        Bitmap bitmap = null;
        try {
          // submit().get() blocks the calling thread until the load ends; isUiThread can be used
          // to keep this off the main thread. Any failure, including an interrupt, is printed and
          // gives null.
          bitmap = Glide.with(context)
                  .asBitmap()
                  .load(APPUtils.getImgUrl(url))
                  .submit().get();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap loadCircleOnlySync(Context context,String url,int size) {
        if (!isContextAlive(context,null)) return null;
        Bitmap bitmap = null;
        try {
            // Same resize query as loadOnlyCircle, but without override. The circle crop then runs
            // on whatever size the server returns.
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(APPUtils.getImgUrl(url)+"?imageView2/1/w/"+size+"/h/"+size)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .submit().get();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 截取view的屏幕
     * **/
    public static Bitmap saveView(Activity activity, View v) throws Exception {
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        // The view is laid out at screen size, then measured at exactly screen width and at most
        // screen height, then laid out again at the measured size. drawViewToBitmap reads the size
        // from that last layout, so this order decides the bitmap's dimensions.
        v.layout(0, 0, w, h);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(w,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(h,
                View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(true);
        // 高质量绘制缓存
        v.setDrawingCacheQuality(1024 * 1024);
        // 设置生成默认背景色
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = drawViewToBitmap(v);
        return bitmap;
    }

    /**
     * 截取某块view
     * @param view
     * @return
     */
    private static Bitmap drawViewToBitmap(View view) {

        // view的宽、高
        int width = view.getWidth();
        // A width or height of 0, as for a view that was never laid out, makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        int height = view.getHeight();
        // 生成相同大小的图片
        Bitmap temBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 创建画布
        Canvas canvas = new Canvas(temBitmap);
        // 设置默认背景色
        canvas.drawColor(Color.WHITE);
        // 设置坐标起始位置
        view.layout(0, 0, width, height);
        // 制图
        view.draw(canvas);
        // The white fill shows through wherever the view draws nothing, so transparent areas come
        // out white.
        return temBitmap;
    }


    /**
     * Receives the result of the loadOnly and loadOnlyCircle calls: success gets the decoded
     * bitmap, and failed is called when Glide reports a load failure.
     */
    public interface DownOnlyListener{
        void success(Bitmap resource);
        void failed();
    }
}
