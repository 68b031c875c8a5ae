/*
 * Binds a UserSnippetViewModel to a single NitroUserSnippet view by handing it the whole model
 * through setCompleteSnippetData. setData registers the model as observable local field 0,
 * matching the count of 1 given to the superclass. When the model reports a change, onFieldChange
 * routes it to onDataChange. Only a BR._all notification marks the binding dirty; a notification
 * naming a single property is ignored. inflate builds the layout with no parent, and bind checks
 * the root's tag before the constructor runs.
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

import com.application.zomato.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;

public class NitroUserSnippetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NitroUserSnippet userSnippet;
    // bit 0: data changed, bit 1: full rebind
    private long dirtyFlags;

    public NitroUserSnippetBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        this.dirtyFlags = -1;
        // One view is mapped, and fields[0] is the root NitroUserSnippet itself.
        Object fields[] = mapBindings(component, root, 1, sIncludes, sViewsWithIds);
        userSnippet = (NitroUserSnippet) fields[0];
        userSnippet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, even though the setter it calls is named setData; any
        // other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setData((UserSnippetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private UserSnippetViewModel data;

    public void setData(@Nullable UserSnippetViewModel data) {
        // The new model is registered under local field id 0, the id that onFieldChange switches
        // on.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registration this binding makes, so every other id falls
                // through to false.
                return onDataChange((UserSnippetViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDataChange(UserSnippetViewModel js, int fieldId) {
        // Only a whole-object change sets bit 0 and returns true; a notification for any specific
        // property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserSnippetViewModel data = this.data;
        if ((dirtyFlags & 3) != 0) {
            // The whole model is handed over, null included, on bit 0 or bit 1; the snippet view
            // decides what to show from it.
            userSnippet.setCompleteSnippetData(data);
        }
    }

    @NonNull
    public static  NitroUserSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  NitroUserSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and attachToRoot false, then passed to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.layout_user_snippet, null, false), bindingComponent);
    }
    @NonNull
    public static  NitroUserSnippetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout assigns. Any other view, including one with a
        // null tag, throws a RuntimeException that quotes the tag it found.
        if (!"layout/layout_user_snippet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NitroUserSnippetBinding(bindingComponent, view);
    }
}
