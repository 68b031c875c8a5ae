package com.library.zomato.ordering;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Test helper for the ordering jobs: lets the stand-in server's answers come back and reads what a
 * screen shows (the texts of its visible views, laid out at a phone's size).
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** Idles the main looper until the screen shows the text (at most 20 s); returns what it shows. */
    public static String waitForText(Activity activity, String text) throws Exception {
        waitUntil(() -> shownText(activity).contains(text));
        return shownText(activity);
    }

    /**
     * Idles the main looper until the condition holds, at most 20 s of wall time (answers come back
     * on other threads, slower on a busy machine); returns whether it held.
     */
    public static boolean waitUntil(Callable<Boolean> done) throws Exception {
        return waitUntil(done, 20000);
    }

    /** As waitUntil, for at most the given time (a window in which something must not happen). */
    public static boolean waitUntil(Callable<Boolean> done, long millis) throws Exception {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            if (System.nanoTime() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** The visible text view under root that shows the text (case and surrounding blanks aside), or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A finger's tap on the middle of the view showing the text (once it shows, at most 20 s), dealt
     * to the screen as touch events: the view under the finger takes it, as on a device.
     */
    public static void touch(View root, String text) throws Exception {
        waitUntil(() -> reach(root, text) != null);
        View view = reach(root, text);
        assertNotNull(text, view);
        touch(view);
    }

    /**
     * Touches the middle of the view, as touch events on its screen, once its scrolling parents have
     * brought it onto the screen: the view under the finger takes it.
     */
    public static void touch(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The visible text view under root that shows the text, once the lists under root are scrolled
     * as a finger would until one shows it; null if none does.
     */
    public static View reach(View root, String text) {
        for (RecyclerView list : lists(root)) {
            if (find(root, text) == null) {
                scrollTo(list, text);
            }
        }
        return find(root, text);
    }

    /** The shown lists under the view (a screen's list, a row's rail). */
    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof RecyclerView && view.getHeight() > 0 && ((RecyclerView) view).getAdapter() != null) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Scrolls the list down a row at a time, as a finger would, until a row shows the text (or the
     * last row shows): a screen lays out only the rows that fit it.
     */
    public static void scrollTo(RecyclerView list, String text) {
        // first the screen's own layout again (a tall one-off layout may still show every row)
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; find(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            relayOut(list);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The dialog fragment of the type shown under the manager (a screen's, or its fragments'), or null. */
    public static <F extends DialogFragment> F shownDialog(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) return type.cast(fragment);
            F inner = shownDialog(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lays the list out again where it stands (its rows bound for where it is scrolled to). */
    public static void relayOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** The first view of the type under root (root itself included, shown or not yet), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The picture the image view shows (a bitmap loaded into it, rounded or not, or the one it fades in to), or null: none, or a placeholder colour. */
    public static Bitmap picture(ImageView view) {
        Drawable shown = view.getDrawable();
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(((TransitionDrawable) shown).getNumberOfLayers() - 1);
        }
        if (shown instanceof RoundedDrawable) {
            // a rounded view draws a plain colour (its placeholder) into a 2x2 bitmap: that is no picture
            Bitmap source = ((RoundedDrawable) shown).getSourceBitmap();
            return source.getWidth() > 2 || source.getHeight() > 2 ? source : null;
        }
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    /**
     * The texts of the screen's visible text views, one a line, as the screen lays them out at its size,
     * then the rows of each of its lists as a finger scrolls it from the first row to the last (each row
     * once); the lists are left where they were.
     */
    public static String shownText(Activity activity) {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        List<RecyclerView> lists = lists(root);
        StringBuilder out = new StringBuilder();
        collect(root, out, lists);
        for (RecyclerView list : lists) {
            Parcelable where = list.getLayoutManager().onSaveInstanceState();
            Set<Integer> seen = new HashSet<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                relayOut(list);
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (seen.add(list.getChildAdapterPosition(list.getChildAt(c)))) {
                        collect(list.getChildAt(c), out, lists);
                    }
                }
            }
            list.getLayoutManager().onRestoreInstanceState(where);
            relayOut(list);
        }
        return out.toString();
    }

    /** The texts of the visible text views under the view as it is laid out now, one a line. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The shown texts under the view, one an element (to tell a whole text from part of one). */
    public static List<String> shownTexts(View view) {
        return Arrays.asList(shownText(view).split("\n"));
    }

    private static void collect(View view, StringBuilder out) {
        collect(view, out, new ArrayList<>());
    }

    /** As collect, leaving out the rows of the lists named (read row by row as they scroll). */
    private static void collect(View view, StringBuilder out, List<RecyclerView> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; !lists.contains(view) && i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, lists);
            }
        }
    }

    /** Drags the sheet by its top edge up to the top of the screen, as a finger would. */
    public static void dragOpen(View sheet) {
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        dragSheet(sheet, at[1] + 10, 10);
    }

    /** Drags the sheet, as a finger would, from y to y (in its parent), and lets it settle. */
    public static void dragSheet(View sheet, float fromY, float toY) {
        float x = sheet.getWidth() / 2f;
        drag(sheet, x, fromY, x, toY);
    }

    /** Drags across the view, as a finger would, from one point to another (in its parent), and lets it settle. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        ViewGroup parent = (ViewGroup) view.getParent();
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10f, fromY + (toY - fromY) * i / 10f, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
