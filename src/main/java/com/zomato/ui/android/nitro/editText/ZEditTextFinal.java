/*
 * Builds a composite text field in code: a vertical layout holding a horizontal row (edit text,
 * loader, end text) above a sub text line. The views are kept in a holder that subclasses reach
 * directly. Most public methods forward to the inner edit text, so callers can set up the field as
 * if it were one view. The watcher and the back listener sit in fields that the edit text's
 * callbacks read later. The holder is assigned as the last step of construction, so any method
 * that reads it needs init to have finished.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * The app's text field: an edit text with, under it, a sub text line that shows the error, and at
 * its end a loader or a small drawable or text. It keeps one text watcher set through
 * setTextWatcher (a new one replaces the old) and reports the back key while focused to an
 * OnBackActionListener. getText gives the text as a String.
 */
public class ZEditTextFinal extends LinearLayout {

    /**
     * Told when the back key is released while the edit text has the focus, before the keyboard
     * handles the key.
     */
    public interface OnBackActionListener {
        void onBack();
    }

    /**
     * The views of the field.
     */
    public static class ZEditTextFinalViewHolder {
        public final AppCompatEditText editText;
        public final TextView subtextTextView;
        public final ProgressBar loader;
        public final TextView endTextView;

        ZEditTextFinalViewHolder(AppCompatEditText editText, TextView subtextTextView, ProgressBar loader,
                                 TextView endTextView) {
            this.editText = editText;
            this.subtextTextView = subtextTextView;
            this.loader = loader;
            this.endTextView = endTextView;
        }
    }

    /**
     * Protected so that subclasses can add their own views around the inner ones. The holder's
     * fields are final, so the inner views themselves can't be swapped.
     */
    protected ZEditTextFinalViewHolder zEditTextFinalViewHolder;
    /**
     * Only the watcher set through setTextWatcher is kept here. Watchers added to the edit text by
     * other code are not tracked, and removeTextWatcher leaves them in place.
     */
    private TextWatcher textWatcher;
    private OnBackActionListener onBackActionListener;
    private boolean prefilled;

