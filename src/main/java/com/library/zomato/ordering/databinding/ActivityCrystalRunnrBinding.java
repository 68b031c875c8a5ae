/*
 * Binds one screen layout to a CrystalRunnrActivityViewModel and keeps its text, visibility,
 * image, rating and margin in step with that view model. The constructor collects the views and
 * marks everything dirty. Property-change callbacks from the observed view model then set bits in
 * mDirtyFlags. Later, executeBindings reads those bits, fetches only the values they cover and
 * pushes them into the views. mDirtyFlags is the state shared between the notifying side and the
 * binding pass, and it is only read or written inside synchronized(this). Clicks on the
 * track-order and tip buttons come back through _internalCallbackOnClick and go to whichever view
 * model is set at that moment.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.view.TimeLineItem;
import com.library.zomato.ordering.crystal.viewmodel.CrystalRunnrActivityViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.rating.RiderRating;

/**
 * Implements OnClickListener.Listener so the two OnClickListener instances built in the
 * constructor can route clicks back here by source id 1 or 2.
 */
public class ActivityCrystalRunnrBinding extends ViewDataBinding implements OnClickListener.Listener {

    // views for binding
    @NonNull
    public final NitroTextView errorMessageDeliveryBoy;
    @NonNull
    public final ZTextButton giveRiderTipButton;
    @NonNull
    public final IconFont iconfont;
    @NonNull
    public final FrameLayout mapFragmentContainer;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final IconFont resetButton;
    @NonNull
    public final FrameLayout resetContainer;
    @NonNull
    public final RelativeLayout riderCallButton;
    @NonNull
    public final FrameLayout riderImageRating;
    @NonNull
    public final LinearLayout riderInfoContainer;
    @NonNull
    public final RiderRating riderRating;
    @NonNull
    public final NitroTextView riderTipGivenText;
    @NonNull
    public final NitroTextView textView;
    @NonNull
    public final TimeLineItem timeline;
    @NonNull
    public final ZTextButton trackOrderButton;
    /**
     * Private bound views with no public field; the number in each name is the view's index in the
     * bindings array, so mboundView10 is bindings[10].
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final NitroTextView mboundView10;
    @NonNull
    private final NitroZSeparator mboundView14;
    @NonNull
    private final FrameLayout mboundView15;
    @NonNull
    private final NitroTextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final NitroTextView mboundView9;
    // variables
    @Nullable
    private CrystalRunnrActivityViewModel mViewmodel;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1000. Bits
     * 0x1 to 0x800 each mark one view model property, or the view model itself, as changed. Bit
     * 0x1000 forces a full pass.
     */
    private long mDirtyFlags = -1;
    // Click Listeners
    @Nullable
    private final View.OnClickListener mCallback112;
    /**
     * mCallback112 (source id 1) goes to trackOrderButton and mCallback113 (source id 2) goes to
     * giveRiderTipButton. Both are attached only on a pass that carries bit 0x1000.
     */
    @Nullable
    private final View.OnClickListener mCallback113;

