/*
 * Binds a delivery-confirmation row to an AskIfDelivered view model and a
 * CrystalV4Activity.OrderReceivedCallback. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later consumes those bits to refresh only
 * what changed. The view-model bit (0x1) and the full-refresh bit (0x4) drive the image, title,
 * subtitle and button, each of which is hidden when its data is missing. Only the full refresh
 * attaches the button's click listener. A click calls onOrderReceived on whatever callback is set
 * at that moment, so the callback bit (0x2) itself updates no view.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implements the click-listener interface so the shared listener can route clicks back into
 * _internalCallbackOnClick.
 */
public class CrystalV4AskItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The guideline and the separator have no binding tag and are found by id, in slots 5 and
        // 6 after the tagged views in slots 0 to 4. Their ids come from two different R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(com.application.zomato.R.id.separator, 6);
    }

    /**
     * Pending-change bits: 0x1 is the view model, 0x2 the order callback and 0x4 a full refresh.
     * The initial -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ZUKButton zukButton;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final NitroTextView nitroTextView;
    @NonNull
    public final NitroTextView nitroTextView3;
    @NonNull
    public final RoundedImageView riderImageRating;
    @NonNull
    public final NitroZSeparator separator;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private CrystalV4Activity.OrderReceivedCallback mOrderCallback;
    @Nullable
    private AskIfDelivered mViewmodel;
    /**
     * One listener with source id 1, shared by the button; it is attached during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;

    public CrystalV4AskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 7 slots: tagged views by tag index, and the guideline and separator by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.zukButton = (ZUKButton) bindings[4];
        // Clears each tagged view's binding tag once captured. The guideline and separator, found
        // by id, are left as they are.
        this.zukButton.setTag(null);
        this.guideline = (Guideline) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nitroTextView = (NitroTextView) bindings[2];
        this.nitroTextView.setTag(null);
        this.nitroTextView3 = (NitroTextView) bindings[3];
        this.nitroTextView3.setTag(null);
        this.riderImageRating = (RoundedImageView) bindings[1];
        this.riderImageRating.setTag(null);
        this.separator = (NitroZSeparator) bindings[6];
        setRootTag(root);
        // listeners
        mOnClickListener = new OnClickListener(this, 1);
        // Forces a first full pass, so all views are filled and the button gets its listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 outright, since every mask in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Unconsumed bits mean the views do not yet reflect the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by numeric id: 823 goes to setViewmodel and 437 to setOrderCallback. Other ids
        // return false and change nothing.
        if (823 == variableId) {
            setViewmodel((AskIfDelivered) variable);
        } else if (437 == variableId) {
            setOrderCallback((CrystalV4Activity.OrderReceivedCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable AskIfDelivered Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read every view-model field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public AskIfDelivered getViewmodel() {
        return mViewmodel;
    }

    public void setOrderCallback(@Nullable CrystalV4Activity.OrderReceivedCallback OrderCallback) {
        this.mOrderCallback = OrderCallback;
        synchronized (this) {
            // No block in executeBindings tests 0x2, because the click handler reads
            // mOrderCallback at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }

    @Nullable
    public CrystalV4Activity.OrderReceivedCallback getOrderCallback() {
        return mOrderCallback;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so later setter calls schedule a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelSubtitle_Empty = false;
        boolean viewmodelTitle_Empty = false;
        java.lang.String viewmodelSubtitle = null;
        com.library.zomato.ordering.crystal.v4.response.AskIfDelivered viewmodel = mViewmodel;
        boolean viewmodelShowLoader = false;
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelImage = null;
        java.lang.String viewmodelButtonTitle = null;
        com.library.zomato.ordering.crystal.v4.response.CrystalTextButton viewmodelButton = null;
        int viewmodelButton_Null_ViewGone_Else_ViewVisible = 0;
        int viewmodelTitle_Empty_ViewGone_Else_ViewVisible = 0;
        int viewmodelSubtitle_Empty_ViewGone_Else_ViewVisible = 0;
        com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity.OrderReceivedCallback orderCallback = mOrderCallback;

        // 0x5 means the view model changed or a full refresh is due. For example, setOrderCallback
        // alone leaves 0x2, and 0x2 & 0x5 = 0, so no view content is touched.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null view model, every value stays null or false. Title, subtitle and button
            // are then all hidden, the loader is off and the image is bound with null.
            if (viewmodel != null) {
                // read viewmodel.button
                viewmodelButton = viewmodel.getButton();
                // read viewmodel.showLoader
                viewmodelShowLoader = viewmodel.getShowLoader();
                // read viewmodel.subtitle
                viewmodelSubtitle = viewmodel.getSubtitle();
                // read viewmodel.title
                viewmodelTitle = viewmodel.getTitle();
                // read viewmodel.image
                viewmodelImage = viewmodel.getImage();
            }


            // read viewmodel.button == null
            boolean viewmodelButton_Null = viewmodelButton == null;
            // read TextUtils.isEmpty(viewmodel.subtitle)
            viewmodelSubtitle_Empty = android.text.TextUtils.isEmpty(viewmodelSubtitle);
            // read TextUtils.isEmpty(viewmodel.title)
            viewmodelTitle_Empty = android.text.TextUtils.isEmpty(viewmodelTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(viewmodelButton_Null) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewmodelSubtitle_Empty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewmodelTitle_Empty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // A null button leaves its title null; the button is hidden in that case anyway.
            if (viewmodelButton != null) {
                // read viewmodel.button.title
                viewmodelButtonTitle = viewmodelButton.getTitle();
            }
            // read viewmodel.button == null ? View.GONE : View.VISIBLE
            viewmodelButton_Null_ViewGone_Else_ViewVisible = ((viewmodelButton_Null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(viewmodel.subtitle) ? View.GONE : View.VISIBLE
            viewmodelSubtitle_Empty_ViewGone_Else_ViewVisible = ((viewmodelSubtitle_Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(viewmodel.title) ? View.GONE : View.VISIBLE
            viewmodelTitle_Empty_ViewGone_Else_ViewVisible = ((viewmodelTitle_Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.zukButton.setVisibility(viewmodelButton_Null_ViewGone_Else_ViewVisible);
            // Shows or hides the button's loading state from viewmodel.showLoader; that state is
            // false whenever the view model is null.
            this.zukButton.setLoading(viewmodelShowLoader);
            // Button text is set through ZUKButton's static setter rather than a TextView adapter.
            com.zomato.ui.android.buttons.ZUKButton.setButtonText(this.zukButton, viewmodelButtonTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nitroTextView, viewmodelTitle);
            this.nitroTextView.setVisibility(viewmodelTitle_Empty_ViewGone_Else_ViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nitroTextView3, viewmodelSubtitle);
            this.nitroTextView3.setVisibility(viewmodelSubtitle_Empty_ViewGone_Else_ViewVisible);
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindImage(this.riderImageRating, viewmodelImage);
        }
        // The listener depends only on the full-refresh bit, set once by the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.zukButton.setOnClickListener(mOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // orderCallback != null
        boolean orderCallbackJavaLangObjectNull = false;
        com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity.OrderReceivedCallback orderCallback = mOrderCallback;



        // With no callback set, a click does nothing.
        orderCallbackJavaLangObjectNull = (orderCallback) != (null);
        if (orderCallbackJavaLangObjectNull) {


            orderCallback.onOrderReceived();
        }
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CrystalV4AskItemBinding) DataBindingUtil.inflate(inflater,
            R.layout.crystal_v4_ask_item, root,attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.crystal_v4_ask_item,null,false), bindingComponent);
    }

    @NonNull
    public static CrystalV4AskItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AskItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/crystal_v4_ask_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4AskItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
