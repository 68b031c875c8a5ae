package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * The promo (or invite) code field: the text field with an icon and an APPLY / REMOVE action at
 * its end, an underline under it, and a line under that which shows the error, or else the
 * message. Locked mode shows an applied or failed code that can't be edited; edit mode takes a new
 * one.
 */
public class PromoEditText extends ZEditTextFinal {

    private TextView leftIconView;
    private TextView rightIconView;
    private TextView actionView;
    private View underLine;
    private String message = "";
    private String error;
    private int messageColor;
    private boolean dontChangeUnderLineColor;

    public PromoEditText(Context context) {
        this(context, null);
    }

    public PromoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = (LinearLayout) getChildAt(0);
        leftIconView = new TextView(context);
        leftIconView.setVisibility(GONE);
        row.addView(leftIconView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIconView = new TextView(context);
        rightIconView.setVisibility(GONE);
        row.addView(rightIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionView = new TextView(context);
        actionView.setGravity(Gravity.CENTER);
        actionView.setTextColor(ResourceUtils.getColor(R.color.z_color_blue));
        row.addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        underLine = new View(context);
        underLine.setBackgroundColor(ResourceUtils.getColor(R.color.z_color_separator));
        addView(underLine, 1, new LayoutParams(LayoutParams.MATCH_PARENT, 2));
        messageColor = zEditTextFinalViewHolder.subtextTextView.getCurrentTextColor();
        showApplyAction();
    }

    /** The icon before the text (the invite code field hides it). */
    public void setLeftIconVisibilty(boolean visible) {
        leftIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** An icon-font glyph after the text, in the given colour. */
    public void setRightIcon(String icon, int color) {
        rightIconView.setText(icon);
        rightIconView.setTextColor(color);
        rightIconView.setVisibility(TextUtils.isEmpty(icon) ? GONE : VISIBLE);
    }

    public void showApplyAction() {
        actionView.setText(ResourceUtils.getString(R.string.nitro_promo_apply));
    }

    public void showRemoveAction() {
        actionView.setText(ResourceUtils.getString(R.string.nitro_promo_remove));
    }

    public void setOnRightActionClickListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }

    /** A tap on the text field itself (while input is off, for example). */
    public void setOnClickListenerOnEditText(View.OnClickListener listener) {
        zEditTextFinalViewHolder.editText.setOnClickListener(listener);
    }

    /** The field stops taking text; taps still reach its click listener. */
    public void disableInput() {
        zEditTextFinalViewHolder.editText.setFocusable(false);
        zEditTextFinalViewHolder.editText.setFocusableInTouchMode(false);
        zEditTextFinalViewHolder.editText.setCursorVisible(false);
    }

    public void enableInput() {
        zEditTextFinalViewHolder.editText.setFocusable(true);
        zEditTextFinalViewHolder.editText.setFocusableInTouchMode(true);
        zEditTextFinalViewHolder.editText.setCursorVisible(true);
        zEditTextFinalViewHolder.editText.setOnClickListener(null);
    }

    /** An applied (or failed) code: the text can't be edited. */
    public void setLockedMode() {
        zEditTextFinalViewHolder.editText.setEnabled(false);
        zEditTextFinalViewHolder.editText.setCursorVisible(false);
    }

    /** A code is to be typed. */
    public void setEditMode() {
        zEditTextFinalViewHolder.editText.setEnabled(true);
        zEditTextFinalViewHolder.editText.setCursorVisible(true);
    }

    public void setTextColor(int color) {
        zEditTextFinalViewHolder.editText.setTextColor(color);
    }

    /** While set, setUnderLineColor keeps the colour the underline has. */
    public void setDontChangeUnderLineColor(boolean dontChange) {
        dontChangeUnderLineColor = dontChange;
    }

    public void setUnderLineColor(int color) {
        if (!dontChangeUnderLineColor) {
            underLine.setBackgroundColor(color);
        }
    }

    /** The colour of the line under the field (the error or the message). */
    public void setErrorTextColor(int color) {
        messageColor = color;
        zEditTextFinalViewHolder.subtextTextView.setTextColor(color);
    }

    /** The line shown under the field when there is no error; refreshMessage shows it. */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    @Override
    public void setError(String error) {
        this.error = error;
        refreshMessage();
    }

    /** Drops the error, so the message shows again. */
    public void resetErrorState() {
        error = null;
        refreshMessage();
    }

    /** Shows the error if there is one, else the message (nothing when both are empty). */
    public void refreshMessage() {
        String line = !TextUtils.isEmpty(error) ? error : message;
        zEditTextFinalViewHolder.subtextTextView.setTextColor(messageColor);
        super.setError(line);
    }

    /** Applies the field's state again after the hint or message changed. */
    public void refreshView() {
        refreshMessage();
    }
}
