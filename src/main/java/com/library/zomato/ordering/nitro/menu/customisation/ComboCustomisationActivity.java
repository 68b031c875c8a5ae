/*
 * Runs the step-by-step builder for a combo item: each group of the combo is one slot, with a
 * matching pager page and tab. The cart array is indexed like the groups, and a null entry means
 * that slot is still open. Fragments report picks through itemAdded and itemRemoved. Items with
 * their own sub-groups first go through MenuCustomizationActivity, whose pick is read back from
 * MenuSingleton in addMenuCustomization. Once every slot is filled, ComboCartActivity opens with a
 * live interface over this state, and result code 103 from it leads to setResults, which hands the
 * finished item to MenuSingleton and closes.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.data.MultiSelect;
import com.library.zomato.ordering.order.menucustomization.MenuCustomizationActivity;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.NitroTooltip.TooltipViewHolder;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments call back here through ComboCustomizationFragmentCallbacks to add or remove picks, and
 * to read the parent item, currency and discount used for display.
 */
public class ComboCustomisationActivity extends ZToolBarActivity implements ComboCustomisationFragment.ComboCustomizationFragmentCallbacks {

    /**
     * Extras key for the item id that parseBundle reads and onCreate looks up in MenuSingleton.
     */
    public static String ARG_ITEM_ID = "item_id";
    /**
     * Request code for MenuCustomizationActivity; onActivityResult matches it to take the
     * customized pick.
     */
    public static final int CUSTOMIZE_OK_CODE = 1999;
    private String currency = "";
    private AppBarLayout appBarLayout;

