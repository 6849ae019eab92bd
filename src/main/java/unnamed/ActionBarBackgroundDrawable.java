/*
 * Draws an action bar container's background by handing each draw to drawables the container
 * holds, chosen by its split and stacked flags. The container is read again on every draw and
 * outline call, so changes to its fields show on the next frame without rebuilding this drawable.
 * The outline comes from the same background the draw path paints first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {

    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // In split mode only the split background is drawn. The normal and stacked backgrounds are
        // skipped even when set, and nothing is drawn if the split background is null.
        if (actionBarContainer.mIsSplit) {
            Drawable splitBackground = actionBarContainer.mSplitBackground;
            if (splitBackground != null) {
                splitBackground.draw(canvas);
                return;
            }
            return;
        }
        Drawable background = actionBarContainer.mBackground;
        if (background != null) {
            background.draw(canvas);
        }
        // The stacked background is painted over the normal one, and only while the container
        // reports it is stacked.
        Drawable stackedBackground = this.container.mStackedBackground;
        if (stackedBackground != null && this.container.mIsStacked) {
            stackedBackground.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Returns 0, which the framework reads as PixelFormat.UNKNOWN.
        return 0;
    }

    /**
     * Alpha and color filter are ignored, so the drawables drawn above keep their own settings.
     */
    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        // In split mode the outline comes from the split background, when one is set.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                OutlineHelper.applyOutline(this.container.mSplitBackground, outline);
            }
        } else if (actionBarContainer.mBackground != null) {
            // Outside split mode the stacked background never contributes to the outline.
            OutlineHelper.applyOutline(this.container.mBackground, outline);
        }
    }

    /**
     * Holds the outline lookup as a static call that copies the chosen drawable's outline into the
     * one passed in.
     */
    public abstract static class OutlineHelper {

        public static void applyOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
