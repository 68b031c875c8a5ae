/*
 * Builds the feedback page and passes its header model down to the included page header binding.
 * setHeaderModel stores the model and sets bit 0x1; invalidateAll sets 0x2 and also invalidates
 * the header. executeBindings clears the bits, hands the model to the header when either bit is
 * set, then runs the header's own pending bindings. The header model is not observed here, so its
 * property changes never reach onFieldChange. The edit text, e-mail text, submit button and
 * overlay are only exposed as fields.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

/**
 * Binding of feedback_page_ui_kit: the page header (an included page_header_layout) shows the
 * headerModel; the text field, e-mail line, submit button and overlay are set up by the screen.
 * Dirty bits: 0x1 the header model changed, 0x2 full rebind.
 */
public class FeedbackPageUiKitBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all. The view at index 1, the content layout, includes
        // page_header_layout, whose binding goes to index 2.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"page_header_layout"}, new int[]{2},
                new int[]{R.layout.page_header_layout});
        // These views are found by id rather than by tag, at indices 3 to 6, and their tags are
        // not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_edit_text, 3);
        sViewsWithIds.put(R.id.feedback_email_text, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.overlay_viewholder, 6);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    public final PageHeaderBinding pageHeader;
    @NonNull
    public final ZEditTextFinal feedbackEditText;
    @NonNull
    public final NitroTextView feedbackEmailText;
    @NonNull
    public final ZUKButton submitButton;
    @NonNull
    public final FrameLayout overlayViewholder;
    @Nullable
    private NitroPageHeaderViewModel mHeaderModel;
    /**
     * -1 sets every bit, so bindings count as pending from construction on.
     */
    private long mDirtyFlags = -1;

    public FeedbackPageUiKitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed-field slots means nothing is registered for change notifications, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[2];
        // Registers the header as a binding contained in this one; its bindings are run from
        // executeBindings below.
        setContainedBinding(this.pageHeader);
        this.feedbackEditText = (ZEditTextFinal) bindings[3];
        this.feedbackEmailText = (NitroTextView) bindings[4];
        this.submitButton = (ZUKButton) bindings[5];
        this.overlayViewholder = (FrameLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full rebind redraws it even when its model did
        // not change.
        if (pageHeader != null) {
            pageHeader.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole page.
        return pageHeader != null && pageHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.headerModel == variableId) {
            setHeaderModel((NitroPageHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHeaderModel(@Nullable NitroPageHeaderViewModel headerModel) {
        // Unlike the other bindings, there is no updateRegistration call: only the reference is
        // stored and the bit is set.
        this.mHeaderModel = headerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerModel);
        super.requestRebind();
    }

    @Nullable
    public NitroPageHeaderViewModel getHeaderModel() {
        return mHeaderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setHeaderModel the flags are 0x1, so the model is passed down. A pass
        // with no flags set skips this step but still runs the header below.
        if ((dirtyFlags & 0x3L) != 0 && pageHeader != null) {
            pageHeader.setViewModel(mHeaderModel);
        }
        if (pageHeader != null) {
            // Runs the header's pending bindings inside this pass instead of waiting for the
            // header's own rebind.
            executeBindingsOn(pageHeader);
        }
    }

    @NonNull
    public static FeedbackPageUiKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.feedback_page_ui_kit, root, attachToRoot);
    }

    @NonNull
    public static FeedbackPageUiKitBinding bind(@NonNull View view) {
        // Only a root tagged feedback_page_ui_kit_0 is accepted.
        if (!"layout/feedback_page_ui_kit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackPageUiKitBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
