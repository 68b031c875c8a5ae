/*
 * Shows a BaseItem's discount text with an optional clickable "more" suffix that reports the
 * item's DiscountInfo to a listener. setData, or setItem, stores the item and calls notifyChange.
 * The getters derive title, subtitle, icon text, expanded state and padding from it, each guarding
 * against a null item. getSpannableText appends the more string to getTitle only when hasMore
 * finds non-empty more-info. Clicking that span runs onReadMoreClick.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils;
import com.zomato.restaurantkit.newRestaurant.items.BaseItem;
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class ExpandableTextViewModel2 extends BaseViewModel {

    private ExpandableTextListener listener;

    @Override
    public void setItem(Object data) {
        setData((BaseItem) data);
    }

    public interface ExpandableTextListener{
        void onReadMore(DiscountInfo offer);
    }

    public ExpandableTextViewModel2( ExpandableTextListener listener) {
        this.listener = listener;
    }

    private BaseItem data;

    public String getTitle() {
        // The title is the discount detail of the item's data.
        return data!=null && data.getData()!=null ? data.getData().getDiscountDetail() : "";
    }

    public String getSubtitle() {
        // The subtitle is the data's logo image string, and hasText tests exactly this value.
        return data!=null && data.getData()!=null ? data.getData().getLogoImage(): "";
    }

    public void onReadMoreClick(){
        if(listener!=null && data!=null){
            // data.getData() is not checked here, so the listener may receive null.
            listener.onReadMore(data.getData());
        }else{
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }

    public String getText(){
        // A null item passes an empty string to parseIconCode.
        return RestaurantUtils.parseIconCode(data!=null ? data.getSectionKey() : "");
    }

    public boolean isExpanded(){
        return data!=null && data.isExpanded();
    }

    public int getPadding(){
        // Follows isExpanded: the 16 padding dimension when isExpanded is true, otherwise 0.
        return data!=null && data.isExpanded() ? ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_16) : 0;
    }

    public boolean hasMore(){
        return data!=null && data.getData()!=null && !TextUtils.isEmpty(data.getData().getMoreInfo());
    }

    public boolean hasText(){
        return !TextUtils.isEmpty(getSubtitle());
    }

    public void setData(BaseItem data) {
        this.data = data;
        notifyChange();
    }

    public SpannableString getSpannableText(){
        if(!hasMore()){
            // Without more-info, the plain title is returned with no span.
            return new SpannableString(getTitle());
        }
        String readMoreText = ResourceUtils.getString(R.string.more);
        // Example: a title "Flat 20% off" and a more string "more" give "Flat 20% off more", and
        // the span covers the last 4 characters.
        String originalText = getTitle()+" "+readMoreText;
        SpannableString spannable = new SpannableString(originalText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onReadMoreClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // After super applies the default link drawing, the underline is removed and the
                // span is recolored green.
                ds.setUnderlineText(false);
                ds.setColor(ResourceUtils.getColor(R.color.z_color_green));
            }
        };
        // lastIndexOf finds the appended suffix even if the title contains the same word, so the
        // span covers only the suffix. The exclusive-exclusive flag keeps text inserted at either
        // edge outside the span.
        spannable.setSpan(clickableSpan, originalText.lastIndexOf(readMoreText), originalText.lastIndexOf(readMoreText)+readMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
