/*
 * Binds one ZListItem row to a ReviewEditViewModel, passing it texts, an image, editor listeners
 * and layout values, and sends click and long click to the model. Dirty bits: 0x1 is a
 * whole-comment change, 0x2 and 0x4 are changes to property ids 130 and 197, and 0x8 is a full
 * pass. executeBindings reads the model under separate masks. Bit 0x2 alone refreshes only the
 * description text from getReviewText, and bit 0x4 alone refreshes only the focus value from
 * isHidden. The other values are applied under 0x1 or 0x8. The static bind methods check the
 * root's layout tag first.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewEditViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class ReviewCommentBinding extends ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @Nullable
    private ReviewEditViewModel comment;
    @NonNull
    private final ZListItem mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback5;
    // holder for activeFlags
    private long mDirtyFlags = -1;

    public ReviewCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, holds the comment.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ZListItem) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source id 2 marks the long-click listener; neither callback below reads sourceId.
        mCallback5 = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each of the masks 0x9, 0xb and 0xd, so a full pass re-reads and
                // reapplies every value.
                mDirtyFlags = 0x8L;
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
        // Only variable id 156 is accepted; other ids return false.
        if (156 == variableId) {
            setComment((ReviewEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable ReviewEditViewModel comment) {
        updateRegistration(0, comment);
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommentChange((ReviewEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCommentChange(ReviewEditViewModel Comment, int fieldId) {
        // Field id 0 sets 0x1, which matches every mask. Id 130 sets 0x2, which only the 0xb
        // review-text mask tests. Id 197 sets 0x4, which only the 0xd hidden-flag mask tests. Any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewEditViewModel comment = this.comment;
        // These two start with defaults because some branches never assign them; each of the other
        // locals is given a value on every path.
        float commentPadding = 0f;
        java.lang.CharSequence commentReviewText = null;
        java.lang.String commentImageUrl;
        java.lang.String commentText;
        TextView.OnEditorActionListener commentEditorActionListener;
        View.OnFocusChangeListener commentFocusChangeListener;
        ZEditTextFinal.OnBackActionListener commentOnBackActionListener;
        boolean commentRecommended;
        float commentCornerRadius;
        float commentDescriptionLineSpacing;
        boolean commentShowDivider;
        boolean commentHidden;
        java.lang.String commentTimestamp;
        Drawable commentForeground;

        // 0xf matches any of the four change bits; with none set, the final else fills in
        // defaults, and no view update below runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // Non-zero only for a whole-comment change or a full pass; only then are the bulk
            // properties read.
            long commentFlags = dirtyFlags & 0x9L;
            if (commentFlags != 0) {
                boolean commentReadOnly;
                boolean commentEditable;
                if (comment != null) {
                    commentOnBackActionListener = comment.getTextChangeListener();
                    commentCornerRadius = comment.getCornerRadius();
                    commentEditorActionListener = comment.getEditorActionListener();
                    commentRecommended = comment.isRecommended();
                    commentReadOnly = comment.isReadOnly();
                    commentImageUrl = comment.getImageUrl();
                    commentTimestamp = comment.getTimestamp();
                    commentShowDivider = comment.isEditEnabled();
                    commentFocusChangeListener = comment.getFocusChangeListener();
                    CharSequence commentTitle = comment.getTitle();
                    // The title is a CharSequence turned into a String for bindTitleText; a null
                    // title stays null.
                    commentText = commentTitle != null ? commentTitle.toString() : null;
                    commentDescriptionLineSpacing = comment.getPadding();
                    commentEditable = comment.isEditable();
                }
                else {
                    commentOnBackActionListener = null;
                    commentEditorActionListener = null;
                    commentImageUrl = null;
                    commentTimestamp = null;
                    commentFocusChangeListener = null;
                    commentText = null;
                    commentCornerRadius = 0f;
                    commentRecommended = false;
                    commentReadOnly = false;
                    commentShowDivider = false;
                    commentDescriptionLineSpacing = 0f;
                    commentEditable = false;
                }
                // 0x10/0x20 and 0x40/0x80 record which branch of readOnly and editable was taken
                if (commentFlags != 0) {
                    if (commentReadOnly) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (commentEditable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Read-only rows get the ripple foreground; other rows get null, which removes any
                // foreground.
                commentForeground = commentReadOnly ? getDrawableFromResource(this.mboundView0, R.drawable.universal_foreground_ripple) : null;
                // Editable rows get the image-side dimension as start padding; other rows,
                // including the case of a null comment, get the side padding.
                commentPadding = commentEditable ? this.mboundView0.getResources().getDimension(R.dimen.order_item_rest_square_image_side)
                        : this.mboundView0.getResources().getDimension(R.dimen.nitro_side_padding);
            }
            else {
                // Reached when only 0x2 or 0x4 is set; these defaults are never applied because
                // the 0x9 block below is skipped.
                commentOnBackActionListener = null;
                commentForeground = null;
                commentEditorActionListener = null;
                commentImageUrl = null;
                commentTimestamp = null;
                commentFocusChangeListener = null;
                commentText = null;
                commentShowDivider = false;
                commentCornerRadius = 0f;
                commentRecommended = false;
                commentDescriptionLineSpacing = 0f;
            }
            // Read for 0x1, 0x2 or 0x8; with a null comment the text stays null and the
            // description is cleared.
            if ((dirtyFlags & 0xbL) != 0 && comment != null) {
                commentReviewText = comment.getReviewText();
            }
            // With a null comment, or when none of 0x1, 0x4 and 0x8 is set, hidden is false.
            if ((dirtyFlags & 0xdL) != 0 && comment != null) {
                commentHidden = comment.isHidden();
            }
            else {
                commentHidden = false;
            }
        }
        else {
            commentImageUrl = null;
            commentText = null;
            commentEditorActionListener = null;
            commentFocusChangeListener = null;
            commentOnBackActionListener = null;
            commentReviewText = null;
            commentRecommended = false;
            commentCornerRadius = 0f;
            commentDescriptionLineSpacing = 0f;
            commentShowDivider = false;
            commentHidden = false;
            commentTimestamp = null;
            commentForeground = null;
        }
        // Values reach ZListItem as follows: isRecommended goes to bindDividerVisible,
        // isEditEnabled to bindShowDivider, cornerRadius to bindLineSpacing, getPadding to
        // setDescriptionLineSpacing and the timestamp to the subtitle.
        if ((dirtyFlags & 0x9L) != 0) {

            ZListItem.bindDividerVisible(this.mboundView0, commentRecommended);
            ZListItem.bindImageUrl(this.mboundView0, commentImageUrl);
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, commentPadding);
            ZListItem.bindShowDivider(this.mboundView0, commentShowDivider);
            ZListItem.bindSubtitle(this.mboundView0, commentTimestamp);
            this.mboundView0.setForeground(commentForeground);
            ZListItem.bindLineSpacing(this.mboundView0, commentCornerRadius);
            ZListItem.bindTitleText(this.mboundView0, commentText);
            this.mboundView0.setDescriptionLineSpacing(commentDescriptionLineSpacing);
            ZListItem.bindEditorActionListener(this.mboundView0, commentEditorActionListener);
            ZListItem.bindFocusChangeListener(this.mboundView0, commentFocusChangeListener);
            ZListItem.bindOnBackActionListener(this.mboundView0, commentOnBackActionListener);
        }
        // Listeners and fixed style values do not depend on the comment, so they are set only on a
        // full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
            this.mboundView0.setOnLongClickListener(mCallback5);
            ZListItem.bindTextStyle(this.mboundView0, 35);
            this.mboundView0.setRightTextViewType(9);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView0.setDescriptionText(commentReviewText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The hidden flag is passed to bindFocus.
            ZListItem.bindFocus(this.mboundView0, commentHidden);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ReviewEditViewModel comment = this.comment;
        // comment != null
        boolean commentJavaLangObjectNull = false;

        commentJavaLangObjectNull = (comment) != (null);
        // A click with no comment set does nothing.
        if (commentJavaLangObjectNull) {

            comment.onItemClick(callbackArg_0);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ReviewEditViewModel comment = this.comment;
        // comment != null
        boolean commentJavaLangObjectNull = false;
        // comment != null ? comment.onLongClick(callbackArg_0) : false
        boolean commentJavaLangObjectNullCommentOnLongClickCallbackArg_0False = false;

        commentJavaLangObjectNull = (comment) != (null);
        // Returns false when there is no comment, so the long click is not consumed.
        commentJavaLangObjectNullCommentOnLongClickCallbackArg_0False = ((commentJavaLangObjectNull)?(comment.onLongClick(callbackArg_0)):(false));
        return commentJavaLangObjectNullCommentOnLongClickCallbackArg_0False;
    }
    @NonNull
    public static ReviewCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReviewCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, or construction fails with the tag in the
        // message.
        if (!"layout/review_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewCommentBinding(bindingComponent, view);
    }
}
