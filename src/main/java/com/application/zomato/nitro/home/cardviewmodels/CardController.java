package com.application.zomato.nitro.home.cardviewmodels;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.nitro.home.element.impl.HomeCardData2;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.ViewUtils;

/**
 * The view model of a card (item_home_small_card, IconCardBinding): the card's image, title,
 * subtitle and action text from its HomeCardData2; a tap hands the card to the CardListener.
 * Subclasses set the card's inner padding (dp), whether it spans the full width and how many
 * cards a row holds at most.
 */
public class CardController extends BaseViewModel {

    public interface CardListener {
        void onCardClicked(HomeCardData2 item);
    }

    private final CardListener listener;
    private HomeCardData2 item;

    public CardController(CardListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(Object item) {
        this.item = (HomeCardData2) item;
        notifyChange();
    }

    public int getPadding() {
        return 0;
    }

    public boolean isFullWidth() {
        return true;
    }

    public int getMaxCount() {
        return 0;
    }

    public String getTitle() {
        return item == null ? null : item.getTitle();
    }

    public String getSubtitle() {
        return item == null ? null : item.getSubtitle();
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(getSubtitle()) ? View.GONE : View.VISIBLE;
    }

    public String getImageUrl() {
        return item == null ? null : item.getImageUrl();
    }

    public String getActionText() {
        return item == null ? null : item.getActionText();
    }

    public boolean isContainerVisible() {
        return item != null;
    }

    public float getCornerRadius() {
        return 0f;
    }

    public Drawable getDividerDrawable() {
        return null;
    }

    public String getBadgeUrl() {
        return null;
    }

    public int getBadgeVisibility() {
        return View.GONE;
    }

    public int getTextViewType() {
        return 0;
    }

    public boolean isClickable() {
        return item != null && listener != null;
    }

    public View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && item != null) {
                    listener.onCardClicked(item);
                }
            }
        };
    }

    /**
     * Gives the card's container the controller's inner padding.
     */
    public static void bindContainer(FrameLayout container, CardController controller) {
        int padding = controller == null ? 0 : ViewUtils.dpToPx(container.getContext(), controller.getPadding());
        container.setPadding(padding, padding, padding, padding);
    }
}
