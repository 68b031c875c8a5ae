/*
 * Finds the brand page screen's views once from the root view: a status overlay, the list in
 * parent_rv, and a no-content view. It exposes them as public fields.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.red.screens.common.StatusViewHelper;
import com.zomato.ui.android.EmptyStates.NoContentView;

public class BrandPageLayout {
    public View rootView;
    public StatusViewHelper overlay;
    public RecyclerView recyclerView;
    public NoContentView noContentView;

    public BrandPageLayout(View rootView) {
        this.rootView = rootView;
        overlay = new StatusViewHelper(rootView.findViewById(R.id.overlay));
        // The overlay's own no-content view is hidden as soon as the overlay is built. The screen
        // keeps its own NoContentView in a separate field.
        overlay.noContentView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.parent_rv);
        noContentView = (NoContentView) rootView.findViewById(R.id.no_content_view);
    }
}
