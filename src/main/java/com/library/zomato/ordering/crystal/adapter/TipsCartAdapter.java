/*
 * Builds and binds the rows of a tip-purchase cart list. setTipsData stores the cart model and the
 * chosen payment method and type, then calls curateData. curateData turns them into a list of a
 * section header, a separator, one tip picker row, another separator and whatever
 * setUpPaymentMethod adds, and hands it to setData. onBindViewHolder binds only tip rows itself
 * and passes every other row type to the base adapter. curateData, getTipDenominations and
 * shouldShowPromoCodeRow all read cartModel, so setTipsData must run before any of them or they
 * hit a null model.
 */
package com.library.zomato.ordering.crystal.adapter;

import android.support.v7.widget.RecyclerView;

import com.library.zomato.ordering.crystal.data.CrystalDataType;
import com.library.zomato.ordering.crystal.tips.BuyTipsCartModel;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartRvInterface;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.NewTipViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;

import java.util.ArrayList;
import java.util.Collection;

public class TipsCartAdapter extends BaseCartAdapter {

    BuyTipsCartModel cartModel;

    /**
     * Stores the payment fields before calling curateData, so the rebuilt rows are made from the
     * new model and payment choice together.
     */
    public void setTipsData(BuyTipsCartModel model, Object paymentMethod, String paymentType) {
        cartModel = model;
        selectedPaymentMethod = paymentMethod;
        selectedPaymentType = paymentType;
        curateData();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TypedItem item = recyclerViewData.get(position);
        int type = getItemViewType(position);

        switch (type) {
            // Casts the holder to NewTipViewHolder and the item to TipData, which works only if
            // the holder created for TIP_ITEM is that class and the item at this position is a
            // TipData.
            case CrystalDataType.TIP_ITEM:
                ((NewTipViewHolder) holder).bindTips((TipData) item);
                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    public void curateData() {

        // The capacity of 1 is only a starting size; the list grows as the header, separators, tip
        // row and payment rows are added.
        ArrayList<TypedItem> data = new ArrayList<TypedItem>(1);

        SectionHeaderData headerSection = new SectionHeaderData(cartModel.getHeaderTitle(), cartModel.getHeaderSubTitle()) ;
        headerSection.setType(ITEM_SECTION_HEADER);
        data.add(headerSection);

        data.add(new TypedItem(ITEM_SEPARATOR));

        // The tip row gets the model's title, an empty second string, the preset amounts and a
        // default amount. The default is cast to int, so a value of 20.5 becomes 20.
        data.add(new TipData(cartModel.getTitle(), "", (ArrayList<TipData.TipAmount>)
                getTipDenominations(),
                new TipData.TipAmount((int) cartModel.getDefaultTipAmount(),
                        cartModel.getCurrencySymbol(),
                        isSuffix(cartModel.getCurrencySymbolPosition())),
                null,true));

        data.add(new TypedItem(ITEM_SEPARATOR));

        setUpPaymentMethod(data);

        setData(data);
    }

    /**
     * Wraps each integer from getTipAmount in a TipAmount that carries the same currency symbol
     * and the same isSuffix result. An empty amount array gives an empty list. The method returns
     * an ArrayList, so the cast in curateData succeeds.
     */
    private Collection<TipData.TipAmount> getTipDenominations() {
        Collection<TipData.TipAmount> tipAmounts = new ArrayList<TipData.TipAmount>(1);
        for (int amount : cartModel.getTipAmount()) {
            tipAmounts.add(new TipData.TipAmount(amount,cartModel.getCurrencySymbol(),isSuffix(cartModel.getCurrencySymbolPosition())));
        }
        return tipAmounts;
    }

    /**
     * Sets the callback that handles the view holders' actions.
     *
     * @param baseCartRvInterface the callback interface
     */
    @Override
    public void setOrderCartRvInterface(BaseCartRvInterface baseCartRvInterface) {
        this.baseCartRvInterface = baseCartRvInterface;
    }

    @Override
    protected boolean shouldShowPromoCodeRow() {
        return cartModel.shouldShowPromo();
    }

    @Override
    public void paymentMethodExposed(PaymentItemRvData paymentItemRvData) {
        //not required
    }

    /**
     * Returns true for every call.
     */
    @Override
    protected boolean shouldAddPaymentInList() {
        return true;
    }
}