    public ZEditTextFinal(Context context) {
        this(context, null);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // The edit text is built from the field's own attrs, so XML attributes written on the
        // field, such as hint or inputType, reach the inner edit text.
        AppCompatEditText editText = new AppCompatEditText(context, attrs) {
            @Override
            public boolean onKeyPreIme(int keyCode, KeyEvent event) {
                // Checking ACTION_UP makes the listener fire once per press, because both the down
                // and the up event pass through here.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && onBackActionListener != null) {
                    onBackActionListener.onBack();
                }
                // The event still goes to the superclass, so the listener only observes the key
                // and the usual back handling goes on.
                return super.onKeyPreIme(keyCode, event);
            }
        };
        // Because the edit text reads the same attrs, it would otherwise take the id given to the
        // whole field, which would leave two views with one id.
        editText.setId(View.NO_ID);
        // Set in code after construction, so it overrides any typeface the attrs asked for.
        // setEditTextFontFace changes it later.
        editText.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Regular));
        ProgressBar loader = new ProgressBar(context);
        loader.setIndeterminate(true);
        loader.setVisibility(GONE);
        TextView endText = new TextView(context);
        endText.setVisibility(GONE);
        endText.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
        int loaderSize = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_20);
        // Width 0 with weight 1 gives the edit text all the width left after the loader and the
        // end text. Showing either of those narrows the text area instead of pushing past the row.
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(loader, new LayoutParams(loaderSize, loaderSize));
        row.addView(endText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView subtext = new TextView(context);
        subtext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Red by default, because in this class only setError fills this line.
        subtext.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
        subtext.setVisibility(GONE);
        addView(subtext, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Any call made before this point finds the holder null.
        zEditTextFinalViewHolder = new ZEditTextFinalViewHolder(editText, subtext, loader, endText);
    }

    public AppCompatEditText getEditText() {
        return zEditTextFinalViewHolder.editText;
    }

    public String getText() {
        // Never returns null: a null Editable gives "", so callers can use the result directly.
        return zEditTextFinalViewHolder.editText.getText() == null ? ""
                : zEditTextFinalViewHolder.editText.getText().toString();
    }

    public void setText(CharSequence text) {
        zEditTextFinalViewHolder.editText.setText(text);
    }

    /**
     * Replaces the watcher set before; null only removes it.
     */
    public void setTextWatcher(TextWatcher watcher) {
        // Removing first keeps at most one watcher registered through this method. Calling it
        // twice with the same watcher does not add that watcher twice.
        removeTextWatcher();
        textWatcher = watcher;
        if (watcher != null) {
            zEditTextFinalViewHolder.editText.addTextChangedListener(watcher);
        }
    }

    /**
     * As setTextWatcher; with notifyNow the watcher's afterTextChanged also runs on the current
     * text, once the view's current pass (a list binding its rows) is over.
     */
    public void setTextWatcher(final TextWatcher watcher, boolean notifyNow) {
        setTextWatcher(watcher);
        if (notifyNow && watcher != null) {
            // Posted to the edit text's queue, so the callback waits until the current work on the
            // UI thread has finished instead of running inside it.
            zEditTextFinalViewHolder.editText.post(new Runnable() {
                @Override
                public void run() {
                    // If another set or remove call ran before the post, the old watcher is
                    // skipped. For example, setting A with notifyNow and then B before the queue
                    // runs calls only B.
                    if (textWatcher == watcher) {
                        watcher.afterTextChanged(zEditTextFinalViewHolder.editText.getText());
                    }
                }
            });
        }
    }

    public void addTextWatcher(TextWatcher watcher, boolean notifyNow) {
        // Despite its name, it replaces the current watcher instead of adding a second one.
        setTextWatcher(watcher, notifyNow);
    }

    public void removeTextWatcher() {
        if (textWatcher != null) {
            zEditTextFinalViewHolder.editText.removeTextChangedListener(textWatcher);
            // Cleared so that a later call finds nothing to remove and a pending notifyNow post
            // sees that the watcher changed.
            textWatcher = null;
        }
    }

    /**
     * Shows the error under the field; null or empty hides it.
     */
    public void setError(String error) {
        zEditTextFinalViewHolder.subtextTextView.setText(error);
        // GONE rather than INVISIBLE, so an empty error also drops the line's height.
        zEditTextFinalViewHolder.subtextTextView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public void setHint(CharSequence hint) {
        zEditTextFinalViewHolder.editText.setHint(hint);
    }

    public void setEditTextHint(String hint) {
        setHint(hint);
    }

    public void setSelection(int index) {
        zEditTextFinalViewHolder.editText.setSelection(index);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        zEditTextFinalViewHolder.editText.setOnEditorActionListener(listener);
    }

    public void setFilters(InputFilter[] filters) {
        zEditTextFinalViewHolder.editText.setFilters(filters);
    }

    public void setMaxLines(int maxLines) {
        zEditTextFinalViewHolder.editText.setMaxLines(maxLines);
    }

    public void setInputType(int inputType) {
        zEditTextFinalViewHolder.editText.setInputType(inputType);
    }

    public void setImeOptions(int imeOptions) {
        zEditTextFinalViewHolder.editText.setImeOptions(imeOptions);
    }

    public int getImeOptions() {
        return zEditTextFinalViewHolder.editText.getImeOptions();
    }

    /**
     * The field takes no focus itself: its edit text does, so the listener hears the edit text.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        zEditTextFinalViewHolder.editText.setOnFocusChangeListener(listener);
    }

    public void setOnBackActionListener(OnBackActionListener listener) {
        onBackActionListener = listener;
    }

    /**
     * Focuses the field, puts the cursor at the end and opens the keyboard.
     */
    public void requestInputFocus() {
        AppCompatEditText editText = zEditTextFinalViewHolder.editText;
        editText.requestFocus();
        // Puts the cursor after the last character. Empty or null text gives position 0.
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard step is then skipped, while the focus and
        // cursor still change.
        if (imm != null) {
            // SHOW_IMPLICIT is not a direct user request, so the system may choose not to show the
            // keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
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
        zEditTextFinalViewHolder.editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the window token is passed, so this hides the keyboard serving this field's
            // window.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void clearText() {
        // Goes through setText, so text watchers on the edit text see the change;
        // SecondarySearchEditText's cross hides this way.
        setText("");
    }

    public void setEditable(boolean editable) {
        AppCompatEditText editText = zEditTextFinalViewHolder.editText;
        // Enabled and clickable states are left alone, so click listeners still fire. Long-press
        // goes off with the focus, so no selection menu opens.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        editText.setLongClickable(editable);
    }

    public void disableEditing() {
        setEditable(false);
    }

    /**
     * Marks the text as filled in for the user, shown in the secondary text colour until edited.
     */
    public void markPrefilled() {
        prefilled = true;
        zEditTextFinalViewHolder.editText.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
    }

    public boolean isPrefilled() {
        return prefilled;
    }

    public void setLoaderVisible(boolean visible) {
        // Independent of the end drawable and the end text, so both can show at once. The loader
        // sits between the edit text and the end text.
        zEditTextFinalViewHolder.loader.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A drawable at the end of the field; 0 removes it.
     */
    public void setRightDrawable(int drawableRes) {
        AppCompatEditText editText = zEditTextFinalViewHolder.editText;
        // Intrinsic bounds use the drawable's own size, so no setBounds call is needed.
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes), null);
        // Only one end decoration shows at a time: this overload hides the end text, and the text
        // overload clears the drawables.
        zEditTextFinalViewHolder.endTextView.setVisibility(GONE);
    }

    /**
     * A short text at the end of the field (for example a card type); empty text removes it.
     */
    public void setRightDrawable(String text) {
        // Clears all four compound drawables, not only the end one.
        zEditTextFinalViewHolder.editText.setCompoundDrawables(null, null, null, null);
        zEditTextFinalViewHolder.endTextView.setText(text);
        zEditTextFinalViewHolder.endTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The holder is assigned at the end of init; a call made before that only sets the outer
        // layout's state.
        if (zEditTextFinalViewHolder != null) {
            // Forwarded so that disabling the field also stops typing in the edit text, and
            // enabling restores it.
            zEditTextFinalViewHolder.editText.setEnabled(enabled);
        }
    }

    /**
     * The text with its spans, as the edit text holds it.
     */
    public Editable getEditableText() {
        return zEditTextFinalViewHolder.editText.getEditableText();
    }

    public void setFormattedText(CharSequence text, TextView.BufferType type) {
        zEditTextFinalViewHolder.editText.setText(text, type);
    }

    public int getSelectionEnd() {
        return zEditTextFinalViewHolder.editText.getSelectionEnd();
    }

    public void setSelectionRange(int start, int end) {
        // Both ends must lie within the text's length, as for any EditText selection, or the call
        // throws.
        zEditTextFinalViewHolder.editText.setSelection(start, end);
    }

    public Layout getLayout() {
        // The edit text's layout, which is null until the edit text has been laid out.
        return zEditTextFinalViewHolder.editText.getLayout();
    }

    /**
     * fontType is a FontLoader.FontType ordinal.
     */
    public void setEditTextFontFace(int fontType) {
        // The int indexes values(), so it must run from 0 to values().length - 1; anything else
        // throws ArrayIndexOutOfBoundsException. Unlike a switch, nothing here falls back to
        // regular.
        zEditTextFinalViewHolder.editText.setTypeface(
                FontLoader.getTypeface(getContext(), FontLoader.FontType.values()[fontType]));
    }
}
