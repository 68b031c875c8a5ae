/*
 * Binds a menu category header row: title, subtitle, a badge with the number of items in the cart
 * and, for collapsible categories, an arrow whose glyph, colours and separator follow the expanded
 * state. Taps go to MenuCategoryHeaderInterface with the header's identifier, expanded flag, title
 * and id. The view holder never flips isExpanded itself, so the host must update the data and
 * rebind for the arrow to change.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuCategoryHeaderRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.ZCountView;
import com.zomato.ui.android.IconFonts.IconFont;

public class MenuCategoryHeaderRvVH extends RecyclerView.ViewHolder {

    private TextView title;
    private TextView subtitle;
    private MenuCategoryHeaderInterface menuHeaderInterface;
    private ZCountView countView;
    private IconFont arrow;
    private View rootView;
    private View separator;

    /**
     * Both glyphs are read once, when the class loads, so ResourceUtils must be ready before the
     * first holder is created. The down glyph marks a collapsed header and the up glyph an
     * expanded one.
     */
    private final static String COLLAPSE_ICON_TEXT = ResourceUtils.getString(R.string.iconfont_thick_down);
    private final static String EXPAND_ICON_TEXT = ResourceUtils.getString(R.string.iconfont_thick_up);


    public MenuCategoryHeaderRvVH(View itemView,MenuCategoryHeaderInterface menuHeaderInterface) {
        super(itemView);
        rootView = itemView;
        arrow = (IconFont) itemView.findViewById(R.id.icon_arrow_menu_header);
        this.menuHeaderInterface = menuHeaderInterface;
        countView = (ZCountView) itemView.findViewById(R.id.count_view_menu_header);
        title = (TextView) itemView.findViewById(R.id.tv_menu_category_title);
        subtitle = (TextView) itemView.findViewById(R.id.tv_menu_category_subtitle);
        separator = itemView.findViewById(R.id.separator);
    }

    public void bind(final MenuCategoryHeaderRvData headerRvData) {
        // A null data object changes nothing, so a recycled holder keeps showing the previous
        // category.
        if(headerRvData != null)
        {
            title.setText(headerRvData.getTitle());
            subtitle.setText(headerRvData.getSubtitle());
            if(headerRvData.isCollapsibleMenuAvailable())
            {
                arrow.setVisibility(View.VISIBLE);
                // An expanded header hides the separator and a collapsed one shows it. Both
                // branches set the text, colour and background, so recycled holders never mix the
                // two looks.
                if(headerRvData.isExpanded() )
                {
                    arrow.setText(EXPAND_ICON_TEXT);
                    arrow.setTextColor(ResourceUtils.getColor(R.color.color_white));
                    arrow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_menu_arrow_expanded_background));
                    separator.setVisibility(View.GONE);
                }else{
                    arrow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_menu_arrow_collapsed_background));
                    arrow.setText(COLLAPSE_ICON_TEXT);
                    arrow.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                    separator.setVisibility(View.VISIBLE);
                }

            }
            else
                arrow.setVisibility(View.GONE);
            // A count of zero hides the badge. Any other value, negatives included, is shown as
            // its decimal text; for example 3 becomes "3".
            if(headerRvData.getItemsInCart() == 0 )
                countView.setVisibility(View.GONE);
            else {
                countView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(headerRvData.getItemsInCart()));
            }

            // The background and clickable state are set on every bind because the holder may
            // previously have shown a category of the other kind.
            if(headerRvData.isCollapsibleMenuAvailable()) {
                rootView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.menu_category_header_background));
                rootView.setClickable(true);
            }else{
                rootView.setClickable(false);
                rootView.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
            }


            // A new listener replaces the old one on each bind and captures this headerRvData. The
            // isCollapsibleMenuAvailable check inside onClick is what keeps non-collapsible
            // headers from reporting taps.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(menuHeaderInterface != null && headerRvData.isCollapsibleMenuAvailable())
                        menuHeaderInterface.onExpandableMenuClicked(headerRvData.getIndentifier(),
                                headerRvData.isExpanded(),
                                headerRvData.getTitle(),
                                headerRvData.getId());
                }
            });
        }

    }

    /**
     * isExpanded holds the state from the last bind, that is, the state before the tap.
     */
    public interface MenuCategoryHeaderInterface {
        void onExpandableMenuClicked(int identifier, boolean isExpanded, String title, int menuId);
    }
}
