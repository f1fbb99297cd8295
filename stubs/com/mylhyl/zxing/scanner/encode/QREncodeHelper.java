package com.mylhyl.zxing.scanner.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for zxingscanner's QR encoding helper (com.mylhyl.zxing.scanner.encode, not served
 * here): ZXing core (served) encodes the content; this draws the code black on white at the given
 * size and puts the logo in its middle. createLogo frames a logo in white so it stands out.
 */
public final class QREncodeHelper {

    private QREncodeHelper() {
    }

    /** The logo on a white rounded square a little larger than it; null stays null. */
    public static Bitmap createLogo(Bitmap logo) {
        if (logo == null) {
            return null;
        }
        int border = Math.max(2, Math.min(logo.getWidth(), logo.getHeight()) / 10);
        Bitmap framed = Bitmap.createBitmap(logo.getWidth() + border * 2, logo.getHeight() + border * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(0, 0, framed.getWidth(), framed.getHeight()), border, border, white);
        canvas.drawBitmap(logo, border, border, null);
        return framed;
    }

    /**
     * Encodes content as a width x height QR code with high error correction (so the logo, a fifth
     * of the width, covers no needed data) and draws the logo, if any, in its middle.
     */
    public static Bitmap encodeWithLogo(Bitmap logo, String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap code = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            float side = w / 5f;
            float scale = side / Math.max(logo.getWidth(), logo.getHeight());
            float lw = logo.getWidth() * scale, lh = logo.getHeight() * scale;
            new Canvas(code).drawBitmap(logo, null, new RectF((w - lw) / 2, (h - lh) / 2, (w + lw) / 2, (h + lh) / 2), null);
        }
        return code;
    }
}
