/*
 * Checks under Robolectric how the app moves between screens: the launcher splash and its delayed
 * hand-off, the start and main buttons, the policy page's way back, and the spin and slot
 * countdown labels. Each test opens a screen with start or an ActivityController, acts on it by
 * clicking views or moving its lifecycle, lets time pass with idleFor and reads the launched
 * intent through nextScreen. Points shown in a toolbar come from Pref, so a test seeds them with
 * Pref.addPoint before it starts the screen.
 */
package com.telveria.unlimitedwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveria.unlimitedwin.Activitys.ActBottomNavigation;
import com.telveria.unlimitedwin.Activitys.ActMain;
import com.telveria.unlimitedwin.Activitys.ActPolicy;
import com.telveria.unlimitedwin.Activitys.ActScratchCard;
import com.telveria.unlimitedwin.Activitys.ActSlot;
import com.telveria.unlimitedwin.Activitys.ActSpin;
import com.telveria.unlimitedwin.Activitys.ActSplash;
import com.telveria.unlimitedwin.Activitys.ActStart;
import com.telveria.unlimitedwin.Widgets.AppController;
import com.telveria.unlimitedwin.Widgets.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class NavigationTest extends AppTest {

    /**
     * Takes one started intent off the activity's record, so a launch is seen by one call only,
     * and returns its target class name, or null when nothing was started since the last read.
     */
    static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Resolves the launcher activity through the manifest's MAIN/LAUNCHER filter, limited to this
     * package, then checks the 3 s delay at its edge: at 2900 ms nothing has started and the
     * splash is open, and 100 ms later the start screen is launched and the splash is finishing.
     */
    @Test
    public void launcherSplashOpensStartAfterThreeSecondsAndFinishes() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        // A fresh install starts with 12 scratches in Pref.
        assertEquals("12", Pref.getScratch());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(ActSplash.class.getName(), resolved.activityInfo.name);

        ActSplash splash = start(ActSplash.class, launcher);
        idleFor(2900);
        assertNull(nextScreen(splash));
        assertFalse(splash.isFinishing());
        idleFor(100);
        assertEquals(ActStart.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * The splash counts its 3 s only while in front. It is left after 1000 ms and kept away for
     * 5000 ms, and launches nothing. Once back it waits the full 3000 ms again, not the 2000 ms
     * that were left: 2900 ms after resume there is still no next screen.
     */
    @Test
    public void leavingTheSplashEarlyHoldsItsWayOnUntilItIsBack() {
        ActivityController<ActSplash> splash = Robolectric.buildActivity(ActSplash.class).setup();
        idleFor(1000);
        splash.pause().stop();
        idleFor(5000);
        assertNull(nextScreen(splash.get()));
        splash.restart().resume();
        idleFor(2900);
        assertNull(nextScreen(splash.get()));
        idleFor(100);
        assertEquals(ActStart.class.getName(), nextScreen(splash.get()));
    }

    @Test
    public void startButtonOpensMain() {
        ActStart startScreen = start(ActStart.class);
        startScreen.findViewById(R.id.np_btnStart).performClick();
        assertEquals(ActMain.class.getName(), nextScreen(startScreen));
    }

    @Test
    public void mainShowsPointsAndPayoutsAndEachButtonOpensItsScreen() {
        // 7 shows as "07", padded to two digits.
        Pref.addPoint(7);
        ActMain main = start(ActMain.class);
        assertEquals("Unlimited Win", ((TextView) main.findViewById(R.id.np_TitleToolbar)).getText().toString());
        assertEquals("07", ((TextView) main.findViewById(R.id.np_PointToolbar)).getText().toString());
        RecyclerView people = main.findViewById(R.id.np_rvPeople);
        // The list's first laid-out child is the first payout row, with its name and its amount in
        // "Rs N" form.
        assertEquals(5, people.getAdapter().getItemCount());
        assertEquals("Aarav S.", ((TextView) people.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("Rs 250", ((TextView) people.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());

        // The two arrays pair by index: the i-th button must open the i-th screen. nextScreen
        // consumes each click's intent, so a button that opened nothing would read null rather
        // than the previous screen.
        int[] buttons = {R.id.np_btnVideos, R.id.np_btnScratch, R.id.np_btnSpin, R.id.np_btnSlot, R.id.np_btnPolicy};
        Class<?>[] screens = {ActBottomNavigation.class, ActScratchCard.class, ActSpin.class, ActSlot.class, ActPolicy.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(main));
        }
    }

    @Test
    public void policyShowsTitlePointsAndPageAndBackOpensMain() {
        // 42 already has two digits, so it shows unchanged.
        Pref.addPoint(42);
        ActPolicy policy = start(ActPolicy.class);
        assertEquals("Privacy Policy", ((TextView) policy.findViewById(R.id.np_TitleToolbar)).getText().toString());
        assertEquals("42", ((TextView) policy.findViewById(R.id.np_PointToolbar)).getText().toString());
        // The WebView is asked to load the policy page on creation; the shadow records the last
        // URL requested.
        assertEquals("http://policy.example/win-unlimited/Privacy-Policy.html",
                shadowOf((android.webkit.WebView) policy.findViewById(R.id.np_webView)).getLastLoadedUrl());
        // Back does not just finish: it starts the main screen explicitly, which is why an intent
        // can be read here.
        policy.onBackPressed();
        Intent back = shadowOf(policy).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), back.getComponent().getClassName());
        // the main screen below comes back, with the policy closed, instead of a new one on top
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Both screens stay alive so each label is read while its timer ticks; the timers come from
     * AppController, not from either screen. Spin starts 1000 ms before slot. After 2000 ms spin
     * reads 13, and slot, running 1000 ms, reads 14, so both count down from 15. After 15000 ms
     * more (17 s and 16 s run) both rest at "00".
     */
    @Test
    public void spinAndSlotTimersCountDownOnTheirLabels() {
        ActSpin spin = start(ActSpin.class);
        ActSlot slot = start(ActSlot.class);
        TextView spinLabel = spin.findViewById(R.id.np_tvtimelft);
        TextView slotLabel = slot.findViewById(R.id.np_tvtimelft);
        AppController.timerSpin().start();
        idleFor(1000);
        AppController.timerSlot().start();
        idleFor(1000);
        assertEquals("Time Left : 13", spinLabel.getText().toString());
        assertEquals("Time Left : 14", slotLabel.getText().toString());
        idleFor(15000);
        assertEquals("Time Left : 00", spinLabel.getText().toString());
        assertEquals("Time Left : 00", slotLabel.getText().toString());
    }
}
