/*
 * Binds a scratch card layout to a ScratchCardViewModel, whose seven LiveData fields drive the
 * texts, the visibilities and the reveal area of a ScratchView, and passes a scratch listener
 * straight to that view. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits, re-reads and re-observes only the
 * LiveData whose own bit, the view-model bit or the full-rebind bit is set, and writes only to the
 * views that depend on those bits. The card state string decides which of three views is visible,
 * and an empty or missing subtitle hides its text view.
 */
package com.library.zomato.ordering.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.ScratchView;
import com.library.zomato.ordering.crystal.v4.viewmodel.ScratchCardViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalScratchCardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LottieAnimationView avFromCode;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final NitroTextView expiredTitle;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final NitroTextView mboundView8;
    @NonNull
    public final ScratchView scratchView;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView textView;
    @NonNull
    public final NitroTextView textView2;
    @NonNull
    public final NitroTextView textView3;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    // Bits: 0x1-0x40 view model live data, 0x80 view model, 0x100 scratch listener, 0x400 full rebind
    private long mDirtyFlags = -1L;
    @Nullable
    private ScratchCardViewModel mViewmodel;
    @Nullable
    private ScratchView.OnScratchListener mOnScratchListener;
    @Nullable
    private Boolean mShowButton;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 9 to 18 are views found by id. Slots 0 to 8 are the views that carry binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardLayout, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.guideline4, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.view4, 16);
        sViewsWithIds.put(R.id.imageView4, 17);
        sViewsWithIds.put(com.application.zomato.R.id.separator, 18);
    }
    public CrystalScratchCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observable slots, one for each LiveData field, in the order that onFieldChange
        // dispatches.
        super(bindingComponent, root, 7);
        // Nineteen slots in total, the highest index being 18 for the separator.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.avFromCode = (LottieAnimationView) bindings[1];
        // Clears the tag that mapBindings used to find this view. The same is done for each bound
        // view below.
        this.avFromCode.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[9];
        this.expiredTitle = (NitroTextView) bindings[7];
        this.expiredTitle.setTag(null);
        this.guideline1 = (Guideline) bindings[11];
        this.guideline2 = (Guideline) bindings[12];
        this.guideline3 = (Guideline) bindings[13];
        this.guideline4 = (Guideline) bindings[14];
        this.imageView3 = (ImageView) bindings[10];
        this.imageView4 = (ImageView) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (NitroTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.scratchView = (ScratchView) bindings[5];
        this.scratchView.setTag(null);
        this.separator = (NitroZSeparator) bindings[18];
        this.textView = (NitroTextView) bindings[2];
        this.textView.setTag(null);
        this.textView2 = (NitroTextView) bindings[3];
        this.textView2.setTag(null);
        this.textView3 = (NitroTextView) bindings[4];
        this.textView3.setTag(null);
        this.view3 = (View) bindings[15];
        this.view4 = (View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is included in every mask that executeBindings tests, so a full rebind
                // re-reads every LiveData and writes every bound view.
                mDirtyFlags = 0x400L;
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
        // Three variable ids are accepted, one for each setter. Any other id changes nothing and
        // returns false.
        if (823 == variableId) {
            setViewmodel((ScratchCardViewModel) variable);
        }
        else if (431 == variableId) {
            setOnScratchListener((ScratchView.OnScratchListener) variable);
        }
        else if (635 == variableId) {
            setShowButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ScratchCardViewModel Viewmodel) {
        // No observer is registered here. Bit 0x80 makes executeBindings re-read all seven
        // LiveData from the new model and re-register each slot, which moves observation off the
        // old model's LiveData.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public ScratchCardViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setOnScratchListener(@Nullable ScratchView.OnScratchListener OnScratchListener) {
        // Bit 0x100 is tested only by the 0x500 mask, so a listener change touches the scratch
        // view alone.
        this.mOnScratchListener = OnScratchListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }
    @Nullable
    public ScratchView.OnScratchListener getOnScratchListener() {
        return mOnScratchListener;
    }

    public void setShowButton(@Nullable Boolean ShowButton) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mShowButton = ShowButton;
    }
    @Nullable
    public Boolean getShowButton() {
        return mShowButton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the indices that executeBindings passes to
        // updateLiveDataRegistration, for example slot 1 for cardState.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRevealBounds((MutableLiveData<Rect>) object, fieldId);
            case 1 :
                return onChangeViewmodelCardState((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCoinsEarned((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelSubTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelExpiredTitle((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewmodelExpiredSubTitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewmodelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRevealBounds(MutableLiveData<Rect> ViewmodelRevealBounds, int fieldId) {
        // Field id 0 means the LiveData's value changed. Bit 0x1 then reaches the reveal-bounds
        // branch through mask 0x481. The six handlers below follow the same rule with bits 0x2 to
        // 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCardState(MutableLiveData<String> ViewmodelCardState, int fieldId) {
        // Bit 0x2 drives the three card-state visibilities through mask 0x482.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCoinsEarned(MutableLiveData<String> ViewmodelCoinsEarned, int fieldId) {
        // Bit 0x4 refreshes the coins text through mask 0x484.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubTitle(MutableLiveData<String> ViewmodelSubTitle, int fieldId) {
        // Bit 0x8 refreshes the subtitle text and its visibility through mask 0x488.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExpiredTitle(MutableLiveData<String> ViewmodelExpiredTitle, int fieldId) {
        // Bit 0x10 refreshes the expired title through mask 0x490.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExpiredSubTitle(MutableLiveData<String> ViewmodelExpiredSubTitle, int fieldId) {
        // Bit 0x20 refreshes the expired subtitle through mask 0x4a0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(MutableLiveData<String> ViewmodelTitle, int fieldId) {
        // Bit 0x40 refreshes the title through mask 0x4c0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are what the views receive when the view model or one of its LiveData is
        // null: null text, and false or 0 for the flags and visibilities.
        Rect viewmodelRevealBoundsValue = null;
        MutableLiveData<Rect> viewmodelRevealBoundsCanBeNull;
        java.lang.String viewmodelCardStateGetValue = null;
        MutableLiveData<String> viewmodelCardStateCanBeNull;
        boolean viewmodelCardStateGetValueEqualsExpiredViewmodelCardStateGetValueEqualsTypeExpired = false;
        boolean viewmodelCardStateGetValueEqualsScratchedViewmodelCardStateGetValueEqualsTypeScratched = false;
        int viewmodelCardStateGetValueEqualsExpiredViewModelAvFromCodeViewmodelCardStateGetValueEqualsTypeExpiredViewVISIBLEVISIBLE = 0;
        int viewmodelCardStateGetValueEqualsScratchedViewVISIBLEViewGONE = 0;
        int viewmodelCardStateGetValueEqualsScratchedViewModelAvFromCodeAvFromCodeViewVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelCoinsEarnedGetValue = null;
        MutableLiveData<String> viewmodelCoinsEarnedCanBeNull;
        int visibility = 0;
        MutableLiveData<String> viewmodelSubTitleCanBeNull;
        java.lang.String viewmodelSubTitleGetValue = null;
        java.lang.String viewmodelExpiredTitleGetValue = null;
        MutableLiveData<String> viewmodelExpiredTitleCanBeNull;
        java.lang.String viewmodelExpiredSubTitleGetValue = null;
        MutableLiveData<String> viewmodelExpiredSubTitleCanBeNull;
        java.lang.String viewmodelTitleGetValue = null;
        MutableLiveData<String> viewmodelTitleCanBeNull;
        // Reads and clears the flags under the lock, so bits set during this pass start another
        // rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied once, so the whole pass works on one view model and one listener
        // even if a setter runs meanwhile.
        ScratchCardViewModel viewmodel = mViewmodel;
        ScratchView.OnScratchListener onScratchListener = mOnScratchListener;
        // 0x4ff covers bits 0x1 to 0x40, the view-model bit 0x80 and the full-rebind bit 0x400. A
        // listener-only change (0x100) skips all the LiveData reads.
        if ((dirtyFlags & 0x4ffL) != 0) {


            // Each LiveData branch tests its own bit plus 0x80 and 0x400. For example, 0x481 is
            // true for a reveal-bounds change, a new view model or a full rebind.
            if ((dirtyFlags & 0x481L) != 0) {

                    viewmodelRevealBoundsCanBeNull = null;
                if (viewmodel != null) {
                    // read Viewmodel.revealBounds
                    viewmodelRevealBoundsCanBeNull = viewmodel.getRevealBounds();
                }

                // Observes this LiveData under slot 0 and drops whatever that slot observed
                // before. Passing null just stops observing. LiveData changes reach onFieldChange
                // only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewmodelRevealBoundsCanBeNull);


                if (viewmodelRevealBoundsCanBeNull != null) {
                    // read Viewmodel.revealBounds.getValue()
                    viewmodelRevealBoundsValue = viewmodelRevealBoundsCanBeNull.getValue();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {

                    viewmodelCardStateCanBeNull = null;
                if (viewmodel != null) {
                    // read Viewmodel.cardState
                    viewmodelCardStateCanBeNull = viewmodel.getCardState();
                }

                // Re-registering on every pass keeps slot 1 pointed at the current model's
                // cardState.
                updateLiveDataRegistration(1, viewmodelCardStateCanBeNull);


                if (viewmodelCardStateCanBeNull != null) {
                    // read Viewmodel.cardState.getValue()
                    viewmodelCardStateGetValue = viewmodelCardStateCanBeNull.getValue();
                }


                // read Viewmodel.cardState.getValue().equals("expired")
                viewmodelCardStateGetValueEqualsExpiredViewmodelCardStateGetValueEqualsTypeExpired = (((viewmodelCardStateGetValue != null) ? (viewmodelCardStateGetValue.equals("expired")) : (false)));
                // read Viewmodel.cardState.getValue().equals("scratched")
                viewmodelCardStateGetValueEqualsScratchedViewmodelCardStateGetValueEqualsTypeScratched = (((viewmodelCardStateGetValue != null) ? (viewmodelCardStateGetValue.equals("scratched")) : (false)));
            // These extra bits record which branch was taken. They are set only on the local copy,
            // so mDirtyFlags never holds them. Worked example: the state "scratched" sets 0x4000
            // and 0x40000, any other value sets 0x2000 and 0x20000, and "expired" adds 0x10000.
            if((dirtyFlags & 0x482L) != 0) {
                if(viewmodelCardStateGetValueEqualsExpiredViewmodelCardStateGetValueEqualsTypeExpired) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x482L) != 0) {
                if(viewmodelCardStateGetValueEqualsScratchedViewmodelCardStateGetValueEqualsTypeScratched) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read Viewmodel.cardState.getValue().equals("expired") ? View.VISIBLE : View.GONE
                viewmodelCardStateGetValueEqualsExpiredViewModelAvFromCodeViewmodelCardStateGetValueEqualsTypeExpiredViewVISIBLEVISIBLE = ((viewmodelCardStateGetValueEqualsExpiredViewmodelCardStateGetValueEqualsTypeExpired) ? (View.VISIBLE) : (View.GONE));
                // read Viewmodel.cardState.getValue().equals("scratched") ? View.GONE : View.VISIBLE
                viewmodelCardStateGetValueEqualsScratchedViewVISIBLEViewGONE = ((viewmodelCardStateGetValueEqualsScratchedViewmodelCardStateGetValueEqualsTypeScratched) ? (View.GONE) : (View.VISIBLE));
                // read Viewmodel.cardState.getValue().equals("scratched") ? View.VISIBLE : View.GONE
                viewmodelCardStateGetValueEqualsScratchedViewModelAvFromCodeAvFromCodeViewVISIBLEViewVISIBLEViewGONE = ((viewmodelCardStateGetValueEqualsScratchedViewmodelCardStateGetValueEqualsTypeScratched) ? (View.VISIBLE) : (View.GONE));
            }
            // The coins text is read only on its own bit, a view-model change or a full rebind.
            if ((dirtyFlags & 0x484L) != 0) {

                    viewmodelCoinsEarnedCanBeNull = null;
                if (viewmodel != null) {
                    // read Viewmodel.coinsEarned
                    viewmodelCoinsEarnedCanBeNull = viewmodel.getCoinsEarned();
                }

                // Slot 2 follows the current model's coinsEarned.
                updateLiveDataRegistration(2, viewmodelCoinsEarnedCanBeNull);


                if (viewmodelCoinsEarnedCanBeNull != null) {
                    // read Viewmodel.coinsEarned.getValue()
                    viewmodelCoinsEarnedGetValue = viewmodelCoinsEarnedCanBeNull.getValue();
                }
            }
            if ((dirtyFlags & 0x488L) != 0) {

                    viewmodelSubTitleCanBeNull = null;
                if (viewmodel != null) {
                    // read Viewmodel.subTitle
                    viewmodelSubTitleCanBeNull = viewmodel.getSubTitle();
                }

                // Slot 3 follows the current model's subTitle.
                updateLiveDataRegistration(3, viewmodelSubTitleCanBeNull);


                if (viewmodelSubTitleCanBeNull != null) {
                    // read Viewmodel.subTitle.getValue()
                    viewmodelSubTitleGetValue = viewmodelSubTitleCanBeNull.getValue();
                }


                // The length decides the subtitle's visibility. Example: null gives 0 and "" gives
                // 0, so the view is GONE, while "abc" gives 3, so it is VISIBLE.
                int viewmodelSubTitleGetValueLength = 0;


                // read Viewmodel.subTitle.getValue().length(), 0 when null
                viewmodelSubTitleGetValueLength = ((viewmodelSubTitleGetValue != null) ? (viewmodelSubTitleGetValue.length()) : (0));
                // read (Viewmodel.subTitle.getValue().length() > 0) ? true : false
                boolean viewmodelSubTitleGetValueLengthGreaterThan0ViewmodelSubTitleGetValueLengthGreaterThan0TrueFalse = ((viewmodelSubTitleGetValueLength > 0) ? (true) : (false));

            // Only the local copy records the branch: 0x1000 for a non-empty subtitle and 0x800
            // for an empty one.
            if((dirtyFlags & 0x488L) != 0) {
                if(viewmodelSubTitleGetValueLengthGreaterThan0ViewmodelSubTitleGetValueLengthGreaterThan0TrueFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (Viewmodel.subTitle.getValue().length() > 0) ? true : false ? View.VISIBLE : View.GONE
                visibility = ((viewmodelSubTitleGetValueLengthGreaterThan0ViewmodelSubTitleGetValueLengthGreaterThan0TrueFalse) ? (View.VISIBLE) : (View.GONE));
            }
            // The expired title is read under mask 0x490 and observed in slot 4.
            if ((dirtyFlags & 0x490L) != 0) {

                    viewmodelExpiredTitleCanBeNull = null;
                if (viewmodel != null) {
                    // read Viewmodel.expiredTitle
                    viewmodelExpiredTitleCanBeNull = viewmodel.getExpiredTitle();
                }

                updateLiveDataRegistration(4, viewmodelExpiredTitleCanBeNull);


                if (viewmodelExpiredTitleCanBeNull != null) {
                    // read Viewmodel.expiredTitle.getValue()
                    viewmodelExpiredTitleGetValue = viewmodelExpiredTitleCanBeNull.getValue();
                }
            }
            // The expired subtitle is read under mask 0x4a0 and observed in slot 5.
            if ((dirtyFlags & 0x4a0L) != 0) {

                    viewmodelExpiredSubTitleCanBeNull = null;
                if (viewmodel != null) {
                    // read Viewmodel.expiredSubTitle
                    viewmodelExpiredSubTitleCanBeNull = viewmodel.getExpiredSubTitle();
                }

                updateLiveDataRegistration(5, viewmodelExpiredSubTitleCanBeNull);


                if (viewmodelExpiredSubTitleCanBeNull != null) {
                    // read Viewmodel.expiredSubTitle.getValue()
                    viewmodelExpiredSubTitleGetValue = viewmodelExpiredSubTitleCanBeNull.getValue();
                }
            }
            // The title is read under mask 0x4c0 and observed in slot 6.
            if ((dirtyFlags & 0x4c0L) != 0) {

                    viewmodelTitleCanBeNull = null;
                if (viewmodel != null) {
                    // read Viewmodel.title
                    viewmodelTitleCanBeNull = viewmodel.getTitle();
                }

                updateLiveDataRegistration(6, viewmodelTitleCanBeNull);


                if (viewmodelTitleCanBeNull != null) {
                    // read Viewmodel.title.getValue()
                    viewmodelTitleGetValue = viewmodelTitleCanBeNull.getValue();
                }
            }
        }
        // Worked example for the three views. For "scratched", avFromCode is VISIBLE, mboundView6
        // is GONE and scratchView is GONE. For "expired", avFromCode is GONE, mboundView6 is
        // VISIBLE and scratchView is VISIBLE. For null or any other value, only scratchView is
        // VISIBLE.
        if ((dirtyFlags & 0x482L) != 0) {

            this.avFromCode.setVisibility(viewmodelCardStateGetValueEqualsScratchedViewModelAvFromCodeAvFromCodeViewVISIBLEViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewmodelCardStateGetValueEqualsExpiredViewModelAvFromCodeViewmodelCardStateGetValueEqualsTypeExpiredViewVISIBLEVISIBLE);
            this.scratchView.setVisibility(viewmodelCardStateGetValueEqualsScratchedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            // Both the expired title and the expired subtitle text views are written only when
            // their own LiveData, the model or a full rebind is dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expiredTitle, viewmodelExpiredTitleGetValue);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelExpiredSubTitleGetValue);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // A null view model or null bounds passes null to the scratch view.
            this.scratchView.setRevealBounds(viewmodelRevealBoundsValue);
        }
        // 0x500 is the listener bit plus the full-rebind bit. A listener change alone therefore
        // needs no view-model reads.
        if ((dirtyFlags & 0x500L) != 0) {

            this.scratchView.setOnScratchListener(onScratchListener);
        }
        // The coins, title and subtitle text views are each written under the same mask that read
        // their values above.
        if ((dirtyFlags & 0x484L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewmodelCoinsEarnedGetValue);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            // The text and the visibility are set together from the same read, so an empty
            // subtitle is both cleared and hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewmodelSubTitleGetValue);
            this.textView3.setVisibility(visibility);
        }
    }

    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.crystal_scratch_card, null, false), bindingComponent);
    }
    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil having created a binding of this class for this
        // layout.
        return (CrystalScratchCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.crystal_scratch_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrystalScratchCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalScratchCardBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so the nineteen slot indices
        // always match the tree.
        if (!"layout/crystal_scratch_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalScratchCardBinding(bindingComponent, view);
    }
}
