/*
 * A multi-select group of type-3 ZCheckLabels that lets a CostCheckListener veto checking a label.
 * ZCheckLabelSet creates the labels through createLabel and attaches checkChangeListener to every
 * child. Each check change is then forwarded to the optional listener with the label's item.
 * getSelectedItems reads the checked state straight from the child views.
 */
package com.zomato.ui.android.ButtonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

import java.util.ArrayList;

public class ZCheckboxCostGroup<T extends ZCheckLabel.CheckLabelItem> extends ZCheckLabelSet<T> {

    /**
     * While null, every change is allowed and no callbacks are made.
     */
    CostCheckListener<T> listener;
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

        @Override
        public boolean shouldChangeCheck(ZCheckLabel<T> checkLabel) {
            // Unchecking is always allowed; only a move to checked asks canChange. For example, if
            // canChange returns false for item X, an unchecked X stays unchecked, but a checked X
            // can still be unchecked.
            if(checkLabel.isChecked()) {
                return true;
            }
            return listener == null || listener.canChange(checkLabel.getT());
        }
    };

    public ZCheckboxCostGroup(Context context) {
        super(context);
    }

    public ZCheckboxCostGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void validateChild(View child) {
        // Any child that is not a type-3 ZCheckLabel makes rejectInvalidChild throw an
        // IllegalStateException. Because the base class validates after super.addView, the child
        // is already added when the exception is thrown.
        if(!(child instanceof ZCheckLabel && ((ZCheckLabel) child).getType() == 3)) {
            rejectInvalidChild();
        }
    }

    @Override
    protected ZCheckLabel<T> createLabel(T item) {
        return new ZCheckLabel<>(context, 3, item);
    }

    @Override
    protected ZCheckLabel.CheckChangeListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    /**
     * Left empty because several labels may be checked at once, so there is no single selection to
     * record.
     */
    @Override
    protected void setFirstChecked(ZCheckLabel<T> label) {
    }

    public void setCheckboxListener(CostCheckListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Scans the children in order rather than the items list, so the result reflects the current
     * checked state of each label.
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
     * canChange is asked only when an unchecked label is about to become checked.
     */
    public interface CostCheckListener<T> {
        void onChecked(T t);
        void onUnchecked(T t);
        boolean canChange(T t);
    }
}
