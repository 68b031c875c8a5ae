/*
 * Each test drives WriteReviewModel directly, with no screen: open() builds a model from the same
 * restaurant bundle, so calling it twice stands for leaving and reopening the restaurant's review.
 * Saved drafts land in the registered test host and are read back from its drafts map by
 * restaurant id 5001. The host must be registered before any model is opened, which setUp does and
 * tearDown undoes.
 */
package com.zomato.library.mediakit.reviews.writereview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.zomato.library.mediakit.MediaKitTestHost;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.zdatakit.restaurantModals.Review;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The draft rules a review being written rests on: a change is kept as the restaurant's draft,
 * opening the restaurant again restores it, emptying it deletes it, and an unchanged review
 * writes nothing; the review handed on carries the chosen rating and photos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class WriteReviewDraftTest {

    /**
     * Test host whose drafts map, keyed by restaurant id, is where each test checks what saveDraft
     * kept or deleted.
     */
    private MediaKitTestHost host;
    /**
     * Empty tag map for text with no tagged friend; it is shared by all tests and never filled.
     */
    private final HashMap<StyleSpan, Integer> noTags = new HashMap<>();

    @Before
    public void setUp() {
        host = MediaKitTestHost.register();
    }

    @After
    public void tearDown() {
        MediaKitTestHost.unregister();
    }

    /**
     * Restaurant 5001 is the key the drafts are checked under; its name is what the kept draft
     * carries as its thumbnail.
     */
    private static Bundle saffronCourt() {
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", 5001);
        bundle.putString("res_name", "Saffron Court");
        bundle.putString("res_location", "Market Square");
        return bundle;
    }

    /**
     * A new model each call, so any draft it shows was restored from the host rather than kept in
     * memory.
     */
    private static WriteReviewModel open() {
        WriteReviewModel model = new WriteReviewModel();
        model.loadFromBundle(saffronCourt());
        return model;
    }

    @Test
    public void aChangedReviewIsKeptAndRestoredAsTheRestaurantsDraft() {
        WriteReviewModel first = open();
        first.setSavedRating(4);
        first.saveDraft(new SpannableStringBuilder("Lovely biryani"), noTags);
        assertTrue(first.isSaved());
        MediaItem draft = host.drafts.get(5001);
        assertEquals("Lovely biryani", draft.getTitle());
        assertEquals(4f, draft.getRating(), 0f);
        // The restaurant name from the bundle ends up in the draft's thumbnail field.
        assertEquals("Saffron Court", draft.getThumbnail());

        WriteReviewModel again = open();
        assertEquals("Lovely biryani", again.getDraft().getTitle());
        assertEquals(4.0, again.getRating(), 0.0);
        assertEquals("Market Square", again.getRestaurantLocation());
        // The restored text is the baseline for isDirty: the same text is clean, while any added
        // words make it dirty.
        assertFalse("nothing changed since it was restored",
                again.isDirty(new SpannableStringBuilder("Lovely biryani"), noTags));
        assertTrue(again.isDirty(new SpannableStringBuilder("Lovely biryani, slow service"), noTags));
    }

    @Test
    public void emptyingTheReviewDeletesTheDraft() {
        WriteReviewModel first = open();
        first.saveDraft(new SpannableStringBuilder("Too salty"), noTags);
        assertTrue(host.drafts.containsKey(5001));

        WriteReviewModel again = open();
        // Empty text with no photos counts as an emptied review, so the kept draft is removed and
        // the model reports unsaved.
        again.saveDraft(new SpannableStringBuilder(""), noTags);
        assertFalse(host.drafts.containsKey(5001));
        assertFalse(again.isSaved());
    }

    @Test
    public void photosAloneAreKeptAndComeBackSelected() {
        WriteReviewModel first = open();
        SelectedPhoto photo = new SelectedPhoto("/sdcard/DCIM/thali.jpg");
        photo.setCaption("The thali");
        first.setSelectedPhotos(new ArrayList<>(Collections.singletonList(photo)));
        // Empty text still keeps a draft when a photo is chosen; the photo goes into the draft's
        // variants.
        first.saveDraft(new SpannableStringBuilder(""), noTags);
        assertEquals(1, host.drafts.get(5001).getVariants().size());

        WriteReviewModel again = open();
        assertEquals(1, again.getSelectedPhotos().size());
        assertEquals("/sdcard/DCIM/thali.jpg", again.getSelectedPhotos().get(0).getPath());
        assertEquals("The thali", again.getSelectedPhotos().get(0).getCaption());
        // A restored photo comes back already selected, with its path and caption intact.
        assertTrue(again.getSelectedPhotos().get(0).isSelected());
    }

    @Test
    public void theReviewHandedOnCarriesTheRatingTextAndPhotos() {
        WriteReviewModel model = open();
        assertFalse("no rating yet", model.hasRating());
        // A half-star value passes through unchanged to the built review.
        model.setSavedRating(3.5);
        model.setSelectedPhotos(new ArrayList<>(Collections.singletonList(new SelectedPhoto("/sdcard/DCIM/naan.jpg"))));
        Bundle result = model.buildResultBundle(new SpannableStringBuilder("Good naan"), noTags);

        Review review = (Review) result.getSerializable("user_review");
        assertEquals("Good naan", review.getReviewText());
        assertEquals(3.5, review.getRating(), 0.0);
        assertEquals("file:///sdcard/DCIM/naan.jpg", review.getPhotoList().get(0).getThumbUrl());
        assertEquals(5001, result.getInt("res_id"));
        assertFalse(result.getBoolean("edit_review"));
        // The key is left out entirely, not set to false, when no review limit was asked for.
        assertNull("no review limit was asked for", result.get("review_limit_reached"));
    }
}
