/*
 * Binds a home card that shows a title with either an image or an icon glyph, an optional subtitle
 * and a single-row horizontal list of restaurants. Each constructor stores one of two listener
 * types, and bind builds a new JokerRestaurantsAdapter from whichever is set. It submits the
 * card's rail or joker restaurants and attaches the adapter with a new layout manager. The spacing
 * decoration, added once in setUp, reads the adapter field, so it follows the adapter from the
 * latest bind.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeCardData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.util.UiUtils;

public class JokerMenuCardViewHolder extends BindableViewHolder {
    /**
     * Span count for the horizontal grid, which gives one row of restaurants.
     */
    private static final int ROWS = 1;
    private JokerRestaurantsAdapter adapter;
    private RecyclerView jokerRestaurants;
    private TextView title;
    private View root;
    private JokerRestaurantViewModel.JokerRestaurantInteractionListener jokerListener;
    private JokerRestaurantViewModel.RailsTileInteractionListener railsListener;
    private TextView timer;

    private TextView subtitle;
    private RoundedImageView titleImageView;
    private IconFont iconFont;
    /**
     * Taken before any bind, so a card without a title colour gets the layout's colours back on a
     * recycled holder.
     */
    private ColorStateList defaultTitleColors;

    public JokerMenuCardViewHolder(View itemView, JokerRestaurantViewModel.JokerRestaurantInteractionListener mListener) {
        super(itemView);
        setUp(itemView);

        this.jokerListener = mListener;
    }

    private void setUp(View itemView) {
        this.root = itemView.findViewById(R.id.joker_menu_layout_parent);
        this.title = itemView.findViewById(R.id.ztex);
        this.defaultTitleColors = title.getTextColors();
        this.subtitle = itemView.findViewById(R.id.nitroTextView2);
        this.jokerRestaurants = itemView.findViewById(R.id.recyclerView);
        this.timer = itemView.findViewById(R.id.timer);
        this.titleImageView = itemView.findViewById(R.id.item_joker_menu_title_image);
        this.iconFont = itemView.findViewById(R.id.item_joker_menu_title_icon);
        jokerRestaurants.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets only a left offset, the last only a right offset, and middle
                // items none sideways. A single item takes the first branch, so it gets no right
                // offset.
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);
                if (itemPosition == 0) {
                    outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
                }
                else if (itemPosition == adapter.getItemCount() - 1) {
                    outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
                }
            }
        });
    }

    public JokerMenuCardViewHolder(View itemView, JokerRestaurantViewModel.RailsTileInteractionListener mListener) {
        super(itemView);
        setUp(itemView);
        this.railsListener = mListener;
    }

    @Override
    public void bind(@NonNull TypedItem item) {
        // Ignores items of any other type and leaves the views as the last bind set them.
        if (item == null || !(item instanceof HomeCardData)) {
            return;
        }

        HomeCardData data = (HomeCardData) item;

        title.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitleColor()))
            title.setTextColor(UiUtils.parseColorSafe(data.getTitleColor()));
        else
            title.setTextColor(defaultTitleColors);

        // With no icon string the image shows. Otherwise the image is made INVISIBLE, so it still
        // takes its space, and the icon shows.
        if (TextUtils.isEmpty(data.getIconString())) {
            titleImageView.setVisibility(View.VISIBLE);
            iconFont.setVisibility(View.GONE);
            ViewBindingAdapters.bindImageDimensions(titleImageView, data.getImageUrl(), "", 0.0f);
        } else {
            titleImageView.setVisibility(View.INVISIBLE);
            iconFont.setVisibility(View.VISIBLE);
            String unicodeChar;
            try {
                // Parses the string as a hexadecimal code and casts it to one char, so only the
                // low 16 bits remain; e.g. "41" is 65, giving 'A'.
                unicodeChar = String.valueOf((char) Integer.parseInt(data.getIconString(), 16));
                iconFont.setText(unicodeChar);
            } catch (NumberFormatException e) {
                // On a bad hex string the icon keeps its previous text and only the message is
                // logged.
                CrashlyticsLogger.logCustomEvent(e.getMessage());
            }
            iconFont.setTextColor(UiUtils.parseColorSafe(data.getIconStringColor()));
            // Only the icon branch sets this background; the image branch leaves it as it was.
            root.setBackgroundColor(Color.WHITE);
        }

        subtitle.setText(data.getSubtext());
        subtitle.setVisibility(TextUtils.isEmpty(data.getSubtext()) ? View.GONE : View.VISIBLE);

        // Checks the joker listener first and builds a new adapter on every bind.
        if (jokerListener != null) {
            adapter = new JokerRestaurantsAdapter(jokerListener);
        } else if (railsListener != null) {
            adapter = new JokerRestaurantsAdapter(railsListener);
        }

        jokerRestaurants.setLayoutManager(getLayoutManager());
        // The new adapter gets its list before it is attached to the RecyclerView.
        adapter.submitList(data.getRailsOrJokerRestaurants());
        jokerRestaurants.setAdapter(adapter);
    }

    @NonNull
    private GridLayoutManager getLayoutManager() {
        // Allows horizontal scrolling only; vertical scrolling of the inner list is turned off.
        return new GridLayoutManager(jokerRestaurants.getContext(), ROWS, GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }
}
