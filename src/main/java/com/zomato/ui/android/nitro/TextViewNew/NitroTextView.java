/*
 * Gives a text view a look chosen by type numbers and builds spanned text for it. Construction
 * reads textViewType and textColorType from xml. applyTextViewType then sets size and font from
 * TYPE_SIZES and TYPE_WEIGHTS, and applyTextColor sets the colour from COLOR_RES. Every table
 * lookup goes through clamp, so an unknown type falls back to entry 0. The other setters each
 * build spanned text and hand it to setText: bold matches, icon glyphs in place of "$", a trailing
 * clickable action, or cut text with a clickable read-more part.
 */
package com.zomato.ui.android.nitro.TextViewNew;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * The text view of the nitro design set. A text type picks size and weight, a colour type picks
 * the colour; both can be set from xml (textViewType, textColorType) or code. A "$" in text given
 * to setTextWithIcons stands for the next icon-font glyph.
 */
public class NitroTextView extends AppCompatTextView {

    /** Text sizes in sp, indexed by text type. */
    private static final float[] TYPE_SIZES = {
            14, 12, 16, 18, 20, 13, 11, 24, 10, 15,
            14, 12, 16, 18, 20, 13, 11, 14, 12, 16,
            18, 20, 24, 13, 11, 28, 32, 14, 12, 16,
            10, 13, 14, 12, 16, 18, 20, 24, 11, 9};
    /** Font per text type: 0 regular, 1 semibold, 2 bold. */
    private static final int[] TYPE_WEIGHTS = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            1, 1, 1, 1, 1, 1, 1, 2, 2, 2,
            2, 2, 2, 2, 2, 2, 2, 1, 1, 1,
            1, 1, 2, 2, 2, 1, 1, 1, 2, 0};
    /** Colour resources, indexed by colour type. */
    private static final int[] COLOR_RES = {
            R.color.z_text_color, R.color.z_color_grey, R.color.z_color_primary_red,
            R.color.color_white, R.color.z_color_error_red, R.color.color_white,
            R.color.z_color_blue, R.color.color_red, R.color.color_text_grey,
            R.color.color_black, R.color.color_transparent, R.color.z_color_yellow,
            R.color.z_color_light_grey};
    private static final int[] SIZE_STYLES = {
            R.style.BodyText, R.style.BodySubtextText, R.style.TitleText, R.style.HeaderText};

    public interface TextListener {
        void onTextClicked(View view);
    }

    public interface DeeplinkClickListener {
        void fireDeeplink(String deeplink);
    }

    /**
     * Leaves a gap of the given width in pixels before the spanned text.
     */
    public static class PaddingSpan extends android.text.style.ReplacementSpan {
        private final int padding;

        public PaddingSpan(int padding) {
            this.padding = padding;
        }

        /**
         * Fills fm with the paint's metrics so the line keeps its height. The width is padding
         * plus the text width rounded: padding 8 with 40.4 px of text gives 48.
         */
        @Override
        public int getSize(android.graphics.Paint paint, CharSequence text, int start, int end,
                android.graphics.Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return padding + Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(android.graphics.Canvas canvas, CharSequence text, int start, int end, float x,
                int top, int y, int bottom, android.graphics.Paint paint) {
            // Drawn padding pixels to the right of its start, which leaves the gap on the left.
            canvas.drawText(text, start, end, x + padding, y, paint);
        }
    }

    /**
     * Indexes into TYPE_SIZES and TYPE_WEIGHTS, and textColorType into COLOR_RES; 0 is the default
     * both in code and in xml.
     */
    protected int textViewType = 0;
    protected int textColorType = 0;

    public NitroTextView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * The type is applied after init, so it replaces the type-0 size and font that init set.
     */
    public NitroTextView(Context context, int textViewType) {
        this(context);
        setTextViewType(textViewType);
    }

    public NitroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Size and font always follow textViewType, overriding any xml textSize or typeface; the
     * colour type gives way to an xml android:textColor only when textColorType itself is absent
     * from the xml.
     */
    private void init(Context context, AttributeSet attrs) {
        boolean colorGiven = false;
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NitroTextView);
            textViewType = a.getInt(R.styleable.NitroTextView_textViewType, 0);
            // Checked separately from the value, so an explicit textColorType of 0 still counts as
            // given.
            colorGiven = a.hasValue(R.styleable.NitroTextView_textColorType);
            textColorType = a.getInt(R.styleable.NitroTextView_textColorType, 0);
            // A TypedArray must be recycled once read.
            a.recycle();
        }
        applyTextViewType();
        // The colour type is applied when the view is built in code, when the xml sets
        // textColorType, or when the xml sets no android:textColor; otherwise the xml colour
        // stays.
        if (attrs == null || colorGiven || !hasXmlTextColor(context, attrs)) {
            applyTextColor();
        }
    }

    /**
     * Looks up only android:textColor for this tag; true when a value resolves.
     */
    private static boolean hasXmlTextColor(Context context, AttributeSet attrs) {
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        boolean has = a.hasValue(0);
        a.recycle();
        return has;
    }

    public void setTextViewType(int type) {
        textViewType = type;
        applyTextViewType();
    }

    public int getTextViewType() {
        return textViewType;
    }

    public void setTextColorType(int type) {
        textColorType = type;
        applyTextColor();
    }

    public void applyTextColor() {
        setTextColor(getColorForType(textColorType));
    }

    protected void applyTextViewType() {
        // Example: type 17 gives 14 sp bold; type 40 or -1 falls back to type 0, which is 14 sp
        // regular.
        int t = clamp(textViewType, TYPE_SIZES.length);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TYPE_SIZES[t]);
        setTypeface(getTypefaceForType(getContext(), t));
    }

    static Typeface getTypefaceForType(Context context, int type) {
        // Weight 2 picks Bold and 1 picks Semibold; any other value gives Regular.
        int weight = TYPE_WEIGHTS[clamp(type, TYPE_WEIGHTS.length)];
        FontLoader.FontType fontType = weight == 2 ? FontLoader.FontType.Bold
                : weight == 1 ? FontLoader.FontType.Semibold : FontLoader.FontType.Regular;
        return FontLoader.getTypeface(context, fontType);
    }

    /**
     * Does not pin to the range ends: any out-of-range index, such as -1 or length, maps to 0.
     */
    private static int clamp(int index, int length) {
        return index < 0 || index >= length ? 0 : index;
    }

    @ColorInt
    public static int getColorForType(int colorType) {
        // Example: colour type 2 gives R.color.z_color_primary_red; 13 or more gives
        // R.color.z_text_color.
        return ResourceUtils.getColor(COLOR_RES[clamp(colorType, COLOR_RES.length)]);
    }

    /**
     * getTextColorForType, getNitroColor and getColor all return getColorForType's result
     * unchanged.
     */
    @ColorInt
    public static int getTextColorForType(int colorType) {
        return getColorForType(colorType);
    }

    @ColorInt
    public static int getNitroColor(int colorType) {
        return getColorForType(colorType);
    }

    @ColorInt
    public static int getColor(int colorType) {
        return getColorForType(colorType);
    }

    /**
     * Style resource for a size type: 0 body, 1 subtext, 2 title, 3 header; others give body.
     */
    public static int getStyleForSizeType(int sizeType) {
        return SIZE_STYLES[clamp(sizeType, SIZE_STYLES.length)];
    }

    /**
     * Options for setTextWithReadMore: the colour type of the "read more" part, indexed by style.
     */
    public static int getReadMoreOptions(int style) {
        // Style 1 gives colour type 2; any other style gives 4, the value the shorter read-more
        // overloads pass.
        return style == 1 ? 2 : 4;
    }

    /**
     * Hides the view for empty text, shows it with the text otherwise.
     */
    public void setTextOrHide(String text) {
        // Null or empty text hides the view; the old text is left in place while hidden.
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            setText(text);
            setVisibility(View.VISIBLE);
        }
    }

    public void setAdditionalPaintFlags(int flags) {
        // ORs in the flags and keeps those already set, so this cannot clear a flag.
        setPaintFlags(getPaintFlags() | flags);
    }

    /**
     * Makes the occurrences of the given part of the current text bold.
     */
    public void setSpan(String part) {
        CharSequence text = getText();
        // An empty part or empty text changes nothing.
        if (TextUtils.isEmpty(part) || TextUtils.isEmpty(text)) {
            return;
        }
        // The copy keeps any spans the current text already has.
        SpannableString spannable = new SpannableString(text);
        String lower = text.toString().toLowerCase();
        String target = part.toLowerCase();
        // Matching runs on lower-cased copies, so case is ignored. The search resumes after each
        // match, so matches never overlap: "aa" in "aaa" is bolded once, at 0.
        int index = lower.indexOf(target);
        while (index >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lower.indexOf(target, index + target.length());
        }
        setText(spannable);
    }

    public void setFormattedText(CharSequence text, BufferType bufferType) {
        // A null buffer type uses setText's default.
        if (bufferType == null) {
            setText(text);
        } else {
            setText(text, bufferType);
        }
    }

    /**
     * Press feedback: a ripple background when true, none when false.
     */
    public void setFeedback(boolean feedback) {
        if (feedback) {
            TypedValue value = new TypedValue();
            // Resolves the theme's selectableItemBackground to a resource id, following
            // references.
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            setBackgroundResource(value.resourceId);
        } else {
            // Removes any background, not only a ripple set here.
            setBackground(null);
        }
    }

    /**
     * Replaces each "$" of text, in order, with the next icon glyph, drawn in the icon font with
     * the colour and size (px) at the same index when given.
     */
    public void setTextWithIcons(String text, String[] icons, int[] colors, float[] sizes) {
        setText(buildIconText(getContext(), text, icons, colors, sizes, getCurrentTextColor(), getTextSize()));
    }

    static CharSequence buildIconText(Context context, CharSequence text, String[] icons, int[] colors, float[] sizes,
                                      int defaultColor, float defaultSize) {
        // Null text gives an empty string; no icons give the text unchanged, with no font spans.
        if (text == null) {
            return "";
        }
        if (icons == null || icons.length == 0) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The icon typeface is loaded once and used for every icon.
        Typeface iconFace = FontLoader.getTypeface(context, FontLoader.FontType.IconFont);
        int from = 0;
        for (int i = 0; i < icons.length; i++) {
            // Searches the current builder from the end of the previous icon, so a "$" inside an
            // inserted icon is not taken as a placeholder. The loop stops when either the "$"
            // signs or the icons run out: extra icons are dropped and extra "$" stay as text.
            int index = builder.toString().indexOf('$', from);
            if (index < 0) {
                break;
            }
            // A null icon removes its "$" and gets no span.
            String icon = icons[i] == null ? "" : icons[i];
            builder.replace(index, index + 1, icon);
            // A colour missing from the array uses defaultColor, and a size that is missing or not
            // positive uses defaultSize. Example: text "$ and $", icons {p, q}, colors {red} draws
            // p in red at the default size and q in defaultColor.
            int color = colors != null && i < colors.length ? colors[i] : defaultColor;
            float size = sizes != null && i < sizes.length && sizes[i] > 0 ? sizes[i] : defaultSize;
            if (icon.length() > 0) {
                builder.setSpan(new FontSpan(iconFace, color, size), index, index + icon.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // from moves past the inserted icon; for a null icon it stays at the index of the
            // removed "$".
            from = index + icon.length();
        }
        return builder;
    }

    /**
     * Text followed by a clickable action part in the given colour type; a non-empty deeplink is
     * handed to the listener's view tag.
     */
    public void setTextWithAction(CharSequence text, CharSequence action, int actionColorType, final String deeplink,
                                  final OnClickListener listener) {
        // Null text starts from an empty builder.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(action)) {
            // A space separates the action only when there is text before it.
            if (builder.length() > 0) {
                builder.append(" ");
            }
            int start = builder.length();
            builder.append(action);
            final int color = getColorForType(actionColorType);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The tag is set to deeplink as given, null or empty included, before the
                    // listener runs, so the listener can read it from the view.
                    widget.setTag(deeplink);
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The action gets the colour of its colour type, with no underline.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Needed for taps to reach the ClickableSpan; set only when an action was added.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(builder);
    }

    /**
     * Cuts text at charCount, adds ellipsis and a clickable readMore part; shorter text is shown
     * whole.
     */
    public void setTextWithReadMore(CharSequence text, String readMore, int charCount, String ellipsis,
                                    final OnClickListener listener, int colorType) {
        // Null text is set as null. Example: a 120-char text with charCount 100, ellipsis "..."
        // and readMore "Read more" shows the first 100 chars, then "...", a space and "Read more";
        // text of 100 chars or fewer is shown as is.
        if (text == null || text.length() <= charCount) {
            setText(text);
            return;
        }
        // With a negative charCount any text fails the check above, and max keeps the cut at 0,
        // which leaves only the ellipsis and the read-more part.
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, Math.max(0, charCount)));
        if (ellipsis != null) {
            builder.append(ellipsis);
        }
        builder.append(" ");
        int start = builder.length();
        builder.append(readMore == null ? "" : readMore);
        // The colour comes from this ForegroundColorSpan, because the ClickableSpan's
        // updateDrawState below only turns off the underline.
        builder.setSpan(new ForegroundColorSpan(getColorForType(colorType)), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }

    public void setTextWithReadMore(CharSequence text, String readMore, int charCount, String ellipsis,
                                    OnClickListener listener) {
        // Uses colour type 4; the ellipsis is taken as given, and null adds none.
        setTextWithReadMore(text, readMore, charCount, ellipsis, listener, getReadMoreOptions(0));
    }

    public void setTextWithReadMore(CharSequence text, String readMore, int charCount, OnClickListener listener) {
        // Adds "..." and uses colour type 4.
        setTextWithReadMore(text, readMore, charCount, "...", listener, getReadMoreOptions(0));
    }

    /**
     * Binding adapter of a cell's line under its header (ZActionView's title): the line shows whether
     * the header is hidden or not; with the header hidden it is the cell's only text.
     */
    public static void bindHeaderHidden(NitroTextView view, boolean hidden) {
        view.setVisibility(View.VISIBLE);
    }
}
