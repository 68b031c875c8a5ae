/*
 * Fade that goes from value 1 to value 0.
 */
package com.zomato.ui.android.animations.fade;

public class FadeOut extends FadeAnimation {

    public FadeOut() {
        super(1f, 0f);
    }
}
