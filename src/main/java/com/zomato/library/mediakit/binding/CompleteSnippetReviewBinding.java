/*
 * Binds a vertical layout of review snippets in which only the restaurant snippet is driven by a
 * ReviewSnippet.RestaurantSnippetViewModel. The other views are looked up by id and exposed as
 * fields for callers to fill. Changes from the model set bits in mDirtyFlags. executeBindings maps
 * each bit group to one setter on the restaurant snippet: data, visibility or click listener. Bit
 * 16 marks a full refresh, bit 1 a new model or a whole-object change, and bits 2, 4 and 8 single
 * property changes.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.library.mediakit.reviews.views.ReviewSnippet;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.Separators.ZSeparator;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.ui.android.snippets.UserSnippet;

public class CompleteSnippetReviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NitroUserSnippet nitroUserSnippet;
    @NonNull
    public final NitroRestaurantSnippet nitroRestaurantSnippet;
    @NonNull
    public final ReviewTextSnippetForList reviewTextSnippet;
    @NonNull
    public final ZSeparator snippetBottomSeparator;
    @NonNull
    public final NitroZSeparator snippetTopSeparator;
    @NonNull
    public final SocialActionSnippet socialActionSnippet;
    @NonNull
    public final ZSeparator userRestaurantSeparator;
    @NonNull
    public final UserSnippet userSnippet;
    @NonNull
    private final LinearLayout rootLayout;
    // Bit set of bindings that still have to be executed.
    private long mDirtyFlags;
    @Nullable
    private ReviewSnippet.RestaurantSnippetViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.snippet_top_separator, 2);
        sViewsWithIds.put(R.id.user_restaurant_separator, 3);
        sViewsWithIds.put(R.id.zreview_user, 4);
        sViewsWithIds.put(R.id.nitro_user_snippet, 5);
        sViewsWithIds.put(R.id.review_text_snippet, 6);
        sViewsWithIds.put(R.id.social_snippet, 7);
        sViewsWithIds.put(R.id.snippet_bottom_separator, 8);
    }

    @NonNull
    public static CompleteSnippetReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompleteSnippetReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.complete_snippet_review through DataBindingUtil and casts the result
        // to this class.
        return (CompleteSnippetReviewBinding)DataBindingUtil.inflate(inflater, R.layout.complete_snippet_review, root, attachToRoot, bindingComponent);
    }

    public CompleteSnippetReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field; only the view model is registered, at index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Nine slots, indexes 0 to 8, matching the root, the restaurant snippet and the seven
        // id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nitroUserSnippet = (NitroUserSnippet)bindings[5];
        this.nitroRestaurantSnippet = (NitroRestaurantSnippet)bindings[1];
        this.nitroRestaurantSnippet.setTag(null);
        this.reviewTextSnippet = (ReviewTextSnippetForList)bindings[6];
        this.snippetBottomSeparator = (ZSeparator)bindings[8];
        this.snippetTopSeparator = (NitroZSeparator)bindings[2];
        this.socialActionSnippet = (SocialActionSnippet)bindings[7];
        this.userRestaurantSeparator = (ZSeparator)bindings[3];
        this.userSnippet = (UserSnippet)bindings[4];
        this.setRootTag(root);
        // invalidateAll sets the flags to 16, which is part of all three masks in executeBindings,
        // so the first pass sets data, visibility and listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false and changes nothing.
        if (819 == variableId) {
            this.setViewModel((ReviewSnippet.RestaurantSnippetViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ReviewSnippet.RestaurantSnippetViewModel viewModel) {
        // Moves observation at local field 0 to the new model, so its property changes reach
        // onChangeViewModel; null only unregisters.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeViewModel((ReviewSnippet.RestaurantSnippetViewModel)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeViewModel(ReviewSnippet.RestaurantSnippetViewModel viewModel, int fieldId) {
        // Field ids map to bits: 0 to bit 1 (all three bindings), 545 to bit 2 (restaurant data),
        // 667 to bit 4 (visibility), 544 to bit 8 (click listener). Any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 667) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 544) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        RestaurantSnippetData viewModelRestaurantDataJavaLangObjectNullNitrora = null;
        int viewModelVisibilityViewVISIBLE = 0;
        View.OnClickListener viewModelOnClick = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReviewSnippet.RestaurantSnippetViewModel viewModel = this.viewModel;
        // 31 is the OR of bits 1 through 16, so a pass with none of them set skips every getter.
        if ((dirtyFlags & 31L) != 0L) {
            // 19 = 16|2|1: restaurant data is fetched again on a full refresh, a new model, or
            // change 545.
            if ((dirtyFlags & 19L) != 0L && viewModel != null) {
                    viewModelRestaurantDataJavaLangObjectNullNitrora = viewModel.getRestaurant();
            }

            // 25 = 16|8|1: the click listener is fetched again on a full refresh, a new model, or
            // change 544.
            if ((dirtyFlags & 25L) != 0L && viewModel != null) {
                    viewModelOnClick = viewModel.getOnClickListener();
            }

            // 21 = 16|4|1. Example: a change with field id 667 gives flags 4. 4 & 21 is nonzero,
            // so only visibility is recomputed, while 4 & 19 and 4 & 25 are zero and the data and
            // listener setters are skipped.
            if ((dirtyFlags & 21L) != 0L) {
                boolean viewModelVisible = false;
                if ((dirtyFlags & 21L) != 0L && viewModel != null) {
                        viewModelVisible = viewModel.isVisible();
                }

                if ((dirtyFlags & 21L) != 0L) {
                    if (viewModelVisible) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE); a null model leaves
                // the flag false and hides the snippet.
                viewModelVisibilityViewVISIBLE = viewModelVisible ? 0 : 8;
            }
        }

        if ((dirtyFlags & 19L) != 0L) {
            // With a null model the snippet receives null data.
            this.nitroRestaurantSnippet.setRestaurantSnippetData(viewModelRestaurantDataJavaLangObjectNullNitrora);
        }

        if ((dirtyFlags & 21L) != 0L) {
            this.nitroRestaurantSnippet.setVisibility(viewModelVisibilityViewVISIBLE);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // With a null model this passes null and removes any listener set earlier.
            this.nitroRestaurantSnippet.setOnClickListener(viewModelOnClick);
        }

    }
}
