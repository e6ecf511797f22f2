/*
 * Robolectric tests that pin down the app's helper code: point totals and first-run defaults kept
 * as strings in Pref, parsing a video URL, decoding a stored Base64 photo, the shared result
 * dialog, the store of ad IDs, the HTTP fetch helper and two network checks. Several tests open by
 * asserting an empty-store value, such as a first run or a null photo. Each test therefore expects
 * to start with no stored preferences.
 */
package com.telveria.unlimitedwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.widget.TextView;

import com.telveria.unlimitedwin.Activitys.ActMain;
import com.telveria.unlimitedwin.Adsclass.mApp;
import com.telveria.unlimitedwin.Widgets.AppController;
import com.telveria.unlimitedwin.Widgets.HttpHandler;
import com.telveria.unlimitedwin.Widgets.Pref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class WidgetsTest extends AppTest {

    /**
     * Points and the temp point change by the same amount: 0 + 30 = 30, then 30 - 45 = -15, then
     * -15 + 20 = 5, which getPoints returns as the string "05".
     */
    @Test
    public void addPointAndMinusPointMovePointAndTempPointTogether() {
        Pref.addPoint(30);
        assertEquals("30", Pref.getPoints());
        assertEquals("30", Pref.getTempPoint());
        Pref.minusPoint(45);
        assertEquals("-15", Pref.getPoints());
        assertEquals("-15", Pref.getTempPoint());
        Pref.addPoint(20);
        assertEquals("05", Pref.getPoints());
    }

    /**
     * A fresh store reports a first run. checkPreferenceData then fills only keys that have no
     * value, so the stored spin "3" survives while slot gets its default, Pref.SLOT.
     */
    @Test
    public void firstRunDefaultsNeverOverwriteStoredCountsAndComeBackAfterClear() {
        assertTrue(Pref.getIsAppOpenFirstTime());
        Pref.editorString("spin", "3");
        Pref.checkPreferenceData();
        assertEquals("3", Pref.getSpin());
        assertEquals(Pref.SLOT, Pref.getSlot());
        // After clearing, getScratch falls back to "0" rather than Pref.SCRATCH, until
        // checkPreferenceData writes the defaults again.
        Pref.clearSharedPreferences();
        assertEquals("0", Pref.getScratch());
        Pref.checkPreferenceData();
        assertEquals(Pref.SPIN, Pref.getSpin());
        assertEquals(Pref.SCRATCH, Pref.getScratch());
    }

    /**
     * The name is the last path segment with %20 decoded and the underscore turned into a space,
     * cut before the extension. The extension keeps its leading dot.
     */
    @Test
    public void videoNameAndExtensionComeFromTheUrl() {
        String url = "http://videofeed.example/app/Good%20Day_Clip.mp4";
        assertEquals("Good Day Clip", Pref.getVideoNameFromUrl(url));
        assertEquals(".mp4", Pref.getExtensionFromUrl(url));
        // A last segment with no dot makes getVideoNameFromUrl throw
        // StringIndexOutOfBoundsException, and the test requires exactly that exception.
        try {
            Pref.getVideoNameFromUrl("http://videofeed.example/app/clip");
            throw new AssertionError("a name without a dot has no extension to strip");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    /**
     * With nothing stored under "photo" the getter gives null. A 6 by 4 PNG stored as Base64 under
     * that key decodes back to a bitmap of the same size.
     */
    @Test
    public void photoIsDecodedFromBase64AndAbsentWhenEmpty() {
        assertNull(Pref.getPhoto());
        Bitmap photo = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Pref.editorString("photo", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        assertEquals(6, Pref.getPhoto().getWidth());
        assertEquals(4, Pref.getPhoto().getHeight());
    }

    @Test
    public void commonResultDialogShowsTitleAndPointsAndOkClosesIt() {
        // The dialog puts the title and the win text into np_tvTitle1 and np_tvwinpoint, and its
        // np_btnok button dismisses it.
        Pref.dialogCommon(start(ActMain.class), "Congratulations", "You Win 5 Rs!");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Congratulations", ((TextView) dialog.findViewById(R.id.np_tvTitle1)).getText().toString());
        assertEquals("You Win 5 Rs!", ((TextView) dialog.findViewById(R.id.np_tvwinpoint)).getText().toString());
        dialog.findViewById(R.id.np_btnok).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Reflection calls every declared setter with a value made from the setter's own name, so 62
     * setters give 62 distinct values. The file "Random Chat" then holds 62 entries, which shows
     * that no two setters share a key; g_Full9 is one such key.
     */
    @Test
    public void eachAdIdSetterStoresUnderItsOwnKeyAndOneGetterReadsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CAppPreferenceSettings settings = new CAppPreferenceSettings(context);
        Set<String> stored = new HashSet<>();
        for (Method method : CAppPreferenceSettings.class.getDeclaredMethods()) {
            if (method.getName().startsWith("set")) {
                method.invoke(settings, "id-" + method.getName());
                stored.add("id-" + method.getName());
            }
        }
        assertEquals(62, stored.size());
        SharedPreferences file = context.getSharedPreferences("Random Chat", Context.MODE_PRIVATE);
        assertEquals(62, file.getAll().size());
        assertEquals("id-setg_Full9", file.getString("g_Full9", null));
        Set<Object> read = new HashSet<>();
        // Every getter is called with no arguments. Equal sets mean the getters, taken together,
        // return each stored value and nothing else.
        for (Method method : CAppPreferenceSettings.class.getDeclaredMethods()) {
            if (method.getName().startsWith("get")) {
                read.add(method.invoke(settings));
            }
        }
        assertEquals(stored, read);
        // Once the session is cleared, the getter reads the empty string.
        settings.clearSession();
        assertEquals("", settings.getFb_Reward());
    }

    @Test
    public void serviceCallReturnsTheBodyOrNullOnAnyFailure() throws Exception {
        // Each é is two bytes in UTF-8, so this 1002-character body checks that the text comes
        // back whole and decoded, not only its ASCII brackets.
        String body = "[" + "\u00e9".repeat(1000) + "]";
        try (LocalServer server = new LocalServer().serve("/feed.json", body)) {
            assertEquals(body, new HttpHandler().makeServiceCall(server.url("/feed.json")));
            // An unserved path and an unparseable URL both give null rather than an exception.
            assertNull(new HttpHandler().makeServiceCall(server.url("/missing.json")));
        }
        assertNull(new HttpHandler().makeServiceCall("not a url"));
    }

    @Test
    public void networkChecksNeedAConnectedActiveNetwork() {
        // Robolectric's default connectivity reports a connected active network, so both checks
        // start out true.
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(AppController.isNetworkAvailable(context));
        assertTrue(mApp.isNetworkConnected(context));
        // A disconnected Wi-Fi network, and then no active network at all (null), must each make
        // both checks false without throwing.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppController.isNetworkAvailable(context));
        assertFalse(mApp.isNetworkConnected(context));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppController.isNetworkAvailable(context));
        assertFalse(mApp.isNetworkConnected(context));
    }
}
