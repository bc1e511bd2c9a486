/*
 * Decodes, downsamples, recompresses and writes images as JPEG files. A lazily created singleton,
 * double-checked on a volatile field, holds no state, so the methods don't depend on call order.
 * The combined methods chain the basic ones: compressImageFile decodes at full size and then
 * lowers JPEG quality until a size limit is met; saveCompressedBitmap recompresses in memory and
 * then saves; saveSampledImage decodes with a sample size and then saves. Decoding uses RGB_565,
 * which takes half the memory per pixel of ARGB_8888 and drops transparency.
 */
package com.cytedex.workit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper {
    private volatile static BitmapHelper instance;

    public static BitmapHelper getInstance() {
        if(instance == null) {
            synchronized(BitmapHelper.class) {
                if(instance == null) {
                    instance = new BitmapHelper();
                }
            }
        }
        return instance;
    }


    private BitmapHelper(){}

    /**
     * 加载图片
     * @param path  图片路径
     * @return
     */
    public Bitmap loadBitmap(String path) {
        // Decodes at full resolution with sample size 1; BitmapFactory returns null when the file
        // is missing or can't be decoded.
        BitmapFactory.Options options=new BitmapFactory.Options();


        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        //自动释放内存
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;   //设置图片格式
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 保存图片
     * @param bitmap  图片
     * @param path    图片路径
     * @throws FileNotFoundException
     */
    public void saveBitmap(Bitmap bitmap, String path) throws FileNotFoundException {
        // Opening the stream creates or truncates the target file before any pixels are written; a
        // path that can't be opened throws FileNotFoundException to the caller.
        FileOutputStream fOut = new FileOutputStream(path);
        try {
            // JPEG at quality 100 has no alpha channel. The finally block closes the stream even
            // if compress throws, and a failed close is only logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        } finally {
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 加载图片，采样率按另一边长度的一半计算
     * @param path        文件路径
     * @param targetWidth  目标宽高（未使用）
     * @param targetHeight
     * @return
     */
    public Bitmap loadSampledBitmap(String path, float targetWidth, float targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight and allocates no pixels, so the real
        // size is known before choosing a sample size.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // hh and ww are half of the height and width, with integer division done before widening,
        // so a height of 1001 gives hh = 500.
        float hh = h / 2;
        float ww = w / 2;
        int sampleSize = 1;

        // Trace for a 4000x3000 image: hh = 1500, so sampleSize = (int)(4000 / 1500) = 2. A
        // 3000x4000 image gives ww = 1500 and the same value 2. A square image matches neither
        // branch and keeps 1.
        if (w > h && w > hh) {//to narrow
            sampleSize = (int) (w / hh);
        } else if (w < h && h > ww) {//to short
            sampleSize = (int) (options.outHeight / ww);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        // BitmapFactory rounds the sample size down to a power of two, so a computed 3 decodes the
        // same way as 2.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 质量压缩
     * @param bitmap
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public Bitmap compressBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // The check uses whole kilobytes, so re-encoding starts only at 1025 KB or more. Quality
        // 50 is applied once, and the result is not checked against the limit again.
        if (baos.toByteArray().length / 1024>1024) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50%，把压缩后的数据存放到baos中
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        //只解码边缘的一些坐标值
        o.inPreferredConfig = Bitmap.Config.RGB_565;
        // Decodes only the bounds of the compressed bytes, so the sample size is based on the
        // image as re-encoded.
        BitmapFactory.decodeStream(isBm, null, o);

        o.inJustDecodeBounds = false;

        int w = o.outWidth;
        int h = o.outHeight;
        int sampleSize = 1;

        // The longer side is divided by its target. For example, a 2000x1500 image with
        // targetWidth 800 gives (int)(2000 / 800) = 2. An image already within its target, or a
        // square one, keeps 1.
        if (w > h && w > targetWidth) {//to narrow
            sampleSize = (int) (w / targetWidth);
        } else if (w < h && h > targetHeight) {//to short
            sampleSize = (int) (o.outHeight / targetHeight);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        o.inSampleSize = sampleSize;
        // A fresh stream is needed because the bounds pass already consumed the previous one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // Returns a new bitmap decoded from the JPEG bytes, or null if decoding fails; the bitmap
        // passed in is left as it was.
        bitmap = BitmapFactory.decodeStream(isBm, null, o);

        return bitmap;
    }

    /**
     * 压缩并保存图片
     * @param bitmap
     * @param path
     * @param maxSize  单位kb
     * @return
     * @throws IOException
     */
    public File compressBitmapToFile(Bitmap bitmap, String path, int maxSize) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;

        // Each pass re-encodes the original bitmap 10 quality points lower. For maxSize 200, a 350
        // KB encode at 100 retries at 90, 80 and so on until the output is 200 KB or less. The
        // loop stops once quality reaches 0, even if the output is still too large.
        while (baos.toByteArray().length / 1024 > maxSize && options > 0){
            //重置baos即清空baos
            baos.reset();
            //每次都减少10
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //这里压缩options%，把压缩后的数据存放到baos中
        }
        // Writes only the final encoding and replaces any existing file at the path.
        FileOutputStream fos = new FileOutputStream(path);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
        return new File(path);
    }


    /**
     * 压缩并保存图片
     * @param fromPath   图片地址
     * @param toPath   保存地址
     * @param maxSize  单位k
     * @param deleteOldFile  是否删除之前的文件
     */
    public void compressImageFile(String fromPath, String toPath, int maxSize, boolean deleteOldFile) throws IOException {

        // Decodes at full resolution, so large images cost their full pixel memory before any
        // compression.
        Bitmap bitmap = loadBitmap(fromPath);
        compressBitmapToFile(bitmap,toPath,maxSize);
        // The source file is deleted only after the new file was written; an exception above skips
        // the deletion and leaves the original in place.
        if(deleteOldFile){
            File delFile = new File(fromPath);
            if(delFile.exists()){
                delFile.delete();
            }
        }

    }

    /**
     * 压缩后保存图片
     * @param bitmap   图片
     * @param path    图片路径
     * @throws FileNotFoundException
     */
    public void saveCompressedBitmap(Bitmap bitmap, String path, float targetWidth, float targetHeight) throws FileNotFoundException {
        // The result is saved through saveBitmap at quality 100, so the image goes through JPEG
        // encoding once more.
        Bitmap bm = compressBitmap(bitmap,targetWidth,targetHeight);
        saveBitmap(bm, path);
    }

    /**
     * 加载图片并缩放保存到新的地址
     * @param fromPath   图片地址
     * @param toPath   保存地址
     * @param deleteOldFile  是否删除之前的文件
     * @throws FileNotFoundException
     */
    public void saveSampledImage(String fromPath, String toPath, float targetWidth, float targetHeight, boolean deleteOldFile) throws FileNotFoundException {
        Bitmap bitmap = loadSampledBitmap(fromPath,targetWidth,targetHeight);
        saveBitmap(bitmap, toPath);
        // As in compressImageFile, the original is removed only after saveBitmap returned without
        // throwing.
        if(deleteOldFile){
            File delFile = new File(fromPath);
            if(delFile.exists()){
                delFile.delete();
            }
        }

    }





}
