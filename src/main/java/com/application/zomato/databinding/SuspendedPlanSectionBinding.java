/*
 * Binds a SearchHeaderViewModel to a section made of three text lines, a countdown timer, an
 * action button and a price line, each with its own visibility. setViewModel and model property
 * changes set bits in mDirtyFlags. executeBindings snapshots and clears those bits and refreshes
 * only the views whose bits are set. Each text and its visibility have separate bits, so hiding a
 * line does not rewrite its text. A tap on the action button goes through mCallback to the current
 * model's onClick. Instances come from bind, which checks the root tag first.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.nitro.home.timer.CountDownTimerView;
import com.application.zomato.red.screens.search.viewmodel.SearchHeaderViewModel;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SuspendedPlanSectionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final NitroTextView titleText;
  @NonNull
  private final CountDownTimerView countDownTimer;
  @NonNull
  private final ZUKButton actionButton;
  @NonNull
  public final NitroTextView subtitleText;
  @NonNull
  public final NitroTextView priceText;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final NitroTextView footerText;
  // variables
  @Nullable
  private SearchHeaderViewModel mViewModel;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback;

  // runtime flag
  private long mDirtyFlags = -1;

  public SuspendedPlanSectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // mapBindings returns the seven tagged views. Slot 0 must be the LinearLayout root and slots 1
    // to 6 the views cast below, and each tag is cleared after lookup.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.titleText = (NitroTextView) bindings[1];
    this.titleText.setTag(null);
    this.countDownTimer = (CountDownTimerView) bindings[4];
    this.countDownTimer.setTag(null);
    this.actionButton = (ZUKButton) bindings[5];
    this.actionButton.setTag(null);
    this.subtitleText = (NitroTextView) bindings[2];
    this.subtitleText.setTag(null);
    this.priceText = (NitroTextView) bindings[6];
    this.priceText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerText = (NitroTextView) bindings[3];
    this.footerText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty so the first pass fills all views and attaches the button listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x800 is flag 11, which every mask in executeBindings includes, so a full refresh
        // rewrites every view. Only this bit sets the button's click listener.
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including flag 11, counts as a pending binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 819 is the id this binding accepts for viewModel. Any other id returns false and changes
      // nothing.
      if (819 == variableId) {
        setViewModel((SearchHeaderViewModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  public void setViewModel(@Nullable SearchHeaderViewModel ViewModel) {
    // Moves the observer in slot 0 to the new model, so its property changes come back through
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 0 is in every model-reading mask, so a new model rereads every property, the timer
        // included.
        mDirtyFlags |= 0x1L;
    }
    // Announces the viewModel change to observers of this binding.
    notifyPropertyChanged(819);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is registered; any other slot returns false.
        return onChangeViewModel((SearchHeaderViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SearchHeaderViewModel ViewModel, int fieldId) {
    // Field id 0 means the whole model changed, so it is treated like a new model.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 283) {
      // The ids come in text/visibility pairs. For example, 283 sets 0x2 (footer) and 284 sets 0x4
      // (footerVisibility), so a visibility change leaves the text alone.
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 284) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 716) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 717) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 773) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 779) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 84) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 86) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 726) {
      synchronized(this) {
              mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 728) {
      synchronized(this) {
              mDirtyFlags |= 0x400L;
      }
      return true;
    }
    // An unknown field id returns false and queues no work.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and zeroing under the lock keeps bits that arrive mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults remain when the model is null. Texts are cleared, every visibility becomes 0
    // (View.VISIBLE), and the timer receives null state and a null callback.
    String strViewModelFooter = null;
    int footerVisibilityViewModel = 0;
    String strViewModelSubtitle = null;
    int descriptionVisibilityViewModel = 0;
    String strViewModelTitle = null;
    String strViewModelDescription = null;
    CountDownTimerView.TimerState timerStateViewModel = null;
    int titleVisibilityViewModel = 0;
    CountDownTimerView.TimerListener listenerViewModel = null;
    String strViewModelLabel = null;
    int timerVisibilityViewModel = 0;
    int labelVisibilityViewModel = 0;
    int subtitleVisibilityViewModel = 0;
    SearchHeaderViewModel viewModel = mViewModel;

    // 0xfff covers flags 0 to 11, the whole mapping.
    if ((dirtyFlags & 0xfffL) != 0) {
    if ((dirtyFlags & 0x881L) != 0) {

        if (viewModel != null) {
          // read viewModel.subtitle
          strViewModelSubtitle = viewModel.getSubTitle();
        }
    }
    if ((dirtyFlags & 0x811L) != 0) {

        if (viewModel != null) {
          // read viewModel.labelVisibility
          labelVisibilityViewModel = viewModel.getLabelVisibility();
        }
    }
    // 0xc01 = 0x800 | 0x400 | 0x1, so descriptionVisibility is reread on a full refresh, on a new
    // model, or when field 728 changes.
    if ((dirtyFlags & 0xc01L) != 0) {

        if (viewModel != null) {
          // read viewModel.descriptionVisibility
          descriptionVisibilityViewModel = viewModel.getDescriptionVisibility();
        }
    }
    if ((dirtyFlags & 0x805L) != 0) {

        if (viewModel != null) {
          // read viewModel.footerVisibility
          footerVisibilityViewModel = viewModel.getFooterVisibility();
        }
    }
    // The timer has no property bit of its own: 0x801 is only flags 11 and 0. Its visibility,
    // state and listener therefore refresh only after invalidateAll or setViewModel, never on a
    // property notification.
    if ((dirtyFlags & 0x801L) != 0) {

        if (viewModel != null) {
          // read viewModel.timerVisibility
          timerVisibilityViewModel = viewModel.getTimerVisibility();
          // read viewModel.getTimerListener()
          listenerViewModel = viewModel.getTimerListener();
          // read viewModel.timerState
          timerStateViewModel = viewModel.getTimerState();
        }
    }
    if ((dirtyFlags & 0x803L) != 0) {

        if (viewModel != null) {
          // read viewModel.footer
          strViewModelFooter = viewModel.getFooter();
        }
    }
    if ((dirtyFlags & 0x809L) != 0) {

        if (viewModel != null) {
          // read viewModel.label
          strViewModelLabel = viewModel.getLabel();
        }
    }
    if ((dirtyFlags & 0x901L) != 0) {

        if (viewModel != null) {
          // read viewModel.subtitleVisibility
          subtitleVisibilityViewModel = viewModel.getSubTitleVisibility();
        }
    }
    if ((dirtyFlags & 0xa01L) != 0) {

        if (viewModel != null) {
          // read viewModel.description
          strViewModelDescription = viewModel.getDescription();
        }
    }
    if ((dirtyFlags & 0x821L) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          strViewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x841L) != 0) {

        if (viewModel != null) {
          // read viewModel.titleVisibility
          titleVisibilityViewModel = viewModel.getTitleVisibility();
        }
    }
    }
    // batch finished
    if ((dirtyFlags & 0x803L) != 0) {

      // titleText takes the model's footer text, and its visibility comes from footerVisibility
      // (flags 1 and 2).
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, strViewModelFooter);
    }
    if ((dirtyFlags & 0x805L) != 0) {

      this.titleText.setVisibility(footerVisibilityViewModel);
    }
    if ((dirtyFlags & 0x801L) != 0) {

      // All three timer values come from one read under the same mask, so state and callback are
      // always replaced together.
      this.countDownTimer.setVisibility(timerVisibilityViewModel);
      this.countDownTimer.setData(timerStateViewModel);
      this.countDownTimer.setCountDownCallback(listenerViewModel);
    }
    if ((dirtyFlags & 0x881L) != 0) {

      // The button text comes from the model's subtitle through ZUKButton's static setter.
      ZUKButton.setButtonText(this.actionButton, strViewModelSubtitle);
    }
    if ((dirtyFlags & 0x800L) != 0) {

      // The click listener needs no model value and is attached only under flag 11.
      this.actionButton.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x901L) != 0) {

      // The button's visibility follows subtitleVisibility (flag 8).
      this.actionButton.setVisibility(subtitleVisibilityViewModel);
    }
    if ((dirtyFlags & 0x809L) != 0) {

      // subtitleText shows the model's label, and its visibility follows labelVisibility (flag 4).
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, strViewModelLabel);
    }
    if ((dirtyFlags & 0x811L) != 0) {

      this.subtitleText.setVisibility(labelVisibilityViewModel);
    }
    if ((dirtyFlags & 0xa01L) != 0) {

      // priceText shows the description, and its visibility is driven by flag 10.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, strViewModelDescription);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

      this.priceText.setVisibility(descriptionVisibilityViewModel);
    }
    if ((dirtyFlags & 0x821L) != 0) {

      // footerText shows the model's title, and its visibility follows titleVisibility (flag 6).
      android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, strViewModelTitle);
    }
    if ((dirtyFlags & 0x841L) != 0) {

      this.footerText.setVisibility(titleVisibilityViewModel);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    SearchHeaderViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The model is read at tap time, so taps after setViewModel(null) are ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClick();
    }
  }
  @NonNull
  public static SuspendedPlanSectionBinding bind(@NonNull android.view.View view) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SuspendedPlanSectionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A root whose tag is null or is not this exact string throws RuntimeException before any view
    // is cast.
    if (!"layout/item_suspended_plan_section_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SuspendedPlanSectionBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.footer
      flag 2 (0x4L): viewModel.footerVisibility
      flag 3 (0x8L): viewModel.label
      flag 4 (0x10L): viewModel.labelVisibility
      flag 5 (0x20L): viewModel.title
      flag 6 (0x40L): viewModel.titleVisibility
      flag 7 (0x80L): viewModel.subtitle
      flag 8 (0x100L): viewModel.subtitleVisibility
      flag 9 (0x200L): viewModel.description
      flag 10 (0x400L): viewModel.descriptionVisibility
      flag 11 (0x800L): null
    flag mapping end*/
}
