/*
 * Adds EmojiCompat support to an EditText through androidx.emoji2's EmojiEditTextHelper, which is
 * created once per delegate and shared by every method. Key listeners and input connections are
 * passed through the helper. loadEmojiSettings reads the emojiCompatEnabled attribute from the
 * given attrs and default style, falls back to enabled when the attribute is absent, and applies
 * the result to the helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EmojiEditTextDelegate {
    public final EditText editText;
    public final EmojiEditTextHelper emojiHelper;

    public EmojiEditTextDelegate(EditText editText) {
        this.editText = editText;
        this.emojiHelper = new EmojiEditTextHelper(editText, false);
    }

    public KeyListener filterKeyListener(@Nullable KeyListener keyListener) {
        // A null listener is not a NumberKeyListener, so null is handed to the helper too; only
        // number listeners come back unchanged.
        return shouldApplyEmoji(keyListener) ? emojiHelper.getKeyListener(keyListener) : keyListener;
    }

    public boolean shouldApplyEmoji(@Nullable KeyListener keyListener) {
        // Number key listeners are left unwrapped
        return !(keyListener instanceof NumberKeyListener);
    }

    public boolean isEmojiEnabled() {
        return emojiHelper.isEnabled();
    }

    public void loadEmojiSettings(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Will enable by default
        boolean enabled = true;

        android.content.Context context = editText.getContext();
        // The default style resource is 0, so only the attrs and the defStyleAttr theme attribute
        // supply values.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                // If the enabled attribute exists, use it
                enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws; it
            // must not be used after this point.
            a.recycle();
        }

        // The helper is updated after the array is recycled, with true whenever the attribute was
        // not set.
        setEmojiEnabled(enabled);
    }

    @Nullable
    public InputConnection createInputConnection(@Nullable InputConnection inputConnection,
                                                 EditorInfo editorInfo) {
        return emojiHelper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public void setEmojiEnabled(boolean enabled) {
        emojiHelper.setEnabled(enabled);
    }
}
