/*
 * Binds a loyalty intro card: background and separator colors, an optional loyalty image sized to
 * the free width, title and subtitle texts with colors, two optional title icons, an error line,
 * and one of two call-to-action layouts. An empty invite-code placeholder selects a full-width
 * button that reports an empty code. Otherwise an invite-code field with a side button reports the
 * typed code. Every click goes to the InviteCodeListener, and after a code-check click a progress
 * view stands in for the button text until the next bind resets those visibilities.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.ZLoyaltyIntroCardData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.image.ImageLoader.ImageLoadingListener;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class LoyaltyIntroViewHolder extends BindableViewHolder {

    private final ImageView image;
    private final TextView title1, subTitle1, title2, subTitle2, buttonTitle, buttonSubTitle, fullButtonTitle, fullButtonSubTitle, inviteText, errorText;
    private TextView topTitle, topSubTitle;
    private final PromoEditText inviteCode;
    private final IconFont skipButton;
    private final View inviteButton, inviteLayout, mainLayout, mainButtonLayout;
    private final NitroZSeparator separator;
    private final ImageView title1Icon, title2Icon;
    private final ZProgressView buttonProgress, inviteProgress;
    /**
     * Every click handler set in bind calls this listener without a null check.
     */
    private InviteCodeListener inviteCodeListener;
    private View clickArea;


    public LoyaltyIntroViewHolder(View itemView, InviteCodeListener listener) {
        super(itemView);
        skipButton = itemView.findViewById(R.id.dismiss_button);
        title1 = itemView.findViewById(R.id.title1);
        title1Icon = itemView.findViewById(R.id.title1_image);
        subTitle1 = itemView.findViewById(R.id.subtitle1);
        title2 = itemView.findViewById(R.id.title2);
        title2Icon = itemView.findViewById(R.id.title2_image);
        topTitle = itemView.findViewById(R.id.top_title);
        subTitle2 = itemView.findViewById(R.id.subtitle2);
        inviteCode = itemView.findViewById(R.id.invite_code);
        inviteCode.setLeftIconVisibilty(false);
        buttonTitle = itemView.findViewById(R.id.invite_button_title);
        buttonSubTitle = itemView.findViewById(R.id.invite_button_subtitle);
        fullButtonTitle = itemView.findViewById(R.id.invite_full_button_title);
        fullButtonSubTitle = itemView.findViewById(R.id.invite_full_button_subtitle);
        image = itemView.findViewById(R.id.image);
        inviteLayout = itemView.findViewById(R.id.invite_layout);
        inviteButton = itemView.findViewById(R.id.invite_button);
        inviteCodeListener = listener;
        mainButtonLayout = itemView.findViewById(R.id.button);
        separator = itemView.findViewById(R.id.separator);
        inviteText = itemView.findViewById(R.id.invite_text);
        errorText = itemView.findViewById(R.id.error_text);
        buttonProgress = itemView.findViewById(R.id.button_progress);
        inviteProgress = itemView.findViewById(R.id.invite_progress);
        mainLayout = itemView.findViewById(R.id.main_layout);
        clickArea = itemView.findViewById(R.id.click_area);
    }


    @Override
    public void bind(TypedItem item) {
        // Items of any other type return here and leave every view as the previous bind left it.
        if(!(item instanceof ZLoyaltyIntroCardData)){
            return;
        }
        final ZLoyaltyIntroCardData zLoyaltyIntroCardData = (ZLoyaltyIntroCardData) item;
        // The same placeholder string later picks the layout, so an empty hint also means the
        // invite field is hidden.
        inviteCode.setHint(zLoyaltyIntroCardData.getInviteCodeFieldPlaceholder());
        inviteCode.refreshView();

        // Falls back to the z_text_color resource when the card's background color string is
        // passed through parseColorSafe. The corner size comes from nitro_between_padding.
        ViewUtils.setSimpleBackground(mainLayout, UiUtils.parseColorSafe(zLoyaltyIntroCardData.getBgColor(),ResourceUtils.getColor(R.color.z_text_color)), ResourceUtils.getDimension(R.dimen.nitro_between_padding));
        // With no separator color the separator keeps whatever color it already had.
        if(!TextUtils.isEmpty(zLoyaltyIntroCardData.getTopSeparatorColor())) {
            separator.setSeparatorColor(UiUtils.parseColorSafe(zLoyaltyIntroCardData.getTopSeparatorColor()));
        }

        // With no image URL the image's visibility is not touched here, so it keeps its earlier
        // state.
        if(!TextUtils.isEmpty(zLoyaltyIntroCardData.getLoyaltyImage())) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(image, null ,zLoyaltyIntroCardData.getLoyaltyImage(),5, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(@Nullable View targetView) {

                }

                @Override
                public void onLoadingFailed(@Nullable View targetView) {
                    // A failed load removes the image from the layout instead of leaving an empty
                    // slot.
                    image.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(@Nullable View targetView, Bitmap loadedBitmap) {
                    // Measures the skip button's glyph text so its width can be taken out of the
                    // space left for the image. The height below is bitmapHeight * (screenWidth -
                    // ((pad24 + betweenPad) * 2 + glyphWidth)) / bitmapWidth, truncated to int.
                    // For example, screen 1080, pads 72 and 24, and glyph 60 give 1080 - (192 +
                    // 60) = 828. A 400x200 bitmap then gets a height of 200 * 828 / 400 = 414.
                    Rect bounds = new Rect();
                    Paint textPaint = skipButton.getPaint();
                    textPaint.getTextBounds(skipButton.getText().toString(), 0, skipButton.getText().length(), bounds);
                    // scale the image height to the width left beside the paddings and the dismiss icon
                    RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int)(loadedBitmap.getHeight() * ((ViewUtils.getScreenWidth() - ((ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_24) + ResourceUtils.getDimension(R.dimen.nitro_between_padding)) * 2.0F + bounds.width()))/loadedBitmap.getWidth())));

                    // getDimensionSize gives the integer pixel sizes that setMargins needs: right
                    // margin nitro_vertical_padding_20 and bottom margin nitro_between_padding.
                    params.setMargins(0, 0, ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_20), ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding));
                    image.setLayoutParams(params);
                }
            });

        }


        // setTextAndColor leaves a view's old text when the new text is empty but always sets the
        // color.
        setTextAndColor(inviteText, zLoyaltyIntroCardData.getInviteCodeFieldTitle() ,zLoyaltyIntroCardData.getInviteCodeFieldTitleColor());
        setTextAndColor(topTitle, zLoyaltyIntroCardData.getTopTitle() ,zLoyaltyIntroCardData.getTopTitleColor());
        setTextAndColor(title1, zLoyaltyIntroCardData.getTitle1() , zLoyaltyIntroCardData.getTitle1Color());
        setTextAndColor(title2, zLoyaltyIntroCardData.getTitle2() , zLoyaltyIntroCardData.getTitle2Color());
        setTextAndColor(subTitle1, zLoyaltyIntroCardData.getSubTitle1() , zLoyaltyIntroCardData.getSubTitle1Color());
        setTextAndColor(subTitle2, zLoyaltyIntroCardData.getSubTitle2() , zLoyaltyIntroCardData.getSubTitle2Color());
        setTextAndColor(buttonTitle , zLoyaltyIntroCardData.getButtonTitle() , zLoyaltyIntroCardData.getButtonTitleColor());
        setTextAndColor(buttonSubTitle , zLoyaltyIntroCardData.getButtonSubTitle() , zLoyaltyIntroCardData.getButtonSubTitle());



        // Each title icon is shown and loaded only when its URL is non-empty, and is removed from
        // the layout otherwise.
        if(TextUtils.isEmpty(zLoyaltyIntroCardData.getTitle1Icon())) {
            title1Icon.setVisibility(View.GONE);
        } else {
            title1Icon.setVisibility(View.VISIBLE);
            ImageLoader.load(title1Icon, null, zLoyaltyIntroCardData.getTitle1Icon());
        }

        if(TextUtils.isEmpty(zLoyaltyIntroCardData.getTitle2Icon())) {
            title2Icon.setVisibility(View.GONE);
        } else {
            title2Icon.setVisibility(View.VISIBLE);
            ImageLoader.load(title2Icon, null, zLoyaltyIntroCardData.getTitle2Icon());
        }

        // Visibility follows isFailure alone. The text is blanked when there is no message so a
        // message from an earlier bind does not linger.
        errorText.setVisibility(zLoyaltyIntroCardData.isFailure()? View.VISIBLE : View.GONE);
        errorText.setText(TextUtils.isEmpty(zLoyaltyIntroCardData.getFailureMessage())? "" : zLoyaltyIntroCardData.getFailureMessage());

        // No placeholder means no invite field: the progress indicator is reset, the invite layout
        // is hidden, and the full-width button is shown.
        if(TextUtils.isEmpty(zLoyaltyIntroCardData.getInviteCodeFieldPlaceholder())) {
            buttonProgress.setVisibility(View.GONE);
            inviteText.setVisibility(View.GONE);
            fullButtonTitle.setVisibility(View.VISIBLE);
            fullButtonSubTitle.setVisibility(View.VISIBLE);
            inviteLayout.setVisibility(View.GONE);
            mainButtonLayout.setVisibility(View.VISIBLE);
            // The same parsed button color, with z_text_color as fallback, is passed for both
            // color arguments.
            ViewUtils.setOutlinedRoundedBackground(mainButtonLayout, UiUtils.parseColorSafe(zLoyaltyIntroCardData.getButtonBgColor(), ResourceUtils.getColor(R.color.z_text_color)),  (int) ResourceUtils.getDimension(R.dimen.nitro_between_padding),
                    UiUtils.parseColorSafe(zLoyaltyIntroCardData.getButtonBgColor(), ResourceUtils.getColor(R.color.z_text_color)), ResourceUtils.getColor(R.color.grey_nitro_feedback));
            setTextAndColor(fullButtonTitle, zLoyaltyIntroCardData.getButtonTitle(), zLoyaltyIntroCardData.getButtonTitleColor());
            setTextAndColor(fullButtonSubTitle, zLoyaltyIntroCardData.getButtonSubTitle(), zLoyaltyIntroCardData.getButtonSubTitleColor());
            mainButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-width button has no code to send, so it reports an empty string.
                    inviteCodeListener.onCodeCheckClicked("");
                    // INVISIBLE rather than GONE keeps the hidden texts' space, so the button does
                    // not shrink while the progress view shows.
                    buttonProgress.setVisibility(View.VISIBLE);
                    fullButtonTitle.setVisibility(View.INVISIBLE);
                    fullButtonSubTitle.setVisibility(View.INVISIBLE);
                }
            });
        } else {

            // Invite-field branch: resets its own progress indicator and shows the field and the
            // side button texts.
            inviteProgress.setVisibility(View.GONE);
            buttonTitle.setVisibility(View.VISIBLE);
            inviteText.setVisibility(View.VISIBLE);
            buttonSubTitle.setVisibility(View.VISIBLE);
            inviteLayout.setVisibility(View.VISIBLE);
            mainButtonLayout.setVisibility(View.GONE);
            setTextAndColor(buttonTitle, zLoyaltyIntroCardData.getButtonTitle(), zLoyaltyIntroCardData.getButtonTitleColor());
            setTextAndColor(buttonSubTitle, zLoyaltyIntroCardData.getButtonSubTitle(), zLoyaltyIntroCardData.getButtonSubTitleColor());


            inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends whatever is currently typed in the field, read at click time.
                    inviteCodeListener.onCodeCheckClicked(inviteCode.getText());
                    inviteProgress.setVisibility(View.VISIBLE);
                    buttonTitle.setVisibility(View.INVISIBLE);
                    buttonSubTitle.setVisibility(View.INVISIBLE);
                }
            });

            // corner radii: only the right-hand corners are rounded
            float[] radii = new float[8];
            // Each value is cast to int before being stored, so fractional pixels of the small
            // padding are dropped.
            radii[0] = 0;
            radii[1] = 0;

            radii[2] = (int) ResourceUtils.getDimension(R.dimen.nitro_between_padding_small);
            radii[3] = (int) ResourceUtils.getDimension(R.dimen.nitro_between_padding_small);
            radii[4] = (int) ResourceUtils.getDimension(R.dimen.nitro_between_padding_small);
            radii[5] = (int) ResourceUtils.getDimension(R.dimen.nitro_between_padding_small);
            radii[6] = 0;
            radii[7] = 0;

            ViewUtils.setOutlinedBackgroundDefault(inviteButton, UiUtils.parseColorSafe(zLoyaltyIntroCardData.getButtonBgColor(), ResourceUtils.getColor(R.color.z_text_color)), radii,
                    UiUtils.parseColorSafe(zLoyaltyIntroCardData.getButtonBgColor(), ResourceUtils.getColor(R.color.z_text_color)), ResourceUtils.getColor(R.color.grey_nitro_feedback));
        }

        // Dismissing always asks the listener to remove the card; nothing is hidden here.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteCodeListener.removeCard();
            }
        });


        // The click area's listener is cleared when there is no deeplink, so a listener from an
        // earlier bind cannot fire.
        if(!TextUtils.isEmpty(zLoyaltyIntroCardData.getIntroDeeplink())) {
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteCodeListener.fireDeeplink(zLoyaltyIntroCardData.getIntroDeeplink());
                }
            });
        } else {
            clickArea.setOnClickListener(null);
        }
    }

    /**
     * An empty or null text is skipped, keeping the view's current text. The color is always
     * applied, with z_text_color as the fallback argument.
     */
    private void setTextAndColor(TextView textView, String text, String color) {
        if(!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        textView.setTextColor(UiUtils.parseColorSafe(color , ResourceUtils.getColor(R.color.z_text_color)));
    }






    /**
     * Callbacks from the card: onCodeCheckClicked receives the typed code or "" from the full
     * button, removeCard is sent on dismiss, and fireDeeplink receives the intro deeplink.
     */
    public interface InviteCodeListener {
        void removeCard();
        void onCodeCheckClicked(String code);
        void fireDeeplink(String deeplink);
    }
}
