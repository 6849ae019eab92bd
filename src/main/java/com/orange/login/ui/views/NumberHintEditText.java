package com.orange.login.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.orange.login.ui.patterntextwatcher.PatternedTextWatcher;
import com.orange.myorange.obe.R;

import java.util.Arrays;
import java.util.List;

/**
 * This widget is an enhanced editText required to enter the following inputs: number and code.
 * <p>
 * <p>A number is a phone number entered after a fixed prefix.</p>
 * <p>A code is a six digit code.</p>
 * <p>
 * <p>This widget uses the parent androidx.appcompat.widget.AppCompatEditText and improves it by:</p>
 * <ul>
 * <li>adding a pattern hint depending on the input type;</li>
 * <li>adding a pattern hint depending on the entered input.</li>
 * </ul>
 */
public class NumberHintEditText extends AppCompatEditText {

    /**
     * The list of separators positions.
     */
    public static final List separatorPositions = Arrays.asList(4, 7, 10);

    /**
     * The color applied to the hint pattern.
     */
    public int color;
    /**
     * The radius applied to the hint pattern.
     */
    public int patternRadius;
    /**
     * The prefix applied to the number edit text.
     */
    public String prefix;

    /**
     * The drawing pattern.
     */
    public Paint paint;

    /**
     * The width of "0" in the text paint, used as the width of every digit slot.
     */
    public float digitWidth;

    /**
     * The width of " " in the text paint, used for the separator slots in NUMBER mode.
     */
    public float spaceWidth;

    /**
     * The width of the left padding.
     * <p>Initialized at init().</p>
     * <p>Used to measure the center X position of a number or code character.</p>
     */
    public int paddingLeft;

    /**
     * The mode of the current instance.
     */
    public InputMode mode;
    /**
     * the listener to report on user interactions on this view.
     */
    public InputListener inputListener;

