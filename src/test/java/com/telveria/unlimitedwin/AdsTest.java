/*
 * Robolectric checks of the three interstitial helpers when ActSplash's static ads are missing or
 * stubbed. A dynamic proxy records each listener callback by method name into calls, which is
 * cleared and compared per case. One test runs each show variant and expects its screen to open, a
 * single onAllEmpty and a new Audience Network ad object in ActSplash. The others stub an AdMob ad
 * that closes at once, or call a helper from ActMain when the splash's ads are null.
 */
package com.telveria.unlimitedwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.telveria.unlimitedwin.Activitys.ActMain;
import com.telveria.unlimitedwin.Activitys.ActPolicy;
import com.telveria.unlimitedwin.Activitys.ActSplash;
import com.telveria.unlimitedwin.Adsclass.AdmobPreLoadAds;
import com.telveria.unlimitedwin.Adsclass.FBPreLoadAds;
import com.telveria.unlimitedwin.Adsclass.NoActivityPreLoadAds;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class AdsTest extends AppTest {

    /**
     * Shared by every recorder, so check clears it before each variant.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> T recorder(Class<T> listener) {
        // The handler returns null from each call and logs only the method name, not its
        // arguments.
        return listener.cast(Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    /**
     * With no ad loaded the variant opens its screen (if it has one), reports onAllEmpty, closes
     * its spinner and loads a new Audience Network ad.
     */
    private void check(Activity from, Class<?> screen, Runnable variant) {
        // Kept to assert afterwards that the variant put a different Audience Network ad object in
        // the static.
        InterstitialAd before = ActSplash.FBinterstitialAd;
        calls.clear();
        variant.run();
        Intent started = shadowOf(from).getNextStartedActivity();
        // Compares class names; a null screen means the variant must start nothing.
        assertEquals(screen == null ? null : screen.getName(), started == null ? null : started.getComponent().getClassName());
        assertEquals(List.of("onAllEmpty"), calls);
        assertNotSame(before, ActSplash.FBinterstitialAd);
        // Only a dialog that exists is checked, and it must already be closed when the variant
        // returns.
        if (ShadowDialog.getLatestDialog() != null) {
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void everyInterstitialVariantGoesOnWithoutAnAdAndReloads() {
        // The splash is set up and idled first, so its start-up work has run before the helpers
        // are called.
        ActSplash splash = start(ActSplash.class);
        idle();
        AdmobPreLoadAds admob = new AdmobPreLoadAds();
        FBPreLoadAds fb = new FBPreLoadAds();
        NoActivityPreLoadAds noActivity = new NoActivityPreLoadAds();
        AdmobPreLoadAds.OnIntertistialAdsListner a = recorder(AdmobPreLoadAds.OnIntertistialAdsListner.class);
        FBPreLoadAds.OnIntertistialAdsListner f = recorder(FBPreLoadAds.OnIntertistialAdsListner.class);
        NoActivityPreLoadAds.OnIntertistialAdsListner n = recorder(NoActivityPreLoadAds.OnIntertistialAdsListner.class);
        // The intent variants get this explicit intent; the others get ActMain's class.
        Intent policy = new Intent(splash, ActPolicy.class);

        check(splash, ActMain.class, () -> admob.ShowIntertistialAds(splash, ActMain.class, a));
        check(splash, ActMain.class, () -> admob.ShowIntertistialAdsWithoutElse(splash, ActMain.class, a));
        check(splash, ActPolicy.class, () -> admob.ShowIntertistialWithIntentAds(splash, policy, a));
        check(splash, ActPolicy.class, () -> admob.ShowIntertistialWithIntentAdsWithouElse(splash, policy, a));
        check(splash, ActMain.class, () -> fb.ShowIntertistialAds(splash, ActMain.class, f));
        check(splash, ActMain.class, () -> fb.ShowIntertistialAdsWithoutElse(splash, ActMain.class, f));
        check(splash, ActPolicy.class, () -> fb.ShowIntertistialWithIntentAds(splash, policy, f));
        check(splash, ActPolicy.class, () -> fb.ShowIntertistialWithIntentAdsWithoutElse(splash, policy, f));
        check(splash, null, () -> noActivity.FBFBShowIntertistialAds(splash, n));
        check(splash, null, () -> noActivity.AdmobFBShowIntertistialAds(splash, n));
        // No variant may finish the activity it was given.
        assertFalse(splash.isFinishing());
    }

    /**
     * A loaded AdMob ad that the user closes as soon as it opens.
     */
    private static class ClosedAdmobAd extends com.google.android.gms.ads.InterstitialAd {
        private AdListener listener;

        ClosedAdmobAd() {
            // Bound to the application context rather than an activity.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void setAdListener(AdListener listener) {
            this.listener = listener;
            super.setAdListener(listener);
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public void show() {
            // Opened and closed within show(), so the caller's listener gets both events before
            // show() returns.
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }

    private static class LoadedFacebookAd extends InterstitialAd {
        private boolean shown;

        LoadedFacebookAd() {
            // isAdLoaded and show are overridden, so the test decides readiness and can see
            // whether a show happened.
            super(RuntimeEnvironment.getApplication(), "placement");
        }

        @Override
        public boolean isAdLoaded() {
            return true;
        }

        @Override
        public boolean show() {
            // Read by the test to assert that the helper never shows this ad after the AdMob one.
            shown = true;
            return true;
        }
    }

    @Test
    public void theReloadAfterAClosedAdmobAdReachesNoCallerAndShowsNoOtherAd() {
        ActMain main = start(ActMain.class);
        LoadedFacebookAd facebook = new LoadedFacebookAd();
        ActSplash.ADMOBInterstitialAd = new ClosedAdmobAd();
        ActSplash.FBinterstitialAd = facebook;
        new NoActivityPreLoadAds().AdmobFBShowIntertistialAds(main, recorder(NoActivityPreLoadAds.OnIntertistialAdsListner.class));
        // the reload fails with no fill
        idle();
        // Exactly these two callbacks, in this order; the reload after the close adds none.
        assertEquals(List.of("onAdsLoaded", "onAdsDismissed"), calls);
        assertFalse(facebook.shown);
    }

    @Test
    public void withoutTheSplashsAdsTheScreenStillOpensAndReportsAllEmpty() {
        ActMain main = start(ActMain.class);
        // No splash has run in this test, and endProcess resets its static ads to null after every
        // test, so both are null here.
        new FBPreLoadAds().ShowIntertistialAds(main, ActPolicy.class, recorder(FBPreLoadAds.OnIntertistialAdsListner.class));
        assertEquals(ActPolicy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("onAllEmpty"), calls);
    }
}