    private boolean isCurrencySuffix;
    private String itemID;
    private ImageView imageView;
    private NitroTextView title;
    private NitroTextView subtitle;
    private RecyclerView tabLayout;
    private ViewPager viewPager;
    private ZUKButton button;
    private MenuButton menuButton;
    private TooltipViewHolder nitroTooltipViewHolder;
    /**
     * One slot per group of parentItem, using the same index as the pager page and the tab; null
     * means not chosen yet. Its length is fixed once in onCreate.
     */
    private ZMenuItem[] cart;
    /**
     * Template that setResults rebuilds the returned item from; its total price is overwritten
     * there with the cart sum.
     */
    private ZMenuItem originalItem;
    /**
     * Item whose groups drive the pages, tabs and slots; selection and quantity flags on its
     * sub-items are changed as the user picks.
     */
    private ZMenuItem parentItem;
    private String taxString = "";
    /**
     * Used as a fraction: getDiscountedCartPrice multiplies by (1 - value), so 0.1 takes 10% off;
     * zero or less applies nothing.
     */
    private double percentageDiscount;
    private int resId;
    /**
     * Created once and reused, so removeCallbacks in showToolTip can cancel the hide that is still
     * pending.
     */
    private Runnable tooltipHideRunnable;
    /**
     * Milliseconds a tooltip stays up before tooltipHideRunnable hides it.
     */
    private final long DISMISS_TIME = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_menu_customisation);
        imageView = (ImageView) findViewById(R.id.image);
        title = (NitroTextView) findViewById(R.id.title);
        subtitle = (NitroTextView) findViewById(R.id.subtitle);
        tabLayout = (RecyclerView) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        menuButton = (MenuButton) findViewById(R.id.menu_button);
        button = (ZUKButton) findViewById(R.id.button);
        nitroTooltipViewHolder = new TooltipViewHolder(findViewById(R.id.nito_tooltip));
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        menuButton.enableButton(true);
        // Extras must be read before the lookup below, because itemID comes from them.
        parseBundle(getIntent().getExtras());

        originalItem = MenuSingleton.getInstance().getItemForCustomization(itemID);
        // With no item for this id, nothing can be built, and the return keeps setup from touching
        // a null parentItem or cart.
        if (originalItem == null) {
            finish();
            return;
        }
        parentItem = new ZMenuItem(originalItem, 1, true);
        // Sized before setupView, because getTabData reads cart[i] for every group.
        cart = new ZMenuItem[parentItem.getGroups().size()];

        setupView(parentItem);

        TrackerHelper.trackO2ComboPageLoaded(resId,
                originalItem.getId(),
                parentItem.getCategoryName(),
                parentItem.getDishCategoryRank(),
                "",
                MenuSingleton.getInstance().getIsPickupFlow());
    }

    /**
     * A null bundle leaves the field defaults. taxString is read without a default, so a missing
     * key sets it to null.
     */
    void parseBundle(Bundle args) {
        if (args != null) {
            itemID = args.getString(ARG_ITEM_ID);
            currency = args.getString("currency", "");
            isCurrencySuffix = args.getBoolean("isCurrencySuffix");
            percentageDiscount = args.getDouble("discount_percentage");
            resId = args.getInt("resId");
            taxString = args.getString("tax_string");
        }
    }

    /**
     * The toolbar starts transparent over the cover image and turns white only when the app bar is
     * fully collapsed.
     */
    private void setupView(ZMenuItem parentItem) {
        setUpNewActionBarFromXml((Toolbar) findViewById(R.id.toolbar), "", false, 0);
        getCurrentToolBar().setCustomToolbarColor(ResourceUtils.getColor(R.color.color_transparent));

        /*
		 * Set Header Data
		 */
        title.setTextOrHide(parentItem.getComboDetails().getTitle().getText());
        title.setTextColor(UiUtils.parseColorSafe(parentItem.getComboDetails().getTitle().getColor()));
        subtitle.setTextOrHide(parentItem.getComboDetails().getSubtitle().getText());
        subtitle.setTextColor(UiUtils.parseColorSafe(parentItem.getComboDetails().getSubtitle().getColor()));
        ImageLoader.load(imageView, parentItem.getComboDetails().getCoverImg());

        ComboCustomizationViewPagerAdapter adapter = new ComboCustomizationViewPagerAdapter(getSupportFragmentManager(),
                parentItem);
        viewPager.setAdapter(adapter);

        // Built while every slot is empty and the pager is on page 0, so the first tab shows as
        // active.
        ArrayList<TypedItem> data = getTabData();
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabLayout.setLayoutManager(tabLayoutManager);

        tabLayout.setAdapter(new ComboCustomizationTabAdapter(data, new ComboCustomizationTabAdapter.NewMenuCustomizationTabClickListener() {
            @Override
            public void onItemClick(int position, boolean isRemoveState, String string) {
                TrackerHelper.trackO2ComboNavigatorButtonTapped(position, string, MenuSingleton.getInstance().getIsPickupFlow());
                // Navigation is allowed if the current slot is already filled, the tapped tab is
                // in remove state, or the current tab itself is tapped. Example: on tab 0 with
                // nothing chosen, tapping tab 2 shows group 0's "no select" tooltip instead.
                if (cart[getCurrentTab()] != null || isRemoveState || getCurrentTab() == position) {
                    switchTab(position, false);
                } else {
                    showToolTip(getMinTooltipString(getCurrentTab()));
                }
            }
        }));

        tabLayout.addItemDecoration(new ComboTabsItemDecorator(ResourceUtils.getDimensionSize(R.dimen.nitro_padding_8), ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding)));

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
           public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state.equals(State.COLLAPSED)) {
                    getCurrentToolBar().setCustomToolbarColor(ResourceUtils.getColor(R.color.color_white));
                } else {
                    getCurrentToolBar().setCustomToolbarColor(ResourceUtils.getColor(R.color.color_transparent));
                }
            }
        });
    }

    /**
     * With skipButtonSetup true, the whole switch runs 500 ms later and setupButtons gets false,
     * so a full cart opens the cart screen. With false, it runs at once and setupButtons gets
     * true, so a full cart does not reopen it. setCurrentItem must run before setupTabs, since the
     * tab data reads the current page.
     */
    private void switchTab(final int position, final boolean skipButtonSetup) {
        if(skipButtonSetup) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollTabs(position);
                    viewPager.setCurrentItem(position, true);
                    setupTabs();
                    setupButtons(position, !skipButtonSetup);
                    hideTooltip();
                }
            }, 500);
        } else {
            scrollTabs(position);
            viewPager.setCurrentItem(position, true);
            setupTabs();
            setupButtons(position, !skipButtonSetup);
            hideTooltip();
        }
    }

    /**
     * -1 means no slot is empty, so the last group is shown. Any other value only selects this
     * branch; the target is taken again from getNextPositionToSelect.
     */
    private void switchTabToNextPosition(int nextPositionToSelect) {
        if(nextPositionToSelect == -1) {
            switchTab(parentItem.getGroups().size()-1, true);
        } else {
            switchTab(getNextPositionToSelect(), true);
        }
    }


    /**
     * SNAP_TO_START scrolls the target tab to the start edge of the horizontal strip.
     */
    private void scrollTabs(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        tabLayout.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    private void setupTabs() {
        ((ComboCustomizationTabAdapter)tabLayout.getAdapter()).setData(getTabData());
    }

    /**
     * Builds one tab entry per group. An empty slot shows the group's active title when it is
     * current, else its default title, with the label text under it. A filled slot shows the
     * selected title with the chosen item's name. Filled tabs are always clickable, whatever
     * isTabClickable says.
     */
    private ArrayList<TypedItem> getTabData() {
        int i = 0;
        ArrayList<TypedItem> data = new ArrayList<>();
        for (ZMenuGroup menuGroup : parentItem.getGroups()) {
            boolean isComplete = cart[i] != null;
            boolean isActive = i == getCurrentTab();
            boolean isClickable = isTabClickable(i);
            isClickable = isComplete ? true : isClickable;
            String title, subTitle;
            if (cart[i] == null) {
                title = i == getCurrentTab() ? menuGroup.getComboSelectionDetails().getTitle().getActive() : menuGroup.getComboSelectionDetails().getTitle().getDefault();
                subTitle = menuGroup.getComboSelectionDetails().getTitle().getLabelTxt();
            } else {
                title = menuGroup.getComboSelectionDetails().getTitle().getSelected();
                subTitle = cart[i].getName();
            }

            data.add(new ComboCustomizationTabData(title, subTitle, isComplete, isActive, isClickable, parentItem.getComboDetails().getGroupNavigationDetails()));
            i++;
        }
        return data;

    }

    /**
     * If the current slot is filled, every tab up to the first empty slot is clickable, and all
     * are when none is empty. Example: cart [A, null, null] on tab 0 gives next = 1, so tab 1 is
     * clickable and tab 2 is not. If the current slot is empty, only filled tabs before the
     * current one count as clickable.
     */
    private boolean isTabClickable(int position) {
        if(cart[getCurrentTab()] != null) {
            return position > getNextPositionToSelect() && getNextPositionToSelect() != -1 ? false : true;
        }
        if(cart[position] == null) {
            return false;
        }
        return position >= getCurrentTab() ? false : true;
    }

    @Override
    public ZMenuItem getParentMenuItem() {
        return parentItem;
    }


    @Override
    public void itemRemoved(int position, ZMenuItem removedItem) {
        if (cart[position] != null) {
            hideButtons();
        }
        cart[position] = null;
        removedItem.setQuantity(0);
        removedItem.setIsSelected(false);

        for (ZMenuItem zMenuItem : parentItem.getGroups().get(position).getItems()) {
            zMenuItem.setQuantity(0);
            unSelectDeep(zMenuItem);
        }

        updateMenuItemQuantity(removedItem, position);
        setupTabs();
        TrackerHelper.trackO2ComboDishRemoved(
                resId,
                parentItem.getId(),
                removedItem.getId(),
                removedItem.getDishCategoryRank(),
                position,
                MenuSingleton.getInstance().getIsPickupFlow());
    }

    @Override
    public void itemAdded(int position, ZMenuItem addedItem) {
        if (cart[position] != null) {
            if (!cart[position].getId().equals(addedItem.getId())) {
                showCurrentItemDiscardDialog(position, addedItem);
            } else {
                showToolTip(getMaxTooltipString(position));
            }

        } else {
            if (ListUtils.isNullOrEmpty(addedItem.getGroups())) {
                // The slot is set before setupButtons and setupTabs, since both read cart.
                cart[position] = addedItem;
                hideTooltip();
                setupButtons(position, false);
                setupTabs();
                addedItem.setQuantity(1);
                addedItem.setIsSelected(true);
                updateMenuItemQuantity(addedItem, position);
                TrackerHelper.trackO2ComboDishAdded(resId,
                        parentItem.getId(),
                        addedItem.getId(),
                        addedItem.getDishCategoryRank(),
                        getCurrentTab(),
                        MenuSingleton.getInstance().getIsPickupFlow());

                // When this pick completes the combo, setupButtons above has already scheduled the
                // cart screen, so there is no advance.
                if(!allSelected()) {
                    switchTabToNextPosition(getNextPositionToSelect());
                }
            } else {
                customize(addedItem);
            }

        }
    }


    @Override
    public double getDiscountPercentage() {
        return percentageDiscount;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    /**
     * The dialog texts come from the multiSelect popup of that slot's group. Confirming clears the
     * old pick first, so the repeated itemAdded finds the slot empty and takes the new path.
     */
    void showCurrentItemDiscardDialog(final int position, final ZMenuItem addedItem) {
        new CustomDialog.Builder(this)
                .setMessage(getCartDiscardObject(position).getTitle())
                .setPositiveButtonText(getCartDiscardObject(position).getBtnLabel())
                .setNegativeButtonText(getCartDiscardObject(position).getCancelBtnLabel())
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        itemRemoved(position, cart[position]);
                        itemAdded(position, addedItem);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * With every slot filled and the check not skipped, the cart screen opens after 300 ms and the
     * review button is set up. With the slot at position filled and another slot empty, an onward
     * button leads to that first empty slot. Example: cart [A, null, C] at position 0 labels the
     * button with group 1's onward text. Otherwise both buttons are hidden; a full cart with the
     * check skipped changes nothing.
     */
    private void setupButtons(int position, final boolean skipCollapsingCheck) {
        if(allSelected()) {
            if(!skipCollapsingCheck) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openComboCartActivity();
                        showButton();
                    }
                }, 300);

            }
        } else if(cart[position] != null) {
            int nextPosition = getNextPositionToSelect();
            if(nextPosition == -1 || nextPosition == position) {
                button.setVisibility(View.GONE);
                menuButton.setVisibility(View.GONE);
                return;
            }
            button.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.GONE);
            button.setButtonPrimaryText(getOnwardText(nextPosition));
            button.setOnClickListener(getMoveButtonClickListener(nextPosition));
        } else {
            button.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
        }

    }

    /**
     * Runs 500 ms after the call, which is itself 300 ms after setupButtons, and turns the button
     * into "review your order", which reopens the cart.
     */
    private void showButton() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setVisibility(View.VISIBLE);
                button.setButtonPrimaryText(ResourceUtils.getString(R.string.review_your_order));
                menuButton.setVisibility(View.GONE);
                button.setOnClickListener(getCartButtonClickListener());
            }
        }, 500);
    }

    private void hideButtons() {
        button.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
    }

    /**
     * Sums getTotalPrice of the filled slots only, so an empty cart gives 0.
     */
    double getCartPrice() {
        double totalPrice = 0;
        for (ZMenuItem item : cart) {
            if (item != null) {
                totalPrice += item.getTotalPrice();
            }
        }
        return totalPrice;
    }

    /**
     * Each item's own discount is subtracted first, then the percentage is applied to the sum.
     * Example: items at 200 and 100 with item discounts 20 and 0 give 280; percentageDiscount 0.1
     * then gives 252.
     */
    double getDiscountedCartPrice() {
        double discountedTotalPrice = 0;
        for (ZMenuItem item : cart) {
            if (item != null) {
                discountedTotalPrice += item.getTotalPrice() - item.getDiscountValue();
            }
        }
        if(percentageDiscount > 0 ) {
            discountedTotalPrice = ((1-percentageDiscount) * discountedTotalPrice);
        }
        return discountedTotalPrice;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CUSTOMIZE_OK_CODE) {
            if (resultCode == RESULT_OK) {
                addMenuCustomization();
            }
        } else if(requestCode == 101) {
            if(resultCode == 103) {
                setResults();
            }
            MenuSingleton.getInstance().setComboCustomisationCartInterface(null);
        }
    }

    /**
     * Saved data for another restaurant id is flushed and ignored. The pick is cloned, so the slot
     * holds its own instance, and it goes into the current tab, the one that was showing when
     * customization opened. Any exception is logged rather than thrown.
     */
    private void addMenuCustomization() {
        MenuSingleton.MenuCustomizationActivityData activityData =
                MenuSingleton.getInstance().getMenuCustomizationActivityData();

        try {
            if (activityData != null) {
                if (MenuSingleton.getInstance().getMenuInfo().getRestaurant() != null) {
                    if (activityData != null && activityData.getResId() !=
                            MenuSingleton.getInstance().getResId()) {
                        MenuSingleton.getInstance().flushMenuCustomizationActivityData();
                        return;
                    }
                    ZMenuItem selectedItem = activityData.getSelectedItem();
                    if(selectedItem != null) {
                        selectedItem = (ZMenuItem) selectedItem.clone();
                    }
                    cart[getCurrentTab()] = selectedItem;
                    setupButtons(getCurrentTab(), false);
                    hideTooltip();
                    setupTabs();
                    selectedItem.setQuantity(1);
                    selectedItem.setIsSelected(true);
                    updateMenuItemQuantity(selectedItem, getCurrentTab());
                    MenuSingleton.getInstance().flushMenuCustomizationActivityData();
                    TrackerHelper.trackO2ComboDishAdded(resId,
                            parentItem.getId(),
                            selectedItem.getId(),
                            selectedItem.getDishCategoryRank(),
                            getCurrentTab(),
                            MenuSingleton.getInstance().getIsPickupFlow());

                    if(!allSelected()) {
                        switchTabToNextPosition(getNextPositionToSelect());
                    }
                }
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public void customize(ZMenuItem item) {
        // Passes a copy of this screen's own extras (currency, discount, resId and so on) along
        // with the chosen item under "selectedItem".
        Bundle args = new Bundle(getIntent().getExtras());
        args.putSerializable("selectedItem", item);
        openCustomizationActivity(args);

        ComboCustomizationTabAdapter tabAdapter = ((ComboCustomizationTabAdapter)tabLayout.getAdapter());
        // The tracked title is read back from the tab adapter's current data for the current tab.
        ComboCustomizationTabData tabData = (ComboCustomizationTabData) tabAdapter.getCurrentDataset().get(getCurrentTab());
        TrackerHelper.trackO2ComboCustomizationLoaded(resId,
                parentItem.getId(),
                item.getId(),
                item.getDishCategoryRank(),
                tabData.getTitle(),
                getCurrentTab(),
                MenuSingleton.getInstance().getIsPickupFlow());
    }

    public void openCustomizationActivity(Bundle args) {
        Intent intent = new Intent(this, MenuCustomizationActivity.class);

        intent.putExtras(args);
        startActivityForResult(intent, CUSTOMIZE_OK_CODE);
    }

    /**
     * The interface is registered before starting, so ComboCartActivity can read the cart and
     * remove items. It is cleared again in onActivityResult and onDestroy.
     */
    public void openComboCartActivity() {
        Intent intent = new Intent(this, ComboCartActivity.class);
        MenuSingleton.getInstance().setComboCustomisationCartInterface(getComboCustomisationCartInterface());
        startActivityForResult(intent, 101);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Rebuilds from originalItem and, for each group i, marks the item whose id matches cart[i]
     * and copies its sub-selections. Because it reads cart[i] for every group, every slot must be
     * filled. Both items get the cart sum as total price before going to MenuSingleton with
     * RESULT_OK.
     */
    void setResults() {
        ZMenuItem modifiedItem = new ZMenuItem(originalItem, 1, true);

        int i = 0;
        for (ZMenuGroup menuGroup : modifiedItem.getGroups()) {
            for (ZMenuItem currentMenuItem : menuGroup.getItems()) {
                if (currentMenuItem.getId().equals(cart[i].getId())) {
                    currentMenuItem.setIsSelected(true);
                    selectCustomizableZMenuItemDefaults(currentMenuItem, cart[i]);
                }
            }
            i++;
        }

        originalItem.setTotalPrice(getCartPrice());
        modifiedItem.setTotalPrice(getCartPrice());

        MenuSingleton.getInstance().setMenuCustomizationActivityData(originalItem, modifiedItem, resId);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Flattens both item trees, clears every selection on the default side, then copies the flag
     * across by matching id. If an id appears more than once, each default with it takes the flag
     * of the last matching current item.
     */
    public void selectCustomizableZMenuItemDefaults(ZMenuItem defaultZMenuItem, ZMenuItem currentZMenuItem) {
        List<ZMenuItem> defaultSubMenuItems = getSubMenuItems(new ArrayList<ZMenuItem>(), defaultZMenuItem);
        List<ZMenuItem> currentSubMenuItems = getSubMenuItems(new ArrayList<ZMenuItem>(), currentZMenuItem);
        for (ZMenuItem defaultItem : defaultSubMenuItems) {
            defaultItem.setIsSelected(false);
        }

        // Copy the selection state of matching sub items from the current item
        for (ZMenuItem currentItem : currentSubMenuItems) {
            for (ZMenuItem defaultItem : defaultSubMenuItems) {
                if (currentItem.getId().equals(defaultItem.getId())) {
                    defaultItem.setIsSelected(currentItem.getIsSelected());
                }
            }
        }
    }

    /**
     * Adds each group's whole item list, then recurses into each item, appending to the list
     * passed in and returning it. Example: a group [X, Y] where X has a group [X1] yields [X, Y,
     * X1]. Null groups or item lists are skipped.
     */
    List<ZMenuItem> getSubMenuItems(ArrayList<ZMenuItem> subItems, ZMenuItem parentItem) {
        ArrayList<ZMenuGroup> subGroups = parentItem.getGroups();
        if (subGroups == null)
            return subItems;

        for (ZMenuGroup subGroup : subGroups) {
            ArrayList<ZMenuItem> subMenuItems = subGroup.getItems();
            if (subMenuItems != null) {
                subItems.addAll(subMenuItems);
                for (ZMenuItem subItem : subMenuItems) {
                    getSubMenuItems(subItems, subItem);
                }
            }
        }
        return subItems;
    }

    /**
     * A combo with zero groups counts as all selected.
     */
    private boolean allSelected() {
        for (int i=0; i < cart.length; i++) {
            if(cart[i] == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * False when every slot is empty or there are no slots.
     */
    private boolean someSelected() {
        for (int i=0; i < cart.length; i++) {
            if(cart[i] != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the first empty slot, or -1 when all are filled. Example: [A, null, null] gives 1.
     */
    private int getNextPositionToSelect() {
        int i = 0;
        for (ZMenuItem item : cart) {
            if(item == null) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Cancelling the pending hide before posting again gives each new message a full DISMISS_TIME,
     * instead of being hidden early by an earlier timer.
     */
    private void showToolTip(String message) {
        if(tooltipHideRunnable == null) {
            tooltipHideRunnable = new Runnable() {
                @Override
                public void run() {
                    nitroTooltipViewHolder.setVisible(false);
                }
            };
        }

        nitroTooltipViewHolder.setVisible(true);
        nitroTooltipViewHolder.setData(message, ResourceUtils.getString(R.string.small_ok));
        nitroTooltipViewHolder.getRootView().removeCallbacks(tooltipHideRunnable);
        nitroTooltipViewHolder.getRootView().postDelayed(tooltipHideRunnable, DISMISS_TIME);
    }

    private void hideTooltip() {
        nitroTooltipViewHolder.setVisible(false);
    }

    /**
     * This and the three getters below read texts from the combo selection details of the group at
     * the given index.
     */
    private String getMaxTooltipString(int position) {
        return parentItem.getGroups().get(position).getComboSelectionDetails().getErrorPopups().getRepeatSelect().getTitle();
    }

    private String getMinTooltipString(int position) {
        return parentItem.getGroups().get(position).getComboSelectionDetails().getErrorPopups().getNoSelect().getTitle();
    }

    private MultiSelect getCartDiscardObject(int position) {
        return parentItem.getGroups().get(position).getComboSelectionDetails().getErrorPopups().getMultiSelect();
    }

    private String getOnwardText(int position) {
        return parentItem.getGroups().get(position).getComboSelectionDetails().getOnwardText();
    }

    /**
     * Confirmation is asked only if some slot is filled, using the current group's multiSelect
     * texts; confirming finishes with RESULT_CANCELED. With nothing chosen, it finishes without
     * setting a result.
     */
    private void back() {
        if(someSelected()) {
            new CustomDialog.Builder(this)
                    .setMessage(getCartDiscardObject(getCurrentTab()).getTitle())
                    .setPositiveButtonText(getCartDiscardObject(getCurrentTab()).getBtnLabel())
                    .setNegativeButtonText(getCartDiscardObject(getCurrentTab()).getCancelBtnLabel())
                    .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked(CustomDialog dialog) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }

                        @Override
                        public void onNegativeButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    private View.OnClickListener getCartButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerHelper.trackO2ComboBottomButtonTapped(getCurrentTab(),
                        ResourceUtils.getString(R.string.review_your_order),
                        MenuSingleton.getInstance().getIsPickupFlow());
                openComboCartActivity();
            }
        };
    }

    /**
     * nextPosition is captured when the button is set up, not when it is tapped.
     */
    private View.OnClickListener getMoveButtonClickListener(final int nextPosition) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerHelper.trackO2ComboBottomButtonTapped(getCurrentTab(),
                        getOnwardText(nextPosition),
                        MenuSingleton.getInstance().getIsPickupFlow());
                switchTab(nextPosition, false);
            }
        };
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The pager page index is also the cart index and the tab index throughout this class.
     */
    private int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    /**
     * Tells the page at that slot about the change so its list shows the new quantity and
     * selection.
     */
    public void updateMenuItemQuantity(ZMenuItem selectedItem, int position) {
        ComboCustomizationViewPagerAdapter adapter = (ComboCustomizationViewPagerAdapter)viewPager.getAdapter();
        adapter.getCustomizationFragment(position).updateMenuItemQuantity(selectedItem);
    }

    /**
     * Recursively clears the selection flag on the item and on every item in its nested groups.
     */
    void unSelectDeep(ZMenuItem selectedItem) {
        if (selectedItem != null) {
            selectedItem.setIsSelected(false);
        }
        if (selectedItem.getGroups() == null) {
            return;
        } else {
            for (ZMenuGroup zMenuGroup : selectedItem.getGroups()) {
                ArrayList<ZMenuItem> zMenuItems = zMenuGroup.getItems();
                if (zMenuItems != null) {
                    for (ZMenuItem dish : zMenuItems) {
                        unSelectDeep(dish);
                    }
                }
            }
        }
    }

    /**
     * Each method reads the live fields, so the cart screen always sees the current cart and
     * prices. Its removals go through handleCartRemove.
     */
    private ComboCustomisationCartInterface getComboCustomisationCartInterface() {
        return new ComboCustomisationCartInterface() {
            @Override
            public ZMenuItem[] getCart() {
                return cart;
            }

            @Override
            public void itemRemoved(ZMenuItem zMenuItem) {
                handleCartRemove(zMenuItem);
            }

            @Override
            public ZMenuItem getParentItem() {
                return parentItem;
            }

            @Override
            public double getPercentageDiscount() {
                return percentageDiscount;
            }

            @Override
            public double getCartPrice() {
                return ComboCustomisationActivity.this.getCartPrice();
            }

            @Override
            public String getCurrency() {
                return currency;
            }

            @Override
            public boolean isCurrencySuffix() {
                return isCurrencySuffix;
            }

            @Override
            public String getTaxString() {
                return taxString;
            }

            @Override
            public double getDiscountedCartPrice() {
                return ComboCustomisationActivity.this.getDiscountedCartPrice();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing it here keeps MenuSingleton from holding an interface that points into a
        // finished activity.
        MenuSingleton.getInstance().setComboCustomisationCartInterface(null);
    }

    /**
     * Matches by reference, not by id. The first matching slot is cleared and shown with immediate
     * button setup; if nothing matches, nothing changes.
     */
    public void handleCartRemove(ZMenuItem zMenuItem) {
        int id = 0;
        for (ZMenuItem item : cart) {
            if(item == zMenuItem) {
                itemRemoved(id, zMenuItem);
                switchTab(id, false);
                return;
            }
            id++;
        }
    }
}
