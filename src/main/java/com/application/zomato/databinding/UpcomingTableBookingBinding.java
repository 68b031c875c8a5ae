/*
 * Binds a BookingDetailsViewModel to an upcoming table booking row that shows a day, a month, a
 * time, a guests text and a coloured status. setViewModel and property changes set bits in
 * mDirtyFlags. executeBindings copies and clears those bits before writing only the affected
 * views. A tap on the root layout goes through mCallback to the current model's
 * notifyDetailsSelected. Three views are found by id rather than by binding tag and receive no
 * model data.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.BookingDetailsViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class UpcomingTableBookingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the layout ids of dateLayout, statusText and proceedIcon to array slots 6, 7 and 8,
   * placing them after the tagged slots 0 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dateLayout, 6);
    sViewsWithIds.put(R.id.statusText, 7);
    sViewsWithIds.put(R.id.proceedIcon, 8);
  }
  // views
  @NonNull
  public final LinearLayout dateLayout;
  @NonNull
  public final NitroTextView dateText;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final NitroTextView titleText;
  @NonNull
  private final NitroTextView subtitleText;
  @NonNull
  public final IconFont proceedIcon;
  @NonNull
  public final NitroTextView statusText;
  @NonNull
  public final NitroTextView statusTitle;
  @NonNull
  public final NitroTextView footerText;
  // variables
  @Nullable
  private BookingDetailsViewModel mViewModel;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback;

  // runtime flag
  private long mDirtyFlags = -1;

  public UpcomingTableBookingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // An array length of 9 covers slots 0 to 5, found by tag, and slots 6 to 8, filled by id
    // through sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    // Id-mapped views such as this one keep their tags; only tag-found views have their tags
    // cleared.
    this.dateLayout = (LinearLayout) bindings[6];
    this.dateText = (NitroTextView) bindings[4];
    this.dateText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (NitroTextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (NitroTextView) bindings[2];
    this.subtitleText.setTag(null);
    this.proceedIcon = (IconFont) bindings[8];
    this.statusText = (NitroTextView) bindings[7];
    this.statusTitle = (NitroTextView) bindings[5];
    this.statusTitle.setTag(null);
    this.footerText = (NitroTextView) bindings[3];
    this.footerText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Dirties everything so the first pass fills the texts and attaches the root click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is flag 7, present in every mask of executeBindings, so each branch runs. Only this
        // bit sets the click listener.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit, including flag 7, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 823 is the only variable id handled; others return false.
      if (823 == variableId) {
        setViewModel((BookingDetailsViewModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  public void setViewModel(@Nullable BookingDetailsViewModel ViewModel) {
    // Moves the slot 0 observer to the new model so that its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 0 is in every reading mask, so a new model rereads all six properties.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registration; other slots return false.
        return onChangeViewModel((BookingDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(BookingDetailsViewModel ViewModel, int fieldId) {
    // Field id 0 signals a whole-model change and rereads everything, as a new model does.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 160) {
      // Example: 160 sets 0x2 (day). Of the masks, only 0x83 then matches, so only titleText is
      // rewritten.
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 376) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 758) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 413) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 699) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 701) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // Unrecognised field ids return false without touching the flags.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing inside the lock keeps bits set during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These stay null or 0 when the model is null, which clears every text and passes 0 as the
    // status colour.
    String strViewModelStatus = null;
    String strViewModelDay = null;
    int viewModelStatusColorRes = 0;
    String strViewModelMonth = null;
    String strViewModelTime = null;
    String strViewModelGuestsText = null;
    BookingDetailsViewModel viewModel = mViewModel;

    // 0xff covers flags 0 to 7, so the reads are skipped when no bit is set.
    if ((dirtyFlags & 0xffL) != 0) {
    if ((dirtyFlags & 0xa1L) != 0) {

        if (viewModel != null) {
          // read viewModel.status
          strViewModelStatus = viewModel.getStatus();
        }
    }
    if ((dirtyFlags & 0x83L) != 0) {

        if (viewModel != null) {
          // read viewModel.day
          strViewModelDay = viewModel.getDay();
        }
    }
    // The colour has its own bit, and 0xc1 = 0x80 | 0x40 | 0x1, so the status colour and the
    // status text (0xa1) refresh independently.
    if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read viewModel.statusColorRes
          viewModelStatusColorRes = viewModel.getStatusColorRes();
        }
    }
    if ((dirtyFlags & 0x85L) != 0) {

        if (viewModel != null) {
          // read viewModel.month
          strViewModelMonth = viewModel.getMonth();
        }
    }
    if ((dirtyFlags & 0x89L) != 0) {

        if (viewModel != null) {
          // read viewModel.time
          strViewModelTime = viewModel.getTime();
        }
    }
    if ((dirtyFlags & 0x91L) != 0) {

        if (viewModel != null) {
          // read viewModel.guestsText
          strViewModelGuestsText = viewModel.getGuestsText();
        }
    }
    }
    // batch finished
    if ((dirtyFlags & 0x91L) != 0) {

      // dateText receives the guests text.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, strViewModelGuestsText);
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // The root click listener depends on no model value and is attached only under flag 7.
      this.rootLayout.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x83L) != 0) {

      // titleText shows the day and subtitleText the month, each on its own bit.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, strViewModelDay);
    }
    if ((dirtyFlags & 0x85L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, strViewModelMonth);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      // statusTitle shows the status text.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTitle, strViewModelStatus);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      this.statusTitle.setTextColor(viewModelStatusColorRes);
    }
    if ((dirtyFlags & 0x89L) != 0) {

      // footerText shows the time (flag 3).
      android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, strViewModelTime);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    BookingDetailsViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The model is read at tap time, so a tap with no model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // A tap reaches notifyDetailsSelected on the current model.
      viewModel.notifyDetailsSelected();
    }
  }
  @NonNull
  public static UpcomingTableBookingBinding bind(@NonNull android.view.View view) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UpcomingTableBookingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A root whose tag is null or is not this exact string throws RuntimeException before any
    // cast.
    if (!"layout/item_upcoming_table_booking_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UpcomingTableBookingBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.day
      flag 2 (0x4L): viewModel.month
      flag 3 (0x8L): viewModel.time
      flag 4 (0x10L): viewModel.guestsText
      flag 5 (0x20L): viewModel.status
      flag 6 (0x40L): viewModel.statusColorRes
      flag 7 (0x80L): null
    flag mapping end*/
}
