/*
 * Supplies a title, plus text built with an Android Context.
 */
package com.zomato.zdatakit.interfaces;

import android.content.Context;

public interface TextProvider {
	public String getText(Context context);
	public String getTitle();
}
