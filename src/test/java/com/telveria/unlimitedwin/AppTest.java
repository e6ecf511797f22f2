package com.telveria.unlimitedwin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telveria.unlimitedwin.Activitys.ActSplash;
import com.telveria.unlimitedwin.Widgets.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's set-up shared by the tests: media the player knows, a new process per test, and
 * ways to let the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void knownMedia() {
        // Robolectric's MediaPlayer plays only data sources it has been told about.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void endProcess() throws Exception {
        // Each test stands for a new process: the app's statics start empty again.
        Field context = AppController.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        AppController.isScratchTimerRunning = false;
        ActSplash.ADMOBInterstitialAd = null;
        ActSplash.FBinterstitialAd = null;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Starts the screen that the given one started last, as the system would.
     */
    static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds; work on other threads posts to it.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
