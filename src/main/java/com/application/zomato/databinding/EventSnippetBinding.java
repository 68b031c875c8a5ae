/*
 * Fills an event snippet row from an EventItemViewModel. It binds text views, an icon-font line, a
 * FlexboxLayout of tags built from layout_tag, the tags' visibility and a click listener on the
 * date container. Only two dirty bits exist, 1 for a replaced view model or a whole-object change
 * and 2 for a full rebind, so any pending change rebinds every view at once. setViewModel and the
 * view model's whole-object notifications set bit 1, and requestRebind schedules executeBindings,
 * which reads every getter in one block before applying the values.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.CountItemViewModel;
import com.application.zomato.search.events.presenter.EventItemViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.List;

public class EventSnippetBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout dateContainer;
    @NonNull
    private final NitroTextView dayText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final FlexboxLayout tagsLayout;
    @NonNull
    private final NitroTextView timeText;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final NitroIconFontTextView iconText;
    @NonNull
    private final NitroTextView monthText;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final NitroTextView venueText;
    @Nullable
    private EventItemViewModel viewModel;

    static {
        // Registers the view with id date_container at bindings index 9, so mapBindings finds it
        // by id while the tagged views take indices 0 to 8.
        sViewsWithIds.put(R.id.date_container, 9);
    }

    @NonNull
    public static EventSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EventSnippetBinding) DataBindingUtil.inflate(inflater, R.layout.layout_event_snippet, root, attachToRoot, bindingComponent);
    }

    public EventSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Array size 10 covers the nine tagged views plus the id-only entry at index 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Index 9 is the view found by id and exposed as the public rootLayout; unlike indices 0
        // to 8, no setTag(null) follows it.
        this.rootLayout = (LinearLayout) bindings[9];
        this.dateContainer = (RelativeLayout) bindings[0];
        this.dateContainer.setTag(null);
        this.dayText = (NitroTextView) bindings[1];
        this.dayText.setTag(null);
        this.monthText = (NitroTextView) bindings[2];
        this.monthText.setTag(null);
        this.iconText = (NitroIconFontTextView) bindings[3];
        this.iconText.setTag(null);
        this.tagsLayout = (FlexboxLayout) bindings[4];
        this.tagsLayout.setTag(null);
        this.titleText = (NitroTextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.venueText = (NitroTextView) bindings[7];
        this.venueText.setTag(null);
        this.timeText = (NitroTextView) bindings[8];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 819; any other id returns false.
        if (819 == variableId) {
            setViewModel((EventItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EventItemViewModel ViewModel) {
        // Registers the new view model at local field id 0 so its notifications reach
        // onFieldChange; the previous registration is dropped.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((EventItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(EventItemViewModel EventItemViewModel, int fieldId) {
        // Every specific property id is ignored; only a whole-object notification (field id 0)
        // sets bit 1 and asks for a rebind, so the view model must notify as a whole for its
        // changes to appear.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes arriving during binding set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<CountItemViewModel> tags = null;
        String subtitle = null;
        String dateText = null;
        String titleName = null;
        String monthText = null;
        String month = null;
        String year = null;
        CharSequence venueText = null;
        String[] icons = null;
        int visibility = 0;
        int[] iconColors = null;
        float[] iconSize = null;
        EventItemViewModel viewModel = this.viewModel;
        long j = dirtyFlags & 3;
        DebouncedClickListener callbackArg = null;
        // Mask 3 covers both bits. All getters are read together when a bit is pending and a view
        // model exists; with no view model, every local stays null or 0 and is still applied
        // below, including a null click listener and visibility 0 (View.VISIBLE) for the tags
        // layout.
        if (!(j == 0 || viewModel == null)) {
            iconSize = viewModel.getIconSizes();
            subtitle = viewModel.getSubtitle();
            callbackArg = viewModel.createButton();
            dateText = viewModel.getYear();
            titleName = viewModel.getTitle();
            venueText = viewModel.getLocationText();
            month = viewModel.getRestaurantName();
            tags = viewModel.getCategories();
            visibility = viewModel.getVisibility();
            monthText = viewModel.getMonth();
            icons = viewModel.getIcons();
            year = viewModel.getDay();
            iconColors = viewModel.getIconColors();
        }
        if (j != 0) {
            // The listener from createButton is attached to the date container on every pass.
            this.dateContainer.setOnClickListener(callbackArg);
            TextViewBindingAdapter.setText(this.dayText, titleName);
            TextViewBindingAdapter.setText(this.monthText, month);
            ViewBindingAdapters.bindIconFontText(this.iconText, venueText, icons, iconColors, iconSize, false);
            this.tagsLayout.setVisibility(visibility);
            // Tags are rebuilt from the categories list with the layout_tag item layout, after the
            // layout's visibility has been set.
            ViewBindingAdapters.bindListItemViews(this.tagsLayout, tags, R.layout.layout_tag);
            TextViewBindingAdapter.setText(this.titleText, subtitle);
            TextViewBindingAdapter.setText(this.subtitleText, year);
            TextViewBindingAdapter.setText(this.venueText, monthText);
            TextViewBindingAdapter.setText(this.timeText, dateText);
        }
    }
}
