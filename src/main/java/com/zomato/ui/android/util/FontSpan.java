/*
 * Text span that applies a fixed typeface and size, and a color when drawn, to the paint of the
 * text it covers. Android calls the measure method during layout and the draw method while
 * painting.
 */
package com.zomato.ui.android.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class FontSpan extends MetricAffectingSpan {
   public static String regularFontFilename = "REGULAR_FONT_FILENAME";
   public static String boldFontFilename = "BOLD_FONT_FILENAME";
   private Typeface typeface;
   private int color;
   private float textSize;


   /**
    * The color is an ARGB int, and the size is in pixels as TextPaint.setTextSize takes it.
    */
   public FontSpan(Typeface typeface, int color, float textSize) {
      this.typeface = typeface;
      this.color = color;
      this.textSize = textSize;
   }

   @Override
   public void updateMeasureState(TextPaint p) {
      p.setTypeface(this.typeface);
      p.setTextSize(this.textSize);
      // 128 enables subpixel text positioning
      p.setFlags(p.getFlags() | 128);
   }

   @Override
   public void updateDrawState(TextPaint p) {
      // Drawing also applies color; measurement above sets only the typeface, the size and the
      // flag.
      p.setTypeface(this.typeface);
      p.setColor(this.color);
      p.setTextSize(this.textSize);
      p.setFlags(p.getFlags() | 128);
   }
}
