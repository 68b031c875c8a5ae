/*
 * Binds an EditorialVideoViewModel to a video snippet card: title and action rows, a thumbnail
 * with text overlays, a bookmark icon, and an included video layout that receives the same model.
 * The model's property callbacks arrive in onFieldChange and each sets one dirty bit.
 * executeBindings takes and clears those bits under the lock, re-reads only the getters whose mask
 * matches, writes just the affected views and finally runs the included binding. Three fixed click
 * listeners send clicks on the play row, action row and action text to the model's restaurant,
 * know-more and share handlers. invalidateAll and hasPendingBindings also cover the included
 * binding.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialVideoViewModel;
import com.library.zomato.ordering.databinding.LayoutVideoBinding;
import com.library.zomato.ordering.video.VideoVM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class VideoSnippetBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen bound slots; slot 7, the image container, holds the layout_video include, whose
    // binding is stored at index 13.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(7, 
        new String[] {"layout_video"},
        new int[] {13},
        new int[] {R.layout.layout_video});
    sViewsWithIds = new SparseIntArray();
    // The circular button is found by id rather than by binding tag and lands at index 14, so the
    // constructor does not clear its tag.
    sViewsWithIds.put(R.id.circular_button, 14);
  }
  @NonNull
  public final View circularButtonView;

  @NonNull
  public final IconFont iconFont;

  @Nullable
  public final LayoutVideoBinding layoutVideo;

  @NonNull
  private final LinearLayout titleContainer;

  @NonNull
  private final LinearLayout playContainer;

  @NonNull
  private final LinearLayout actionContainer;

  @NonNull
  private final NitroTextView titleText;

  @NonNull
  private final NitroTextView actionText;

  @NonNull
  private final FrameLayout thumbnailContainer;

  @NonNull
  private final FrameLayout imageContainer;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final NitroTextView subtitleText;

  @NonNull
  public final NitroTextView durationText;

  @NonNull
  public final NitroTextView viewCountText;

  @NonNull
  public final NitroTextView timeText;

  @Nullable
  private EditorialVideoViewModel viewModel;

  /**
   * Starts with all bits set and is replaced by 0x20000 in the constructor. The bits are 0x1 for
   * slot 0, 0x2 for the included binding, 0x4 for the model itself, 0x8 to 0x10000 for one
   * observed property each, and 0x20000 for a full refresh.
   */
  private long mDirtyFlags = -1L;

  /**
   * Each of these listeners reads this.viewModel only when clicked, so they never need rebinding
   * when the model changes.
   */
  @Nullable
  private final android.view.View.OnClickListener secondCallbackListener;

  @Nullable
  private final android.view.View.OnClickListener thirdCallbackListener;

  @Nullable
  private final android.view.View.OnClickListener firstCallbackListener;

  public VideoSnippetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observable slots: 0 for the model as passed to the video layout, 1 for the included
    // binding, and 2 for the model given to setViewModel.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.circularButtonView = (View) bindings[14];
    this.iconFont = (IconFont) bindings[6];
    this.iconFont.setTag(null);
    this.layoutVideo = (LayoutVideoBinding) bindings[13];
    // Links the included binding to this one as its container.
    setContainedBinding(this.layoutVideo);
    this.titleContainer = (LinearLayout) bindings[0];
    this.titleContainer.setTag(null);
    this.playContainer = (LinearLayout) bindings[1];
    this.playContainer.setTag(null);
    this.actionContainer = (LinearLayout) bindings[10];
    this.actionContainer.setTag(null);
    this.titleText = (NitroTextView) bindings[11];
    this.titleText.setTag(null);
    this.actionText = (NitroTextView) bindings[12];
    this.actionText.setTag(null);
    this.thumbnailContainer = (FrameLayout) bindings[5];
    this.thumbnailContainer.setTag(null);
    this.imageContainer = (FrameLayout) bindings[7];
    this.imageContainer.setTag(null);
    this.thumbnailImage = (RoundedImageView) bindings[2];
    this.thumbnailImage.setTag(null);
    this.subtitleText = (NitroTextView) bindings[4];
    this.subtitleText.setTag(null);
    this.durationText = (NitroTextView) bindings[3];
    this.durationText.setTag(null);
    this.viewCountText = (NitroTextView) bindings[9];
    this.viewCountText.setTag(null);
    this.timeText = (NitroTextView) bindings[8];
    this.timeText.setTag(null);
    setRootTag(root);
    // listeners
    secondCallbackListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    thirdCallbackListener = new android.databinding.generated.callback.OnClickListener(this, 3);
    firstCallbackListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // invalidate all pending bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Every mask in executeBindings contains 0x20000, so this one bit refreshes every view
            // here. The included binding keeps its own flags and is invalidated separately.
            mDirtyFlags = 0x20000L;
    }
    layoutVideo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts too, since executeBindings ends by running it.
    if (layoutVideo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (819 == variableId) {
      setViewModel((EditorialVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EditorialVideoViewModel viewModel) {
    // Slot 2 is where onFieldChange sends this model's property callbacks to onViewModelChange.
    updateRegistration(2, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(819);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include has its own binding, so the owner has to be passed on to it explicitly.
    this.layoutVideo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Once executeBindings has run, slots 0 and 2 hold the same object; slot 0 only reacts to
        // whole-object changes.
        return onVideoVmChange((VideoVM) object, fieldId);
      case 1 :
        // Bit 0x2 lies outside every read mask, so a change here only leads to executeBindingsOn
        // at the end of the pass.
        return onLayoutVideoChange((LayoutVideoBinding) object, fieldId);
      case 2 :
        return onViewModelChange((EditorialVideoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onVideoVmChange(VideoVM ContentBindingUtil, int fieldId) {
    // Only field 0 counts here, and it sets 0x1, which passes the model to the included layout
    // again; property changes are handled through slot 2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLayoutVideoChange(LayoutVideoBinding layoutVideo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChange(EditorialVideoViewModel ContentBindingUtil, int fieldId) {
    // Each property id maps to one bit, and the masks in executeBindings that contain that bit
    // decide which getter is read again. Example: field 615 sets 0x10000, which only the 0x30004
    // mask contains, so only the share label is read and written to actionText.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 689) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 541) {
      // Fields 541 and 535 set different bits but share the 0x20034 mask, so either one re-reads
      // both the restaurant name and the placeholder image.
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 535) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 546) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 540) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 538) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 57) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 52) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 575) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 815) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 814) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 817) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 816) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 615) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes during the pass set new bits and queue
      // another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditorialVideoViewModel viewModel = this.viewModel;
    java.lang.String viewModelRightIcon = null;
    int viewModelPosition = 0;
    android.view.View.OnClickListener viewModelClickListener = null;
    java.lang.String viewModelShareLabel = null;
    int viewModelAspectRatio = 0;
    float viewModelPadding = 0;
    int viewModelPlaceholderImage = 0;
    java.lang.String viewModelTimeLabel = null;
    java.lang.String viewModelLeftImage = null;
    int viewModelKnowMoreVisibility = 0;
    java.lang.String viewModelSubtitleLabel = null;
    int viewModelBookmarkColor = 0;
    java.lang.String viewModelLeftPlaceHolder = null;
    java.lang.String viewModelTopImage = null;
    java.lang.String viewModelKnowMoreText = null;
    EditorialVideoViewModel viewModelVideoVm = null;

    // 0x3fffd covers every bit up to 0x20000 except 0x2, so a change only in the included binding
    // skips all reads here.
    if ((dirtyFlags & 0x3fffdL) != 0) {
        // Each read needs 0x4, 0x20000 or its own property bit, plus a non-null model. With a null
        // model the defaults stay and are still written: text setters get null, the color is 0,
        // and knowMoreVisibility 0 equals View.VISIBLE.
        if ((dirtyFlags & 0x30004L) != 0 && viewModel != null) {
          // read viewModel.shareLabel
          viewModelShareLabel = viewModel.getShareLabel();
        }
        if ((dirtyFlags & 0x2000cL) != 0 && viewModel != null) {
          // read viewModel.position
          viewModelPosition = viewModel.getPosition();
        }
        if ((dirtyFlags & 0x20044L) != 0 && viewModel != null) {
          // read viewModel.aspectRatio
          viewModelAspectRatio = viewModel.getAspectRatio();
        }
        if ((dirtyFlags & 0x20034L) != 0 && viewModel != null) {
          // read viewModel.restaurantName and viewModel.placeholderImage
          viewModelTopImage = viewModel.getRestaurantName();
          viewModelPlaceholderImage = viewModel.getPlaceholderImage();
        }
        if ((dirtyFlags & 0x28004L) != 0 && viewModel != null) {
          // read viewModel.knowMoreText
          viewModelKnowMoreText = viewModel.getKnowMoreText();
        }
        if ((dirtyFlags & 0x20084L) != 0 && viewModel != null) {
          // read viewModel.restaurantThumbnail
          viewModelLeftImage = viewModel.getRestaurantThumbnail();
        }
        if ((dirtyFlags & 0x21004L) != 0 && viewModel != null) {
          // read viewModel.title
          viewModelTimeLabel = viewModel.getTitle();
        }
        if ((dirtyFlags & 0x20404L) != 0 && viewModel != null) {
          // read viewModel.bookmarkColor
          viewModelBookmarkColor = viewModel.getBookmarkColor();
        }
        // This block runs even when the model is null, so slot 0 is dropped and the included
        // layout receives null as its model.
        if ((dirtyFlags & 0x20005L) != 0) {
          // the view model also backs the included video layout
          viewModelVideoVm = viewModel;
          // Registering the same object in slot 0 lets whole-object notifications set 0x1 and
          // reach the included layout.
          updateRegistration(0, viewModelVideoVm);
        }
        if ((dirtyFlags & 0x20104L) != 0 && viewModel != null) {
          // read viewModel.locality
          viewModelLeftPlaceHolder = viewModel.getLocality();
        }
        if ((dirtyFlags & 0x20804L) != 0 && viewModel != null) {
          // read viewModel.padding
          viewModelPadding = viewModel.getPadding();
        }
        if ((dirtyFlags & 0x20204L) != 0 && viewModel != null) {
          // read viewModel.bookmarkIcon
          viewModelRightIcon = viewModel.getBookmarkIcon();
        }
        if ((dirtyFlags & 0x24004L) != 0 && viewModel != null) {
          // read viewModel.knowMoreVisibility
          viewModelKnowMoreVisibility = viewModel.getKnowMoreVisibility();
        }
        if ((dirtyFlags & 0x22004L) != 0 && viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitleLabel = viewModel.getSubtitle();
        }
        if ((dirtyFlags & 0x20004L) != 0 && viewModel != null) {
          // read viewModel.clickListener
          viewModelClickListener = viewModel.getClickListener();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20204L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.iconFont, viewModelRightIcon);
    }
    if ((dirtyFlags & 0x20404L) != 0) {
      this.iconFont.setTextColor(viewModelBookmarkColor);
    }
    if ((dirtyFlags & 0x20005L) != 0) {
      this.layoutVideo.setViewModel(viewModelVideoVm);
    }
    if ((dirtyFlags & 0x2000cL) != 0) {
      ViewBindingAdapters.bindLayoutHeight(this.titleContainer, viewModelPosition);
    }
    if ((dirtyFlags & 0x20000L) != 0) {
      // The fixed callback listeners are attached only on a full refresh, since they do not depend
      // on which model is set.
      this.playContainer.setOnClickListener(this.firstCallbackListener);
      this.actionContainer.setOnClickListener(this.secondCallbackListener);
      this.actionText.setOnClickListener(this.thirdCallbackListener);
    }
    if ((dirtyFlags & 0x24004L) != 0) {
      this.actionContainer.setVisibility(viewModelKnowMoreVisibility);
    }
    if ((dirtyFlags & 0x28004L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelKnowMoreText);
    }
    if ((dirtyFlags & 0x30004L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelShareLabel);
    }
    if ((dirtyFlags & 0x20004L) != 0) {
      // This listener comes from the model, so it is reapplied whenever the model is replaced and
      // cleared when the model is null.
      this.thumbnailContainer.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x20804L) != 0) {
      ViewBindingAdapters.bindRoundRectClip(this.imageContainer, viewModelPadding);
    }
    if ((dirtyFlags & 0x20044L) != 0) {
      ViewBindingAdapters.bindCornerRadius(this.thumbnailImage, viewModelAspectRatio);
    }
    if ((dirtyFlags & 0x20034L) != 0) {
      // The name and the placeholder share one mask, so they are always applied together.
      ViewBindingAdapters.bindImageResource(this.thumbnailImage, viewModelTopImage, viewModelPlaceholderImage);
    }
    if ((dirtyFlags & 0x20104L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelLeftPlaceHolder);
    }
    if ((dirtyFlags & 0x20084L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelLeftImage);
    }
    if ((dirtyFlags & 0x22004L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, viewModelSubtitleLabel);
    }
    if ((dirtyFlags & 0x21004L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeLabel);
    }
    // Runs last, after the included layout received its model above, so that model takes effect in
    // the same pass.
    executeBindingsOn(layoutVideo);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.application.zomato.newRestaurant.editorialReview.presenter.EditorialVideoViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A null model or an id other than 1 to 3 makes the click do nothing.
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.onKnowMoreClicked()
        if (viewModelJavaLangObjectNull) {
          viewModel.onKnowMoreClicked();
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.onShareClicked()
        if (viewModelJavaLangObjectNull) {
          viewModel.onShareClicked();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.onRestaurantClicked()
        if (viewModelJavaLangObjectNull) {
          viewModel.onRestaurantClicked();
        }
        break;
      }
    }
  }
  @NonNull
  public static VideoSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates layout_video_snippet through DataBindingUtil, which creates this binding for the
    // inflated view.
    return (VideoSnippetBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_video_snippet, root, attachToRoot, bindingComponent);
  }
}
