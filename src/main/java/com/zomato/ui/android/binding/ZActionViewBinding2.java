/*
 * Binds a table-cell layout spread over several root views to one TableCellViewModel. The model
 * supplies the header, title, caption and icon texts, colours, image, separators, paddings and
 * text styles. The binding keeps one dirty bit per observed property, so a change to one field
 * rereads and rewrites only the views that depend on it. Bit 0x1 means the model was replaced or
 * reported a field-0 change, and 0x80 means a full refresh; both select every block. Fields 67,
 * 784, 192, 776, 175 and 569 set bits 0x2 through 0x40, and each of those bits selects only its
 * own read and write blocks.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ZActionViewBinding2 extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.image_holder, 9);
    viewsWithIds.put(R.id.right_container, 10);
  }
  // views
  @NonNull
  public final NitroTextView title;
  @NonNull
  public final ImageView image;
  @NonNull
  public final IconFont iconStart;
  @NonNull
  public final FrameLayout imageHolder;
  @NonNull
  private final NitroZSeparator topSeparator;
  @NonNull
  private final RelativeLayout container;
  @NonNull
  private final NitroZSeparator bottomSeparator;
  @NonNull
  public final IconFont iconEnd;
  @NonNull
  public final FrameLayout rightContainer;
  @NonNull
  public final NitroTextView valueText;
  @NonNull
  public final NitroTextView subtitle;
  // variables
  @Nullable
  private com.zomato.ui.android.nitro.tablecell.TableCellViewModel tableCell;
  // pending-change bits, cleared by executeBindings
  private long mDirtyFlags = -1L;

  public ZActionViewBinding2(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The first root becomes this binding's root view, and the slot count of 1 is for the
    // table-cell model.
    super(bindingComponent, roots[0], 1);
      // Searches all roots for eleven views: indexes 0 to 8 are found by binding tag, and 9 and 10
      // come from viewsWithIds.
      final Object[] bindings = mapBindings(bindingComponent, roots, 11, includes, viewsWithIds);
      this.title = (NitroTextView) bindings[5];
      this.title.setTag(null);
      this.image = (ImageView) bindings[3];
      this.image.setTag(null);
      this.iconStart = (IconFont) bindings[2];
      this.iconStart.setTag(null);
      // There is no setTag(null) here because this view was found by id, not by a binding tag.
      this.imageHolder = (FrameLayout) bindings[9];
      this.topSeparator = (NitroZSeparator) bindings[0];
      this.topSeparator.setTag(null);
      this.container = (RelativeLayout) bindings[1];
      this.container.setTag(null);
      this.bottomSeparator = (NitroZSeparator) bindings[8];
      this.bottomSeparator.setTag(null);
      this.iconEnd = (IconFont) bindings[6];
      this.iconEnd.setTag(null);
      this.rightContainer = (FrameLayout) bindings[10];
      this.valueText = (NitroTextView) bindings[7];
      this.valueText.setTag(null);
      this.subtitle = (NitroTextView) bindings[4];
      this.subtitle.setTag(null);
      // Tags every root with this binding, not just the first one.
      setRootTag(roots);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the refresh bit. Every mask tested in executeBindings includes 0x80, so a full
        // refresh reruns every block.
        mDirtyFlags = 0x80L;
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
    // The layout's variable id is data; any other id returns false.
    if (BR.data == variableId) {
      setTableCell((com.zomato.ui.android.nitro.tablecell.TableCellViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTableCell(@Nullable com.zomato.ui.android.nitro.tablecell.TableCellViewModel tableCell) {
    // Registers the model in slot 0 so its property notifications reach onTableCellChange.
    updateRegistration(0, tableCell);
    this.tableCell = tableCell;
    synchronized(this) {
      // 0x1 is in every mask, so a new model rebinds every view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTableCellChange((com.zomato.ui.android.nitro.tablecell.TableCellViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onTableCellChange(com.zomato.ui.android.nitro.tablecell.TableCellViewModel tableCell, int fieldId) {
    // Each handled field id maps to exactly one bit from 0x1 to 0x40. Any other id returns false
    // and triggers no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
          return true;
      }
      case 67: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
          return true;
      }
      case 784: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
          return true;
      }
      case 192: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
          return true;
      }
      case 776: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
          return true;
      }
      case 175: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
          return true;
      }
      case 569: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
      // Takes a snapshot and resets it under the lock, so changes that arrive during the pass set
      // new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay in place when the model is null or when a read block is skipped.
    Drawable tableCellIconDrawable = null;
    java.lang.CharSequence tableCellHeaderText = null;
    int tableCellDividerVisibility = 0;
    java.lang.CharSequence tableCellTitleText = null;
    java.lang.String tableCellCaption = null;
    int tableCellHeaderVisibility = 0;
    boolean tableCellBottomLineVisible = false;
    int tableCellPaddingEnd = 0;
    int tableCellAccentColor = 0;
    int tableCellCaptionVisibility = 0;
    int tableCellSpanCount = 0;
    float tableCellIconSize = 0f;
    int tableCellBackgroundColor = 0;
    int tableCellIconFontSize = 0;
    boolean tableCellHeaderGone = false;
    int tableCellActionVisibility = 0;
    java.lang.String tableCellFooterText = null;
    int tableCellMaxLines = 0;
    // Reads the model once into a local so all reads in this pass use the same object.
    com.zomato.ui.android.nitro.tablecell.TableCellViewModel tableCell = this.tableCell;
    int bottomSeparatorVisibile4 = 0;
    int tableCellFooterVisibility = 0;
    int tableCellTintColor = 0;
    int tableCellIconFont = 0;
    int topSeparatorVisibile2 = 0;
    int textColorSetTextColor8 = 0;
    int paddingEnd = 0;
    java.lang.String tableCellActionText = null;
    int sidePadding = 0;
    boolean tableCellTopLineVisible = false;

    // 0xff covers all eight bits this class sets, so the read section runs for any pending change.
    if ((dirtyFlags & 0xffL) != 0) {



        // Most properties have no bit of their own and are read only when the model is replaced or
        // a full refresh is pending.
        if ((dirtyFlags & 0x81L) != 0) {

                if (tableCell != null) {
                    // read tableCell.iconDrawable
                    tableCellIconDrawable = tableCell.getIconDrawable();
                    // read tableCell.headerText
                    tableCellHeaderText = tableCell.getHeaderText();
                    // read tableCell.dividerVisibility
                    tableCellDividerVisibility = tableCell.getDividerVisibility();
                    // read tableCell.titleText
                    tableCellTitleText = tableCell.getTitleText();
                    // read tableCell.caption
                    tableCellCaption = tableCell.getCaption();
                    // read tableCell.headerVisibility
                    tableCellHeaderVisibility = tableCell.getHeaderVisibility();
                    // read tableCell.bottomLineVisible
                    tableCellBottomLineVisible = tableCell.isBottomLineVisible();
                    // read tableCell.accentColor
                    tableCellAccentColor = tableCell.getAccentColor();
                    // read tableCell.captionVisibility
                    tableCellCaptionVisibility = tableCell.getCaptionVisibility();
                    // read tableCell.iconSize
                    tableCellIconSize = tableCell.getIconSize();
                    // read tableCell.backgroundColor
                    tableCellBackgroundColor = tableCell.getBackgroundColor();
                    // read tableCell.actionVisibility
                    tableCellActionVisibility = tableCell.getActionVisibility();
                    // read tableCell.footerText
                    tableCellFooterText = tableCell.getFooterText();
                    // read tableCell.footerVisibility
                    tableCellFooterVisibility = tableCell.getFooterVisibility();
                    // read tableCell.tintColor
                    tableCellTintColor = tableCell.getTintColor();
                    // read tableCell.topLineVisible
                    tableCellTopLineVisible = tableCell.isTopLineVisible();
                    // read tableCell.actionText
                    tableCellActionText = tableCell.getActionText();
                }
            // The branch bits 0x1000 and 0x2000, like 0x100 to 0x800 below, go into the local copy
            // only and are never stored back into mDirtyFlags.
            if((dirtyFlags & 0x81L) != 0) {
                if(tableCellBottomLineVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read tableCell.bottomLineVisible ? View.VISIBLE : View.GONE
                bottomSeparatorVisibile4 = ((tableCellBottomLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tableCell.headerVisibility == View.GONE
                tableCellHeaderGone = (tableCellHeaderVisibility== android.view.View.GONE);
            // headerGone is derived before the write section. Example: headerVisibility View.GONE
            // (8) gives true, which bindHeaderHidden then receives for the subtitle.
            if((dirtyFlags & 0x81L) != 0) {
                if(tableCellHeaderGone) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                if(tableCellTopLineVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read tableCell.topLineVisible ? View.VISIBLE : View.GONE
                topSeparatorVisibile2 = ((tableCellTopLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a field-67 notification sets only 0x2. 0x2 & 0x83 is nonzero, so sidePadding is
        // reread and the container padding rewritten, while the 0x81 block is skipped and every
        // other view keeps its value.
        if ((dirtyFlags & 0x83L) != 0) {

                if (tableCell != null) {
                    // read tableCell.sidePadding
                    sidePadding = tableCell.getSidePadding();
                }
        }
        // Bit 0x10, from field 776, drives spanCount, which becomes the subtitle's text view type.
        if ((dirtyFlags & 0x91L) != 0) {

                if (tableCell != null) {
                    // read tableCell.spanCount
                    tableCellSpanCount = tableCell.getSpanCount();
                }
        }
        // Bit 0x4, from field 784: paddingEnd is read here and applied as the container's top
        // padding.
        if ((dirtyFlags & 0x85L) != 0) {

                if (tableCell != null) {
                    // read tableCell.paddingEnd
                    paddingEnd = tableCell.getPaddingEnd();
                }
        }
        // Bit 0x8, from field 192: iconFontSize feeds both the style and the dimension of the
        // image.
        if ((dirtyFlags & 0x89L) != 0) {

                if (tableCell != null) {
                    // read tableCell.iconFontSize
                    tableCellIconFontSize = tableCell.getIconFontSize();
                }
        }
        // Bit 0x40, from field 569: textColor goes to valueText.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (tableCell != null) {
                    // read tableCell.textColor
                    textColorSetTextColor8 = tableCell.getTextColor();
                }
        }
        // Bit 0x20, from field 175: maxLines becomes the title's text view type.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (tableCell != null) {
                    // read tableCell.maxLines
                    tableCellMaxLines = tableCell.getMaxLines();
                }
        }
    }
    // Each write block tests the same mask as its read block, so a default is written only when
    // the model is null, never because its read was skipped.
    if ((dirtyFlags & 0x81L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, tableCellHeaderText);
        this.title.setVisibility(tableCellHeaderVisibility);
        this.title.setTextColor(tableCellTintColor);
        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextColorType(this.title, tableCellTintColor);
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, tableCellIconDrawable);
        // Runs after setImageDrawable, so both calls act on the same image in this order.
        com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.image, tableCellFooterText);
        this.image.setVisibility(tableCellFooterVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.iconStart, tableCellActionText);
        android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.iconStart, tableCellIconSize);
        this.iconStart.setVisibility(tableCellActionVisibility);
        com.zomato.ui.android.nitro.tablecell.TableCellViewModel.setIconFontColor(this.iconStart, tableCellAccentColor);
        // A separator whose line flag is false becomes GONE rather than INVISIBLE, so it takes no
        // space.
        this.topSeparator.setVisibility(topSeparatorVisibile2);
        this.bottomSeparator.setVisibility(bottomSeparatorVisibile4);
        this.iconEnd.setVisibility(tableCellDividerVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, tableCellCaption);
        this.valueText.setVisibility(tableCellCaptionVisibility);
        com.zomato.ui.android.nitro.TextViewNew.NitroTextView.bindHeaderHidden(this.subtitle, tableCellHeaderGone);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, tableCellTitleText);
        this.subtitle.setTextColor(tableCellBackgroundColor);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        this.title.setTextViewType(tableCellMaxLines);
    }
    if ((dirtyFlags & 0x89L) != 0) {

        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindViewStyle(this.image, tableCellIconFontSize);
        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindViewDimension(this.image, tableCellIconFontSize);
    }
    if ((dirtyFlags & 0x83L) != 0) {

        // setPadding applies the one sidePadding value to all four sides of the container.
        android.databinding.adapters.ViewBindingAdapter.setPadding(this.container, sidePadding);
    }
    if ((dirtyFlags & 0x85L) != 0) {

        android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, paddingEnd);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        this.valueText.setTextColor(textColorSetTextColor8);
    }
    if ((dirtyFlags & 0x91L) != 0) {

        this.subtitle.setTextViewType(tableCellSpanCount);
    }
  }
  @NonNull
  public static ZActionViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ZActionViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the zactionview layout and builds its binding, which is cast to
    // this class.
    return (ZActionViewBinding2)DataBindingUtil.inflate(inflater, R.layout.zactionview, root, attachToRoot, bindingComponent);
  }
}
