/*
 * A LinearLayout that renders empty and error states from an EmptyStateData. A numeric type index
 * picks a preset image, message and refresh-button setup, while index -1 uses the custom icon,
 * image and texts carried in the data. Constructors fill the data from XML attributes first and
 * then inflate the layout, which ends in updateContent. setNoContentViewType and setItem change
 * the data and re-render through that same path. The refresh button's text and visibility are both
 * derived from the index and the stored button text, so setters that write button text into the
 * data affect the next render.
 */
package com.zomato.ui.android.EmptyStates;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.EmptyStateIcons;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * To handle common empty-case scenarios
 */
@SuppressWarnings("unused")
public class NoContentView extends LinearLayout implements ItemBindable<EmptyStateData> {

    /**
     * Every render reads from this object. setItem replaces it wholesale, so values set earlier on
     * the old object, such as button text, are dropped.
     */
    @NonNull
    private EmptyStateData data;
    private AppCompatImageView imageView;
    private NitroTextView messageView;
    private NitroTextView titleView;
    private IconFont iconFont;
    private ZTextButton refreshButton;
    /**
     * Not found in initView; it is looked up on the first setCustomButton and cleared again by
     * hideCustomButton, so it stays null until a custom button is requested.
     */
    private ZUKButton customButton;

    public NoContentView(Context context) {
        super(context);
        data = new EmptyStateData();
        initView(context);
    }

