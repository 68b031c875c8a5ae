/*
 * Binds a user profile header layout to a ProfileViewModel2: setViewModel registers the model as
 * observable, and each property change it reports sets one bit in mDirtyFlags through
 * onFieldChange and updateViewModelFlags. executeBindings then snapshots and clears those bits
 * under the lock, calls only the getters whose mask matches, and writes the results into the views
 * guarded by the same masks. Four click listeners are made once in the constructor and route back
 * through _internalCallbackOnClick to whichever model is current. bind and bindWithComponent build
 * the binding from an inflated view after checking its layout tag.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.ProfileActionItemViewModel;
import com.application.zomato.user.profile.viewModel.ProfileViewModel2;
import com.application.zomato.user.profile.views.expertise.ExpertiseView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;
import com.zomato.zdatakit.restaurant.ReviewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener.Listener so that the four listener objects can hand their source id
 * back to _internalCallbackOnClick.
 */
public class UserProfileHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final NitroTextView cityText;
    public final IconFont iconView;
    public final FrameLayout ratingContainer;
    public final LinearLayout headerLayout;
    /**
     * Listener objects for source ids 1 to 4; they are final and made in the constructor, so each
     * view keeps the same listener across rebinds while the model it calls is looked up at click
     * time.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Pending-change bits: bit 0 means the whole model changed, bits 1 to 23 each stand for one
     * model property, and bit 24 (16777216) is the full-invalidation bit that every mask in
     * executeBindings includes.
     */
    private long mDirtyFlags;
    public final NitroIconFontTextView leftIconText;
    private final NitroTextView mboundView16;
    private final LinearLayout mboundView0;
    private final NitroTextView mboundView18;
    private final ExpertiseView mboundView20;
    private final LinearLayout mboundView21;
    private final LinearLayout mboundView5;
    private final NitroTextView mboundView6;
    private final FrameLayout mboundView17;
    public final NitroTextView nameText;
    public final NitroTextView descriptionText;
    public final ZUKToggleButton toggleButton;
    private final NitroIconFontTextView iconTextView;
    private final NitroTextView ratingText;
    public final RoundedImageView profileImage;
    public final LinearLayout chipContainer;
    public final NitroTextView titleText;
    @Nullable
    private ProfileViewModel2 viewModel;
    public final NitroTextView titleTextView;

    public UserProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; setViewModel registers the model in slot 0, which is
        // the slot onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // -1 marks everything dirty until invalidateAll replaces it with the single full-rebind
        // bit.
        this.mDirtyFlags = -1;
        // sViewsWithIds is null, so all 22 views come back in fixed slots and each is cast to its
        // expected type; a layout whose view in a slot has another type fails here with
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.titleTextView = (NitroTextView) bindings[3];
        // Each view's tag is cleared as soon as it has been taken from its slot.
        this.titleTextView.setTag(null);
        this.iconView = (IconFont) bindings[11];
        this.iconView.setTag(null);
        this.profileImage = (RoundedImageView) bindings[15];
        this.profileImage.setTag(null);
        this.ratingContainer = (FrameLayout) bindings[14];
        this.ratingContainer.setTag(null);
        this.nameText = (NitroTextView) bindings[12];
        this.nameText.setTag(null);
        this.descriptionText = (NitroTextView) bindings[13];
        this.descriptionText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (NitroTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (NitroTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (ExpertiseView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (NitroTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.iconTextView = (NitroIconFontTextView) bindings[7];
        this.iconTextView.setTag(null);
        this.ratingText = (NitroTextView) bindings[9];
        this.ratingText.setTag(null);
        this.toggleButton = (ZUKToggleButton) bindings[19];
        this.toggleButton.setTag(null);
        this.cityText = (NitroTextView) bindings[4];
        this.cityText.setTag(null);
        this.headerLayout = (LinearLayout) bindings[10];
        this.headerLayout.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.chipContainer = (LinearLayout) bindings[8];
        this.chipContainer.setTag(null);
        this.leftIconText = (NitroIconFontTextView) bindings[1];
        this.leftIconText.setTag(null);
        setRootTag(root);
        // The numbers passed here are the sourceId values _internalCallbackOnClick switches on;
        // the listeners must exist before the first executeBindings, which attaches them to their
        // views.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16777216 is bit 24 (0x1000000), present in every mask in executeBindings, so a full
            // invalidation refreshes every view and also runs the block that sizes the image and
            // attaches the fixed listeners.
            this.mDirtyFlags = 16777216;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 823 is handled, and the value is cast to ProfileViewModel2, so an object of
        // another type under that id throws ClassCastException; any other id returns false.
        if (823 == variableId) {
            setViewModel((ProfileViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProfileViewModel2 viewModel) {
        // Moves the observer in slot 0 to the new model, so its later property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0 is in every model mask, so swapping models refreshes all model-driven views
            // but not the block guarded by bit 24 alone.
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's own observers under the same id that setVariable accepts.
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return updateViewModelFlags((ProfileViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a property id reported by the model into one dirty bit and returns true so the caller
     * knows a rebind is needed; an unmatched id returns false and leaves the flags alone. Field id
     * 0 marks the whole model (bit 0). For example, id 385 sets bit 1 (value 2), and only mask
     * 0x100001f, guarding the left icon text, tests that bit, so only that view is rebuilt.
     */
    private boolean updateViewModelFlags(ProfileViewModel2 ProfileViewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 385) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 386) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 807) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 390) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 800) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 801) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 246) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 796) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 797) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 832) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 830) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 831) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 829) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 798) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 804) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 806) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId == 802) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        } else if (fieldId == 643) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            return true;
        } else if (fieldId == 244) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304;
            }
            return true;
        } else if (fieldId != 78) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8388608;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change reported during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one model even if setViewModel runs
        // meanwhile.
        ProfileViewModel2 viewModel = this.viewModel;
        String viewModelImageUrl = null;
        String viewModelDescriptionText = null;
        View.OnClickListener viewModelAddSearchClick = null;
        ArrayList<ReviewData> viewModelExpertiseList = null;
        String viewModelRatingText = null;
        CharSequence viewModelIconText = null;
        String[] viewModelIconTextIcons = null;
        int[] viewModelIconTextColors = null;
        String[] viewModelLeftIcons = null;
        int[] viewModelLeftIconColors = null;
        float[] viewModelLeftIconSizes = null;
        String viewModelLeftIconText = null;
        View.OnClickListener viewModelFollowerClickListener = null;
        String viewModelNameText = null;
        List<ProfileActionItemViewModel> viewModelActionItems = null;
        String viewModelInfoText = null;
        String viewModelCityText = null;
        Drawable viewModelHeaderForeground = null;
        String viewModelTitleText = null;
        // Defaults used when the model is null or a block is skipped: null texts and listeners,
        // and zero for ints, which for the visibility ints is View.VISIBLE; only expertise, header
        // layout and toggle visibility turn GONE (8) through their booleans defaulting to false.
        int viewModelTitleTextViewVisibility = 0;
        int viewModelTextColor = 0;
        int viewModelPlaceholderImage = 0;
        int expertiseVisibility = 0;
        int viewModelExtraTextVisibility = 0;
        int extraContainerVisibility = 0;
        int toggleButtonVisibility = 0;
        int viewModelIconTextVisibility = 0;
        boolean viewModelToggleChecked = false;
        int viewModelCityTextVisibility = 0;
        int viewModelHeaderCornerRadius = 0;
        int headerLayoutVisibility = 0;
        int viewModelTitleTextVisibility = 0;
        int viewModelChipContainerVisibility = 0;
        // 0x1ffffff covers bits 0 to 24; if none is set, no getter is called and every later mask
        // test fails, so no view is touched.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Each block reads its getters only when bit 0, bit 24 or its own property bit is set;
            // here 0x1000041 adds bit 6 (value 64, field id 801).
            if ((dirtyFlags & 0x1000041L) != 0) {
                if (viewModel != null) {
                    viewModelTitleTextVisibility = viewModel.getUsernameVisibility();
                }
            }
            if ((dirtyFlags & 0x1020001L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderCornerRadius = viewModel.getPadding();
                }
            }
            if ((dirtyFlags & 0x1800001L) != 0) {
                if (viewModel != null) {
                    viewModelActionItems = viewModel.getPostViewModels();
                }
            }
            // Bits 0 and 24 only: these values, the image, colours, listeners and expertise list,
            // are refreshed only when the whole model changes or the binding is invalidated, never
            // by a single property event.
            if ((dirtyFlags & 0x1000001L) != 0) {
                boolean viewModelExpertiseVisible = false;
                if (viewModel != null) {
                    viewModelRatingText = viewModel.getLevelNumText();
                    viewModelDescriptionText = viewModel.getCity();
                    viewModelExpertiseVisible = viewModel.hasJourneyItems();
                    viewModelImageUrl = viewModel.getProfileImageUrl();
                    viewModelPlaceholderImage = viewModel.getPlaceholderColor();
                    viewModelAddSearchClick = viewModel.headerClickListener;
                    viewModelExpertiseList = viewModel.getJourneyItems();
                    viewModelTextColor = viewModel.getLevelColorResource();
                    viewModelFollowerClickListener = viewModel.followClickListener;
                }
                if ((dirtyFlags & 0x1000001L) != 0) {
                    if (viewModelExpertiseVisible) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; with a null model hasJourneyItems is never
                // called and the expertise view is hidden.
                expertiseVisibility = viewModelExpertiseVisible ? 0 : 8;
            }
            if ((dirtyFlags & 0x1000401L) != 0) {
                if (viewModel != null) {
                    viewModelInfoText = viewModel.getFollowersText();
                }
            }
            // 0x100001f takes bits 0 to 4, so a change to field id 385, 386, 807 or 390 re-reads
            // all four inputs of the left icon text together.
            if ((dirtyFlags & 0x100001fL) != 0) {
                if (viewModel != null) {
                    viewModelLeftIconColors = viewModel.getVerifiedColors();
                    viewModelLeftIconText = viewModel.getDisplayName();
                    viewModelLeftIcons = viewModel.getVerifiedIcons();
                    viewModelLeftIconSizes = viewModel.getVerifiedIconSizes();
                }
            }
            if ((dirtyFlags & 0x1080001L) != 0) {
                if (viewModel != null) {
                    viewModelNameText = viewModel.getLevel();
                }
            }
            if ((dirtyFlags & 0x1100001L) != 0) {
                if (viewModel != null) {
                    viewModelExtraTextVisibility = viewModel.getEditVisibility();
                }
            }
            // 0x1007001 joins bits 12 to 14 (field ids 830, 831, 829), so a change to any one
            // re-reads getLinkIconColors, getWebsiteText and getLinkIcons together.
            if ((dirtyFlags & 0x1007001L) != 0) {
                if (viewModel != null) {
                    viewModelIconTextColors = viewModel.getLinkIconColors();
                    viewModelIconText = viewModel.getWebsiteText();
                    viewModelIconTextIcons = viewModel.getLinkIcons();
                }
            }
            if ((dirtyFlags & 0x1008001L) != 0) {
                if (viewModel != null) {
                    viewModelChipContainerVisibility = viewModel.getCityVisibility();
                }
            }
            if ((dirtyFlags & 0x1000201L) != 0) {
                if (viewModel != null) {
                    viewModelCityTextVisibility = viewModel.getBioVisibility();
                }
            }
            if ((dirtyFlags & 0x1000021L) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getHandle();
                }
            }
            if ((dirtyFlags & 0x1000101L) != 0) {
                if (viewModel != null) {
                    viewModelCityText = viewModel.getBio();
                }
            }
            if ((dirtyFlags & 0x1000081L) != 0) {
                if (viewModel != null) {
                    viewModelTitleTextViewVisibility = viewModel.getFollowBackVisibility();
                }
            }
            if ((dirtyFlags & 0x1000801L) != 0) {
                if (viewModel != null) {
                    viewModelIconTextVisibility = viewModel.getWebsiteVisibility();
                }
            }
            if ((dirtyFlags & 0x1040001L) != 0) {
                boolean viewModelHeaderLayoutVisible;
                if (viewModel != null) {
                    // A null model counts as having no level, so the header layout is hidden (8).
                    viewModelHeaderLayoutVisible = viewModel.hasLevel();
                } else {
                    viewModelHeaderLayoutVisible = false;
                }
                if ((dirtyFlags & 0x1040001L) != 0) {
                    if (viewModelHeaderLayoutVisible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                headerLayoutVisibility = viewModelHeaderLayoutVisible ? 0 : 8;
            }
            if ((dirtyFlags & 0x1400001L) != 0) {
                if (viewModel != null) {
                    viewModelToggleChecked = viewModel.isFollowed();
                }
            }
            if ((dirtyFlags & 0x1200001L) != 0) {
                boolean viewModelToggleButtonVisible;
                if (viewModel != null) {
                    // isOtherUser decides two views at once: true shows the toggle button and
                    // hides mboundView17, false does the reverse, so exactly one of them is
                    // visible.
                    viewModelToggleButtonVisible = viewModel.isOtherUser();
                } else {
                    viewModelToggleButtonVisible = false;
                }
                if ((dirtyFlags & 0x1200001L) != 0) {
                    if (viewModelToggleButtonVisible) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                toggleButtonVisibility = viewModelToggleButtonVisible ? 0 : 8;
                extraContainerVisibility = viewModelToggleButtonVisible ? 8 : 0;
            }
            if ((dirtyFlags & 0x1010001L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderForeground = viewModel.getVerifiedDrawable();
                }
            }
        }
        // Second phase: each view is written only under the same mask its value was read under, so
        // no view is set from a default that this pass did not refresh.
        if ((dirtyFlags & 0x1000081L) != 0) {
            this.titleTextView.setVisibility(viewModelTitleTextViewVisibility);
        }
        if ((dirtyFlags & 0x1000001L) != 0) {
            this.iconView.setTextColor(viewModelTextColor);
            // With a null model the image binding receives a null url and placeholder 0.
            ViewBindingAdapters.bindImageResource(this.profileImage, viewModelImageUrl, viewModelPlaceholderImage);
            this.nameText.setTextColor(viewModelTextColor);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionText);
            this.descriptionText.setTextColor(viewModelTextColor);
            this.mboundView18.setOnClickListener(viewModelAddSearchClick);
            this.mboundView20.setVisibility(expertiseVisibility);
            // The expertise view receives both the list and the whole model; its visibility was
            // set just above from hasJourneyItems.
            ExpertiseView.bindItems(this.mboundView20, viewModelExpertiseList);
            ExpertiseView.bindViewModel(this.mboundView20, viewModel);
            TextViewBindingAdapter.setText(this.ratingText, viewModelRatingText);
            this.toggleButton.setOnClickListener(viewModelFollowerClickListener);
        }
        // Bit 24 only, which invalidateAll sets: the image is sized by 5 columns and the four
        // fixed listeners are attached at construction and on later full invalidations, but not on
        // setViewModel.
        if ((dirtyFlags & 0x1000000L) != 0) {
            ProfileViewModel2.setHeightByColumns(this.profileImage, 5);
            ProfileViewModel2.setWidthByColumns(this.profileImage, 5);
            // Source ids map as 1 on mboundView5 to onMoreClicked, 2 on iconTextView to
            // onWebsiteClicked, 3 on headerLayout to onAvatarClicked and 4 on ratingContainer to
            // onEditClicked.
            this.ratingContainer.setOnClickListener(this.mCallback4);
            this.mboundView5.setOnClickListener(this.mCallback1);
            this.iconTextView.setOnClickListener(this.mCallback2);
            this.headerLayout.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x1080001L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameText);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {
            this.mboundView16.setVisibility(viewModelExtraTextVisibility);
        }
        if ((dirtyFlags & 0x1200001L) != 0) {
            this.mboundView17.setVisibility(extraContainerVisibility);
            this.toggleButton.setVisibility(toggleButtonVisibility);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            // Fills mboundView21 with R.layout.drawer_tile rows from getPostViewModels whenever
            // bit 0, bit 23 (field id 78) or bit 24 is set.
            ViewBindingAdapters.bindListItemViews(this.mboundView21, viewModelActionItems, R.layout.drawer_tile);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelInfoText);
        }
        if ((dirtyFlags & 0x1000801L) != 0) {
            this.iconTextView.setVisibility(viewModelIconTextVisibility);
        }
        if ((dirtyFlags & 0x1007001L) != 0) {
            // Null sizes are passed here, unlike the left icon text at the end, which takes its
            // sizes from the model.
            ViewBindingAdapters.bindIconFontText(this.iconTextView, viewModelIconText, viewModelIconTextIcons, viewModelIconTextColors, (float[]) null, false);
        }
        if ((dirtyFlags & 0x1400001L) != 0) {
            // Checked state comes from isFollowed under bit 22 (field id 244); the toggle's
            // visibility is handled separately under bit 21 (field id 643).
            UserSnippetViewModel.setButtonChecked(this.toggleButton, viewModelToggleChecked);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, viewModelCityText);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {
            this.cityText.setVisibility(viewModelCityTextVisibility);
        }
        // View.setForeground is called only on API 23 and later, so on older builds the verified
        // drawable is read but not applied.
        if ((dirtyFlags & 0x1010001L) != 0 && getBuildSdkInt() >= 23) {
            this.headerLayout.setForeground(viewModelHeaderForeground);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {
            // The value from getPadding is used as the corner radius, widened from int to float.
            ViewBindingAdapters.bindRoundRectClip((View) this.headerLayout, (float) viewModelHeaderCornerRadius);
        }
        if ((dirtyFlags & 0x1040001L) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
        }
        if ((dirtyFlags & 0x1000021L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {
            this.titleText.setVisibility(viewModelTitleTextVisibility);
        }
        if ((dirtyFlags & 0x1008001L) != 0) {
            this.chipContainer.setVisibility(viewModelChipContainerVisibility);
        }
        if ((dirtyFlags & 0x100001fL) != 0) {
            ViewBindingAdapters.bindIconFontText(this.leftIconText, viewModelLeftIconText, viewModelLeftIcons, viewModelLeftIconColors, viewModelLeftIconSizes, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ProfileViewModel2 viewModel;
        boolean viewModelNotNull;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onMoreClicked();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onWebsiteClicked();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onAvatarClicked();
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onEditClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static UserProfileHeaderBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserProfileHeaderBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged for this layout is accepted; any other view, including one with no
        // tag, throws RuntimeException with the found tag in the message.
        if ("layout/user_profile_header_0".equals(view.getTag())) {
            return new UserProfileHeaderBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
