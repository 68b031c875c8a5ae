/*
 * Binds one combo group tab from its data and the group navigation colour sets. A selected tab
 * uses the active colours and shows a triangle pointer in its fill colour. An unselected clickable
 * tab uses the "selected" colours, and a non-clickable one uses the default colours. Each style
 * draws a rounded rectangle with a border as the tab background, and colour strings are parsed
 * with UiUtils.parseColorSafe. A click reports the tab's clickable flag and title.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.views.ZTriangle;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class ComboCustomizationTabVH extends RecyclerView.ViewHolder{

    public interface ComboCustomizationTabClickListener{
        void onTabClick(boolean isFirstItem, String title);
    }

    private View root;
    private NitroTextView title;
    private NitroTextView subtitle;
    private IconFont iconFont;
    private ZTriangle triangle;
    private View tab;

    public ComboCustomizationTabVH(View itemView) {
        super(itemView);
        root = itemView;
        title = (NitroTextView)root.findViewById(R.id.title);
        subtitle = (NitroTextView)root.findViewById(R.id.subtitle);
        iconFont = (IconFont)root.findViewById(R.id.iconfont);
        triangle = (ZTriangle) root.findViewById(R.id.triangle_view);
        tab = root.findViewById(R.id.tab);
    }


    public void bind(final ComboCustomizationTabData data, final ComboCustomizationTabClickListener clickListener){

        title.setTextOrHide(data.getTitle());
        subtitle.setTextOrHide(data.getSubtitle());

        // The icon is tinted with the checked colour even when it is hidden.
        iconFont.setVisibility(data.isShowIconfont() ?  View.VISIBLE : View.GONE);
        iconFont.setTextColor(getColor(data.getGroupNavigationDetails().getCheckedColor()));
        // The clip radius is half of the dimension, so a 36 px dimension gives an 18 px corner
        // radius.
        float radius = ResourceUtils.getDimension(R.dimen.new_padding_size_18) / 2.0f;
        ViewBindingAdapters.bindRoundRectClip(iconFont, radius);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's isFirstItem argument receives data.isClickable(), and the adapter
                // passes it on unchanged.
                clickListener.onTabClick(data.isClickable(), data.getTitle());
            }
        });

        // Every bind resets the root to white, and every branch below sets the tab background, so
        // a recycled holder keeps no colours from its previous tab.
        root.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));

        // The active colour set is used only for the selected tab, while the set named "selected"
        // styles unselected clickable tabs.
        if(data.isSelected()){

            int borderColor = getColor(data.getGroupNavigationDetails().getActive().getBorderColor());
            int tabColor = getColor(data.getGroupNavigationDetails().getActive().getBgColor());
            title.setTextColor(getColor(data.getGroupNavigationDetails().getActive().getTxtColor()));
            subtitle.setTextColor(getColor(data.getGroupNavigationDetails().getActive().getTxtColor()));

            tab.setBackground(getFilledBackgroundDrawable(borderColor, tabColor));
            // The pointer takes the tab's fill colour. The else branch hides it again so a
            // recycled holder does not keep it.
            triangle.setColor(tabColor);
            triangle.setVisibility(View.VISIBLE);
        }
        else {

            int borderColor;
            int tabColor;
            if(data.isClickable()){
                borderColor = getColor(data.getGroupNavigationDetails().getSelected().getBorderColor());
                tabColor = getColor(data.getGroupNavigationDetails().getSelected().getBgColor());
                title.setTextColor(getColor(data.getGroupNavigationDetails().getSelected().getTxtColor()));
                subtitle.setTextColor(getColor(data.getGroupNavigationDetails().getSelected().getTxtColor()));

                tab.setBackground(getFilledBackgroundDrawable(borderColor, tabColor));
            }
            else {
                borderColor = getColor(data.getGroupNavigationDetails().getDefault().getBorderColor());
                tabColor = getColor(data.getGroupNavigationDetails().getDefault().getBgColor());
                title.setTextColor(getColor(data.getGroupNavigationDetails().getDefault().getTxtColor()));
                subtitle.setTextColor(getColor(data.getGroupNavigationDetails().getDefault().getTxtColor()));

                tab.setBackground(getFilledBackgroundDrawable(borderColor, tabColor));
            }

            // The triangle is hidden in both unselected styles.
            triangle.setVisibility(View.GONE);
        }
    }

    /**
     * GradientDrawable reads eight radii as x,y pairs for four corners, so every corner gets the
     * same rounding. The stroke width comes from its own dimension.
     */
    private Drawable getFilledBackgroundDrawable(int borderColor, int tabColor){
        int cornerRadius = ResourceUtils.getDimensionSize(R.dimen.combo_customisation_tab_corner);
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(GradientDrawable.RECTANGLE);
        backgroundShape.setCornerRadii(new float[]{cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius});

        backgroundShape.setColor(tabColor);
        backgroundShape.setStroke(ResourceUtils.getDimensionOffset(R.dimen.combo_customisation_tab_stroke), borderColor);

        return backgroundShape;
    }

    private int getColor(String color){
        return UiUtils.parseColorSafe(color);
    }
}
