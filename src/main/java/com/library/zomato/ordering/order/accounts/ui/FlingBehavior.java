/*
 * For RecyclerView fling targets, lazily attaches one scroll listener per list and keeps it in a
 * map. Each fling stores its vertical velocity there and sets consumed to whether the listener's
 * summed offset is above zero. When that offset drops to zero or below outside a drag, the
 * listener calls onNestedFling again with the stored velocity and consumed false.
 */
package com.library.zomato.ordering.order.accounts.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/*
* Treats a fling as consumed while the list is scrolled away from its top, and replays the
* fling to the app bar once the list scrolls back to the top without being dragged.
* */
public final class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * No entry is removed here, so a list keeps its listener for as long as this behaviour lives.
     */
    private Map<RecyclerView,RecyclerViewScrollListener> scrollListenerMap = new HashMap<>();

    public FlingBehavior() {

    }

    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                 AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if(target instanceof RecyclerView){
            RecyclerView recyclerView = (RecyclerView) target;
            // The listener starts at offset 0 when registered, so scrolling done before a list's
            // first fling is not counted.
            if(scrollListenerMap.get(recyclerView) == null){
               RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener(coordinatorLayout,
                       child,
                       this);
               scrollListenerMap.put(recyclerView, recyclerViewScrollListener);
               recyclerView.addOnScrollListener(recyclerViewScrollListener);
            }

           scrollListenerMap.get(recyclerView).setVelocity(velocityY);

            // The incoming consumed value is ignored: a list 300 px from where counting began
            // reports true, one at 0 or below reports false.
            consumed = scrollListenerMap.get(recyclerView).getScrolledY() > 0;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    private static class RecyclerViewScrollListener extends RecyclerView.OnScrollListener{


        private  int          scrolledY;
        private  boolean      dragging;
        private  float        velocity;

        private  WeakReference<CoordinatorLayout> coordinatorLayoutRef;
        private  WeakReference<AppBarLayout>      childRef;
        private  WeakReference<FlingBehavior>          behaviorWeakReference;

        public RecyclerViewScrollListener(CoordinatorLayout coordinatorLayout,
                                          AppBarLayout child,
                                          FlingBehavior behavior){
            this.coordinatorLayoutRef = new WeakReference<>(coordinatorLayout);
            this.childRef = new WeakReference<>(child);
            this.behaviorWeakReference = new WeakReference<>(behavior);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any state other than dragging, including settling, allows replays.
            this.dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
        }

        public  void setVelocity(float velocity){
            this.velocity = velocity;
        }

        public  int  getScrolledY(){
            return scrolledY;
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Example: dy of +120 then -150 leaves -30, so with no drag in progress the fling
            // replays; the offset is not clamped and the replay repeats on every later scroll
            // event while it stays at or below 0.
            scrolledY += dy;
            if(scrolledY <= 0)
                if(!dragging)
                    if(childRef.get() != null && coordinatorLayoutRef.get() != null && behaviorWeakReference.get() != null)
                     behaviorWeakReference.get().onNestedFling(coordinatorLayoutRef.get(), childRef.get(),
                             rv, 0.0f, velocity, false);
        }
    }
}
