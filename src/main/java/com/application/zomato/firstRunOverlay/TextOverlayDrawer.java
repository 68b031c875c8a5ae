/*
 * Draws a styled title onto a Canvas, with a subtitle below it, inside a bounds array read as
 * left, top and width. The setters wrap the text in a SpannableString carrying the current
 * TextAppearanceSpan and raise needsLayout. The next draw rebuilds the DynamicLayouts and clears
 * the flag, so later draws reuse them. The span is captured when the text is wrapped, which is why
 * the style setters re-run the text setters.
 */
package com.application.zomato.firstRunOverlay;

import android.content.Context;
import android.graphics.Canvas;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.zomato.commons.logging.CrashlyticsLogger;

class TextOverlayDrawer {
    private Context context;
    private TextPaint titlePaint;
    private TextPaint subtitlePaint;
    private float[] bounds;

    private CharSequence title;
    private CharSequence subtitle;

    private DynamicLayout titleLayout;
    private DynamicLayout subtitleLayout;

    private boolean needsLayout;

    private TextAppearanceSpan titleSpan;
    private TextAppearanceSpan subtitleSpan;

    public void draw(Canvas canvas) {
        try {
            if (hasText()) {
                float[] b = getBounds();

                if (!TextUtils.isEmpty(title)) {
                    canvas.save();
                    // Rebuilt only after a setter changed text or style; the wrap width is the
                    // bounds width truncated to int.
                    if (needsLayout) {
                        titleLayout = new DynamicLayout(title, titlePaint, (int) b[2], Layout.Alignment.ALIGN_NORMAL, 1.0f, 1f, true);
                    }
                    if (titleLayout != null) {
                        canvas.translate(b[0], b[1]);
                        titleLayout.draw(canvas);
                    }
                    canvas.restore();
                }

                if (!TextUtils.isEmpty(subtitle)) {
                    canvas.save();
                    if (needsLayout) {
                        subtitleLayout = new DynamicLayout(subtitle, subtitlePaint, (int) b[2], Layout.Alignment.ALIGN_NORMAL, 1.2f, 1f, true);
                    }
                    // The subtitle is shifted down by the title layout's height, or starts at the
                    // top with no title layout; e.g. a title 40 px tall with top 100 puts the
                    // subtitle at y 140.
                    float titleBottom = titleLayout != null ? titleLayout.getHeight() : 0f;
                    if (subtitleLayout != null) {
                        canvas.translate(b[0], b[1] + titleBottom);
                        subtitleLayout.draw(canvas);
                    }
                    canvas.restore();
                }
            }
            // Cleared even when there is no text, because each setter raises it again.
            needsLayout = false;
        } catch (Exception e) {
            // Failures are logged instead of thrown, and needsLayout stays set, so the next draw
            // retries the layout.
            CrashlyticsLogger.logException(e);
        }
    }

    public void setSubtitle(CharSequence text) {
        if (text != null) {
            SpannableString spannableSubtitle = new SpannableString(text);
            // The span covers the whole text with no flags. A null argument is ignored and the
            // previous subtitle is kept.
            spannableSubtitle.setSpan(subtitleSpan, 0, spannableSubtitle.length(), 0);
            subtitle = spannableSubtitle;
            needsLayout = true;
        }
    }

    public void setTitle(CharSequence text) {
        if (text != null) {
            SpannableString spannableTitle = new SpannableString(text);
            spannableTitle.setSpan(titleSpan, 0, spannableTitle.length(), 0);
            title = spannableTitle;
            needsLayout = true;
        }
    }

    public void setTitleStyle(int style) {
        titleSpan = new TextAppearanceSpan(context, style);
        // Re-wraps the current title so the new span applies. If no title is set yet, setTitle
        // ignores the null and the span waits for the next setTitle call.
        setTitle(title);
    }

    public void setSubtitleStyle(int style) {
        subtitleSpan = new TextAppearanceSpan(context, style);
        setSubtitle(subtitle);
    }

    public float[] getBounds() {
        return bounds;
    }



    public boolean hasText() {
        return !TextUtils.isEmpty(title) || !TextUtils.isEmpty(subtitle);
    }



}
