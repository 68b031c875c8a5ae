/*
 * Builds and shows tooltips in three forms. Tooltip.Builder collects settings through chainable
 * setters and their alias names. build() hands the builder itself to Tooltip, which keeps it and
 * reads it again on each show and dismissal, so later changes to the builder still affect anchor,
 * gravity, offset, duration and listeners. Tooltip inflates its layout once into a PopupWindow and
 * reports showing and hiding through the builder's listeners. TooltipViewHolder fills a tooltip
 * layout that is already in a view tree, and TooltipDrawable paints a triangular arrow as a plain
 * drawable.
 */
package com.zomato.ui.android.nitro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zomato.ui.android.R;

/**
 * The nitro tooltip: a bubble with a message (and an action) shown next to an anchor view, the
 * in-layout variant of it (TooltipViewHolder) and the arrow it points with (TooltipDrawable).
 */
public final class NitroTooltip {

    /**
     * Private, so the class only groups the nested types; nothing inside it creates an instance.
     */
    private NitroTooltip() {
    }

    /**
     * A popup bubble over an anchor view, above it for Gravity.TOP and below it otherwise.
     */
    public static class Tooltip {

        /**
         * onShow follows each show() that gets past the anchor check; onHide comes from the
         * popup's dismiss callback on every dismissal, before the DismissListener.
         */
        public interface ShowListener {
            void onShow(Tooltip tooltip);

            void onHide();
        }

        /**
         * Fires at most once per showing: the dismissed flag guards it and show() clears it.
         */
        public interface DismissListener {
            void onDismiss(Tooltip tooltip);
        }

        /**
         * Kept rather than copied, because show() and the dismiss callback read its fields at the
         * time they run.
         */
        private final Builder builder;
        private final View contentView;
        private final PopupWindow popup;
        /**
         * True once the DismissListener has fired for the current showing; reset by show().
         */
        private boolean dismissed;

