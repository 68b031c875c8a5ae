/*
 * Binds an UnlockTextBindings model to a constraint layout holding an icon, an overlay frame, a
 * title and a subtitle, and fades the whole layout through its alpha. Each observed property has
 * its own dirty bit, so a notification for one property refreshes only the views that depend on
 * it. setViewModel, a whole-object change (field 0, bit 0x1) or invalidateAll (bit 0x20) refresh
 * everything. executeBindings copies the bits, reads only the model values whose bits are set, and
 * then applies them. The 0x20 pass also turns on clipping for the icon and the overlay.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.red.nitro.unlockflow.list.UnlockTextBindings;
import com.zomato.ui.android.mvvm.image.ImageViewBindings;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class UnlockFlowBinding extends ViewDataBinding {

	 @Nullable
	 private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	 @Nullable
	 private static final SparseIntArray sViewsWithIds = null;

	 @NonNull
    private final ConstraintLayout rootLayout;

	 @NonNull
    public final ImageView iconImage;

	 @NonNull
    public final FrameLayout overlayContainer;

	 @NonNull
    public final NitroTextView titleText;

	 @NonNull
    public final NitroTextView subtitleText;

	 /**
	  * Bit map: 0x1 is the model or the whole object, 0x2 field 490, 0x4 field 486, 0x8 field 489,
	  * 0x10 field 488, and 0x20 a full rebind. Any nonzero value means bindings are pending.
	  */
	 private long mDirtyFlags = -1L;

	 @Nullable
    private UnlockTextBindings viewModel;
	
	public  UnlockFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// One observable slot, used by the view model at index 0.
		super(bindingComponent, root, 1);
		 Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		 this.rootLayout = ((ConstraintLayout) bindings[0]);
		 this.rootLayout.setTag(null);
		 this.iconImage = ((ImageView) bindings[2]);
		 this.iconImage.setTag(null);
		 this.overlayContainer = ((FrameLayout) bindings[1]);
		 this.overlayContainer.setTag(null);
		 this.titleText = ((NitroTextView) bindings[4]);
		 this.titleText.setTag(null);
		 this.subtitleText = ((NitroTextView) bindings[3]);
		 this.subtitleText.setTag(null);
		 setRootTag(root);
		 invalidateAll();
	}
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this bit alone forces every
                // view to refresh.
                mDirtyFlags = 0x20l;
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
        // Accepts only id 819, the id announced by setViewModel; other ids return false.
        if (819 == variableId) {
            setViewModel((UnlockTextBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setViewModel(@Nullable UnlockTextBindings viewModel) {
		// Moves observation to the new model before storing it, so only its notifications reach
		// onFieldChange.
		updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
	}

	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((UnlockTextBindings) object, fieldId);
        }
        return false;
    }

	// each observed property of the view model marks its own dirty bit
	private boolean onViewModelFieldChanged(UnlockTextBindings viewModel, int fieldId) {
		switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            // Through the masks in executeBindings, field 490 feeds only the alpha (0x23), 486 the
            // icon (0x25), 489 the subtitle (0x29) and 488 the title (0x31).
            case 490: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
            case 486: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
            case 489: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
            case 488: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        // Any other field id returns false, so no rebind is scheduled for it.
        return false;
	}

	@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that arrive during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelAlpha = 0.0f;
        UnlockTextBindings viewModel = this.viewModel;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle;
        java.lang.String viewModelIconUrl;

		// 0x3f covers all six bits, and each value is then fetched only when its own mask matches.
		// Example: a change to field 489 leaves 0x8, which matches 0x29, so only the subtitle is
		// read and set; 0x8 & 0x23, 0x25 and 0x31 are all 0.
		if ((dirtyFlags & 0x3fl) != 0) {
		    viewModelIconUrl = ((dirtyFlags & 0x25l) != 0 && viewModel != null) ? viewModel.getIconUrl() : null;
		    viewModelTitle = ((dirtyFlags & 0x31l) != 0 && viewModel != null) ? viewModel.getTitle() : null;
		    if ((dirtyFlags & 0x29l) != 0 && viewModel != null) {
		        viewModelSubtitle = viewModel.getSubtitle();
		    }
		    if ((dirtyFlags & 0x23l) != 0 && viewModel != null) {
		        // With a null model the alpha stays 0.0f, which makes the root fully transparent
		        // once it is applied.
		        viewModelAlpha = viewModel.getAlpha();
		    }
		} else {
		    // Required because viewModelTitle and viewModelIconUrl have no initializer; nothing
		    // below reads them when no bit is set.
		    viewModelTitle = null;
		    viewModelIconUrl = null;
		    viewModelSubtitle = null;
		}

        // View.setAlpha exists only from API level 11, so older platforms skip the fade.
        if ((dirtyFlags & 0x23l) != 0 && getBuildSdkInt() >= 11) {
            this.rootLayout.setAlpha(viewModelAlpha);
        }
        if ((dirtyFlags & 0x20l) != 0) {
            // Fixed settings, applied once per full rebind rather than on every property change.
            ViewBindingAdapters.setClipEnabled(this.iconImage, true);
            ViewBindingAdapters.setClipEnabled(this.overlayContainer, true);
        }
        if ((dirtyFlags & 0x25l) != 0) {
            // Runs whenever the icon mask matches, so a null model passes a null URL here.
            ImageViewBindings.setImageUrl(this.iconImage, viewModelIconUrl);
        }
        if ((dirtyFlags & 0x31l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x29l) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
    }
}
