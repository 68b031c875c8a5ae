/*
 * Wraps an inflated view_stub_fragment layout so the stub inside it can be reached as a
 * ViewStubProxy. The static inflate methods and bind all end in the constructor, which maps the
 * view tree, wraps the stub and schedules one pass of executeBindings. Since nothing is bound,
 * that pass only clears the dirty flag. bind accepts only a root whose tag marks it as this
 * layout's root.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.zomato.ui.android.R;

/**
 * Binding of view_stub_fragment: a frame holding the stub a fragment inflates its own layout into
 * once it is shown. It has no variables.
 */
public class ViewStubFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the view_stub id to slot 1 of the array mapBindings fills, which is why the constructor
     * asks for 2 slots and reads the stub from bindings[1].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_stub, 1);
    }

    @NonNull
    public final ViewStubProxy viewStubProxy;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ViewStubFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.viewStubProxy = new ViewStubProxy((ViewStub) bindings[1]);
        // Links the proxy back to this binding, so the layout the stub inflates later can be bound
        // with this binding's component.
        this.viewStubProxy.setContainingBinding(this);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists, because the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewStubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one.
        return DataBindingUtil.inflate(inflater, R.layout.view_stub_fragment, null, false);
    }

    @NonNull
    public static ViewStubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_stub_fragment, root, attachToRoot);
    }

    @NonNull
    public static ViewStubFragmentBinding bind(@NonNull View view) {
        if (!"layout/view_stub_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStubFragmentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
