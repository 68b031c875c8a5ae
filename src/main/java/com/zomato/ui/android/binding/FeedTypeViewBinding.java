/*
 * Keeps a feed type label's title and subtitle in step with one FeedTypeView.FeedTypeViewModel.
 * setViewModel, invalidateAll and property changes of the model observed in slot 0 set one dirty
 * flag. executeBindings clears the flag, copies both texts and hides the empty ones. It also
 * applies a text colour when the model gives a non-zero one.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

/**
 * Binds a FeedTypeView.FeedTypeViewModel (variable "viewModel") to layout feed_type_view: 1 title (in
 * the feed type's colour when it has one), 2 subtitle. Empty texts are hidden.
 */
public class FeedTypeViewBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    @Nullable
    private FeedTypeView.FeedTypeViewModel viewModel;
    /**
     * A single flag covers both views.
     */
    private boolean dirty = true;

    public FeedTypeViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: root at 0, title at 1, subtitle at 2. The root is not kept as a field.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        titleText = (TextView) bindings[1];
        subtitleText = (TextView) bindings[2];
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((FeedTypeView.FeedTypeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FeedTypeView.FeedTypeViewModel viewModel) {
        // Slot 0 observes the model's property changes; null unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FeedTypeView.FeedTypeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of the model, whatever its fieldId, rebinds both texts.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are read, so a change during the pass requests
            // another rebind.
            dirty = false;
        }
        FeedTypeView.FeedTypeViewModel viewModel = this.viewModel;
        // A null model gives null texts, so both views end up hidden.
        String title = viewModel != null ? viewModel.getTitle() : null;
        String subtitle = viewModel != null ? viewModel.getSubtitle() : null;
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The value from getCount is used as the colour, with 0 as the no-colour case.
        int color = viewModel != null ? viewModel.getCount() : 0;
        // With 0 the title keeps the colour it last had, so a colour set for one model stays when
        // the next model returns 0.
        if (color != 0) titleText.setTextColor(color);
        subtitleText.setText(subtitle);
        subtitleText.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public static FeedTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding registered for feed_type_view.
        return DataBindingUtil.inflate(inflater, R.layout.feed_type_view, root, attachToRoot);
    }

    @NonNull
    public static FeedTypeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedTypeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged feed_type_view_0 is accepted.
        if (!"layout/feed_type_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedTypeViewBinding(bindingComponent, view);
    }
}