    /**
     * data must exist before readAttributes writes into it. Attributes are read before initView so
     * that the first updateContent already renders the XML-configured type.
     */
    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        data = new EmptyStateData();
        readAttributes(attrs, context);
        initView(context);
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        data = new EmptyStateData();
        readAttributes(attrs, context);
        initView(context);
    }

    @TargetApi(21)
    public NoContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        data = new EmptyStateData();
        readAttributes(attrs, context);
        initView(context);
    }

    /**
     * Inflates with attach set to true, so the findViewById calls below search the inflated
     * children of this view.
     */
    private void initView(Context context) {
        LayoutInflater
                .from(context)
                .inflate(
                        R.layout.emptystates_no_content,
                        this,
                        true
                );
        imageView = (AppCompatImageView) findViewById(R.id.emptycase_no_content_image);
        messageView = (NitroTextView) findViewById(R.id.emptycases_no_content_text);
        titleView = (NitroTextView) findViewById(R.id.emptycase_no_content_title);
        iconFont = (IconFont) findViewById(R.id.emptycase_no_iconfont);
        refreshButton = (ZTextButton) findViewById(R.id.refresh_button);
        updateContent();
    }

    /**
     * Renders by index. An index outside -1..8 matches no case and leaves the views as they were,
     * apart from the image width set at the end.
     */
    private void updateContent() {
        int drawableWidth = ResourceUtils.getDimensionOffset(R.dimen.no_content_view_drawable_width);
        switch (data.getIndex()) {
            // -Integer.MAX_VALUE is the marker readAttributes stores when a resource attribute is
            // absent, so only supplied resources are applied. The data subtitle feeds the title
            // view and the data title feeds the message view.
            case -1: // TYPE_CUSTOM
                updateRefreshButton();
                if (data.getTextRes() != -Integer.MAX_VALUE) {
                    setIconFont(ResourceUtils.getString(data.getTextRes()));
                }
                if (data.getImageRes() != -Integer.MAX_VALUE) {
                    setImageDrawable(data.getImageRes());
                }
                if (!TextUtils.isEmpty(data.getSubtitle())) {
                    setTitle(data.getSubtitle());
                }
                if (!TextUtils.isEmpty(data.getTitle())) {
                    setMessage(data.getTitle());
                }
                break;
            // This is the only case that hides a custom button, so a custom action added earlier
            // is removed when the no-internet state shows.
            case 0: // TYPE_NO_INTERNET
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_INTERNET);
                setMessage(ResourceUtils.getString(R.string.emptycases_no_internet));
                updateRefreshButton();
                hideCustomButton();

                break;
            case 1: // TYPE_SOMETHING_WENT_WRONG
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.SOMETHING_WENT_WRONG);
                setMessage(ResourceUtils.getString(R.string.error_try_again));
                break;
            case 2: // TYPE_NO_CONTENT
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_CONTENT);
                setMessage(ResourceUtils.getString(R.string.nothing_here_yet));
                break;
            case 3: // TYPE_NO_LOCATION
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_LOCATION);
                setMessage(ResourceUtils.getString(R.string.determine_location_wait));
                break;
            // The button text is written into data before updateRefreshButton because
            // getRefreshButtonText returns data.getButtonText() for this index. For example, index
            // 4 yields the add-review label with the button VISIBLE.
            case 4: // TYPE_NO_USER_REVIEWS
                data.setButtonText(ResourceUtils.getString(R.string.ncv_add_review));
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_USER_REVIEWS);
                setMessage(ResourceUtils.getString(R.string.ncv_no_current_user_reviews));
                break;
            case 5: // TYPE_NO_USER_PHOTOS
                data.setButtonText(ResourceUtils.getString(R.string.add_photo));
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_USER_PHOTOS);
                setMessage(ResourceUtils.getString(R.string.ncv_no_current_user_photos));
                break;
            // Clearing the text keeps a label left by index 4 or 5 out of the data. The button is
            // GONE for index 6 either way.
            case 6: // TYPE_NO_OTHER_USER_REVIEWS
                data.setButtonText("");
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_USER_REVIEWS);
                // A non-empty title in the data overrides the default no-reviews string.
                setMessage(TextUtils.isEmpty(data.getTitle()) ?
                        ResourceUtils.getString(R.string.ncv_no_user_reviews) :
                        data.getTitle()
                );

                break;
            case 7: // TYPE_NO_OTHER_USER_PHOTOS
                data.setButtonText("");
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_USER_PHOTOS);
                setMessage(ResourceUtils.getString(R.string.ncv_no_user_photos));
                break;
            // The button shows only if button text is set. For example,
            // setRefreshButtonMessageText("Retry") followed by setNoContentViewType(8) renders a
            // VISIBLE button with that label; with empty text it is GONE.
            case 8: // Menu Page Empty
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateIcons.NO_MENU);
                setMessage(TextUtils.isEmpty(data.getTitle()) ?
                        ResourceUtils.getString(R.string.order_menu_empty_state_message) :
                        data.getTitle());
                break;
        }

        // Runs after every case, so the image always gets the width from
        // no_content_view_drawable_width, whatever drawable was set.
        ViewUtils.setWidth(imageView, drawableWidth);
    }

    /**
     * An OutOfMemoryError while loading the resource is swallowed. The image view is still made
     * visible and the icon font hidden, so it may show an empty or previous drawable.
     */
    public void setImageDrawable(@DrawableRes int rId) {
        try {
            imageView.setImageResource(rId);
        } catch (OutOfMemoryError ignored) {}
        imageView.setVisibility(View.VISIBLE);
        iconFont.setVisibility(View.GONE);
    }

    /**
     * The colour type depends on whether the title view already has text: 0 with no title, 1 with
     * one. Because it reads titleView at call time, setTitle must run first for the colour to
     * match; the custom case keeps that order.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(titleView.getText())) {
            messageView.setTextColorType(0);
        } else {
            messageView.setTextColorType(1);
        }
    }

    /**
     * The reference is dropped after hiding, so the next setCustomButton looks the view up by id
     * again.
     */
    public void hideCustomButton() {
        if (customButton != null && customButton.getVisibility() != View.GONE) {
            customButton.setVisibility(View.GONE);
            customButton = null;
        }
    }

    /**
     * The icon font and the image share one slot; showing one hides the other, as setImageDrawable
     * does in reverse.
     */
    public void setIconFont(String message) {
        imageView.setVisibility(View.GONE);
        iconFont.setVisibility(View.VISIBLE);
        iconFont.setText(message);
    }

    /**
     * Also re-picks the message colour type with the same rule as setMessage, so the two agree
     * whichever runs last.
     */
    public void setTitle(String message) {
        titleView.setText(message);
        titleView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            messageView.setTextColorType(1);
        } else {
            messageView.setTextColorType(0);
        }
    }

    /**
     * A missing type attribute defaults to -1 (custom). Missing resource ids default to
     * -Integer.MAX_VALUE, the unset marker checked in updateContent. The title attribute is stored
     * as the subtitle and the message attribute as the title, matching how the custom case maps
     * them onto views.
     */
    private void readAttributes(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoContentView);
        data.setIndex(typedArray.getInt(R.styleable.NoContentView_nocontentview_type, -1));
        data.setImageRes(typedArray.getResourceId(
                        R.styleable.NoContentView_nocontentview_imagedrawable,
                        -Integer.MAX_VALUE
                )
        );
        data.setTextRes(typedArray.getResourceId(
                        R.styleable.NoContentView_nocontentview_iconfont,
                        -Integer.MAX_VALUE
                )
        );
        data.setSubtitleFromResource(typedArray.getResourceId(
                        R.styleable.NoContentView_nocontentview_title,
                        -Integer.MAX_VALUE
                )
        );
        data.setTitleFromResource(typedArray.getResourceId(
                        R.styleable.NoContentView_nocontentview_message,
                        -Integer.MAX_VALUE
                )
        );

        // Releases the TypedArray; no attribute reads may follow.
        typedArray.recycle();
    }

    /**
     * When showing, a connected device gets type 1 and an offline device type 0. Hiding only
     * changes visibility and keeps the last type.
     */
    public static void setContentVisible(NoContentView noContentView, boolean show) {
        if (show) {
            noContentView.setVisibility(View.VISIBLE);
            if (NetworkUtils.isNetworkConnected(noContentView.getContext())) {
                noContentView.setNoContentViewType(1); // TYPE_SOMETHING_WENT_WRONG
            } else {
                noContentView.setNoContentViewType(0); // TYPE_NO_INTERNET
            }
        } else {
            noContentView.setVisibility(View.GONE);
        }
    }

    /**
     * Re-renders immediately. Fields of data other than the index persist across type changes
     * unless a case overwrites them, as cases 4 to 7 do for button text.
     */
    public void setNoContentViewType(int type) {
        data.setIndex(type);
        updateContent();
    }

    public static void setCustomButtonOn(NoContentView view, String buttonText, final ClickHandler clickHandler) {
        view.setCustomButton(buttonText, clickHandler);
    }

    /**
     * Each call replaces the click listener. clickHandler is called without a null check, so it
     * must be non-null by the time the button is tapped.
     */
    public void setCustomButton(String message, final ClickHandler clickHandler) {

        if (customButton == null) {
            customButton = (ZUKButton) findViewById(R.id.custom_button);
        }
        customButton.setTitle(message);
        customButton.setVisibility(VISIBLE);

        customButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }

    /**
     * Storing the text in data means a later render of index -1 or 8 keeps the button visible with
     * this label. For 0 and 1 the next render swaps in the try-again string, and for 2, 3, 6 and 7
     * it hides the button.
     */
    public void setRefreshButton(String message, final ClickHandler clickHandler) {
        data.setButtonText(message);
        refreshButton.setButtonText(message);
        refreshButton.setVisibility(View.VISIBLE);
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }

    public void setRefreshButtonVisibility(boolean visibility) {
        if (visibility) {
            refreshButton.setVisibility(View.VISIBLE);
        } else {
            refreshButton.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same index-based visibility rule as updateContent, so the button can reappear here
     * even after hideRefreshButton. The nitro_vertical_padding_8 value is applied to all four
     * sides of ll_rootview.
     */
    public void showMessageOnly() {
        imageView.setVisibility(View.GONE);
        iconFont.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        refreshButton.setVisibility(getRefreshRefreshButtonVisibility());
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        findViewById(R.id.ll_rootview).setPadding(padding, padding, padding, padding);
    }

    private void updateRefreshButton() {
        refreshButton.setText(getRefreshButtonText());
        refreshButton.setVisibility(getRefreshRefreshButtonVisibility());
    }

    private String getRefreshButtonText() {
        switch (data.getIndex()) {
            case 0:
            case 1: // TYPE_SOMETHING_WENT_WRONG
                return getResources().getString(R.string.data_kit_try_again);
            case -1:
            case 4: // TYPE_NO_USER_REVIEWS
            case 5: // TYPE_NO_USER_PHOTOS
            case 8: //TYPE_NO_MENU
                return data.getButtonText();
            case 2:  // TYPE_NO_CONTENT
            case 3:  // TYPE_NO_LOCATION
            case 6:  // TYPE_NO_OTHER_USER_REVIEWS
            case 7:  // TYPE_NO_OTHER_USER_PHOTOS
            default:
                return "";
        }
    }

    /**
     * For example, index 4 returns VISIBLE whatever the text, while index -1 with empty button
     * text returns GONE.
     */
    private int getRefreshRefreshButtonVisibility() {
        switch (data.getIndex()) {
            case 0:
            case 1: // TYPE_SOMETHING_WENT_WRONG
            case 5: // TYPE_NO_USER_PHOTOS
            case 4: // TYPE_NO_USER_REVIEWS
                return View.VISIBLE;
            case -1:
            case 8:
                if (!TextUtils.isEmpty(data.getButtonText())) {
                    return View.VISIBLE;
                } else {
                    return View.GONE;
                }
            case 2:  // TYPE_NO_CONTENT
            case 3:  // TYPE_NO_LOCATION
            case 6:  // TYPE_NO_OTHER_USER_REVIEWS
            case 7:  // TYPE_NO_OTHER_USER_PHOTOS
            default:
                return View.GONE;
        }
    }
    
    /**
     * Replaces any handler set by setOnRefreshClickListener or setRefreshButton, and leaves
     * visibility unchanged.
     */
    public void setOnRefreshListener(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    public void setMessageColor(int colorType) {
        messageView.setTextColorType(colorType);
    }

    /**
     * LinkMovementMethod lets clickable spans in the message respond to taps. Unlike
     * setMessage(String), this does not update the colour type.
     */
    public void setMessage(SpannableStringBuilder message) {
        messageView.setText(message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * A null handler returns early and leaves the existing listener in place rather than clearing
     * it.
     */
    public void setOnRefreshClickListener(final ClickHandler clickHandler) {
        if (clickHandler == null) {
            return;
        }
        refreshButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickHandler != null) {
                            clickHandler.onClick(view);
                        }
                    }
                }
        );

    }

    /**
     * Only stores the text. Nothing changes on screen until updateContent runs through
     * setNoContentViewType or setItem.
     */
    public void setRefreshButtonMessageText(String text){
        data.setButtonText(text);
    }

    /**
     * BufferType.SPANNABLE keeps the spans in the text view's buffer; link handling is the same as
     * in the builder overload.
     */
    public void setMessage(SpannableString string) {
        messageView.setText(
                string,
                TextView.BufferType.SPANNABLE
        );
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * This is not recorded in data, so the next render recomputes visibility from the index.
     */
    public void hideRefreshButton(){
        if(refreshButton.getVisibility() != GONE)
            refreshButton.setVisibility(GONE);
    }

    /**
     * Also paints the inflated no_content_layout, so the inner layout shows the same colour and
     * not only this outer view.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
        findViewById(R.id.no_content_layout).setBackgroundColor(color);
    }

    /**
     * A null argument is ignored and the current state stays on screen. Otherwise the passed
     * object becomes the live state and is rendered at once.
     */
    @Override
    public void setItem(EmptyStateData data) {
        if (data == null) {
            return;
        }
        this.data = data;
        updateContent();
    }
}
