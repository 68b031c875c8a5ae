/*
 * Fade that goes from value 0 to value 1.
 */
package com.zomato.ui.android.animations.fade;

public class FadeIn extends FadeAnimation {

    public FadeIn() {
        super(0f, 1f);
    }
}
