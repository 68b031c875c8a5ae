/*
 * Binds one PaymentItem to a ZListItem row held in a LinearLayout. setViewModel stores the item,
 * sets a dirty bit and requests a rebind. executeBindings later copies the item's display
 * properties into the row through ZListItem's static binders. Two fixed click listeners route
 * through _internalCallbackOnClick: a row tap goes to notifySelected and an action tap goes to
 * notifyClicked, on whichever item is current at click time. The item is never registered as an
 * observable, so a change inside it reaches the row only after setViewModel or invalidateAll is
 * called again.
 */
package com.zomato.library.payments.bindings;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.library.payments.paymentmethods.item.PaymentItem;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class PaymentMethodItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because every view this binding touches is found through its binding tag, and none is
     * looked up by resource id alone.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    

    // dirty bits: 0x1 view model, 0x2 full rebind
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private final View.OnClickListener itemActionClickListener;
    @NonNull
    private final ZListItem listItem;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private PaymentItem viewModel;

    public PaymentMethodItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the returned array: index 0 is the root LinearLayout and index 1 is
        // the ZListItem.
        final Object[] os = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.listItem = (ZListItem) os[1];
        this.listItem.setTag(null);
        // Links the root view back to this binding so the binding can later be fetched from the
        // view.
        setRootTag(root);
        // listeners
        itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        itemActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-rebind bit set, so the first pass attaches the listeners and pushes
        // default values even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A plain assignment is enough, because the 0x3 mask that guards the property
                // reads already includes 0x2. A full rebind therefore re-reads everything.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first executeBindings pass, because
            // the constructor leaves bit 0x2 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 156 is the only variable id this binding accepts. Any other id returns false and
            // changes nothing.
            if (156 == variableId) {
                setViewModel((PaymentItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable PaymentItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that the variable changed. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no local fields (the superclass was given 0), so every field-change
        // callback falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A setViewModel call that arrives
            // while bindings run sets fresh bits and schedules another pass, so the change is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconSize = 0;
        boolean dividerVisible = false;
        String titleText = null;
        boolean enabled = false;
        int descriptionColor = 0;
        boolean showTopSeparator = false;
        String secondaryDescriptionText = null;
        String rightIconFontSource = null;
        String imageUrl = null;
        boolean showRightArrow = false;
        String tagText = null;
        String descriptionText = null;
        boolean showBottomSeparator = false;
        ZListItem.ListItemSize listItemSize = null;
        int secondaryDescriptionColor = 0;
        final PaymentItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, every local keeps its default, so the row is rebound with null
            // texts, zero colours and size, and false flags.
            if (viewModel != null) {
                    iconSize = viewModel.getIconSize();
                    dividerVisible = viewModel.isDividerVisible();
                    titleText = viewModel.getTitleText();
                    enabled = viewModel.isEnabled();
                    descriptionColor = viewModel.getDescriptionColor();
                    showTopSeparator = viewModel.isShowTopSeparator();
                    secondaryDescriptionText = viewModel.getSecondaryDescriptionText();
                    rightIconFontSource = viewModel.getRightIconFontSource();
                    imageUrl = viewModel.getImageUrl();
                    showRightArrow = viewModel.isShowRightArrow();
                    tagText = viewModel.getTagText();
                    descriptionText = viewModel.getDescriptionText();
                    showBottomSeparator = viewModel.isShowBottomSeparator();
                    listItemSize = viewModel.getListItemSize();
                    secondaryDescriptionColor = viewModel.getSecondaryDescriptionColor();
            }
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // The row listener goes on the view itself. The action listener is handed to
            // ZListItem's own binder, which decides where to attach it.
            this.listItem.setOnClickListener(itemClickListener);
            ZListItem.bindClickListener(this.listItem, this.itemActionClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setViewModel sets bit 0x1. 0x1 & 0x3 is nonzero, so all fifteen properties
            // are pushed again even if only one changed. 0x1 & 0x2 is zero, so the listeners are
            // left as they were.
            ZListItem.bindDescriptionColor(this.listItem, descriptionColor);
            ZListItem.bindSecondaryDescriptionColor(this.listItem, secondaryDescriptionColor);
            ZListItem.bindImageUrl(this.listItem, imageUrl);
            ZListItem.bindDescriptionText(this.listItem, descriptionText);
            ZListItem.bindSecondaryDescriptionText(this.listItem, secondaryDescriptionText);
            ZListItem.bindTitleText(this.listItem, titleText);
            ZListItem.bindRightIconFontSource(this.listItem, rightIconFontSource);
            ZListItem.bindData(this.listItem, listItemSize);
            ZListItem.bindShowBottomSeparator(this.listItem, showBottomSeparator);
            ZListItem.bindEnabled(this.listItem, enabled);
            ZListItem.bindShowRightArrow(this.listItem, showRightArrow);
            ZListItem.bindShowTopSeparator(this.listItem, showTopSeparator);
            ZListItem.bindIconSize(this.listItem, iconSize);
            ZListItem.bindTagText(this.listItem, tagText);
            ZListItem.bindDividerVisible(this.listItem, dividerVisible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final PaymentItem viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;



        // The item is passed to its own callbacks as the argument. Case 2 also forwards the tapped
        // view.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifySelected(viewModel);
                }

                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifyClicked(callbackArg_0, viewModel);
                }

                break;
            }
        }
    }

    /* Inflates payment_method_layout and binds it with the given binding component. */
    
    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building this binding class for payment_method_layout
        // with the given component.
        return (PaymentMethodItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.payment_method_layout, root, attachToRoot, bindingComponent);
    }

    /* Inflates payment_method_layout and binds it with the default binding component. */
    
    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
