/*
 * Drives the aerobar's banner pager: it fills a pager and its dot indicator from the
 * AerobarManager entries, picks a start page, can slide the bar up into view, and then advances
 * pages on a timer. State is shared through the AerobarManager singleton and two flags on the
 * pager. The singleton holds the current page as the display mode and an enabled flag; timed
 * scrolling stops once that flag is true. setUp runs its steps in a fixed order because page
 * selection reads the adapter count. Timed scrolling is a loop: the task scrolls one page, and the
 * pager settling to idle posts the task again after 3500 ms.
 */
package com.zomato.ui.android.aerobar;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateInterpolator;

import com.zomato.ui.android.R;
import com.zomato.ui.android.ZViewPager.AutoTransitionViewPager;
import com.zomato.ui.android.ZViewPager.indicator.CircleIndicator;

import java.util.ArrayList;

public class BannerController {

    private View rootView;
    private AutoTransitionViewPager viewPager;
    private CircleIndicator indicator;
    /**
     * One shared runnable, so removeCallbacks can drop any pending post before a new one is queued
     * and at most one run is waiting.
     */
    private AutoScrollTask autoScrollTask;

    public BannerController(View root) {
        rootView = root;
        // Lookup goes through findPager so the static markUserInteracting finds the same pager
        // from a root view.
        viewPager = findPager(root);
        indicator = (CircleIndicator) root.findViewById(R.id.indicator_aerobar);
        autoScrollTask = new AutoScrollTask();
    }

    static AutoTransitionViewPager findPager(View root) {
        return (AutoTransitionViewPager) root.findViewById(R.id.viewpager_aerobar);
    }

    /**
     * The adapter is set before selectInitialPage because that step reads the page count from it.
     * With no adapter the count is 0 and forceNext could never advance.
     */
    public void setUp(Context context, boolean isEntryAnimated, Animator.AnimatorListener listener, boolean forceNext) {
        attachPageListener();
        setUpAdapter(context);
        selectInitialPage(isEntryAnimated, forceNext);
        animateEntrance(isEntryAnimated, listener);
        startAutoScroll();
    }
    
