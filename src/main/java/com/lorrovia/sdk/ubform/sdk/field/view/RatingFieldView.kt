/*
 * Star rating question built on UbRatingBar. Empty and filled star images are made at runtime by
 * tinting one bundled bitmap grey and the form's accent colour. The answer is the whole number of
 * stars chosen, or null while none are chosen.
 */
package com.lorrovia.sdk.ubform.sdk.field.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.customViews.UbRatingBar
import com.lorrovia.sdk.ubform.sdk.field.model.FieldModel
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldView
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel

/** A mood rating of one to the field's number of stars; no star chosen gives no answer. */
@SuppressLint("ViewConstructor")
class RatingFieldView(context: Context, field: FieldModel, formModel: FormModel) : FieldView(context, field, formModel) {
    /**
     * The map hands the star count and both drawables to UbRatingBar under these keys.
     */
    val ratingBar = UbRatingBar(
        context,
        hashMapOf(
            "numStars" to field.stars,
            "unselectStarDrawable" to star(Color.LTGRAY),
            "selectStarDrawable" to star(formModel.accentColor)
        )
    )

    override val answer: Any?
        get() = ratingBar.rating.toInt().takeIf { it > 0 }

    init {
        fieldRootView.addView(ratingBar)
    }

    /**
     * Each call decodes the resource again, so the empty and filled stars are separate bitmaps.
     */
    private fun star(@ColorInt color: Int): BitmapDrawable {
        val source = BitmapFactory.decodeResource(resources, R.drawable.ub_star)
        // ARGB_8888 keeps the transparency around the star shape.
        val tinted = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        // SRC_IN keeps the source's alpha but replaces its colour, so the star keeps its outline
        // and takes the given colour.
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
        Canvas(tinted).drawBitmap(source, 0f, 0f, paint)
        return BitmapDrawable(resources, tinted)
    }
}
