/*
 * Encodes text as a QR code with ZXing, using UTF-8, error correction level L and no blank margin.
 * It then copies the module matrix pixel by pixel into an opaque black-and-white ARGB_8888 bitmap.
 * One overload returns that bitmap. The other can overlay a centered logo through addLogo and
 * writes the result to a file as JPEG at quality 100. Null or empty text gives null or false
 * respectively.
 */
package com.prisanex.hola.comm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zallevik.meldanex.tigerobobaselib.utils.KLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * Returns null for empty text or a failed encode; otherwise it returns a width-by-height
     * bitmap.
     */
    public static Bitmap createQRImage(String url, final int width,
                                       final int height) {
        // 判断URL合法性
        if (url == null || "".equals(url) || url.length() < 1) {
            return null;
        }
        // Level L recovers the least damage of the QR levels, so any overlay must stay small.
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        //设置空白边距的宽度
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            KLog.d(e.getMessage());
        }
        // An encode failure is logged and leaves bitMatrix null, so the caller gets null rather
        // than an exception.
        if (bitMatrix == null) {
            return null;
        }
        // The pixels are row-major: (x, y) sits at y*width+x. For example, with width 200, (3, 2)
        // maps to index 403.
        int[] pixels = new int[width * height];
        // 下面这里按照二维码的算法，逐个生成二维码的图片，
        // 两个for循环是图片横列扫描的结果
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = Color.BLACK;
                } else {
                    pixels[y * width + x] = Color.WHITE;
                }
            }
        }
        // 生成二维码图片的格式，使用ARGB_8888
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // A stride equal to width makes each array row one bitmap row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;

    }
    /**
     * 创建带logo的二维码图片并保存
     *
     * @param url                 二维码链接内容
     * @param QR_WIDTH      图像宽度
     * @param QR_HEIGHT        图像高度
     * @param logo                logo    null表示不添加logo
     * @param filePath    保存路径
     * @return boolean true表示生成成功，false失败
     */
    public static boolean createQRImage(String url, final int QR_WIDTH, final int QR_HEIGHT,
                                        Bitmap logo, String filePath) {
        // WriterException from encoding and IOException from the file are caught below and give
        // false; other runtime exceptions propagate.
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return false;
            }

            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            //设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            // Unlike the first overload, an encode failure skips straight to the catch.
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = Color.BLACK;
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            // A null logo leaves the plain code unchanged.
            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }
            // addLogo returns null for a zero-sized code bitmap or a drawing failure; this turns
            // either case into false.
            if (bitmap == null) {
                return false;
            }
            // 将bitmap以JPEG格式写入文件
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                // Try-with-resources closes the stream in every case. The JPEG loses no
                // transparency because every pixel is opaque, and the result is compress's own
                // success flag.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        // Null or zero-sized QR input gives null. A null or zero-sized logo returns the QR bitmap
        // itself. Otherwise a new bitmap is drawn and the inputs are left unchanged.
        if(qrBitmap == null){
            return null;
        }
        if(logoBitmap == null){
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        if(qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if(logoBitmapWidth == 0 || logoBitmapHeight == 0){
            return qrBitmap;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = qrBitmapWidth*1.0f/5/logoBitmapWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth,qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try{
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling about the center keeps the logo centered. With 500/200/0.5, the unscaled
            // offset 150 maps to 250+0.5*(150-250) = 200, so the logo spans 200..300.
            canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth/2, qrBitmapHeight/2 );
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth-logoBitmapWidth)/2, (qrBitmapHeight-logoBitmapHeight)/2,  null);
            canvas.save( );
            canvas.restore();
        }catch (Exception e){
            // Any drawing exception gives null, which the file-writing overload reports as false.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
