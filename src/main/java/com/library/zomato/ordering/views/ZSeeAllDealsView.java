/*
 * A card that inflates a deals layout with a title, a description, a deals icon and an optional
 * proceed icon. Inflation from XML reads three attributes (right icon, elevation, description)
 * before initialize, which then applies them. The one-argument constructor skips that read, so its
 * flags stay false: that card has no elevation, the proceed icon is hidden and the description is
 * null. Callers fill the text with setData or the setters and attach a ClickHandler with
 * setListener.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.library.zomato.ordering.R;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class ZSeeAllDealsView extends CardView{

    private ZTextView tv_title;
    private ZTextView tv_description;

    private ClickHandler mListener;

    private boolean showCardElevation;
    private boolean showShowRightIcon;
    private String descriptionText;
    private ImageView logoImageView;
    private RelativeLayout mainContainer;

    private int width;

    private Context context;

    public ZSeeAllDealsView(Context context) {
        super(context);
        initialize(context);
    }


    public ZSeeAllDealsView(Context context, AttributeSet attrs) {
        super(context,attrs);
        getStuffFromXML(attrs);
        initialize(context);
    }

    public ZSeeAllDealsView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        getStuffFromXML(attrs);
        initialize(context);
    }

    /**
     * Must run before initialize, which reads the three fields set here. Defaults are: icon
     * hidden, elevation on, no description. recycle() hands the TypedArray back once the values
     * are copied out.
     */
    private void getStuffFromXML(AttributeSet attrs) {
        // Read the stuff from xml

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZSeeAllDealsView);

        showShowRightIcon = typedArray.getBoolean(R.styleable.ZSeeAllDealsView_dv_show_right_icon, false);
        showCardElevation = typedArray.getBoolean(R.styleable.ZSeeAllDealsView_dv_show_card_elevation,true);
        descriptionText = typedArray.getString(R.styleable.ZSeeAllDealsView_dv_description_text);
        typedArray.recycle();
    }

    /**
     * Inflating with attachToRoot true puts the layout's children inside this card, so every
     * findViewById below has to come after the inflate.
     */
    private void initialize(Context context) {

        this.context = context;

        width = ViewUtils.getScreenWidth();

        LayoutInflater.from(getContext()).inflate(R.layout.see_all_deals_view, this, true);

        // Elevation is either the 1dp dimension or zero; no other value is used.
        if (showCardElevation) {
            setCardElevation(getResources().getDimensionPixelOffset(R.dimen.elevation_1dp));
        }else{
            setCardElevation(0);
        }
        setRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

        tv_title = (ZTextView) findViewById(R.id.tv_title_text);
        tv_description = (ZTextView)findViewById(R.id.tv_description_text);
        mainContainer = (RelativeLayout)findViewById(R.id.main_container);

        logoImageView = (ImageView)findViewById(R.id.treats_imageview);

        // Applying the XML values here lets a layout set the icon and description without any
        // calls from code.
        showProceedIcon(showShowRightIcon);
        setDescription(descriptionText);
    }

    /**
     * Each call replaces the container's click listener. The handler always gets mainContainer,
     * which is the view the click came from.
     */
    public void setListener(final ClickHandler listener){
        mainContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(mainContainer);
            }
        });
    }

    /**
     * Null or empty text keeps the current description rather than clearing it.
     */
    public void setDescription(String description){
        if(!TextUtils.isEmpty(description))
            tv_description.setText(description);
    }

    /**
     * Same rule as setDescription: empty or null leaves the old title in place.
     */
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title))
            tv_title.setText(title);
    }

    public void setData(String title, String description){
        setTitle(title);
        setDescription(description);
        String drawablePrefix = "drawable://";
        ImageLoader.load( logoImageView, null, (drawablePrefix+ R.drawable.icon_deals));
    }

    /**
     * The icon is looked up on each call because no field holds it.
     */
    public void showProceedIcon(boolean iconVisibility){
        if(iconVisibility)
            findViewById(R.id.proceed_icon).setVisibility(VISIBLE);
        else
            findViewById(R.id.proceed_icon).setVisibility(GONE);
    }

    /**
     * Casts the proceed icon to IconFont to colour it. color is a packed colour int, not a
     * resource id.
     */
    public void setProceedIconColor(int color){
        IconFont iconView = (IconFont)findViewById(R.id.proceed_icon);
        iconView.setTextColor(color);
    }
}
