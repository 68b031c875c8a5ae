/*
 * Four-step order progress tracker drawn from an inflated layout. initialize binds each child
 * view. It then sets the four step containers to the width of the widest of six possible labels,
 * so the steps stay equal in width whichever labels are shown. setTab turns the tab's status,
 * payment status and delivery status codes into a choice of which icons and connector lines are
 * green and which take the background color. It then picks the last two labels from the delivery
 * mode. setDeliveredState turns every part green without a tab, and startRippleAnimation hands off
 * to the ripple view. The constructors always run initialize, so the other methods can rely on
 * every view field being bound.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZTab;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.RipplePulse.RippleBackground;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;

import java.util.ArrayList;
import java.util.Arrays;

public class DeliveryStatusSnippet extends LinearLayout {

    /**
     * Step containers; initialize gives all four the same measured width.
     */
    private RelativeLayout statusSentContainer;
    private RelativeLayout statusAcceptedContainer;
    private RelativeLayout statusEnrouteContainer;
    private RelativeLayout statusDeliveredContainer;

    /**
     * Step icons; setTab colors the ones for reached steps green and the others in the background
     * color.
     */
    private IconFont statusAccepted;
    private IconFont statusConfirmed;
    private IconFont statusDelivered;
    private IconFont statusEnroute;

    /**
     * Short line segments beside the icons inside each step, colored together with the icons.
     */
    private View confirmedLeft;
    private View confirmedRight;
    private View acceptedRight;
    private View enrouteLeft;
    private View enrouteRight;
    private View deliveredLeft;

    /**
     * Step labels; only the enroute and delivered labels are rewritten, by setTab, according to
     * delivery mode.
     */
    private ZTextView statusAcceptedIcon;
    private ZTextView statusConfirmedIcon;
    private ZTextView statusEnrouteIcon;
    private ZTextView statusDeliveredIcon;
    /**
     * Hidden helper that initialize uses only to measure label widths.
     */
    private ZTextView dummyTextView;


    /**
     * Lines joining neighbouring steps; each turns green once both steps it joins are reached.
     */
    private View viewBetweenAcceptedAndEnroute;
    private View viewBetweenEnrouteAndDelivered;
    private View viewBetweenSentAndAccepted;
    private ZTextView tvStatusConfirmed;

    /**
     * Ripple view driven only through startRippleAnimation.
     */
    private RippleBackground rippleView;

    /**
     * Every label a step may show, including the pickup-mode ones. Field initializers run after
     * super() and before the constructor calls initialize, so the list is filled when it is
     * measured.
     */
    private ArrayList<String> statusList = new ArrayList<String>(Arrays.asList(ResourceUtils.getString(R.string.sent),
                                                                               ResourceUtils.getString(R.string.Confirmed),
                                                                               ResourceUtils.getString(R.string.enroute),
                                                                               ResourceUtils.getString(R.string.delivered),
                                                                               ResourceUtils.getString(R.string.prepared),
                                                                               ResourceUtils.getString(R.string.pickedup)));

    public DeliveryStatusSnippet(Context context) {
        super(context);
        initialize(context);
    }

    public DeliveryStatusSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DeliveryStatusSnippet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        // Full width, content height, children stacked vertically and held to the bottom.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.BOTTOM);
        // Attaching to this view puts the layout's children directly under it, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.ordering_delivery_status_snippet, this, true);

        statusSentContainer = (RelativeLayout)findViewById(R.id.status_sent_container);
        statusAcceptedContainer = (RelativeLayout)findViewById(R.id.status_accepted_container);
        statusEnrouteContainer = (RelativeLayout)findViewById(R.id.status_enroute_container);
        statusDeliveredContainer = (RelativeLayout)findViewById(R.id.status_delivered_container);

        statusAcceptedIcon = (ZTextView)findViewById(R.id.status_accepted_icon);
        acceptedRight = findViewById(R.id.accepted_right);
        statusAccepted = (IconFont)findViewById(R.id.status_accepted);

        statusConfirmedIcon = (ZTextView)findViewById(R.id.status_confirmed_icon);
        confirmedLeft = findViewById(R.id.confirmed_left);
        confirmedRight = findViewById(R.id.confirmed_right);
        statusConfirmed = (IconFont)findViewById(R.id.status_confirmed);

        statusEnrouteIcon = (ZTextView)findViewById(R.id.status_enroute_icon);
        enrouteLeft = findViewById(R.id.enroute_left);
        enrouteRight = findViewById(R.id.enroute_right);
        statusEnroute = (IconFont)findViewById(R.id.status_enroute);

        statusDeliveredIcon = (ZTextView)findViewById(R.id.status_delivered_icon);
        deliveredLeft = findViewById(R.id.delivered_left);
        statusDelivered = (IconFont)findViewById(R.id.status_delivered);

        dummyTextView = (ZTextView)findViewById(R.id.dummy_text_view);

        rippleView = (RippleBackground) findViewById(R.id.ripple_background);

        viewBetweenSentAndAccepted = findViewById(R.id.view_between_sent_and_accepted);
        viewBetweenAcceptedAndEnroute = findViewById(R.id.view_between_accepted_and_enroute);
        viewBetweenEnrouteAndDelivered = findViewById(R.id.view_between_enroute_and_delivered);

        // Each label is set on the helper text and measured with an unspecified spec, so its
        // natural single-line width is read. The start of -1 is beaten by any real width; for
        // label widths 80, 120 and 95 the result is 120. The list always holds six entries, so -1
        // never reaches the containers.
        int maxWidth = -1;
        for (int i=0; i<statusList.size(); i++) {
            dummyTextView.setText(statusList.get(i));
            dummyTextView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int currentWidth = dummyTextView.getMeasuredWidth();
            if (currentWidth > maxWidth)
                maxWidth = currentWidth;
        }

        // The widths are written into the containers' existing layout params before the first
        // layout pass, so the containers take them when they are first laid out.
        statusSentContainer.getLayoutParams().width = maxWidth;
        statusAcceptedContainer.getLayoutParams().width = maxWidth;
        statusEnrouteContainer.getLayoutParams().width = maxWidth;
        statusDeliveredContainer.getLayoutParams().width = maxWidth;
        invalidate();
    }

    public void startRippleAnimation() {
        rippleView.startRippleAnimation();
    }

    /**
     * Null tabs and tabs with an empty id change nothing. Branch order matters: status 2 with
     * delivery status 3 must be tested before plain status 2, or it would take that branch. Status
     * 1 needs payment status 1, and status 1 with another payment status, like any other code such
     * as 3, skips every color branch and keeps the colors already shown. The labels below are
     * updated in all of these cases.
     */
    public void setTab(ZTab tab) {
        if(tab == null || TextUtils.isEmpty(tab.getId())){
            return;
        }

        // Only the accepted icon turns green; every line, and the other icons, take the background
        // color.
        if (tab.getStatus() == 1 && tab.getPaymentStatus() == 1) {
            statusAccepted.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusConfirmed.setTextColor(ResourceUtils.getColor(R.color.color_background));
            statusEnroute.setTextColor(ResourceUtils.getColor(R.color.color_background));
            statusDelivered.setTextColor(ResourceUtils.getColor(R.color.color_background));

            acceptedRight.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.color_background));
            confirmedLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            confirmedRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            enrouteLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            enrouteRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            deliveredLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));

            viewBetweenSentAndAccepted.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            viewBetweenAcceptedAndEnroute.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            viewBetweenEnrouteAndDelivered.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
        }

        else if (tab.getStatus() == 2 && tab.getDeliveryStatus() == 3) {
            statusAccepted.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusConfirmed.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusEnroute.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusDelivered.setTextColor(ResourceUtils.getColor(R.color.color_background));

            acceptedRight.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.green_left_rounded));
            confirmedLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            confirmedRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            enrouteLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            enrouteRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            deliveredLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));

            statusDelivered.setTextColor(ResourceUtils.getColor(R.color.color_background));

            viewBetweenSentAndAccepted.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            viewBetweenAcceptedAndEnroute.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            viewBetweenEnrouteAndDelivered.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
        }

        else if (tab.getStatus() == 2) {
            statusAccepted.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusConfirmed.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusEnroute.setTextColor(ResourceUtils.getColor(R.color.color_background));
            statusDelivered.setTextColor(ResourceUtils.getColor(R.color.color_background));

            acceptedRight.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.green_left_rounded));
            confirmedLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            confirmedRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            enrouteLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            enrouteRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            deliveredLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));

            viewBetweenSentAndAccepted.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            viewBetweenAcceptedAndEnroute.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
            viewBetweenEnrouteAndDelivered.setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
        }

        else if (tab.getStatus() == 6) {
            statusAccepted.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusConfirmed.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusEnroute.setTextColor(ResourceUtils.getColor(R.color.color_green));
            statusDelivered.setTextColor(ResourceUtils.getColor(R.color.color_green));

            acceptedRight.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.green_left_rounded));
            confirmedLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            confirmedRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            enrouteLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            enrouteRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            deliveredLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));

            viewBetweenSentAndAccepted.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            viewBetweenAcceptedAndEnroute.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
            viewBetweenEnrouteAndDelivered.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
        }

        // A delivery mode of "pickup", in any case, gives the prepared and picked-up labels; any
        // other mode, null included, since equalsIgnoreCase(null) returns false, gives the enroute
        // and delivered labels.
        statusEnrouteIcon.setText(ResourceUtils.getString("pickup".equalsIgnoreCase(tab.getDeliveryMode()) ? R.string.prepared : R.string.enroute));
        statusDeliveredIcon.setText(ResourceUtils.getString("pickup".equalsIgnoreCase(tab.getDeliveryMode()) ? R.string.pickedup : R.string.delivered));
    }

    /**
     * Sets the same colors as status 6 in setTab but leaves the labels unchanged.
     */
    public void setDeliveredState() {
        statusAccepted.setTextColor(ResourceUtils.getColor(R.color.color_green));
        statusConfirmed.setTextColor(ResourceUtils.getColor(R.color.color_green));
        statusEnroute.setTextColor(ResourceUtils.getColor(R.color.color_green));
        statusDelivered.setTextColor(ResourceUtils.getColor(R.color.color_green));

        acceptedRight.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.green_left_rounded));
        confirmedLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
        confirmedRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
        enrouteLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
        enrouteRight.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
        deliveredLeft.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));

        viewBetweenSentAndAccepted.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
        viewBetweenAcceptedAndEnroute.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
        viewBetweenEnrouteAndDelivered.setBackgroundColor(ResourceUtils.getColor(R.color.color_green));
    }
}