    /**
     * The maximum length of the text to enter.
     */
    public int maxLength;
    /**
     * A flag indicating that the input text is complete or not.
     */
    public boolean complete;
    /**
     * A customized text watcher to track the completion state and notify the listener.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int numberLimit = getHint().toString().length();

            // Completion is judged against the hint length, 13 for NUMBER and 6 for CODE, which
            // matches maxLength. The LengthFilter keeps the text from growing past it.
            if (NumberHintEditText.this.getText().toString().length() == numberLimit) {
                complete = true;
                // the number is complete, call listener
                if (inputListener != null) {
                    inputListener.onInputComplete();
                }
            } else {
                // the number is no longer complete, call listener
                if (complete) {
                    if (inputListener != null) {
                        inputListener.onInputNoLongerComplete();
                    }
                }
                complete = false;
            }
            // whatever, notify listener that user is inputting
            if (inputListener != null) {
                inputListener.onInputChanged();
            }
        }
    };

    public NumberHintEditText(Context context) {
        super(context);
        init(context, null);
    }

    public NumberHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumberHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        prefix = context.getResources().getString(R.string.number_fixed_prefix);
        color = context.getResources().getColor(R.color.login_input);
        patternRadius = (int) context.getResources().getDimension(R.dimen.login_input_pattern_radius);

        // Order matters. initPaint reads color, so it runs after the resources are loaded.
        // initHint needs mode and prefix, and initListenersAndFilters needs the maxLength set by
        // initHint.
        initPaint();
        measureDigits();
        setMode(attrs);
        initHint();
        initListenersAndFilters();
    }

    /**
     * Reads the attribute to keep the current instance mode.
     */
    private void setMode(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.NumberHintEditText, 0, 0);
        // The mode attribute has no default. Inflating without it, or using the one-argument
        // constructor, which passes null attributes, fails here.
        if (!a.hasValue(0)) {
            throw new RuntimeException("You should set the mode XML attribute when using NumberHindEditText!");
        }
        // An attribute value of 0 selects NUMBER, and any other value selects CODE.
        if (a.getInt(0, 0) == 0) {
            mode = InputMode.NUMBER;
        } else {
            mode = InputMode.CODE;
        }
        a.recycle();
    }

    public final float getCodeCenterX(int index) {
        float digitWidth = this.digitWidth;
        // Code characters are evenly spaced. For example, index 2 is centered at 2.5 digit widths.
        return index * digitWidth + digitWidth / 2f;
    }

    public final float getNumberCenterX(int index) {
        int spaceCount = 0;
        for (Object obj : separatorPositions) {
            // Counts the separators strictly before or at index. For index 8, positions 4 and 7
            // qualify, so spaceCount is 2 and the x offset is 6 digit widths plus 2 space widths,
            // plus half a digit width.
            spaceCount = index >= (int) obj ? spaceCount + 1 : spaceCount;
        }

        return (index - spaceCount) * this.digitWidth +
                spaceCount * spaceWidth +
                getCharWidth(index) / 2f;
    }

    public final float getCharWidth(int index) {
        // In NUMBER mode the positions 4, 7 and 10 hold separator spaces, so they are measured
        // with the space width.
        return mode == InputMode.NUMBER && separatorPositions.contains(index) ? this.spaceWidth : this.digitWidth;
    }

    /**
     * Measures width of a digit for the current view.
     */
    public final void measureDigits() {
        // This is captured once at construction. Later padding changes are not reflected in the
        // dot positions.
        paddingLeft = getPaddingLeft();
        digitWidth = getPaint().measureText("0");
        spaceWidth = getPaint().measureText(" ");
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        if (getBackground() != null) {
            // mutate() keeps the color filter from affecting other views that share the same
            // background drawable state.
            getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        // The hint text itself is hidden. It only sets the completion length, and onDraw paints
        // dots in its place.
        setHintTextColor(Color.TRANSPARENT);
    }

    /**
     * Initializes the pattern hint information : mask, text.
     */
    public final void initHint() {
        if (mode == InputMode.NUMBER) {
            setHint("0000 00 00 00");
            maxLength = 13;
            // setText runs before the watchers are added in initListenersAndFilters, so inserting
            // the prefix does not notify inputListener.
            setText(prefix);
            setSelection(prefix.length());

            // This watcher is added before textWatcher, so the spaces are inserted before
            // completion is measured against the spaced hint.
            addTextChangedListener(new PatternedTextWatcher("#### ## ## ##"));
        } else {
            setHint("000000");
            maxLength = 6;
        }
    }

    /**
     * Initializes all listeners and text filters.
     */
    public final void initListenersAndFilters() {
        addTextChangedListener(textWatcher);
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
    }

    public final boolean isFillSlot(int index) {
        // Separator positions in NUMBER mode get no dot. Every position gets one in CODE mode.
        return mode != InputMode.NUMBER || !separatorPositions.contains(index);
    }

    /**
     * Overriding onDraw() in order to draw a pattern in background.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Slots from the current text length up to maxLength get a circle, so typed characters
        // hide their dots. In NUMBER mode the prefix counts toward the text length, so its slots
        // are never drawn.
        for (int i = getText().length(); i < maxLength; ++i) {
            if (isFillSlot(i)) {
                if (this.mode == InputMode.NUMBER) {
                    canvas.drawCircle(paddingLeft + getNumberCenterX(i),
                            getHeight() / 2,
                            patternRadius,
                            paint);
                } else {
                    canvas.drawCircle(paddingLeft + getCodeCenterX(i),
                            getHeight() / 2,
                            patternRadius,
                            paint);
                }
            }
        }

    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Notifies user interactions.
     */
    public interface InputListener {
        void onInputChanged();

        void onInputComplete();

        void onInputNoLongerComplete();
    }

    /**
     * The mode of this view.
     * <ul>
     * <li>number: phone number.</li>
     * <li>code : six digit code.</li>
     * </ul>
     */
    public enum InputMode {
        NUMBER, CODE
    }
}
