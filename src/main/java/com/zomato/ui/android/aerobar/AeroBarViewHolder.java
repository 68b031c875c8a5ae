/*
 * Binds one entry onto a bar page: image, title, subtitle, progress bar, and up to two actions,
 * each shown as either an icon glyph or a text button. The constructor looks up the child views
 * once and sets the image clip and bottom padding. bind then maps entry fields onto those views
 * and routes clicks to the entry's listener, logging each click through AeroBarLogger. A view can
 * be bound again safely because each branch sets the visibility of both forms of each action.
 */
package com.zomato.ui.android.aerobar;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class AeroBarViewHolder {

    private View rootView;
    private ProgressBar progressBar;
    private NitroTextView titleView;
    private NitroTextView subtextView;
    private View actionContainer;
    private FrameLayout imageContainer;
    private RoundedImageView imageView;
    private IconFont leftActionIcon;
    private IconFont rightActionIcon;
    private ZTextButton leftActionButton;
    private ZTextButton rightActionButton;
    private View textContainer;

    /**
     * showBottomPad adds nitro_side_padding below the text, which the pager adapter requests when
     * it holds more than one page.
     */
    public AeroBarViewHolder(View root, boolean showBottomPad) {
        rootView = root;
        progressBar = (ProgressBar) root.findViewById(R.id.pb_aerobar);
        titleView = (NitroTextView) root.findViewById(R.id.tv_title_aerobar);
        subtextView = (NitroTextView) root.findViewById(R.id.tv_subtext_aerobar);
        actionContainer = root.findViewById(R.id.container_action_aerobar);
        imageView = (RoundedImageView) root.findViewById(R.id.iv_aerobar);
        leftActionIcon = (IconFont) root.findViewById(R.id.icon_left_action_aerobar);
        rightActionIcon = (IconFont) root.findViewById(R.id.icon_right_action_aerobar);
        leftActionButton = (ZTextButton) root.findViewById(R.id.tv_left_action_aerobar);
        rightActionButton = (ZTextButton) root.findViewById(R.id.tv_right_action_aerobar);
        textContainer = root.findViewById(R.id.container_tv_aerobar);
        imageContainer = (FrameLayout)root.findViewById(R.id.imageRadiusContainer);
        // The clip radius is half the aerobar image radius dimension.
        ViewBindingAdapters.bindRoundRectClip(imageContainer, (float) (ResourceUtils.getDimensionOffset(R.dimen.aerobar_imageview_radius_dimentation) / 2));
        applyBottomPadding(showBottomPad);
    }

    private void applyBottomPadding(boolean pad) {
        int bottomPadding = pad ? ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) : 0;
        textContainer.setPadding(textContainer.getPaddingLeft(), textContainer.getPaddingTop(),
                textContainer.getPaddingRight(), bottomPadding);
    }

    /**
     * Field use differs from the names: actionText is the image source, iconUrl the left action
     * label and imageUrl the right action label. clickable chooses icon or button on the left, and
     * visible does so on the right. For the saved-draft entry, for example, the drawable image
     * shows, the left side hides because iconUrl is empty, and visible false gives a right text
     * button.
     */
    public void bind(final AerobarEntry entry) {
        if (!TextUtils.isEmpty(entry.getActionText())) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, null, entry.getActionText(), 0, null,
                    R.color.sushi_color_grey, R.color.sushi_color_grey);

            // Entries whose priority is 5 get a yellow circular background behind the image.
            if (entry.getPriority() == 5) {
                imageView.setBackground(ResourceUtils.getDrawable(R.drawable.circular_yellow_bg));
            }
        }
        else {
            imageView.setVisibility(View.GONE);
        }

        // Shown here, then settled at the end of bind by isExpanded.
        progressBar.setVisibility(View.VISIBLE);
        titleView.setText(entry.getTitle());
        subtextView.setText(entry.getSubtitle());
        // Captured once, so every click handler set below uses the listener present at bind time.
        final AerobarListener listener = entry.getListener();
        if (!TextUtils.isEmpty(entry.getIconUrl())) {
            if(entry.isClickable()) {
                leftActionButton.setVisibility(View.GONE);
                leftActionIcon.setVisibility(View.VISIBLE);
                leftActionIcon.setText(entry.getIconUrl());
                leftActionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleLeftAction(listener, entry);
                    }
                });
            }
            else {
                leftActionIcon.setVisibility(View.GONE);
                leftActionButton.setVisibility(View.VISIBLE);
                leftActionButton.setText(entry.getIconUrl());
                leftActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleLeftAction(listener, entry);
                    }
                });
            }
        }
        else {
            leftActionButton.setVisibility(View.GONE);
            leftActionIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entry.getImageUrl())) {
            if(entry.isVisible()) {
                rightActionIcon.setVisibility(View.VISIBLE);
                rightActionButton.setVisibility(View.GONE);
                rightActionIcon.setText(entry.getImageUrl());
                rightActionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleRightAction(listener, entry);
                    }
                });
            }
            else {
                rightActionIcon.setVisibility(View.GONE);
                rightActionButton.setVisibility(View.VISIBLE);
                rightActionButton.setText(entry.getImageUrl());
                rightActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleRightAction(listener, entry);
                    }
                });
            }
        }
        else {
            rightActionButton.setVisibility(View.GONE);
            rightActionIcon.setVisibility(View.GONE);
        }


        // The whole action area hides only when both labels are empty.
        if (TextUtils.isEmpty(entry.getImageUrl()) && TextUtils.isEmpty(entry.getIconUrl()))
            actionContainer.setVisibility(View.GONE);
        else
            actionContainer.setVisibility(View.VISIBLE);

        // Body taps do nothing without a listener. With one, the listener runs first and the tap
        // is then logged twice: once as a general click with the sort order and once as a body
        // click.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBodyClick(entry);
                    AeroBarLogger.logAeroBarClick(entry);
                    AeroBarLogger.logBodyClick(entry);
                }
            }
        });
        // Expanded entries, such as those from showUploadingReview and showPhotoUploading, keep
        // the spinner visible.
        if (entry.isExpanded())
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

     /**
      * Logging happens only after the listener has run, and not at all without a listener;
      * handleLeftAction follows the same order.
      */
     void handleRightAction(AerobarListener listener, AerobarEntry entry) {
        if (listener != null) {
            listener.onRightAction(entry);
            AeroBarLogger.logRightActionClick(entry);
        }
    }

     void handleLeftAction(AerobarListener listener, AerobarEntry entry) {
        if (listener != null) {
            listener.onLeftAction(entry);
            AeroBarLogger.logLeftActionClick(entry);
        }
    }
}
