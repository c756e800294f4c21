/*
 * Renders a string as a QR code bitmap with ZXing. The text is encoded as UTF-8 with low error
 * correction and no quiet zone, into a matrix of exactly the requested size, and each module
 * becomes an opaque black or white pixel. One overload returns the bitmap. The other can draw a
 * logo, scaled to a fifth of the width, in the centre and writes the result as a JPEG file. Empty
 * input or an encoding failure gives null or false instead of an exception.
 */
package com.video.pets.comm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    /**
     * 生成二维码
     *
     * @param url    url地址
     * @param width  二维码的宽
     * @param height 二维码的高
     * @return 生成的二维码图片，为空则生成失败
     */

    public static Bitmap createQRImage(String url, final int width, final int height) {
        //判断URL合法性
        if (url == null || "".equals(url) || url.length() < 1) {
            return null;
        }
        // Margin 0 lets the code fill the whole bitmap, and level L spends the least space on
        // error correction.
        Map<EncodeHintType, Object> hst = new HashMap<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        hst.put(EncodeHintType.MARGIN, 0);
        BitMatrix bitMatrix = null;

        try {
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is scaled to width by height; a WriterException is logged and leaves
            // bitMatrix null, which returns null below.
            bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    width, height, hst);
        } catch (WriterException e) {
            e.printStackTrace();
            KLog.d(e.getMessage());
        }
        if (bitMatrix == null) {
            return null;
        }
        // Pixels are stored row by row, so with width 200 the module at x 3, y 2 lands at index 2
        // * 200 + 3 = 403, the layout setPixels expects with stride width.
        int[] pixels = new int[width * height];
        // 下面这里按照二维码的算法，逐个生成二维码的图片，
        // 两个for循环是图片横列扫描的结果
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }

        // 生成二维码图片的格式，使用ARGB_8888
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 生成二维码
     *
     * @param url        url地址
     * @param width      二维码的宽
     * @param height     二维码的高
     * @param icon       中间带上的logo
     * @param outPutPath 生成路径
     * @return 是否生成并保存成功
     */

    public static boolean createQRImage(String url, final int width, final int height, Bitmap icon, String outPutPath) {
        // Any encoding or file error is caught below and returns false; the text check and matrix
        // building match the overload above.
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return false;
            }
            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hst.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix;

            QRCodeWriter writer = new QRCodeWriter();
            bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    width, height, hst);
            int[] pixels = new int[width * height];

            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            //设置logo图标
            if (icon != null) {
                // addLogo returns null when drawing fails, which becomes false below.
                bitmap = addLogo(bitmap, icon);
            }

            //必须使用compress方法将bitmap保存到文件中再进行读取。直接返回的bitmap是没有任何压缩的，内存消耗巨大！
            if (bitmap == null) {
                return false;
            }
            // The file is written as JPEG at quality 100, try-with-resources closes the stream on
            // every path, and the result is whatever compress returns.
            try (FileOutputStream out = new FileOutputStream(outPutPath)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param src  背景图
     * @param icon logo
     * @return 带logo的图片，失败时为空
     */
    private static Bitmap addLogo(Bitmap src, Bitmap icon) {
        // A null or zero-sized background gives null; a null or zero-sized icon leaves the
        // background unchanged.
        if (src == null) {
            return null;
        }

        if (icon == null) {
            return src;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int iconWidth = icon.getWidth();
        int iconHeight = icon.getHeight();


        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (iconWidth == 0 || iconHeight == 0) {
            return src;
        }

        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / iconWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling around the centre and then drawing the icon at its centred offset keeps it
            // centred: with the numbers above it is placed at 225, which maps to 250 + (225 - 250)
            // * 2 = 200, so it spans 200 to 300.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(icon, (srcWidth - iconWidth) / 2, (srcHeight - iconHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing error yields null rather than a partly drawn bitmap.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