        private Tooltip(final Builder builder) {
            this.builder = builder;
            // Inflated with no parent, so the root's own layout params are dropped and the popup's
            // WRAP_CONTENT size applies.
            contentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
            // textViewId defaults to R.id.message; a layout without that id gets no text, as the
            // null check shows.
            TextView message = contentView.findViewById(builder.textViewId);
            if (message != null) {
                message.setText(builder.text);
                // 0 counts as unset and leaves the layout's own text colour.
                if (builder.textColor != 0) {
                    message.setTextColor(builder.textColor);
                }
            }
            // Only layouts with an R.id.arrow view are affected; showArrow false makes the arrow
            // GONE, so it takes no room.
            View arrow = contentView.findViewById(R.id.arrow);
            if (arrow != null) {
                arrow.setVisibility(builder.showArrow ? View.VISIBLE : View.GONE);
            }
            // The last argument lets the popup take input focus when focusable was set.
            popup = new PopupWindow(contentView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
            popup.setOutsideTouchable(builder.outsideTouchable);
            // backgroundColor defaults to 0, which gives a transparent ColorDrawable behind the
            // content.
            popup.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
            if (builder.animated) {
                popup.setAnimationStyle(android.R.style.Animation_Dialog);
            }
            // Runs on every dismissal, whether it comes from dismiss(), an outside touch or the
            // system.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (builder.showListener != null) {
                        builder.showListener.onHide();
                    }
                    // The flag is set before the callback runs, so the listener hears this
                    // showing's dismissal only once.
                    if (!dismissed && builder.dismissListener != null) {
                        dismissed = true;
                        builder.dismissListener.onDismiss(Tooltip.this);
                    }
                }
            });
            // cancelable defaults to true, so by default a tap on the bubble's root closes it.
            if (builder.cancelable) {
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        /**
         * The same lookup as findViewById, but typed as View.
         */
        public View getView(int id) {
            return contentView.findViewById(id);
        }

        /**
         * The generic return lets callers assign the result to a subtype without a cast; a wrong
         * target type fails with a ClassCastException at the caller.
         */
        public <T extends View> T findViewById(int id) {
            return contentView.findViewById(id);
        }

        public boolean isShowing() {
            return popup.isShowing();
        }

        public void show() {
            View anchor = builder.anchor;
            // With no anchor, or an anchor not yet attached to a window, the popup has no window
            // to attach to, so nothing is shown and no listener runs.
            if (anchor == null || anchor.getWindowToken() == null) {
                return;
            }
            // A new showing may report its dismissal again.
            dismissed = false;
            // The content has not been laid out yet, so it is measured unconstrained to learn its
            // height for the TOP offset.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // showAsDropDown puts the popup's top at the anchor's bottom; for TOP the popup is
            // lifted by the anchor's height plus its own. Example: an anchor of 48 px and content
            // of 100 px give -148, so the bubble's bottom meets the anchor's top. Any other
            // gravity keeps 0, below the anchor.
            int yOffset = builder.gravity == Gravity.TOP
                    ? -(anchor.getHeight() + contentView.getMeasuredHeight()) : 0;
            // offset is added in pixels after truncation to int, so 12.7 gives 12; negative values
            // move the bubble up.
            popup.showAsDropDown(anchor, 0, yOffset + (int) builder.offset);
            if (builder.showListener != null) {
                builder.showListener.onShow(this);
            }
            // duration 0, the default, starts no timer even though autoDismiss defaults to true.
            // The delay is at least 3000 ms: a duration of 1000 waits 3000, and 5000 waits 5000.
            if (builder.autoDismiss && builder.duration > 0) {
                // Posted on the content view's handler; dismiss() checks isShowing, so a tooltip
                // already closed by a tap is not dismissed twice.
                contentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, Math.max(builder.duration, 3000L));
            }
        }

        /**
         * Acts only while showing, so repeated calls do nothing; the popup's dismiss callback then
         * runs the listeners.
         */
        public void dismiss() {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }

        /**
         * Defaults: below the anchor, arrow shown, closes on tap, auto-dismiss on but with no
         * duration, the nitro_tooltip layout with R.id.message for the text, a transparent
         * background and no offset.
         */
        public static class Builder {
            private final Context context;
            private View anchor;
            private CharSequence text;
            private boolean focusable;
            private int gravity = Gravity.BOTTOM;
            private boolean showArrow = true;
            private boolean hideAction;
            private boolean outsideTouchable;
            private boolean autoDismiss = true;
            private boolean cancelable = true;
            private boolean animated;
            private int textColor;
            /**
             * Milliseconds before auto-dismiss; only positive values start the timer.
             */
            private long duration;
            private ShowListener showListener;
            private DismissListener dismissListener;
            private int layoutRes = R.layout.nitro_tooltip;
            private int textViewId = R.id.message;
            private int backgroundColor;
            private float offset;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder anchor(View anchor) {
                this.anchor = anchor;
                return this;
            }

            public Builder text(CharSequence text) {
                this.text = text;
                return this;
            }

            public Builder setFocusable(boolean focusable) {
                this.focusable = focusable;
                return this;
            }

            public Builder setGravity(int gravity) {
                this.gravity = gravity;
                return this;
            }

            public Builder setShowArrow(boolean showArrow) {
                this.showArrow = showArrow;
                return this;
            }

            public Builder setHideAction(boolean hideAction) {
                this.hideAction = hideAction;
                return this;
            }

            public Builder setOutsideTouchable(boolean outsideTouchable) {
                this.outsideTouchable = outsideTouchable;
                return this;
            }

            public Builder setAutoDismiss(boolean autoDismiss) {
                this.autoDismiss = autoDismiss;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public Builder setTextColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder setDuration(long duration) {
                this.duration = duration;
                return this;
            }

            public Builder setShowListener(ShowListener showListener) {
                this.showListener = showListener;
                return this;
            }

            public Builder setDismissListener(DismissListener dismissListener) {
                this.dismissListener = dismissListener;
                return this;
            }

            /**
             * Pairs a custom layout with the id of its text view, so the message text lands there.
             */
            public Builder setLayout(int layoutRes, int textViewId) {
                this.layoutRes = layoutRes;
                this.textViewId = textViewId;
                return this;
            }

            public Builder setAnimated(boolean animated) {
                this.animated = animated;
                return this;
            }

            /* The same settings under the names the app's location prompt uses. */

            public Builder anchorView(View anchor) {
                return anchor(anchor);
            }

            public Builder gravity(int gravity) {
                return setGravity(gravity);
            }

            public Builder focusable(boolean focusable) {
                return setFocusable(focusable);
            }

            public Builder showArrow(boolean showArrow) {
                return setShowArrow(showArrow);
            }

            public Builder animated(boolean animated) {
                return setAnimated(animated);
            }

            /** A touch on the bubble dismisses it. */
            public Builder dismissOnInsideTouch(boolean dismiss) {
                return setCancelable(dismiss);
            }

            public Builder dismissOnOutsideTouch(boolean dismiss) {
                return setOutsideTouchable(dismiss);
            }

            /** The bubble's own layout, in place of the message layout. */
            public Builder contentView(int layoutRes) {
                // textViewId is left as it was, so the text goes to a view with that id in the new
                // layout, if there is one.
                this.layoutRes = layoutRes;
                return this;
            }

            public Builder backgroundColor(int color) {
                this.backgroundColor = color;
                return this;
            }

            /** Vertical distance from the anchor, in pixels. */
            public Builder offset(float offset) {
                this.offset = offset;
                return this;
            }

            public Builder modal(boolean modal) {
                return this;
            }

            public Builder transparentOverlay(boolean transparent) {
                return this;
            }

            public Builder highlightShape(int shape) {
                return this;
            }

            /**
             * Each call inflates a fresh view and popup from the current settings; the builder
             * stays shared with every tooltip built from it.
             */
            public Tooltip build() {
                return new Tooltip(this);
            }
        }
    }

    /**
     * The tooltip drawn in a layout: its root (a nitro_tooltip layout) with a message and an
     * action text.
     */
    public static class TooltipViewHolder {
        private final View rootView;

        /**
         * Wraps a view that is already in the hierarchy; nothing is inflated here.
         */
        public TooltipViewHolder(View rootView) {
            this.rootView = rootView;
        }

        public View getRootView() {
            return rootView;
        }

        public void setVisible(boolean visible) {
            // GONE, so a hidden tip takes no room in its parent.
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setData(CharSequence message, CharSequence action) {
            // Either text view may be missing from the layout; a missing one is skipped.
            TextView messageView = rootView.findViewById(R.id.message);
            if (messageView != null) {
                messageView.setText(message);
            }
            TextView actionView = rootView.findViewById(R.id.action);
            if (actionView != null) {
                actionView.setText(action);
                // A null or empty action hides the action view; the click listener below is still
                // attached.
                actionView.setVisibility(action == null || action.length() == 0 ? View.GONE : View.VISIBLE);
                // the action ("OK") puts the tip away
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setVisible(false);
                    }
                });
            }
        }
    }

    /**
     * A filled triangle pointing to one side: 0 left, 1 up, 2 right, 3 down.
     */
    public static class TooltipDrawable extends Drawable {
        /**
         * Anti-aliased so the slanted edges are smooth.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int direction;

        public TooltipDrawable(int color, int direction) {
            paint.setColor(color);
            this.direction = direction;
        }

        @Override
        public void draw(Canvas canvas) {
            // The triangle fills the bounds: its base is one whole edge and its tip is the middle
            // of the opposite edge.
            Rect b = getBounds();
            Path path = new Path();
            switch (direction) {
                // Left: base on the right edge, tip at the middle of the left edge.
                case 0:
                    path.moveTo(b.right, b.top);
                    path.lineTo(b.left, b.exactCenterY());
                    path.lineTo(b.right, b.bottom);
                    break;
                // Up: base on the bottom edge, tip at the middle of the top edge.
                case 1:
                    path.moveTo(b.left, b.bottom);
                    path.lineTo(b.exactCenterX(), b.top);
                    path.lineTo(b.right, b.bottom);
                    break;
                // Right: base on the left edge, tip at the middle of the right edge.
                case 2:
                    path.moveTo(b.left, b.top);
                    path.lineTo(b.right, b.exactCenterY());
                    path.lineTo(b.left, b.bottom);
                    break;
                // Any direction other than 0, 1 or 2, including 3, points down, with the tip at
                // the middle of the bottom edge.
                default:
                    path.moveTo(b.left, b.top);
                    path.lineTo(b.exactCenterX(), b.bottom);
                    path.lineTo(b.right, b.top);
                    break;
            }
            // close joins the last point to the first, which draws the third side.
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners of the bounds outside the triangle are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
