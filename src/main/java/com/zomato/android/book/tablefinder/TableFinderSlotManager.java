package com.zomato.android.book.tablefinder;

import android.os.Bundle;

import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.Deal;
import com.zomato.android.book.models.MedioDataModel;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The slots the check-availability screens choose from, kept for the whole booking flow: the
 * dates (from the server, or made here for the days a restaurant books ahead), the smallest and
 * largest party, the deals, the chosen date and time slot. For the table finder, which searches
 * all restaurants, it also makes the times of a day (every half hour of the dining hours, the
 * ones still ahead for today) and the finder's starting choices.
 */
public class TableFinderSlotManager {

    private static final int FIRST_MINUTE = 12 * 60;
    private static final int LAST_MINUTE = 23 * 60;
    private static final int SLOT_MINUTES = 30;
    private static final String DEFAULT_PARTY_SIZE = "2";
    private static final String DEFAULT_TIME = "20:00:00";

    private static TableFinderSlotManager instance;

    private ArrayList<DateSlot> dateSlots;
    private ArrayList<Deal> deals;
    private int minPartySize = 1;
    private int maxPartySize = 10;
    private int maxAdvanceDays = 30;
    private Date selectedDate;
    private DealSlot selectedDealSlot;
    private Bundle tableFinderArgs;

    public static synchronized TableFinderSlotManager getInstance() {
        if (instance == null) {
            instance = new TableFinderSlotManager();
        }
        return instance;
    }

    /**
     * Keeps the table finder's arguments and fills in what the screen needs and the caller left
     * out: the search-all-restaurants placeholder (id 0), the finder's data and its flow flag.
     */
    public void putTableFinderArgs(Bundle bundle) {
        if (bundle.getSerializable("res") == null) {
            Restaurant2 restaurant = new Restaurant2();
            restaurant.setId(0);
            bundle.putSerializable("res", restaurant);
        }
        if (bundle.getSerializable("table_finder_data") == null) {
            bundle.putSerializable("table_finder_data", buildTableFinderData());
        }
        if (!bundle.containsKey("table_finder_flow")) {
            bundle.putBoolean("table_finder_flow", true);
        }
        tableFinderArgs = bundle;
    }

    public Bundle getTableFinderArgs() {
        return tableFinderArgs;
    }

    /**
     * The finder's choices as they stand: the chosen date (or today), two guests and 8 pm.
     */
    public TableFinderData buildTableFinderData() {
        TableFinderData data = new TableFinderData();
        data.setPartySize(DEFAULT_PARTY_SIZE);
        data.setSelectedDate(DateFormatter.formatDate("dd/MM/yyyy", selectedDate != null ? selectedDate : new Date()));
        data.setDefaultTime(DEFAULT_TIME);
        return data;
    }

    public ArrayList<DateSlot> getDateSlots() {
        return dateSlots;
    }

