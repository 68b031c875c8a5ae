/*
 * Bindable state for a checkbox group: title, subtitle, items, listeners, flags and the text typed
 * into its field. Each setter stores the value and then calls notifyPropertyChanged with a BR id,
 * so bound views refresh. Data arrives through the full constructor, or through setItem and
 * applyData from a CheckboxGroupData. Typed text flows from the TextWatcher into the text field
 * and then to the TextChangeListener. Listeners and items are held by reference, so callers share
 * them with the view model.
 */
package com.zomato.ui.android.nitro.checkboxgroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.ButtonSet.ZCheckboxGroup;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

import java.util.ArrayList;

public class CheckboxGroupViewModel<T extends ZCheckLabel.CheckLabelItem> extends BaseViewModel {

    private String title, subtitle;

    private boolean enabled, visible, clickable, expandable, loading;

    private View.OnClickListener clickListener;

    private ArrayList<T> items;

    private ZCheckboxGroup.CheckListener<T> checkboxListener;

    private ItemSelectionListener<T> buttonSetListener;

    private TextWatcher textWatcher;

    private String text;

    private boolean selected;

    /**
     * The cast is unchecked: a non-CheckboxGroupData argument throws ClassCastException, and null
     * reaches applyData, which then throws NullPointerException.
     */
    @Override
    public void setItem(Object item) {
        applyData((CheckboxGroupData<T>) item);
    }

    /**
     * Only selected is set here; textWatcher, items and callback stay null and visible stays
     * false, so getVisibility returns GONE until setVisible(true).
     */
    public CheckboxGroupViewModel() {
        setSelected(true);
    }

    public CheckboxGroupViewModel(@NonNull String title,
                                  @NonNull ArrayList<T> items,
                                  boolean enabled,
                                  @Nullable View.OnClickListener clickListener,
                                  boolean expandable,
                                  final TextChangeListener callback) {
        setTitle(title);
        // A null or empty list is replaced by a new empty list, so getItems never returns null
        // right after this constructor.
        if(!ListUtils.isNullOrEmpty(items)) {
            setItems(items);
        } else {
            setItems(new ArrayList<T> (0));
        }
        setEnabled(enabled);
        setExpandable(expandable);
        setClickListener(clickListener);
        // The anonymous watcher below captures the constructor parameter callback, not this field,
        // so changing the field later would not change whom the watcher calls.
        this.callback = callback;
        setLoading(false);
        setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is stored before the callback runs, so getText already returns the new
                // value inside onTextChanged.
                text = editable.toString();
                if(callback != null) {
                    callback.onTextChanged(text);
                }
            }
        });
        setVisible(true);
        setSelected(true);
    }

    /**
     * Unlike the full constructor, this does not replace a null item list, so getItems can return
     * null afterwards.
     */
    public void applyData(CheckboxGroupData<T> groupData) {
        setTitle(groupData.getTitle());
        setSubtitle(groupData.getSubtitle());
        setItems(groupData.getItems());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The checked flag is separate from selected: setChecked sends a change notification, while
     * setSelected does not.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(BR.clickListener);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    public ZCheckboxGroup.CheckListener<T> getCheckboxListener() {
        return checkboxListener;
    }

    public void setCheckboxListener(ZCheckboxGroup.CheckListener<T> checkboxListener) {
        this.checkboxListener = checkboxListener;
        notifyPropertyChanged(BR.checkboxListener);
    }

    public ItemSelectionListener<T> getButtonSetListener() {
        return buttonSetListener;
    }

    public void setButtonSetListener(ItemSelectionListener<T> buttonSetListener) {
        this.buttonSetListener = buttonSetListener;
        notifyPropertyChanged(BR.buttonSetListener);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        // The notification id is checkboxItems, not items, so layouts must bind to that name to
        // see list changes.
        notifyPropertyChanged(BR.checkboxItems);
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        notifyPropertyChanged(BR.clickable);
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        notifyPropertyChanged(BR.expandable);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.subtitle);
    }

    @NonNull
    public String getText() {
        // Both null (no edit yet) and "" come back as "", so callers such as
        // ReviewInputViewModel.getSelectedValue never see null.
        return (TextUtils.isEmpty(text)) ? "" : text;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        notifyPropertyChanged(BR.textWatcher);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(BR.visible);
    }

    /**
     * Hidden means GONE, so a hidden group takes no layout space, rather than INVISIBLE.
     */
    public int getVisibility() {
        return (visible) ? View.VISIBLE : View.GONE;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    /**
     * This is only set by the full constructor; it stays null with the no-argument constructor.
     */
    private TextChangeListener callback;

    /**
     * Called with the whole field text after each edit, for example "spicy" after the fifth
     * letter.
     */
    public interface TextChangeListener {
        void onTextChanged(String text);
    }
}
