/*
 * A multi-select group of type-1 ZCheckLabels that does not restrict changes. ZCheckLabelSet
 * builds the labels through createLabel and attaches checkChangeListener to each child. That
 * listener passes each label's item to the optional CheckListener when the label is checked or
 * unchecked. getSelectedItems collects the items of the children that are checked at the time of
 * the call.
 */
package com.zomato.ui.android.ButtonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

import java.util.ArrayList;

public class ZCheckboxGroup<T extends ZCheckLabel.CheckLabelItem> extends ZCheckLabelSet<T> {

    /**
     * When null, check changes still happen but nothing is notified.
     */
    CheckListener<T> listener;
    ZCheckLabel.CheckChangeListener<T> checkChangeListener = new ZCheckLabel.CheckChangeListener<T>() {
        @Override
        public void onChecked(ZCheckLabel<T> checkLabel) {
            if(listener != null) {
                listener.onChecked(checkLabel.getT());
            }
        }

        @Override
        public void onUnchecked(ZCheckLabel<T> checkLabel) {
            if(listener != null) {
                listener.onUnchecked(checkLabel.getT());
            }
        }

        // Allows every change in both directions, so each label toggles independently.
        @Override
        public boolean shouldChangeCheck(ZCheckLabel checkLabel) {
            return true;
        }
    };

    public ZCheckboxGroup(Context context) {
        super(context);
    }

    public ZCheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckboxListener(CheckListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void validateChild(View child) {
        // Rejects any child that is not a type-1 ZCheckLabel, which matches the type createLabel
        // uses.
        if(!(child instanceof ZCheckLabel && ((ZCheckLabel) child).getType() == 1)) {
            rejectInvalidChild();
        }
    }

    @Override
    protected ZCheckLabel<T> createLabel(T item) {
        return new ZCheckLabel<>(context, 1, item);
    }

    @Override
    protected ZCheckLabel.CheckChangeListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    /**
     * No-op: with several labels allowed to be checked, there is no single label to remember.
     */
    @Override
    protected void setFirstChecked(ZCheckLabel<T> label) {
    }

    /**
     * Walks the child views in layout order and returns the items of the checked ones, or an empty
     * list when none is checked.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<T> getSelectedItems() {
        ArrayList<T> items = new ArrayList<>();
        for(int i=0; i< getChildCount(); i++) {
            ZCheckLabel zcl = ((ZCheckLabel)getChildAt(i));
            if(zcl.isChecked()) {
                items.add((T)zcl.getT());
            }
        }
        return items;
    }

    @Override
    protected String getIllegalChildMessage() {
        return "Can only have Checkbox typed checklabel as children.";
    }

    /**
     * Receives the item of a label as it becomes checked or unchecked.
     */
    public interface CheckListener<T> {
        void onChecked(T t);
        void onUnchecked(T t);
    }
}
