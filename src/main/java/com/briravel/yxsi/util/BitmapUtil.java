/*
 * Shrinks an image file to roughly 480 pixels on its longer side, crops a centred square from it,
 * writes that square as a JPEG to another path and returns the square bitmap.
 */
package com.briravel.yxsi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 图片压缩
     *
     * @param srcPath
     * @param tofile
     * @return
     */
    public static Bitmap compress(String srcPath, String tofile) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // This first pass reads only the dimensions into outWidth and outHeight, without
        // allocating pixels.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int size = 0;
        // Sample size is the longer side divided by 480: for 4000x3000, w > h gives 4000/480 = 8,
        // so the second decode is about 500x375. Values of 0 or 1 leave the image at full size.
        if (w > h) {
            size = w / 480;
        } else {
            size = h / 480;
        }
        newOpts.inJustDecodeBounds = false;//设为 false
        newOpts.inSampleSize = size;//设置缩放比例
        //重新读入图片，注意此时已经把 options.inJustDecodeBounds 设回 false 了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        int dst = 0;
        int src_x=0;
        int src_y=0;

        // Centre crop to a square of the shorter side: for 500x375, dst = 375 and src_x = (500 -
        // 375) / 2 = 62, with src_y left at 0.
        if (bitmap.getWidth() >= bitmap.getHeight()){
            dst = bitmap.getHeight();
            src_x=(bitmap.getWidth() - dst)/2;

        }else{
            dst =bitmap.getWidth();
            src_y=(bitmap.getHeight() - dst)/2;
        }


        bitmap= Bitmap.createBitmap(bitmap,src_x,src_y,dst,dst);

        try {
            FileOutputStream fos = new FileOutputStream(tofile);
            // Quality 100 is the highest JPEG setting; an IOException is only printed, and the
            // cropped bitmap is returned either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
