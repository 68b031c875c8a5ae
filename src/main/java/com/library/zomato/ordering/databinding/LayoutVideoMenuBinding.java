/*
 * Keeps the views of the layout_video_menu layout in step with an OrderMenuVideo and sends their
 * clicks back to it. The view model is observed through slot 0. onFieldChange turns each reported
 * property into a bit of mDirtyFlags, and executeBindings reads only the getters behind set bits
 * and applies them to the views. Bit 128 means a full refresh and alone attaches the five click
 * listeners, whose source ids 1 to 5 _internalCallbackOnClick maps to view model actions. The
 * player view is found by id and receives no bound values. The static inflate and bind methods
 * create instances and require the root view's tag to name this layout.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuVideo;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class LayoutVideoMenuBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final View exoPause;
    @NonNull
    public final LinearLayout exoPlay;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageButton mboundView5;
    @NonNull
    private final IconFont mboundView6;
    @NonNull
    private final ZTextButton mboundView8;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ZProgressView progressBar;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The constructor gives each listener a source id, and that id, not the field's number, picks
     * the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Guarded by synchronized(this) on every access. The constructor's invalidateAll overwrites
     * the -1 start value with 128.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderMenuVideo mViewModel;

    static {
        // Puts the player view in slot 9 of the bindings array.
        sViewsWithIds.put(R.id.playerView, 9);
    }

    public LayoutVideoMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, holds the view model.
        super(bindingComponent, root, 1);
        // Slots 0 to 8 come from tagged views and slot 9 from the playerView id.
        Object bindings[] = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        errorView = (LinearLayout) bindings[7];
        errorView.setTag(null);
        exoPause = (View) bindings[3];
        exoPause.setTag(null);
        exoPlay = (LinearLayout) bindings[4];
        exoPlay.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView5 = (ImageButton) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (IconFont) bindings[6];
        mboundView6.setTag(null);
        mboundView8 = (ZTextButton) bindings[8];
        mboundView8.setTag(null);
        // Found by id, so unlike the tagged views its tag is not cleared.
        playerView = (PlayerView) bindings[9];
        progressBar = (ZProgressView) bindings[2];
        progressBar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Ids map to views in executeBindings: 1 pause, 2 play, 3 the image button, 4 the icon, 5
        // the retry button.
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback58 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Schedules the first full pass, which attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Each mask in executeBindings contains 128, so the next pass updates every view and
            // sets the listeners.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; other ids return false. A value that is not an
        // OrderMenuVideo throws ClassCastException.
        if (819 == variableId) {
            setViewModel((OrderMenuVideo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderMenuVideo ViewModel) {
        // Moves the slot 0 listener to this view model so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is part of every value mask, so a new view model re-reads all getters without
            // re-attaching listeners.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public OrderMenuVideo getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; others report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderMenuVideo) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeViewModel(OrderMenuVideo ViewModel, int fieldId) {
        // Returns true to request a rebind, false for an unlisted id. For example, fieldId 352
        // sets 16, which only the loader mask 145 = 128 + 16 + 1 contains, so only the progress
        // view updates.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 756) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 754) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 755) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 352) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 476) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        int thumbImageDisplayOptionGetThumbImageDisplayOption = 0;
        int thumbImageVisibility = 0;
        int pauseButtonVisibility = 0;
        int errorVisibility = 0;
        // With a null view model these defaults apply: visibilities become 0, View.VISIBLE, and
        // the image source becomes null.
        String viewModelGetThumbImage = null;
        int playButtonVisibility = 0;
        int loaderVisibility = 0;
        synchronized (this) {
            // Clearing under the lock lets changes that arrive during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all getters come from one view model.
        OrderMenuVideo viewModel = mViewModel;
        // 255 covers all eight bits; with none set no getter runs.
        if ((dirtyFlags & 255L) != 0) {
            if ((dirtyFlags & 193L) != 0) {
                if (viewModel != null) {
                    errorVisibility = viewModel.getErrorVisibility();
                }
            }
            // 141 = 128 + 8 + 4 + 1, so fieldId 754 or 755 re-reads both the image and its display
            // option.
            if ((dirtyFlags & 141L) != 0) {
                if (viewModel != null) {
                    viewModelGetThumbImage = viewModel.getThumbImage();
                    thumbImageDisplayOptionGetThumbImageDisplayOption = viewModel.getThumbImageDisplayOption();
                }
            }
            // 129 = 128 + 1 has no property bit, so pause visibility changes only with a new view
            // model or a full refresh, never from a property notification.
            if ((dirtyFlags & 129L) != 0) {
                if (viewModel != null) {
                    pauseButtonVisibility = viewModel.pauseButtonVisibility();
                }
            }
            // 161 = 128 + 32 + 1: fieldId 476 refreshes play visibility.
            if ((dirtyFlags & 161L) != 0) {
                if (viewModel != null) {
                    playButtonVisibility = viewModel.getPlayVisibility();
                }
            }
            if ((dirtyFlags & 145L) != 0) {
                if (viewModel != null) {
                    loaderVisibility = viewModel.getLoaderVisibility();
                }
            }
            // 131 = 128 + 2 + 1: fieldId 756 refreshes thumbnail visibility.
            if ((dirtyFlags & 131L) != 0) {
                if (viewModel != null) {
                    thumbImageVisibility = viewModel.getThumbImageVisibility();
                }
            }
        }
        if ((dirtyFlags & 193L) != 0) {
            this.errorView.setVisibility(errorVisibility);
        }
        // Listeners are set only on a full refresh; they read mViewModel when clicked, so a new
        // view model does not need them re-attached.
        if ((dirtyFlags & 128L) != 0) {
            this.exoPause.setOnClickListener(mCallback54);
            this.exoPlay.setOnClickListener(mCallback55);
            // The image button uses id 3, which plays the video just as exoPlay's id 2 does.
            this.mboundView5.setOnClickListener(mCallback56);
            this.mboundView6.setOnClickListener(mCallback57);
            this.mboundView8.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 129L) != 0) {
            this.exoPause.setVisibility(pauseButtonVisibility);
        }
        if ((dirtyFlags & 161L) != 0) {
            this.exoPlay.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 131L) != 0) {
            this.mboundView1.setVisibility(thumbImageVisibility);
        }
        if ((dirtyFlags & 141L) != 0) {
            // Loads the thumbnail with its display option into the image view whose visibility was
            // set above.
            ViewBindingAdapters.bindImageNoCallback(this.mboundView1, viewModelGetThumbImage, thumbImageDisplayOptionGetThumbImageDisplayOption);
        }
        if ((dirtyFlags & 145L) != 0) {
            // The loader visibility drives the ZProgressView.
            this.progressBar.setVisibility(loaderVisibility);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Each case reads mViewModel at click time and skips the call when it is null.
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull3 = false;
        boolean viewModelNotNull4 = false;
        boolean viewModelNotNull5 = false;
        boolean viewModelNotNull6 = false;
        // An id outside 1 to 5 matches no case, so nothing runs.
        switch (sourceId) {
            case 1: {
                OrderMenuVideo viewModel = mViewModel;
                viewModelNotNull6 = viewModel != null;
                if (viewModelNotNull6) {
                    viewModel.explicitPause();
                }
                break;
            }
            case 2: {
                OrderMenuVideo viewModel2 = mViewModel;
                viewModelNotNull5 = viewModel2 != null;
                if (viewModelNotNull5) {
                    viewModel2.explicitPlay();
                }
                break;
            }
            case 3: {
                OrderMenuVideo viewModel3 = mViewModel;
                viewModelNotNull4 = viewModel3 != null;
                if (viewModelNotNull4) {
                    viewModel3.explicitPlay();
                }
                break;
            }
            case 4: {
                OrderMenuVideo viewModel4 = mViewModel;
                viewModelNotNull3 = viewModel4 != null;
                if (viewModelNotNull3) {
                    viewModel4.onFullScreenButtonClicked();
                }
                break;
            }
            case 5: {
                OrderMenuVideo viewModel = mViewModel;
                viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.onErrorRetryClicked();
                }
                break;
            }
        }
    }

    @NonNull
    public static LayoutVideoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under viewGroup, attaching when z is true, and casts the binding
        // DataBindingUtil creates for this layout.
        return (LayoutVideoMenuBinding) DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.layout_video_menu, viewGroup, z, bindingComponent);
    }

    @NonNull
    public static LayoutVideoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's parent layout params are not applied; bind then checks
        // the tag.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.layout_video_menu, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutVideoMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag other than layout/layout_video_menu_0, including null, throws
        // RuntimeException.
        if (!"layout/layout_video_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVideoMenuBinding(bindingComponent, view);
    }
}
