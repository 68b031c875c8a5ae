/*
 * Base view model for a list screen that lazily creates and caches a single adapter and drives two
 * overlays. One overlay covers the whole screen and reaches the binding through the overlayData
 * property. The other is kept as the last item of the adapter. Subclasses supply createAdapter and
 * call the show and hide helpers, and the in-list helpers keep at most one overlay item at the end
 * of the list.
 */
package com.zomato.ui.android.simpleRvActivity;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.zdatakit.interfaces.ClickHandler;

public abstract class AbstractRecyclerViewModel<ADAPTER_TYPE extends ItemAdapter> extends BaseViewModel2<ADAPTER_TYPE>
        implements RecyclerViewContract {

    private ADAPTER_TYPE adapter;

    /**
     * This is the overlay data for the entire activity.
     */
    protected NitroOverlayData nitroOverlayData = new NitroOverlayData();
    /**
     * Shown as the last row of the list rather than over the screen, and kept as an object
     * separate from nitroOverlayData.
     */
    protected NitroOverlayData recyclerViewOverlayData;

    public AbstractRecyclerViewModel() {
        // Starts in the state that hideFullScreenOverlay treats as hidden. Because
        // getOverlayTypeSize and getOverlayBackgroundColor are called here, subclass overrides run
        // before the subclass's own fields are initialized.
        nitroOverlayData.setVisibilityState(0);
        nitroOverlayData.setSizeType(getOverlayTypeSize());
        nitroOverlayData.setProgressBarType(1);
        nitroOverlayData.setBackgroundColor(getOverlayBackgroundColor());
        nitroOverlayData.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View clickedView) {
                onRetryClicked(nitroOverlayData);
            }
        });

        setOverlayData(nitroOverlayData);

        recyclerViewOverlayData = new NitroOverlayData();
        recyclerViewOverlayData.setSizeType(2);
        recyclerViewOverlayData.setProgressBarType(0);
    }

    protected int getOverlayBackgroundColor() {
        return ResourceUtils.getColor(R.color.color_white);
    }

    @Override
    public NitroOverlayData getOverlayData() {
        return nitroOverlayData;
    }

    public void setOverlayData(NitroOverlayData overlayData) {
        this.nitroOverlayData = overlayData;
        // Notifies even when the same object is passed back, which is how the show and hide
        // helpers push in-place changes to the binding.
        notifyPropertyChanged(BR.overlayData);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onRetryClicked(NitroOverlayData overlayData) {
    }

    @Override
    public final ADAPTER_TYPE getAdapter() {
        // Built once and cached, so the same instance is returned until onDestroy clears it.
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    protected abstract ADAPTER_TYPE createAdapter();

    /**
     * Use to show the full screen loader over the entire activity
     */
    protected void showFullScreenLoader() {
        nitroOverlayData.setVisibilityState(2);
        setOverlayData(nitroOverlayData);
    }

    /**
     * Use to hide the full screen overlay over the entire activity
     */
    protected void hideFullScreenOverlay() {
        // Returns early when the overlay is already hidden, so no needless property-change
        // notification is sent.
        if (nitroOverlayData.getVisibilityState() == 0) {
            return;
        }
        nitroOverlayData.setVisibilityState(0);
        setOverlayData(nitroOverlayData);
    }

    /**
     * Use to show the loader inside the recyclerView
     */
    protected void showRvLoader() {
        recyclerViewOverlayData.setVisibilityState(2);
        addOrUpdateOverlayIteminAdapter(recyclerViewOverlayData);
    }

    /**
     * Use to show the full screen overlay over the entire activity
     */
    protected void showFullScreenNcv(int errorType) {
        nitroOverlayData.setVisibilityState(1);
        nitroOverlayData.setEmptyStateType(errorType);
        setOverlayData(nitroOverlayData);
    }

    /**
     * Use to show the NCV inside the recyclerView
     */
    protected void showRvNcv(int errorType) {
        recyclerViewOverlayData.setVisibilityState(1);
        recyclerViewOverlayData.setEmptyStateType(errorType);
        addOrUpdateOverlayIteminAdapter(recyclerViewOverlayData);
    }

    /**
     * Use to hide the overlay inside the recyclerView
     */
    protected void hideRvOverlay() {
        ADAPTER_TYPE adapter = getAdapter();
        // Removes only a trailing overlay item, and does nothing when the list is empty or its
        // last row is ordinary data.
        if(isLastItemOverlayItem()) {
            adapter.removeItem(adapter.getItemCount()-1);
        }
    }

    private void addOrUpdateOverlayIteminAdapter(NitroOverlayData overlayData) {
        ADAPTER_TYPE adapter = getAdapter();
        // With three data rows, the first call adds the overlay at index 3. A later call finds it
        // at index 3 and updates it in place instead of adding a second one.
        if(isLastItemOverlayItem()) {
            adapter.updateData(adapter.getItemCount() - 1, overlayData);
        } else {
            adapter.addData(adapter.getItemCount(), overlayData);
        }
    }

    /**
     * Override this to change the type of overlay for the activity
     */
    protected int getOverlayTypeSize() {
        return 1;
    }

    private boolean isLastItemOverlayItem() {
        // Reads the adapter field directly, so callers must have called getAdapter() first. The
        // count check keeps the index valid when the list is empty.
        return (adapter.getItemCount() > 0 && adapter.getItems().get(adapter.getItemCount()-1) instanceof NitroOverlayData);
    }

    @Override
    public void onDestroy() {
        // The overlay fields are null after this, so the show and hide helpers must not run again,
        // while getAdapter would build a fresh adapter.
        adapter = null;
        nitroOverlayData = null;
        recyclerViewOverlayData = null;
        super.onDestroy();
    }
}
