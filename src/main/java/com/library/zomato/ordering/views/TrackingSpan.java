package com.library.zomato.ordering.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text with a fixed number of pixels of extra spacing added per character.
 */
public class TrackingSpan extends ReplacementSpan {
	private float mTrackingPx;
	
	public TrackingSpan( float tracking ) {
		super();
		mTrackingPx = tracking;
	}
	
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		// Width is the measured text plus one tracking amount per character, e.g. 40 px of text
		// over 4 characters with tracking 2 reports 48.
		return (int) (paint.measureText(text, start, end) + mTrackingPx * (end - start));
	}
	
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		// Draw one character at a time, adding the tracking after each
		while (start < end)
		{
			canvas.drawText(text, start, start+1, x, y, paint);
			x += paint.measureText(text, start, start+1) + mTrackingPx;
			start++;
		}
	}
}
