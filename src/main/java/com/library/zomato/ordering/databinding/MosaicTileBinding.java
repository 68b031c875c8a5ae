/*
 * Inflates or wraps the mosaic tile layout and binds one MosaicTileViewModel to it: tile size,
 * image and tap handling. setViewmodel registers the view model in observer slot 0 and sets dirty
 * bit 1, invalidateAll sets bit 2, and any change the view model announces sets bit 1 through
 * onFieldChange. executeBindings takes and clears the bits under the lock. When either bit is set
 * and a view model is present, it applies width and height, loads the image URL and installs the
 * click listener.
 */
package com.library.zomato.ordering.databinding;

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
import android.widget.ImageView;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.MosaicTileViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

/**
 * Binds mosaic_tile to a MosaicTileViewModel: the tile is sized from the view model, shows its
 * image, and a tap goes to onMosaicTileTapped.
 */
public class MosaicTileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView image;
    @Nullable
    private MosaicTileViewModel mViewmodel;
    /**
     * Bit 1 marks view-model changes and bit 2 a full rebind. The value -1 leaves everything
     * pending before the first pass.
     */
    private long mDirtyFlags = -1;

    public MosaicTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the root frame and index 1 is the image.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((MosaicTileViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Any change the view model announces rebinds the tile.
     */
    public void setViewmodel(@Nullable MosaicTileViewModel viewmodel) {
        // Moves observer slot 0 to the new view model. With null, the old one no longer reaches
        // onFieldChange.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public MosaicTileViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MosaicTileViewModel viewmodel = mViewmodel;
        // The item is set before the view model is bound, so its data is there when the tile reads
        // its size and image.
        if ((dirtyFlags & 3) != 0 && viewmodel != null) {
            // With a null view model nothing is touched, so the tile keeps its previous size,
            // image and listener. Layout params may be null while the root has no parent, and the
            // size is then skipped for this pass.
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            if (params != null) {
                params.width = viewmodel.getItemWidth();
                params.height = viewmodel.getItemHeight();
                // Setting the params back is what requests a layout with the new width and height;
                // changing their fields alone would not.
                rootLayout.setLayoutParams(params);
            }
            ImageBindingAdapter.loadImage(image, viewmodel.getImageUrl());
            // A new listener is set on every pass and replaces the old one. It captures this
            // pass's view model, so a tap reaches a newly set view model only after a pass has
            // run.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewmodel.onMosaicTileTapped();
                }
            });
        }
    }

    @NonNull
    public static MosaicTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MosaicTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.mosaic_tile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MosaicTileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MosaicTileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from mosaic_tile carries this tag; any other view is refused with a
        // RuntimeException.
        if (!"layout/mosaic_tile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MosaicTileBinding(bindingComponent, view);
    }
}
