package com.zomato.ui.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * Ready-made dialogs: a banner dialog (an image over a title, a message and one button) built from
 * a DialogBuilder, and a yes/no confirmation.
 */
public final class DialogHelper {

    public interface ConfirmDialogListener {
        void onConfirm(CustomDialog dialog);

        void onCancel(CustomDialog dialog);
    }

    private DialogHelper() {
    }

    /**
     * Width of the banner image, in pixels.
     */
    public static int getWidth() {
        return ResourceUtils.getDisplayMetrics().widthPixels
                - 2 * ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Height of the banner image, in pixels: half its width.
     */
    public static int getHeight() {
        return getWidth() / 2;
    }

    /**
     * The banner dialog; without a banner the image is hidden. The button runs the builder's click
     * handler, then closes the dialog.
     */
    public static Dialog createDialog(Context context, Drawable banner, final DialogBuilder builder) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_banner);
        ImageView image = dialog.findViewById(R.id.dialog_banner_image);
        if (banner != null) {
            image.setImageDrawable(banner);
        } else {
            image.setVisibility(View.GONE);
        }
        setText((TextView) dialog.findViewById(R.id.dialog_banner_title), builder.getTitle());
        setText((TextView) dialog.findViewById(R.id.dialog_banner_message), builder.getMessage());
        TextView button = dialog.findViewById(R.id.dialog_banner_button);
        setText(button, builder.getButtonText());
        if (builder.getButtonColor() != 0) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));
            background.setColor(builder.getButtonColor());
            button.setBackground(background);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.getButtonClickListener() != null) {
                    builder.getButtonClickListener().onClick(v);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks "Are you sure?" with yes and no; each answer goes to the listener with the dialog.
     */
    public static CustomDialog showConfirmDialog(Context context, final ConfirmDialogListener listener) {
        return new CustomDialog.Builder(context)
                .setMessage(ResourceUtils.getString(R.string.dialog_confirm_message))
                .setPositiveButtonText(ResourceUtils.getString(R.string.ui_kit_yes))
                .setNegativeButtonText(ResourceUtils.getString(R.string.ui_kit_no))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        listener.onConfirm(dialog);
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        listener.onCancel(dialog);
                    }
                })
                .show();
    }
}
