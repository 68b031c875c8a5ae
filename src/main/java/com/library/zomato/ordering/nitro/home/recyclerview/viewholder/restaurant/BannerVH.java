/*
 * Binds a banner item to a recycled list row: subtitle, image, a trailing icon, layout and
 * background chosen by banner type, and a title that may have one highlighted substring. Each
 * branch resets the margins, background, animator and icon that the other branch may have left on
 * a recycled view, so bind can be called repeatedly on the same holder with different banners.
 * Impression tracking for the inset style fires once per banner object through a flag kept on the
 * banner itself.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

import android.animation.AnimatorInflater;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Banner;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class BannerVH  extends BindableViewHolder {
    public View root;
    NitroTextView titleTv;
    NitroTextView subtitleTv;
    ImageView imageView;
    public IconFont closeButton;
    private LinearLayout llMain;
    /**
     * The icon glyph from the inflated layout, captured once so a row recycled after showing the
     * proceed glyph can restore it.
     */
    private CharSequence closeIconText;

    public BannerVH(View itemView) {
        super(itemView);
        root = itemView;
        titleTv = (NitroTextView)  itemView.findViewById(R.id.tv_title_banner);
        subtitleTv = (NitroTextView)  itemView.findViewById(R.id.tv_subtitle_banner);
        imageView = (ImageView)  itemView.findViewById(R.id.iv_banner);
        closeButton = (IconFont)  itemView.findViewById(R.id.close_button_banner);
        llMain = (LinearLayout) itemView.findViewById(R.id.ll_main);
        closeIconText = closeButton.getText();
    }

    @Override
    public void bind(TypedItem item) {
        // Items of any other type leave the row untouched.
        if(! (item instanceof Banner)) return;
        Banner banner = ((Banner) item);
        subtitleTv.setText(banner.getSubTitle());
        ImageLoader.load(imageView, null, banner.getImgUrl());
        // Without a deep link the row gets no press animation, and the close icon shows only when
        // the cross flag is non-null and non-zero.
        if (TextUtils.isEmpty(banner.getDeepLink())) {
            itemView.setStateListAnimator(null);
            closeButton.setText(closeIconText);
            closeButton.setVisibility(banner.getShouldDisplayCross()!=null && banner.getShouldDisplayCross() != 0 ?View.VISIBLE:View.GONE);
        } else {
            // With a deep link the row scales on press, and the icon always shows the proceed
            // glyph.
            itemView.setStateListAnimator(AnimatorInflater.loadStateListAnimator(imageView.getContext(), R.animator.scale_animator));
            closeButton.setText(ResourceUtils.getString(R.string.iconfont_proceed));
            closeButton.setVisibility(View.VISIBLE);
        }
        // Type 2 is drawn as an inset card with side and vertical margins, a rounded background
        // and no bottom margin on the row.
        if(banner.getBannerType() == 2){
            ((FrameLayout.LayoutParams)  llMain.getLayoutParams()).setMargins(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding),
                    ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8),
                    ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding),
                    ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8));
            ((RecyclerView.LayoutParams) root.getLayoutParams()).bottomMargin = 0;
            // An empty colour string keeps 0, which Android treats as fully transparent, so only
            // the rounded shape remains.
            int backgroundColor = 0;
            if(!TextUtils.isEmpty(banner.bgColor))
                backgroundColor= UiUtils.parseColorSafe(banner.bgColor);
            ViewUtils.setSimpleBackground(llMain,backgroundColor,(float) ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding));
            // The flag lives on the banner, so rebinding the same object while scrolling does not
            // record the impression again; a null highlight text is sent as an empty string.
            if(!banner.isImpressionTracked()) {
                ZTracker.trackOfferInfoBannerImpression(banner.highlightText!=null?banner.highlightText:"");
                banner.setImpressionTracked(true);
            }
        }
        else {
            // Any other type clears the rounded drawable first, then uses a flat tinted colour, no
            // inner margins and a bottom margin on the row.
            llMain.setBackground(null);
            llMain.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_teal_green_with_alpha));
            ((FrameLayout.LayoutParams)  llMain.getLayoutParams()).setMargins(0,0,0,0);
            ((RecyclerView.LayoutParams) root.getLayoutParams()).bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);

        }

        // Colours and bolds only the first occurrence of the highlight text. For the title "Get
        // 50% off today" and highlight "50% off", startIndex is 4 and endIndex is 4 + 7 = 11, so
        // characters 4 to 10 are styled.
        if(!TextUtils.isEmpty(banner.getHighlightText())) {
            int startIndex = banner.title.indexOf(banner.highlightText);
            int endIndex = startIndex + banner.highlightText.length();
            // When the highlight text is not in the title, indexOf gives -1 and the plain title is
            // shown.
            if(startIndex!=-1){
                SpannableString ss = new SpannableString(banner.title);
                ss.setSpan(new ForegroundColorSpan(UiUtils.parseColorSafe(banner.hightlighTextColor)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTv.setText(ss);
        }
        else{
            titleTv.setText(banner.getTitle());
        }
        }
        else {
            titleTv.setText(banner.getTitle());
        }
    }
}
