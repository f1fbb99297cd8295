package com.lorvario.dcloudnx.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** What a test does with screens as the user and the calling screen would: open, read, tap. */
public final class Views {
    private Views() {
    }

    /** The intent that a calling screen sends when it runs the given router call. */
    public static Intent routed(Consumer<Activity> call) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        call.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    /**
     * Taps the view as a user would, some time after any earlier tap: ButterKnife's click listeners
     * ignore taps until a runnable they post has run, and when a test ends before it runs, that
     * static flag stays down for every later test, so it is raised first.
     */
    public static void tap(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The non-empty texts a user sees under the view, in layout order, once the next frame is laid out. */
    public static List<String> texts(View view) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Taps the shown text under root whose text is the given one, as a finger would: the tap goes to the nearest clickable view. */
    public static void clickText(View root, String text) {
        for (View view : shown(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                View target = view;
                while (!target.isClickable() && target != root && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                tap(target);
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The texts of every row, scrolled into view one by one (a row may fill the list's height). */
    public static List<String> rowTexts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                collect(holder.itemView, texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        for (View shown : shown(view)) {
            if (shown instanceof TextView && ((TextView) shown).getText().length() > 0) {
                texts.add(((TextView) shown).getText().toString());
            }
        }
    }

    /** The views under view that a user can see: shown, with a non-empty visible rectangle inside the window. */
    private static List<View> shown(View view) {
        List<View> views = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return views;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
