/*
 * Renders QR codes as bitmaps: generateBitmap encodes UTF-8 text with ZXing, trims the blank
 * margin with deleteWhite and paints black and white pixels, and addLogo overlays a shrunken logo
 * at the centre.
 */
package com.core.sxtx.zsw.common.rx;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class RxQRCodeUtils {

    public static Bitmap generateBitmap(String content, int widthPix, int heightPix) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hint = new HashMap<>();
        hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // After trimming, the bitmap can be smaller than the requested size; null is returned
            // if encoding fails.
            BitMatrix matrix = deleteWhite(writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hint));
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: with width 100, x 3 and y 2 land at 2*100+3 = 203.
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        // The rectangle holds the left, top, width and height of the dark area; the copy spans
        // width+1 by height+1 modules from that corner.
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix rest = new BitMatrix(resWidth, resHeight);
        rest.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    rest.set(i, j);
                }
            }
        }
        return rest;
    }


    /**
     * 在二维码中间添加Logo图案
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        float sx =1f;
        // Doubles sx until the logo fits a quarter of the code each way. For a 250 px logo on a
        // 400 px code, 250 and then 125 exceed 100, so sx ends at 4.
        while (logoWidth/sx>srcWidth/4||logoHeight/sx>srcHeight/4){
            sx *=2f;
        }
        float s = 1f/sx;
        // Scaling about the centre keeps a logo drawn at its centred position centred; restore
        // then drops the scale.
        canvas.scale(s, s, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        canvas.restore();
        return newBitmap;
    }
}
