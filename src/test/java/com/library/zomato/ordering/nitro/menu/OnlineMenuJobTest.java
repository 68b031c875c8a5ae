package com.library.zomato.ordering.nitro.menu;

import static com.library.zomato.ordering.JobTestSupport.drag;
import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.scrollTo;
import static com.library.zomato.ordering.JobTestSupport.shownText;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCartActivity;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.library.zomato.ordering.order.menucustomization.MenuCustomizationActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Ordering online: a restaurant's menu link lists the stand-in server's dishes by
 * category; a dish with choices is customised (a size, a topping), added, and the cart bills it
 * with its choices. The meals (combos) link lists the dishes of the restaurants delivering here,
 * and one added goes to its restaurant's cart. A combo's picks, one a group, come back at their total.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineMenuJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        MenuSingleton.getInstance().init();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCustomisedDishIsBilledWithItsChoices() throws Exception {
        // Slice Republic's menu
        OrderMenuActivity menu = DeepLinkJobSupport.open("zomato://ordermenu/5005", OrderMenuActivity.class);
        String shown = waitForText(menu, "Margherita");
        assertTrue(shown, shown.contains("Pizza"));
        assertTrue(shown, shown.contains("$11.00"));
        // the delivery row's Change is a finger high
        assertTrue(menu.findViewById(R.id.text_button_right_action).getHeight() >= 48 * menu.getResources().getDisplayMetrics().density);

        // the dish has choices: ADD opens them, and "Add" hands them back to the menu
        touch(rowOf(menu, "Margherita"), "ADD");
        ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MenuCustomizationActivity.class.getName(), asked.intent.getComponent().getClassName());
        MenuCustomizationActivity choices = Robolectric.buildActivity(MenuCustomizationActivity.class, asked.intent).setup().get();
        // under the bar's back arrow
        assertNotNull(find(choices.getWindow().getDecorView(), "←"));
        touch(choices.getWindow().getDecorView(), "Large");
        touch(choices.getWindow().getDecorView(), "Olives");
        // $11.00 + Large $4.00 + Olives $1.00
        assertTrue(shownText(choices).contains("$16.00"));
        touch(choices.findViewById(R.id.cost_button));
        assertTrue(choices.isFinishing());
        shadowOf(menu).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(choices).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownText(menu).contains("$16.00"));

        // $16.00 + 5% tax + $2.00 delivery
        shown = openCart(menu);
        assertTrue(shown, shown.contains("Margherita"));
        assertTrue(shown, shown.contains("$16.00"));
        assertTrue(shown, shown.contains("$18.80"));
    }

    @Test
    public void aMealFromTheMealsLinkGoesToItsRestaurantsCart() throws Exception {
        CombosActivity meals = DeepLinkJobSupport.open("zomato://o2combos?q=Pizza", CombosActivity.class);
        waitForText(meals, "Pepperoni");
        View row = find(meals.getWindow().getDecorView(), "● Pepperoni");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        touch(row, "ADD");
        // $14.00 + 5% tax + $2.00 delivery
        String shown = openCart(meals);
        assertTrue(shown, shown.contains("Slice Republic"));
        assertTrue(shown, shown.contains("Pepperoni"));
        assertTrue(shown, shown.contains("$16.70"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMealsListGoesOnToTheNextRestaurants() throws Exception {
        // every restaurant delivering here, two a page
        CombosActivity meals = DeepLinkJobSupport.open("zomato://o2combos?source=home", CombosActivity.class);
        waitForText(meals, "Butter Chicken");
        RecyclerView list = meals.findViewById(R.id.rv_order_menu);
        // a finger drags the list to its end, which fetches the next page: the next restaurants' dishes
        boolean reached = waitUntil(() -> {
            drag(list, list.getWidth() / 2f, list.getHeight() * 0.7f, list.getWidth() / 2f, list.getHeight() * 0.2f);
            return find(list, "● Shoyu Ramen") != null;
        });
        assertTrue(shownText(meals), reached);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMealsPicksComeBackPricedToTheCart() throws Exception {
        OrderMenuActivity menu = DeepLinkJobSupport.open("zomato://ordermenu/5005", OrderMenuActivity.class);
        waitForText(menu, "Pizza Meal");
        // scrolled, the header's lines pass under the title's bar, which hides them
        RecyclerView list = menu.findViewById(R.id.rv_order_menu);
        list.scrollBy(0, 200);
        View title = menu.findViewById(R.id.toolbar_order_menu);
        int[] reviews = new int[2];
        find(list, "2 reviews · 0 photos").getLocationInWindow(reviews);
        assertTrue(reviews[1] < title.getBottom());
        assertTrue(title.getBackground() != null && title.getBackground().getOpacity() == PixelFormat.OPAQUE);
        list.scrollBy(0, -200);
        // a combo: ADD opens its picks, a pizza then a drink
        touch(rowOf(menu, "Pizza Meal"), "ADD");
        ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(ComboCustomisationActivity.class.getName(), asked.intent.getComponent().getClassName());
        ComboCustomisationActivity picks = Robolectric.buildActivity(ComboCustomisationActivity.class, asked.intent).setup().get();
        // on a phone the tab strip leaves the picks' pages most of the screen
        ViewPager pages = picks.findViewById(R.id.view_pager);
        assertTrue(pages.getHeight() > picks.findViewById(R.id.tab_layout).getHeight());
        // before a pick there is nothing to go on to: no button (without its word) is shown
        assertTrue(picks.findViewById(R.id.button).getVisibility() != View.VISIBLE);
        // a drink before a pizza: the tip asks for the pizza, and its OK puts the tip away
        touch(picks.getWindow().getDecorView(), "Drink");
        View tip = picks.findViewById(R.id.nito_tooltip);
        assertTrue(shownText(tip).contains("Pick a pizza first"));
        touch(tip, "OK");
        assertEquals(View.GONE, tip.getVisibility());
        touch(pickRow(pages, "Veggie Feast"), "ADD");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the pizza picked, the pages slide on to the drink's (a frame at a time, as they are drawn): a finger waits
        assertTrue(waitUntil(() -> {
            pages.computeScroll();
            return pages.getCurrentItem() == 1 && pages.getScrollX() == pages.getWidth();
        }));
        touch(pickRow(pages, "Lemonade"), "ADD");
        // every group picked: the meal's review opens, $12.00 + $3.00
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult review = shadowOf(picks).getNextStartedActivityForResult();
        assertEquals(ComboCartActivity.class.getName(), review.intent.getComponent().getClassName());
        ComboCartActivity meal = Robolectric.buildActivity(ComboCartActivity.class, review.intent).setup().get();
        String shown = shownText(meal);
        assertTrue(shown, shown.contains("Veggie Feast") && shown.contains("Lemonade") && shown.contains("$15.00"));
        // its rows in the menu's $ (Veggie Feast $12.00), the back arrow above the Continue bar
        assertTrue(shown, shown.contains("$12.00") && !shown.contains("₹"));
        // each pick's stepper reads ADDED whole, on one line
        assertEquals(1, ((TextView) find(meal.getWindow().getDecorView(), "ADDED")).getLineCount());
        int[] arrow = new int[2];
        int[] bar = new int[2];
        meal.findViewById(R.id.toolbar).getLocationInWindow(arrow);
        meal.findViewById(R.id.menu_button).getLocationInWindow(bar);
        assertTrue(arrow[1] + meal.findViewById(R.id.toolbar).getHeight() <= bar[1]);
        touch(meal.findViewById(R.id.menu_button));
        shadowOf(picks).receiveResult(review.intent, ComboCartActivity.RESULT_CODE_ADD_ITEMS_TOCART, null);
        assertTrue(picks.isFinishing());
        shadowOf(menu).receiveResult(asked.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownText(menu).contains("$15.00"));

        // $15.00 + 5% tax + $2.00 delivery
        shown = openCart(menu);
        assertTrue(shown, shown.contains("Pizza Meal"));
        assertTrue(shown, shown.contains("$17.75"));
    }

    /** The menu button's cart, once the server priced it; what it shows. */
    private static String openCart(OrderMenuActivity menu) throws Exception {
        touch(menu.findViewById(R.id.bt_menu));
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderCartActivity.class.getName(), next.getComponent().getClassName());
        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class, next).setup().get();
        // the cart asks the server for its bill 300 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return waitForText(cart, "Grand Total");
    }

    /** The row showing the text in the list of one of the picks' pages, scrolled to as a finger would. */
    private static View pickRow(ViewPager pages, String text) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = find(pages.getChildAt(i), RecyclerView.class);
            scrollTo(list, text);
            View row = find(list, text);
            if (row != null) {
                while (row.getParent() != list) {
                    row = (View) row.getParent();
                }
                assertTrue(text, row.getHeight() > 0);
                return row;
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    /** The row of the menu's list that shows the dish. */
    public static View rowOf(OrderMenuActivity menu, String name) {
        RecyclerView list = find(menu.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(list);
        scrollTo(list, name);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (find(child, name) != null) return child;
        }
        throw new AssertionError("no row shows " + name);
    }
}
