package com.zomato.library.mediakit.photos.photos.view;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.URLRouter;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.application.zomato.model.PaginatedPosts;
import com.application.zomato.model.PostDetails;
import com.application.zomato.upload.UploadManager3;
import com.application.zomato.upload.UploadService;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.album.BrowsePhotosTest;
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity;
import com.zomato.library.mediakit.photos.photo.PhotosActivity;
import com.zomato.library.mediakit.photos.photos.items.DevicePhotoManager;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurantModals.Photo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.Data;
import stubserver.StubServer;
import stubserver.Users;
import stubserver.routes.ServerRoutes;

/**
 * Upload photos with filters: the restaurant page's "add photo" opens the picker, which
 * lists the device's photos; one is picked, the chosen-photos screen applies a filter preset to it
 * for real (a new file with changed pixels) and "upload" sends the filtered photo for the
 * restaurant in the app's upload service, which the server keeps as the signed-in user's photo:
 * the restaurant's album then shows it, its picture the one sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class UploadPhotosTest {

    /** The device's photo store: the files of the test, newest first, in a "Camera" folder. */
    public static class FakeMediaStore extends ContentProvider {
        static final List<String> PATHS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : PATHS) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? path : "Camera";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The server the other tests' apps were given (this class runs in a sandbox of its own, with its own server). */
    private static String otherServer;

    @BeforeClass
    public static void startServer() {
        otherServer = System.getProperty("app.base_url");
        StubServer.start();
    }

    /** The later tests' apps are built before their own setup: they go on with their own sandbox's server. */
    @AfterClass
    public static void handBackServer() {
        if (otherServer != null) System.setProperty("app.base_url", otherServer);
    }

    @Before
    public void setUp() throws Exception {
        Field instance = DevicePhotoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        FakeMediaStore.PATHS.clear();
        FakeMediaStore.PATHS.add(photo("dinner.jpg", Color.rgb(100, 150, 200)));
        FakeMediaStore.PATHS.add(photo("dessert.jpg", Color.rgb(200, 120, 60)));
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DeepLinkJobSupport.signedInAt(101);
    }

    @After
    public void signOut() throws Exception {
        AppPreferences.putInt("uid", 0);
        AppPreferences.putString("access_token", "");
        SplashTest.releaseDevice();
    }

    private static String photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** In the picker (the camera cell, two photos, blanks), a finger picks the cell at position and taps Done. */
    private static void pickThenDone(SelectMediaActivity picker, int position) throws Exception {
        final RecyclerView grid = picker.findViewById(R.id.select_media_list);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6);
        JobTestSupport.relayOut(grid);
        JobTestSupport.touch(grid.findViewHolderForAdapterPosition(position).itemView);
        ShadowLooper.idleMainLooper();
        JobTestSupport.touch(picker.getWindow().getDecorView(), "Done");
    }

    /**
     * A photo shared from another app asks for the storage permission, then opens on the
     * chosen-photos screen; "Add more photos" opens the picker, whose Done brings both back, and
     * "Select Restaurant" opens the restaurant chooser: the photos go up for the restaurant picked.
     */
    @Test
    public void aSharedPhotoGoesUpForTheRestaurantPickedForIt() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").setClass(RuntimeEnvironment.getApplication(), URLRouter.class)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(FakeMediaStore.PATHS.get(0))));
        URLRouter router = Robolectric.buildActivity(URLRouter.class, share).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(router).getLastRequestedPermission();
        assertNotNull("the storage permission is asked for", asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        router.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});

        SelectedMediaActivity chosen = DeepLinkJobSupport.started(SelectedMediaActivity.class, "the shared photo");
        RecyclerView list = find(chosen.getWindow().getDecorView(), RecyclerView.class);
        JobTestSupport.relayOut(list);
        int photos = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            photos += list.getAdapter().getItemViewType(i) == 1 ? 1 : 0;
        }
        assertEquals("a row for the shared photo", 1, photos);
        assertTrue(JobTestSupport.waitForText(chosen, "Select Restaurant").contains("Select Restaurant"));

        // "Add more photos" opens the picker on the shared photo; the other one is picked there
        JobTestSupport.touch(chosen.getWindow().getDecorView(), "Add more photos");
        SelectMediaActivity picker = DeepLinkJobSupport.started(SelectMediaActivity.class, "Add more photos");
        pickThenDone(picker, 2);
        chosen = Robolectric.buildActivity(SelectedMediaActivity.class, shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();

        // "Select Restaurant" opens the chooser; Dosa Corner, found there, comes back to the screen
        JobTestSupport.touch(chosen.getWindow().getDecorView(), "Select Restaurant");
        ShadowActivity.IntentForResult pick = shadowOf(chosen).getNextStartedActivityForResult();
        assertEquals("the restaurant chooser opens", ChooseRestaurantActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseRestaurantActivity choose = Robolectric.buildActivity(ChooseRestaurantActivity.class, pick.intent).setup().get();
        SecondarySearchEditText field = find(choose.getWindow().getDecorView(), SecondarySearchEditText.class);
        // the chooser's title heads it, over the search field, which says what it searches
        int[] title = new int[2];
        int[] under = new int[2];
        JobTestSupport.find(choose.getWindow().getDecorView(), "Select Restaurant").getLocationInWindow(title);
        field.getLocationInWindow(under);
        assertTrue(title[1] + " " + under[1], title[1] < under[1]);
        assertEquals("Search restaurants", String.valueOf(field.getEditText().getHint()));
        field.getEditText().getLocationInWindow(under);
        assertTrue("the field's text keeps off the screen's edge", under[0] + field.getEditText().getTotalPaddingLeft() >= 8 * choose.getResources().getDisplayMetrics().density);
        field.setText("Dosa");
        JobTestSupport.touch(choose.getWindow().getDecorView(), "Dosa Corner");
        shadowOf(chosen).receiveResult(pick.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        // both photos go up for Dosa Corner, and the server keeps them in its album
        JobTestSupport.touch(chosen.getWindow().getDecorView(), "Upload Photos");
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the upload service starts", upload);
        List<PostDetails> uploaded = ((PaginatedPosts) upload.getSerializableExtra(UploadManager3.EXTRA_UPLOAD_OBJECT)).getPosts();
        assertEquals(2, uploaded.size());
        assertEquals(5002, uploaded.get(0).position);
        assertEquals(5002, uploaded.get(1).position);
        int before = albumSize("5002");
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        assertTrue("Dosa Corner's album keeps both", waitUntil(() -> albumSize("5002") == before + 2));
    }

    private static int albumSize(String resId) {
        JsonObject album = Data.find(ServerRoutes.albums(), "res_id", resId);
        return album == null ? 0 : album.getAsJsonArray("photos").size();
    }

    @Test
    public void picksAPhotoFiltersItAndUploadsIt() throws Exception {
        // a signed-in user's "add photo" on the restaurant page (opened by its link) opens the picker
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.waitForText(page, "ADD PHOTO");
        JobTestSupport.touch(page.getWindow().getDecorView(), "ADD PHOTO");
        SelectMediaActivity picker = DeepLinkJobSupport.started(SelectMediaActivity.class, "ADD PHOTO");
        assertEquals(PickerSource.PHOTO_UPLOAD, picker.getIntent().getSerializableExtra("source"));
        final RecyclerView grid = picker.findViewById(R.id.select_media_list);
        // the camera cell, the two photos, and blank cells that fill the last row and one more
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getAdapter().getItemViewType(0));
        assertEquals(1, grid.getAdapter().getItemViewType(1));
        assertEquals(1, grid.getAdapter().getItemViewType(2));
        assertEquals(3, grid.getAdapter().getItemViewType(3));
        JobTestSupport.relayOut(grid);
        assertEquals("the camera cell's glyph", picker.getString(R.string.icon_camera), ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // a photo picked, the top bar counts it (whole) and its Done goes on
        JobTestSupport.touch(grid.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper();
        TextView count = (TextView) JobTestSupport.find(picker.getWindow().getDecorView(), "1 photo selected");
        assertTrue("the count shows whole", count.getHeight() >= count.getLineHeight());
        JobTestSupport.touch(picker.getWindow().getDecorView(), "Done");

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SelectedMediaActivity.class.getName(), next.getComponent().getClassName());
        SelectedMediaActivity chosen = Robolectric.buildActivity(SelectedMediaActivity.class, next).setup().visible().get();
        final RecyclerView list = find(chosen.getWindow().getDecorView(), RecyclerView.class);
        JobTestSupport.relayOut(list);
        ShadowLooper.idleMainLooper();

        // the photo row's filter icon offers the presets; preset "1" is picked
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                row = list.findViewHolderForAdapterPosition(i);
            }
        }
        assertNotNull("a row for the chosen photo", row);
        JobTestSupport.touch(find(row.itemView, com.zomato.ui.android.IconFonts.IconFont.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        JobTestSupport.touch(dialog.getWindow().getDecorView(), "1");
        // the list takes the pick once its row has shown pressed, a moment after the finger lifts
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("the preset is picked", waitUntil(() -> !dialog.isShowing()));

        JobTestSupport.touch(find(chosen.getWindow().getDecorView(), ZUKButton.class));
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the upload service starts", upload);
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals(UploadManager3.TYPE_PHOTO, upload.getIntExtra(UploadManager3.EXTRA_UPLOAD_TYPE, 0));
        List<PostDetails> uploaded = ((PaginatedPosts) upload.getSerializableExtra(UploadManager3.EXTRA_UPLOAD_OBJECT)).getPosts();
        assertEquals(1, uploaded.size());
        assertEquals(5001, uploaded.get(0).position);
        String path = uploaded.get(0).filePath;
        assertNotEquals("the filtered copy is uploaded", FakeMediaStore.PATHS.get(0), path);
        Bitmap original = BitmapFactory.decodeFile(FakeMediaStore.PATHS.get(0));
        Bitmap filtered = BitmapFactory.decodeFile(path);
        assertEquals(original.getWidth(), filtered.getWidth());
        assertNotEquals("the preset changed the pixels", original.getPixel(20, 15), filtered.getPixel(20, 15));
        assertTrue("the chosen-photos screen closes after the upload starts", chosen.isFinishing());

        // the service sends it; the server keeps it as the signed-in user's photo
        List<Object> done = new ArrayList<>();
        UploadManager3.addListener(new EventListener() {
            @Override
            public void onEvent(int code, int userId, int id, Object data, int extra, boolean success, String message) {
                if (code == UploadManager3.PHOTO_UPLOAD && success) done.add(data);
            }

            @Override
            public void onEvent(int token, int type, String message, Object data) {
            }
        });
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        assertTrue("the upload finishes", waitUntil(() -> !done.isEmpty()));
        Photo kept = ((List<Photo>) done.get(0)).get(0);
        assertEquals("the server's next photo id", "70016", kept.getId());
        assertEquals("the signed-in user's photo", 1001, kept.getUser().getId());

        // the restaurant's Food album, opened from its page, ends with the photo, its picture the one sent
        TabbedRestaurantActivity again = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.touch(again.getWindow().getDecorView(), "9 photos");
        PhotosActivity albumsPage = DeepLinkJobSupport.started(PhotosActivity.class, "9 photos");
        RecyclerView albums = find(albumsPage.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 4);
        JobTestSupport.relayOut(albums);
        JobTestSupport.touch(BrowsePhotosTest.firstOfType(albums, 3).itemView);
        MerchantPhotosActivity album = Robolectric.buildActivity(MerchantPhotosActivity.class,
                shadowOf(albumsPage).getNextStartedActivity()).setup().visible().get();
        RecyclerView albumGrid = find(album.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> albumGrid.getAdapter() != null && albumGrid.getAdapter().getItemCount() > 6);
        int last = 0;
        for (int i = 0; i < albumGrid.getAdapter().getItemCount(); i++) {
            if (albumGrid.getAdapter().getItemViewType(i) == 1) last = i;
        }
        albumGrid.scrollToPosition(last);
        JobTestSupport.relayOut(albumGrid);
        ShadowLooper.idleMainLooper();
        android.widget.ImageView thumb = (android.widget.ImageView) albumGrid.findViewHolderForAdapterPosition(last).itemView;
        assertTrue("the uploaded photo shows its picture", waitUntil(() -> JobTestSupport.picture(thumb) != null));
        Bitmap shown = JobTestSupport.picture(thumb);
        int sent = filtered.getPixel(20, 15);
        int seen = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(seen) + " is not the photo sent, " + Integer.toHexString(sent),
                Math.abs(Color.red(seen) - Color.red(sent)) < 16 && Math.abs(Color.green(seen) - Color.green(sent)) < 16
                        && Math.abs(Color.blue(seen) - Color.blue(sent)) < 16);
    }

    /** One's own profile's "Add photo": the photo picked is kept by the server and shows in the header, also when the profile opens again. */
    @Test
    public void profilePhotoShowsInTheHeader() throws Exception {
        UserProfileActivity profile = DeepLinkJobSupport.open("zomato://u/1001", UserProfileActivity.class);
        JobTestSupport.waitForText(profile, "Add photo");
        RoundedImageView header = find((View) find(profile.getWindow().getDecorView(), "Add photo").getParent(), RoundedImageView.class);
        JobTestSupport.touch(profile.getWindow().getDecorView(), "Add photo");
        SelectMediaActivity picker = DeepLinkJobSupport.started(SelectMediaActivity.class, "Add photo");
        pickThenDone(picker, 1);
        // the chosen photo's screen, whose Done hands it back through the picker to the profile
        Intent next = shadowOf(picker).getNextStartedActivity();
        SelectedMediaActivity chosen = Robolectric.buildActivity(SelectedMediaActivity.class, next).setup().visible().get();
        JobTestSupport.touch(chosen.getWindow().getDecorView(), "Done");
        shadowOf(picker).receiveResult(next, shadowOf(chosen).getResultCode(), shadowOf(chosen).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(profile).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // once the server has it the phone's copy goes: the header shows the photo the server keeps
        assertTrue(waitUntil(() -> !Users.byId("1001").getAsJsonObject("profile_image").get("large").getAsString().isEmpty()));
        assertTrue(new File(FakeMediaStore.PATHS.get(0)).delete());

        assertTrue("the header shows the photo", waitUntil(() -> JobTestSupport.find(profile.getWindow().getDecorView(), "Add photo") == null && shows(header, Color.rgb(100, 150, 200))));
        UserProfileActivity again = DeepLinkJobSupport.open("zomato://u/1001", UserProfileActivity.class);
        JobTestSupport.waitForText(again, "Asha Rao");
        RoundedImageView reopened = find(again.getWindow().getDecorView(), RoundedImageView.class);
        assertTrue("the reopened header shows the photo", waitUntil(() -> shows(reopened, Color.rgb(100, 150, 200))));
    }

    /** Whether the middle of the view, drawn as the screen draws it, is (near) the colour. */
    private static boolean shows(View view, int color) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return false;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int shown = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Math.abs(Color.red(shown) - Color.red(color)) + Math.abs(Color.green(shown) - Color.green(color)) + Math.abs(Color.blue(shown) - Color.blue(color)) < 30;
    }
}
