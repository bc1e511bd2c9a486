/*
 * Blurs a bitmap with a stack blur of the given radius and returns it, blurred in place or on a
 * mutable copy. Each pixel becomes a weighted average of its window, with weights that fall
 * linearly from radius+1 at the centre to 1 at each edge. Running sums updated once per step keep
 * the cost per pixel independent of the radius.
 */
package com.cytedex.workit.view;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class FastBlur {
    // Stack blur: a horizontal pass into r/g/b, then a vertical pass back into the pixels
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // With canReuseInBitmap the passed bitmap is written in place and must be mutable, because
        // setPixels below writes to it; otherwise a mutable copy is blurred.
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        // A radius below 1 returns null, not the bitmap.
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wh = w * h;
        int[] pix = new int[wh];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int div = radius + radius + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // divsum becomes (radius+1) squared, the total of the weights. Radius 2 gives div 5,
        // weights 1,2,3,2,1 and divsum 9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // dv turns a weighted sum into its average by lookup. The largest sum, 255*divsum, stays
        // below the table size of divsum*256.
        int[] dv = new int[(divsum * 256)];
        for (int i = 0; i < divsum * 256; i++) {
            dv[i] = i / divsum;
        }
        // The stack is a ring of div entries that holds the red, green and blue of each pixel in
        // the current window.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[]{div, 3});
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            for (int a = -radius; a <= radius; a++) {
                // Window positions left of the row start clamp to the first pixel, and positions
                // past wm clamp to the last.
                int p = pix[yi + Math.min(wm, Math.max(a, 0))];
                int[] sir = stack[a + radius];
                // The masks and shifts take the red, green and blue channels; alpha is left out
                // here.
                sir[0] = (p & 16711680) >> 16;
                sir[1] = (p & 65280) >> 8;
                sir[2] = p & 255;
                int rbs = r1 - Math.abs(a);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // insum holds the centre and left half of the window, outsum the right half.
                if (a > 0) {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                } else {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // Each step lowers the centre and left half by one weight and swaps the oldest
                // stack entry for the entering pixel. It then adds the right half back one weight
                // higher and moves the new centre from out to in.
                rsum -= rinsum;
                gsum -= ginsum;
                bsum -= binsum;
                int[] sir = stack[(stackpointer - radius + div) % div];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                if (y == 0) {
                    // The entering column is the same for every row, so it is cached on the first
                    // row only.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vmin[x]];
                sir[0] = (p & 16711680) >> 16;
                sir[1] = (p & 65280) >> 8;
                sir[2] = p & 255;
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rsum += routsum;
                gsum += goutsum;
                bsum += boutsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                yi++;
            }
            yw += w;
        }
        for (int x = 0; x < w; x++) {
            int yp = (-radius) * w;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            for (int a = -radius; a <= radius; a++) {
                // Rows above the top clamp to row 0, and yp stops advancing once a reaches hm, so
                // rows past the bottom reuse the last row.
                int index = Math.max(0, yp) + x;
                int[] sir = stack[a + radius];
                sir[0] = r[index];
                sir[1] = g[index];
                sir[2] = b[index];
                int rbs = r1 - Math.abs(a);
                rsum += r[index] * rbs;
                gsum += g[index] * rbs;
                bsum += b[index] * rbs;
                if (a > 0) {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                } else {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                }
                if (a < hm) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // Alpha comes from the original pixel; only the colour channels are blurred.
                pix[yi] = (((dv[rsum] << 16) | (0xff000000 & pix[yi])) | (dv[gsum] << 8)) | dv[bsum];
                rsum -= rinsum;
                gsum -= ginsum;
                bsum -= binsum;
                int[] sir = stack[(stackpointer - radius + div) % div];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                if (x == 0) {
                    // The entering row is cached on the first column as a row offset, row times w,
                    // clamped to the last row.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p = vmin[y] + x;
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rsum += routsum;
                gsum += goutsum;
                bsum += boutsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                yi += w;
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
