/*
 * Row model for one item on the combo cart screen, created with view type 17. setData fills the
 * row through the parent model, forces a binary stepper with no customisation, and uses the item's
 * total price as the unit price. It then picks a discounted price by the item's discount type, and
 * builds the description from the item's choices.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.text.TextUtils;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.utils.ZUtil;

public class ComboCartItemData extends MenuPageMenuItemRvData{

    public ComboCartItemData(){
        type = 17;
    }

    @Override
    public void setData(ZMenuItem item, double discount) {
        super.setData(item, discount);
        setBinaryStepper(true);
        setCustomizationAvailable(false);
        setUnitPrice(ZUtil.getPriceString(getCurrency(),
                Double.valueOf(showRoundedPrices ? Math.round(item.getTotalPrice()) : item.getTotalPrice()), isCurrencySuffix()));

        // With no discount type, the combo-wide fraction applies only when both it and the item's
        // min price are positive. With "percentage", the item's own discount value is used as a
        // fraction. With "amount", the discount value is subtracted.
        if(TextUtils.isEmpty(item.getDiscountType())){
            if((discount > 0) && (item.getMinPrice() > 0))
                setDiscountPrice(getDiscountPrice(discount));
        }
        else if(item.getDiscountType().equalsIgnoreCase("percentage")){
            setDiscountPrice(getDiscountPrice(item.getDiscountValue()));
        }
        else if(item.getDiscountType().equalsIgnoreCase("amount")){
            double discountedPrice = getDiscountedPrice(item);
            setDiscountPrice(ZUtil.getPriceString(getCurrency(),
                    Double.valueOf(showRoundedPrices ? Math.round(discountedPrice) : discountedPrice), isCurrencySuffix()));
        }
        setDescription(ZUtil.getChoiceString((ZMenuItem)item.clone()));
    }

    @Override
    protected String getDiscountPrice(double discount) {

        // The discount is a fraction, so a total of 200 with a discount of 0.25 gives 200 × 0.75 =
        // 150. With rounding on, Math.round turns 149.5 into 150.
        double discoutPrice = data.getTotalPrice() * (1-discount);
        return ZUtil.getPriceString(getCurrency(), Double.valueOf(showRoundedPrices ? Math.round(discoutPrice) : discoutPrice), isCurrencySuffix());
    }

    /**
     * Flat discount, for example a total of 200 with a discount value of 30 gives 170. Nothing
     * keeps the result from falling below zero.
     */
    protected double getDiscountedPrice(ZMenuItem item){
        return item.getTotalPrice() - item.getDiscountValue();
    }
}
