/*
 * Binds one SectionViewModel to a section card made of a title, a subtitle, nine restaurant
 * snippet views, a footer and a more button, and sends clicks on those views back to the model.
 * setSection or setVariable installs the model and sets dirty bit 1, and model notifications
 * arrive through onFieldChange, each setting one bit per field id. executeBindings reads the
 * collected bits and refreshes only the views whose mask overlaps them. Eleven OnClickListener
 * callbacks each call _internalCallbackOnClick with a fixed source id, which reads the current
 * section when the click happens. mDirtyFlags is guarded by the object's lock.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.nitro.home.cards.adapter.cardviewmodels.SectionViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;

public class RestaurantSectionBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final NitroTextView title;
    @NonNull
    private final NitroRestaurantSnippet firstSnippet;
    @NonNull
    private final NitroRestaurantSnippet secondSnippet;
    @NonNull
    private final LinearLayout footer;
    @NonNull
    private final ZTextButton moreButton;
    @NonNull
    private final NitroTextView subtitle;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final NitroRestaurantSnippet snippet3;
    @NonNull
    private final NitroRestaurantSnippet snippet4;
    @NonNull
    private final NitroRestaurantSnippet snippet5;
    @NonNull
    private final NitroRestaurantSnippet snippet6;
    @NonNull
    private final NitroRestaurantSnippet snippet7;
    @NonNull
    private final NitroRestaurantSnippet snippet8;
    @NonNull
    private final NitroRestaurantSnippet snippet9;

    @Nullable
    private SectionViewModel section;
    private long mDirtyFlags = -1;

    /**
     * Takes 14 mapped views: container is 0, title 1, subtitle 2, snippet3 to snippet9 are 3 to 9,
     * firstSnippet and secondSnippet are 10 and 11, footer is 12 and moreButton is 13.
     */
    public RestaurantSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.firstSnippet = (NitroRestaurantSnippet) bindings[10];
        this.firstSnippet.setTag(null);
        this.secondSnippet = (NitroRestaurantSnippet) bindings[11];
        this.secondSnippet.setTag(null);
        this.footer = (LinearLayout) bindings[12];
        this.footer.setTag(null);
        this.moreButton = (ZTextButton) bindings[13];
        this.moreButton.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        this.snippet3 = (NitroRestaurantSnippet) bindings[3];
        this.snippet3.setTag(null);
        this.snippet4 = (NitroRestaurantSnippet) bindings[4];
        this.snippet4.setTag(null);
        this.snippet5 = (NitroRestaurantSnippet) bindings[5];
        this.snippet5.setTag(null);
        this.snippet6 = (NitroRestaurantSnippet) bindings[6];
        this.snippet6.setTag(null);
        this.snippet7 = (NitroRestaurantSnippet) bindings[7];
        this.snippet7.setTag(null);
        this.snippet8 = (NitroRestaurantSnippet) bindings[8];
        this.snippet8.setTag(null);
        this.snippet9 = (NitroRestaurantSnippet) bindings[9];
        this.snippet9.setTag(null);
        setRootTag(root);
        // Each callback carries the source id that _internalCallbackOnClick switches on. The ids
        // do not follow the field suffixes: for example, mCallback13 has id 1 and mCallback1 has
        // id 11.
        this.mCallback11 = new OnClickListener(this, 5);
        this.mCallback5 = new OnClickListener(this, 6);
        this.mCallback12 = new OnClickListener(this, 3);
        this.mCallback6 = new OnClickListener(this, 4);
        this.mCallback13 = new OnClickListener(this, 1);
        this.mCallback7 = new OnClickListener(this, 9);
        this.mCallback14 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 7);
        this.mCallback1 = new OnClickListener(this, 11);
        this.mCallback9 = new OnClickListener(this, 10);
        this.mCallback2 = new OnClickListener(this, 8);
        // This sets bit 32, the only bit that attaches the click listeners, so they are installed
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings (63, 33, 35, 37, 41, 49), so one
            // full invalidation refreshes all views and also attaches the listeners.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bit 32 set during construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false and the section stays as it
        // was.
        if (819 == variableId) {
            setSection((SectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSection(@Nullable SectionViewModel section) {
        // Registers the section at local id 0 so its notifications reach onChangeSection. A new
        // section sets bit 1, which every data mask includes, so all text, visibility and snippet
        // data are re-read.
        updateRegistration(0, section);
        this.section = section;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSection((SectionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSection(SectionViewModel object, int fieldId) {
        // Field 0 sets bit 1 (everything). 773 sets 2 (title), 710 sets 4 (subtitle text), 712
        // sets 8 (subtitle visibility) and 654 sets 16 (footer visibility). Any other id returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 712) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 654) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String sectionTitle = null;
        int firstVisibility = 0;
        RestaurantSnippetData firstData = null;
        int secondVisibility = 0;
        RestaurantSnippetData secondData = null;
        String sectionSubtitle = null;
        int thirdVisibility = 0;
        RestaurantSnippetData thirdData = null;
        int fourthVisibility = 0;
        RestaurantSnippetData sectionFourthData = null;
        int visibility5 = 0;
        RestaurantSnippetData data5 = null;
        int visibility6 = 0;
        RestaurantSnippetData data6 = null;
        int visibility7 = 0;
        RestaurantSnippetData data7 = null;
        int visibility8 = 0;
        RestaurantSnippetData data8 = null;
        int visibility9 = 0;
        RestaurantSnippetData data9 = null;
        int footerVisibility = 0;
        int subtitleVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock means a notification that arrives mid-pass sets new bits for
            // a later pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        SectionViewModel viewModel = this.section;
        // 63 is the union of all six bits, so the model getters are skipped entirely when nothing
        // is dirty.
        if ((dirtyFlags & 63) != 0) {
            // Mask 33 is bit 1 or bit 32. No field id maps to the snippets, so their visibility
            // and data are re-read only for a new section or a full invalidation.
            if ((dirtyFlags & 33) != 0) {
                // With a null section every visibility stays 0 (View.VISIBLE) and every data value
                // stays null, so all nine snippets show with no data.
                if (viewModel != null) {
                    firstVisibility = viewModel.getSnippetVisibility(0);
                    secondVisibility = viewModel.getSnippetVisibility(1);
                    thirdVisibility = viewModel.getSnippetVisibility(2);
                    fourthVisibility = viewModel.getSnippetVisibility(3);
                    visibility5 = viewModel.getSnippetVisibility(4);
                    visibility6 = viewModel.getSnippetVisibility(5);
                    visibility7 = viewModel.getSnippetVisibility(6);
                    visibility8 = viewModel.getSnippetVisibility(7);
                    visibility9 = viewModel.getSnippetVisibility(8);
                }
                firstData = viewModel != null ? viewModel.getSnippetData(0) : null;
                secondData = viewModel != null ? viewModel.getSnippetData(1) : null;
                thirdData = viewModel != null ? viewModel.getSnippetData(2) : null;
                sectionFourthData = viewModel != null ? viewModel.getSnippetData(3) : null;
                data5 = viewModel != null ? viewModel.getSnippetData(4) : null;
                data6 = viewModel != null ? viewModel.getSnippetData(5) : null;
                data7 = viewModel != null ? viewModel.getSnippetData(6) : null;
                data8 = viewModel != null ? viewModel.getSnippetData(7) : null;
                data9 = viewModel != null ? viewModel.getSnippetData(8) : null;
            }
            // Mask 49 is bits 1, 16 and 32, so field 654 refreshes the footer alone.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    footerVisibility = viewModel.getFooterVisibility();
                }
            }
            // Mask 35 is bits 1, 2 and 32, so field 773 refreshes only the title.
            if ((dirtyFlags & 35) != 0) {
                if (viewModel != null) {
                    sectionTitle = viewModel.getTitle();
                }
            }
            // Mask 37 is bits 1, 4 and 32; mask 41 below is bits 1, 8 and 32, so subtitle text and
            // subtitle visibility update independently.
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    sectionSubtitle = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 41) != 0) {
                if (viewModel != null) {
                    subtitleVisibility = viewModel.getSubtitleVisibility();
                }
            }
        }
        // Listeners are attached only on bit 32. They read this.section when clicked, so replacing
        // the section needs no new listeners.
        if ((dirtyFlags & 32) != 0) {
            this.container.setOnClickListener(this.mCallback13);
            this.firstSnippet.setOnClickListener(this.mCallback7);
            this.secondSnippet.setOnClickListener(this.mCallback9);
            this.moreButton.setOnClickListener(this.mCallback1);
            this.snippet3.setOnClickListener(this.mCallback14);
            this.snippet4.setOnClickListener(this.mCallback12);
            this.snippet5.setOnClickListener(this.mCallback6);
            this.snippet6.setOnClickListener(this.mCallback11);
            this.snippet7.setOnClickListener(this.mCallback5);
            this.snippet8.setOnClickListener(this.mCallback8);
            this.snippet9.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.title, sectionTitle);
        }
        // Each view's model index is its binding index minus 3. For example, firstSnippet at
        // binding 10 shows index 7, secondSnippet at 11 shows 8, and snippet3 at 3 shows 0.
        if ((dirtyFlags & 33) != 0) {
            this.firstSnippet.setVisibility(visibility8);
            this.firstSnippet.setRestaurantSnippetData(data8);
            this.secondSnippet.setVisibility(visibility9);
            this.secondSnippet.setRestaurantSnippetData(data9);
            this.snippet3.setVisibility(firstVisibility);
            this.snippet3.setRestaurantSnippetData(firstData);
            this.snippet4.setVisibility(secondVisibility);
            this.snippet4.setRestaurantSnippetData(secondData);
            this.snippet5.setVisibility(thirdVisibility);
            this.snippet5.setRestaurantSnippetData(thirdData);
            this.snippet6.setVisibility(fourthVisibility);
            this.snippet6.setRestaurantSnippetData(sectionFourthData);
            this.snippet7.setVisibility(visibility5);
            this.snippet7.setRestaurantSnippetData(data5);
            this.snippet8.setVisibility(visibility6);
            this.snippet8.setRestaurantSnippetData(data6);
            this.snippet9.setVisibility(visibility7);
            this.snippet9.setRestaurantSnippetData(data7);
        }
        if ((dirtyFlags & 49) != 0) {
            this.footer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, sectionSubtitle);
        }
        if ((dirtyFlags & 41) != 0) {
            this.subtitle.setVisibility(subtitleVisibility);
        }
    }

    // Source ids are the ones given to the click callbacks in the constructor.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids 1 and 11 come from container and moreButton, and both call onSectionClicked. Ids 2
        // to 10 call onSnippetClicked with the id minus 2. For example, firstSnippet's callback
        // has id 9 and reports 7, the same index its data came from.
        switch (sourceId) {
            case 1: {
                // The field is read at click time, so a click reaches whichever section is set
                // now, even if executeBindings has not yet run since setSection. A null section
                // makes the click do nothing.
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSectionClicked();
                }
                break;
            }
            case 2: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(0);
                }
                break;
            }
            case 3: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(1);
                }
                break;
            }
            case 4: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(2);
                }
                break;
            }
            case 5: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(3);
                }
                break;
            }
            case 6: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(4);
                }
                break;
            }
            case 7: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(5);
                }
                break;
            }
            case 8: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(6);
                }
                break;
            }
            case 9: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(7);
                }
                break;
            }
            case 10: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSnippetClicked(8);
                }
                break;
            }
            case 11: {
                SectionViewModel argsection = this.section;
                if (argsection != null) {
                    argsection.onSectionClicked();
                }
                break;
            }
            // Ids that no callback was given fall through with no effect.
            default:
                break;
        }
    }
}
