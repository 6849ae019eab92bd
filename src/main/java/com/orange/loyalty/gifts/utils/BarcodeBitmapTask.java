/*
 * Encodes a string into a barcode on a background thread with ZXing's MultiFormatWriter. It then
 * turns the resulting bit matrix into a black-and-white ARGB bitmap. BarcodeParams carries the
 * content, format and requested size, and only the first params element is read. onPostExecute
 * runs on the main thread and hands the listener either the bitmap or a failure call when encoding
 * returned null.
 */
package com.orange.loyalty.gifts.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.orange.utils.CrashlyticsUtils;

public class BarcodeBitmapTask extends AsyncTask<BarcodeBitmapTask.BarcodeParams, Void, Bitmap> {

    /**
     * Params needed to generate a Barcode Bitmap
     */
    public static class BarcodeParams {
        public String content;
        public BarcodeFormat format;
        /**
         * Requested size passed to the writer; the bitmap takes its size from the returned matrix.
         */
        public int width, height;

        public BarcodeParams(String content, BarcodeFormat format, int width, int height) {
            this.content = content;
            this.format = format;
            this.width = width;
            this.height = height;
        }

        public BarcodeFormat getFormat() {
            return format;
        }

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }


    /**
     * Listener interface to notify task completion
     */
    public interface BarcodeBitmapListener {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailedToLoad();
    }

    /**
     * May be null, in which case results and failures are dropped silently.
     */
    public BarcodeBitmapListener listener;


    public BarcodeBitmapTask(BarcodeBitmapListener listener) {
        super();
        this.listener = listener;
    }


    public final void notifyFailure() {
        if (listener != null) {
            listener.onBitmapFailedToLoad();
        }
    }

    /**
     * Generates the BarcodeInfo from the parameters and returns the result as a Bitmap
     *
     * @param params params of the barcode
     * @return a Bitmap with the encoded barcode, null if the parameters aren't correct.
     */
    @Override
    public Bitmap doInBackground(BarcodeParams... params) {
        BitMatrix result;
        try {

            // Any params after the first are ignored.
            BarcodeParams barcodeParams = params[0];


            result = new MultiFormatWriter()
                    .encode(barcodeParams.getContent(),
                            barcodeParams.getFormat(),
                            barcodeParams.getWidth(),
                            barcodeParams.getHeight(),
                            null); //No hints yet

        } catch (IllegalArgumentException exception) {
            // On failure null is returned and onPostExecute notifies the listener with
            // onBitmapFailedToLoad on the main thread.
            CrashlyticsUtils.logException(exception);
            // Returning null is the only failure signal; onPostExecute turns it into
            // onBitmapFailedToLoad.
            return null;
        } catch (WriterException writerException) {
            CrashlyticsUtils.logException(writerException);
            return null;
        }

        int w = result.getWidth();
        int h = result.getHeight();
        // Pixels are stored row by row. For w = 200, the pixel at x = 5, y = 2 lands at index
        // 2·200 + 5 = 405.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                // A set matrix bit becomes a black pixel and a clear bit a white one.
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap barcodeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride equals w because the array holds exactly one row after another with no
        // padding.
        barcodeBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return barcodeBitmap;
    }


    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // With no listener, neither success nor failure is reported.
        if (listener != null) {
            if (bitmap == null) {
                notifyFailure();
            } else {
                listener.onBitmapReady(bitmap);
            }
        }
    }
}
