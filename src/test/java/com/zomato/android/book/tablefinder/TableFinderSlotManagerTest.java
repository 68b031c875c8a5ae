/*
 * Checks how TableFinderSlotManager turns date slots into one PartySlot per party size. One test
 * uses a parsed availability response and the other uses days the manager generates itself. The
 * getPartySlots methods return a PartySlot for each size from a day's minimum to its maximum, and
 * each slot carries that day's times as DealSlots with their status.
 */
package com.zomato.android.book.tablefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zomato.android.book.json.ResponseParser;
import com.zomato.android.book.models.MedioDataModel;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TableFinderSlotManagerTest {

    /**
     * 14 June allows 2–4 guests, with 7:00 PM available and 7:30 PM full. 15 June has status 0,
     * allows 1–2 guests, and its only time is full.
     */
    private static final String DATES = "{\"status\":\"success\",\"dateslots\":["
            + "{\"dateslot\":{\"date\":\"2030-06-14\",\"status\":1,\"min_ps\":2,\"max_ps\":4,\"dealslots\":["
            + "{\"dealslot\":{\"time\":\"19:00:00\",\"display_time\":\"7:00 PM\",\"status\":1,\"slot_status\":\"available\"}},"
            + "{\"dealslot\":{\"time\":\"19:30:00\",\"display_time\":\"7:30 PM\",\"status\":0,\"slot_status\":\"full\"}}]}},"
            + "{\"dateslot\":{\"date\":\"2030-06-15\",\"status\":0,\"min_ps\":1,\"max_ps\":2,\"dealslots\":["
            + "{\"dealslot\":{\"time\":\"19:00:00\",\"display_time\":\"7:00 PM\",\"status\":0,\"slot_status\":\"full\"}}]}}]}";

    /**
     * Builds the model the manager matches against: a day parsed as yyyy-MM-dd and a guest range.
     */
    private static MedioDataModel model(String day, int min, int max) {
        MedioDataModel model = new MedioDataModel();
        model.setDate(DateFormatter.parseDate("yyyy-MM-dd", day));
        model.setMinGuestSize(min);
        model.setMaxGuestSize(max);
        return model;
    }

    @Test
    public void aPickedDateOffersItsPartySizesWithItsTimesOpenWhileOneTimeIs() {
        TableFinderSlotManager manager = new TableFinderSlotManager();
        manager.setDateSlots(ResponseParser.parseAvailabilityText(DATES).getDateSlots());

        ArrayList<PartySlot> open = manager.getPartySlotsForModel(model("2030-06-14", 2, 4));
        // Sizes 2 to 4 inclusive give 3 slots (2, 3, 4). The open day's status 1 shows on the
        // slot, and both times are kept, the second one marked full.
        assertEquals(3, open.size());
        assertEquals(Integer.valueOf(2), open.get(0).getSize());
        assertEquals(Integer.valueOf(4), open.get(2).getSize());
        assertEquals(Integer.valueOf(1), open.get(0).getStatus());
        assertEquals(2, open.get(0).getDealSlots().size());
        assertTrue(open.get(0).getDealSlots().get(1).isFull());

        ArrayList<PartySlot> full = manager.getPartySlotsForModel(model("2030-06-15", 1, 2));
        // Sizes 1 and 2 give 2 slots, and the full day's status 0 shows on them.
        assertEquals(2, full.size());
        assertEquals(Integer.valueOf(0), full.get(1).getStatus());
    }

    @Test
    public void theFinderOffersTheNextDaysAndOnlyTheTimesStillAheadToday() {
        TableFinderSlotManager manager = new TableFinderSlotManager();
        manager.setMinPartySize(1);
        manager.setMaxPartySize(3);
        // The party range is set before the days are created, and the test expects 3 days starting
        // today.
        manager.createDateSlots(3);
        assertEquals(3, manager.getDateSlots().size());
        assertEquals(DateFormatter.formatDate("yyyy-MM-dd", new Date()), manager.getDateSlots().get(0).getDateString());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        ArrayList<PartySlot> parties = manager.getPartySlotsForDate(tomorrow.getTime());
        // Sizes 1 to 3 give 3 party slots.
        assertEquals(3, parties.size());
        ArrayList<DealSlot> times = parties.get(0).getDealSlots();
        assertEquals("12:00:00", times.get(0).getTime());
        assertEquals("23:00:00", times.get(times.size() - 1).getTime());
        // From 12:00:00 to 23:00:00 every half hour gives 11 × 2 + 1 = 23 times.
        assertEquals(23, times.size());

        // HH:mm:ss is zero-padded 24-hour time, so string comparison orders the same way as the
        // clock. Every time left today must be strictly after now; late at night the list can be
        // empty and the loop checks nothing.
        String now = DateFormatter.formatDate("HH:mm:ss", new Date());
        for (DealSlot time : manager.getPartySlotsForDate(new Date()).get(0).getDealSlots()) {
            assertFalse(time.getTime().compareTo(now) <= 0);
        }
    }
}
