package com.brinomex.yw.main.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.yw.run.Screens;

import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;

/** Test helpers of the chef-home area: find what the user sees by text or id, tap it, read toasts and map markers. */
public final class Ui {
    private Ui() {
    }

    public static View find(View root, Predicate<View> p) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A view the user sees: in the top screen or a dialog or popup above it (finished screens are gone). */
    public static View find(Predicate<View> p) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = wm.getRootView(names[i]);
            Activity a = owner(root);
            if (a != null && a.isFinishing()) {
                continue;
            }
            View v = find(root, p);
            if (v != null || (a != null && a.getWindow().getDecorView() == root)) {
                return v;
            }
        }
        return null;
    }

    /** The activity whose own window this root is (null for dialogs and popups). */
    static Activity owner(View root) {
        try {
            java.lang.reflect.Field window = root.getClass().getDeclaredField("mWindow");
            window.setAccessible(true);
            Object callback = ((android.view.Window) window.get(root)).getCallback();
            while (callback != null && !(callback instanceof Activity)) {
                callback = callback.getClass().getMethod("getWrapped").invoke(callback);
            }
            return (Activity) callback;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static TextView text(String text) {
        return (TextView) find(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The view showing this text, scrolling the lists down as a person would until it shows. */
    public static TextView reveal(String text) {
        return reveal(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static TextView reveal(Predicate<View> p) {
        return await(() -> {
            TextView v = (TextView) find(p);
            if (v == null && find(r -> r instanceof RecyclerView && r.canScrollVertically(1)) == null) {
                find(r -> {
                    if (r instanceof RecyclerView) {
                        ((RecyclerView) r).scrollToPosition(0);
                    }
                    return false;
                });
            } else if (v == null) {
                find(r -> {
                    if (r instanceof RecyclerView && r.canScrollVertically(1)) {
                        r.scrollBy(0, 300);
                    }
                    return false;
                });
            }
            return v;
        });
    }

    /** The view of this id in the list row (or other group) that shows the text. */
    public static View inRow(String text, int id) {
        View v = reveal(t -> t instanceof TextView && ((TextView) t).getText().toString().contains(text));
        while (v != null && v.findViewById(id) == null) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? null : v.findViewById(id);
    }

    /** A marker on a shown map whose extras pass the test (null when none). */
    public static View marker(Predicate<Bundle> p) {
        return find(v -> v.getTag() instanceof Marker && ((Marker) v.getTag()).getExtraInfo() != null
                && p.test(((Marker) v.getTag()).getExtraInfo()));
    }

    /** The marker of a chef with this name. */
    public static View chefMarker(String name) {
        return await(() -> marker(b -> b.getSerializable("chef") != null
                && name.equals(((Chef) b.getSerializable("chef")).getName())));
    }

    public static View id(int id) {
        return find(v -> v.getId() == id);
    }

    /** Waits for a view showing this text and taps it (or the row that holds it). */
    public static void tap(String text) {
        View v = reveal(text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                Screens.click(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                Screens.idle(50);
                return;
            }
            v = (View) v.getParent();
        }
        Screens.click(v);
    }

    /** Taps the list row whose text holds this part. */
    public static void tapRow(String part) {
        View v = reveal(t -> t instanceof TextView && ((TextView) t).getText().toString().contains(part));
        assertNotNull("no row shows " + part, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Screens.click(v);
    }

    public static void tap(int id) {
        Screens.click(await(() -> id(id)));
    }

    public static <T> T await(java.util.function.Supplier<T> s) {
        Screens.waitFor(() -> {
            // a pager's smooth scroll (a tab tap) goes on only as frames are drawn
            find(v -> {
                if (v instanceof ViewPager) {
                    v.computeScroll();
                }
                return false;
            });
            return s.get() != null;
        }, 10000);
        return s.get();
    }

    public static boolean shows(String text) {
        if (reveal(text) != null) {
            return true;
        }
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            System.out.println("not shown: " + text + " in " + name + "\n" + dump(wm.getRootView(name), ""));
        }
        System.out.println("the last toast: " + Screens.toast());
        return false;
    }

    static String dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v instanceof TextView) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(dump(((ViewGroup) v).getChildAt(i), indent + " "));
            }
        }
        return out.toString();
    }

    public static Activity next(Activity from) {
        return Screens.follow(from, 10000);
    }
}
