/*
 * Blurs a bitmap, either in place or on a mutable ARGB_8888 copy, with a separable box filter.
 * Each round runs a row pass into a scratch array and then a column pass back, and the round is
 * repeated three times. boxBlur keeps a running sum per channel along each line, and index maps a
 * (line, position) pair onto the row-major pixel array for either direction.
 */
package com.shopping.shenzhen.utils;

import android.graphics.Bitmap;

/**
 * 图片模糊（直播间封面背景用）。横竖两遍盒式模糊，重复三遍，效果接近高斯模糊。
 */
public class BlurUtils {

    /**
     * @param radius           模糊半径(像素)，小于1时原样返回
     * @param canReuseInBitmap true时直接改写传入的bitmap（须可修改），否则在副本上处理
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // An immutable input is copied even when reuse is allowed, because setPixels needs a
        // mutable bitmap.
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Each round swaps buffers, pix to tmp by rows and then tmp to pix by columns, so the
        // result is back in pix after the loop.
        for (int i = 0; i < 3; i++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 一维盒式模糊：horizontal为true时按行处理，否则按列处理；边缘像素向外延伸
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        // Window width; radius 2 gives div 5, which averages the pixel with two neighbours on each
        // side.
        int div = r * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            // Seeds the window for position 0. Positions below 0 clamp to the first pixel, so with
            // r=2 the first pixel is counted three times.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, Math.min(Math.max(i, 0), len - 1), w, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum is divided by div with integer truncation, and alpha is read
                // with >>> so it stays unsigned.
                out[index(line, i, w, horizontal)] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                // Slides the window one step by dropping the pixel at i-r and adding the one at
                // i+r+1, both clamped to the line, so each output costs the same at any radius.
                int pOut = in[index(line, Math.max(i - r, 0), w, horizontal)];
                int pIn = in[index(line, Math.min(i + r + 1, len - 1), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int index(int line, int pos, int w, boolean horizontal) {
        return horizontal ? line * w + pos : pos * w + line;
    }
}
