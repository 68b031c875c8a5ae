/*
 * Binds a wide-button layout of six views to a WideButtonViewModel. The model supplies the icon
 * glyph text and colour, the title and subtitle text, the text styles, and the visibility of the
 * container, progress view and subtitle. Any set bit, whether from replacing the model, a field-0
 * change on it or invalidateAll, rereads every getter and rewrites every view in one pass; there
 * are no per-property bits. Unlike the other bindings here, it has no static inflate or bind
 * method, so within this class the constructor is the only way to create one.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class WideButtonBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  public final IconFont icon;
  @NonNull
  private final RelativeLayout container;
  @NonNull
  public final ZProgressView progress;
  @NonNull
  public final NitroTextView title;
  @NonNull
  public final NitroTextView subtitle;
  @NonNull
  public final FrameLayout rootView;
  // variables
  @Nullable
  private WideButton.WideButtonViewModel buttonData;
  // pending-change bits, cleared by executeBindings
  private long mDirtyFlags = -1L;

  public WideButtonBinding(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the only observable slot and holds the button model.
    super(bindingComponent, root, 1);
      // Collects six tagged views; the casts below rely on the layout's tag numbering.
      final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
      this.icon = (IconFont) bindings[2];
      this.icon.setTag(null);
      this.container = (RelativeLayout) bindings[1];
      this.container.setTag(null);
      this.progress = (ZProgressView) bindings[5];
      this.progress.setTag(null);
      this.title = (NitroTextView) bindings[4];
      this.title.setTag(null);
      this.subtitle = (NitroTextView) bindings[3];
      this.subtitle.setTag(null);
      this.rootView = (FrameLayout) bindings[0];
      this.rootView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the refresh bit; together with 0x1 it makes up mask 0x3, which executeBindings
        // tests.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The layout's variable id is viewmodel, and the setter stores it as buttonData; any other id
    // returns false.
    if (BR.viewmodel == variableId) {
      setButtonData((WideButton.WideButtonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setButtonData(@Nullable WideButton.WideButtonViewModel buttonData) {
    // Registers the new model in slot 0 so its field-0 notifications arrive at onButtonDataChange.
    updateRegistration(0, buttonData);
    this.buttonData = buttonData;
    synchronized(this) {
      // Marks the model as replaced; executeBindings handles this like any other change, with a
      // full reread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onButtonDataChange((WideButton.WideButtonViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onButtonDataChange(WideButton.WideButtonViewModel buttonData, int fieldId) {
    switch (fieldId) {
      // Only field id 0 is handled; a change to any other field returns false and leaves the views
      // as they are.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears it under the lock, so a change that arrives during the pass
      // sets new bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These are the values used when the model is null: ints are 0 and strings are null. Example:
    // with no model, the container, progress view and subtitle get visibility 0, which is
    // View.VISIBLE; the texts are set to null; and the icon colour is 0, fully transparent.
    int viewDataSubtitleVisibility = 0;
    int viewDataHighlightVisibility = 0;
    int viewDataTextSize = 0;
    java.lang.String viewDataIconFont = null;
    java.lang.String viewDataSubtitle = null;
    java.lang.String viewDataTitle = null;
    int viewDataColor = 0;
    // Reads the model once into a local so every getter in this pass is called on the same object.
    WideButton.WideButtonViewModel viewData = this.buttonData;
    int viewDataNonHighlightVisibility = 0;
    int viewDataIconSize = 0;

    // Every bit this class sets lies inside 0x3, so any pending change leads to reading all the
    // getters.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewData != null) {
          // read viewData.subtitleVisibility
          viewDataSubtitleVisibility = viewData.getSubtitleVisibility();
          // read viewData.highlightVisibility
          viewDataHighlightVisibility = viewData.getHighlightVisibility();
          // read viewData.textSize
          viewDataTextSize = viewData.getTextSize();
          // read viewData.iconFont
          viewDataIconFont = viewData.getIconFont();
          // read viewData.subtitle
          viewDataSubtitle = viewData.getSubtitle();
          // read viewData.title
          viewDataTitle = viewData.getTitle();
          // read viewData.color
          viewDataColor = viewData.getColor();
          // read viewData.nonHighlightVisibility
          viewDataNonHighlightVisibility = viewData.getNonHighlightVisibility();
          // read viewData.iconSize
          viewDataIconSize = viewData.getIconSize();
        }
    }
    // Uses the same mask as the read block, so the defaults above reach the views only when the
    // model is null, never because a read was skipped.
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.icon, viewDataIconFont);
        this.icon.setTextColor(viewDataColor);
        // The container and the progress view take their visibility from separate getters, so the
        // model decides whether both, one or neither of them show.
        this.container.setVisibility(viewDataNonHighlightVisibility);
        this.progress.setVisibility(viewDataHighlightVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewDataTitle);
        this.subtitle.setVisibility(viewDataSubtitleVisibility);
        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextColorType(this.title, viewDataIconSize);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewDataSubtitle);
        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextColorType(this.subtitle, viewDataTextSize);
    }
  }
}
