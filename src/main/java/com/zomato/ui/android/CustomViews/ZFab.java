/*
 * Builds an expandable floating action button: a container whose last child is always a main
 * section that toggles, plus a blank overlay and a gradient view shown only while expanded.
 * Expanding rebuilds the container from the subActions list followed by the main section, then
 * makes everything visible, fades the overlay in, plays open animations on each sub-action and
 * rotates the main button forward. Collapsing plays the reverse animations and clears expanded at
 * once. The sub-actions and the blank overlay are set to GONE only when the overlay's fade-out
 * animation ends. The expanded flag decides which way toggle goes, and an optional listener hears
 * each toggle.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.TextViews.ZTextView;

import java.util.ArrayList;
import java.util.List;

public class ZFab extends FrameLayout {
    View rootView;
    Context context;
    LinearLayout fabContainer;
    /**
     * True from the start of expandFab until collapseFab runs; toggle reads it to pick a
     * direction, and it flips before the collapse animations finish.
     */
    boolean expanded = false;
    View blankView;
    /**
     * Views placed above the main section on each expand, in list order; while it is empty,
     * expanding shows only the main section and the overlay.
     */
    List<View> subActions = new ArrayList<>();
    private Animation fabOpenAnim;
    private Animation fabCloseAnim;
    private Animation rotateForwardAnim;
    private Animation rotateBackwardAnim;
    private Animation blankFadeInAnim;
    private Animation blankFadeOutAnim;
    private Animation textFadeInAnim;
    private Animation textFadeOutAnim;
    private FabSection mainSection;
    FabActionListener fabListener;
    int[][] states = new int[][]{
            new int[]{android.R.attr.state_enabled}, // enabled
            new int[]{-android.R.attr.state_enabled}, // disabled
    };

    Drawable iconDrawable;

    int[] colors = new int[]{
            ResourceUtils.getColor(R.color.color_primary),
            ResourceUtils.getColor(R.color.color_primary),
    };
    View gradientView;

    /**
     * Both the enabled and disabled states map to the primary color, so the main button keeps the
     * same tint either way.
     */
    ColorStateList myList = new ColorStateList(states, colors);


    public ZFab(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ZFab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read before initViews because initMainSection copies iconDrawable into
        // the main button; the one-argument constructor skips this, so the icon stays null until
        // setIconDrawable is called.
        loadAttributes(attrs);
        initViews();
    }

    private void loadAttributes(AttributeSet attrs) {
        // zfab_icon is the only attribute read; when it is absent, getDrawable returns null.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ZFab);
        iconDrawable = a.getDrawable(R.styleable.ZFab_zfab_icon);
        a.recycle();

    }

    public interface FabActionListener {
        void onExpand();

        void onCollapse();
    }

    private void initViews() {
        // With attachToRoot true, the inflated children are added to this ZFab and the returned
        // view is this ZFab itself, so the lookups below search those children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_zfab_sections, this, true);
        fabContainer = (LinearLayout) rootView.findViewById(R.id.fab_container);
        blankView = rootView.findViewById(R.id.blank_view);
        gradientView = rootView.findViewById(R.id.gradient);
        // Tapping the overlay goes straight to collapseFab, so the listener's onCollapse is not
        // called on this path, unlike a tap on the main button.
        blankView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseFab();
            }
        });

        blankView.setVisibility(GONE);
        gradientView.setVisibility(GONE);

        fabOpenAnim = AnimationUtils.loadAnimation(context, R.anim.fab_open);
        fabCloseAnim = AnimationUtils.loadAnimation(context, R.anim.fab_close);
        textFadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in_fast);
        textFadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out_fast);
        rotateForwardAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_backward);
        // fade_in_fast and fade_out_fast are each loaded twice, which gives the overlay its own
        // Animation instances; the end listener below sits only on the overlay's fade-out, so text
        // fade-outs never trigger onCollapseEnd.
        blankFadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in_fast);
        blankFadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out_fast);
        blankFadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting views GONE only after the fade-out lets the close animations play on
                // views that are still visible.
                onCollapseEnd();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        initMainSection();
    }

    /**
     * Makes the main section the container's only child; every later rebuild keeps it as the last
     * child, and the index checks in the show, hide and animate loops depend on that.
     */
    private void initMainSection() {
        FabSection section = new FabSection(context);
        section.fab.setImageDrawable(iconDrawable);
        section.fab.setBackgroundTintList(myList);
        section.fabText.setVisibility(GONE);

        section.sectionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        section.sectionView.setVisibility(View.VISIBLE);

        mainSection = section;
        fabContainer.removeAllViews();
        fabContainer.addView(section.sectionView);
        fabContainer.setClipToPadding(false);
    }


    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        mainSection.fab.setImageDrawable(iconDrawable);
    }

    public void setFabOnClickListener(FabActionListener fabListener) {
        this.fabListener = fabListener;
    }

    /**
     * The listener is told after the expand or collapse has started, not after its animations end.
     */
    public void toggle() {
        if (!expanded) {
            expandFab();
            if (fabListener != null) {
                fabListener.onExpand();
            }
        } else {
            collapseFab();
            if (fabListener != null) {
                fabListener.onCollapse();
            }
        }
    }

    private void setFabSubActions(List<View> subActionList) {
        subActions = subActionList;
    }

    private void collapseFab() {
        animateSubActionsOut();
        hideOverlay();
        expanded = false;
    }

    private void hideOverlay() {
        // Starting blankFadeOutAnim is what later calls onCollapseEnd; the gradient is hidden at
        // once, without a fade.
        blankView.startAnimation(blankFadeOutAnim);
        gradientView.setVisibility(GONE);
    }

    /**
     * Finishes a collapse once the overlay fade-out ends; stopping the loop one short of the child
     * count keeps the main section visible.
     */
    private void onCollapseEnd() {
        //hide all child except last
        for (int i = 0; i < fabContainer.getChildCount() - 1; i++) {
            fabContainer.getChildAt(i).setVisibility(GONE);
        }
        blankView.setVisibility(GONE);
    }

    private void animateSubActionsOut() {
        for (int i = 0; i < fabContainer.getChildCount(); i++) {
            View sectionView = fabContainer.getChildAt(i);
            // Every child but the last fades its label and shrinks its button and label container;
            // each sub-action view must contain the fab, fab_text and fab_text_container ids,
            // because startAnimation is called on each lookup.
            if (i != fabContainer.getChildCount() - 1) {
                //hide text
                animateView(textFadeOutAnim, sectionView.findViewById(R.id.fab_text));
                //hide section
                animateView(fabCloseAnim, sectionView.findViewById(R.id.fab));
                //hide text container
                animateView(fabCloseAnim, sectionView.findViewById(R.id.fab_text_container));
            } else {
                sectionView.findViewById(R.id.fab).startAnimation(rotateBackwardAnim);
            }
        }
    }


    private void expandFab() {
        // Order matters: the container is rebuilt before the loops walk its children, and views
        // are made visible before their open animations start.
        expanded = true;
        attachSubActions();
        showSubActions();
        showOverlay();
        animateSubActionsIn();
    }

    private void showOverlay() {
        blankView.startAnimation(blankFadeInAnim);
        // One fade-in instance drives both overlay views.
        gradientView.startAnimation(blankFadeInAnim);
    }

    private void showSubActions() {
        for (int i = 0; i < fabContainer.getChildCount() - 1; i++) {
            fabContainer.getChildAt(i).setVisibility(VISIBLE);
        }
        blankView.setVisibility(VISIBLE);
        gradientView.setVisibility(VISIBLE);
    }

    private void attachSubActions() {
        // removeAllViews detaches every section, the main one included, so the same views can be
        // added again on each expand; addView throws IllegalStateException for a child that still
        // has a parent.
        fabContainer.removeAllViews();
        for (View v : subActions) {
            // Finds the last list entry by reference; with an empty list the loop body never runs,
            // so get(size - 1) is never evaluated.
            if (v == subActions.get(subActions.size() - 1)) {
                v.findViewById(R.id.fab).setBackgroundColor(ResourceUtils.getColor(R.color.color_primary));
            }
            fabContainer.addView(v);
        }
        // Added last so that index getChildCount() - 1 always refers to the main section.
        fabContainer.addView(mainSection.sectionView);
        fabContainer.setClipToPadding(false);
    }


    private void animateSubActionsIn() {
        for (int i = 0; i < fabContainer.getChildCount(); i++) {
            View sectionView = fabContainer.getChildAt(i);
            // Same last-child split as animateSubActionsOut, but with open and fade-in animations
            // and a forward rotation for the main button.
            if (i != fabContainer.getChildCount() - 1) {
                animateView(fabOpenAnim, sectionView.findViewById(R.id.fab));
                animateView(fabOpenAnim, sectionView.findViewById(R.id.fab_text_container));
                animateView(textFadeInAnim, sectionView.findViewById(R.id.fab_text));
            } else {
                sectionView.findViewById(R.id.fab).startAnimation(rotateForwardAnim);

            }
        }
    }

    private void animateView(Animation anim, View view) {
        view.startAnimation(anim);
    }

    static class FabSection {
        View sectionView;
        FloatingActionButton fab;
        ZTextView fabText;
        LinearLayout fabTextContainer;

        FabSection(Context context) {
            // Inflated with no parent, so the section stays detached until it is added to
            // fabContainer.
            sectionView = LayoutInflater.from(context).inflate(R.layout.zfab_single_section, null);
            fab = (FloatingActionButton) sectionView.findViewById(R.id.fab);
            fabText = (ZTextView) sectionView.findViewById(R.id.fab_text);
            fabTextContainer = (LinearLayout) sectionView.findViewById(R.id.fab_text_container);
        }
    }

}
