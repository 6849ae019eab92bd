/*
 * Renders a form page inside a banner. The background becomes a rounded rectangle in the page
 * color, and the padding comes from the presenter's banner configuration. Touches on the inner
 * scroll view are swallowed, so its content cannot be scrolled. Once the fields exist, a one-time
 * pre-draw pass strips their padding and centers their text.
 */
package com.lorrovia.sdk.ubform.sdk.page.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.lorrovia.sdk.ubform.sdk.banner.presenter.BannerPresenter
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldView
import com.lorrovia.sdk.ubform.utils.ext.dpToPx

/**
 * View shown in a banner, applies the corner radius and padding
 * of the banner configuration.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class BannerConfigurablePageView(context: Context, private val bannerPresenter: BannerPresenter) :
    PageView<BannerPresenter>(context, bannerPresenter) {

    init {
        // Being clickable makes this view's own touch handling report events as consumed, so taps
        // on the banner's padding are not passed on to the parent.
        isClickable = true
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The listener returns true for every event, so the scroll view's own touch handling never
        // runs and dragging cannot scroll the content.
        scrollView.setOnTouchListener(::consumeTouch)
        scrollView.isVerticalScrollBarEnabled = false
    }

    override fun createPageLayout(@ColorInt backgroundColor: Int) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // Radius and paddings are configured in dp and converted to pixels. A missing
        // configuration or value falls back to 0; for example, a null cornerRadius gives square
        // corners.
        shape.cornerRadius = bannerPresenter.bannerConfiguration?.cornerRadius?.let { context.dpToPx(it) }?.toFloat()
            ?: 0f
        shape.setColor(backgroundColor)
        background = shape

        val paddingLeft = bannerPresenter.bannerConfiguration?.leftPadding?.let { context.dpToPx(it) } ?: 0
        val paddingTop = bannerPresenter.bannerConfiguration?.topPadding?.let { context.dpToPx(it) } ?: 0
        val paddingRight = bannerPresenter.bannerConfiguration?.rightPadding?.let { context.dpToPx(it) } ?: 0
        val paddingBottom = bannerPresenter.bannerConfiguration?.bottomPadding?.let { context.dpToPx(it) } ?: 0

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // This is deferred until just before the next draw so that fieldsContainer already holds
        // the field views. The listener removes itself first, so the pass runs once instead of on
        // every frame.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                for (i in 0 until fieldsContainer.childCount) {
                    val child = fieldsContainer.getChildAt(i)
                    // Padding is cleared on every child, FieldView or not, so the banner padding
                    // set above is the only inset.
                    child.setPadding(0, 0, 0, 0)
                    if (child is FieldView) {
                        child.titleLabel.gravity = Gravity.CENTER_HORIZONTAL
                        // Only direct TextView children of fieldRootView are centered; nested text
                        // views are left as they are.
                        for (j in 0 until child.fieldRootView.childCount) {
                            val subChild = child.fieldRootView.getChildAt(j)
                            if (subChild is TextView) {
                                subChild.gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }
                    }
                }
                // Returning true lets the pending draw go ahead.
                return true
            }
        })
    }

    companion object {
        /**
         * Consumes every touch on the banner's scroll view.
         */
        fun consumeTouch(view: View, event: MotionEvent?): Boolean {
            return true
        }
    }
}
