/*
 * Shows the option groups of one menu item as a tree of choices and keeps a running price on the
 * add button. onCreate reads the intent extras, builds selectedItem from the incoming item,
 * pre-selects the cheapest mandatory options through recursiveInit, then initLayout flattens the
 * selected part of the tree into typed rows for ChoiceAdapter. The radio and checkbox listeners
 * change isSelected flags on that shared tree and then redraw the rows or refresh the price.
 * Pressing the button checks each top-level group's min/max, hands both items and resId to
 * MenuSingleton and finishes with RESULT_OK; the auto_select extra does this at once, without the
 * check.
 */
package com.library.zomato.ordering.order.menucustomization;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.menucustomization.models.BaseModel;
import com.library.zomato.ordering.order.menucustomization.models.ChooseManySection;
import com.library.zomato.ordering.order.menucustomization.models.ChooseOneSection;
import com.library.zomato.ordering.order.menucustomization.models.Footer;
import com.library.zomato.ordering.order.menucustomization.models.Header;
import com.library.zomato.ordering.order.menucustomization.models.MenuSectionHeader;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ZCheckboxCostGroup;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.Helpers.LinearLayoutManager;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MenuCustomizationActivity extends ZToolBarActivity {
    /**
     * Extra keys read by parseBundle; the item, currency, suffix flag and discount use literal
     * keys there instead.
     */
    public static final String RES_ID = "resId";
    public static final String KEY_ORIGINAL_ITEM_CUSTOMIZATION = "originalItem";
    public static final String AUTO_SELECT = "auto_select";
    RecyclerView recyclerView;
    ZUKButton costButton;

    /**
     * The tree that every listener, the price and the validation work on; it stays null when the
     * extras carry no item, and then no rows are built.
     */
    ZMenuItem selectedItem;
    ZMenuItem originalItem;
    /**
     * Rebuilt from empty on each initLayout: an optional Header, then for each group a section
     * header and its choice section, with the groups of selected options right after their parent
     * group, and a Footer last.
     */
    ArrayList<TypedItem> customRecyclerViewData;
    String currency;
    boolean isCurrencySuffix;
    /**
     * Used as a fraction through (1 - percentageDiscount): 0.2 on a 250 total shows 250 struck
     * through, then 200.
     */
    double percentageDiscount;
    int resId;
    private boolean autoSelect;
    /**
     * Button label prefix; its length marks where the struck-through price starts.
     */
    private static final String ADD = ResourceUtils.getString(R.string.order_add_menu_customization);
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    public MenuCustomizationActivity() {
        customRecyclerViewData = new ArrayList<>();
        currency = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_customization);
        setUpNewActionBar("", false, 0);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        costButton = (ZUKButton) findViewById(R.id.cost_button);

        parseBundle(getIntent().getExtras());

        if (originalItem != null) {
            selectedItem = new ZMenuItem(originalItem, 1, true);
        }

        // The root must be marked selected, because recursiveCalculateCost and the recursion in
        // work skip unselected items; without it the total would be 0.
        if (selectedItem != null) {
            selectedItem.setIsSelected(true);
            recursiveInit(selectedItem);
            initLayout();
        }

        costButton.setOnClickListener(buttonClickListener);
        // Returns the defaults picked by recursiveInit at once, without the min/max check that the
        // button runs.
        if (autoSelect) {
            MenuSingleton.getInstance().setMenuCustomizationActivityData(originalItem, selectedItem, resId);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Callers run this only once selectedItem is non-null, because updateCost dereferences it.
     */
    void initLayout() {
        customRecyclerViewData.clear();
        updateCost();

        if (selectedItem != null && !TextUtils.isEmpty(selectedItem.getId()) && selectedItem.getGroups() != null && selectedItem.getIsSelected()) {
            customRecyclerViewData.add(new Header(selectedItem.getName()));
        }

        work(selectedItem);
        customRecyclerViewData.add(new Footer());
        setupRecyclerView();
    }

    /**
     * Initialize an item
     * Loop through the sub hierarchy and determine which items must be made default selected
     */
    void recursiveInit(ZMenuItem item) {
        // Expects the item's groups list to be non-null.
        for (final ZMenuGroup group : item.getGroups()) {
            ArrayList<ZMenuItem> groupItems = group.getItems();

            //Sorting to automatically get the cheapest option, so that it may be default selected
            Collections.sort(groupItems, new Comparator<ZMenuItem>() {
                @Override
                public int compare(ZMenuItem lhs, ZMenuItem rhs) {
                    return Double.compare(lhs.getPrice(), rhs.getPrice());
                }
            });

            //Setting default selection
            if (group.getMin() >= 1 && group.getMax() >= 1) {
                // Selects the first min items, capped at the list size, and recurses so that their
                // own mandatory groups are filled as well; groups with min 0 get nothing
                // preselected.
                for (int i = 0; i < group.getMin() && i < groupItems.size(); i++) {
                    ZMenuItem groupItem = groupItems.get(i);
                    if (groupItem != null) {
                        // Items already selected stay as they are, but the recursion still runs
                        // for them.
                        if (!groupItem.getIsSelected())
                            groupItem.setIsSelected(true);
                        recursiveInit(groupItem);
                    }
                }
            }
        }
    }

    /**
     * Recursive function to add everything in the hierarchy to {@link #customRecyclerViewData}
     */
    void work(ZMenuItem item) {
        // Items with no id or no groups add no rows.
        if (item != null && !TextUtils.isEmpty(item.getId()) && item.getGroups() != null) {
            for (ZMenuGroup group : item.getGroups()) {

                //Header
                if (group.getMax() == 1) {
                    customRecyclerViewData.add(new MenuSectionHeader(group.getLabel(), ResourceUtils.getString(R.string.single_mandatory_choice)));
                } else if (group.getMin() == 0 && group.getMax() > 1) {
                    customRecyclerViewData.add(new MenuSectionHeader(group.getLabel(), String.format(ResourceUtils.getString(R.string.max_n_choices), group.getMax())));
                } else
                    customRecyclerViewData.add(new MenuSectionHeader(group.getLabel(), String.format(ResourceUtils.getString(R.string.min_n_max_n_choices), group.getMin(), group.getMax())));

                //Item listing - Radio Vs Checkbox
                if (group.getMin() == 1 && group.getMax() == 1) {
                    customRecyclerViewData.add(new ChooseOneSection(group));
                } else {
                    customRecyclerViewData.add(new ChooseManySection(group));
                }

                //Recursive
                if (item.getIsSelected() && group.getItems() != null) {
                    for (ZMenuItem zmi : group.getItems()) {
                        if (zmi.getIsSelected())
                            work(zmi);
                    }
                }
            }

        }
    }

    /**
     * Populate the recyclerview with data from {@link #customRecyclerViewData}
     */
    void setupRecyclerView() {
        // The layout manager and adapter are created once; later redraws reuse them and only swap
        // in the data and listeners.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        if (recyclerView.getAdapter() == null) {
            ChoiceAdapter ca = new ChoiceAdapter(this, currency, isCurrencySuffix);
            recyclerView.setAdapter(ca);
        }

        ((ChoiceAdapter) recyclerView.getAdapter()).setData(customRecyclerViewData);
        ((ChoiceAdapter) recyclerView.getAdapter()).setChooseManyListener(chooseManyListener);
        ((ChoiceAdapter) recyclerView.getAdapter()).setChooseOneListener(chooseOneListener);
    }

    ItemSelectionListener<BaseModel> chooseOneListener = new ItemSelectionListener<BaseModel>() {
        @Override
        public void onItemSelected(BaseModel data) {
            // Choosing an option that is already selected does nothing; otherwise its subtree gets
            // default picks and the whole list is rebuilt.
            if (!data.getzMenuItem().getIsSelected()) {
                data.getzMenuItem().setIsSelected(true);
                recursiveInit(data.getzMenuItem());

                initLayout();//redraw
            }
        }

        @Override
        public void onItemUnSelected(BaseModel data) {
            // Clears the option and its whole subtree, so nested picks that are no longer shown
            // stop adding to the price.
            data.getzMenuItem().setIsSelected(false);
            unSelectDeep(data.getzMenuItem());

            initLayout();
        }
    };

    ZCheckboxCostGroup.CostCheckListener<BaseModel> chooseManyListener = new ZCheckboxCostGroup.CostCheckListener<BaseModel>() {
        @Override
        public void onChecked(BaseModel data) {
            if (!data.getzMenuItem().getIsSelected()) {
                data.getzMenuItem().setIsSelected(true);
                recursiveInit(data.getzMenuItem());

                // Calls getGroups() without a null check, so it needs a list. Rows are rebuilt
                // only when the option has nested groups; otherwise only the price label changes.
                if (data.getzMenuItem().getGroups().size() > 0)
                    initLayout();//redraw if any dependent variables come out
                updateCost();
            }
        }

        @Override
        public void onUnchecked(BaseModel data) {
            data.getzMenuItem().setIsSelected(false);
            unSelectDeep(data.getzMenuItem());

            if (data.getzMenuItem().getGroups().size() > 0)
                initLayout();//redraw if any dependent variables go
            updateCost();
        }

        @Override
        public boolean canChange(BaseModel data) {
            ZMenuGroup zMenuGroup = data.getzMenuGroup();
            ArrayList<ZMenuItem> groupItems = zMenuGroup.getItems();
            // Counts the selected items across the option's whole group. With max 3, two selected
            // gives 2 < 3 and the change is allowed; three selected shows the toast and refuses.
            int count = 0;
            for (int i = 0; i < groupItems.size(); i++) {
                if (groupItems.get(i).getIsSelected())
                    count++;
            }

            // A change is allowed while fewer than max items are selected. At max or above it is
            // refused and the max-choices toast shows.
            if (count < zMenuGroup.getMax())
                return true;

            if (count >= zMenuGroup.getMax())
                makeMaxToast(zMenuGroup.getMax());

            return false;
        }
    };

    /**
     * Parse bundle to get all necessary parameters
     */
    void parseBundle(Bundle bundle) {
        // Without extras the defaults stay: an empty currency from the constructor and a null
        // originalItem, so onCreate builds nothing.
        if (bundle != null) {
            originalItem = (ZMenuItem) bundle.getSerializable("selectedItem");
            currency = bundle.getString("currency", "");
            isCurrencySuffix = bundle.getBoolean("isCurrencySuffix");
            // A missing discount reads as 0.0, which leads updateCost to its non-discount branch.
            percentageDiscount = bundle.getDouble("discount_percentage");
            resId = bundle.getInt(RES_ID);
            autoSelect = bundle.getBoolean(AUTO_SELECT, false);
        }
    }

    /**
     * Unselect an item and all its sub hierarchy
     */
    void unSelectDeep(ZMenuItem item) {
        // The flag is cleared before recursing, and every descendant is visited whatever its
        // state; null items and null lists are skipped.
        if (item != null) {
            item.setIsSelected(false);
        }
        if (item != null && item.getGroups() != null) {
            for (final ZMenuGroup group : item.getGroups()) {

                ArrayList<ZMenuItem> groupItems;
                if ((groupItems = group.getItems()) != null) {
                    for (ZMenuItem groupItem : groupItems) {
                        unSelectDeep(groupItem);
                    }
                }
            }
        }
    }

    void makeMaxToast(int n) {
        Toast.makeText(this, ResourceUtils.getFormattedString(R.string.max_n_choices, n), Toast.LENGTH_SHORT).show();
    }

    private void updateCost() {
        // The total is stored on selectedItem, and the click handler later reads it back from
        // there.
        selectedItem.setTotalPrice(recursiveCalculateCost(selectedItem));

        if (percentageDiscount > 0) {
            String costString = ZUtil.getPriceString(currency, selectedItem.getTotalPrice(), isCurrencySuffix);
            String discountedPrice = ZUtil.getPriceString(currency, selectedItem.getTotalPrice() * (1 - percentageDiscount), isCurrencySuffix);
            SpannableString spannableString = new SpannableString(ADD + costString + "  " + discountedPrice);
            // Only the original price is struck through, from the end of ADD to the end of
            // costString; the two spaces and the discounted price stay plain.
            spannableString.setSpan(STRIKE_THROUGH_SPAN, ADD.length(), ADD.length() + costString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            costButton.setSpannable(spannableString);

        } else {
            // With no page-wide discount, the item's own discount type decides the label. "amount"
            // with value 30 on a 200 total shows 200 struck through, then 170; "percentage" uses
            // the value as a fraction; any other type leaves finalPrice empty.
            if (TextUtils.isEmpty(selectedItem.getDiscountType())) {
                String costString = ZUtil.getPriceString(currency, selectedItem.getTotalPrice(), isCurrencySuffix);
                costButton.setButtonPrimaryText(ADD + costString);
            } else {
                String originalPrice = ZUtil.getPriceString(currency, selectedItem.getTotalPrice(), isCurrencySuffix);
                String finalPrice = "";
                if (selectedItem.getDiscountType().equalsIgnoreCase("percentage"))
                    finalPrice = ZUtil.getPriceString(currency, selectedItem.getTotalPrice() * (1 - selectedItem.getDiscountValue()), isCurrencySuffix);
                else if (selectedItem.getDiscountType().equalsIgnoreCase("amount"))
                    finalPrice = ZUtil.getPriceString(currency, selectedItem.getTotalPrice() - selectedItem.getDiscountValue(), isCurrencySuffix);
                SpannableString spannableString = new SpannableString(ADD + originalPrice + "  " + finalPrice);
                spannableString.setSpan(STRIKE_THROUGH_SPAN, ADD.length(), ADD.length() + originalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                costButton.setSpannable(spannableString);
            }
        }

    }

    /**
     * An unselected or null item returns 0 and its subtree is not visited. A selected 200 base
     * with a selected 50 option, which has its own selected 20 option, plus an unselected 30
     * option, totals 270.
     */
    double recursiveCalculateCost(ZMenuItem item) {
        double sum = 0;
        if (item != null && item.getIsSelected())
            sum += item.getPrice();
        else
            return 0.0;

        if (item.getGroups() != null) {
            for (ZMenuGroup group : item.getGroups()) {
                ArrayList<ZMenuItem> groupItems;
                if ((groupItems = group.getItems()) != null) {
                    for (ZMenuItem groupItem : groupItems) {
                        sum += recursiveCalculateCost(groupItem);
                    }
                }
            }
        }
        return sum;
    }

    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the top-level groups are checked; the first group that fails shows its toast
            // and stops the hand-off.
            for (ZMenuGroup group : selectedItem.getGroups()) {
                if (!checkGroupSelectionValidity(group)) {
                    return;
                }
            }
            // The computed total is set on originalItem before both items go to MenuSingleton for
            // the caller to read.
            originalItem.setTotalPrice(selectedItem.getTotalPrice());
            MenuSingleton.getInstance()
                    .setMenuCustomizationActivityData(originalItem, selectedItem, resId);
            setResult(RESULT_OK);
            finish();
        }
    };

    private boolean checkGroupSelectionValidity(ZMenuGroup zMenuGroup) {

        //min max condition
        int count = 0;
        // A count outside [min, max] is invalid: with min 1, max 2 and nothing selected, the count
        // is 0, the toast shows and false is returned.
        for (ZMenuItem zMenuItem : zMenuGroup.getItems()) {
            if (zMenuItem.getIsSelected()) {
                count++;
            }
        }
        if (count > zMenuGroup.getMax() || count < zMenuGroup.getMin()) {
            Toast.makeText(this, ResourceUtils.getFormattedString(R.string.min_max_custom, zMenuGroup.getMin(), zMenuGroup.getMax(), zMenuGroup.getLabel()), Toast.LENGTH_SHORT).show();
        }

        return !(count > zMenuGroup.getMax() || count < zMenuGroup.getMin());
    }

    @Override
    public void onBackPressed() {
        // The result is set before super closes the screen, so the caller sees a cancel and
        // nothing is stored in MenuSingleton.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
