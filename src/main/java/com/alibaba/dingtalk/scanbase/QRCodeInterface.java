package com.alibaba.dingtalk.scanbase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** The scan module: finds a QR code in a picture (ZXing) and opens what it says. */
public class QRCodeInterface {
    private static final QRCodeInterface INSTANCE = new QRCodeInterface();

    public static QRCodeInterface getInstance() {
        return INSTANCE;
    }

    /** The text of the code in the picture, or null when it holds none. */
    public Object decode(Bitmap bitmap, boolean tryHarder) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the recognised code's text: a link in a viewer of links. */
    public void recognizeImage(Activity activity, Object content, boolean fromImage, Object extra) {
        if (content == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(content)));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            unnamed.ActivityUtils.showToast(String.valueOf(content));
        }
    }
}
