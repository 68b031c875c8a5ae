/*
 * Binds a single table-cell view model to a row with a title text, a subtitle text and an image
 * inside a linear layout. Setting the view model, or a change notification from it or from the
 * details item it returns, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads the details item and pushes its title, subtitle and image URL into the three views.
 * Instances come from the static inflate and bind factories, which require the layout's own root
 * tag.
 */
package com.library.zomato.ordering.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellItem;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellViewModel;

public class ItemHygieneRatingBinding extends ViewDataBinding{

    private static final
    @Nullable
    IncludedLayouts sIncludes = null;
    private static final
    @Nullable
    SparseIntArray sViewsWithIds = null;

    private
    @Nullable
    NitroTableCellViewModel mVm;
    /**
     * Pending-work bits: 0x1 means the view model was set or fully changed, 0x2 means the details
     * item or view-model field 345 changed, and 0x4 means a full invalidation. The value starts
     * with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    private
    @NonNull
    final LinearLayout mboundView0;
    private
    @NonNull
    final NitroTextView mboundView1;
    private
    @NonNull
    final NitroTextView mboundView2;
    private
    @NonNull
    final ImageView mboundView3;

    public ItemHygieneRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 reserves two observable slots, matching the cases in onFieldChange: slot
        // 0 for the view model and slot 1 for its details item.
        super(bindingComponent, root, 2);
        // Collects the four tagged views into indexes 0 to 3; with no includes and no id map,
        // nothing else is gathered.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the binding marker tag that the layout placed on each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((NitroTextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((NitroTextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((ImageView) bindings[3]);
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later binding lookup for that view finds it.
        setRootTag(root);

        // Forces a first full bind, so the views already reflect the still-null view model before
        // any setVm call.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4 alone is enough because executeBindings treats all three
            // bits the same way.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this binding's own dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 826 is the only variable id this layout accepts; any other id returns false and leaves
        // mVm untouched.
        if (826 == variableId) {
            setVm((NitroTableCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable NitroTableCellViewModel Vm) {
        // Moves slot 0's listener to the new view model, or drops it on null, so that later
        // notifications reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 826 changed, then asks for a rebind; the
        // views themselves are updated in executeBindings, not here.
        notifyPropertyChanged(826);
        super.requestRebind();
    }

    @Nullable
    public NitroTableCellViewModel getVm() {
        return mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((NitroTableCellViewModel) object, fieldId);
            case 1:
                return onChangeVmListItemRvData((NitroTableCellItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(NitroTableCellViewModel Vm, int fieldId) {
        // Field id 0 is a whole-object notification. Field id 345 is treated like a details change
        // and sets 0x2. Any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 345) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmListItemRvData(NitroTableCellItem VmListItemRvData, int fieldId) {
        // Only whole-object notifications from the details item mark it dirty; notifications for
        // single properties return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change arriving mid-bind sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String vmListItemRvDataIconUrl = null;
        NitroTableCellViewModel vm = mVm;
        CharSequence vmListItemRvDataTitle = null;
        CharSequence vmListItemRvDataCuisines = null;
        NitroTableCellItem vmListItemRvData = null;

        // Mask 0x7 covers all three bits, so any pending change rereads every value. For example,
        // flags of 0x2 after a details notification still reread the title, subtitle and URL.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                vmListItemRvData = vm.getDetails();
            }
            // Re-registers slot 1 on every pass so the listener follows whatever details object
            // the view model now returns; a null view model or null details unregisters it.
            updateRegistration(1, vmListItemRvData);


            if (vmListItemRvData != null) {
                vmListItemRvDataIconUrl = vmListItemRvData.getImageUrl();
                vmListItemRvDataTitle = vmListItemRvData.getTitleText();
                vmListItemRvDataCuisines = vmListItemRvData.getSubtitle();
            }
        }
        // When the view model or its details is null, the nulls set above are pushed: both texts
        // are cleared and the image receives a null URL.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmListItemRvDataTitle);
            TextViewBindingAdapter.setText(this.mboundView2, vmListItemRvDataCuisines);
            ImageBindingAdapter.bindImage(this.mboundView3, vmListItemRvDataIconUrl);
        }
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through the binding utility, which builds this binding for the
        // item_hygiene_rating layout and optionally attaches it to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_hygiene_rating, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_hygiene_rating, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHygieneRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHygieneRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout lacks this tag and fails here with a
        // RuntimeException that names the tag it did carry.
        if (!"layout/item_hygiene_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHygieneRatingBinding(bindingComponent, view);
    }
}
