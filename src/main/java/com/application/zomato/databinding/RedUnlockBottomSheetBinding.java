/*
 * Binds a bottom sheet made of two NitroTextViews and two ZListItems to an UnlockFlowBindings
 * model, copying six of its properties onto the views and routing three clicks back to it. Each
 * observed property has its own bit in mDirtyFlags, so one property change refreshes only the view
 * attributes that depend on it. Bit 0x1 (model replaced or _all) and bit 0x80 (invalidateAll)
 * refresh everything. Clicks pass through _internalCallbackOnClick, which dispatches on the
 * listener's source id and does nothing while the model is null. The listeners are created in the
 * constructor before invalidateAll queues the first pass, which attaches them.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockFlowBindings;

public class RedUnlockBottomSheetBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView mboundView1;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView mboundView2;
    @NonNull
    private final com.zomato.ui.android.nitro.tablecell.ZListItem mboundView3;
    @NonNull
    private final com.zomato.ui.android.nitro.tablecell.ZListItem mboundView4;
    // variables
    @Nullable
    private UnlockFlowBindings unlockModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RedUnlockBottomSheetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 5 views are collected: the LinearLayout root at index 0, then the two text views and the
        // two list items at indexes 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zomato.ui.android.nitro.tablecell.ZListItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zomato.ui.android.nitro.tablecell.ZListItem) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the highest of the eight bits and lies inside every mask tested in
                // executeBindings, so a full invalidation re-reads all six properties and also
                // attaches the click listeners, which no other bit does.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 823 is accepted; other ids return false.
        if (823 == variableId) {
            setUnlockModel((UnlockFlowBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnlockModel(@Nullable UnlockFlowBindings UnlockModel) {
        // Moves slot 0's observer to the new model and drops the one on the previous model.
        updateRegistration(0, UnlockModel);
        this.unlockModel = UnlockModel;
        synchronized(this) {
            // 0x1 is part of every per-property mask (0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1), so a
            // new model re-reads all six properties, but the listeners are left alone because they
            // need 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnlockModel((UnlockFlowBindings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnlockModel(UnlockFlowBindings UnlockModel, int fieldId) {
        // Bits by notification: _all gives 0x1, 622 gives 0x2, 624 gives 0x4, 623 gives 0x8, 621
        // gives 0x10, 619 gives 0x20 and 620 gives 0x40; any other id returns false and requests
        // no rebind.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 622) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 619) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 620) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names differ from their sources: unlockModelTitle holds getPrimaryText(),
        // unlockModelSubtitle getSecondaryText() and unlockModelPrimaryText getTertiaryText(); the
        // defaults are null for the texts and false for the flags.
        java.lang.String unlockModelTitle = null;
        java.lang.String unlockModelFooterText = null;
        java.lang.String unlockModelPrimaryText = null;
        com.application.zomato.red.nitro.unlockflow.list.UnlockFlowBindings unlockModel = this.unlockModel;
        boolean unlockModelShowingFooter = false;
        boolean unlockModelEnabled = false;
        java.lang.String unlockModelSubtitle = null;

        // 0xff covers all eight bits, and each inner mask is one property bit plus 0x1 and 0x80;
        // e.g. a notification for 624 sets only 0x4, which matches 0x85 alone, so only
        // getSecondaryText is re-read and only mboundView2's text is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {

                    // With a null model each read below is skipped, so null texts and false flags
                    // are pushed to the views.
                    if (unlockModel != null) {
                        // read unlockModel.primaryText
                        unlockModelTitle = unlockModel.getPrimaryText();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (unlockModel != null) {
                        // read unlockModel.secondaryText
                        unlockModelSubtitle = unlockModel.getSecondaryText();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (unlockModel != null) {
                        // read unlockModel.tertiaryText
                        unlockModelPrimaryText = unlockModel.getTertiaryText();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (unlockModel != null) {
                        // read unlockModel.footerText
                        unlockModelFooterText = unlockModel.getFooterText();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (unlockModel != null) {
                        // read unlockModel.showingFooter
                        unlockModelShowingFooter = unlockModel.isShowingFooter();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (unlockModel != null) {
                        // read unlockModel.enabled
                        unlockModelEnabled = unlockModel.isEnabled();
                    }
            }
        }
        // Only this full-invalidation bit attaches listeners: mboundView1 gets source 1,
        // mboundView3 source 2 and mboundView4 source 3; the listener objects are final, so a
        // model change needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // mboundView1 shows primaryText and mboundView2 secondaryText, each under its own bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, unlockModelTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, unlockModelSubtitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // mboundView3's title is tertiaryText; mboundView4 takes footerText as its title, its
            // divider visibility from isShowingFooter and its enabled state from isEnabled.
            com.zomato.ui.android.nitro.tablecell.ZListItem.bindTitleText(this.mboundView3, unlockModelPrimaryText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.zomato.ui.android.nitro.tablecell.ZListItem.bindTitleText(this.mboundView4, unlockModelFooterText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.zomato.ui.android.nitro.tablecell.ZListItem.bindDividerVisible(this.mboundView4, unlockModelShowingFooter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.zomato.ui.android.nitro.tablecell.ZListItem.bindEnabled(this.mboundView4, unlockModelEnabled);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // unlockModel != null
        boolean unlockModelJavaLangObjectNull = false;
        // unlockModel
        com.application.zomato.red.nitro.unlockflow.list.UnlockFlowBindings unlockModel = this.unlockModel;



        switch(sourceId) {
            // Source 2 (mboundView3) calls onTertiaryClick, source 3 (mboundView4)
            // onSecondaryClick and source 1 (mboundView1) onPrimaryClick; while the model is null
            // a click does nothing.
            case 2: {
                unlockModelJavaLangObjectNull = (unlockModel) != (null);
                if (unlockModelJavaLangObjectNull) {




                    unlockModel.onTertiaryClick();
                }
                break;
            }
            case 3: {
                unlockModelJavaLangObjectNull = (unlockModel) != (null);
                if (unlockModelJavaLangObjectNull) {




                    unlockModel.onSecondaryClick();
                }
                break;
            }
            // Case 1 is the last arm, so control leaves the switch after it.
            case 1: {
                unlockModelJavaLangObjectNull = (unlockModel) != (null);
                if (unlockModelJavaLangObjectNull) {




                    unlockModel.onPrimaryClick();
                }
            }
        }
    }

    @NonNull
    public static RedUnlockBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedUnlockBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.red_unlock_bottom_sheet and constructs this binding
        // for its root.
        return android.databinding.DataBindingUtil.<RedUnlockBottomSheetBinding>inflate(inflater, R.layout.red_unlock_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
