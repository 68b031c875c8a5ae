/*
 * Displays table bookings in a RecyclerView, one card per booking, and draws null list entries as
 * a progress footer. getItemViewType picks the row type from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes real bookings to
 * BookingViewHolder.bind. bind fills in the restaurant header, three label and value rows and a
 * coloured status. A tap on the card opens the booking summary for a result with request code 100.
 * The adapter holds the caller's list itself, so the caller changes that list and notifies the
 * adapter.
 */
package com.zomato.android.book.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.book.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.session.BookingSession;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.RipplePulse.RippleBackground;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.rating.InterstitialRatingBlock;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;

public class BookingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes: a non-null booking uses viewTypeItem and a null placeholder uses
     * viewTypeFooter.
     */
    private final int viewTypeItem = 0x01;
    private final int viewTypeFooter = 0x00;
    private final Context context;
    private final Activity activity;
    private final ArrayList<BookingDetails> bookings;

    public BookingHistoryAdapter(final Activity activity, ArrayList<BookingDetails> bookings) {
        this.activity = activity;
        // Item rows are inflated with this base context; footer rows use the parent's context.
        context = activity.getBaseContext();
        this.bookings = bookings;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list of [booking, booking, null], positions 0 and 1 are items and
        // position 2 is the loading footer.
        return bookings.get(position) != null ? viewTypeItem : viewTypeFooter;
    }


    @Override
    public int getItemCount() {
        return bookings.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(context).inflate(R.layout.ordering_item_view, parent, false);
            return new BookingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_footer, parent, false);
            // The footer binds no data, so an empty anonymous holder just wraps the inflated view.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail the instanceof check and are left untouched.
        if (holder instanceof BookingViewHolder) {
            final BookingDetails booking = bookings.get(position);

            if (booking != null) {
                BookingViewHolder bookingViewHolder = (BookingViewHolder) holder;
                bookingViewHolder.bind(booking);
            }
        }
    }


    /**
     * Holds the views of one booking card. The ids are looked up once here, so bind only sets
     * values.
     */
    class BookingViewHolder extends RecyclerView.ViewHolder {
        private NitroTextView nameText;
        private NitroTextView addressText;
        private NitroTextView statusText;
        private RoundedImageView thumbImage;
        private InterstitialRatingBlock ratingBlock;

        View rootView;

        public NitroIconFontTextView actionButton;

        private RippleBackground rippleBackground;
        private View dotView;

        private NitroTextView key0Text;
        private NitroTextView key1Text;
        private NitroTextView key2Text;
        private NitroTextView key3Text;

        private LinearLayout valueLayout;
        private NitroTextView value0Text;
        private NitroTextView value1Text;
        private NitroTextView value2Text;
        private NitroTextView value3Text;

        BookingViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            nameText = (NitroTextView) itemView.findViewById(R.id.restaurant_name);
            addressText = (NitroTextView) itemView.findViewById(R.id.restaurant_address);
            thumbImage= (RoundedImageView) itemView.findViewById(R.id.restaurant_thumb_image);

            statusText = (NitroTextView) itemView.findViewById(R.id.delivered_and_rated_text);
            ratingBlock = (InterstitialRatingBlock) itemView.findViewById(R.id.rating_tag);
            actionButton = (NitroIconFontTextView) itemView.findViewById(R.id.text_button);

            rippleBackground = (RippleBackground) itemView.findViewById(R.id.ripple_background);

            dotView = itemView.findViewById(R.id.dot);

            key0Text = (NitroTextView) itemView.findViewById(R.id.key_0);
            key1Text = (NitroTextView) itemView.findViewById(R.id.key_1);
            key2Text = (NitroTextView) itemView.findViewById(R.id.key_2);
            key3Text = (NitroTextView) itemView.findViewById(R.id.key_3);

            valueLayout = (LinearLayout) itemView.findViewById(R.id.value_0_layout);
            value0Text = (NitroTextView) itemView.findViewById(R.id.value_0);
            value1Text = (NitroTextView) itemView.findViewById(R.id.value_1);
            value2Text = (NitroTextView) itemView.findViewById(R.id.value_2);
            value3Text = (NitroTextView) itemView.findViewById(R.id.value_3);

        }

        /**
         * Because RecyclerView reuses holders, a booking without a restaurant keeps the name,
         * address and image from the booking this holder showed before. The rows, action button,
         * rating block and status are reset on every call.
         */
        public void bind(@NonNull final BookingDetails details) {

            Restaurant2 restaurant = details.getRestaurant();

            if (restaurant != null) {

                nameText.setText(restaurant.getName());

                // Prefers the verbose locality; the plain locality is kept when the verbose one is
                // null or empty.
                String address = restaurant.getLocality();

                if (!TextUtils.isEmpty(restaurant.getLocalityVerbose())) {
                    address = restaurant.getLocalityVerbose();
                }

                addressText.setText(address);

                // Without a thumbnail URL, the loader gets a drawable URI built from the
                // placeholder's resource id.
                String placeHolder = "drawable://" + R.drawable.icon_ads_place_holder;
                String imageUrl = !TextUtils.isEmpty(restaurant.getThumbimage()) ? restaurant.getThumbimage() : placeHolder;

                ImageLoader.load(thumbImage, null, imageUrl);
            }

            // Concatenation turns the party size into text; for example, 4 becomes "4".
            String partySize = details.getPartySize() + "";
            String name = details.getDinerFirstName() + " " + details.getDinerLastName();

            // Only rows 1 to 3 are used, for date, guests and diner name; row 0 and its value
            // layout are hidden.
            key0Text.setVisibility(View.GONE);
            valueLayout.setVisibility(View.GONE);

            key1Text.setText(ResourceUtils.getString(R.string.book_kit_date));
            key2Text.setText(ResourceUtils.getString(R.string.book_kit_guests));
            key3Text.setText(ResourceUtils.getString(R.string.book_kit_name));

            value1Text.setText(BookingUtils.getBookingDateTimeText(details));
            value2Text.setText(partySize);
            value3Text.setText(name);

            // The action button and rating block are hidden for every booking in this list.
            actionButton.setVisibility(View.GONE);
            ratingBlock.setVisibility(View.GONE);

            statusText.setTextViewType(5);
            statusText.setText(details.getStatus());
            // Color.parseColor expects a string such as "#RRGGBB" and throws
            // IllegalArgumentException for one it cannot parse.
            statusText.setTextColor(Color.parseColor(details.getStatusColor()));

            // A new listener is set on each bind, so the click uses this booking rather than one
            // the holder showed earlier.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBookingSummary(details.getOrderId(), details.getBookingSource());
                }
            });
        }
    }

    /**
     * Records "BookingHistory" as the BookingSession initiator, then starts the summary for a
     * result with request code 100. The answer arrives in the host activity's onActivityResult.
     */
    private void openBookingSummary(String orderId, String source) {


        BookingSession.initiator = "BookingHistory";

        Intent intent = new Intent(activity, NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("booking_source", source);

        activity.startActivityForResult(intent, 100);

    }
}
