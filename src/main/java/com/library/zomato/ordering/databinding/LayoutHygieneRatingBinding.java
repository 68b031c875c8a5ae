/*
 * Connects a HygieneRatingVM to a LinearLayout holding three ZListItem rows, passing getListData1,
 * getListData2 and getListData3 to the first, second and third row. Setting the view model sets a
 * bit in mDirtyFlags and asks for a rebind, and so does a change notice from it or from any of the
 * three TableCellViewModel objects. executeBindings then re-reads and re-pushes only the rows
 * whose bits are set. Observers use four slots: slot 2 for the view model, and slots 0, 1 and 3
 * for the third, first and second rows' data. Instances come from the static inflate and bind
 * methods, which check the root view's tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneRatingVM;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class LayoutHygieneRatingBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout ratingContainer;
  @NonNull
  private final ZListItem firstRatingItem;
  @NonNull
  private final ZListItem secondRatingItem;
  @NonNull
  private final ZListItem thirdRatingItem;
  // variables
  @Nullable
  private HygieneRatingVM mViewmodel;
  /**
   * Bits follow the flag mapping at the end: 0x1 third row data, 0x2 first row data, 0x4 view
   * model, 0x8 second row data, 0x10 full rebind. The constructor's invalidateAll call replaces
   * the -1 start value with 0x10.
   */
  private long mDirtyFlags = -1L;

  public LayoutHygieneRatingBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // The 4 is the number of observer slots (0 to 3) that updateRegistration and onFieldChange
    // share.
    super(bindingComponent, root, 4);
    // Collects the root and its three tagged children into an array of four, in tag order; the
    // casts below rely on that order.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.ratingContainer = (LinearLayout) bindings[0];
    this.ratingContainer.setTag(null);
    this.firstRatingItem = (ZListItem) bindings[1];
    this.firstRatingItem.setTag(null);
    this.secondRatingItem = (ZListItem) bindings[2];
    this.secondRatingItem.setTag(null);
    this.thirdRatingItem = (ZListItem) bindings[3];
    this.thirdRatingItem.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all three rows.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, because 0x10 alone is enough: every row mask in executeBindings
        // includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 823 is the only variable id this binding accepts; any other id changes nothing and returns
    // false.
    if (823 == variableId) {
      setViewmodel((HygieneRatingVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable HygieneRatingVM viewModel) {
    // Moves observer slot 2 to the new view model, so notices from the old one no longer reach
    // onFieldChange.
    updateRegistration(2, viewModel);
    this.mViewmodel = viewModel;
    synchronized(this) {
        // Bit 0x4 is part of all three row masks, so a new view model re-reads every row and
        // re-registers slots 0, 1 and 3 on its list data.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(823);
    // Only schedules the work; the views change when executeBindings runs.
    super.requestRebind();
  }
  @Nullable
  public HygieneRatingVM getViewmodel() {
    return mViewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateRegistration; true means a dirty bit was set
    // and a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelGetListData3((TableCellViewModel) object, fieldId);
      case 1 :
        return onChangeViewmodelGetListData1((TableCellViewModel) object, fieldId);
      case 2 :
        return onChangeViewmodel((HygieneRatingVM) object, fieldId);
      case 3 :
        return onChangeViewmodelGetListData2((TableCellViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets the third row's bit; a notice for any other field id returns false and
   * changes nothing.
   */
  private boolean onChangeViewmodelGetListData3(TableCellViewModel ViewmodelGetListData3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelGetListData1(TableCellViewModel ViewmodelGetListData1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodel(HygieneRatingVM Viewmodel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelGetListData2(TableCellViewModel ViewmodelGetListData2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a change arriving during this pass sets
      // fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zomato.ui.android.nitro.tablecell.TableCellViewModel viewmodelGetListData3 = null;
    com.zomato.ui.android.nitro.tablecell.TableCellViewModel viewmodelGetListData1 = null;
    com.zomato.ui.android.nitro.tablecell.TableCellViewModel viewmodelGetListData2 = null;
    HygieneRatingVM viewmodel = mViewmodel;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x15 = 0x10 | 0x4 | 0x1, so the third row is refreshed on a full rebind, a new view
        // model or a change in its own data. For example, flags 0x2 (only first-row data changed)
        // skip this block.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.getListData3()
                viewmodelGetListData3 = viewmodel.getListData3();
            }
            // Runs even when the view model is null, so slot 0 is registered on null and the
            // previous list data stops being observed.
            updateRegistration(0, viewmodelGetListData3);
        }
        // 0x16 = 0x10 | 0x4 | 0x2, the first row's mask.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.getListData1()
                viewmodelGetListData1 = viewmodel.getListData1();
            }
            updateRegistration(1, viewmodelGetListData1);
        }
        // 0x1c = 0x10 | 0x8 | 0x4, the second row's mask.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.getListData2()
                viewmodelGetListData2 = viewmodel.getListData2();
            }
            updateRegistration(3, viewmodelGetListData2);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x16L) != 0) {
        // Uses the same masks as the reads above, so each row is set only when its value was just
        // read; a null view model passes null to every refreshed row.
        firstRatingItem.setDataToViewAgain(viewmodelGetListData1);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        secondRatingItem.setDataToViewAgain(viewmodelGetListData2);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        thirdRatingItem.setDataToViewAgain(viewmodelGetListData3);
    }
  }

  @NonNull
  public static LayoutHygieneRatingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHygieneRatingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // With a parent given, attachToRoot decides whether the inflated view is added to root.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_hygiene_rating, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutHygieneRatingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHygieneRatingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(R.layout.layout_hygiene_rating, null, false), bindingComponent);
  }
  @NonNull
  public static LayoutHygieneRatingBinding bind(@NonNull final View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHygieneRatingBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // A root whose tag does not match this layout, or has no tag, ends in a RuntimeException
    // rather than a binding over the wrong views.
    if (!"layout/layout_hygiene_rating_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutHygieneRatingBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): viewmodel.getListData3()
        flag 1 (0x2L): viewmodel.getListData1()
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): viewmodel.getListData2()
        flag 4 (0x10L): null
    flag mapping end*/
}
