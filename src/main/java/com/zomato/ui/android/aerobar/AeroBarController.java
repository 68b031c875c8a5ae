/*
 * Attaches, refreshes and removes a bar of queued entries at the bottom of an activity's
 * container, and builds those entries for review uploads, photo uploads, saved drafts and server
 * items. Entries are handed to the AerobarManager singleton. showAeroBar asks the manager whether
 * any exist, then either inserts its view, tagged with the activity's hash code, as the
 * container's second child, or removes it. The content at child 0 gets a bottom margin equal to
 * the bar's height while the bar shows, and loses it when the bar goes. The activity's notShownYet
 * flag is shared state here, and Showable activities hear onAeroBarShown or onAeroBarHidden 50 ms
 * after each change.
 */
package com.zomato.ui.android.aerobar;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class AeroBarController {

    /**
     * Receives a batch of entries with their channel names, then a completion status.
     */
    public interface AeroBarDataCallback {
        void onItems(ArrayList<AerobarEntry> items, ArrayList<String> channels);

        void onComplete(boolean status);
    }

    public interface AeroBarActionCallback {

        void onAction(AerobarEntry entry);

        void onResult(boolean status);
    }

    /**
     * forceShow and the activity's notShownYet flag are both passed to BannerController.setUp. An
     * already attached view is made visible before the entry check, so a view found here is reused
     * rather than re-created.
     */
    public static void showAeroBar(final BaseAppCompactActivity baseActivity, boolean forceShow) {
        final FrameLayout frameLayout = findContainer(baseActivity);
        if (frameLayout == null)
            return;

        //If view is already being displayed
        View view = findAeroBarView(baseActivity, frameLayout);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        if (AerobarManager.getInstance().hasEntries()) {                    //If entries are available
            if (view == null) {
                view = AerobarManager.getInstance().createView(baseActivity);
                // The tag ties the view to this activity, so findAeroBarView can find it again on
                // later calls and hideAeroBar can remove it.
                view.setTag(baseActivity.hashCode());

                //Remove the children after the first one and add the new view after the first child
                for (int i = frameLayout.getChildCount() - 1; i >= 0; i--) {
                    if (i == 0) {
                        continue;
                    }
                    frameLayout.removeViewAt(i);
                }
                frameLayout.addView(view, 1);
            }
            // A fresh BannerController is built on every call, including when the view was reused.
            BannerController bannerController = new BannerController(view);
            bannerController.setUp(baseActivity, baseActivity.notShownYet, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(@Nullable Animator animation) {
                    // The content is pushed up by the bar's height only once the animation has
                    // ended.
                    View child = frameLayout.getChildAt(0);
                    if (child != null) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                        params.setMargins(0, 0, 0, AerobarManager.getInstance().getAerobarHeight());
                        child.setLayoutParams(params);
                    }
                    dispatchDelayedState(baseActivity, true, 50);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }, forceShow);

            // notShownYet stays false until removeAeroBarView resets it, so the impression is
            // logged once per attach rather than on every update.
            if (baseActivity.notShownYet) {
                baseActivity.notShownYet = false;
                //Fire analytics event for aerobar impression
                AeroBarLogger.logEvent("aerobar_shown");
            }

        } else {                                                                                    //If no entries are available
            // With no entries, the bar is removed, the content margin is cleared and the activity
            // is told onAeroBarHidden.
            removeAeroBarView(frameLayout, view, baseActivity);
            resetBottomMargin(frameLayout);
            dispatchDelayedState(baseActivity, false, 50);
        }
    }

    /**
     * The Handler binds to the calling thread's looper, so this must run on a thread that has one.
     * delayedActions true sends onAeroBarShown and false sends onAeroBarHidden. The activity is
     * checked again inside the runnable because it may die during the delay, and activities that
     * are not Showable get nothing.
     */
    private static void dispatchDelayedState(final BaseAppCompactActivity baseActivity, final boolean delayedActions, long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isActivityDead(baseActivity)) return;

                if (baseActivity instanceof Showable) {
                    if(delayedActions){
                        ((Showable)baseActivity).onAeroBarShown();
                    }else {
                        ((Showable) baseActivity).onAeroBarHidden();
                    }
                }
            }
        }, delay);
    }

    /**
     * Returns null when no bar for this activity is attached.
     */
    static View findAeroBarView(BaseAppCompactActivity baseActivity, FrameLayout frameLayout) {
        return frameLayout.findViewWithTag(baseActivity.hashCode());
    }

    /**
     * The cast assumes the view with the activity's getContainerIdForAeroBar id is a FrameLayout.
     * A missing view gives null, which every caller here checks.
     */
    static FrameLayout findContainer(BaseAppCompactActivity baseActivity) {
        return (FrameLayout) baseActivity.findViewById(baseActivity.getContainerIdForAeroBar());
    }

    /**
     * Unlike showAeroBar with no entries, this does nothing when no bar is attached, so onAeroBarHidden is
     * sent only after an actual removal.
     */
    public static void hideAeroBar(BaseAppCompactActivity baseActivity) {
        final FrameLayout frameLayout = findContainer(baseActivity);
        if (frameLayout == null)
            return;
        View view = findAeroBarView(baseActivity, frameLayout);
        if (view != null) {
            removeAeroBarView(frameLayout, view, baseActivity);
            resetBottomMargin(frameLayout);
            dispatchDelayedState(baseActivity, false, 50);
        }
    }

    public static void updateAeroBar(BaseAppCompactActivity baseActivity) {
        showAeroBar(baseActivity, false);
    }

    /**
     * Only the content at child 0 is touched, and its params are reapplied only when a bottom
     * margin is set. setMargins zeroes the left, top and right margins as well.
     */
    private static void resetBottomMargin(FrameLayout frameLayout) {
        View child = frameLayout.getChildAt(0);
        if (child != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (params.bottomMargin != 0) {
                params.setMargins(0, 0, 0, 0);
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * Resetting notShownYet means the next showAeroBar logs a fresh impression and passes true to
     * BannerController.setUp.
     */
    private static void removeAeroBarView(FrameLayout frameLayout, View view, BaseAppCompactActivity baseActivity) {
        if (view != null) {
            frameLayout.removeView(view);
            baseActivity.notShownYet = true;
        }
    }

    /**
     * Expanded entries keep the progress bar in AeroBarViewHolder.bind. The type argument becomes
     * the action text, which bind loads as the image.
     */
    public static void showUploadingReview(String key, String title, String type) {
        AerobarEntry entry = new AerobarEntry(1);
        entry.setTitle(title);
        entry.setSubtitle(ResourceUtils.getString(R.string.aerobar_review_subtext_uploading));
        entry.setExpanded(true);
        entry.setKey(key);
        entry.setActionText(type);
        AerobarManager.getInstance().addEntry(entry);
    }

    /**
     * In both outcomes, clickable false makes the left action a text button labelled with the icon
     * URL string. visible true makes the right action an icon showing the cross glyph. On success
     * the entry's own listener opens the review from the body or left action, and the right action
     * only removes the entry; on failure the caller's listener handles all three.
     */
    public static void showReviewResult(boolean status, String key, String type, final int reviewId,
                                        final String requestName, AerobarListener listener) {
        AerobarEntry entry = new AerobarEntry(1);
        entry.setTitle(type);
        entry.setExpanded(false);
        entry.setKey(key);
        entry.setActionText(requestName);
        entry.setVisible(true);
        if (status) {
            entry.setClickable(false);
            entry.setSubtitle(ResourceUtils.getString(R.string.aerobar_review_subtext_uploaded));
            entry.setIconUrl(ResourceUtils.getString(R.string.aerobar_action_text_view));
            entry.setImageUrl(ResourceUtils.getString(R.string.iconfont_new_cross));
            entry.setListener(new AerobarListener() {
                @Override
                public void onBodyClick(AerobarEntry entry) {
                    openReview(entry, reviewId);
                }

                @Override
                public void onRightAction(AerobarEntry entry) {
                    AerobarManager.getInstance().removeEntry(entry);
                }

                @Override
                public void onLeftAction(AerobarEntry entry) {
                    openReview(entry, reviewId);
                }
            });
        } else {
            entry.setClickable(false);
            entry.setSubtitle(ResourceUtils.getString(R.string.aerobar_review_subtext_failed));
            entry.setIconUrl(ResourceUtils.getString(R.string.aerobar_retry));
            entry.setImageUrl(ResourceUtils.getString(R.string.iconfont_new_cross));
            entry.setListener(listener);
        }
        AerobarManager.getInstance().addEntry(entry);
    }

    /**
     * Opens the review deep link through the current activity, then drops the entry from the
     * manager.
     */
    static void openReview(AerobarEntry entry, int reviewId) {
        openUrl("zomato://review/" + reviewId);
        AerobarManager.getInstance().removeEntry(entry);
    }

    /**
     * layoutId serves as both the layout type and the value formatted into the uploading subtitle.
     */
    public static void showPhotoUploading(String key, String type, String requestName, int layoutId) {
        AerobarEntry entry = new AerobarEntry(2);
        entry.setTitle(type);

        entry.setSubtitle(ResourceUtils.getFormattedString(R.string.aerobar_photo_subtitle_uploading, layoutId));
        entry.setActionText(requestName);
        entry.setLayoutType(layoutId);
        entry.setExpanded(true);
        entry.setKey(key);
        AerobarManager.getInstance().addEntry(entry);
    }

    /**
     * photoUrls must be non-null when status is true, since its size picks the subtitle: one URL
     * gives aerobar_photo_uploaded_singular and two give the multiple text. On failure, layoutType
     * picks the subtitle instead, with 1 choosing the singular text, and the entry is marked
     * persistent before the caller's listener takes over.
     */
    public static void showPhotoResult(boolean status, String title, String key,
                                       final ArrayList<String> photoUrls,
                                       AerobarListener listener, String requestName, int layoutType) {
        AerobarEntry entry = new AerobarEntry(2);
        entry.setActionText(requestName);
        entry.setLayoutType(layoutType);
        entry.setTitle(title);
        entry.setExpanded(false);
        entry.setKey(key);
        entry.setVisible(true);
        if (status) {
            entry.setClickable(false);

            if (photoUrls.size() == 1) {
                entry.setSubtitle(ResourceUtils.getString(R.string.aerobar_photo_uploaded_singular));
            } else {
                entry.setSubtitle(ResourceUtils.getString(R.string.aerobar_photo_uploaded_multiple));
            }
            entry.setIconUrl(ResourceUtils.getString(R.string.aerobar_action_text_view));
            entry.setImageUrl(ResourceUtils.getString(R.string.iconfont_new_cross));
            entry.setListener(new AerobarListener() {
                @Override
                public void onBodyClick(AerobarEntry entry) {
                    openPhotos(entry, photoUrls);
                }

                @Override
                public void onRightAction(AerobarEntry entry) {
                    AerobarManager.getInstance().removeEntry(entry);
                }

                @Override
                public void onLeftAction(AerobarEntry entry) {
                    openPhotos(entry, photoUrls);
                }
            });
        } else {
            entry.setClickable(false);

            if (layoutType == 1) {
                entry.setSubtitle(ResourceUtils.getFormattedString(R.string.aerobar_photo_subtitle_singular_failed, layoutType));
            } else {
                entry.setSubtitle(ResourceUtils.getFormattedString(R.string.aerobar_photo_subtitle_multiple_failed, layoutType));
            }
            entry.setPersistent(true);
            entry.setIconUrl(ResourceUtils.getString(R.string.aerobar_retry));
            entry.setImageUrl(ResourceUtils.getString(R.string.iconfont_new_cross));
            entry.setListener(listener);
        }
        AerobarManager.getInstance().addEntry(entry);
    }

    public static void showDraftSaved() {
        AerobarEntry entry = new AerobarEntry(5);
        entry.setActionText("drawable://" + R.drawable.aerobar_drafts);
        entry.setBackgroundColorRes(R.color.z_color_yellow);
        entry.setTitle(ResourceUtils.getString(R.string.aerobar_draft_saved_title));
        entry.setSubtitle(ResourceUtils.getString(R.string.aerobar_draft_saved_subtitle));
        entry.setExpanded(false);
        entry.setKey("69");
        entry.setVisible(false);
        entry.setClickable(false);
        entry.setImageUrl(ResourceUtils.getString(R.string.ok));
        entry.setListener(new AerobarListener() {
            @Override
            public void onBodyClick(AerobarEntry entry) {
                AerobarManager.getInstance().requestAerobarData();
                AerobarManager.getInstance().removeEntry(entry);
            }

            @Override
            public void onRightAction(AerobarEntry entry) {
                AerobarManager.getInstance().removeEntry(entry);
            }

            @Override
            public void onLeftAction(AerobarEntry entry) {

            }
        });
        AerobarManager.getInstance().addEntry(entry);
    }

    /**
     * Passes the uploaded photo URLs to the manager's subscribeChannels, then removes the entry.
     */
    static void openPhotos(AerobarEntry entry, ArrayList<String> photoUrls) {
        AerobarManager.getInstance().subscribeChannels(photoUrls);
        AerobarManager.getInstance().removeEntry(entry);
    }

    /**
     * Only flags the attached bar as being interacted with, through BannerController; nothing is
     * removed, and the call does nothing when there is no container or bar.
     */
    public static void dismissAeroBarView(BaseAppCompactActivity baseActivity) {
        FrameLayout frameLayout = findContainer(baseActivity);
        if (frameLayout == null)
            return;
        View view = findAeroBarView(baseActivity, frameLayout);
        if (view != null)
            BannerController.markUserInteracting(view);
    }

    @NonNull
    public static ArrayList<AerobarEntry> buildAeroBarItems(ArrayList<AerobarItem> items) {
        ArrayList<AerobarEntry> entries = new ArrayList<>();
        HashSet<String> ids = getDismissedIds();
        for (final AerobarItem item : items) {
            if (item == null)
                continue;

            // Skip already persisted dismissed IDs
            if (ids != null && ids.contains(item.getAerobarId()))
                continue;

            AerobarEntry entry = new AerobarEntry(4);
            entry.setKey(item.getAerobarId());
            entry.setTitle(item.getTitle());
            entry.setSubtitle(item.getDescription());
            entry.setActionText(item.getIcon());
            entry.setDeeplink(item.getTapDeeplink());
            entry.setLayoutType(item.getType());
            entry.setClickable(item.isSecondActionIcon());
            entry.setVisible(item.isFirstActionIcon());
            entry.setIconUrl(item.getSecondActionText());
            entry.setImageUrl(item.getFirstActionText());
            entry.setBackgroundUrl(item.getSecondDeeplink());
            entry.setFooterText(item.getFirstDeeplink());
            entry.setListener(new AerobarListener() {
                @Override
                public void onBodyClick(AerobarEntry entry) {
                    if (entry != null)
                        handleDismiss(entry);
                }

                @Override
                public void onLeftAction(AerobarEntry entry) {
                    // The left action opens the deep link stored in backgroundUrl, and skips it
                    // when empty.
                    String url = entry.getBackgroundUrl();
                    if (!TextUtils.isEmpty(url))
                        openUrl(url);

                    if (entry != null && !entry.isDismissible()) {
                        AerobarManager.getInstance().removeEntry(entry);
                        saveDismissed(entry);
                    }
                }

                @Override
                public void onRightAction(AerobarEntry entry) {
                    // The right action opens the deep link stored in footerText, and skips it when
                    // empty.
                    String url = entry.getFooterText();
                    if (!TextUtils.isEmpty(url))
                        openUrl(url);

                    if (entry != null && !entry.isDismissible()) {
                        AerobarManager.getInstance().removeEntry(entry);
                        saveDismissed(entry);
                    }
                }
            });
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Opens the tap deep link. Only entries whose isDismissible() is false are then removed and
     * recorded, so buildAeroBarItems filters them out next time.
     */
    static void handleDismiss(AerobarEntry entry) {
        openUrl(entry.getDeeplink());

        if (entry != null && !entry.isDismissible()) {
            AerobarManager.getInstance().removeEntry(entry);
            saveDismissed(entry);
        }
    }

    /**
     * Writes a new set holding the old ids plus this key, rather than changing the set read back.
     * For example, stored {a} with key b stores {a, b}, and a key already present leaves the
     * contents unchanged.
     */
    private static void saveDismissed(AerobarEntry entry) {
        HashSet<String> ids = getDismissedIds();
        HashSet<String> newIds = ids != null ? new HashSet<String>(ids) : new HashSet<String>();
        newIds.add(entry.getKey());
        AppPreferences.putStringSet("AEROBAR_API_DATA_DISMISSED", newIds);
    }

    /**
     * Returns null when nothing has been saved yet; both callers allow for that.
     */
    private static HashSet<String> getDismissedIds() {
        return (HashSet) AppPreferences.getStringSet("AEROBAR_API_DATA_DISMISSED", null);
    }

    public static void pauseAeroBar() {
        AerobarManager.getInstance().registerDataCallbacks();
    }

    public static void resumeAeroBar() {
        AerobarManager.getInstance().registerEntryCallbacks();
    }

    public static void removeAll() {
        AerobarManager.getInstance().clearExpiredItems();
    }

    public static void openActionUrl(AerobarEntry entry) {
        openUrl(entry.getDeeplink());
    }

    /**
     * Uses whichever activity the manager reports as current, not necessarily the one showing the
     * bar, and does nothing when that activity is dead.
     */
    static void openUrl(String url) {
        Activity currentActivity = AerobarManager.getInstance().getCurrentActivity();
        if (!AppUtils.isActivityDead(currentActivity))
            AppUtils.openUrl(currentActivity, url);
    }

    public static boolean isAeroBarHidden() {
        return !AerobarManager.getInstance().isEmpty();
    }

    /**
     * True while the manager has observers registered.
     */
    public static boolean isAeroBarActive() {
        return AerobarManager.getInstance().hasObservers();
    }
}
