/*
 * Builds a bottom-sheet filter dialog that concrete filter screens extend. It inflates a layout
 * with a title, close, reset and apply buttons and a vertical list, then wires close to dismissal
 * and reset to the subclass's onReset. It then lets the subclass create its presenter, which sends
 * the title, reset visibility and list items back through the view-interface methods. All setup
 * runs in a fixed order inside setupDialog, and once layout has run the sheet's height is capped
 * at a fraction of the screen.
 */
package com.library.zomato.ordering.nitro.home.filter.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.filter.FilterRvAdapter;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;

import java.util.List;

@Instrumented
public abstract class BaseFilterDialogFragment
        extends BottomSheetDialogFragment implements BaseFilterViewInterface, TraceFieldInterface {

    /**
     * Share of the screen height the sheet may take; on a 2000 px screen the cap is 1400 px.
     */
    private final float DIALOG_HEIGHT_TO_SCREEN_HEIGHT_RATIO = 0.7f;

    protected View rootView;
    protected NitroTextView sortTitle;
    protected ZTextButton closeButton;
    protected ZTextButton resetButton;
    protected ZUKButton applyButton;
    protected RecyclerView recyclerView;
    /**
     * Holds the trace handed in through _nr_setTrace; nothing else in this class reads it.
     */
    public com.newrelic.agent.android.tracing.Trace _nr_trace;


    @Override
    public void setTitle(String title) {
        sortTitle.setText(title);
    }

    @Override
    public void setResetButtonVisibility(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        resetButton.setVisibility(isVisible==true ? View.VISIBLE :  View.INVISIBLE);
    }

    @Override
    public void setUpRecyclerView(List<TypedItem> itemList) {
        // Goes through getAdapter, so the items land in the adapter that initRecyclerView
        // attached; called before that, they would fill a fresh adapter that is never shown.
        getAdapter().setData(itemList);
    }

    abstract public void onReset();

    abstract public void initializePresenter(Bundle arguments);

    /**
     * Returns the attached adapter, or builds a new one with the subclass's item listener when
     * none is attached; it does not attach the new one itself. Needs recyclerView from initViews
     * first.
     */
    protected FilterRvAdapter getAdapter() {
        FilterRvAdapter adapter = (FilterRvAdapter) recyclerView.getAdapter();

        if(adapter == null) {
            adapter = new FilterRvAdapter();
            adapter.setOnFilterItemInteractionListener(getFilterItemInteractionListener());
        }
        return adapter;
    }

    /**
     * In the normal setupDialog flow this is called once, when initRecyclerView makes the adapter.
     */
    public abstract FilterRvAdapter.OnFilterItemInteraction getFilterItemInteractionListener();

    /* result listener */

    private FilterResultListener resultListener;

    /**
     * Optional callback for reporting chosen filters; it lives only in this field, not in the
     * arguments Bundle.
     */
    public FilterResultListener getResultListener() {
        return resultListener;
    }

    public void setResultListener(FilterResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Order matters: widgets must exist before listeners and the adapter are set, and the
        // adapter must be attached before initializePresenter, because the presenter fills the
        // header and list at once.
        initViews();
        setListeners();
        initRecyclerView();
        initializePresenter(getArguments());

        // fixDialogHeight comes after setContentView because it needs rootView to have the
        // bottom-sheet container as its parent.
        dialog.setContentView(rootView);
        fixDialogHeight();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
    }

    private void setListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The base class clears no state on reset; the subclass decides what reset means.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onReset(); }
        });
    }

    private void initViews() {
        // Inflated without a parent; the view gets its layout params when setContentView adds it,
        // and fixDialogHeight relies on them.
        rootView = View.inflate(getContext(), R.layout.fragment_dialog_filter, null);
        closeButton = (ZTextButton) rootView.findViewById(R.id.text_button_close);
        sortTitle = (NitroTextView) rootView.findViewById(R.id.text_view_title);
        resetButton = (ZTextButton) rootView.findViewById(R.id.text_button_reset);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_filters);
        applyButton = (ZUKButton) rootView.findViewById(R.id.button_apply_filters);
    }

    //only call this method after rootview has been created
    private void fixDialogHeight() {
        // The work is posted so it runs after layout, when getHeight returns the measured size
        // rather than 0.
        if(rootView != null) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    int rootViewHeight = rootView.getHeight();
                    int dialogHeight = getDialogHeight();

                    // With a 1400 px cap, 1600 px content is cut to 1400 and 900 px content keeps
                    // 900; the peek height is set to match, so the collapsed sheet shows the whole
                    // view.
                    if(rootViewHeight > dialogHeight) {
                        setBottomSheetPeekHeight(dialogHeight);
                        rootView.getLayoutParams().height = dialogHeight;
                    } else{
                        rootView.getLayoutParams().height = rootViewHeight;
                        setBottomSheetPeekHeight(rootViewHeight);
                    }

                }
            });
        }
    }

    private int getDialogHeight() {
        int screenHeight = ViewUtils.getScreenHeight();
        // The cast truncates: a 1999 px screen gives 1399.3, which becomes 1399.
        return (int) (DIALOG_HEIGHT_TO_SCREEN_HEIGHT_RATIO*screenHeight);
    }

    private void setBottomSheetPeekHeight(int height) {
        // The parent is the container the dialog wraps the content in; BottomSheetBehavior.from
        // throws IllegalArgumentException if that view has no BottomSheetBehavior.
        BottomSheetBehavior from = BottomSheetBehavior.from((((View) rootView.getParent())));
        if(from!=null) from.setPeekHeight(height);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this sheet's start and stop to the monitoring agent's ApplicationStateMonitor as
        // activity start and stop events.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {

        }
    }
}
