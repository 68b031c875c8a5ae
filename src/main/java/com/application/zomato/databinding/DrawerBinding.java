/*
 * Binds the drawer layout to an account view model and a user-action presenter: the view model
 * decides which rows and views are visible, and the presenter receives every click. Setters and
 * property-change callbacks only set bits in a shared dirty mask under a lock and request a
 * rebind; executeBindings later takes and clears that mask, calls only the view-model getters
 * whose bits are set, and applies the results to the views. Thirty-two listener classes each
 * forward one view's click to one onRowNClicked method; they are created once, kept in fields and
 * rebound when the presenter changes.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.application.zomato.R;
import com.application.zomato.user.account.AccountViewModel;
import com.application.zomato.user.account.UserActionListener;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.actionviews.ZActionView;

public class DrawerBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps six layout ids to binding slots 44 to 49 so mapBindings can find those views by id; the
     * constructor reads exactly these slots without clearing a tag.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Each listener field starts null, is filled on the first executeBindings pass that has a
     * non-null presenter, and is then reused; a later presenter change only rebinds the stored
     * instance.
     */
    private ClickListener01 clickListener01;
    private ClickListener02 clickListener02;
    private ClickListener03 clickListener03;
    private ClickListener04 clickListener04;
    private ClickListener05 clickListener05;
    private ClickListener06 clickListener06;
    private ClickListener07 clickListener07;
    private ClickListener08 clickListener08;
    private ClickListener09 clickListener09;
    private ClickListener10 clickListener10;
    private ClickListener11 clickListener11;
    private ClickListener12 clickListener12;
    private ClickListener13 clickListener13;
    private ClickListener14 clickListener14;
    private ClickListener15 clickListener15;
    private ClickListener16 clickListener16;
    private ClickListener17 clickListener17;
    private ClickListener18 clickListener18;
    private ClickListener19 clickListener19;
    private ClickListener20 clickListener20;
    private ClickListener21 clickListener21;
    private ClickListener22 clickListener22;
    private ClickListener23 clickListener23;
    private ClickListener24 clickListener24;
    private ClickListener25 clickListener25;
    private ClickListener26 clickListener26;
    private ClickListener27 clickListener27;
    private ClickListener28 clickListener28;
    private ClickListener29 clickListener29;
    private ClickListener30 clickListener30;
    private ClickListener31 clickListener31;
    private ClickListener32 clickListener32;
    // bit 0: view model, bit 1: presenter, bits 2-16: view model properties, bit 17: rebind everything
    private long dirtyFlags;
    /**
     * Slot 2; gets ClickListener01.
     */
    @NonNull
    public final ZActionView actionView01;
    /**
     * Slot 34; gets ClickListener30.
     */
    @NonNull
    public final ZActionView actionView02;
    /**
     * Slot 24; gets ClickListener09.
     */
    @NonNull
    public final ZActionView actionView03;
    /**
     * Slot 28; gets ClickListener14.
     */
    @NonNull
    public final ZActionView actionView04;
    /**
     * Slot 26; gets ClickListener28.
     */
    @NonNull
    public final ZActionView actionView05;
    /**
     * Slot 23; gets ClickListener26, and its visibility comes from getMembershipActiveVisibility.
     */
    @NonNull
    public final ZActionView actionView06;
    /**
     * Slot 36; gets ClickListener02.
     */
    @NonNull
    public final ZActionView actionView07;
    /**
     * Slot 25; gets ClickListener05.
     */
    @NonNull
    public final ZActionView actionView08;
    /**
     * Slot 13; gets ClickListener19.
     */
    @NonNull
    public final ZActionView actionView09;
    /**
     * Slot 49, found by id through viewIds; this class sets neither a listener nor a visibility on
     * it.
     */
    @NonNull
    public final ZActionView actionView10;
    /**
     * Slot 46, found by id; nothing is bound to it here.
     */
    @NonNull
    public final ZActionView actionView11;
    /**
     * Slot 22; gets ClickListener11.
     */
    @NonNull
    public final ZActionView actionView12;
    /**
     * Slot 33; gets ClickListener32.
     */
    @NonNull
    public final ZActionView actionView13;
    /**
     * Slot 20; gets ClickListener17.
     */
    @NonNull
    public final ZActionView actionView14;
    /**
     * Slot 14; gets ClickListener13.
     */
    @NonNull
    public final ZActionView actionView15;
    /**
     * Slot 11; gets ClickListener27.
     */
    @NonNull
    public final ZActionView actionView16;
    /**
     * Slot 12; gets ClickListener03.
     */
    @NonNull
    public final ZActionView actionView17;
    /**
     * Slot 4; gets ClickListener10.
     */
    @NonNull
    public final ZActionView actionView18;
    /**
     * Slot 37; gets ClickListener12, and its visibility comes from getRewardsActiveVisibility.
     */
    @NonNull
    public final ZActionView actionView19;
    /**
     * Slot 38; gets ClickListener08.
     */
    @NonNull
    public final ZActionView actionView20;
    /**
     * Slot 48, found by id; nothing is bound to it here.
     */
    @NonNull
    public final ZActionView actionView21;
    /**
     * Slot 31; gets ClickListener23.
     */
    @NonNull
    public final ZActionView actionView22;
    /**
     * Slot 29; gets ClickListener25.
     */
    @NonNull
    public final ZActionView actionView23;
    /**
     * Slot 35; gets ClickListener04, and its visibility comes from getReferralVisibility.
     */
    @NonNull
    public final ZActionView actionView24;
    /**
     * Slot 18; gets ClickListener20.
     */
    @NonNull
    public final ZActionView actionView25;
    /**
     * Slot 16; gets ClickListener07.
     */
    @NonNull
    public final ZActionView actionView26;
    /**
     * Slot 17; gets ClickListener15.
     */
    @NonNull
    public final ZActionView actionView27;
    /**
     * Slot 44, found by id; nothing is bound to it here.
     */
    @NonNull
    public final ZActionView actionView28;
    /**
     * Slot 7; gets ClickListener29.
     */
    @NonNull
    public final ZActionView actionView29;
    /**
     * Slot 6; gets ClickListener18.
     */
    @NonNull
    public final ZActionView actionView30;
    /**
     * Slot 45, found by id; nothing is bound to it here.
     */
    @NonNull
    public final ZActionView actionView31;
    /**
     * Slot 9; gets ClickListener16.
     */
    @NonNull
    public final ZActionView actionView32;
    /**
     * Slot 40; gets ClickListener22, and its visibility comes from getDeliveryInfoVisibility.
     */
    @NonNull
    public final NitroTextView emailText;
    /**
     * Slot 42; gets ClickListener06.
     */
    @NonNull
    public final NitroTextView nameText;
    /**
     * Slot 39; gets ClickListener21.
     */
    @NonNull
    public final NitroTextView phoneText;
    /**
     * Slot 1; shown or hidden by getGuestVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer01;
    /**
     * Slot 10; shown or hidden by getRestaurantPendingVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer02;
    /**
     * Slot 15; shown or hidden by getMembershipVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer03;
    /**
     * Slot 19; shown or hidden by getOrderInfoVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer04;
    /**
     * Slot 21; shown or hidden by getOrderHistoryVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer05;
    /**
     * Slot 27; shown or hidden by getPremiumVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer06;
    /**
     * Slot 3; shown or hidden by getItemCountVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer07;
    /**
     * Slot 30; shown or hidden by getLoggedOutVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer08;
    /**
     * Slot 32; shown or hidden by getLoggedInVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer09;
    /**
     * Slot 5; shown or hidden by getRewardsVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer10;
    /**
     * Slot 8; shown or hidden by getRestaurantCardVisibility.
     */
    @NonNull
    private final LinearLayout rowContainer11;
    /**
     * Slot 0, the root view passed to the constructor; nothing is bound to it besides the root
     * tag.
     */
    @NonNull
    private final ScrollView scrollRoot;
    /**
     * Slot 41; gets ClickListener31.
     */
    @NonNull
    public final NitroTextView subtitleText;
    /**
     * Slot 43; gets ClickListener24.
     */
    @NonNull
    public final NitroTextView titleText;
    /**
     * Slot 47, found by id; this class neither fills it nor changes its visibility.
     */
    @NonNull
    public final LinearLayout treatsContainer;
    /**
     * Read once per executeBindings pass; null leaves every bound view without a click listener
     * after the next presenter-driven pass.
     */
    @Nullable
    private UserActionListener presenter;
    /**
     * Observed through local field slot 0; null makes each dirty visibility resolve to 0 on the
     * next pass.
     */
    @Nullable
    private AccountViewModel viewModel;

    /**
     * Its instance is attached to actionView01, so a tap there calls onRow31Clicked with the
     * tapped view.
     */
    public static class ClickListener01 implements View.OnClickListener {
        private UserActionListener presenter;

        /**
         * Stores the presenter and returns this, or null for a null presenter so the caller can
         * pass the result straight to setOnClickListener; the same shape repeats in every listener
         * class below.
         */
        public ClickListener01 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        /**
         * executeBindings attaches this instance only after binding a non-null presenter, so the
         * stored presenter is set when a click arrives through that path.
         */
        @Override
        public void onClick(View arg0) {
            this.presenter.onRow31Clicked(arg0);
        }
    }

    /**
     * Attached to actionView07; a tap calls onRow14Clicked.
     */
    public static class ClickListener02 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener02 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow14Clicked(arg0);
        }
    }

    /**
     * Attached to actionView17; a tap calls onRow3Clicked.
     */
    public static class ClickListener03 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener03 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow3Clicked(arg0);
        }
    }

    /**
     * Attached to actionView24; a tap calls onRow21Clicked.
     */
    public static class ClickListener04 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener04 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow21Clicked(arg0);
        }
    }

    /**
     * Attached to actionView08; a tap calls onRow28Clicked.
     */
    public static class ClickListener05 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener05 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow28Clicked(arg0);
        }
    }

    /**
     * Attached to nameText; a tap calls onRow11Clicked.
     */
    public static class ClickListener06 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener06 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow11Clicked(arg0);
        }
    }

    /**
     * Attached to actionView26; a tap calls onRow29Clicked.
     */
    public static class ClickListener07 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener07 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow29Clicked(arg0);
        }
    }

    /**
     * Attached to actionView20; a tap calls onRow7Clicked.
     */
    public static class ClickListener08 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener08 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow7Clicked(arg0);
        }
    }

    /**
     * Attached to actionView03; a tap calls onRow26Clicked.
     */
    public static class ClickListener09 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener09 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow26Clicked(arg0);
        }
    }

    /**
     * Attached to actionView18; a tap calls onRow2Clicked.
     */
    public static class ClickListener10 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener10 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow2Clicked(arg0);
        }
    }

    /**
     * Attached to actionView12; a tap calls onRow27Clicked.
     */
    public static class ClickListener11 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener11 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow27Clicked(arg0);
        }
    }

    /**
     * Attached to actionView19; a tap calls onRow6Clicked.
     */
    public static class ClickListener12 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener12 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow6Clicked(arg0);
        }
    }

    /**
     * Attached to actionView15; a tap calls onRow22Clicked.
     */
    public static class ClickListener13 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener13 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow22Clicked(arg0);
        }
    }

    /**
     * Attached to actionView04; a tap calls onRow10Clicked.
     */
    public static class ClickListener14 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener14 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow10Clicked(arg0);
        }
    }

    /**
     * Attached to actionView27; a tap calls onRow19Clicked.
     */
    public static class ClickListener15 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener15 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow19Clicked(arg0);
        }
    }

    /**
     * Attached to actionView32; a tap calls onRow24Clicked.
     */
    public static class ClickListener16 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener16 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow24Clicked(arg0);
        }
    }

    /**
     * Attached to actionView14; a tap calls onRow4Clicked.
     */
    public static class ClickListener17 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener17 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow4Clicked(arg0);
        }
    }

    /**
     * Attached to actionView30; a tap calls onRow25Clicked.
     */
    public static class ClickListener18 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener18 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow25Clicked(arg0);
        }
    }

    /**
     * Attached to actionView09; a tap calls onRow1Clicked.
     */
    public static class ClickListener19 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener19 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow1Clicked(arg0);
        }
    }

    /**
     * Attached to actionView25; a tap calls onRow32Clicked.
     */
    public static class ClickListener20 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener20 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow32Clicked(arg0);
        }
    }

    /**
     * Attached to phoneText; a tap calls onRow16Clicked.
     */
    public static class ClickListener21 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener21 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow16Clicked(arg0);
        }
    }

    /**
     * Attached to emailText; a tap calls onRow12Clicked.
     */
    public static class ClickListener22 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener22 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow12Clicked(arg0);
        }
    }

    /**
     * Attached to actionView22; a tap calls onRow5Clicked.
     */
    public static class ClickListener23 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener23 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow5Clicked(arg0);
        }
    }

    /**
     * Attached to titleText; a tap calls onRow17Clicked.
     */
    public static class ClickListener24 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener24 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow17Clicked(arg0);
        }
    }

    /**
     * Attached to actionView23; a tap calls onRow9Clicked.
     */
    public static class ClickListener25 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener25 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow9Clicked(arg0);
        }
    }

    /**
     * Attached to actionView06; a tap calls onRow15Clicked.
     */
    public static class ClickListener26 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener26 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow15Clicked(arg0);
        }
    }

    /**
     * Attached to actionView16; a tap calls onRow23Clicked.
     */
    public static class ClickListener27 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener27 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow23Clicked(arg0);
        }
    }

    /**
     * Attached to actionView05; a tap calls onRow13Clicked.
     */
    public static class ClickListener28 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener28 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow13Clicked(arg0);
        }
    }

    /**
     * Attached to actionView29; a tap calls onRow30Clicked.
     */
    public static class ClickListener29 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener29 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow30Clicked(arg0);
        }
    }

    /**
     * Attached to actionView02; a tap calls onRow18Clicked.
     */
    public static class ClickListener30 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener30 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow18Clicked(arg0);
        }
    }

    /**
     * Attached to subtitleText; a tap calls onRow8Clicked.
     */
    public static class ClickListener31 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener31 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow8Clicked(arg0);
        }
    }

    /**
     * Attached to actionView13; a tap calls onRow20Clicked.
     */
    public static class ClickListener32 implements View.OnClickListener {
        private UserActionListener presenter;

        public ClickListener32 bindPresenter(UserActionListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRow20Clicked(arg0);
        }
    }

    static {
        // Each entry pairs a view id with the bindings-array index where mapBindings places that
        // view, so the constructor can read it by index; for example, slot 47 becomes
        // treatsContainer.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.zomaland, 44);
        viewIds.put(R.id.zomato_experiences, 45);
        viewIds.put(R.id.online_orders, 46);
        viewIds.put(R.id.treats_container, 47);
        viewIds.put(R.id.table_bookings, 48);
        viewIds.put(R.id.more_tab, 49);
    }

    /**
     * Resolves every bound view from the root once and keeps it in a final field, then schedules a
     * full first binding pass.
     */
    public DrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable slot, the one setViewModel registers at index 0.
        super(bindingComponent, root, 1);
        // This value is replaced by invalidateAll at the end of the constructor, so the first pass
        // sees only the full-rebind bit.
        this.dirtyFlags = -1;
        // The array has 50 entries, indexes 0 to 49; the highest index read below is 49.
        Object[] bindings = mapBindings(bindingComponent, root, 50, includes, viewIds);
        // For slots found through binding tags, setTag(null) clears the marker tag once the view
        // is captured in a field; the order of these assignments is irrelevant because each reads
        // a fixed index.
        this.titleText = (NitroTextView) bindings[43];
        this.titleText.setTag(null);
        this.actionView01 = (ZActionView) bindings[2];
        this.actionView01.setTag(null);
        this.actionView02 = (ZActionView) bindings[34];
        this.actionView02.setTag(null);
        this.actionView03 = (ZActionView) bindings[24];
        this.actionView03.setTag(null);
        this.subtitleText = (NitroTextView) bindings[41];
        this.subtitleText.setTag(null);
        this.actionView04 = (ZActionView) bindings[28];
        this.actionView04.setTag(null);
        this.actionView05 = (ZActionView) bindings[26];
        this.actionView05.setTag(null);
        this.actionView06 = (ZActionView) bindings[23];
        this.actionView06.setTag(null);
        this.actionView07 = (ZActionView) bindings[36];
        this.actionView07.setTag(null);
        this.actionView08 = (ZActionView) bindings[25];
        this.actionView08.setTag(null);
        this.actionView09 = (ZActionView) bindings[13];
        this.actionView09.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rowContainer01 = (LinearLayout) bindings[1];
        this.rowContainer01.setTag(null);
        this.rowContainer02 = (LinearLayout) bindings[10];
        this.rowContainer02.setTag(null);
        this.rowContainer03 = (LinearLayout) bindings[15];
        this.rowContainer03.setTag(null);
        this.rowContainer04 = (LinearLayout) bindings[19];
        this.rowContainer04.setTag(null);
        this.rowContainer05 = (LinearLayout) bindings[21];
        this.rowContainer05.setTag(null);
        this.rowContainer06 = (LinearLayout) bindings[27];
        this.rowContainer06.setTag(null);
        this.rowContainer07 = (LinearLayout) bindings[3];
        this.rowContainer07.setTag(null);
        this.rowContainer08 = (LinearLayout) bindings[30];
        this.rowContainer08.setTag(null);
        this.rowContainer09 = (LinearLayout) bindings[32];
        this.rowContainer09.setTag(null);
        this.rowContainer10 = (LinearLayout) bindings[5];
        this.rowContainer10.setTag(null);
        this.rowContainer11 = (LinearLayout) bindings[8];
        this.rowContainer11.setTag(null);
        // Slots 44 to 49 come from the id table, so their tags are left alone; this holds for each
        // id-found view below.
        this.actionView10 = (ZActionView) bindings[49];
        this.actionView11 = (ZActionView) bindings[46];
        this.actionView12 = (ZActionView) bindings[22];
        this.actionView12.setTag(null);
        this.actionView13 = (ZActionView) bindings[33];
        this.actionView13.setTag(null);
        this.actionView14 = (ZActionView) bindings[20];
        this.actionView14.setTag(null);
        this.nameText = (NitroTextView) bindings[42];
        this.nameText.setTag(null);
        this.actionView15 = (ZActionView) bindings[14];
        this.actionView15.setTag(null);
        this.actionView16 = (ZActionView) bindings[11];
        this.actionView16.setTag(null);
        this.actionView17 = (ZActionView) bindings[12];
        this.actionView17.setTag(null);
        this.emailText = (NitroTextView) bindings[40];
        this.emailText.setTag(null);
        this.actionView18 = (ZActionView) bindings[4];
        this.actionView18.setTag(null);
        this.phoneText = (NitroTextView) bindings[39];
        this.phoneText.setTag(null);
        this.actionView19 = (ZActionView) bindings[37];
        this.actionView19.setTag(null);
        this.actionView20 = (ZActionView) bindings[38];
        this.actionView20.setTag(null);
        this.actionView21 = (ZActionView) bindings[48];
        this.actionView22 = (ZActionView) bindings[31];
        this.actionView22.setTag(null);
        this.actionView23 = (ZActionView) bindings[29];
        this.actionView23.setTag(null);
        this.treatsContainer = (LinearLayout) bindings[47];
        this.actionView24 = (ZActionView) bindings[35];
        this.actionView24.setTag(null);
        this.actionView25 = (ZActionView) bindings[18];
        this.actionView25.setTag(null);
        this.actionView26 = (ZActionView) bindings[16];
        this.actionView26.setTag(null);
        this.actionView27 = (ZActionView) bindings[17];
        this.actionView27.setTag(null);
        this.actionView28 = (ZActionView) bindings[44];
        this.actionView29 = (ZActionView) bindings[7];
        this.actionView29.setTag(null);
        this.actionView30 = (ZActionView) bindings[6];
        this.actionView30.setTag(null);
        this.actionView31 = (ZActionView) bindings[45];
        this.actionView32 = (ZActionView) bindings[9];
        this.actionView32.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the root
        // view.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind can touch the views.
        invalidateAll();
    }

    /**
     * Forces a complete refresh: the full-rebind bit is part of every mask in executeBindings, so
     * all listeners and visibilities are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because bit 17 alone already selects everything the
            // other bits could.
            this.dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including a lone presenter or full-rebind bit, and false
     * only after executeBindings has cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable by id: 120 goes to setPresenter and 825 to setViewModel; any other id
     * returns false so the caller knows this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (120 == variableId) {
            // A value of the wrong type throws ClassCastException here, before any state changes.
            setPresenter((UserActionListener) variable);
        } else if (825 != variableId) {
            return false;
        } else {
            setViewModel((AccountViewModel) variable);
        }
        return true;
    }

    /**
     * Sets bit 1 only, so the next pass rebuilds click listeners but skips every view-model
     * getter.
     */
    public void setPresenter(@Nullable UserActionListener presenter) {
        // The field is written before the flag so the pass triggered below reads the new
        // presenter.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies observers of this binding that variable 120 changed, then schedules the pass.
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * Sets bit 0, which every visibility mask includes, so all 15 visibilities are recomputed but
     * listeners stay untouched.
     */
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        // Registration comes first so the previous model stops driving onFieldChange before the
        // new one is stored; passing null only unregisters slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Slot 0 is the view model registered in setViewModel, so only its property changes are
     * handled; a true result tells the base class the change matters and a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDirtyFlags((AccountViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns one view-model property id into one dirty bit; each bit is tested by exactly one
     * visibility mask in executeBindings, so a single property change redraws a single view. An
     * unmatched id returns false and leaves the mask untouched.
     */
    private boolean updateDirtyFlags(AccountViewModel object, int fieldId) {
        // Id 0 sets the same bit as replacing the view model, so every visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 357) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 552) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 843) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 842) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 258) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 471) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 439) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 734) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 782) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId != 519) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
    }

    /**
     * Applies pending changes in three steps: rebuild click listeners when the presenter bit or
     * full-rebind bit is set, compute the visibilities whose bits are set, then push only those
     * values onto the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask inside one lock means a property change that arrives during
        // this pass sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once, so a setter running mid-pass cannot mix old and new values
        // within this pass.
        UserActionListener presenter = this.presenter;
        AccountViewModel viewModel = this.viewModel;
        // Keeps bit 1 and bit 17; a setPresenter call gives 0x2 & 0x20002 = 0x2, while a lone
        // view-model change gives 0x1 & 0x20002 = 0, so listeners are left alone.
        long presenterDirty = dirtyFlags & 0x20002L;
        ClickListener01 listener01;
        ClickListener02 listener02;
        ClickListener03 listener03;
        ClickListener04 listener04;
        ClickListener05 listener05;
        ClickListener06 listener06;
        ClickListener07 listener07;
        ClickListener08 listener08;
        ClickListener09 listener09;
        ClickListener10 listener10;
        ClickListener11 listener11;
        ClickListener12 listener12;
        ClickListener13 listener13;
        ClickListener14 listener14;
        ClickListener15 listener15;
        ClickListener16 listener16;
        ClickListener17 listener17;
        ClickListener18 listener18;
        ClickListener19 listener19;
        ClickListener20 listener20;
        ClickListener21 listener21;
        ClickListener22 listener22;
        ClickListener23 listener23;
        ClickListener24 listener24;
        ClickListener25 listener25;
        ClickListener26 listener26;
        ClickListener27 listener27;
        ClickListener28 listener28;
        ClickListener29 listener29;
        ClickListener30 listener30;
        ClickListener31 listener31;
        ClickListener32 listener32;
        // With a null presenter the else branch hands null to every view below, removing all click
        // listeners instead of keeping ones tied to an old presenter.
        if (presenterDirty != 0 && presenter != null) {
            ClickListener09 cached09;
            // Lazily created on first use and kept in the field, so later passes reuse the
            // instance and only swap its presenter; each block below repeats this pattern.
            if (this.clickListener09 == null) {
                cached09 = new ClickListener09();
                this.clickListener09 = cached09;
            } else {
                cached09 = this.clickListener09;
            }
            listener09 = cached09.bindPresenter(presenter);
            ClickListener10 cached10;
            if (this.clickListener10 == null) {
                cached10 = new ClickListener10();
                this.clickListener10 = cached10;
            } else {
                cached10 = this.clickListener10;
            }
            listener10 = cached10.bindPresenter(presenter);
            ClickListener11 cached11;
            if (this.clickListener11 == null) {
                cached11 = new ClickListener11();
                this.clickListener11 = cached11;
            } else {
                cached11 = this.clickListener11;
            }
            listener11 = cached11.bindPresenter(presenter);
            ClickListener12 cached12;
            if (this.clickListener12 == null) {
                cached12 = new ClickListener12();
                this.clickListener12 = cached12;
            } else {
                cached12 = this.clickListener12;
            }
            listener12 = cached12.bindPresenter(presenter);
            ClickListener13 cached13;
            if (this.clickListener13 == null) {
                cached13 = new ClickListener13();
                this.clickListener13 = cached13;
            } else {
                cached13 = this.clickListener13;
            }
            listener13 = cached13.bindPresenter(presenter);
            ClickListener14 cached14;
            if (this.clickListener14 == null) {
                cached14 = new ClickListener14();
                this.clickListener14 = cached14;
            } else {
                cached14 = this.clickListener14;
            }
            listener14 = cached14.bindPresenter(presenter);
            ClickListener15 cached15;
            if (this.clickListener15 == null) {
                cached15 = new ClickListener15();
                this.clickListener15 = cached15;
            } else {
                cached15 = this.clickListener15;
            }
            listener15 = cached15.bindPresenter(presenter);
            ClickListener16 cached16;
            if (this.clickListener16 == null) {
                cached16 = new ClickListener16();
                this.clickListener16 = cached16;
            } else {
                cached16 = this.clickListener16;
            }
            listener16 = cached16.bindPresenter(presenter);
            ClickListener17 cached17;
            if (this.clickListener17 == null) {
                cached17 = new ClickListener17();
                this.clickListener17 = cached17;
            } else {
                cached17 = this.clickListener17;
            }
            listener17 = cached17.bindPresenter(presenter);
            ClickListener18 cached18;
            if (this.clickListener18 == null) {
                cached18 = new ClickListener18();
                this.clickListener18 = cached18;
            } else {
                cached18 = this.clickListener18;
            }
            listener18 = cached18.bindPresenter(presenter);
            ClickListener19 cached19;
            if (this.clickListener19 == null) {
                cached19 = new ClickListener19();
                this.clickListener19 = cached19;
            } else {
                cached19 = this.clickListener19;
            }
            listener19 = cached19.bindPresenter(presenter);
            ClickListener20 cached20;
            if (this.clickListener20 == null) {
                cached20 = new ClickListener20();
                this.clickListener20 = cached20;
            } else {
                cached20 = this.clickListener20;
            }
            listener20 = cached20.bindPresenter(presenter);
            ClickListener21 cached21;
            if (this.clickListener21 == null) {
                cached21 = new ClickListener21();
                this.clickListener21 = cached21;
            } else {
                cached21 = this.clickListener21;
            }
            listener21 = cached21.bindPresenter(presenter);
            ClickListener22 cached22;
            if (this.clickListener22 == null) {
                cached22 = new ClickListener22();
                this.clickListener22 = cached22;
            } else {
                cached22 = this.clickListener22;
            }
            listener22 = cached22.bindPresenter(presenter);
            ClickListener23 cached23;
            if (this.clickListener23 == null) {
                cached23 = new ClickListener23();
                this.clickListener23 = cached23;
            } else {
                cached23 = this.clickListener23;
            }
            listener23 = cached23.bindPresenter(presenter);
            ClickListener24 cached24;
            if (this.clickListener24 == null) {
                cached24 = new ClickListener24();
                this.clickListener24 = cached24;
            } else {
                cached24 = this.clickListener24;
            }
            listener24 = cached24.bindPresenter(presenter);
            ClickListener25 cached25;
            if (this.clickListener25 == null) {
                cached25 = new ClickListener25();
                this.clickListener25 = cached25;
            } else {
                cached25 = this.clickListener25;
            }
            listener25 = cached25.bindPresenter(presenter);
            ClickListener26 cached26;
            if (this.clickListener26 == null) {
                cached26 = new ClickListener26();
                this.clickListener26 = cached26;
            } else {
                cached26 = this.clickListener26;
            }
            listener26 = cached26.bindPresenter(presenter);
            ClickListener27 cached27;
            if (this.clickListener27 == null) {
                cached27 = new ClickListener27();
                this.clickListener27 = cached27;
            } else {
                cached27 = this.clickListener27;
            }
            listener27 = cached27.bindPresenter(presenter);
            ClickListener28 cached28;
            if (this.clickListener28 == null) {
                cached28 = new ClickListener28();
                this.clickListener28 = cached28;
            } else {
                cached28 = this.clickListener28;
            }
            listener28 = cached28.bindPresenter(presenter);
            ClickListener29 cached29;
            if (this.clickListener29 == null) {
                cached29 = new ClickListener29();
                this.clickListener29 = cached29;
            } else {
                cached29 = this.clickListener29;
            }
            listener29 = cached29.bindPresenter(presenter);
            ClickListener30 cached30;
            if (this.clickListener30 == null) {
                cached30 = new ClickListener30();
                this.clickListener30 = cached30;
            } else {
                cached30 = this.clickListener30;
            }
            listener30 = cached30.bindPresenter(presenter);
            ClickListener31 cached31;
            if (this.clickListener31 == null) {
                cached31 = new ClickListener31();
                this.clickListener31 = cached31;
            } else {
                cached31 = this.clickListener31;
            }
            listener31 = cached31.bindPresenter(presenter);
            ClickListener32 cached32;
            if (this.clickListener32 == null) {
                cached32 = new ClickListener32();
                this.clickListener32 = cached32;
            } else {
                cached32 = this.clickListener32;
            }
            listener32 = cached32.bindPresenter(presenter);
            ClickListener01 cached01;
            if (this.clickListener01 == null) {
                cached01 = new ClickListener01();
                this.clickListener01 = cached01;
            } else {
                cached01 = this.clickListener01;
            }
            listener01 = cached01.bindPresenter(presenter);
            ClickListener02 cached02;
            if (this.clickListener02 == null) {
                cached02 = new ClickListener02();
                this.clickListener02 = cached02;
            } else {
                cached02 = this.clickListener02;
            }
            listener02 = cached02.bindPresenter(presenter);
            ClickListener03 cached03;
            if (this.clickListener03 == null) {
                cached03 = new ClickListener03();
                this.clickListener03 = cached03;
            } else {
                cached03 = this.clickListener03;
            }
            listener03 = cached03.bindPresenter(presenter);
            ClickListener04 cached04;
            if (this.clickListener04 == null) {
                cached04 = new ClickListener04();
                this.clickListener04 = cached04;
            } else {
                cached04 = this.clickListener04;
            }
            listener04 = cached04.bindPresenter(presenter);
            ClickListener05 cached05;
            if (this.clickListener05 == null) {
                cached05 = new ClickListener05();
                this.clickListener05 = cached05;
            } else {
                cached05 = this.clickListener05;
            }
            listener05 = cached05.bindPresenter(presenter);
            ClickListener06 cached06;
            if (this.clickListener06 == null) {
                cached06 = new ClickListener06();
                this.clickListener06 = cached06;
            } else {
                cached06 = this.clickListener06;
            }
            listener06 = cached06.bindPresenter(presenter);
            ClickListener07 cached07;
            if (this.clickListener07 == null) {
                cached07 = new ClickListener07();
                this.clickListener07 = cached07;
            } else {
                cached07 = this.clickListener07;
            }
            listener07 = cached07.bindPresenter(presenter);
            ClickListener08 cached08;
            if (this.clickListener08 == null) {
                cached08 = new ClickListener08();
                this.clickListener08 = cached08;
            } else {
                cached08 = this.clickListener08;
            }
            listener08 = cached08.bindPresenter(presenter);
        } else {
            // These nulls reach the views only when presenterDirty is non-zero; otherwise the
            // assignment block below is skipped and current listeners stay.
            listener01 = null;
            listener02 = null;
            listener03 = null;
            listener04 = null;
            listener05 = null;
            listener06 = null;
            listener07 = null;
            listener08 = null;
            listener09 = null;
            listener10 = null;
            listener11 = null;
            listener12 = null;
            listener13 = null;
            listener14 = null;
            listener15 = null;
            listener16 = null;
            listener17 = null;
            listener18 = null;
            listener19 = null;
            listener20 = null;
            listener21 = null;
            listener22 = null;
            listener23 = null;
            listener24 = null;
            listener25 = null;
            listener26 = null;
            listener27 = null;
            listener28 = null;
            listener29 = null;
            listener30 = null;
            listener31 = null;
            listener32 = null;
        }
        // Named after a view but applied according to the setVisibility calls at the end of this
        // method; for example actionView27Visibility ends up on actionView06.
        int actionView08Visibility;
        int rowContainer01Visibility;
        int rowContainer02Visibility;
        int rowContainer03Visibility;
        int rowContainer04Visibility;
        int rowContainer05Visibility;
        int rowContainer06Visibility;
        int rowContainer07Visibility;
        int rowContainer08Visibility;
        int rowContainer09Visibility;
        int rowContainer10Visibility;
        int rowContainer11Visibility;
        int emailTextVisibility;
        int actionView27Visibility;
        int actionView29Visibility;
        // 0x3fffd has every bit except bit 1, so a presenter-only pass skips all fifteen getters.
        if ((dirtyFlags & 0x3fffdL) != 0) {
            // Example: property 552 sets 0x8, and 0x8 & 0x20009 is non-zero, so only
            // getItemCountVisibility is called among the view-model getters; 0x4 would fail this
            // test.
            if ((dirtyFlags & 0x20009L) != 0 && viewModel != null) {
                rowContainer07Visibility = viewModel.getItemCountVisibility();
            } else {
                // 0 is View.VISIBLE, so a missing view model shows every bound row rather than
                // hiding it; each else branch here follows the same rule.
                rowContainer07Visibility = 0;
            }
            if ((dirtyFlags & 0x20401L) != 0 && viewModel != null) {
                rowContainer04Visibility = viewModel.getOrderInfoVisibility();
            } else {
                rowContainer04Visibility = 0;
            }
            if ((dirtyFlags & 0x22001L) != 0 && viewModel != null) {
                rowContainer06Visibility = viewModel.getPremiumVisibility();
            } else {
                rowContainer06Visibility = 0;
            }
            if ((dirtyFlags & 0x20011L) != 0 && viewModel != null) {
                rowContainer10Visibility = viewModel.getRewardsVisibility();
            } else {
                rowContainer10Visibility = 0;
            }
            // Bit 16 comes only from property 519; this value is applied to emailText.
            if ((dirtyFlags & 0x30001L) != 0 && viewModel != null) {
                emailTextVisibility = viewModel.getDeliveryInfoVisibility();
            } else {
                emailTextVisibility = 0;
            }
            // Applied to actionView06 below.
            if ((dirtyFlags & 0x20201L) != 0 && viewModel != null) {
                actionView27Visibility = viewModel.getMembershipActiveVisibility();
            } else {
                actionView27Visibility = 0;
            }
            if ((dirtyFlags & 0x28001L) != 0 && viewModel != null) {
                rowContainer09Visibility = viewModel.getLoggedInVisibility();
            } else {
                rowContainer09Visibility = 0;
            }
            // Applied to actionView24 below.
            if ((dirtyFlags & 0x21001L) != 0 && viewModel != null) {
                actionView08Visibility = viewModel.getReferralVisibility();
            } else {
                actionView08Visibility = 0;
            }
            if ((dirtyFlags & 0x20801L) != 0 && viewModel != null) {
                rowContainer05Visibility = viewModel.getOrderHistoryVisibility();
            } else {
                rowContainer05Visibility = 0;
            }
            // Applied to actionView19 below.
            if ((dirtyFlags & 0x20021L) != 0 && viewModel != null) {
                actionView29Visibility = viewModel.getRewardsActiveVisibility();
            } else {
                actionView29Visibility = 0;
            }
            if ((dirtyFlags & 0x24001L) != 0 && viewModel != null) {
                rowContainer08Visibility = viewModel.getLoggedOutVisibility();
            } else {
                rowContainer08Visibility = 0;
            }
            if ((dirtyFlags & 0x20041L) != 0 && viewModel != null) {
                rowContainer11Visibility = viewModel.getRestaurantCardVisibility();
            } else {
                rowContainer11Visibility = 0;
            }
            if ((dirtyFlags & 0x20005L) != 0 && viewModel != null) {
                rowContainer01Visibility = viewModel.getGuestVisibility();
            } else {
                rowContainer01Visibility = 0;
            }
            if ((dirtyFlags & 0x20081L) != 0 && viewModel != null) {
                rowContainer02Visibility = viewModel.getRestaurantPendingVisibility();
            } else {
                rowContainer02Visibility = 0;
            }
            if ((dirtyFlags & 0x20101L) != 0 && viewModel != null) {
                rowContainer03Visibility = viewModel.getMembershipVisibility();
            } else {
                rowContainer03Visibility = 0;
            }
        } else {
            // These defaults are never applied: each setVisibility below tests a mask that also
            // fails here, since all those masks lie inside 0x3fffd.
            actionView08Visibility = 0;
            rowContainer01Visibility = 0;
            rowContainer02Visibility = 0;
            rowContainer03Visibility = 0;
            rowContainer04Visibility = 0;
            rowContainer05Visibility = 0;
            rowContainer06Visibility = 0;
            rowContainer07Visibility = 0;
            rowContainer08Visibility = 0;
            rowContainer09Visibility = 0;
            rowContainer10Visibility = 0;
            rowContainer11Visibility = 0;
            emailTextVisibility = 0;
            actionView27Visibility = 0;
            actionView29Visibility = 0;
        }
        // Listeners are reassigned only on presenter or full-rebind passes; all 32 listener
        // classes are used here, one per view.
        if (presenterDirty != 0) {
            this.titleText.setOnClickListener(listener24);
            this.actionView01.setOnClickListener(listener01);
            this.actionView02.setOnClickListener(listener30);
            this.actionView03.setOnClickListener(listener09);
            this.subtitleText.setOnClickListener(listener31);
            this.actionView04.setOnClickListener(listener14);
            this.actionView05.setOnClickListener(listener28);
            this.actionView06.setOnClickListener(listener26);
            this.actionView07.setOnClickListener(listener02);
            this.actionView08.setOnClickListener(listener05);
            this.actionView09.setOnClickListener(listener19);
            this.actionView12.setOnClickListener(listener11);
            this.actionView13.setOnClickListener(listener32);
            this.actionView14.setOnClickListener(listener17);
            this.nameText.setOnClickListener(listener06);
            this.actionView15.setOnClickListener(listener13);
            this.actionView16.setOnClickListener(listener27);
            this.actionView17.setOnClickListener(listener03);
            this.emailText.setOnClickListener(listener22);
            this.actionView18.setOnClickListener(listener10);
            this.phoneText.setOnClickListener(listener21);
            this.actionView19.setOnClickListener(listener12);
            this.actionView20.setOnClickListener(listener08);
            this.actionView22.setOnClickListener(listener23);
            this.actionView23.setOnClickListener(listener25);
            this.actionView24.setOnClickListener(listener04);
            this.actionView25.setOnClickListener(listener20);
            this.actionView26.setOnClickListener(listener07);
            this.actionView27.setOnClickListener(listener15);
            this.actionView29.setOnClickListener(listener29);
            this.actionView30.setOnClickListener(listener18);
            this.actionView32.setOnClickListener(listener16);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            // Field 250 is the free meals' (referral) visibility: it goes to the free-meals row
            // (onRow21), not to the added-places row (onRow28), which always shows.
            this.actionView24.setVisibility(actionView08Visibility);
        }
        // Each setVisibility is gated by the same mask as its getter, so a view is written only
        // when its value was actually computed this pass.
        if ((dirtyFlags & 0x20005L) != 0) {
            this.rowContainer01.setVisibility(rowContainer01Visibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.rowContainer02.setVisibility(rowContainer02Visibility);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.rowContainer03.setVisibility(rowContainer03Visibility);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            this.rowContainer04.setVisibility(rowContainer04Visibility);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            this.rowContainer05.setVisibility(rowContainer05Visibility);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            this.rowContainer06.setVisibility(rowContainer06Visibility);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            this.rowContainer07.setVisibility(rowContainer07Visibility);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            this.rowContainer08.setVisibility(rowContainer08Visibility);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            this.rowContainer09.setVisibility(rowContainer09Visibility);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.rowContainer10.setVisibility(rowContainer10Visibility);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.rowContainer11.setVisibility(rowContainer11Visibility);
        }
        // Only the email text among the text views has its visibility bound; name, phone, title
        // and subtitle get listeners only.
        if ((dirtyFlags & 0x30001L) != 0) {
            this.emailText.setVisibility(emailTextVisibility);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // actionView06 takes the membership-active value, bit 0x200.
            this.actionView06.setVisibility(actionView27Visibility);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            // actionView19 takes the rewards-active value, bit 0x20.
            this.actionView19.setVisibility(actionView29Visibility);
        }
    }

    /**
     * Convenience overload that uses the process-wide default binding component.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout_drawer through DataBindingUtil and casts the result, so that layout must map
     * to this binding class or the cast throws ClassCastException.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DrawerBinding) DataBindingUtil.inflate(inflater, R.layout.layout_drawer, root, attachToRoot, bindingComponent);
    }
}