    void animateEntrance(boolean isEntryAnimated, final Animator.AnimatorListener listener) {
        if (isEntryAnimated) {
            // Starts the bar pushed down by the aerobar height so the animation can slide it up to
            // a translation of 0.
            rootView.setTranslationY(AerobarManager.getInstance().getAerobarHeight());

            // Posting runs the animation from the view's message queue rather than directly inside
            // setUp.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Waits 900 ms, then moves over 500 ms. AnticipateInterpolator first pulls
                    // slightly the other way before travelling.
                    rootView.animate()
                            .translationY(0)
                            .setStartDelay(900)
                            .setDuration(500)
                            .setInterpolator(new AnticipateInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                                // Each callback is forwarded only when a listener was given, so
                                // callers may pass null.
                                @Override
                                public void onAnimationStart(Animator animator) {
                                    if (listener != null) {
                                        listener.onAnimationStart(animator);
                                    }
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    if (listener != null) {
                                        listener.onAnimationEnd(animator);
                                    }

                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                    if (listener != null) {
                                        listener.onAnimationCancel(animator);
                                    }

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                    if (listener != null) {
                                        listener.onAnimationRepeat(animator);
                                    }

                                }
                            })
                            .start();
                }
            });

        }
    }
    
    /**
     * With forceNext on a non-animated entry, this shows the page after the stored display mode if
     * that page is below the page count, else it stays on the display mode. Example: mode 1 with
     * 3 pages selects 2, and mode 2 stays on 2.
     */
    void selectInitialPage(boolean isAnimated, boolean forceNext) {
        final int displayMode = AerobarManager.getInstance().getDisplayMode();
        if (forceNext && !isAnimated) {
            // getPageCount returns 0 without an adapter; nextPage is then never below it, and the
            // display mode is used.
            int totalPages = autoScrollTask.getPageCount();
            int nextPage = displayMode + 1;

            if (nextPage < totalPages) {
                viewPager.setCurrentItem(nextPage);
            } else {
                viewPager.setCurrentItem(displayMode);
            }
        } else {
            viewPager.setCurrentItem(displayMode);
        }
    }

    void setUpAdapter(Context c) {
        AeroBarPagerAdapter adapter;
        // Creating the adapter and binding the indicator happen only on the first call; later
        // calls reuse the adapter and only replace its items.
        if (viewPager.getAdapter() == null) {
            adapter = new AeroBarPagerAdapter(c);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
            // Registering the indicator's observer lets the dots follow later setItems calls.
            adapter.registerDataSetObserver(indicator.getDataSetObserver());
        } else {
            adapter = (AeroBarPagerAdapter) viewPager.getAdapter();
        }

        final ArrayList<AerobarEntry> entries = AerobarManager.getInstance().getEntries();
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipes.
        viewPager.setOffscreenPageLimit(3);
        adapter.setItems(entries);
        // Dots are hidden for zero or one entry, since there is nothing to page between.
        indicator.setVisibility(entries.size() > 1 ? View.VISIBLE : View.GONE);
    }
    
    void attachPageListener() {
        viewPager.setOnPageChangeListener(createPageListener());
    }

    @NonNull
    ViewPager.OnPageChangeListener createPageListener() {
        return new ViewPager.OnPageChangeListener() {

            boolean movingForward = false;
            int lastOffset = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The left page index of every scroll frame is saved as the display mode, which
                // selectInitialPage reads when the banner is set up again.
                AerobarManager.getInstance().setDisplayMode(position);

                if(positionOffsetPixels != 0 ) {
                    movingForward = positionOffsetPixels > lastOffset;
                    lastOffset = positionOffsetPixels;
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The pager's isDragging flag is set true only when the pager settles to idle, and
                // false during a drag or a settle. scrollToPage acts only while it is true.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        viewPager.isDragging = false;
                        // A user drag sets the manager flag true, which blocks rescheduling here
                        // and scrolling in scrollToPage.
                        AerobarManager.getInstance().setEnabled(true);
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        viewPager.isDragging = true;
                        // While the flag is still false this reposts the task after each settle,
                        // which keeps the timed loop running after every auto-scroll.
                        if (!AerobarManager.getInstance().isEnabled()) {
                            viewPager.removeCallbacks(autoScrollTask);
                            viewPager.postDelayed(autoScrollTask, 3500);
                        }
                        break;
                    default:
                        viewPager.isDragging = false;
                        break;
                    }
            }

        };
    }

    /**
     * Lets other code stop timed scrolling for a bar given only its root view; scrollToPage checks
     * this flag.
     */
    public static void markUserInteracting(View rootView) {
        findPager(rootView).isUserInteracting = true;
    }

    void scrollToPage(int page) {
        // Scrolls only when the pager is idle, no touch has been recorded and the manager flag is
        // still false. Otherwise nothing scrolls, so no idle event follows and the loop ends.
        if (viewPager.isDragging && !viewPager.isUserInteracting) {
            if (!AerobarManager.getInstance().isEnabled()) {
                viewPager.setCurrentItem(page, true);
            }
        }
    }

    /**
     * There are multiple states for the scroller to be in:
     * 1. Bouncing on entrance.
     * 2. Auto-scrolled in intervals of N seconds.
     * 3. Disabled manually by the user during the course of interaction.
     * 4. Disabled because the scroller is used post user-interaction.
     */
    private void startAutoScroll() {
        if (!AerobarManager.getInstance().isEnabled()) {
            // Clears any touch recorded during an earlier setUp so the new loop can run.
            viewPager.isUserInteracting = false;

            viewPager.removeCallbacks(autoScrollTask);
            viewPager.postDelayed(autoScrollTask, 3500);

            // A finger down on the pager sets both flags, which stops auto-scroll. Returning false
            // leaves the event to the pager so swiping still works.
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        viewPager.isUserInteracting = true;
                        AerobarManager.getInstance().setEnabled(true);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Runs once per post and does not repost itself; the idle-state handler posts the next run.
     */
    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {

            if (viewPager != null) {
                int currentPage = viewPager.getCurrentItem();
                // Advances one page and wraps from the last to the first: with 3 pages, 0 goes to
                // 1 and 2 goes to 0. With one page both branches are skipped, so nothing scrolls.
                if (currentPage != getPageCount() - 1) {
                    scrollToPage(currentPage + 1);
                } else if (currentPage == getPageCount() - 1  && getPageCount() != 1) {
                    scrollToPage(0);
                }
            }
        }

        int getPageCount() {
            if (viewPager.getAdapter() != null) {
                return viewPager.getAdapter().getCount();
            } else {
                return 0;
            }
        }
    }

}