    //standard constructors
    public ActivityCrystalRunnrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. The view model is local field 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 24-slot array. Slots 0 to 16 are the views that receive bound values, and slots
        // 17 to 23 are views located through the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.errorMessageDeliveryBoy = (NitroTextView) bindings[16];
        // Each bound view in slots 0 to 16 has its tag cleared here once it is held in a field;
        // the id-only views in slots 17 to 23 keep theirs.
        this.errorMessageDeliveryBoy.setTag(null);
        this.giveRiderTipButton = (ZTextButton) bindings[11];
        this.giveRiderTipButton.setTag(null);
        this.iconfont = (IconFont) bindings[19];
        this.mapFragmentContainer = (FrameLayout) bindings[21];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (NitroTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (NitroZSeparator) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (NitroTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (NitroTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noContentView = (NoContentView) bindings[2];
        this.noContentView.setTag(null);
        this.progressView = (ZProgressView) bindings[3];
        this.progressView.setTag(null);
        this.resetButton = (IconFont) bindings[23];
        this.resetContainer = (FrameLayout) bindings[22];
        this.riderCallButton = (RelativeLayout) bindings[13];
        this.riderCallButton.setTag(null);
        this.riderImageRating = (FrameLayout) bindings[18];
        this.riderInfoContainer = (LinearLayout) bindings[4];
        this.riderInfoContainer.setTag(null);
        this.riderRating = (RiderRating) bindings[8];
        this.riderRating.setTag(null);
        this.riderTipGivenText = (NitroTextView) bindings[12];
        this.riderTipGivenText.setTag(null);
        this.textView = (NitroTextView) bindings[20];
        this.timeline = (TimeLineItem) bindings[17];
        this.trackOrderButton = (ZTextButton) bindings[6];
        this.trackOrderButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 1);
        mCallback113 = new OnClickListener(this, 2);
        // Schedules the first full pass, so every view receives its values and both click
        // listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x1000 is in every mask tested in executeBindings, so
            // it alone triggers a full pass, and it is the only bit that attaches the click
            // listeners.
            mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 823 is the id this layout uses for its viewmodel variable. Any other id returns false,
        // so a generic caller learns that the variable does not belong to this layout.
        if (823 == variableId) {
            setViewmodel((CrystalRunnrActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stops observing the previous view model, observes the new one and marks bit 0x1 so every
     * view-model-based block reruns. Passing null unregisters, and the next pass then leaves every
     * derived value at its default.
     */
    public void setViewmodel(@Nullable CrystalRunnrActivityViewModel Viewmodel) {
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewmodel variable changed, then schedules a
        // pass.
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public CrystalRunnrActivityViewModel getViewmodel() {
        return mViewmodel;
    }

    // --------------- OTHER METHODS

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered, so any other id means there is
        // nothing to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodel((CrystalRunnrActivityViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps one property id of the observed view model to one dirty bit and returns true to request
     * a rebind; unknown ids return false and leave the flags alone. For example, id 227 sets 0x10,
     * which only the masks 0x1011 and 0x1019 contain, so only the loading and no-content
     * visibilities are recomputed while the text fields stay as they were.
     */
    private boolean onChangeViewmodel(CrystalRunnrActivityViewModel Viewmodel, int fieldId) {
        // Id 0 stands for a change to the whole object. It maps to 0x1, the bit that every
        // view-model mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 434) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 629) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 227) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 402) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 403) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 760) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 500) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 564) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 764) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so a change arriving mid-pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        final CrystalRunnrActivityViewModel Viewmodel = mViewmodel;
        // derived variables
        double derivedFieldRating = 0d;
        // These defaults remain whenever the view model is null or a block is skipped. The int
        // defaults of 0 equal View.VISIBLE, so with a null view model the view-model-supplied
        // visibilities come out visible.
        android.view.View.OnClickListener derivedFieldOnRefreshListener = null;
        int derivedFieldTrackOrderVisibility = 0;
        String derivedFieldErrorText = null;
        int derivedFieldNoContentViewType = 0;
        int derivedFieldErrorVisibility = 0;
        String derivedFieldRiderImageUrl = null;
        int derivedFieldProgressVisibility = 0;
        int derivedFieldRiderDisplayTextVisibility = 0;
        int derivedFieldRiderCallVisibility = 0;
        int derivedFieldBottomPaddingForActivity = 0;
        int derivedFieldTipButtonVisibility = 0;
        String derivedFieldTipRiderString = null;
        int derivedFieldRiderTipGivenVisibility = 0;
        int derivedFieldETADisplayTitleVisibility = 0;
        boolean derivedFieldisRiderTipGiven = false;
        int derivedFieldIsFetchingData = 0;
        int derivedFieldRiderDescriptionVisibility = 0;
        int derivedFieldTimeOrRiderDisplayTextVisibility = 0;
        boolean derivedFieldisOnlyMap = false;
        String derivedFieldRiderDisplayText = null;
        boolean derivedFieldIsFetchingData1 = false;
        String derivedFieldRiderDescription = null;
        String derivedFieldEtaDisplayText = null;
        int derivedFieldNoContentIsVisible = 0;
        String derivedFieldNoContentViewMessage = null;
        boolean derivedFieldisPhoneNumberEmpty = false;
        boolean derivedFieldIsshouldShowNCV = false;


        // 0x1fff covers bits 0x1 to 0x1000, the only bits set from outside this method. Bits from
        // 0x2000 upward are set only in here, to record which branch each boolean took.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: after setViewmodel the flags are 0x1, and 0x1 & 0x1011 is nonzero. So
            // isFetchingData is read, and progressView becomes VISIBLE when it is true and GONE
            // otherwise.
            if ((dirtyFlags & 0x1011L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldIsFetchingData1 = Viewmodel.isFetchingData();
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (derivedFieldIsFetchingData1) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                // computed booleans
                derivedFieldIsFetchingData = (derivedFieldIsFetchingData1) ? View.VISIBLE : View.GONE;
            }
            // isOnlyMap feeds both the track-order visibility (mask 0x1003) and the root bottom
            // margin (mask 0x1007). Bit 0x20000 records a false value so that the padding is
            // fetched further down.
            if ((dirtyFlags & 0x1007L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldisOnlyMap = Viewmodel.isOnlyMap();
                }
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (derivedFieldisOnlyMap) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1007L) != 0) {
                    if (derivedFieldisOnlyMap) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // computed booleans
                if ((dirtyFlags & 0x1003L) != 0) {
                    derivedFieldTrackOrderVisibility = (derivedFieldisOnlyMap) ? View.VISIBLE : View.GONE;
                }
            }
            // Bit 0x8000000 records a false shouldShowNCV. The block after this outer branch uses
            // it to read isFetchingData again.
            if ((dirtyFlags & 0x1019L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldIsshouldShowNCV = Viewmodel.isShouldShowNCV();
                }
                if ((dirtyFlags & 0x1019L) != 0) {
                    if (derivedFieldIsshouldShowNCV) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldNoContentViewType = Viewmodel.getNoContentViewType();
                }
            }
            // Only bit 0x1 or 0x1000 guards these ten reads, so a single property notification
            // never refreshes them. Only a view model swap, a whole-object change or invalidateAll
            // does.
            if ((dirtyFlags & 0x1001L) != 0) {


                // computed values
                if (Viewmodel != null) {

                    // intermediate values
                    derivedFieldErrorVisibility = Viewmodel.getErrorVisibility();
                    derivedFieldETADisplayTitleVisibility = Viewmodel.getETADisplayTitleVisibility();
                    derivedFieldOnRefreshListener = Viewmodel.onClickRetryNCV();
                    derivedFieldRiderImageUrl = Viewmodel.getRiderImageUrl();
                    derivedFieldRiderDisplayText = Viewmodel.getRiderDisplayText();
                    derivedFieldErrorText = Viewmodel.getErrorText();
                    derivedFieldisRiderTipGiven = Viewmodel.getRiderTipStatus();
                    derivedFieldEtaDisplayText = Viewmodel.getEtaDisplayText();
                    derivedFieldRiderDescription = Viewmodel.getRiderDescription();
                    derivedFieldisPhoneNumberEmpty = Viewmodel.isPhoneNumberEmpty();
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (derivedFieldisRiderTipGiven) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (derivedFieldisPhoneNumberEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }


                // computed booleans
                derivedFieldTipButtonVisibility = (derivedFieldisRiderTipGiven) ?
                        View.GONE : View.VISIBLE;
                // The tip state drives two opposite visibilities. When it is true, the tip button
                // is GONE and riderTipGivenText is VISIBLE; when it is false, the reverse holds.
                // An empty phone number hides the call button.
                derivedFieldRiderTipGivenVisibility = (derivedFieldisRiderTipGiven) ?
                        View.VISIBLE : View.GONE;
                derivedFieldRiderCallVisibility = (derivedFieldisPhoneNumberEmpty) ?
                        View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldRiderDisplayTextVisibility = Viewmodel.getRiderDisplayTextVisibility();

                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {


                // loaded value
                if (Viewmodel != null) {
                    derivedFieldRating = Viewmodel.getRating();

                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldRiderDescriptionVisibility = Viewmodel.getRiderDescriptionVisibility();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldTimeOrRiderDisplayTextVisibility = Viewmodel.getTimeOrRiderDisplayTextVisibility();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldTipRiderString = Viewmodel.getTipRiderString();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                // loaded value
                if (Viewmodel != null) {
                    derivedFieldNoContentViewMessage = Viewmodel.getNoContentViewMessage();
                }
            }
        }
        // This is needed when the pass reached the shouldShowNCV block through bit 0x8 without bit
        // 0x10. In that case the fetching block above was skipped, and without this read the
        // loading state would be taken as false.
        if ((dirtyFlags & 0x8000000L) != 0) {

            // loaded value
            if (Viewmodel != null) {
                derivedFieldIsFetchingData1 = Viewmodel.isFetchingData();
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (derivedFieldIsFetchingData1) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        // Bit 0x20000 is set only when isOnlyMap was read as false, so the padding comes from the
        // view model only in that case.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (Viewmodel != null) {

                // loaded value
                derivedFieldBottomPaddingForActivity = Viewmodel.getBottomPaddingForActivity();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1007L) == 0 || derivedFieldisOnlyMap) {
            // The padding is zero when map-only mode is on or when isOnlyMap was not read this
            // pass. The margin is applied only under mask 0x1007, so the unread case never reaches
            // a view.
            derivedFieldBottomPaddingForActivity = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1019L) != 0) {

            // the container shows while data is loading or the no-content view is needed
            if (derivedFieldIsshouldShowNCV) {
                // Example: shouldShowNCV true with fetching false still makes mboundView1 VISIBLE
                // and mboundView15 GONE. Both false gives mboundView1 GONE and mboundView15
                // VISIBLE.
                derivedFieldIsFetchingData1 = true;
            }
            if ((dirtyFlags & 0x1019L) != 0) {
                if (derivedFieldIsFetchingData1) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000000L;
                }
            }


            // computed booleans
            derivedFieldProgressVisibility = (derivedFieldIsFetchingData1) ? View.VISIBLE : View.GONE;
            derivedFieldNoContentIsVisible = (derivedFieldIsFetchingData1) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x1001L) != 0) {
            // These run only on view-model-wide passes (bit 0x1 or 0x1000). The rider image URL
            // goes to the RiderRating view through the image adapter.
            TextViewBindingAdapter.setText(this.errorMessageDeliveryBoy, derivedFieldErrorText);
            this.errorMessageDeliveryBoy.setVisibility(derivedFieldErrorVisibility);
            this.giveRiderTipButton.setVisibility(derivedFieldTipButtonVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, derivedFieldRiderDescription);
            TextViewBindingAdapter.setText(this.mboundView5, derivedFieldEtaDisplayText);
            this.mboundView5.setVisibility(derivedFieldETADisplayTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, derivedFieldRiderDisplayText);
            // The refresh listener is whatever onClickRetryNCV returned on the last such pass, so
            // a retry calls the current view model's listener.
            this.noContentView.setOnRefreshListener(derivedFieldOnRefreshListener);
            this.riderCallButton.setVisibility(derivedFieldRiderCallVisibility);
            ImageBindingAdapter.bindImageUrl(this.riderRating, derivedFieldRiderImageUrl);
            this.riderTipGivenText.setVisibility(derivedFieldRiderTipGivenVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Attached only on passes carrying 0x1000. The listeners read mViewmodel at click
            // time, so a later view model swap needs no reattachment.
            this.giveRiderTipButton.setOnClickListener(mCallback113);
            this.trackOrderButton.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The same tip string labels both the tip button and the tipped-text view; which of
            // the two shows depends on the tip state computed above.
            RestaurantSnippetViewModel.bindButtonText(this.giveRiderTipButton, derivedFieldTipRiderString);
            TextViewBindingAdapter.setText(this.riderTipGivenText, derivedFieldTipRiderString);
        }
        if ((dirtyFlags & 0x1007L) != 0) {
            // Sets the bottom margin of the root layout, which is 0 whenever map-only mode is on.
            ViewBindingAdapters.bindBottomMargin(this.mboundView0, (float) derivedFieldBottomPaddingForActivity);
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            this.mboundView1.setVisibility(derivedFieldProgressVisibility);
            this.mboundView15.setVisibility(derivedFieldNoContentIsVisible);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.mboundView10.setVisibility(derivedFieldRiderDescriptionVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // One visibility value drives the separator, the RelativeLayout and the rider display
            // text together.
            this.mboundView14.setVisibility(derivedFieldRiderDisplayTextVisibility);
            this.mboundView7.setVisibility(derivedFieldRiderDisplayTextVisibility);
            this.mboundView9.setVisibility(derivedFieldRiderDisplayTextVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.noContentView.setTitle(derivedFieldNoContentViewMessage);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.noContentView.setNoContentViewType(derivedFieldNoContentViewType);
        }
        // Uses mask 0x1009, narrower than the 0x1019 container mask, so a change to the fetching
        // bit alone does not reach this call.
        if ((dirtyFlags & 0x1009L) != 0) {
            NoContentView.setContentVisible(this.noContentView, derivedFieldIsshouldShowNCV);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.progressView.setVisibility(derivedFieldIsFetchingData);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.riderInfoContainer.setVisibility(derivedFieldTimeOrRiderDisplayTextVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            ImageBindingAdapter.bindRating(this.riderRating, derivedFieldRating);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            this.trackOrderButton.setVisibility(derivedFieldTrackOrderVisibility);
        }
    }

    /**
     * Routes clicks by source id: 1 is trackOrderButton and 2 is giveRiderTipButton. The view
     * model is read fresh on each click, and the click is dropped when none is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean Viewmodel_JavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                CrystalRunnrActivityViewModel Viewmodel = mViewmodel;
                Viewmodel_JavaLangObjectNull = (Viewmodel) != (null);
                if (Viewmodel_JavaLangObjectNull) {
                    Viewmodel.onTrackOrderClicked();
                }
                break;
            }
            case 2: {
                CrystalRunnrActivityViewModel Viewmodel = mViewmodel;
                Viewmodel_JavaLangObjectNull = (Viewmodel) != (null);
                if (Viewmodel_JavaLangObjectNull) {
                    Viewmodel.onTipRiderClicked();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityCrystalRunnrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_crystal_runnr, null, false), bindingComponent);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public static ActivityCrystalRunnrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    static {
        sViewsWithIds.put(R.id.timeline, 17);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.rider_image_rating, 18);
        sViewsWithIds.put(R.id.iconfont, 19);
        sViewsWithIds.put(R.id.text_view, 20);
        sViewsWithIds.put(R.id.map_fragment_container, 21);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.reset_container, 22);
        sViewsWithIds.put(R.id.reset_button, 23);
    }

    @NonNull
    public static ActivityCrystalRunnrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated layout to root only when attachToRoot is true, as LayoutInflater
        // does.
        return DataBindingUtil.inflate(inflater, R.layout.activity_crystal_runnr, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCrystalRunnrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrystalRunnrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrystalRunnrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this string, null included, throws with the actual tag
        // in the message. Calling equals on the literal avoids a null pointer when the tag is
        // null.
        if (!"layout/activity_crystal_runnr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCrystalRunnrBinding(bindingComponent, view);
    }
}
