/*
 * Binds a header with a primary and a secondary text view to a ReviewHeaderViewModel. Setting the
 * model, or a change notification from it, marks the binding dirty. The next executeBindings pass
 * then copies the title, the subtitle and their visibilities into the two views. Bit 1 of the
 * flags means the model changed; bit 2 means a full refresh, which also attaches the click
 * callback to the secondary text. Clicks on that text reach _internalCallbackOnClick, which reads
 * whichever model is set at click time.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewHeaderViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CommentListHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NitroTextView primaryText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NitroTextView secondaryText;
    @Nullable
    private final View.OnClickListener mCallback;
    // Bit set of bindings that still have to be executed.
    private long mDirtyFlags;
    @Nullable
    private ReviewHeaderViewModel viewModel;

    @NonNull
    public static CommentListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout tag is accepted; any other tag, including null,
        // throws a RuntimeException that names the tag it found.
        if (!"layout/comment_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CommentListHeaderBinding(bindingComponent, view);
        }
    }

    public CommentListHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // mapBindings fills three slots from the tagged views: slot 0 is the root
        // ConstraintLayout, slot 1 the primary text and slot 2 the secondary text. Each tag is
        // then cleared with setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.primaryText = (NitroTextView)bindings[1];
        this.primaryText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText = (NitroTextView)bindings[2];
        this.secondaryText.setTag(null);
        this.setRootTag(root);
        // A single callback with source id 1 is created here; executeBindings attaches it to the
        // secondary text only during a full refresh.
        this.mCallback = new OnClickListener(this, 1);
        // invalidateAll replaces the -1 set above with 2, so the first pass runs both the text
        // update and the listener attachment.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped; mask 3 in
            // executeBindings still covers the text update.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (156 == variableId) {
            this.setViewModel((ReviewHeaderViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ReviewHeaderViewModel viewModel) {
        // Local field 0 now observes this model instead of the previous one, and its notifications
        // arrive in onFieldChange; a null model only unregisters.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeViewModel((ReviewHeaderViewModel)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeViewModel(ReviewHeaderViewModel viewModel, int fieldId) {
        // Field id 0 is the whole-object notification and is treated like a new model (bit 1);
        // notifications with any other field id return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelPrimaryTextAndroidDatabindingCollectionsIF = null;
        int viewModelSecondaryTextVisibilityViewVISIBLE = 0;
        int viewModelPrimaryTextVisibilityViewVISIBLEVIE = 0;
        String viewModelSecondaryTextAndroidDatabindingCollectionsIF = null;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReviewHeaderViewModel viewModel = this.viewModel;
        // With a null model the locals stay null and 0, so both texts are cleared and both views
        // get visibility 0 (View.VISIBLE).
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
                viewModelPrimaryTextAndroidDatabindingCollectionsIF = viewModel.getTitle();
                viewModelPrimaryTextVisibilityViewVISIBLEVIE = viewModel.getTitleVisibility();
                viewModelSecondaryTextVisibilityViewVISIBLE = viewModel.getSubtitleVisibility();
                viewModelSecondaryTextAndroidDatabindingCollectionsIF = viewModel.getSubtitle();
        }

        // Example: after setViewModel alone the flags are 1. 1 & 3 is nonzero, so texts and
        // visibilities refresh, while 1 & 2 is zero, so the listener is not set again.
        if ((dirtyFlags & 3L) != 0L) {
            this.primaryText.setVisibility(viewModelPrimaryTextVisibilityViewVISIBLEVIE);
            TextViewBindingAdapter.setText(this.primaryText, viewModelPrimaryTextAndroidDatabindingCollectionsIF);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTextAndroidDatabindingCollectionsIF);
            this.secondaryText.setVisibility(viewModelSecondaryTextVisibilityViewVISIBLE);
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.secondaryText.setOnClickListener(this.mCallback);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so with no model set the click does nothing.
        ReviewHeaderViewModel viewModel = this.viewModel;
        boolean viewModelNotNull0 = viewModel != null;
        if (viewModelNotNull0) {
            viewModel.isEditEnabled();
        }

    }
}
