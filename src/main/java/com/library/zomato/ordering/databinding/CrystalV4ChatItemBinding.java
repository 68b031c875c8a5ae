/*
 * Binds a chat support entry to a row with an image, title and subtitle, and makes the whole row
 * clickable. Three variables are held: a callback, chat support details and order details. Only
 * the details object feeds the views: setViewmodel sets bit 1, and executeBindings reloads the
 * image and texts when bit 1 or the full-rebind bit 3 is set. The callback (bit 0) and order
 * details (bit 2) are read only when the row is tapped; the tap then passes the order details'
 * user location to the callback if both are present.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.interactions.OpenChat;
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4ChatItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final IconFont iconFont;
    @NonNull
    public final ImageView image;
    @NonNull
    private final ConstraintLayout boundView0;
    @Nullable
    private final View.OnClickListener mRootClickListener;
    @Nullable
    private OpenChat mCallback;
    // bit 0: callback, bit 1: viewmodel, bit 2: misc details, bit 3: full rebind
    private long mDirtyFlags = -1;
    @Nullable
    private OrderMiscDetails mMiscDetails;
    @Nullable
    private ChatSupportDetails mViewmodel;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final ZTextButton title;

    static {
        // These two views are found by id, not by tag, so the constructor exposes them without
        // clearing any tag.
        sViewsWithIds.put(R.id.iconFont, 4);
        sViewsWithIds.put(com.application.zomato.R.id.separator, 5);
    }

    public CrystalV4ChatItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: none of the three variables is observed, so a change inside a
        // details object shows up only after a setter or invalidateAll is called.
        super(bindingComponent, root, 0);
        // Six entries: root 0, image 1, title 2, subtitle 3, then the id-mapped icon 4 and
        // separator 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconFont = (IconFont) bindings[4];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.separator = (NitroZSeparator) bindings[5];
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (ZTextButton) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // The single root listener uses source id 1, but the click handler does not check the id.
        this.mRootClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, the full-rebind bit. It passes the mask 10 for the views and the mask 8
            // for the listener, so the first pass does both.
            this.mDirtyFlags = 8;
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
        switch (variableId) {
            case 92:
                setCallback((OpenChat) variable);
                return true;
            case 823:
                setViewmodel((ChatSupportDetails) variable);
                return true;
            case 372:
                setMiscDetails((OrderMiscDetails) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCallback(@Nullable OpenChat Callback) {
        // The callback is not registered for observation. Setting it marks bit 0, but no branch of
        // executeBindings tests that bit alone, so it only matters at the next tap.
        this.mCallback = Callback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Nullable
    public OpenChat getCallback() {
        return this.mCallback;
    }

    public void setViewmodel(@Nullable ChatSupportDetails Viewmodel) {
        // Bit 2 is within mask 10, so a new details object refreshes the image, title and subtitle
        // on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public ChatSupportDetails getViewmodel() {
        return this.mViewmodel;
    }

    public void setMiscDetails(@Nullable OrderMiscDetails MiscDetails) {
        // Bit 4 lies outside both masks in executeBindings, so setting order details changes no
        // view; they are used only by the click handler.
        this.mMiscDetails = MiscDetails;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }

    @Nullable
    public OrderMiscDetails getMiscDetails() {
        return this.mMiscDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the zero slot count means nothing is ever registered to report
        // field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs while views
            // update raises new bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewmodelSubtitle = null;
        OpenChat callback = this.mCallback;
        ChatSupportDetails Viewmodel = this.mViewmodel;
        OrderMiscDetails miscDetails = this.mMiscDetails;
        String viewmodelTitle = null;
        String viewmodelImage = null;
        // Mask 10 is bits 1 and 3. Example: setMiscDetails alone gives flags 4, and 4 & 10 is 0,
        // so nothing is read; setViewmodel gives 2, and 2 & 10 is 2, so all three values are read.
        if (!((dirtyFlags & 10) == 0 || Viewmodel == null)) {
            viewmodelSubtitle = Viewmodel.getSubtitle();
            viewmodelTitle = Viewmodel.getTitle();
            viewmodelImage = Viewmodel.getImage();
        }
        // When the details object is null, null values are still written here, so the row does not
        // keep text or an image from earlier details.
        if ((dirtyFlags & 10) != 0) {
            ImageBindingAdapter.loadImage(this.image, viewmodelImage);
            TextViewBindingAdapter.setText(this.subtitle, viewmodelSubtitle);
            this.title.setText(viewmodelTitle);
        }
        if ((dirtyFlags & 8) != 0) {
            // The root listener is attached only on a full rebind; the setters never reattach it.
            this.boundView0.setOnClickListener(this.mRootClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both values are read at tap time, so a callback or order details set after binding are
        // the ones used.
        OpenChat callback = this.mCallback;
        OrderMiscDetails miscDetails = this.mMiscDetails;
        boolean callbackJavaLangObjectNull = callback != null;
        boolean miscDetailsJavaLangObjectNull = miscDetails != null;
        // If either value is null the tap does nothing. The user location is fetched only after
        // both checks pass, so a missing order details object never reaches the callback.
        if (callbackJavaLangObjectNull && miscDetailsJavaLangObjectNull) {
            callback.onChatClicked(miscDetails.getUserLocation());
        }
    }

    @NonNull
    public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CrystalV4ChatItemBinding) DataBindingUtil.inflate(inflater, R.layout.crystal_v4_chat_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.crystal_v4_chat_item, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4ChatItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4ChatItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout marks its root with this tag; any other view raises a RuntimeException that
        // shows the tag it found.
        if ("layout/crystal_v4_chat_item_0".equals(view.getTag())) {
            return new CrystalV4ChatItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
