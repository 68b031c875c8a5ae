/*
 * Publishes three ShortcutModels through the ShortcutManager2 singleton and reads the system
 * ShortcutManager back under Robolectric. Before pushing the models, the test initializes the
 * singleton with the context, gives it a ShortcutFeatureGate that answers the feature checks, and
 * gives it a ShortcutConfig that builds each shortcut's intent. The test then waits with waitUntil
 * for the published list instead of reading it at once.
 */
package com.zomato.shortcut;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import com.zomato.shortcuts.config.ShortcutConfig;
import com.zomato.shortcuts.config.ShortcutFeatureGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * App shortcuts are published only when every feature they depend on is on, each opening its deep
 * link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutManager2Test {

    /**
     * Builds a model whose id, labels, deep link and tracking id all derive from id, with a single
     * dependency name. The test pairs WISHLIST, ORDER and LOGIN with the gate's three answers.
     */
    private static ShortcutModel model(Context context, String id, String dependency) {
        return new ShortcutModel.Companion.Builder(context).setId(id).setLabel(id).setLongLabel(id)
                .setDeeplink("app://" + id).setTrackingId(id).setIconResource(android.R.drawable.star_on)
                .addDependencies(dependency).build();
    }

    @Test
    public void onlyShortcutsWhoseFeaturesAreOnArePublished() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShortcutManager2.INSTANCE.initialize(context);
        // The wishlist and login answers are true and the order answer is false, so "order" is the
        // one shortcut expected to be left out.
        ShortcutManager2.INSTANCE.setFilterFactory(new ShortcutFeatureGate() {
            @Override public boolean isWishlistEnabled() { return true; }
            @Override public boolean isOrderEnabled() { return false; }
            @Override public boolean isLoginRequired() { return true; }
        });
        ShortcutManager2.INSTANCE.setUiFactory(new ShortcutConfig() {
            @Override public int getDefaultIcon() { return android.R.drawable.star_off; }

            // Builds a plain VIEW intent for the deep link and ignores the tracking id, so each
            // published intent's data string equals the model's deep link.
            @Override public Intent createIntent(Context c, String trackingId, String deeplink) {
                return new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            }
        });

        ArrayList<ShortcutModel> models = new ArrayList<>();
        models.add(model(context, "bookmark", "WISHLIST"));
        models.add(model(context, "order", "ORDER"));
        models.add(model(context, "share", "LOGIN"));
        ShortcutManager2.INSTANCE.pushShortcuts(models);

        ShortcutManager system = context.getSystemService(ShortcutManager.class);
        // Waits for the system list to fill rather than assuming pushShortcuts has already
        // published.
        waitUntil(() -> !system.getDynamicShortcuts().isEmpty());
        List<ShortcutInfo> published = system.getDynamicShortcuts();
        // The published list keeps input order minus the dropped entry: bookmark, then share.
        assertEquals(2, published.size());
        assertEquals("bookmark", published.get(0).getId());
        assertEquals("share", published.get(1).getId());
        assertEquals("app://share", published.get(1).getIntent().getDataString());
    }
}
