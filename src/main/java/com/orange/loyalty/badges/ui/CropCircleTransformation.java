/*
 * Glide transformation that crops a bitmap to its largest centered square and draws that square as
 * an anti-aliased circle. The output side equals the shorter source side, and outWidth and
 * outHeight are ignored. The result bitmap comes from Glide's BitmapPool when one of the right
 * size is available; otherwise a new one is allocated.
 */
package com.orange.loyalty.badges.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropCircleTransformation implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;

    public CropCircleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // Example: a 200x120 source gives size 120, x 40 and y 0. The shader is then shifted 40 px
        // left, so the middle 120x120 region is drawn.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap resultBitmap = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (resultBitmap == null) {
            resultBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        // CLAMP tiling is irrelevant inside the square, because the translated shader only samples
        // within the source bounds.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Radius and center are both half the size, so the circle touches all four edges of the
        // square result. Pixels outside the circle are not drawn.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return BitmapResource.obtain(resultBitmap, bitmapPool);
    }

    @Override
    public String getId() {
        // Constant id for Glide's cache keys; the output depends on no constructor parameters.
        return "CropCircleTransformation()";
    }
}
