package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * The app's text field. It keeps one text watcher set through setTextWatcher (a new one replaces
 * the old), reports the back key while focused to an OnBackActionListener, and can show a loader
 * or a drawable at its end.
 */
public class ZEditTextFinal extends AppCompatEditText {

    public interface OnBackActionListener {
        void onBack();
    }

    private TextWatcher textWatcher;
    private OnBackActionListener onBackActionListener;
    private Drawable rightDrawable;
    private boolean prefilled;

    public ZEditTextFinal(Context context) {
        super(context);
        init();
    }

    public ZEditTextFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Regular));
    }

    /**
     * Replaces the watcher set before; null only removes it.
     */
    public void setTextWatcher(TextWatcher watcher) {
        removeTextWatcher();
        textWatcher = watcher;
        if (watcher != null) {
            addTextChangedListener(watcher);
        }
    }

    /**
     * As setTextWatcher; with notifyNow the watcher's afterTextChanged runs at once on the
     * current text.
     */
    public void setTextWatcher(TextWatcher watcher, boolean notifyNow) {
        setTextWatcher(watcher);
        if (notifyNow && watcher != null) {
            watcher.afterTextChanged(getText());
        }
    }

    public void addTextWatcher(TextWatcher watcher, boolean notifyNow) {
        setTextWatcher(watcher, notifyNow);
    }

    public void removeTextWatcher() {
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    public void setEditTextHint(String hint) {
        setHint(hint);
    }

    public void setOnBackActionListener(OnBackActionListener listener) {
        onBackActionListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onBackActionListener != null) {
            onBackActionListener.onBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Focuses the field and opens the keyboard.
     */
    public void requestInputFocus() {
        requestFocus();
        setSelection(getText() == null ? 0 : getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void requestEditTextFocus() {
        requestInputFocus();
    }

    public void focusEditText() {
        requestInputFocus();
    }

    /**
     * Drops the focus and closes the keyboard.
     */
    public void clearInputFocus() {
        clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void clearText() {
        setText("");
    }

    public void setEditable(boolean editable) {
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        setCursorVisible(editable);
        setLongClickable(editable);
    }

    public void disableEditing() {
        setEditable(false);
    }

    /**
     * Marks the text as filled in for the user, shown in the secondary text colour.
     */
    public void markPrefilled() {
        prefilled = true;
        setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
    }

    public boolean isPrefilled() {
        return prefilled;
    }

    /**
     * Shows "…" at the end while something loads for this field.
     */
    public void setLoaderVisible(boolean visible) {
        setEndDrawable(visible ? new TextDrawable("\u2026", getCurrentTextColor(), getTextSize()) : rightDrawable);
    }

    public void setRightDrawable(int drawableRes) {
        rightDrawable = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        setEndDrawable(rightDrawable);
    }

    /**
     * Shows a short text (for example a card type) at the end; empty text removes it.
     */
    public void setRightDrawable(String text) {
        rightDrawable = TextUtils.isEmpty(text) ? null : new TextDrawable(text, ResourceUtils.getColor(R.color.z_color_grey), getTextSize() * 0.8f);
        setEndDrawable(rightDrawable);
    }

    private void setEndDrawable(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] current = getCompoundDrawables();
        setCompoundDrawables(current[0], current[1], drawable, current[3]);
    }

    private static class TextDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TextDrawable(String text, int color, float size) {
            this.text = text;
            paint.setColor(color);
            paint.setTextSize(size);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(paint.measureText(text));
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) Math.ceil(paint.getFontSpacing());
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawText(text, getBounds().left, getBounds().bottom - paint.descent(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
