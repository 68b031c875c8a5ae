/*
 * Connects a video player layout to a PlanVideoViewModel in two ways. One path carries data:
 * property changes become bits in mDirtyFlags, and executeBindings reads them to set visibilities,
 * the thumbnail and texts. The other carries clicks: six listeners, each with a source id, route
 * clicks through _internalCallbackOnClick to the model method for that id. The listeners are
 * attached only on a full rebind (bit 0x400). They read this.viewModel at click time, so a new
 * model does not need them set again. The static inflate methods build the binding from
 * layout_gold_video.
 */
package com.application.zomato.databinding;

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

import com.application.zomato.R;
import com.application.zomato.red.planpage.presenter.PlanVideoViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldVideoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null: mapBindings has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id; here only the player view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These six listeners are created once in the constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener retryListener;
    @Nullable
    private final android.view.View.OnClickListener muteListener;
    @Nullable
    private final android.view.View.OnClickListener fullScreenListener;
    @Nullable
    private final android.view.View.OnClickListener playListener;
    @Nullable
    private final android.view.View.OnClickListener playButtonListener;
    @Nullable
    private final android.view.View.OnClickListener pauseListener;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final View pauseButton;
    @NonNull
    public final LinearLayout playButton;
    /**
     * The player view is found by id and gets no tag clearing or bound values; callers reach it
     * through this field.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView thumbImage;
    @NonNull
    private final LinearLayout controlsContainer;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final ImageButton playImageButton;
    @NonNull
    private final IconFont muteButton;
    @NonNull
    private final IconFont fullScreenButton;
    @NonNull
    private final ZTextButton retryButton;
    @Nullable
    private PlanVideoViewModel viewModel;
    /**
     * All bits set until the constructor's invalidateAll sets 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 13 holds the player view, located by its id.
        sViewsWithIds.put(R.id.playerView, 13);
    }

    public GoldVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local: the view model at local field 0.
        super(bindingComponent, root, 1);
        // Fourteen slots, 0 to 13. Slot 0 is the root ConstraintLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.errorContainer = (LinearLayout) bindings[8];
        // Each setTag(null) clears the tag mapBindings used to find the view.
        this.errorContainer.setTag(null);
        this.pauseButton = (View) bindings[3];
        this.pauseButton.setTag(null);
        this.playButton = (LinearLayout) bindings[4];
        this.playButton.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.controlsContainer = (LinearLayout) bindings[10];
        this.controlsContainer.setTag(null);
        this.titleText = (NitroTextView) bindings[11];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[12];
        this.subtitleText.setTag(null);
        this.playImageButton = (ImageButton) bindings[5];
        this.playImageButton.setTag(null);
        this.muteButton = (IconFont) bindings[6];
        this.muteButton.setTag(null);
        this.fullScreenButton = (IconFont) bindings[7];
        this.fullScreenButton.setTag(null);
        this.retryButton = (ZTextButton) bindings[9];
        this.retryButton.setTag(null);
        this.playerView = (PlayerView) bindings[13];
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Each listener pairs this binding with a source id: retry 6, mute 4, full screen 5, play
        // 2, play button 3, pause 1. A click calls _internalCallbackOnClick with that id.
        muteListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        fullScreenListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        playListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        playButtonListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        pauseListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The 0x400 it sets also makes the first pass attach the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask below and is the only bit that attaches listeners.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 819 is the binding id of the view model variable
        if (819 == variableId) {
            setViewModel((PlanVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PlanVideoViewModel viewModel) {
        // Moves the property listener in slot 0 to the new model; with null it only detaches.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 matches every data mask but not the listener-only 0x400 check, so the listeners
            // stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0, the view model, is the only observed object.
            case 0:
                return markDirty((PlanVideoViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty
    private boolean markDirty(PlanVideoViewModel object, int fieldId) {
        // Field id 0 acts as a new model: bit 0x1 refreshes all bound values.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 756) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 754) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 755) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 492) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 452) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 476) {
            synchronized (this) {
                mDirtyFlags |= 0x260L;
            }
            return true;
        } else if (fieldId == 380) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 768) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Ids not listed change nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock; bits set during the pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel, the visibilities get 0, the texts get null and the image gets a
        // null URL with option 0.
        int videoUrlVisibility = 0;
        String thumbnailUrl = null;
        int errorVisibility = 0;
        String thumbImageUrl = null;
        int progressVisibility = 0;
        String videoUrl = null;
        int thumbnailVisibility = 0;
        int thumbImageVisibility = 0;
        int playVisibility = 0;
        String muteButtonImage = null;
        int thumbImageDisplayOption = 0;
        int pauseButtonVisibility = 0;
        int playVisibility2 = 0;
        PlanVideoViewModel viewModel = this.viewModel;

        // 0x7ff covers all eleven bits; with none set, no getters run.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if (((dirtyFlags & 0x411L) != 0) && (viewModel != null)) {
                progressVisibility = viewModel.getProgressVisibility();
            }

            if (((dirtyFlags & 0x403L) != 0) && (viewModel != null)) {
                thumbImageVisibility = viewModel.getThumbImageVisibility();
            }

            // These four values share mask 0x401, so only a new model, field id 0 or a full rebind
            // refreshes them.
            if (((dirtyFlags & 0x401L) != 0) && (viewModel != null)) {
                videoUrl = viewModel.getVideoUrl();
                thumbnailVisibility = viewModel.getThumbnailVisibility();
                videoUrlVisibility = viewModel.getVideoUrlVisibility();
                thumbnailUrl = viewModel.getThumbnailUrl();
            }

            if (((dirtyFlags & 0x40dL) != 0) && (viewModel != null)) {
                thumbImageUrl = viewModel.getThumbImage();
                thumbImageDisplayOption = viewModel.getThumbImageDisplayOption();
            }

            if (((dirtyFlags & 0x481L) != 0) && (viewModel != null)) {
                muteButtonImage = viewModel.getMuteButtonImage();
            }

            if (((dirtyFlags & 0x601L) != 0) && (viewModel != null)) {
                playVisibility2 = viewModel.getPlayVisibility2();
            }

            if (((dirtyFlags & 0x421L) != 0) && (viewModel != null)) {
                pauseButtonVisibility = viewModel.getPauseButtonVisibility();
            }

            if (((dirtyFlags & 0x441L) != 0) && (viewModel != null)) {
                playVisibility = viewModel.getPlayVisibility();
            }

            if (((dirtyFlags & 0x501L) != 0) && (viewModel != null)) {
                errorVisibility = viewModel.getErrorVisibility();
            }
        }

        if ((dirtyFlags & 0x501L) != 0) {
            // The error container's visibility is the int from the model, passed unchanged to
            // setVisibility.
            this.errorContainer.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // This block runs only when 0x400 is set, which only invalidateAll does, so in the
            // code shown the listeners are attached once per full rebind.
            this.pauseButton.setOnClickListener(pauseListener);
            this.playButton.setOnClickListener(playListener);
            this.playImageButton.setOnClickListener(playButtonListener);
            this.muteButton.setOnClickListener(muteListener);
            this.fullScreenButton.setOnClickListener(fullScreenListener);
            this.retryButton.setOnClickListener(retryListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // Field 452 alone sets this; field 476 also reaches it through bit 0x20.
            this.pauseButton.setVisibility(pauseButtonVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.playButton.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // thumbImage's visibility (mask 0x403) and its image (mask 0x40d) are bound
            // separately, so field 756 can hide it without loading the image again.
            this.thumbImage.setVisibility(thumbImageVisibility);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            ViewBindingAdapters.bindImageNoCallback(this.thumbImage, thumbImageUrl, thumbImageDisplayOption);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.controlsContainer.setVisibility(playVisibility2);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // titleText's visibility comes from getVideoUrlVisibility and its text from
            // getVideoUrl. subtitleText uses getThumbnailVisibility and getThumbnailUrl in the
            // same way.
            this.titleText.setVisibility(videoUrlVisibility);
            TextViewBindingAdapter.setText(this.titleText, videoUrl);
            this.subtitleText.setVisibility(thumbnailVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, thumbnailUrl);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The mute icon font view gets the string from getMuteButtonImage as its text.
            TextViewBindingAdapter.setText(this.muteButton, muteButtonImage);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PlanVideoViewModel viewModel = this.viewModel;
        // A click that comes while no view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch (sourceId) {
                // Pause button, source id 1.
                case 1: {
                    viewModel.explicitPause();
                    break;
                }
                // Ids 2 (the play LinearLayout) and 3 (the play ImageButton) both call
                // explicitPlay, so either view starts playback.
                case 2: {
                    viewModel.explicitPlay();
                    break;
                }
                case 3: {
                    viewModel.explicitPlay();
                    break;
                }
                // Ids 4, 5 and 6 come from the mute, full-screen and retry views.
                case 4: {
                    viewModel.onMuteButtonClicked();
                    break;
                }
                case 5: {
                    viewModel.onFullScreenButtonClicked();
                    break;
                }
                case 6: {
                    viewModel.onErrorRetryClicked();
                    break;
                }
            }
        }
    }

    @NonNull
    public static GoldVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; otherwise the same as the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoldVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_gold_video and returns its binding, attached to root only when
        // attachToRoot is true. The cast assumes that layout's binding class is this one.
        return (GoldVideoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_gold_video, root, attachToRoot, bindingComponent);
    }

}
