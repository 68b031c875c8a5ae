/*
 * Wraps a ZBaseTextView from an inflated layout as a text button whose text, color, size type,
 * caps and ellipsizing come from XML attributes or setters. The fields hold the wanted state, and
 * refresh copies all of it onto the view, looking the view up again each time. The size type also
 * picks a default for caps, which applies only until caps are set explicitly by the all_caps
 * attribute or setAllCaps.
 */
package com.zomato.ui.android.buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;

public class ZTextButton extends FrameLayout {

    /**
     * May become null when the XML attribute is absent; refresh writes only non-empty text, so the
     * layout's own text then stays.
     */
    private String text = "";
    private int color;
    private ZBaseTextView textView;
    private View rootView;

    private boolean allCaps = false;
    /**
     * True once caps come from XML or setAllCaps; from then on size types no longer change
     * allCaps.
     */
    private boolean allCapsSet = false;

    private int textSizeType = 0;
    // 0 = none, 1 = start, 2 = middle, 3 = end, 4 = marquee
    private int ellipsizeMode = 0;

    public ZTextButton(@NonNull Context context) {
        super(context);
        // Without attributes the color defaults to the same green that attribute reading falls
        // back to.
        this.color = ResourceUtils.getColor(R.color.z_color_green);
        initViews();
    }

    public ZTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    public ZTextButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews();
    }

    @TargetApi(21)
    public ZTextButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * Null or empty text is ignored, unlike setText, which writes whatever it is given.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            refresh();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ZTextButton);
        text = array.getString(R.styleable.ZTextButton_z_button_text);
        color = array.getColor(R.styleable.ZTextButton_button_text_color, ResourceUtils.getColor(R.color.z_color_green));
        textSizeType = array.getInt(R.styleable.ZTextButton_z_text_button_size, 0);
        allCaps = array.getBoolean(R.styleable.ZTextButton_all_caps, false);
        // hasValue tells an explicit false from a missing attribute, so all_caps set to false
        // still blocks the size-type default.
        allCapsSet = array.hasValue(R.styleable.ZTextButton_all_caps);
        ellipsizeMode = array.getInt(R.styleable.ZTextButton_ellipsize, 0);
        array.recycle();
    }

    /**
     * setTextSize runs here and again inside refresh; both calls apply the same size and caps
     * default.
     */
    public void setTextSizeType(int type) {
        textSizeType = type;
        setTextSize(textView);
        refresh();
    }

    private void initViews() {
        removeAllViews();
        // inflateLayout can be overridden, but the layout must hold a ZBaseTextView with id
        // button_text, which refresh casts to.
        rootView = inflateLayout();
        refresh();
    }

    /**
     * With attachToRoot true this returns the button itself, which becomes rootView.
     */
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.text_button_layout, this, true);
    }

    /**
     * Mode 0 clears ellipsizing and allows several lines; modes 1 to 4 force one line truncated at
     * start, middle, end or as a marquee; other values change nothing.
     */
    private void applyEllipsize() {
        if (textView == null) {
            return;
        }

        switch (ellipsizeMode) {
            case 0:
                textView.setEllipsize(null);
                textView.setSingleLine(false);
                break;

            case 1:
                textView.setEllipsize(TextUtils.TruncateAt.START);
                textView.setSingleLine(true);
                break;

            case 2:
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine(true);
                break;

            case 3:
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                break;

            case 4:
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setSingleLine(true);
                break;
        }
    }

    /**
     * setTextSize must run before setAllCaps, because it may replace allCaps with the size type's
     * default.
     */
    private void refresh() {
        if (rootView != null) {
            textView = (ZBaseTextView) rootView.findViewById(R.id.button_text);

            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }

            setTextSize(textView);
            textView.setTextColor(color);

            applyEllipsize();

            textView.setAllCaps(allCaps);
        }
    }

    private void setTextSize(ZBaseTextView textView) {
        // Type 0 is the smallest size and defaults to all caps; types 1 to 5 default to mixed
        // case, and type 3 alone uses font face 0 instead of 2. A type outside 0 to 5 leaves size,
        // font and allCaps as they are.
        switch (textSizeType) {
            case 0:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_ten));
                textView.setFontfaceType(2);
                if (!allCapsSet) {
                    allCaps = true;
                }
                break;

            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_sixteen));
                textView.setFontfaceType(2);
                if (!allCapsSet) {
                    allCaps = false;
                }
                break;

            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_thirteen));
                textView.setFontfaceType(2);
                if (!allCapsSet) {
                    allCaps = false;
                }
                break;

            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(0);
                if (!allCapsSet) {
                    allCaps = false;
                }
                break;

            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(2);
                if (!allCapsSet) {
                    allCaps = false;
                }
                break;

            case 5:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_fourteen));
                textView.setFontfaceType(2);
                if (!allCapsSet) {
                    allCaps = false;
                }
                break;
        }
    }

    public String getText() {
        return text;
    }

    /**
     * No empty check here, and textView must already exist, which refresh ensures during
     * construction.
     */
    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    /**
     * Updates only the color; the view is looked up fresh and skipped if missing.
     */
    public void setColor(int color) {
        this.color = color;
        if (rootView != null) {
            ZBaseTextView textView = (ZBaseTextView) rootView.findViewById(R.id.button_text);
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        // Marking caps as set keeps later size types from overriding this choice.
        this.allCapsSet = true;
        refresh();
    }

}
