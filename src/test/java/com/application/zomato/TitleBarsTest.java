/*
 * Starts each screen in a table under Robolectric, as a signed-in user at locality 101, and checks
 * that its support action bar is showing, that it has a back arrow, and that it has the expected
 * title. Each table row pairs a launch Intent, built with the extras that screen reads, with the
 * title text its bar should hold. The loop builds each activity from the class named in its
 * Intent's component and inspects the bar's custom view for both texts. StubServer is started once
 * for the class, and the device is released after every test.
 */
package com.application.zomato;

import static com.library.zomato.ordering.JobTestSupport.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.ActionBar;

import com.application.zomato.activities.ReportError;
import com.application.zomato.activities.ShowLeaderboard;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity;
import com.application.zomato.search.interstitial.ui.SearchInterstitialActivity;
import com.application.zomato.zomaland.tickets.TicketId;
import com.google.gson.GsonBuilder;
import com.library.zomato.chat.ChatInitHelper;
import com.application.zomato.location.search.ConsumerLocationSearchActivity;
import com.application.zomato.red.nitro.unlockflow.phoneverification.GoldPersonalDetailsActivity;
import com.library.zomato.ordering.nitro.locationselection.NewLocationSelectionActivity;
import com.library.zomato.ordering.order.referral.ReferralActivity;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.zomato.android.book.activities.AddBookingDetails;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.library.mediakit.reviews.writereview.preview.PreviewReviewActivity;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;
import com.library.zomato.ordering.nitro.treatsflow.TreatsActivity;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefActivity;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.activities.addedplaces.AddedPlacesActivity;
import com.application.zomato.activities.addplace.AddPlaceActivity;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosActivity;
import com.application.zomato.red.RedWebView;
import com.application.zomato.red.deeplink.LinkData;
import com.application.zomato.user.notifications.NotificationActivity;
import com.library.zomato.chat.ZChatActivity;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.hygiene.view.HygieneActivity;
import com.library.zomato.ordering.order.history.OrderHistoryActivity;
import com.library.zomato.ordering.order.history.OrderHistoryType;
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity;
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity;
import com.zomato.library.payments.banks.BankSelectionActivity;
import com.zomato.library.payments.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity;
import com.zomato.library.payments.paymentmethods.bank.data.BankDetails;
import com.zomato.library.payments.verification.flow.BankVerificationModel;
import com.zomato.library.payments.verification.view.BankTransferVerificationActivity;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.activities.FeedbackPage;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Screens whose code sets up the window's title bar (setUpNewActionBar) take a theme that has one
 * (the manifest's Theme.AppCompat.Light), so it shows, with its title and back arrow; Write a Review
 * makes its own toolbar that bar (setUpNewActionBarFromXml).
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarsTest {

    /**
     * Runs once, before any test in this class; the test's own signedInAt then resets StubServer's
     * data, so the test starts from the server's initial state.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        // JUnit runs this after each test even when an assertion has failed, so a failing screen
        // does not leave the device set up for the next class.
        SplashTest.releaseDevice();
    }

    /**
     * The qualifiers give every screen a 360 by 640 dp window, so layouts measure and show at a
     * phone size rather than at Robolectric's default.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachScreenShowsItsTitleBarWithItsBackArrow() throws Exception {
        // This must come before any screen is built: it resets StubServer, stores uid 1001 with
        // its access token, initializes the application and sets the location to entity 101 of
        // locations.json, which screens may read during their setup.
        DeepLinkJobSupport.signedInAt(101);
        Application app = RuntimeEnvironment.getApplication();
        // This restaurant, named only, is handed to AddBookingDetails through the "res" extra in
        // the table below.
        Restaurant2 restaurant = new Restaurant2();
        restaurant.setName("Saffron Court");
        // The writer becomes the review's user, so PreviewReviewActivity, given the review through
        // "user_review", has a user with a name to show.
        User2 writer = new User2();
        writer.setName("Asha Rao");
        Review review = new Review();
        review.setUser(writer);
        // each screen as the app starts it, and the title its bar shows ("": the page heads itself)
        Object[][] screens = {
                {FeedbackPage.createIntent(app, 2), ""},
                {new Intent(app, PaymentWebviewActivity.class).putExtra("title", "Card verification"), "Card verification"},
                {new Intent(app, BankSelectionActivity.class), ""},
                {new Intent(app, CrystalInitHelper.class).putExtra("tabId", 70010), ""},
                {OrderHistoryActivity.getStarterIntent(app, OrderHistoryType.FAVORITES), ""},
                {HygieneActivity.getIntent(app, 5001), ""},
                {new Intent(app, AddPlaceActivity.class), "Add a place"},
                {new Intent(app, ReportError.class).putExtra("res_id", 5001).putExtra("res_name", "Saffron Court"), "Report an error"},
                {new Intent(app, AddedPlacesActivity.class), "Your added places"},
                {new Intent(app, ZomatoAddCardActivity.class).putExtra("service_type", "DELIVERY"), ""},
                {new Intent(app, ZomatoRenameCardActivity.class), ""},
                {new Intent(app, BankTransferVerificationActivity.class).putExtra("init_model", new BankVerificationModel(
                        "Zomato Payments", "000123456789", "", "Transfer $42.50", 600, "", "Use your bank's app",
                        "Account name", "Account number", "Valid for 10 minutes", "", "3102", "Checking your transfer")), ""},
                {new Intent(app, WalletActivity.class), ""},
                {new Intent(app, LinkWalletActivity.class), ""},
                {new Intent(app, AddBankActivity.class).putExtra("bank_details", new BankDetails(1)), ""},
                {new Intent(app, ZChatActivity.class), "Support chat"},
                {new Intent(app, LocationVideosActivity.class), ""},
                {ChooseRestaurantActivity.createIntent(app, ChooseRestaurantActivity.Target2.TARGET_REVIEW), ""},
                {RedWebView.createIntent(app, new LinkData(StubServer.baseUrl() + "red/events/7002", "Gold events")), "Gold events"},
                {new Intent(app, NotificationActivity.class), "Notifications"},
                {new Intent(app, CountryChooserActivity.class), ""},
                {new Intent(app, BookingHistoryActivity.class), ""},
                {new Intent(app, NitroBookingSummaryActivity.class), ""},
                {new Intent(app, TreatsActivity.class), "Treats"},
                {new Intent(app, ConsumerLocationSearchActivity.class), ""},
                {new Intent(app, NewLocationSelectionActivity.class).putExtra("fromHomeActivity", true).putExtra("source_screen", "home"), ""},
                {new Intent(app, UserAddressesActivity.class), ""},
                {new Intent(app, AddUserAddressActivity.class), "Add address"},
                {new Intent(app, ChatInitHelper.class).putExtra("type", "red"), ""},
                {new Intent(app, SearchInterstitialActivity.class), ""},
                {new Intent(app, com.application.zomato.zomaland.viewcontroller.OrderSummaryActivity.class), "Purchase details"},
                {new Intent(app, GoldRatingActivity.class).putExtra("visit_id", "1"), ""},
                {new Intent(app, ShowLeaderboard.class), "Top foodies"},
                {new Intent(app, NitroFindFriendsActivity.class), "Invite friends"},
                {new Intent(app, DiningPrefActivity.class).putExtra("dining_pref", new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                        .create().fromJson("{\"question_ids\":[1],\"questions\":[{\"question_id\":1,\"question_description\":"
                                + "\"Where would you like to sit?\",\"options\":[]}]}", DiningPreference.class)), ""},
                {new Intent(app, com.application.zomato.zomaland.viewcontroller.CartActivity.class)
                        .putExtra("init_model", new TicketId(77)), "Complete payment"},
                {new Intent(app, PersonalDetailsActivity.class).putExtra("PhoneVerificationFragment", true).putExtra("res_id", 5001)
                        .putExtra("display_phone_no", true), ""},
                {new Intent(app, GoldPersonalDetailsActivity.class).putExtra("user_name", "Asha Rao").putExtra("country_id", "1")
                        .putExtra("country_code", "+1"), ""},
                {new Intent(app, AddBookingDetails.class).putExtra("res", restaurant).putExtra("display_time", "8:00 PM"), ""},
                {new Intent(app, ReferralActivity.class).putExtra("share_type", "ONLINE_ORDER").putExtra("city_id", 1), ""},
                {new Intent(app, WriteReviewActivity.class).putExtra("res_id", 5001).putExtra("res_name", "Saffron Court"), "Write a Review"},
                {new Intent(app, PreviewReviewActivity.class).putExtra("user_review", review).putExtra("res_id", 5001)
                        .putExtra("res_name", "Saffron Court"), ""},
        };
        // The screens are checked in table order, and the first failing assertion ends the test,
        // so any screens after a failing one are not checked in that run.
        for (Object[] screen : screens) {
            // Column 0 holds the launch Intent and column 1 the title the bar should show, where
            // an empty string marks a page that heads itself.
            Intent intent = (Intent) screen[0];
            // Every Intent must name its class explicitly, because getComponent is read directly.
            // asSubclass throws ClassCastException if a listed screen does not extend
            // ZToolBarActivity, so such a row fails the test instead of being skipped. setup and
            // visible take the activity through its start-up and attach its window, so isShown
            // below reflects a window that is on screen.
            ZToolBarActivity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(ZToolBarActivity.class), intent).setup().visible().get();
            // The simple class name prefixes each message, so a failure names the screen from the
            // table that broke.
            String name = activity.getClass().getSimpleName();
            ActionBar bar = activity.getSupportActionBar();
            // The null test is evaluated first, so a screen with no bar fails here with its
            // message, before the bar is used on the next lines.
            assertTrue(name + " has a title bar", bar != null && bar.isShowing());
            // The arrow is found by its "←" text inside the custom view the screen puts on the
            // bar, not as the bar's own home button. isShown is true only when the arrow and every
            // ancestor are visible and attached.
            assertTrue(name + "'s back arrow", find(bar.getCustomView(), "←").isShown());
            // Only the presence of a view with the expected text is checked here, not its
            // visibility. For example, TreatsActivity passes when some view in its bar's custom
            // view shows "Treats".
            assertNotNull(name + "'s title", find(bar.getCustomView(), (String) screen[1]));
        }
    }
}
