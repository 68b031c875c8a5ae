/*
 * Radio-style group of type-2 ZCheckLabels built on ZCheckLabelSet, whose rebuild creates the
 * labels and attaches checkChangeListener to each. The single selection lives in selectedLabel.
 * Checking a label first unchecks the stored one, then stores the new label and reports its item
 * to the optional ItemSelectionListener. Pre-checked items seed selectedLabel through
 * setFirstChecked without any callback.
 */
package com.zomato.ui.android.ButtonSet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

/**
 * A Radio Group built to use ZCheckLabels as the radio buttons.
 * Makes sure there is one selected item at a time.
 * */
public class ZRadioGroup<T extends ZCheckLabel.CheckLabelItem> extends ZCheckLabelSet<T> {

    ItemSelectionListener<T> selectionListener;
    /**
     * Either seeded by setFirstChecked during a rebuild or replaced in onChecked. It is null when
     * nothing is selected.
     */
    ZCheckLabel<T> selectedLabel;
    ZCheckLabel.CheckChangeListener<T> checkChangeListener = new ZCheckLabel.CheckChangeListener<T>() {
        @Override
        public void onChecked(ZCheckLabel<T> checkLabel) {
            if (selectedLabel != null) {
                // The previously selected label is unchecked first, which keeps at most one label
                // checked after each selection.
                selectedLabel.setChecked(false);
            }
            selectedLabel = (ZCheckLabel<T>) checkLabel;
            if(selectionListener != null) {
                selectionListener.onItemSelected(selectedLabel.getT());
            }
        }

        @Override
        public void onUnchecked(ZCheckLabel<T> checkLabel) {
            if(selectionListener != null) {
                selectionListener.onItemUnSelected(checkLabel.getT());
            }
        }

        @Override
        public boolean shouldChangeCheck(ZCheckLabel checkLabel) {
            // Returns false for a label that is already checked, so a selected label cannot be
            // toggled off directly. Only selecting another label moves the selection.
            return !checkLabel.isChecked();
        }
    };


    public ZRadioGroup(Context context) {
        super(context);
    }

    public ZRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setItemSelectionListener(ItemSelectionListener<T> listener) {
        this.selectionListener = listener;
    }

    @Override
    protected ZCheckLabel.CheckChangeListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    /**
     * Called for each pre-checked item while labels are built, without firing onItemSelected. With
     * more than one pre-checked item, the last one built stays selected.
     */
    @Override
    protected void setFirstChecked(ZCheckLabel<T> label) {
        selectedLabel = (ZCheckLabel<T>) label;
    }

    @Override
    protected void validateChild(View child) {
        // Throws through rejectInvalidChild for any child other than a type-2 ZCheckLabel, the
        // type createLabel uses.
        if(!(child instanceof ZCheckLabel && ((ZCheckLabel) child).getType() == 2)) {
            rejectInvalidChild();
        }
    }

    @Override
    protected ZCheckLabel<T> createLabel(T item) {
        return new ZCheckLabel<>(context, 2, item);
    }

    /**
     * Null until a label is seeded or checked. Otherwise it is the item of the tracked label.
     */
    @Nullable
    public T getSelectedItem() {
        return selectedLabel == null ? null : selectedLabel.getT();
    }

    @Override
    protected String getIllegalChildMessage() {
        return "Can only have RadioButton typed checklabel as children.";
    }

}
