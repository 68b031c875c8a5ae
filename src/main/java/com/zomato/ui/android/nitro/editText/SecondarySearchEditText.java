package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.R;

/**
 * A search field: the text field with a cross at its end, shown while there is text, that clears
 * it (and tells the cross listener).
 */
public class SecondarySearchEditText extends ZEditTextFinal {

    private final IconFont crossView;
    private OnClickListener crossClickListener;

    public SecondarySearchEditText(Context context) {
        this(context, null, 0, 0);
    }

    public SecondarySearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public SecondarySearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SecondarySearchEditText(Context context, AttributeSet attrs, int defStyleAttr, int textStyle) {
        super(context, attrs, defStyleAttr);
        zEditTextFinalViewHolder.editText.setSingleLine(true);
        crossView = new IconFont(context);
        crossView.setText(ResourceUtils.getString(R.string.iconfont_cross));
        crossView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        crossView.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
        crossView.setVisibility(GONE);
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        crossView.setPadding(padding, padding, padding, padding);
        ((ViewGroup) zEditTextFinalViewHolder.editText.getParent()).addView(crossView,
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        crossView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearText();
                if (crossClickListener != null) {
                    crossClickListener.onClick(v);
                }
            }
        });
        zEditTextFinalViewHolder.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                crossView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
    }

    public void setOnCrossClickListener(OnClickListener listener) {
        crossClickListener = listener;
    }

    /**
     * Drops the focus and closes the keyboard.
     */
    public void removeFocus() {
        clearInputFocus();
    }

    /** Lets the user type again and gives the field the focus. */
    public void enableEditing() {
        setEditable(true);
        zEditTextFinalViewHolder.editText.setClickable(true);
        zEditTextFinalViewHolder.editText.requestFocus();
    }

    /** Back to the idle field: no focus, the keyboard closed. */
    public void resetEditing() {
        clearInputFocus();
    }

    /** The field takes no input and leaves taps to the views around it. */
    public void disable() {
        setEditable(false);
        zEditTextFinalViewHolder.editText.setClickable(false);
    }

    /** Whether the field takes taps itself (false once disabled). */
    public boolean isClickableSearchEditText() {
        return zEditTextFinalViewHolder.editText.isClickable();
    }

    /** Shows or hides the clear button, whatever the text. */
    public void setCrossVisible(boolean visible) {
        crossView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLoading(boolean loading) {
        setLoaderVisible(loading);
    }

    /** In search mode the keyboard's action key is "search". */
    public void setSearchMode(boolean searchMode) {
        setImeOptions(searchMode ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_DONE);
    }
}
