/*
 * Builds restaurant-page section rows and shows them the way the page's list does. The first
 * restaurant in restaurants.json is parsed with the network layer's Gson settings and sometimes
 * edited first as JSON. TestSectionBuilder turns the chosen section keys into rows, and showAll
 * creates and binds a TestSectionAdapter holder for each row inside a window-attached layout, then
 * collects the text shown. The last test asks the adapter for a holder of each listed view type
 * with no data at all. Both subclasses answer their abstract hooks with empty, null or fixed
 * values, so only the shared builder and adapter code produces the rows.
 */
package com.zomato.restaurantkit.newRestaurant.sections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.BaseItem;
import com.zomato.restaurantkit.newRestaurant.items.ListItemConfig;
import com.zomato.restaurantkit.newRestaurant.items.TagListItem;
import com.zomato.restaurantkit.newRestaurant.items.common.TitlePriceItem;
import com.zomato.restaurantkit.newRestaurant.items.SnippetItem;
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener;
import com.zomato.restaurantkit.newRestaurant.menu.adapter.RestaurantSectionAdapter;
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo;
import com.zomato.restaurantkit.newRestaurant.model.FeaturedMenuLogo;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The sections of the restaurant page, built from the stand-in server's first restaurant and shown
 * through the section adapter: every row the builder makes has a holder that binds, and the rows
 * show the restaurant's own name and cuisines. A temporarily closed restaurant shows its
 * status, not "open now". The menu section hands the gallery every menu photo with its menu's type
 * and shows the first four text-menu dishes. Every row type the page knows has a holder whose layout
 * its binding accepts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class RestaurantSectionsTest {

    /** The builder with the page presenter's parts left empty. */
    static class TestSectionBuilder extends RestaurantSectionBuilder<RestaurantDetails, RestaurantSectionBuilder.SectionListener> {
        /**
         * loadFromBundle is a no-op here, so the restaurant comes only from this assignment, made
         * after the super constructor has run.
         */
        TestSectionBuilder(RestaurantDetails restaurant) {
            super(new Bundle());
            this.restaurant = restaurant;
        }

        /**
         * Each key appends its rows to the same list through addSectionsForKey, so row order
         * follows the order of the keys passed.
         */
        ArrayList<ListItem> sections(String... keys) {
            ArrayList<ListItem> items = new ArrayList<>();
            for (String key : keys) addSectionsForKey(items, key);
            return items;
        }

        @Override protected void loadFromBundle(Bundle bundle) { }
        @Override protected Map<String, String> getRequestParams() { return Collections.emptyMap(); }
        @Override protected boolean isLoading() { return false; }
        @Override protected SnippetItem createLinkItem(FeaturedMenuLogo link, FlagListener listener, int resId) { return null; }
        @Override protected BaseItem createEntryRow(int resId, DiscountInfo info, FlagListener flagListener) { return null; }
        @Override protected void addSubclassSections(ArrayList<ListItem> itemList) { }
        @Override public boolean isEnabled() { return true; }
        @Override public boolean isExpanded() { return false; }
        @Override public boolean isEmpty() { return false; }
    }

    /** The adapter with no payload handling and no labels. */
    static class TestSectionAdapter extends RestaurantSectionAdapter {
        TestSectionAdapter() {
            super(null);
        }

        @Override protected boolean handlePayloads(List<Object> payloads, ItemViewHolder holder, int position) { return false; }
        @Override protected RestaurantSectionViewModel getSectionHelper() { return new RestaurantSectionViewModel(null); }
        @Override protected String[] getLabelsFromOffers(ArrayList<Photo> offers) { return new String[0]; }
        @Override protected String[] getLabelsFromReviews(ArrayList<PhotoUrls> take) { return new String[0]; }
    }

    /**
     * Re-reads and re-parses the file on every call, so a test can add properties to the returned
     * object without affecting other tests. The path is resolved against the working directory.
     */
    private static JsonObject firstRestaurant() throws IOException {
        try (FileReader reader = new FileReader("stubs/server/data/restaurant/restaurants.json")) {
            return new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("restaurants").get(0).getAsJsonObject();
        }
    }

    private static RestaurantDetails restaurant(JsonObject json) {
        // parsed as the app's network layer does (RetrofitProvider's Gson)
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setLenient().create().fromJson(json, RestaurantDetails.class);
    }

    /** Makes and binds a holder for every row, as the page's list does; returns the shown texts. */
    private static String showAll(List<ListItem> items) {
        // A plain activity hosts both the RecyclerView, used only as the parent passed to
        // onCreateViewHolder, and the page the rows are attached to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TestSectionAdapter adapter = new TestSectionAdapter();
        adapter.setData(items);
        // the rows sit in the page, attached to its window, as in the page's list
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(page);
        StringBuilder texts = new StringBuilder();
        List<View> rows = new ArrayList<>();
        // Holders are created and bound directly instead of through layout, so every row is
        // covered, not just those that would fit on screen.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, type);
            // The failure message names the view type and the item class, e.g. "row type 105
            // (TagListItem)", to pinpoint a row without a holder.
            assertNotNull("a holder for row type " + type + " (" + items.get(i).getClass().getSimpleName() + ")", holder);
            // An empty payload list asks for a full bind; TestSectionAdapter's handlePayloads
            // returns false in any case.
            adapter.onBindViewHolder(holder, i, new ArrayList<>());
            // Data-binding holders would otherwise apply their values on a later frame, and the
            // text read below would miss them.
            if (holder instanceof ItemViewHolder && ((ItemViewHolder) holder).getBinding() != null) {
                ((ItemViewHolder) holder).getBinding().executePendingBindings();
            }
            // Rows are kept so their text is read only after the main looper has run the posted
            // work.
            rows.add(holder.itemView);
            page.addView(holder.itemView);
        }
        // rows built inside a row (cuisines, highlights) bind once attached, on the next frame
        ShadowLooper.idleMainLooper();
        // Callers split the combined text on newlines and trim each line before comparing.
        for (View row : rows) texts.append(JobTestSupport.shownText(row));
        return texts.toString();
    }

    @Test
    public void everySectionRowOfARestaurantBindsAndShowsItsData() throws IOException {
        TestSectionBuilder builder = new TestSectionBuilder(restaurant(firstRestaurant()));
        // Nine section keys, added in this order; the test only needs some row to come out and
        // every row to bind.
        ArrayList<ListItem> items = builder.sections("info", "about", "menu", "photos", "details", "reviews", "ratings_meta", "events", "posts");
        assertFalse(items.isEmpty());

        List<String> shown = new ArrayList<>();
        // Trimming lets whole-line contains checks match regardless of the padding a row's text
        // carries.
        for (String line : showAll(items).split("\n")) shown.add(line.trim());
        // The address, description, known-for text, cuisines and establishment are values from the
        // first restaurant in restaurants.json.
        assertTrue(shown.toString(), shown.contains("12 Bazaar Street, Market Square, Springfield"));
        assertTrue("status", shown.contains(ResourceUtils.getString(R.string.FILTER_OPEN_NOW)));
        assertTrue("about", shown.contains("A family favourite for North Indian curries since 1998."));
        assertTrue("known for", shown.contains("Butter chicken, dal makhani"));
        assertTrue("one line a cuisine", shown.contains("North Indian") && shown.contains("Chinese"));
        assertTrue("establishment", shown.contains("Casual Dining"));
    }

    @Test
    public void aTemporarilyClosedRestaurantShowsItsStatusInsteadOfOpenNow() throws IOException {
        // The unmodified restaurant counts as open: the status is the "open now" string and the
        // opening status is empty.
        TestSectionBuilder open = new TestSectionBuilder(restaurant(firstRestaurant()));
        assertEquals(ResourceUtils.getString(R.string.FILTER_OPEN_NOW), open.computeStatusText());
        assertEquals("", open.getOpeningStatus());

        JsonObject json = firstRestaurant();
        // temp_closed_flag 1 switches the status to the closed_now string, and status_text becomes
        // the opening status as given.
        json.addProperty("temp_closed_flag", 1);
        json.addProperty("status_text", "Temporarily closed");
        TestSectionBuilder closed = new TestSectionBuilder(restaurant(json));
        assertEquals(ResourceUtils.getString(R.string.closed_now), closed.computeStatusText());
        assertEquals("Temporarily closed", closed.getOpeningStatus());
    }

    /**
     * Each name becomes a {"page": {...}} wrapper with a full image and a thumbnail; "food1" gives
     * food1.jpg and food1_thumb.jpg.
     */
    private static JsonArray pages(String... urls) {
        JsonArray pages = new JsonArray();
        for (String url : urls) {
            JsonObject page = new JsonObject();
            page.addProperty("url", url + ".jpg");
            page.addProperty("thumb_url", url + "_thumb.jpg");
            JsonObject wrapper = new JsonObject();
            wrapper.add("page", page);
            pages.add(wrapper);
        }
        return pages;
    }

    private static JsonObject menuSection(String type, String label, String... urls) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("label", label);
        section.add("pages", pages(urls));
        return section;
    }

    /**
     * Each dish is wrapped as {"dish": {...}} with a fixed price of $5 and no description, and the
     * category is wrapped as {"text_menu_category": {...}}, mirroring the nesting of the parsed
     * model.
     */
    private static JsonObject textMenuCategory(String name, String... dishes) {
        JsonArray dishList = new JsonArray();
        for (String dish : dishes) {
            JsonObject d = new JsonObject();
            d.addProperty("name", dish);
            d.addProperty("price", "$5");
            d.addProperty("description", "");
            JsonObject wrapper = new JsonObject();
            wrapper.add("dish", d);
            dishList.add(wrapper);
        }
        JsonObject category = new JsonObject();
        category.addProperty("name", name);
        category.add("dishes", dishList);
        JsonObject wrapper = new JsonObject();
        wrapper.add("text_menu_category", category);
        return wrapper;
    }

    @Test
    public void theMenuSectionListsEveryMenuPhotoWithItsTypeAndShowsFourTextMenuDishes() throws IOException {
        // Two photo menus, food with two pages and bar with one, and one text menu, Dinner. Dinner
        // has Starters with three dishes and Mains with two, five dishes in all.
        JsonObject json = firstRestaurant();
        JsonArray menus = new JsonArray();
        menus.add(menuSection("food", "Food", "food1", "food2"));
        menus.add(menuSection("bar", "Bar", "bar1"));
        json.add("menu_classified", menus);
        JsonArray categories = new JsonArray();
        categories.add(textMenuCategory("Starters", "Samosa", "Pakora", "Tikka"));
        categories.add(textMenuCategory("Mains", "Butter chicken", "Dal makhani"));
        JsonObject textMenu = new JsonObject();
        textMenu.addProperty("name", "Dinner");
        textMenu.add("text_menu_categories", categories);
        JsonObject textMenuWrapper = new JsonObject();
        textMenuWrapper.add("text_menu", textMenu);
        JsonArray textMenus = new JsonArray();
        textMenus.add(textMenuWrapper);
        json.add("text_menus", textMenus);

        ArrayList<ListItem> items = new TestSectionBuilder(restaurant(json)).sections("menu");

        TagListItem menuPhotos = null;
        List<String> titles = new ArrayList<>();
        int dishes = 0;
        // A list may hold several row kinds. The last TagListItem found is kept, every
        // ListItemConfig contributes its title, and every TitlePriceItem counts as one dish.
        for (ListItem item : items) {
            if (item instanceof TagListItem) menuPhotos = (TagListItem) item;
            if (item instanceof ListItemConfig) titles.add(((ListItemConfig) item).getTitle());
            if (item instanceof TitlePriceItem) dishes++;
        }
        assertNotNull(menuPhotos);
        // the gallery opens on these: one entry a photo, each with its menu's type, in menu order
        assertEquals(Arrays.asList("food1_thumb.jpg", "food2_thumb.jpg", "bar1_thumb.jpg"), menuPhotos.getTags());
        // Tags, labels and label values run in parallel, one entry per page: thumbnail, full image
        // and menu type. Food's two pages come before bar's one.
        assertArrayEquals(new String[]{"food1.jpg", "food2.jpg", "bar1.jpg"}, menuPhotos.getLabels());
        assertArrayEquals(new String[]{"food", "food", "bar"}, menuPhotos.getLabelValues());
        // The menu labels are joined in menu order, "Food, Bar", into the see-all-menus title.
        assertTrue(titles.toString(), titles.contains(ResourceUtils.getFormattedString(R.string.see_all_menus_with_type, "Food, Bar")));
        // Of the five dishes, the four shown are Samosa, Pakora and Tikka from Starters, then
        // Butter chicken from Mains. Dal makhani falls past the cut.
        assertEquals("the text menu shows four dishes across its categories", 4, dishes);
        assertTrue(titles.contains(ResourceUtils.getString(R.string.see_full_text_menu)));

        List<String> shown = new ArrayList<>();
        // Showing the rows checks that the dish rows bind and display their names, not only that
        // they were built.
        for (String line : showAll(items).split("\n")) shown.add(line.trim());
        assertTrue(shown.toString(), shown.contains("Samosa") && shown.contains("Butter chicken"));
        assertFalse("the fifth dish is left for the full menu", shown.contains("Dal makhani"));
    }

    @Test
    public void everyRowTypeOfThePageHasAHolderItsLayoutBinds() {
        // Same list setup as showAll, but no data is set: holder creation must work from the view
        // type alone.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TestSectionAdapter adapter = new TestSectionAdapter();
        // The view types the page can produce; a type left out of this array is not checked.
        int[] types = {101, 105, 118, 110, 111, 104, 106, 109, 103, 107, 152, 150, 134, 153, 148, 159, 154, 155, 156,
                157, 158, 160, 151, 132, 133, 131, 163, 119, 126, 117, 116, 120, 113, 115, 114, 122, 123, 124, 165, 164, 166, 167};
        List<String> failed = new ArrayList<>();
        for (int type : types) {
            // Failures are collected rather than thrown, so one run reports every type that
            // returns no holder or throws, with the exception text.
            try {
                if (adapter.onCreateViewHolder(list, type) == null) failed.add(type + ": no holder");
            } catch (RuntimeException e) {
                failed.add(type + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
