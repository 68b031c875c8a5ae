/*
 * Binds an UnlockActionViewModel to a frame holding a title, a subtitle and a link-style action
 * button. The model is observed in slot 0. setViewModel, or a whole-object change, sets bit 0x1,
 * and invalidateAll sets 0x2; executeBindings copies the title, the subtitle and the action text
 * whenever either bit is set. One click callback, created in the constructor and attached to the
 * button on the 0x2 pass, routes taps to _internalCallbackOnClick, which calls performAction on
 * whatever model is current at tap time.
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
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockActionViewModel;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldRenewalBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

	 @Nullable
	 private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	 @Nullable
	 private static final SparseIntArray sViewsWithIds = null;

	 @NonNull
    private final NitroTextView titleText;

	 @NonNull
    private final NitroTextView subtitleText;

	 @NonNull
    private final ZLinkButton actionButton;

	 @NonNull
    public final FrameLayout rootContainer;

	 /**
	  * Wraps this binding as the click listener with source id 1. The field is final and kept
	  * across rebinds, so the button needs no new listener when the model changes.
	  */
	 @Nullable
    private final android.view.View.OnClickListener callback;

	 /**
	  * 0x1 marks a model change and 0x2 a full rebind; any nonzero value means bindings are
	  * pending.
	  */
	 private long mDirtyFlags = -1L;

	 @Nullable
    private UnlockActionViewModel viewModel;
	
	public  GoldRenewalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		 Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		 this.titleText = ((NitroTextView) bindings[1]);
		 this.titleText.setTag(null);
		 this.subtitleText = ((NitroTextView) bindings[2]);
		 this.subtitleText.setTag(null);
		 this.actionButton = ((ZLinkButton) bindings[3]);
		 this.actionButton.setTag(null);
		 this.rootContainer = ((FrameLayout) bindings[0]);
		 this.rootContainer.setTag(null);
		 setRootTag(root);
		 // listeners
		 this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
		 // Must come after the callback is created, because the 0x2 pass it schedules is what
		 // attaches that callback to actionButton.
		 invalidateAll();
	}
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 823, the id announced in setViewModel; other ids return false.
        if (823 == variableId) {
            setViewModel((UnlockActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setViewModel(@Nullable UnlockActionViewModel viewModel) {
		// Switches observation to the new model before storing it, so only the current model's
		// notifications reach onFieldChange.
		updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
	}

	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((UnlockActionViewModel) object, fieldId);
        }
        return false;
    }

	private boolean onViewModelFieldChanged(UnlockActionViewModel viewModel, int fieldId) {
		switch (fieldId) {
            // Field id 0 refreshes all three texts; any other field id returns false and changes
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
	}

	@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionText = null;
        java.lang.String viewModelSubtitle = null;
        UnlockActionViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;

        long dirtyFlagsVar1 = dirtyFlags & 0x3l;
		if (dirtyFlagsVar1 != 0) {
		        // A null model leaves all three strings null, so both texts and the button label
		        // are cleared.
		        if (viewModel != null) {
		            viewModelSubtitle = viewModel.getSubtitle();
		            viewModelTitle = viewModel.getTitle();
		            viewModelActionText = viewModel.getActionText();
		        }
		}
        if (dirtyFlagsVar1 != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            // Only the label comes from the model; the two trailing arguments are fixed at 0.
            ZLinkButton.bindLink(this.actionButton, viewModelActionText, 0, 0);
        }
        if ((dirtyFlags & 0x2l) != 0) {
            // Attached only on the 0x2 pass because the callback never changes, and it reads the
            // model at click time instead of holding one.
            this.actionButton.setOnClickListener(this.callback);
        }
    }
	@Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		boolean viewModelNotNull = false;
		UnlockActionViewModel viewModel = this.viewModel;
		// A tap before any model is set, or after it is set to null, does nothing.
		viewModelNotNull = (viewModel) != (null);
		if (viewModelNotNull) {
			viewModel.performAction();
		}
	}
	@NonNull
    public static GoldRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
    public static GoldRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_gold_renewal and builds the binding for it, and the cast
        // narrows that binding to this class.
        return (GoldRenewalBinding)DataBindingUtil.inflate(inflater, R.layout.layout_gold_renewal, root, attachToRoot, bindingComponent);
    }
}
