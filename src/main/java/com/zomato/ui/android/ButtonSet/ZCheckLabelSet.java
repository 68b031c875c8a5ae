package com.zomato.ui.android.ButtonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.R;

import java.util.ArrayList;

/**
 * A ZCheckLabelSet is a set of CheckLabels with OnCheckChangeListeners attached to each Item.
 * This view is supposed to be a container of CheckLabels and will only allow CheckLabels as it's children.
 * It implements basic rules to manage the CheckChangeListeners of the children.
 */
public abstract class ZCheckLabelSet<T extends ZCheckLabel.CheckLabelItem> extends LinearLayout {

    protected Context context;
    protected ArrayList<T> items;

    public ZCheckLabelSet(Context context) {
        super(context);
        init(context);
    }

    public ZCheckLabelSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The child is validated after it is attached, so an invalid child throws
     * IllegalStateException while it is already in the layout.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        validateChild(child);
    }

    /**
     * Runs inside the superclass constructor, before subclass field initializers such as
     * checkChangeListener. Overrides reached from here must not rely on those fields.
     */
    public void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        items = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            validateChild(child);
            ZCheckLabel checkLabel = (ZCheckLabel) child;
            items.add((T) checkLabel.getT());
        }
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        validateChild(child);
    }

    protected abstract void validateChild(View child);

    protected void rejectInvalidChild() {
        throw new IllegalStateException(getIllegalChildMessage());
    }

    protected abstract String getIllegalChildMessage();

    public void setValues(ArrayList<T> items) {
        // The views are rebuilt before listeners are attached, because rebuildViews discards the
        // old children along with their listeners.
        this.items = items;
        rebuildViews();
        attachListeners();
    }

    /**
     * Sets the vales of the view along with the nitro side padding.
     * @param values an arraylist containing all the items which are to be added in the view.
     */
    public void setValuesWithNitroSidePadding(ArrayList<T> values) {
        setValuesWithPadding(values, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));
    }

    /**
     * Sets the vales of the view along with the given side padding.
     * @param items an arraylist containing all the items which are to be added in the view.
     * @param sidePadding the start and end padding applied to each label.
     */
    public void setValuesWithPadding(ArrayList<T> items, int sidePadding) {
        this.items = items;
        setupChildViewsWithCustomSidePadding(sidePadding);
        attachListeners();
    }


    protected void rebuildViews() {
        removeAllViews();
        // A null or empty list leaves the set with no children.
        if (ListUtils.isNullOrEmpty(items)) {
            return;
        }

        for (T item : items) {
            // A null item stops the build, so the items after it get no label.
            if(item == null) {
                return;
            }
            ZCheckLabel label = createLabel(item);
            // setFirstChecked sees a checked item before its label is added. Radio groups record
            // it as the current selection.
            if (label.getT().isChecked()) {
                setFirstChecked(label);
                label.setChecked(label.getT().isChecked());
            }
            // addView validates the child, so createLabel must return the label type this subclass
            // accepts.
            addView(label);
        }

    }

    protected abstract ZCheckLabel<T> createLabel(T item);

    /**
     * Override this method to define the behaviour that could have the checklabel <T> set as checked.
     * @param label the label which is to be set checked.
     */
    protected abstract void setFirstChecked(ZCheckLabel<T> label);

    /**
     * Setup child views with custom side padding.
     */
    protected void setupChildViewsWithCustomSidePadding(int sidePadding) {
        removeAllViews();
        if(items == null) {
            return;
        }

        for(T item : items) {
            if(item == null) {
                return;
            }
            ZCheckLabel label = createLabel(item);
            // Replaces only the start and end padding; the label's top and bottom padding are
            // kept.
            label.setPaddingRelative(sidePadding, label.getPaddingTop(), sidePadding, label.getPaddingBottom());
            if(label.getT().isChecked()) {
                setFirstChecked(label);
                label.setChecked(label.getT().isChecked());
            }
            addView(label);
        }
    }

    protected abstract ZCheckLabel.CheckChangeListener<T> getOnCheckChangeListener();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches listeners to children that were inflated from XML.
        attachListeners();

    }

    private void attachListeners() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            validateChild(child);
            // Every child gets the same listener instance from getOnCheckChangeListener.
            ZCheckLabel checkLabel = (ZCheckLabel) child;
            checkLabel.setOnCheckChangeListener(getOnCheckChangeListener());
        }
    }
}
