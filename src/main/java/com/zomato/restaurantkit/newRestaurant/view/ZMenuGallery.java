/*
 * An abstract activity that shows a swipeable, parallax pager of menu images over a toolbar and a
 * bottom bar with a page counter and previous/next arrows. onCreate inflates the layout, copies
 * intent extras into fields, and then either builds the pager at once from a supplied URL array or
 * asks the subclass to load photos, with the retry view calling loadPhotos again. Page-settle
 * events and confirmed single taps, which the pager forwards through onItemTouched, keep the
 * counter, the per-page title and the arrows in sync with the current page, or toggle both bars.
 * onStart and onStop open and close an App Indexing view around the visible period, and back
 * navigation chooses between the subclass's navigateBack and finish.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.adapter.MenuPagerAdapter;
import com.zomato.restaurantkit.newRestaurant.items.ActionItem;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.dialog.PermissionHelper;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.transformers.ParallaxPageTransformer;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.call.CallCallback;
import com.zomato.ui.android.util.call.CallDialer;
import com.zomato.zdatakit.restaurantModals.Offer2;
import com.zomato.zdatakit.restaurantModals.RedDetails;
import com.zomato.zdatakit.notifications.ShareInfo;

/**
 * Subclasses supply five extra keys, photo loading, back navigation, order and red-data actions,
 * and event tracking. The key getters are called from onCreate, so their implementations must not
 * depend on state that a subclass sets after calling super.onCreate.
 */
public abstract class ZMenuGallery extends BaseAppCompactActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        NoSwipeViewPager.ItemTouchedListener {

    private final String pageName = "PhotoGalleryMenu";
    /**
     * Extra key whose value, when present, becomes orderButtonText, with a null or empty value
     * replaced by the localized order-online string.
     */
    private final String orderButtonKey = "order_button_text";

    /**
     * Starts true and is cleared by the first showGallery call, so only that first call forces the
     * toolbar visible and sets the bottom bar; later calls keep whatever visibility tap toggling
     * left.
     */
    private boolean firstLoad = true;

    private NoSwipeViewPager viewPager;
    /**
     * Starting page index from the "position" extra, used only by showGallery; it is not updated
     * as the user swipes, so the live page always comes from viewPager.getCurrentItem().
     */
    private int position = 0;

    /**
     * Read once in onCreate and used for proportional paddings and sizes and for the pager
     * adapter.
     */
    private int screenWidth, screenHeight;

    /**
     * The call action in the toolbar is shown only when this is non-empty and recommendedDishesId
     * is not positive; the null check on the extra keeps the empty default.
     */
    private String restaurantPhone = "";
    protected int restaurantId;
    private String title = "";
    private String triggerIdentifier = "";

    /**
     * Built in onCreate with the AppIndex API, connected in onStart and disconnected in onStop,
     * with the indexing view started after connect and ended before disconnect.
     */
    private GoogleApiClient apiClient;
    private ShareInfo appIndexData;
    private String orderButtonText;
    private boolean isAd;
    private String type = "";
    private boolean fromNotification = false;
    /**
     * The default single space matches neither "zpush" nor "DeepLinkRouter", so without a "source"
     * extra back navigation finishes the activity.
     */
    private String source = " ";

    /**
     * Stays null until supplied by the "photos" extra or by the subclass; its length drives the
     * page counter and the arrow visibility, and the listener and toggle code that reads it runs
     * inside try blocks that log failures.
     */
    protected String[] photoUrls;
    /**
     * Per-page titles matched to photoUrls by index; a title is applied only when the index is in
     * range, otherwise the toolbar keeps its current title.
     */
    protected String[] titles;

    /**
     * Set from the extra under getCodeKey(); a stored 1 gives 1 and any other int gives 0.
     */
    protected int openMode;
    protected int pageOrdinal;
    protected int sectionIndex;
    protected boolean hasFlag;
    /**
     * Read only when the flag key is also present, so it stays 0 without the flag even if the
     * count key exists.
     */
    protected int extraValue = 0;

    private RedDetails redData;
    private int recommendedDishesId;
    private Offer2 deliveryOffer;
    /**
     * When null, setupActionButton returns early and the action button keeps its layout-defined
     * state.
     */
    private ActionItem actionButton;

    /**
     * Receives the touch events that the pager forwards through onItemTouched; a confirmed single
     * tap toggles the toolbar and the bottom bar.
     */
    private GestureDetector gestureDetector;
    /**
     * Read by registerCallListener; the permission callback checks it for null before registering.
     */
    private CallDialer callButtonHandler;

