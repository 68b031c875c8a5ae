/*
 * Binds the full-screen video layout to a FullScreenVideoViewModel. The constructor maps the
 * inflated views once, changed view model properties are recorded as bits in mDirtyFlags, and
 * executeBindings then applies only the view updates those bits select. Callers get an instance
 * from bind or inflate and pass a model to setViewModel, which observes that model and schedules a
 * rebind. Property changes arrive through onFieldChange, which turns each known property id into a
 * dirty bit. A retry button click comes back through _internalCallbackOnClick to the model. After
 * construction, every update of mDirtyFlags happens under the instance lock, so bits set from
 * different threads are merged rather than lost.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.video.view.custom.ZPlayerView;
import com.library.zomato.ordering.video.viewModel.FullScreenVideoViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class ActivityFullScreenVideoBinding extends ViewDataBinding implements OnClickListener.Listener
{
    /**
     * Null because this layout has no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by their id rather than by a binding tag; the player is placed at index 5 of
     * the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The retry button's listener; its id 1 is ignored by _internalCallbackOnClick because it is
     * the only callback.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits of pending work: 0x1 means the model was replaced or all its properties changed, 0x2,
     * 0x4, 0x8 and 0x10 mean property ids 756, 754, 352 and 202 changed, and 0x20 means full
     * invalidation; zero means there is nothing to rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private FullScreenVideoViewModel mViewModel;
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final ZPlayerView player;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final FrameLayout thumbContainer;
    @NonNull
    private final ImageView thumbImage;
    @NonNull
    private final ZTextButton zTextButton;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActivityFullScreenVideoBinding.sViewsWithIds.put(R.id.player, 5);
    }

    public ActivityFullScreenVideoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The 1 reserves one observable slot, which the view model registration uses as local id
        // 0.
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        // Resolves all 6 views in one traversal; indices 0 to 4 come from binding tags in the
        // layout and index 5 from the id table.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, ActivityFullScreenVideoBinding.sIncludes, ActivityFullScreenVideoBinding.sViewsWithIds);
        this.errorView = (LinearLayout)mapBindings[3];
        // Clears the binding tag the layout placed on this view once it has been resolved.
        this.errorView.setTag(null);
        this.thumbContainer = (FrameLayout)mapBindings[0];
        this.thumbContainer.setTag(null);
        this.thumbImage = (ImageView)mapBindings[1];
        this.thumbImage.setTag(null);
        this.zTextButton = (ZTextButton)mapBindings[4];
        this.zTextButton.setTag(null);
        // The player is found by id, so it has no binding tag to clear.
        this.player = (ZPlayerView)mapBindings[5];
        this.progressBar = (ProgressBar)mapBindings[2];
        this.progressBar.setTag(null);
        this.setRootTag(view);
        this.mCallback2 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so that the first pass sets every view, including the
        // click listener that only a full invalidation attaches.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityFullScreenVideoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullScreenVideoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a null or different tag, such as a
        // view from another layout, throws.
        if ("layout/activity_full_screen_video_0".equals(view.getTag())) {
            return new ActivityFullScreenVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container until the caller adds it.
        return bind(layoutInflater.inflate(com.application.zomato.R.layout.activity_full_screen_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and b decides whether the root is also attached to
        // it.
        return (ActivityFullScreenVideoBinding)DataBindingUtil.inflate(layoutInflater, com.application.zomato.R.layout.activity_full_screen_video, viewGroup, b, bindingComponent);
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Reads the field once into a local so the null check and the call see the same model;
        // when no model is set, the click is ignored.
        final FullScreenVideoViewModel mViewModel = this.mViewModel;
        if (mViewModel == null) {
            return;
        }
        mViewModel.onErrorRetryClicked();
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
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x20 is set, but every mask in executeBindings includes it, so all views
            // are refreshed.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // Slot 0 is the model registered in setViewModel; changes reported for any other
                // slot return false and are not handled.
                return this.onChangeViewModel((FullScreenVideoViewModel)o, n2);
            }
        }
    }

    /**
     * Maps a changed property id to its dirty bit and returns true so a rebind follows. Id 0 means
     * every property may have changed and sets the same bit as replacing the model. Unknown ids
     * return false and leave the flags alone.
     */
    private boolean onChangeViewModel(final FullScreenVideoViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 756) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 754) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 352) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 202) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (819 == n) {
            this.setViewModel((FullScreenVideoViewModel)o);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable final FullScreenVideoViewModel mViewModel) {
        // Moves the observer from the old model to the new one before storing it, so later
        // property changes on the new model reach slot 0 of onFieldChange.
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so the next pass re-reads all four values
            // from the new model.
            this.mDirtyFlags |= 0x1L;
        }
        // 819 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public FullScreenVideoViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change reported
            // during the pass sets fresh bits for another pass instead of being erased.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String thumbImageUrl = null;
        final FullScreenVideoViewModel mViewModel = this.mViewModel;
        // These defaults apply when the model is null: 0 is View.VISIBLE, and a null URL is passed
        // to loadImage.
        int errorVisibility = 0;
        int thumbImageVisibility = 0;
        int loaderVisibility = 0;
        // Only read the view model properties whose dirty bits are set
        if ((mDirtyFlags & 0x3fL) != 0L) {
            // Each mask is the property's own bit plus 0x1 and 0x20. For example, flags 0x8 from
            // property 352 match only 0x29, so only the loader visibility is re-read and the
            // thumbnail is left untouched.
            if ((mDirtyFlags & 0x23L) != 0L && mViewModel != null) {
                thumbImageVisibility = mViewModel.getThumbImageVisibility();
            }
            if ((mDirtyFlags & 0x25L) != 0L && mViewModel != null) {
                thumbImageUrl = mViewModel.getThumbImage();
            }
            if ((mDirtyFlags & 0x29L) != 0L && mViewModel != null) {
                loaderVisibility = mViewModel.getLoaderVisibility();
            }
            if ((mDirtyFlags & 0x31L) != 0L && mViewModel != null) {
                errorVisibility = mViewModel.getErrorVisibility();
            }
        }
        if ((mDirtyFlags & 0x31L) != 0L) {
            this.errorView.setVisibility(errorVisibility);
        }
        if ((mDirtyFlags & 0x23L) != 0L) {
            this.thumbImage.setVisibility(thumbImageVisibility);
        }
        if ((mDirtyFlags & 0x25L) != 0L) {
            ImageBindingAdapter.loadImage(this.thumbImage, thumbImageUrl);
        }
        // The listener does not depend on the model, so it is attached only on full invalidation;
        // replacing the model leaves it in place.
        if ((mDirtyFlags & 0x20L) != 0L) {
            this.zTextButton.setOnClickListener(this.mCallback2);
        }
        if ((mDirtyFlags & 0x29L) != 0L) {
            this.progressBar.setVisibility(loaderVisibility);
        }
    }
}
