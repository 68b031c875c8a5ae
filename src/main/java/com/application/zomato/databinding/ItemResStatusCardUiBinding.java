/*
 * Binds a restaurant status card to a RestaurantInfoViewModel2. It fills a status icon, time and
 * status texts, left and right icon-and-text pairs, a call-to-action text and icon, and their
 * colors, and handles a click on the whole card. setViewModel subscribes to the model, and
 * onChangeViewModel turns each recognized property id into one bit of dirtyFlags. executeBindings
 * takes and clears those bits, calls only the getters whose masks match and pushes the results
 * into the views. Bit 4096 marks a full refresh and is in every mask. Card clicks reach
 * _internalCallbackOnClick through clickListener, which forwards them to the current model.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.RestaurantInfoViewModel2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implementing the listener lets the single clickListener call back into this binding. The binding
 * then reads the view model at click time rather than at bind time.
 */
public class ItemResStatusCardUiBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView actionImage;
    /**
     * Created once in the constructor with source id 1. It is attached to cardLayout only during a
     * full refresh.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    private final ConstraintLayout cardLayout;
    @NonNull
    private final IconFont leftIcon;
    @NonNull
    private final NitroTextView leftText;
    @NonNull
    private final IconFont rightIcon;
    @NonNull
    private final NitroTextView rightText;
    @NonNull
    public final RoundedImageView ctaIcon;
    @NonNull
    public final NitroTextView ctaText;
    @NonNull
    public final Barrier ctaBarrier;
    @NonNull
    public final NitroTextView statusText;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final NitroTextView timeText;
    @NonNull
    public final LinearLayout trackingLayout;
    /**
     * Pending-update bits, guarded by the lock on this. Bit 1 is the whole model, bits 2 to 2048
     * are single properties and bit 4096 is a full refresh.
     */
    private long dirtyFlags;
    @Nullable
    private RestaurantInfoViewModel2 viewModel;

    static {
        // Views that have an id but no bound value get slots 10 to 13. actionImage, timeLayout,
        // trackingLayout and ctaBarrier are only looked up here and are never updated by
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionImage, 10);
        sViewsWithIds.put(R.id.timeLayout, 11);
        sViewsWithIds.put(R.id.trackingLayout, 12);
        sViewsWithIds.put(R.id.statusCardCTABarrier, 13);
    }

    public ItemResStatusCardUiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        // Fourteen slots: 0 to 9 are the bound views taken from layout tags, whose tags are reset
        // to null below, and 10 to 13 come from sViewsWithIds.
        Object[] objArr = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        actionImage = (AppCompatImageView) objArr[10];
        statusIcon = (AppCompatImageView) objArr[1];
        statusIcon.setTag(null);
        cardLayout = (ConstraintLayout) objArr[0];
        cardLayout.setTag(null);
        leftIcon = (IconFont) objArr[6];
        leftIcon.setTag(null);
        leftText = (NitroTextView) objArr[7];
        leftText.setTag(null);
        rightIcon = (IconFont) objArr[8];
        rightIcon.setTag(null);
        rightText = (NitroTextView) objArr[9];
        rightText.setTag(null);
        ctaIcon = (RoundedImageView) objArr[4];
        ctaIcon.setTag(null);
        ctaText = (NitroTextView) objArr[5];
        ctaText.setTag(null);
        ctaBarrier = (Barrier) objArr[13];
        statusText = (NitroTextView) objArr[3];
        statusText.setTag(null);
        timeLayout = (LinearLayout) objArr[11];
        timeText = (NitroTextView) objArr[2];
        timeText.setTag(null);
        trackingLayout = (LinearLayout) objArr[12];
        setRootTag(root);
        // Created before invalidateAll so that the full bind it schedules, keyed on bit 4096,
        // finds a listener to attach to cardLayout.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4096 is set, but it is part of every mask in executeBindings, so all views
            // and the click listener are refreshed.
            dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((RestaurantInfoViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RestaurantInfoViewModel2 viewModel) {
        // Registers for the model's property notifications under local slot 0. They return through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every value mask, so a new model, or null, refreshes every bound value.
            // It does not reattach the click listener, which needs bit 4096.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RestaurantInfoViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RestaurantInfoViewModel2 RestaurantInfoViewModel2, int fieldId) {
        // Field id 0 means all properties changed and sets bit 1. Each of the eleven other ids
        // sets a single bit from 2 to 2048, and any unrecognized id returns false without touching
        // dirtyFlags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 709) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 493) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 793) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 792) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String address = null;
        int statusIconVisibility = 0;
        String statusIconUrl = null;
        String distance = null;
        String message = null;
        String label = null;
        String title = null;
        String subtitle = null;
        int greyColorValue = 0;
        int subtitleColorValue = 0;
        int ctaVisibility = 0;
        int rightColorValue = 0;
        int timeColorValue = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RestaurantInfoViewModel2 viewModel = this.viewModel;
        // 8191 covers bits 1 to 4096. Each inner mask is 4096 + 1 + one property bit; for example,
        // 4609 = 4096 + 512 + 1 for the distance text. So a value is read again on a full refresh,
        // on a new model, or when its own property changes.
        if ((8191 & dirtyFlags) != 0) {
            if ((dirtyFlags & 5121) != 0) {
                // The ternary gives null when there is no model, and safeUnbox turns a null into
                // color 0. The same holds for the subtitle, grey and title colors below.
                rightColorValue = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getStatusColor() : null);
            }
            if ((dirtyFlags & 4609) != 0 && viewModel != null) {
                distance = viewModel.getDistance();
            }
            if ((dirtyFlags & 4113) != 0 && viewModel != null) {
                subtitle = viewModel.getSubtitle();
            }
            if ((dirtyFlags & 4129) != 0) {
                subtitleColorValue = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSubtitleColor() : null);
            }
            if ((dirtyFlags & 4353) != 0) {
                greyColorValue = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getGreyColor() : null);
            }
            if ((dirtyFlags & 4105) != 0) {
                timeColorValue = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getTitleColor() : null);
            }
            if ((dirtyFlags & 4101) != 0 && viewModel != null) {
                title = viewModel.getTitle();
            }
            // The message both fills ctaText and decides the visibility of ctaText and ctaIcon.
            // TextUtils.isEmpty treats null and empty alike, so either one hides both views with 8
            // (GONE), while any non-empty text shows them with 0 (VISIBLE).
            if ((dirtyFlags & 4161) != 0) {
                if (viewModel == null) {
                    message = null;
                } else {
                    message = viewModel.getMessage();
                }
                boolean messageEmpty = TextUtils.isEmpty(message);
                if ((dirtyFlags & 4161) != 0) {
                    if (messageEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                ctaVisibility = messageEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 6145) != 0 && viewModel != null) {
                address = viewModel.getAddress();
            }
            if ((dirtyFlags & 4225) != 0 && viewModel != null) {
                label = viewModel.getLabel();
            }
            // The status icon's URL is taken from getTime(). A null or empty value hides the icon
            // with 8 and otherwise it is shown with 0. The same value is also passed to
            // bindImagePlaceholder.
            if ((dirtyFlags & 4099) != 0) {
                if (viewModel == null) {
                    statusIconUrl = null;
                } else {
                    statusIconUrl = viewModel.getTime();
                }
                boolean statusIconUrlEmpty = TextUtils.isEmpty(statusIconUrl);
                if ((dirtyFlags & 4099) != 0) {
                    if (statusIconUrlEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                statusIconVisibility = statusIconUrlEmpty ? 8 : 0;
            }
        }
        // Each view update is guarded by the mask that was used to read its value, so a view is
        // written only when that value was read in this pass.
        if ((dirtyFlags & 4099) != 0) {
            statusIcon.setVisibility(statusIconVisibility);
            ViewBindingAdapters.bindImagePlaceholder(this.statusIcon, statusIconUrl);
        }
        // Only a full refresh attaches the listener. Changing the model does not need it again,
        // because the listener reads this.viewModel when the card is clicked.
        if ((dirtyFlags & 4096) != 0) {
            this.cardLayout.setOnClickListener(this.clickListener);
        }
        // One grey color drives leftIcon, leftText and ctaText, so all three change together when
        // bit 256 is set.
        if ((dirtyFlags & 4353) != 0) {
            this.leftIcon.setTextColor(greyColorValue);
            this.leftText.setTextColor(greyColorValue);
            this.ctaText.setTextColor(greyColorValue);
        }
        if ((dirtyFlags & 4609) != 0) {
            TextViewBindingAdapter.setText(this.leftText, distance);
        }
        // rightIcon and rightText share the status color read under bit 1024.
        if ((dirtyFlags & 5121) != 0) {
            this.rightIcon.setTextColor(rightColorValue);
            this.rightText.setTextColor(rightColorValue);
        }
        if ((dirtyFlags & 6145) != 0) {
            TextViewBindingAdapter.setText(this.rightText, address);
        }
        if ((dirtyFlags & 4161) != 0) {
            this.ctaIcon.setVisibility(ctaVisibility);
            TextViewBindingAdapter.setText(this.ctaText, message);
            this.ctaText.setVisibility(ctaVisibility);
        }
        // The CTA icon's image comes from getLabel() under bit 128. Its visibility is set
        // separately and follows the message under bit 64.
        if ((dirtyFlags & 4225) != 0) {
            ImageBindingAdapter.loadImage(this.ctaIcon, label);
        }
        if ((dirtyFlags & 4113) != 0) {
            TextViewBindingAdapter.setText(this.statusText, subtitle);
        }
        if ((dirtyFlags & 4129) != 0) {
            this.statusText.setTextColor(subtitleColorValue);
        }
        if ((dirtyFlags & 4101) != 0) {
            TextViewBindingAdapter.setText(this.timeText, title);
        }
        if ((dirtyFlags & 4105) != 0) {
            this.timeText.setTextColor(timeColorValue);
        }
    }

    @NonNull
    public static ItemResStatusCardUiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResStatusCardUiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag is accepted. Any other tag, including null,
        // throws a RuntimeException that names the tag.
        if ("layout/item_res_status_card_ui_0".equals(view.getTag())) {
            return new ItemResStatusCardUiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time, and with no model set the click is ignored. sourceId is
        // not checked because this binding creates just one listener.
        RestaurantInfoViewModel2 viewModel = this.viewModel;
        boolean vmNotNull = viewModel != null;
        if (vmNotNull) {
            viewModel.callHandler();
        }
    }
}