    /**
     * Called when the intent carries no "photos" array and again from the no-data retry view.
     */
    protected abstract void loadPhotos();

    /**
     * Used instead of finish when the activity was opened from a push or deep-link source and not
     * from a shown notification.
     */
    protected abstract void navigateBack();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only built here; connecting waits until onStart.
        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        Bundle extras = getIntent().getExtras();
        // A failed first inflation is logged and tried once more; a second failure is also only
        // logged.
        try {
            setContentView(R.layout.parallax_photo_gallery_page);
        } catch (Exception | Error e) {
            CrashlyticsLogger.logException(e);
            try {
                setContentView(R.layout.parallax_photo_gallery_page);
            } catch (Exception | Error ex) {
                CrashlyticsLogger.logException(ex);
            }
        }
        // Has to run after setContentView because it looks up views in the inflated layout.
        setupLayoutSizes();

        gestureDetector = new GestureDetector(this, new TapGestureListener());

        viewPager = (NoSwipeViewPager) findViewById(R.id.view_pager);
        // Keeps two pages on each side alive; until showGallery runs, only the progress container
        // is visible.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setVisibility(View.GONE);
        findViewById(R.id.view_pager_container).setVisibility(View.GONE);
        findViewById(R.id.no_data_container).setVisibility(View.GONE);
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);

        // Without extras every field keeps its default, and the toolbar title stays the empty
        // string because the localized Menu fallback is applied only inside this block.
        if (extras != null) {
            if (extras.containsKey("photos")) {
                photoUrls = extras.getStringArray("photos");
            }
            if (extras.containsKey("EXTRA_APPINDEX_DATA")) {
                appIndexData = (ShareInfo) extras.getSerializable("EXTRA_APPINDEX_DATA");
            }
            if (extras.containsKey("menu_recommended_dishes_id")) {
                recommendedDishesId = extras.getInt("menu_recommended_dishes_id");
            }
            if (extras.containsKey("menu_red_data")) {
                redData = (RedDetails) extras.getSerializable("menu_red_data");
            }
            if (extras.containsKey("EXTRA_TITLE")) {
                title = extras.getString("EXTRA_TITLE");
            } else {
                title = ResourceUtils.getString(R.string.Menu);
            }
            if (extras.containsKey("delivery_offer")) {
                deliveryOffer = (Offer2) extras.getSerializable("delivery_offer");
            }
            if (extras.containsKey("position")) {
                position = extras.getInt("position");
            }
            if (extras.containsKey("res_id")) {
                restaurantId = extras.getInt("res_id");
            }
            if (extras.containsKey("trigger_identifier")) {
                triggerIdentifier = extras.getString("trigger_identifier");
            }

            if (extras.containsKey(orderButtonKey)) {
                orderButtonText = orderTextOrDefault(extras.getString(orderButtonKey));
            }

            String codeKey = getCodeKey();
            if (extras.containsKey(codeKey)) {
                // Any value other than 1, including 0 or a negative number, maps openMode to 0.
                final int mode = extras.getInt(codeKey);
                if (mode == 1) {
                    openMode = 1;
                } else {
                    openMode = 0;
                }
            }
            if (extras.containsKey("res_phone") && extras.getString("res_phone")!=null) {
                restaurantPhone = extras.getString("res_phone");
            }
            // isAd is true only when the key exists and holds true.
            if (extras.containsKey("is_ad") && extras.getBoolean("is_ad")) {
                isAd = true;
            } else {
                isAd = false;
            }

            // The array under "title" holds per-page titles and differs from EXTRA_TITLE, which is
            // the toolbar's starting title.
            if (extras.containsKey("title")) {
                titles = extras.getStringArray("title");
            }

            if (extras.containsKey("type") && extras.getString("type")!=null) {
                type = extras.getString("type");
            }

            if (extras.containsKey("fromShowNotification")){
                fromNotification = extras.getBoolean("fromShowNotification");
            }

            if (extras.containsKey("source")) {
                source = extras.getString("source");
            }

            String modeKey = getModeKey();
            if (extras.containsKey(modeKey)) {
                pageOrdinal = extras.getInt(modeKey);
            }

            String indexKey = getIndexKey();
            if (extras.containsKey(indexKey)) {
                sectionIndex = extras.getInt(indexKey);
            }

            String flagKey = getFlagKey();
            if (extras.containsKey(flagKey)) {
                // getBoolean with a false default yields false if the stored value is not a
                // boolean.
                hasFlag = extras.getBoolean(flagKey, false);
                String countKey = getCountKey();
                if (extras.containsKey(countKey)) {
                    extraValue = extras.getInt(countKey);
                }
            }
            // Read without a containsKey check; a missing key gives null, which setupActionButton
            // treats as no button.
            actionButton = (ActionItem) extras.getSerializable("action_button_bundle_key");
        }

        // Runs after the extras are read so that the button and the title reflect them.
        setupActionButton();
        setToolbarTitle();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Refreshing on both settling and idle updates the counter as soon as a swipe is
                // released and again when it stops. Example: with 5 photos and item 4 current, the
                // counter is formatted with 5 and 5, next is hidden and prev is shown.
                if (i == ViewPager.SCROLL_STATE_SETTLING || i == ViewPager.SCROLL_STATE_IDLE) {
                    try {
                        ((TextView) findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), viewPager.getCurrentItem() + 1, photoUrls.length));

                        if (titles != null && titles.length > viewPager.getCurrentItem()) {
                            final String pageTitle = titles[viewPager.getCurrentItem()];
                            ZToolBar toolbar = getToolbar();
                            if (toolbar != null) {
                                toolbar.setTitleString(pageTitle);
                            }
                        }
                        // For the "menu" type each settle forces the bottom bar and the toolbar
                        // visible, which undoes a tap-hide once the user swipes.
                        if (type != null && (type.equals("menu"))) {
                            findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
                            setToolbarVisibility(ZMenuGallery.this.getToolbar(), View.VISIBLE);
                        } else {
                            findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
                        }

                        if (photoUrls.length == 1) {
                            findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                            findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                        } else {
                            if (viewPager.getCurrentItem() == 0) {
                                findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                                findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                            } else if (viewPager.getCurrentItem() == photoUrls.length - 1) {
                                findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                                findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                                findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }
            }
        });

        // A null array means the subclass must fetch photos; a supplied array is shown at once.
        if (photoUrls == null) {
            loadPhotos();
        } else {
            showGallery();
        }

        findViewById(R.id.no_data_retry_container).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                loadPhotos();
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both yield the localized order-online text.
     */
    String orderTextOrDefault(String text) {
        return TextUtils.isEmpty(text) ? ResourceUtils.getString(R.string.order_online) : text;
    }

    private void setToolbarTitle() {
        getToolbar().setTitleString(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (apiClient != null) {
            apiClient.connect();
            updateAppIndex(true);
        }
    }

    @Override
    protected void onStop() {
        if (apiClient != null) {
            updateAppIndex(false);
            apiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Sizes derive from the screen width; with a width of 1080 the retry box is 162 high and 270
     * wide, and the no-data text gets 54 of padding on each side.
     */
    public void setupLayoutSizes() {
        try {
            findViewById(R.id.no_data_retry_container).getLayoutParams().height = (screenWidth * 3) / 20;
            findViewById(R.id.no_data_retry_container).getLayoutParams().width = screenWidth / 4;

            findViewById(R.id.no_data_text).setPadding(screenWidth / 20, screenWidth / 20, screenWidth / 20, screenWidth / 20);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Swaps the progress and no-data views for the pager and builds a new adapter on each call, so
     * calling it again after new photos load replaces the pages.
     */
    protected void showGallery() {
        findViewById(R.id.progress_container).setVisibility(View.GONE);
        findViewById(R.id.no_data_container).setVisibility(View.GONE);

        findViewById(R.id.view_pager_container).setVisibility(View.VISIBLE);

        viewPager.setVisibility(View.VISIBLE);
        viewPager.setSwipeable(true);

        MenuPagerAdapter pagerAdapter = new MenuPagerAdapter(this, photoUrls, restaurantPhone, restaurantId, screenWidth, screenHeight);
        viewPager.setAdapter(pagerAdapter);

        ZToolBar toolbar = getToolbar();
        toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.color_black_with_alpha));
        // Parallax factors of 0.5 are applied to the menu_image view inside each page.
        viewPager.setPageTransformer(false, new ParallaxPageTransformer(0.5f, 0.5f, R.id.menu_image));
        viewPager.setCurrentItem(position);
        // The call action needs a non-empty phone and no recommended dishes id, meaning a value of
        // 0 or less.
        if (restaurantPhone != null && !restaurantPhone.isEmpty() && recommendedDishesId <= 0) {
            toolbar.setSecondActionVisibility(View.VISIBLE);
        } else {
            toolbar.setSecondActionVisibility(View.GONE);
        }

        viewPager.setItemTouchedListener(this);

        if (titles != null && titles.length > position) {
            final String pageTitle = titles[position];
            if (toolbar != null) {
                toolbar.setTitleString(pageTitle);
            }
        }

        // Only hides arrows at the ends and never shows them, so middle positions keep the
        // layout's visibility. Example: with 3 photos and position 2, the counter is formatted
        // with 3 and 3 and next is hidden.
        if (photoUrls != null) {
            ((TextView) findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), position + 1, photoUrls.length));
            if (photoUrls.length == 1) {
                findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                findViewById(R.id.menu_image_next).setVisibility(View.GONE);
            } else {
                if (position == 0) {
                    findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                } else if (position == photoUrls.length - 1) {
                    findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                }
            }
        }

        if (toolbar != null) {
            toolbar.bringToFront();
            toolbar.invalidate();
        }

        // For menus the outer padding is a fifth of the width; at 1080 that is 216 on the outer
        // side, 54 on the inner side and 27 vertically, which enlarges the arrows' touch areas.
        if (type != null && (type.equals("menu"))) {
            findViewById(R.id.menu_image_prev).setPadding(screenWidth / 5, screenWidth / 40, screenWidth / 20, screenWidth / 40);
            findViewById(R.id.menu_image_next).setPadding(screenWidth / 20, screenWidth / 40, screenWidth / 5, screenWidth / 40);
            findViewById(R.id.menu_bottom_bar).bringToFront();
            findViewById(R.id.menu_bottom_bar).invalidate();
        }
        toolbar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Arrows are wired only for the "menu" type; the end arrows are hidden, so each tap moves
        // one page within range.
        if (type != null && (type.equals("menu"))) {
            findViewById(R.id.menu_image_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int next = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(next);
                }
            });

            findViewById(R.id.menu_image_prev).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int prev = viewPager.getCurrentItem() - 1;
                    viewPager.setCurrentItem(prev);
                }
            });
        }

        // Runs only on the first showGallery call.
        if (firstLoad) {
            setToolbarVisibility(toolbar, View.VISIBLE);
            if (type != null && (type.equals("menu"))) {
                findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
            }
            firstLoad = false;
        }
    }

    /**
     * Looked up on every call instead of being cached; it returns null if the layout lacks the
     * view.
     */
    ZToolBar getToolbar() {
        return (ZToolBar) findViewById(R.id.menu_gallery_toolbar);
    }

    private void setToolbarVisibility(ZToolBar toolBar, int visibility) {
        toolBar.setVisibility(visibility);
    }

    /**
     * Sends a screen event under "menu_page" with the given label and trigger, an empty field and
     * the "button_tap" type.
     */
    private void trackPageEvent(String label, String triggerIdentifier) {
        JumboManager.trackScreenEvent(label, "menu_page", triggerIdentifier, "", "button_tap");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Push and deep-link entries go to the subclass's navigateBack unless the activity came
        // from a shown notification; every other case simply finishes.
        if(!fromNotification && (source.equals("zpush") || source.equals("DeepLinkRouter")))
            navigateBack();
        else
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The else branch calls onBackPressed, which checks the same condition again and so
        // finishes.
        if (id == android.R.id.home) {
            if(!fromNotification && (source.equals("zpush") || source.equals("DeepLinkRouter")))
                navigateBack();
            else
                onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A no-op without app index data or when no action can be built from it; true starts the view
     * and false ends it, and any Throwable is logged instead of propagating.
     */
    private void updateAppIndex(boolean startView) {
        try {
            if (appIndexData != null) {
                Action action = UiUtils.buildViewAction(appIndexData);
                if (action != null) {
                    if (startView) {
                        AppIndex.AppIndexApi.start(apiClient, action);
                    } else {
                        AppIndex.AppIndexApi.end(apiClient, action);
                    }
                }
            }
        } catch (Throwable e ) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * When a call is placed, logs a CallMenu event labeled with the dialed number and then the
     * subclass's tracking event.
     */
    private void registerCallListener() {
        callButtonHandler.callAndNotify(new CallCallback() {
            @Override
            public void onCallPlaced(String mNumber) {
                String callMenuEvent = "CallMenu";

                JumboManager.trackJumboEvent(JumboEvent.builder().setAction(callMenuEvent).setLabel(mNumber).build());
                trackMenuEvent("ZMenuGallery", "Call Button clicked", "");
            }
        });
    }

    /**
     * Toolbar visibility decides the direction: a GONE toolbar shows both bars and refreshes
     * title, call action, counter and arrows from the current page; any other state hides both
     * bars.
     */
    private void toggleBottomBar() {
        try {
            ZToolBar toolbar = getToolbar();
            View menuBottomBar = ZMenuGallery.this.findViewById(R.id.menu_bottom_bar);

            if (toolbar.getVisibility() == View.GONE) {
                setToolbarVisibility(toolbar, View.VISIBLE);
                menuBottomBar.setVisibility(View.VISIBLE);
                if (titles != null && titles.length > viewPager.getCurrentItem()) {
                    toolbar.setTitleString(titles[viewPager.getCurrentItem()]);
                }

                if (type != null && (type.equals("menu"))) {
                    findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
                }

                // The net result matches showGallery: the call action shows only with a phone and
                // no positive recommendedDishesId.
                if (restaurantPhone != null && !restaurantPhone.isEmpty()) {
                    toolbar.setSecondActionVisibility(View.VISIBLE);
                } else {
                    toolbar.setSecondActionVisibility(View.GONE);
                }

                if (recommendedDishesId > 0) {
                    toolbar.setSecondActionVisibility(View.GONE);
                }

                ((TextView) menuBottomBar.findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), viewPager.getCurrentItem() + 1, photoUrls.length));


                // Example: with 4 photos and item 1 current, both arrows are shown; item 3 shows
                // only prev.
                if (photoUrls.length == 1) {
                    findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                    findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                } else {
                    if (viewPager.getCurrentItem() == 0) {
                        findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                    } else if (viewPager.getCurrentItem() == photoUrls.length - 1) {
                        findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                setToolbarVisibility(toolbar, View.GONE);
                menuBottomBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }

    }

    @Override
    public void onItemTouched(MotionEvent event) {
        // Every forwarded touch goes to the detector, which calls back only for gestures the
        // listener overrides.
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 6 is the call permission request
        if (requestCode == 6) {
            // A grant registers the call listener only when a dialer handler exists; a denial with
            // a permission name shows the helper's explanation dialog for the first permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (callButtonHandler != null)
                    registerCallListener();
            } else {
                if (permissions.length > 0)
                    PermissionHelper.showPermissionDialog(new com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo(permissions[0], ZMenuGallery.this), ZMenuGallery.this, requestCode, true, null);
            }
        }
    }

    protected abstract void trackMenuEvent(String category, String action, String label);

    /**
     * Primary text comes from getIcon(), the subtext from getColor(), the gradient from
     * ViewUtils.getColorIndex(getKey()), and a key of "disabled" disables the button; the button
     * is made visible last.
     */
    private void setupActionButton() {
        if (actionButton == null) return;

        ZUKButton actionButtonView = (ZUKButton) findViewById(R.id.action_button);
        actionButtonView.setButtonPrimaryText(actionButton.getIcon());
        actionButtonView.setButtonSubText(actionButton.getColor());
        actionButtonView.setGradientColor(ViewUtils.getColorIndex(actionButton.getKey()));
        actionButtonView.setEnabled(!actionButton.getKey().equals("disabled"));
        actionButtonView.refreshView();

        actionButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A span of 1 opens the order flow and tracks it unless the key is "disabled", 3
                // opens the red data when present, and any other value does nothing.
                switch (actionButton.getSpan()) {
                    case 1:
                        if (!actionButton.getKey().equals("disabled")) {
                            openOrderFlow();
                            trackPageEvent("opened_o2_menu",triggerIdentifier);
                        }
                        break;
                    case 3:
                        if (redData != null)
                            openRedData(redData);
                        break;
                }
            }
        });
        actionButtonView.setVisibility(View.VISIBLE);
    }

    protected abstract void openOrderFlow();

    protected abstract void openRedData(RedDetails redDetails);

    protected abstract String getCountKey();

    protected abstract String getFlagKey();

    protected abstract String getIndexKey();

    protected abstract String getModeKey();

    protected abstract String getCodeKey();

    /**
     * onSingleTapConfirmed fires only after the double-tap window passes, so a double tap does not
     * toggle the bars; returning false leaves the event unconsumed.
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggleBottomBar();
            return false;
        }
    }
}
