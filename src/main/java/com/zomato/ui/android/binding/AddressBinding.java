/*
 * Keeps an address card's views in step with one AddressInfoProvider. setData, or a property
 * change that an Observable provider reports through onFieldChange, sets the shared dirty flag and
 * requests a rebind. executeBindings then clears the flag and rewrites every view from the
 * provider in one pass. Taps are forwarded to whichever provider is current when the tap happens.
 * Create it through inflate or bind, then call setData.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.identifier.AddressInfoProvider;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

/**
 * Binds an AddressInfoProvider (variable "data") to the address card, layout item_new_res_address:
 * 1 title, 2 subtitle, 3 address, 4 first location line, 5 second location line, 6 map, 7 directions,
 * 8 phone, 9 footer. Views whose text is empty are hidden; any change of the provider rebinds all.
 */
public class AddressBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView addressText;
    public final TextView firstLineText;
    public final TextView secondLineText;
    public final ImageView mapImage;
    public final TextView directionsButton;
    public final TextView phoneText;
    public final TextView footerText;
    /**
     * Current provider. Both executeBindings and the click lambdas read it, so a tap after
     * setData(null) does nothing.
     */
    @Nullable
    private AddressInfoProvider data;
    /**
     * A single flag stands for all views. There is no per-view tracking, so any change rewrites
     * the whole card.
     */
    private boolean dirty = true;

    public AddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, slot 0, which setData uses for an Observable
        // provider.
        super(bindingComponent, root, 1);
        // Ten slots: index 0 is the root and indices 1 to 9 are the tagged views cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, null);
        titleText = (TextView) bindings[1];
        subtitleText = (TextView) bindings[2];
        addressText = (TextView) bindings[3];
        firstLineText = (TextView) bindings[4];
        secondLineText = (TextView) bindings[5];
        mapImage = (ImageView) bindings[6];
        directionsButton = (TextView) bindings[7];
        phoneText = (TextView) bindings[8];
        footerText = (TextView) bindings[9];
        // Clears the layout tags the binder used to find the views, skipping null entries.
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        // These listeners are set once and look up data on each tap, so they need no resetting
        // when the provider changes.
        firstLineText.setOnClickListener(v -> { if (data != null) data.onFirstLineClick(); });
        secondLineText.setOnClickListener(v -> { if (data != null) data.onSecondLineClick(); });
        mapImage.setOnClickListener(v -> { if (data != null) data.onMapClick(); });
        directionsButton.setOnClickListener(v -> { if (data != null) data.onDirectionsClick(); });
        phoneText.setOnClickListener(v -> { if (data != null) data.onCallClick(); });
        setRootTag(root);
        // Forces a first bind. With no provider yet, every text, the map and the directions button
        // are hidden and the vertical padding is 0.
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
        // Both variable ids set the same provider, so a layout may use either name.
        if (variableId == BR.data || variableId == BR.viewModel) {
            setData((AddressInfoProvider) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable AddressInfoProvider data) {
        // A provider that is not Observable is passed as null, which drops any earlier
        // registration. Such a provider refreshes only when setData is called again.
        updateRegistration(0, data instanceof Observable ? (Observable) data : null);
        this.data = data;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public AddressInfoProvider getData() {
        return data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the provider, is watched. Any of its properties marks the whole card dirty,
        // because fieldId is not checked.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are read, so a change that arrives during the
            // pass sets it again and gets another rebind.
            dirty = false;
        }
        // Copied to a local so the whole pass works against one provider.
        AddressInfoProvider data = this.data;
        bindText(titleText, data != null ? data.getTitle() : null);
        bindText(subtitleText, data != null ? data.getSubtitle() : null);
        bindText(addressText, data != null ? data.getName() : null);
        // The location lines and the phone show only when their has-checks pass. Otherwise null
        // text hides them, whatever the getter would return.
        bindText(firstLineText, data != null && data.hasFirstLine() ? data.getFirstLine() : null);
        bindText(secondLineText, data != null && data.hasSecondLine() ? data.getSecondLine() : null);
        bindText(phoneText, data != null && data.hasPhone() ? data.getPhone() : null);
        bindText(footerText, data != null ? data.getFooter() : null);
        boolean hasMap = data != null && data.hasMap();
        mapImage.setVisibility(hasMap ? View.VISIBLE : View.GONE);
        // The image is loaded only when the map is shown. When the map is hidden, the previously
        // loaded image stays in the view.
        if (hasMap) ImageBindingAdapter.loadImage(mapImage, data.getMapImageUrl());
        directionsButton.setVisibility(data != null && data.isDirectionsShown() ? View.VISIBLE : View.GONE);
        View root = getRoot();
        // The same value is used for top and bottom, and left and right keep their current
        // padding. Example: 12 gives 12 on top and 12 at the bottom; a null provider gives 0 for
        // both.
        int padding = data != null ? data.getVerticalPadding() : 0;
        root.setPadding(root.getPaddingLeft(), padding, root.getPaddingRight(), padding);
    }

    /**
     * Sets the text and hides the view with GONE when the text is null or empty, so an empty label
     * takes no space.
     */
    private static void bindText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_new_res_address and hands the result to bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.item_new_res_address, root, attachToRoot));
    }

    @NonNull
    public static AddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, so the casts in the constructor only ever
        // run on item_new_res_address.
        if (!"layout/item_new_res_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressBinding(bindingComponent, view);
    }
}
