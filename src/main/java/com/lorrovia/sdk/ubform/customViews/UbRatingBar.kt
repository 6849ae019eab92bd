/*
 * A RatingBar for the mood element, configured from a style map that supplies the star count and
 * the unselected and selected star drawables. Both constructors run init, which reads the map,
 * fixes the scale to whole stars, installs the star drawables and then attaches the accessibility
 * delegate. Both the node-info delegate and sendAccessibilityEvent turn a nonzero rating into an
 * entry of the mood-star label array, which is loaded on first use, so that array needs at least
 * numberOfStars entries.
 */
package com.lorrovia.sdk.ubform.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.lorrovia.sdk.ubform.R

/** Rating bar used for the mood element. */
@SuppressLint("Recycle")
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class UbRatingBar : AppCompatRatingBar {

    var numberOfStars = 5
    private val starLabels: Array<String> by lazy { resources.getStringArray(R.array.ub_element_mood_stars) }

    val ratingBarlayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    @SuppressLint("PrivateResource")
    constructor(context: Context, defStyle: HashMap<String, Any>) : super(context) {
        init(defStyle)
    }

    constructor(context: Context, defStyle: HashMap<String, Any>, style: Int) : super(context, null, style) {
        init(defStyle)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return super.dispatchPopulateAccessibilityEvent(event)
    }

    fun init(defStyle: HashMap<String, Any>) {
        defStyle.apply {
            // A missing key or a value of another type throws here, so the map must hold numStars
            // and both star drawables.
            numberOfStars = this["numStars"] as Int
            val unselectStar = this["unselectStarDrawable"] as Drawable
            val selectStar = this["selectStarDrawable"] as Drawable
            // Inside apply the map is the receiver, but these properties are not on HashMap, so
            // they set the rating bar's own layoutParams, stepSize, max and numStars.
            layoutParams = ratingBarlayoutParams
            // A step of 1 with max equal to the star count gives one progress unit per star: with
            // 5 stars, a rating of 3 fills 3 stars.
            stepSize = 1F
            max = numberOfStars
            numStars = numberOfStars
            setProgressDrawable(unselectStar, selectStar)
            setIsIndicator(false)
        }

        initializeAccessibility()
    }

    /**
     * Loads the shared star-bar layer list and puts the given star images into its background,
     * secondaryProgress and progress layers, then installs that layered drawable as the tiled
     * indeterminate and progress drawable.
     */
    fun setProgressDrawable(unselectDrawable: Drawable, selectDrawable: Drawable) {
        indeterminateDrawable = unselectDrawable
        progressDrawable = selectDrawable
        val background = resources.getDrawable(R.drawable.ub_star_bar)
        val layeredDrawable = (background as LayerDrawable)
        val backgroundDrawable = layeredDrawable.findDrawableByLayerId(android.R.id.background) as BitmapDrawable
        val secondaryDrawable = layeredDrawable.findDrawableByLayerId(android.R.id.secondaryProgress) as BitmapDrawable
        val progressDrawable = layeredDrawable.findDrawableByLayerId(android.R.id.progress) as BitmapDrawable

        // On API 31 and up the layers take the bitmaps of the given drawables, so both must then
        // be BitmapDrawables. Below that, only their color filters are copied onto the resource's
        // own bitmaps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            backgroundDrawable.bitmap = (unselectDrawable as BitmapDrawable).bitmap
            secondaryDrawable.bitmap = (unselectDrawable as BitmapDrawable).bitmap
            progressDrawable.bitmap = (selectDrawable as BitmapDrawable).bitmap
        } else {
            backgroundDrawable.colorFilter = unselectDrawable.colorFilter
            secondaryDrawable.colorFilter = unselectDrawable.colorFilter
            progressDrawable.colorFilter = selectDrawable.colorFilter
        }
        setIndeterminateDrawableTiled(layeredDrawable)
        setProgressDrawableTiled(layeredDrawable)
    }

    fun initializeAccessibility() {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onInitializeAccessibilityEvent(host, event)
                }

                // Sets the state description from the rating: a rating of 3 uses label index 2,
                // and 0 gives "0 star.".
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (rating > 0) {
                        val star = starLabels[rating.toInt() - 1]
                        info.stateDescription = star
                    } else {
                        info.stateDescription = "${rating.toInt()} star."
                    }
                }

                override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onPopulateAccessibilityEvent(host, event)
                }
            }
        )
    }

    /**
     * On a click or on accessibility focus, announces the select-rating prompt formatted with the
     * star count, followed by the current star label, or by a blank when the rating is 0.
     */
    override fun sendAccessibilityEvent(eventType: Int) {
        super.sendAccessibilityEvent(eventType)
        val text = if (rating > 0) starLabels[rating.toInt() - 1] else " "

        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            announceForAccessibility(
                context.getString(
                    R.string.ub_element_mood_select_rating,
                    numberOfStars
                ) + ". $text."
            )
        }
    }
}
