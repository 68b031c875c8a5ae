/*
 * Callback contract for ClickAnimator's shrink start, shrink end and bounce completion events.
 */
package com.zomato.ui.android.animations;

import android.view.View;

public interface ViewAnimationListener {


    public void onStart(View view, int mode);
    public void onEnd(View view, int mode);
    public void onBounceComplete(View view, int mode);


}