    public void setDateSlots(ArrayList<DateSlot> dateSlots) {
        this.dateSlots = dateSlots;
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    public void setDeals(ArrayList<Deal> deals) {
        this.deals = deals;
    }

    /**
     * A missing (null or non-positive) size keeps the one before.
     */
    public void setMinPartySize(Integer minPartySize) {
        if (minPartySize != null && minPartySize > 0) {
            this.minPartySize = minPartySize;
        }
    }

    public void setMaxPartySize(Integer maxPartySize) {
        if (maxPartySize != null && maxPartySize > 0) {
            this.maxPartySize = maxPartySize;
        }
    }

    public void setMaxAdvanceDays(int maxAdvanceDays) {
        this.maxAdvanceDays = maxAdvanceDays;
        createDateSlots(maxAdvanceDays);
    }

    /**
     * One open date for each of the next days, today first.
     */
    public void createDateSlots(int days) {
        maxAdvanceDays = days;
        ArrayList<DateSlot> slots = new ArrayList<>(Math.max(days, 0));
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            DateSlot slot = new DateSlot();
            slot.setDate(startOfDay(calendar.getTime()));
            slot.setDateString(DateFormatter.formatDate("yyyy-MM-dd", calendar.getTime()));
            slot.setStatus(1);
            slot.setHasDeal(false);
            slots.add(slot);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        dateSlots = slots;
    }

    /**
     * One open party slot for each size from the smallest to the largest, without times.
     */
    public ArrayList<PartySlot> createPartySlots() {
        ArrayList<PartySlot> slots = new ArrayList<>();
        for (int size = minPartySize; size <= maxPartySize; size++) {
            slots.add(partySlot(size, new ArrayList<DealSlot>()));
        }
        return slots;
    }

    /**
     * The party sizes of a picked date (model), each with the date's time slots from the server. A
     * party size is open (status 1) when at least one of its times is.
     */
    public ArrayList<PartySlot> getPartySlotsForModel(MedioDataModel model) {
        ArrayList<DealSlot> times = new ArrayList<>();
        DateSlot dateSlot = findDateSlot(model.getDate());
        if (dateSlot != null && dateSlot.getDealSlots() != null) {
            times = dateSlot.getDealSlots();
        }
        int min = model.getMinGuestSize() > 0 ? model.getMinGuestSize() : minPartySize;
        int max = model.getMaxGuestSize() > 0 ? model.getMaxGuestSize() : maxPartySize;
        ArrayList<PartySlot> slots = new ArrayList<>();
        for (int size = min; size <= max; size++) {
            slots.add(partySlot(size, new ArrayList<>(times)));
        }
        return slots;
    }

    /**
     * The table finder's party sizes for a date, each with the half-hour times of the dining hours
     * (for today, those still ahead).
     */
    public ArrayList<PartySlot> getPartySlotsForDate(Date date) {
        ArrayList<PartySlot> slots = new ArrayList<>();
        for (int size = minPartySize; size <= maxPartySize; size++) {
            slots.add(partySlot(size, createTimes(date)));
        }
        return slots;
    }

    public void selectDateSlot(Date date) {
        selectedDate = date;
    }

    public DealSlot getSelectedDealSlot() {
        return selectedDealSlot;
    }

    public void setSelectedDealSlot(DealSlot selectedDealSlot) {
        this.selectedDealSlot = selectedDealSlot;
    }

    /**
     * Whether the date falls on the day written as dd/MM/yyyy.
     */
    public static boolean isSameDayOfDates(Date date, String day) {
        return date != null && day != null && day.equals(DateFormatter.formatDate("dd/MM/yyyy", date));
    }

    private ArrayList<DealSlot> createTimes(Date date) {
        ArrayList<DealSlot> times = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        boolean today = date != null && isSameDayOfDates(now.getTime(), DateFormatter.formatDate("dd/MM/yyyy", date));
        int nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        Calendar clock = Calendar.getInstance();
        for (int minute = FIRST_MINUTE; minute <= LAST_MINUTE; minute += SLOT_MINUTES) {
            if (today && minute <= nowMinute) {
                continue;
            }
            clock.set(Calendar.HOUR_OF_DAY, minute / 60);
            clock.set(Calendar.MINUTE, minute % 60);
            clock.set(Calendar.SECOND, 0);
            DealSlot slot = new DealSlot();
            slot.setTime(DateFormatter.formatDate("HH:mm:ss", clock.getTime()));
            slot.setDisplayTime(DateFormatter.formatDate("h:mm a", clock.getTime()));
            slot.setStatus(1);
            times.add(slot);
        }
        return times;
    }

    private DateSlot findDateSlot(Date date) {
        if (dateSlots == null || date == null) {
            return null;
        }
        String day = DateFormatter.formatDate("yyyy-MM-dd", date);
        for (DateSlot slot : dateSlots) {
            if (slot != null && day.equals(slot.getDateString())) {
                return slot;
            }
        }
        return null;
    }

    private static PartySlot partySlot(int size, ArrayList<DealSlot> times) {
        PartySlot slot = new PartySlot();
        slot.setSize(size);
        slot.setDealSlots(times);
        int status = times.isEmpty() ? 1 : 0;
        for (DealSlot time : times) {
            if (time.getStatus() != null && time.getStatus() == 1) {
                status = 1;
                break;
            }
        }
        slot.setStatus(status);
        return slot;
    }

    private static Date startOfDay(Date date) {
        return DateFormatter.parseDate("yyyy-MM-dd", DateFormatter.formatDate("yyyy-MM-dd", date));
    }
}
