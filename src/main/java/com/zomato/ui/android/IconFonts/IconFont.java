/*
 * Sets the icon typeface and centring when the view is built, and turns a soft drop shadow under
 * the glyph on or off on request.
 */
package com.zomato.ui.android.IconFonts;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zomato.ui.android.util.font.FontLoader;

/**
 * A text view drawn in the icon font: its text is a glyph (or glyphs) of that font.
 */
public class IconFont extends AppCompatTextView {

    private boolean shadowOnIconFont;

    public IconFont(Context context) {
        super(context);
        init();
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This runs after super, so the icon typeface replaces any typeface the XML attributes
        // gave.
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.IconFont));
        setGravity(Gravity.CENTER);
        // Font padding is removed so the glyph sits at the true centre of the view.
        setIncludeFontPadding(false);
    }

    public void setShadowOnIconfont(boolean shadow) {
        shadowOnIconFont = shadow;
        if (shadow) {
            // A 4 px blur, shifted 1 px down, in black at alpha 120 of 255.
            setShadowLayer(4, 0, 1, Color.argb(120, 0, 0, 0));
        } else {
            // Zero radius with a transparent colour clears any shadow set earlier.
            setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        }
    }

    /**
     * Returns the flag last set, which is false until setShadowOnIconfont is called.
     */
    public boolean getShadowOnIconFont() {
        return shadowOnIconFont;
    }
}
