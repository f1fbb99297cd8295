/*
 * Drives Robolectric screens the way a user would, reading and tapping only views that pass a
 * visibility check. Public reads and taps go through seen. It first asks scrolling parents to
 * bring an off-window view in, then fails with the view's resource name and a reason if the view
 * still can't be seen. shown walks a view tree depth-first and keeps the visible views; collect,
 * texts, rowTexts and clickText build on it. Most calls idle the main looper afterwards, so that
 * clicks, posted runnables and layout settle before the test reads again.
 */
package com.lorvario.dcloudnx.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** What a test does with screens as the user and the calling screen would: open, read, tap. */
public final class Views {
    private Views() {
    }

    /** The intent that a calling screen sends when it runs the given router call. */
    public static Intent routed(Consumer<Activity> call) {
        // A plain Activity, set up to the resumed state, acts as the caller, and its shadow
        // records the intent the router call starts instead of launching it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        call.accept(caller);
        // getNextStartedActivity consumes the intent it answers, so it gives null when the call
        // started nothing.
        return shadowOf(caller).getNextStartedActivity();
    }

    /**
     * Taps the view as a user would, some time after any earlier tap: the view must be one a user
     * sees (scrolled into view first where it lies outside its scrolling parent); a disabled view
     * takes the tap and does nothing, as on a device. ButterKnife's
     * click listeners ignore taps until a runnable they post has run, and when a test ends before
     * it runs, that static flag stays down for every later test, so it is raised first.
     */
    public static void tap(View view) {
        seen(view);
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails the test here rather than tapping while the flag may
            // still be down.
            throw new AssertionError(e);
        }
        if (view.isEnabled()) {
            view.performClick();
        }
        // Idling runs whatever the click posted to the main looper, among it the runnable that
        // raises the ButterKnife flag again, before the test reads results.
        ShadowLooper.idleMainLooper();
    }

    /** Presses the view a user sees and holds it. */
    public static void longTap(View view) {
        // Unlike tap, this neither checks the enabled state nor raises the ButterKnife flag; any
        // view that passes seen gets the long click.
        seen(view).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text that the view shows a user: it must be one a user sees (scrolled into view first). */
    public static String text(View view) {
        return ((TextView) seen(view)).getText().toString();
    }

    /** Draws the activity's window as the device shows it and writes the picture to png, for a person to look at. */
    public static void picture(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a window that has not been laid out has
        // zero width or height, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is not checked; a directory that can't be made shows up as an
        // IOException from the FileOutputStream.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The text of the latest toast, or null when none was shown. The system draws a toast outside
     * the app's windows: its view's texts are read whole, a line each.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a view has its text read from the shadow; a toast with a view is read by
        // walking that view's tree below.
        if (toast == null || toast.getView() == null) {
            return toast == null ? null : ShadowToast.getTextOfLatestToast();
        }
        return text(toast);
    }

    /** The texts of the toasts with a view (the app's toasts) shown so far, in order, each read as toast() reads it. */
    public static List<String> toasts() {
        List<String> shown = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts with no view are skipped, so a toast shown only with text never appears in
            // this list.
            if (toast.getView() != null) shown.add(text(toast));
        }
        return shown;
    }

    /**
     * Breadth-first walk: the list grows while it is read, with each ViewGroup's children appended
     * at its end. A title TextView and a body TextView inside one layout give "title\nbody". Empty
     * TextViews add nothing, and a toast with no text at all gives the empty string. Unlike seen,
     * this applies no visibility check.
     */
    private static String text(Toast toast) {
        List<String> texts = new ArrayList<>();
        // The list is copied out of singletonList because the walk has to add to it.
        List<View> views = new ArrayList<>(Collections.singletonList(toast.getView()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            // The instanceof test sits in the loop condition, so the loop runs zero times for a
            // view that is not a group.
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        return String.join("\n", texts);
    }

    /** The view, once scrolled into view as a user would scroll its parents; fails, naming it, when a user can't see it. */
    private static View seen(View view) {
        scrollIntoView(view);
        if (!isVisible(view)) {
            // View.toString is the fallback name for views without an id, or whose id has no
            // resource entry.
            String name = view.toString();
            if (view.getId() != View.NO_ID) {
                try {
                    name = view.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    // an id made at run time: the view's own description names it
                }
            }
            // The reason is picked in order. First, whether the view or one of its parents is not
            // shown. Then, whether the view has zero width or height. Otherwise the view is shown
            // and has a size, but getGlobalVisibleRect found no part of it inside the window.
            throw new AssertionError(name + " is not one a user can see: " + (!view.isShown() ? "it or a parent is not shown"
                    : view.getWidth() == 0 || view.getHeight() == 0 ? "it has no size" : "it lies outside the window"));
        }
        return view;
    }

    /** Scrolls the parents of a shown view that lies outside them until it shows, as a user would. */
    private static void scrollIntoView(View view) {
        // Only a view that is shown but not visible gets scrolled: a hidden view can't be scrolled
        // into view, and a visible one needs nothing.
        if (view.isShown() && !isVisible(view)) {
            // The rectangle is the view's own bounds in its own coordinates; true asks the parents
            // to scroll at once rather than animate, and idling lets the resulting layout pass
            // run.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ShadowLooper.idleMainLooper();
        }
    }

    private static boolean isVisible(View view) {
        // getGlobalVisibleRect answers false when the part of the view left after clipping by its
        // parents and the window is empty, which also covers a zero-size view.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The non-empty texts a user sees under the view, in layout order, once the next frame is laid
     * out and the view is scrolled into view.
     */
    public static List<String> texts(View view) {
        // Advances the main looper 20 ms so that tasks posted for the next frame run before the
        // texts are read.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        scrollIntoView(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Taps the shown text under root whose text is the given one, as a finger would: the tap goes to
     * the nearest clickable view, or to the list whose item it is. A text that lies below the window
     * is scrolled into view first. The tap comes once the next frame is laid out.
     */
    public static void clickText(View root, String text) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // The first pass looks only at texts inside the window. Only when none of them matches is
        // the search widened to shown views anywhere, and that match goes through seen, which
        // scrolls it in or fails naming it. So a matching text inside the window wins over an
        // identical one below it.
        View found = withText(shown(root, true), text);
        if (found == null && withText(shown(root, false), text) != null) {
            found = seen(withText(shown(root, false), text));
        }
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        View target = found;
        // Climbs from the matching text to its first clickable ancestor, stopping at root or at a
        // parent that is not a View; in those cases the last view reached is tapped as it is.
        while (!target.isClickable() && target != root && target.getParent() instanceof View) {
            // Rows of an AdapterView are tapped through the list's item-click dispatch rather than
            // by climbing further, and the climb ends there.
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                // The item id is read from the adapter at the row's position, as a real tap would
                // report it.
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            target = (View) target.getParent();
        }
        // tap checks visibility again on the target and leaves a disabled target untouched.
        tap(target);
    }

    private static View withText(List<View> views, String text) {
        for (View view : views) {
            // contentEquals compares the whole text, so a partial match or a text with different
            // case does not count; the first match in depth-first order wins.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    /** The texts of every row, scrolled into view one by one (a row may fill the list's height). */
    public static List<String> rowTexts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        // The item count is read again on every pass, so rows the adapter adds during the
        // scrolling are visited too.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            // Each position is scrolled to and the looper advanced 100 ms so that row is bound and
            // laid out; a holder still missing after that is skipped without error.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                collect(holder.itemView, texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only views inside the window count, so the text of a row that is partly scrolled out may
        // be missing.
        for (View shown : shown(view, true)) {
            if (shown instanceof TextView && ((TextView) shown).getText().length() > 0) {
                texts.add(((TextView) shown).getText().toString());
            }
        }
    }

    /**
     * The views under view that a user can see: shown, with a non-empty visible rectangle inside the
     * window; or, not inWindow, shown wherever they lie.
     */
    private static List<View> shown(View view, boolean inWindow) {
        List<View> views = new ArrayList<>();
        // A view that fails the check is dropped along with its whole subtree, since its children
        // can't be seen either.
        if (inWindow ? !isVisible(view) : !view.isShown()) {
            return views;
        }
        // The parent comes before its children, and children come in index order: a depth-first
        // pre-order, which is the layout order that texts reports.
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) view).getChildAt(i), inWindow));
            }
        }
        return views;
    }
}
