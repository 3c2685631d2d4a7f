/*
 * Reads image bounds, decodes files downsampled, writes JPEGs to a content Uri, and rescales
 * bitmaps to fixed or bounded sizes. The size checks encode a bitmap to PNG in memory and compare
 * the byte count with a kilobyte limit. scaleToFitSize and getThumbnailBytes use that measure to
 * decide whether to shrink further. Every method is static and keeps no state, and several end by
 * requesting garbage collection.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import com.talrera.common.share.core.WechatShare;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

public class BitmapUtils {

    public static boolean isLandscape(String path) {
        File file = new File(path);
        boolean existsFile = file.exists() && file.length() > 0;
        if (!existsFile) {
            System.gc();
            return false;
        }

        int width = 0, height = 0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so this
            // stays cheap for large files.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
            height = options.outHeight;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            System.gc();
        }
        // Square images give false, as do missing or zero-length files.
        return width > height;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;

        File file = new File(filePath);
        long length = file.length();
        boolean existsFile = file.exists() && length > 0;
        try {
            if (existsFile) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);

                // 计算inSampleSize
                if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
                    // Takes the larger integer ratio so both sides fit: a 4000x3000 file with a
                    // 1000x1000 request gives max(4, 3) = 4, while a 1500x800 file gives max(1, 0)
                    // = 1.
                    options.inSampleSize = Math.max(options.outWidth / reqWidth, options.outHeight / reqHeight);
                } else {
                    options.inSampleSize = 1;
                }
                options.inJustDecodeBounds = false;

                // 用上面获得的压缩率生成bitmap
                bitmap = BitmapFactory.decodeFile(filePath, options);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        System.gc();
        // Null when the file is missing or empty, or when the decode ran out of memory.
        return bitmap;
    }

    public static void saveBitmapToUri(Context context, Bitmap theBitmap, Uri uri) {
        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            // Failures to open or write the stream are only logged, so the caller gets no signal.
            theBitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
        } catch (Exception e) {
            Log.e("Error", "exception while writing image" + e);
        } finally {
            System.gc();
        }

    }

    public static Bitmap scaleToSquare99(Bitmap theBitmap) {

        final int width = theBitmap.getWidth();
        final int height = theBitmap.getHeight();

        final int targetSize = 99;

        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio is lost: 198x99 scales by 0.5 and
        // 1.0 to reach 99x99.
        matrix.postScale((float) targetSize / width, (float) targetSize / height);

        theBitmap = Bitmap.createBitmap(theBitmap, 0, 0, width, height, matrix, true);

        return theBitmap;
    }

    public static Bitmap scaleToFitSize(Bitmap theBitmap, int targetHeight) {
        final int width = theBitmap.getWidth();
        final int height = theBitmap.getHeight();

        final int targetWidth = 300;

        Matrix matrix = new Matrix();
        matrix.postScale((float) targetWidth / width, (float) targetHeight / height);

        Bitmap aim = Bitmap.createBitmap(theBitmap, 0, 0, width, height, matrix, true);

        // 仍然过大时按 0.8 倍高度继续缩放
        if (BitmapUtils.exceedsSize(aim, 128)) {
            // Recurses on the already scaled bitmap with the width held at 300: a target of 500
            // retries at 400, then 320, until the PNG encoding is under 128 KB.
            aim = BitmapUtils.scaleToFitSize(aim, (int) (targetHeight * 0.8f));
        }
        return aim;
    }

    public static Bitmap scaleToThumbnail(Bitmap theBitmap) {
        final int width = theBitmap.getWidth();
        final int height = theBitmap.getHeight();

        final int targetWidth = Math.min(width, 120);
        // Height follows the width ratio with integer division, so 480x360 becomes 120x90; widths
        // of 120 or less keep the original size.
        final int targetHeight = (height * targetWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale((float) targetWidth / width, (float) targetHeight / height);

        theBitmap = Bitmap.createBitmap(theBitmap, 0, 0, width, height, matrix, true);

        return theBitmap;
    }

    public static byte[] getThumbnailBytes(Bitmap theBitmap, int theKB) {

        byte[] thumbnailBytes = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        theBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int length = baos.toByteArray().length;

        // Returns null, not the original bytes, when the PNG encoding is within the limit; only
        // larger images are shrunk and converted.
        if (length > theKB * 1024) {
            Bitmap bitmapCache = scaleToThumbnail(theBitmap);

            thumbnailBytes = WechatShare.bmpToByteArray(bitmapCache, true);

        }
        return thumbnailBytes;

    }

    public static boolean exceedsSize(Bitmap theBitmap, int theKB) {
        boolean exceeds = false;
        int length = 0;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        theBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        length = baos.toByteArray().length;


        // The boundary counts as exceeding: with theKB 128, a PNG of exactly 131072 bytes returns
        // true.
        if (length >= theKB * 1024) {
            exceeds = true;

        }
        return exceeds;
    }
}
