/*
 * Binds one ReviewActionViewModel to a LinearLayout row that holds an icon and a text view.
 * setReviewReply and the model's change notifications set bit 0x1 in dirtyFlags, and invalidateAll
 * sets 0x2. executeBindings turns those bits into a text update and, on full invalidation, a click
 * listener on the row. Clicks come back through _internalCallbackOnClick, which forwards them to
 * whichever model is current at that moment.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.login.R;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewActionViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ReviewItemReplyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon is found by its view id and stored at index 2; the container and text, at
        // indexes 0 and 1, are found by their layout tags.
        sViewsWithIds.put(R.id.image, 2);
    }
    @NonNull
    public final IconFont icon;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final NitroTextView text;
    @Nullable
    private ReviewActionViewModel reviewReply;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    public ReviewItemReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (IconFont) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.text = (NitroTextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        // This single listener carries source id 1 and calls _internalCallbackOnClick; it is
        // created once here and only attached in executeBindings.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks full invalidation and is the only bit that attaches the click listener,
            // since that listener does not depend on the model.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 156 is accepted; any other id returns false.
        if (156 == variableId) {
            setReviewReply((ReviewActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReviewReply(@Nullable ReviewActionViewModel ReviewReply) {
        updateRegistration(0, ReviewReply);
        this.reviewReply = ReviewReply;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewReply((ReviewActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewReply(ReviewActionViewModel ReviewReply, int fieldId) {
        // Only field id 0, meaning all properties changed, schedules a rebind; a change reported
        // for any single property is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock keeps changes that arrive during binding
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String reviewReplyText = null;
        ReviewActionViewModel reviewReply = this.reviewReply;
        // 0x3 means either a new model or full invalidation; with a null model the text stays
        // null, and null is passed on to the text view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reviewReply != null) {
                    reviewReplyText = reviewReply.getText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attaching the listener only on 0x2 is enough because the click reads
            // this.reviewReply at click time, so swapping the model never needs a new listener.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, reviewReplyText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean reviewReplyJavaLangObjectNull = false;
        ReviewActionViewModel reviewReply = this.reviewReply;



        // The model is read once into a local, so the null check and the call use the same
        // reference; a click with no model set does nothing.
        reviewReplyJavaLangObjectNull = (reviewReply) != (null);
        if (reviewReplyJavaLangObjectNull) {


            reviewReply.onButtonClick(callbackArg_0);
        }
    }
    @NonNull
    public static ReviewItemReplyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReviewItemReplyBinding bind(@NonNull View view,  @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not that of review_item_reply, throwing before the
        // constructor casts its children.
        if (!"layout/review_item_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewItemReplyBinding(bindingComponent, view);
    }
}
