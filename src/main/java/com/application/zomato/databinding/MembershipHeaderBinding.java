/*
 * Binds a membership header card to a GoldProgressViewModel. The model is observed at local field
 * 0, and each property change sets its own bit in mDirtyFlags, so executeBindings re-reads and
 * re-applies only the getters and views tied to that bit. Bit 0x1 means the model reference
 * changed, and bit 0x2000 is the full-refresh bit that every mask includes. The isGold value
 * decides whether the sparkle icon gets a drawable or an image URL, and whether the included
 * rounded-image header is shown. The included header binding is invalidated, lifecycle-linked and
 * executed together with this one, and the static bind methods check the root tag before
 * constructing.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.planpage.view.GoldProgressiveView;
import com.application.zomato.red.planpage.view.GoldPlanSubsectionModel;
import com.application.zomato.red.screens.search.viewmodel.GoldProgressViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class MembershipHeaderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The gold_profile_header include sits in the root view (index 0), and its binding lands at
    // index 6.
    sIncludes.setIncludes(
        0,
        new String[] {"gold_profile_header"},
        new int[] {6},
        new int[] {R.layout.gold_profile_header});
    sViewsWithIds = new SparseIntArray();
    // Only the plan description container has an id without an expression; it fills index 7.
    sViewsWithIds.put(R.id.plan_desc_container, 7);
  }
  // views
  @NonNull
  public final GoldProgressiveView progressiveView;
  @NonNull
  public final NitroTextView subtitleText;
  @NonNull
  public final ImageView sparkleIcon;
  @Nullable
  private final RoundedImageBinding headerBinding;
  @NonNull
  public final LinearLayout planDescContainer;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final NitroTextView priceText;
  @NonNull
  public final NitroTextView titleText;
  // variables
  @Nullable
  private GoldProgressViewModel mModel;
  // runtime flags
  private long mDirtyFlags = -1L;
  
  public MembershipHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable local field: the model at id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.progressiveView = (GoldProgressiveView) bindings[5];
    this.progressiveView.setTag(null);
    this.subtitleText = (NitroTextView) bindings[3];
    this.subtitleText.setTag(null);
    this.sparkleIcon = (ImageView) bindings[1];
    this.sparkleIcon.setTag(null);
    // The included binding at index 6 is private and is reached only through this binding's
    // methods.
    this.headerBinding = (RoundedImageBinding) bindings[6];
    setContainedBinding(this.headerBinding);
    this.planDescContainer = (LinearLayout) bindings[7];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.priceText = (NitroTextView) bindings[4];
    this.priceText.setTag(null);
    this.titleText = (NitroTextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8192 is 0x2000, the full-refresh bit; every mask below contains it, so the next pass
        // re-reads every getter and updates every view.
        mDirtyFlags = 8192;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 819 is the model; any other id returns false and changes nothing.
      if (819 == variableId) {
        setModel((GoldProgressViewModel) variable);
      }
      else {
        variableSet = false;
      }
    
    return variableSet;
  }
  
  public void setModel(@Nullable GoldProgressViewModel Model) {
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x1 is in every per-view mask, so replacing the model refreshes all views.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(819);
    super.requestRebind();
  }
    
  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelChanged((GoldProgressViewModel) object, fieldId);
    }
    return false;
  }
  // each observed property of the model marks its own dirty bit
  private boolean onModelChanged(GoldProgressViewModel Model, int fieldId) {
    // Field id 0 stands for a whole-object change and uses the same bit as replacing the model, so
    // it refreshes everything.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 279) {
        // Field id 279 sets 0x2, which only the 0x2003 and 0x2007 masks test: it re-reads isGold
        // and updates the sparkle icon and header visibility, leaving the texts alone.
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 278) {
        // Field id 278 sets 0x4, which is tested by 0x2005 (image URL into the header) and by
        // 0x2007 (isGold and the sparkle icon URL).
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 767) {
        // The remaining ids each map to a single view: 0x8 title color, 0x10 title, 0x20 subtitle,
        // 0x40 subtitle color, 0x80 subtitle visibility, 0x100 price, 0x200 price color, 0x400
        // price visibility, 0x800 progress visibility and 0x1000 progress data. Each bit is
        // matched by one mask of the form 0x2000 | 0x1 | bit.
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 773) {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == 283) {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == 282) {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (fieldId == 284) {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (fieldId == 716) {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == 715) {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (fieldId == 717) {
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
    }
    else if (fieldId == 256) {
        synchronized(this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
    }
    else if (fieldId == 255) {
        synchronized(this) {
          mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    // Properties this binding does not read return false, so no rebind is scheduled for them.
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set during this pass schedule another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoldProgressViewModel model = mModel;
    GoldPlanSubsectionModel modelProgressData;
    CharSequence modelSubtitle;
    String modelImageUrl;
    Drawable drawableSparkleGold;
    CharSequence modelPrice;
    String modelTitle;
    int modelProgressVisibility;
    boolean modelIsGold;
    int modelSubtitleColor;
    int modelSubtitleVisibility;
    int headerVisibility;
    int modelPriceTextColor;
    int modelPriceVisibility;
    int modelTitleColor;

    // 0x3fff covers every bit from 0x1 to 0x2000, so any recorded change enters this branch. Each
    // getter runs only when its own mask matches, and a null model yields 0 or null for every
    // value.
    if ((dirtyFlags & 0x3fffL) != 0) {
        // Example: a change of field 717 gives dirtyFlags 0x400. 0x400 & 0x2401 is non-zero, so
        // getPriceVisibility is read, while every other getter is skipped and its view is left
        // alone by the matching guard further down.
        if ((dirtyFlags & 0x2401L) != 0 && model != null) {
            modelPriceVisibility = model.getPriceVisibility();
        } else {
            modelPriceVisibility = 0;
        }
        if ((dirtyFlags & 0x2201L) != 0 && model != null) {
            modelPriceTextColor = model.getPriceTextColor();
        } else {
            modelPriceTextColor = 0;
        }
        if ((dirtyFlags & 0x2081L) != 0 && model != null) {
            modelSubtitleVisibility = model.getSubtitleVisibility();
        } else {
            modelSubtitleVisibility = 0;
        }
        if ((dirtyFlags & 0x2021L) != 0 && model != null) {
            modelSubtitle = model.getSubtitle();
        } else {
            modelSubtitle = null;
        }
        if ((dirtyFlags & 0x2101L) != 0 && model != null) {
            modelPrice = model.getPrice();
        } else {
            modelPrice = null;
        }
        if ((dirtyFlags & 0x2011L) != 0 && model != null) {
            modelTitle = model.getTitle();
        } else {
            modelTitle = null;
        }
        if ((dirtyFlags & 0x2009L) != 0 && model != null) {
            modelTitleColor = model.getTitleColor();
        } else {
            modelTitleColor = 0;
        }
        modelImageUrl = (dirtyFlags & 0x2005L) != 0 && model != null ? model.getImageUrl() : null;
        if ((dirtyFlags & 0x2801L) != 0 && model != null) {
            modelProgressVisibility = model.getProgressVisibility();
        } else {
            modelProgressVisibility = 0;
        }
        if ((dirtyFlags & 0x2041L) != 0 && model != null) {
            modelSubtitleColor = model.getSubtitleColor();
        } else {
            modelSubtitleColor = 0;
        }
        if ((dirtyFlags & 0x3001L) != 0 && model != null) {
            modelProgressData = model.getProgressData();
        } else {
            modelProgressData = null;
        }
        // 0x2007 catches the model bit, the full-refresh bit and the gold-related bits 0x2 and
        // 0x4; isGold defaults to false when the model is null.
        long modelIsGoldFlags = dirtyFlags & 0x2007L;
        if (modelIsGoldFlags != 0) {
            if (model != null) {
                modelIsGold = model.isGold();
            } else {
                modelIsGold = false;
            }
            if (modelIsGoldFlags != 0) {
                if (modelIsGold) {
                    // 0x8000 and 0x4000 are set only in the local copy and record which way isGold
                    // went; 0x4000 is read again when choosing the header image URL.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x2003L) != 0) {
                if (modelIsGold) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                }
            }
            // Header visibility becomes 8 (View.GONE) when not gold and 0 (View.VISIBLE) when
            // gold. Gold members also get the sparkle_gold drawable, while others get null here
            // and an image URL further down.
            if ((dirtyFlags & 0x2003L) != 0) {
                // the included header is only shown for gold members
                headerVisibility = !modelIsGold ? 8 : 0;
                drawableSparkleGold = modelIsGold ? getDrawableFromResource(sparkleIcon, R.drawable.sparkle_gold) : null;
            } else {
                drawableSparkleGold = null;
                headerVisibility = 0;
            }
        } else {
            drawableSparkleGold = null;
            modelIsGold = false;
            headerVisibility = 0;
        }
    } else {
        modelProgressData = null;
        modelSubtitle = null;
        modelImageUrl = null;
        drawableSparkleGold = null;
        modelPrice = null;
        modelTitle = null;
        modelProgressVisibility = 0;
        modelIsGold = false;
        modelSubtitleColor = 0;
        modelSubtitleVisibility = 0;
        headerVisibility = 0;
        modelPriceTextColor = 0;
        modelPriceVisibility = 0;
        modelTitleColor = 0;
    }
    // When isGold was false in this pass, the URL is read from the model if there is one.
    // Otherwise the value computed above is reused, which is null unless 0x2005 matched.
    String headerImageUrl = (dirtyFlags & 0x4000L) != 0 && model != null ? model.getImageUrl() : modelImageUrl;
    long imageFlags = dirtyFlags & 0x2007L;
    // Example: a non-gold model whose image changed (0x4) gives imageFlags 0x4, so the icon and
    // the header text both get the URL. 0x2003 misses, so the drawable and the header visibility
    // keep their earlier values.
    String iconImageUrl = imageFlags != 0 && !modelIsGold ? headerImageUrl : null;
    if ((dirtyFlags & 0x2801L) != 0) {
        this.progressiveView.setVisibility(modelProgressVisibility);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
        this.progressiveView.setData(modelProgressData);
    }
    if ((dirtyFlags & 0x2021L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
    }
    if ((dirtyFlags & 0x2041L) != 0) {
        this.subtitleText.setTextColor(modelSubtitleColor);
    }
    if ((dirtyFlags & 0x2081L) != 0) {
        this.subtitleText.setVisibility(modelSubtitleVisibility);
    }
    if (imageFlags != 0) {
        ImageBindingAdapter.setImageUrl(this.sparkleIcon, iconImageUrl);
    }
    if ((dirtyFlags & 0x2003L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.sparkleIcon, drawableSparkleGold);
        // Visibility is applied only when 0x2003 matched, so an unrelated property change does not
        // reset the header's shown state.
        this.headerBinding.getRoot().setVisibility(headerVisibility);
    }
    if ((dirtyFlags & 0x2005L) != 0) {
        this.headerBinding.setText(headerImageUrl);
    }
    if ((dirtyFlags & 0x2101L) != 0) {
        TextViewBindingAdapter.setText(this.priceText, modelPrice);
    }
    if ((dirtyFlags & 0x2201L) != 0) {
        this.priceText.setTextColor(modelPriceTextColor);
    }
    if ((dirtyFlags & 0x2401L) != 0) {
        this.priceText.setVisibility(modelPriceVisibility);
    }
    if ((dirtyFlags & 0x2009L) != 0) {
        this.titleText.setTextColor(modelTitleColor);
    }
    if ((dirtyFlags & 0x2011L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, modelTitle);
    }
    // Runs the included header's pending bindings in the same pass, after the setText call above
    // has queued its new value.
    executeBindingsOn(headerBinding);
  }

  @NonNull
  public static MembershipHeaderBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MembershipHeaderBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other tag, including none, throws a
    // RuntimeException naming the tag found.
    if ("layout/membership_header_0".equals(root.getTag())) {
      return new MembershipHeaderBinding(bindingComponent, root);
    }
    throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
  }
}
