/*
 * A card that shows a plan title, a description, an optional sub-subtitle, a remote image and an
 * optional proceed icon. Inflation from XML reads the icon, elevation and description attributes
 * before initialize applies them; the one-argument constructor skips that read, so its card has no
 * elevation and a hidden icon. setPlanData fills all the texts and loads the image. When
 * ZUtil.isAndroidL() is true it loads right away. Otherwise it posts to the image container, fixes
 * the container at its laid-out size, stretches the image to fill it, and loads with any exception
 * logged.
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
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class ZTreatsPlanView extends CardView{

    private ZTextView titleText;
    private ZTextView descriptionText;
    private ZTextView subSubTitleText;

    private ClickHandler mListener;

    private boolean showCardElevation;
    private boolean showShowRightIcon;
    private String treatsPlanDescriptionText;
    private ImageView logoImageView;
    private RelativeLayout treatsPlanMainContainer;
    private RelativeLayout treatsImageContainer;

    private int width;

    private Context context;

    public ZTreatsPlanView(Context context) {
        super(context);
        initialize(context);
    }


    public ZTreatsPlanView(Context context, AttributeSet attrs) {
        super(context,attrs);
        getStuffFromXML(attrs);
        initialize(context);
    }

    public ZTreatsPlanView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        getStuffFromXML(attrs);
        initialize(context);
    }

    /**
     * Must run before initialize, which reads these fields. Defaults are: icon hidden, elevation
     * on, no description.
     */
    private void getStuffFromXML(AttributeSet attrs) {
        // Read the stuff from xml

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZTreatsPlanView);

        showShowRightIcon = typedArray.getBoolean(R.styleable.ZTreatsPlanView_treats_show_right_icon, false);
        showCardElevation = typedArray.getBoolean(R.styleable.ZTreatsPlanView_treats_show_card_elevation,true);
        treatsPlanDescriptionText = typedArray.getString(R.styleable.ZTreatsPlanView_treats_plan_description_text);
        typedArray.recycle();
    }

    /**
     * Inflates the layout into this card first; all the lookups that follow depend on that.
     */
    private void initialize(Context context) {

        this.context = context;

        width = ViewUtils.getScreenWidth();

        LayoutInflater.from(getContext()).inflate(R.layout.treats_plan_view, this, true);

        if (showCardElevation) {
            setCardElevation(getResources().getDimensionPixelOffset(R.dimen.elevation_1dp));
        }else{
            setCardElevation(0);
        }
        setRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

        titleText = (ZTextView) findViewById(R.id.tv_title_text);
        descriptionText = (ZTextView)findViewById(R.id.tv_description_text);
        subSubTitleText = (ZTextView)findViewById(R.id.treats_sub_subtitle_text);
        treatsPlanMainContainer = (RelativeLayout)findViewById(R.id.treats_main_container);
        treatsImageContainer = (RelativeLayout)findViewById(R.id.treats_image_container);

        // These run before logoImageView is assigned. Neither touches the image, but any step that
        // does must come after the assignment below.
        showProceedIcon(showShowRightIcon);
        setDescription(treatsPlanDescriptionText);

        logoImageView = (ImageView)findViewById(R.id.treats_imageview);
    }

    /**
     * Replaces any earlier listener. The handler receives the main container, which is the clicked
     * view.
     */
    public void setListener(final ClickHandler listener){
        treatsPlanMainContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(treatsPlanMainContainer);
            }
        });
    }

    /**
     * Null or empty text keeps the previous description.
     */
    public void setDescription(String description){
        if(!TextUtils.isEmpty(description))
            descriptionText.setText(description);
    }

    public void setPlanTitle(String title){
        if(!TextUtils.isEmpty(title))
            titleText.setText(title);
    }

    /**
     * Unlike the title and description, an empty value here hides the line instead of keeping old
     * text.
     */
    public void setSubSubTitle(String subsubtitle){
        if(!TextUtils.isEmpty(subsubtitle)) {
            subSubTitleText.setText(subsubtitle);
            subSubTitleText.setVisibility(View.VISIBLE);
        }else
            subSubTitleText.setVisibility(View.GONE);
    }

    /**
     * The texts are set first. A null or empty imageUrl skips loading entirely, so the view keeps
     * any image it already had.
     */
    public void setPlanData(String title, String description,final String imageUrl,final String subsubtitle){
        setDescription(description);
        setPlanTitle(title);
        setSubSubTitle(subsubtitle);
        if (!TextUtils.isEmpty(imageUrl)) {

            if(ZUtil.isAndroidL()){
                ImageLoader.load( logoImageView, null, imageUrl);
            }else{

                // Posting defers the work until the container's message queue runs it, normally
                // after layout. getWidth and getHeight then return laid-out sizes rather than
                // zero.
                treatsImageContainer.post(new Runnable() {

                    @Override
                    public void run() {
                        ((RelativeLayout.LayoutParams) treatsImageContainer.getLayoutParams()).height = treatsImageContainer.getHeight();

                        ((RelativeLayout.LayoutParams) treatsImageContainer.getLayoutParams()).width = treatsImageContainer.getWidth();
                        // The container is pinned to its current pixel size and the image made
                        // MATCH_PARENT, so the loaded picture fills that fixed box rather than
                        // resizing it.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        logoImageView.setLayoutParams(layoutParams);
                        // A load failure inside the posted runnable is logged and swallowed, so it
                        // does not propagate out of the queued task.
                        try{
                            ImageLoader.load( logoImageView, null, imageUrl);
                        }catch (Exception e){
                            CrashlyticsLogger.logException(e);
                        }
                    }
                });

            }
        }
    }

    /**
     * The icon is found by id on each call; VISIBLE and GONE come from View, which this card
     * inherits.
     */
    public void showProceedIcon(boolean iconVisibility){
        if(iconVisibility)
            findViewById(R.id.proceed_icon).setVisibility(VISIBLE);
        else
            findViewById(R.id.proceed_icon).setVisibility(GONE);
    }
}
