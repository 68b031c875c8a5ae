/*
 * Keeps the views of the layout_video layout in step with a VideoVM and sends their clicks back to
 * it. setViewModel registers the view model in observable slot 0. Each property change it reports
 * reaches onFieldChange, which ORs a bit into mDirtyFlags. requestRebind later runs
 * executeBindings, which re-reads only the getters whose bits are set and pushes their values onto
 * the views. Bit 1024 means a full refresh and is the only bit that attaches the six click
 * listeners, whose source ids 1 to 6 _internalCallbackOnClick maps to view model actions.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.video.VideoVM;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

/**
 * Implements the click Listener so that each OnClickListener field below forwards to
 * _internalCallbackOnClick with its own source id.
 */
public class LayoutVideoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final View exoPause;
    @NonNull
    public final LinearLayout exoPlay;
    @NonNull
    private final ZTextButton mboundView10;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageButton mboundView6;
    /**
     * Receives the mute icon as text from getMuteButtonImage, and its clicks go to
     * onMuteButtonClicked.
     */
    @NonNull
    private final IconFont mboundView7;
    @NonNull
    private final IconFont mboundView8;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The source id passed in the constructor, not the field's number, decides which view model
     * action a listener triggers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Every read and write happens under synchronized(this). The constructor's invalidateAll
     * replaces the -1 start value with 1024.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VideoVM mViewModel;

    public LayoutVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, index 0, which holds the view model.
        super(bindingComponent, root, 1);
        // Collects the 11 bound views into slots 0 to 10; each view's tag is cleared once it is
        // picked up.
        Object bindings[] = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        errorView = (LinearLayout) bindings[9];
        errorView.setTag(null);
        exoPause = (View) bindings[4];
        exoPause.setTag(null);
        exoPlay = (LinearLayout) bindings[5];
        exoPlay.setTag(null);
        mboundView10 = (ZTextButton) bindings[10];
        mboundView10.setTag(null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView6 = (ImageButton) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (IconFont) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (IconFont) bindings[8];
        mboundView8.setTag(null);
        playerView = (PlayerView) bindings[1];
        playerView.setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source ids map to views in executeBindings: 1 pause, 2 play, 3 the image button, 4 the
        // mute icon, 5 the second icon, 6 the retry button.
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback37 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback36 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which also attaches these listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 1024, so the next pass refreshes every view
            // and re-attaches the listeners.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false so the caller knows nothing
        // was set. A value that is not a VideoVM fails the cast with ClassCastException.
        if (819 == variableId) {
            setViewModel((VideoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VideoVM ViewModel) {
        // Moves the slot 0 listener to this view model so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every value mask, so a new view model re-reads all getters. Listeners
            // are not re-attached, because they read mViewModel at click time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public VideoVM getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VideoVM) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeViewModel(VideoVM ViewModel, int fieldId) {
        // Returning true requests a rebind; an unlisted id returns false and leaves the views
        // alone. fieldId 0 sets bit 1, the same bit as a new view model, so every value is
        // re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 756) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 754) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 755) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 492) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 476) {
            synchronized (this) {
                // 192 = 64 + 128 sets both the pause-visibility bit and the play-visibility bit.
                // fieldId 452 sets only 64, the pause bit.
                mDirtyFlags |= 192L;
            }
            return true;
        } else if (fieldId == 452) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 380) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // With a null view model these defaults are applied: each visibility becomes 0,
        // View.VISIBLE, and the text and image sources become null.
        String dimensionRatioViewModel = null;
        int thumbImageDisplayOptionViewModel = 0;
        String thumbImageViewModel = null;
        int thumbImageVisibilityViewModel = 0;
        int progressVisibilityViewModel = 0;
        String muteButtonImageViewModel = null;
        int pauseButtonVisibilityViewModel = 0;
        int playVisibilityViewModel = 0;
        int errorVisibilityViewModel = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change reported during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all getters below come from the same view model.
        VideoVM viewModel = mViewModel;
        // 2047 covers all eleven bits, so no getter runs when nothing is dirty.
        if ((dirtyFlags & 2047L) != 0) {
            // Each mask is 1024 (full refresh) + 1 (new view model) + the bits of the properties
            // it depends on. For example 1537 = 1024 + 512 + 1, and 512 comes from fieldId 202.
            if ((dirtyFlags & 1537L) != 0) {
                if (viewModel != null) {
                    errorVisibilityViewModel = viewModel.getErrorVisibility();
                }
            }
            if ((dirtyFlags & 1027L) != 0) {
                if (viewModel != null) {
                    dimensionRatioViewModel = viewModel.getDimensionRatio();
                }
            }
            if ((dirtyFlags & 1029L) != 0) {
                if (viewModel != null) {
                    thumbImageVisibilityViewModel = viewModel.getThumbImageVisibility();
                }
            }
            if ((dirtyFlags & 1057L) != 0) {
                if (viewModel != null) {
                    progressVisibilityViewModel = viewModel.getProgressVisibility();
                }
            }
            if ((dirtyFlags & 1281L) != 0) {
                if (viewModel != null) {
                    muteButtonImageViewModel = viewModel.getMuteButtonImage();
                }
            }
            // 1049 = 1024 + 16 + 8 + 1, so a change to fieldId 754 or 755 re-reads both the image
            // and its display option, which the adapter below takes together.
            if ((dirtyFlags & 1049L) != 0) {
                if (viewModel != null) {
                    thumbImageViewModel = viewModel.getThumbImage();
                    thumbImageDisplayOptionViewModel = viewModel.getThumbImageDisplayOption();
                }
            }
            // 1153 = 1024 + 128 + 1: only fieldId 476 or a new view model refreshes play
            // visibility.
            if ((dirtyFlags & 1153L) != 0) {
                if (viewModel != null) {
                    playVisibilityViewModel = viewModel.getPlayVisibility();
                }
            }
            if ((dirtyFlags & 1089L) != 0) {
                if (viewModel != null) {
                    pauseButtonVisibilityViewModel = viewModel.getPauseButtonVisibility();
                }
            }
        }
        if ((dirtyFlags & 1537L) != 0) {
            this.errorView.setVisibility(errorVisibilityViewModel);
        }
        // Listeners are set only on a full refresh. A new view model needs no re-attach, since
        // every click reads mViewModel when it happens.
        if ((dirtyFlags & 1024L) != 0) {
            this.exoPause.setOnClickListener(mCallback36);
            this.exoPlay.setOnClickListener(mCallback37);
            this.mboundView10.setOnClickListener(mCallback41);
            // The image button uses id 3, which, like exoPlay's id 2, calls explicitPlay.
            this.mboundView6.setOnClickListener(mCallback38);
            this.mboundView7.setOnClickListener(mCallback39);
            this.mboundView8.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 1089L) != 0) {
            this.exoPause.setVisibility(pauseButtonVisibilityViewModel);
        }
        if ((dirtyFlags & 1153L) != 0) {
            this.exoPlay.setVisibility(playVisibilityViewModel);
        }
        if ((dirtyFlags & 1029L) != 0) {
            this.mboundView2.setVisibility(thumbImageVisibilityViewModel);
        }
        if ((dirtyFlags & 1049L) != 0) {
            // Loads the thumbnail into the same image view whose visibility was set just above
            // under a different mask.
            ViewBindingAdapters.bindImageNoCallback(this.mboundView2, thumbImageViewModel, thumbImageDisplayOptionViewModel);
        }
        if ((dirtyFlags & 1281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, muteButtonImageViewModel);
        }
        if ((dirtyFlags & 1027L) != 0) {
            // Applies the view model's dimension ratio string to the player view through the
            // shared binding adapter.
            ViewBindingAdapters.bindDimensionRatio(this.playerView, dimensionRatioViewModel);
        }
        if ((dirtyFlags & 1057L) != 0) {
            this.progressBar.setVisibility(progressVisibilityViewModel);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Every case reads mViewModel at click time and does nothing when it is null, so clicks
        // before setViewModel, or after it is set to null, are ignored.
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull3 = false;
        boolean viewModelNotNull4 = false;
        boolean viewModelNotNull5 = false;
        boolean viewModelNotNull6 = false;
        boolean viewModelNotNull7 = false;
        // An id outside 1 to 6 matches no case, and nothing runs.
        switch (sourceId) {
            case 1: {
                VideoVM viewModel1 = mViewModel;
                viewModelNotNull7 = viewModel1 != null;
                if (viewModelNotNull7) {
                    viewModel1.explicitPause();
                }
                break;
            }
            case 2: {
                VideoVM viewModel6 = mViewModel;
                viewModelNotNull6 = viewModel6 != null;
                if (viewModelNotNull6) {
                    viewModel6.explicitPlay();
                }
                break;
            }
            case 3: {
                VideoVM viewModel = mViewModel;
                viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    viewModel.explicitPlay();
                }
                break;
            }
            case 4: {
                VideoVM viewModel2 = mViewModel;
                viewModelNotNull5 = viewModel2 != null;
                if (viewModelNotNull5) {
                    viewModel2.onMuteButtonClicked();
                }
                break;
            }
            case 5: {
                VideoVM viewModel3 = mViewModel;
                viewModelNotNull4 = viewModel3 != null;
                if (viewModelNotNull4) {
                    viewModel3.onFullScreenButtonClicked();
                }
                break;
            }
            case 6: {
                VideoVM viewModel4 = mViewModel;
                viewModelNotNull2 = viewModel4 != null;
                if (viewModelNotNull2) {
                    viewModel4.onErrorRetryClicked();
                }
                break;
            }
        }
    }

    @NonNull
    public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under viewGroup, attaching it when z is true, and
        // returns the binding created for that layout, cast to this class.
        return (LayoutVideoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_video, viewGroup, z, bindingComponent);
    }

    @NonNull
    public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a parent are not applied, and
        // then validates the result through bind.
        return bind(inflater.inflate(R.layout.layout_video, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with the string layout/layout_video_0 is accepted; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/layout_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVideoBinding(bindingComponent, view);
    }
}
