/*
 * Wraps an EmojiTextViewHelper bound to one TextView, forwarding filter, transformation-method,
 * all-caps and enabled-state calls to it. loadAttributes reads the emojiCompatEnabled style
 * attribute and applies it through setEmojiEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class TextViewEmojiHelper {
    public final EmojiTextViewHelper emojiHelper;
    public final TextView textView;

    public TextViewEmojiHelper(TextView view) {
        textView = view;
        // Both the wrapped view and the helper are fixed here for the object's lifetime.
        emojiHelper = new EmojiTextViewHelper(textView, false);
    }

    public InputFilter[] getEmojiFilters(InputFilter[] filters) {
        return emojiHelper.getFilters(filters);
    }

    public boolean isEmojiEnabled() {
        return emojiHelper.isEnabled();
    }

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        boolean enabled;
        // Resolves the AppCompatTextView styleable against the given default style attribute, with
        // no default style resource.
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyle, 0);
        try {
            // An absent attribute means enabled; a present attribute is used as written.
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                enabled = true;
            }
        } finally {
            // Recycled in finally so that the TypedArray is released even if reading it throws.
            a.recycle();
        }
        // Applied only after recycling, once the value has been copied into a local.
        setEmojiEnabled(enabled);
    }

    public void setAllCaps(boolean allCaps) {
        emojiHelper.setAllCaps(allCaps);
    }

    public void setEmojiEnabled(boolean enabled) {
        emojiHelper.setEnabled(enabled);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return emojiHelper.wrapTransformationMethod(transformationMethod);
    }
}
