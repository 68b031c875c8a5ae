/*
 * Binds a search card view model to a card with a title, subtitle, icon, call-to-action text and a
 * click handler, and refreshes only the views whose inputs changed. Setting the view model, or a
 * property change from it, sets bits in mDirtyFlags and schedules a rebind. executeBindings then
 * reads and clears those bits under the lock, calls only the getters whose mask they hit, and
 * writes only the matching views. Bit 128, set by invalidateAll, is in every mask, so a full
 * invalidation refreshes everything.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.RedSearchCardViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActionButtonContentBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids that have no binding expression to slots 5 and 6 of the array
     * mapBindings returns, so those views can be exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout actionButtonContent;
    @NonNull
    public final LinearLayout ctaLayout;
    @NonNull
    public final NitroTextView ctaView;
    @NonNull
    public final NitroTextView subtitleView;
    private final CardView cardView;
    private final ImageView iconView;
    private final NitroTextView titleView;
    /**
     * Read by executeBindings for its values, and watched in observation slot 0, so its property
     * changes arrive through onFieldChange.
     */
    private RedSearchCardViewModel viewModel;
    /**
     * Bits of pending work: 1 means the view model was replaced or changed as a whole, 2, 4, 8,
     * 16, 32 and 64 mean single properties changed, and 128 means a full invalidation. The field
     * is cleared to 0 at the start of each executeBindings.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_action_button_content, 5);
        sViewsWithIds.put(R.id.cta, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 819 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (819 != variableId) {
            return false;
        }
        setViewModel((RedSearchCardViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable RedSearchCardViewModel viewModel) {
        // Moves observation slot 0 from the old view model to the new one before storing it, so
        // the old object's changes stop marking this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every mask of executeBindings, so a new view model refreshes all views.
            // A null model clears them to null or 0.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        requestRebind();
    }

    public ActionButtonContentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observable slot, the view model.
        super(bindingComponent, root, 1);
        // Briefly sets all bits; invalidateAll below replaces this with exactly 128.
        this.mDirtyFlags = -1;
        // Seven slots: 0 to 4 are the views with binding expressions, and 5 and 6 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionButtonContent = (RelativeLayout) bindings[5];
        this.cardView = (CardView) bindings[0];
        // Clearing the tag of each bound view removes the marker the layout used to find it;
        // actionButtonContent and ctaLayout were found by id and keep their tags.
        this.cardView.setTag(null);
        this.titleView = (NitroTextView) bindings[3];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.subtitleView = (NitroTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.ctaView = (NitroTextView) bindings[1];
        this.ctaView.setTag(null);
        this.ctaLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        // Makes the first executeBindings write every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Maps a property id from the view model to one dirty bit, for example 705 to bit 4. Property
     * id 0 means the whole object changed and sets bit 1, which every mask contains. Unknown ids
     * return false, so no rebind is scheduled.
     */
    private boolean onViewModelFieldChange(RedSearchCardViewModel redSearchCardViewModel, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else if (propertyId == 773) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        } else if (propertyId == 705) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        } else if (propertyId == 707) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        } else if (propertyId == 150) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        } else if (propertyId == 306) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        } else if (propertyId != 472) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; changes from any other slot are not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelFieldChange((RedSearchCardViewModel) object, fieldId);
    }

    protected void executeBindings() {
        String imageBinderSmallImageUrl;
        String ctaViewCtaText;
        String subtitleViewSubtitle;
        int subtitleViewVisibility;
        View.OnClickListener cardViewOnCardClickListener;
        String titleViewTitle;
        int imagePlaceholder;
        long dirtyFlags;
        // Copying and zeroing the bits in one locked step means a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RedSearchCardViewModel viewModel = this.viewModel;
        // 255 covers all eight bits; when none is set every value keeps its default and the checks
        // below write nothing.
        if ((255 & dirtyFlags) != 0) {
            // Each mask is 128 | 1 | that value's own property bit, so 133 = 128|4|1. Example:
            // property 705 sets bit 4; 4 & 133 is nonzero, so the subtitle is read and set, while
            // 4 & 137 is 0 and its visibility is left alone.
            if ((dirtyFlags & 133) == 0 || viewModel == null) {
                subtitleViewSubtitle = null;
            } else {
                subtitleViewSubtitle = viewModel.getSubtitle();
            }
            if ((dirtyFlags & 137) == 0 || viewModel == null) {
                subtitleViewVisibility = 0;
            } else {
                subtitleViewVisibility = viewModel.getSubtitleVisibility();
            }
            if ((dirtyFlags & 131) == 0 || viewModel == null) {
                ctaViewCtaText = null;
            } else {
                ctaViewCtaText = viewModel.getCtaText();
            }
            if ((dirtyFlags & 129) == 0 || viewModel == null) {
                cardViewOnCardClickListener = null;
            } else {
                cardViewOnCardClickListener = viewModel.getClickListener();
            }
            // 225 = 128|64|32|1, so the image is reloaded when bit 32 or bit 64 is set, and the
            // URL and placeholder are always read together.
            if ((dirtyFlags & 225) == 0 || viewModel == null) {
                imageBinderSmallImageUrl = null;
                imagePlaceholder = 0;
            } else {
                imagePlaceholder = viewModel.getImagePlaceholder();
                imageBinderSmallImageUrl = viewModel.getImageUrl();
            }
            if ((dirtyFlags & 145) == 0 || viewModel == null) {
                titleViewTitle = null;
            } else {
                titleViewTitle = viewModel.getTitle();
            }
        } else {
            subtitleViewSubtitle = null;
            subtitleViewVisibility = 0;
            ctaViewCtaText = null;
            cardViewOnCardClickListener = null;
            imageBinderSmallImageUrl = null;
            titleViewTitle = null;
            imagePlaceholder = 0;
        }
        // A view is written only when its mask is hit, so untouched views keep what they show; a
        // null view model with a hit mask writes null or 0.
        if ((129 & dirtyFlags) != 0) {
            this.cardView.setOnClickListener(cardViewOnCardClickListener);
        }
        if ((145 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
        if ((225 & dirtyFlags) != 0) {
            // A null view model with this mask hit passes a null URL with placeholder 0.
            ViewBindingAdapters.bindImageNoCallback(this.iconView, imageBinderSmallImageUrl, imagePlaceholder);
        }
        if ((133 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewSubtitle);
        }
        if ((137 & dirtyFlags) != 0) {
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
        if ((dirtyFlags & 131) != 0) {
            TextViewBindingAdapter.setText(this.ctaView, ctaViewCtaText);
        }
    }
}
