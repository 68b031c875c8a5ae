/*
 * Keeps at most one type-4 ZCheckLabel selected by tracking it in selectedLabel. When another
 * label becomes checked, onChecked unchecks the previous label, records the new one and notifies
 * the ItemSelectionListener. setFirstChecked seeds selectedLabel while the base class builds
 * labels from pre-checked items. getSelectedItem reads the item from that tracked label.
 */
package com.zomato.ui.android.ButtonSet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

/**
 * A cost radiogroup which allows only one checked label at a time.
 */
public class ZRadioCostGroup<T extends ZCheckLabel.CheckLabelItem> extends ZCheckLabelSet<T> {

    ItemSelectionListener<T> selectionListener;
    /**
     * Null until a pre-checked item is built or a label becomes checked. The single-selection
     * logic and getSelectedItem both rely on it.
     */
    ZCheckLabel<T> selectedLabel;
    ZCheckLabel.CheckChangeListener<T> checkChangeListener = new ZCheckLabel.CheckChangeListener<T>() {
        @Override
        public void onChecked(ZCheckLabel<T> checkLabel) {
            if(selectedLabel != null) {
                // Unchecks the previous label before recording the new one, so two labels never
                // stay checked together.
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
            // A label that is already checked refuses to change, so only the unchecked-to-checked
            // move is allowed. A selection is cleared only when another label is checked.
            return !checkLabel.isChecked();
        }
    };

    public ZRadioCostGroup(Context context) {
        super(context);
    }

    public ZRadioCostGroup(Context context, AttributeSet attrs) {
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
     * Records a pre-checked label without notifying the selection listener. If several items
     * arrive checked, each call overwrites the last, so the final one wins.
     */
    @Override
    protected void setFirstChecked(ZCheckLabel<T> label) {
        selectedLabel = (ZCheckLabel<T>) label;
    }

    @Override
    protected void validateChild(View child) {
        // Accepts only type-4 ZCheckLabels, the same type createLabel produces.
        if(!(child instanceof ZCheckLabel && ((ZCheckLabel) child).getType() == 4)) {
            rejectInvalidChild();
        }
    }

    @Override
    protected ZCheckLabel<T> createLabel(T item) {
        return new ZCheckLabel<>(context, 4, item);
    }

    /**
     * Returns null when no label has been selected or seeded yet.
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
