/*
 * Sets a view's visibility, ignoring a null view instead of throwing.
 */
package com.zomato.commons.resources;

import android.view.View;

public class ViewUtils {

    public static void setVisibility(View view, int visibility){
        if(view!=null)
            view.setVisibility(visibility);
    }

}
