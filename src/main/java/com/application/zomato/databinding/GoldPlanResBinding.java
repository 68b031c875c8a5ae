/*
 * Binds a GoldPlanViewModel onto a card of eight views: an image area with a rating, and a block
 * with a name and a locality. The view model is the only observed object and sits in registration
 * slot 0. setViewModel, or a whole-object change reported by the model, sets dirty bit 0x1, and
 * invalidateAll sets 0x2; each call then requests a rebind. executeBindings copies and clears
 * mDirtyFlags under the object lock, then pushes every model value to the views in one pass. Bit
 * 0x2 also applies a fixed rounded-corner clip to cardContainer.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.cardviewmodels.GoldPlanViewModel;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class GoldPlanResBinding extends ViewDataBinding {

	 @Nullable
	 private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	 @Nullable
	 private static final SparseIntArray sViewsWithIds = null;

	 @NonNull
    private final LinearLayout rootLayout;

	 @NonNull
    private final RelativeLayout imageContainer;

	 @NonNull
    private final ImageView imageView;

	 @NonNull
    private final ZRatingView ratingView;

	 @NonNull
    private final LinearLayout infoLayout;

	 @NonNull
    private final NitroTextView nameText;

	 @NonNull
    private final NitroTextView localityText;

	 @NonNull
    public final RelativeLayout cardContainer;

	 /**
	  * Pending-change bits: 0x1 means the view model or its whole state changed, and 0x2 means a
	  * full rebind is due. Any nonzero value counts as pending. The -1 start value is replaced by
	  * 0x2 as soon as the constructor calls invalidateAll.
	  */
	 private long mDirtyFlags = -1L;

	 @Nullable
    private GoldPlanViewModel viewModel;
	
	public  GoldPlanResBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The last argument reserves one observable slot, which setViewModel fills at index 0
		// through updateRegistration.
		super(bindingComponent, root, 1);
		 // Collects the 8 bound views of the root into an array in binding order. The casts below
		 // expect each of these view types at its index.
		 Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		 this.rootLayout = ((LinearLayout) bindings[0]);
		 this.rootLayout.setTag(null);
		 this.imageContainer = ((RelativeLayout) bindings[1]);
		 this.imageContainer.setTag(null);
		 this.imageView = ((ImageView) bindings[3]);
		 this.imageView.setTag(null);
		 this.ratingView = ((ZRatingView) bindings[4]);
		 this.ratingView.setTag(null);
		 this.infoLayout = ((LinearLayout) bindings[5]);
		 this.infoLayout.setTag(null);
		 this.nameText = ((NitroTextView) bindings[6]);
		 this.nameText.setTag(null);
		 this.localityText = ((NitroTextView) bindings[7]);
		 this.localityText.setTag(null);
		 this.cardContainer = ((RelativeLayout) bindings[2]);
		 this.cardContainer.setTag(null);
		 setRootTag(root);
		 // Ends construction with a full rebind pending, so the views are filled even before a
		 // view model is set; with none set, every view gets the empty defaults from
		 // executeBindings.
		 invalidateAll();
	}
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings still
                // refreshes everything, because its 0x3 mask matches 0x2 on its own.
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
        // Only id 819 is accepted, the same id announced by notifyPropertyChanged in setViewModel;
        // any other id returns false, so the caller can tell the variable is not used by this
        // layout.
        if (819 == variableId) {
            setViewModel((GoldPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setViewModel(@Nullable GoldPlanViewModel viewModel) {
		// Moves observation to the new model in slot 0 before storing it, so notifications from
		// the previous model no longer reach onFieldChange.
		updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(819);
        // The rebind is deferred: the views show the old values until executeBindings runs, and
        // hasPendingBindings reports true meanwhile.
        super.requestRebind();
	}

	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other slot id falls through to false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((GoldPlanViewModel) object, fieldId);
        }
        return false;
    }

	private boolean onViewModelChanged(GoldPlanViewModel viewModel, int fieldId) {
		switch (fieldId) {
            // Only field id 0 is handled: it sets bit 0x1 so the whole card is rebound. A
            // notification for any other field returns false and leaves the views unchanged.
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
        // Copying and resetting under the lock means a change that arrives while bindings run sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelResImageURL = null;
        int viewModelBottomMargin = 0;
        int viewModelLastItemMargin = 0;
        String viewModelResLocality = null;
        boolean viewModelHasDescription = false;
        GoldPlanViewModel viewModel = this.viewModel;
        int viewModelImageHeight = 0;
        String viewModelResName = null;
        int viewModelImageWidth = 0;
        int viewModelRatingVisibility = 0;
        int viewModelLocalityVisibility = 0;
        android.view.View.OnClickListener viewModelClickListener = null;
        int viewModelCardWidth = 0;
        Rating viewModelRating = null;
        int viewModelImageContainerBackground = 0;
        float[] viewModelCornerRadii = null;
        android.widget.ImageView.ScaleType viewModelImageScaleType = null;
        int viewModelFirstItemMargin = 0;

        // 0x3 is bits 0x1 and 0x2 together, so either a new model or a full invalidate refreshes
        // every model-driven view. Example: after construction (0x2) and then setViewModel (0x1),
        // the copy is 0x3, both blocks below run, and mDirtyFlags is back to 0.
        long dirtyFlagsVar1 = dirtyFlags & 0x3l;
		if (dirtyFlagsVar1 != 0) {
		        // With a null model the locals keep their defaults: the texts become null, both
		        // visibilities 0 (View.VISIBLE), every size and margin 0, and the click listener
		        // null.
		        if (viewModel != null) {
		            viewModelResImageURL = viewModel.getResImageURL();
		            viewModelBottomMargin = viewModel.getBottomMargin();
		            viewModelLastItemMargin = viewModel.getLastItemMargin();
		            viewModelResLocality = viewModel.getResLocality();
		            viewModelHasDescription = viewModel.hasDescription();
		            viewModelImageHeight = viewModel.getImageHeight();
		            viewModelResName = viewModel.getResName();
		            viewModelImageWidth = viewModel.getImageWidth();
		            viewModelRatingVisibility = viewModel.getRatingVisibility();
		            viewModelLocalityVisibility = viewModel.getLocalityVisibility();
		            viewModelClickListener = viewModel.getClickListener();
		            viewModelCardWidth = viewModel.getCardWidth();
		            viewModelRating = viewModel.getRating();
		            viewModelImageContainerBackground = viewModel.getImageContainerBackground();
		            viewModelCornerRadii = viewModel.getCornerRadii();
		            viewModelImageScaleType = viewModel.getImageScaleType();
		            viewModelFirstItemMargin = viewModel.getFirstItemMargin();
		        }
		}
        if (dirtyFlagsVar1 != 0) {
            // The library adapter sets the listener and uses hasDescription as the clickable flag,
            // so the root only responds to taps when the model reports a description.
            ViewBindingAdapter.setOnClick(this.rootLayout, viewModelClickListener, viewModelHasDescription);
            ViewBindingAdapters.bindLayoutWidth(this.imageContainer, viewModelCardWidth);
            ViewBindingAdapters.bindMarginStart(this.imageContainer, viewModelFirstItemMargin);
            ViewBindingAdapters.bindMarginEnd(this.imageContainer, viewModelLastItemMargin);
            // The image height from the model sizes both imageView here and cardContainer further
            // down, which keeps the two the same height.
            ViewBindingAdapters.bindLayoutHeight(this.imageView, viewModelImageHeight);
            ViewBindingAdapters.bindLayoutWidth(this.imageView, viewModelImageWidth);
            this.imageView.setScaleType(viewModelImageScaleType);
            // Only the URL comes from the model; the other two arguments are fixed at null and
            // 0.0f.
            ViewBindingAdapters.bindImageDimensions(this.imageView, viewModelResImageURL, (java.lang.String) null, 0.0f);
            this.ratingView.setRating(viewModelRating);
            this.ratingView.setVisibility(viewModelRatingVisibility);
            // The int margin is widened to float to match the adapter's parameter.
            ViewBindingAdapters.bindBottomMargin((android.view.View) this.infoLayout, (float) viewModelBottomMargin);
            TextViewBindingAdapter.setText(this.nameText, viewModelResName);
            TextViewBindingAdapter.setText(this.localityText, viewModelResLocality);
            this.localityText.setVisibility(viewModelLocalityVisibility);
            ViewBindingAdapters.bindLayoutHeight(this.cardContainer, viewModelImageHeight);
            ViewBindingAdapters.bindViewRadii(this.cardContainer, viewModelCornerRadii, viewModelImageContainerBackground);
        }
        // applied only on the first binding after invalidateAll()
        if ((dirtyFlags & 0x2l) != 0) {
                // getDimension reads the radius from resources in pixels at bind time. The clip
                // does not depend on the model, so it sits outside the 0x3 block.
                ViewBindingAdapters.bindRoundRectClip(this.cardContainer, this.cardContainer.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }
	
	@NonNull
    public static GoldPlanResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
    public static GoldPlanResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_gold_plan_res and builds the binding for it, and the
        // cast narrows that binding to this class.
        return (GoldPlanResBinding)DataBindingUtil.inflate(inflater, R.layout.layout_gold_plan_res, root, attachToRoot, bindingComponent);
    }
}
