/*
 * Prints rather than asserts what launch leads to: the activity found through the manifest's
 * launcher entry, its application class, whether the splash finished after 3000 ms, and the
 * non-empty texts visible on the screen that follows.
 */
package com.telveria.unlimitedwin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): Robolectric is the app's host here. This resolves the launcher activity
 * through the manifest, starts it, lets the 3 s splash pass and prints the screen then in front
 * with its visible texts.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Same launcher lookup as NavigationTest; the class is then loaded by name, so the
        // launcher entry alone decides what starts.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Activity splash = start(Class.forName(resolved.activityInfo.name).asSubclass(Activity.class), launcher);
        System.out.println("Started " + splash.getClass().getSimpleName() + " in " + splash.getApplication().getClass().getSimpleName());
        idleFor(3000);
        System.out.println(splash.getClass().getSimpleName() + (splash.isFinishing() ? " finished" : " still open"));
        Activity front = startNext(splash);
        List<String> texts = new ArrayList<>();
        visibleTexts(front.getWindow().getDecorView(), texts);
        System.out.println("In front: " + front.getClass().getSimpleName() + " " + texts);
    }

    /**
     * Collects depth-first, parent before children in child order. isShown is false when the view
     * or any ancestor is not visible, so a hidden group drops its whole subtree. Buttons count
     * too, being TextViews; empty texts are skipped.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
