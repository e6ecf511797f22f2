/*
 * Checks ActVideoPlay under Robolectric: the 15 s watch credit, the exit dialog and lifecycle
 * pauses that hold it back, downloading the clip into the app folder, and the share buttons that
 * need that file. Tests open the screen with playing or open, which pass the video and thumbnail
 * URLs as extras and run it through setup. The credit countdown begins only once prepared fires
 * the VideoView's prepared listener. A download lands in appFolder under the clip's title, where
 * later screens look for it.
 */
package com.telveria.unlimitedwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telveria.unlimitedwin.Activitys.ActBottomNavigation;
import com.telveria.unlimitedwin.Activitys.ActVideoPlay;
import com.telveria.unlimitedwin.Widgets.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

public class VideoPlayTest extends AppTest {

    /**
     * The title is this path's file name decoded, with underscores as spaces and the extension
     * dropped: "Good%20Day_Clip.mp4" shows as "Good Day Clip" and is saved as "Good Day Clip.mp4".
     */
    static final String CLIP = "/clips/Good%20Day_Clip.mp4";

    /**
     * Returns the controller so a test can drive pause, stop, restart and destroy; open keeps only
     * the activity.
     */
    static ActivityController<ActVideoPlay> playing(String videoUrl) {
        return Robolectric.buildActivity(ActVideoPlay.class, new Intent().putExtra("videoUrl", videoUrl)
                .putExtra("thumbUrl", "http://127.0.0.1:9/thumbs/Good Day.jpg")).setup();
    }

    static ActVideoPlay open(String videoUrl) {
        return playing(videoUrl).get();
    }

    /**
     * Folder under external storage where downloads are saved and which the downloads tab lists.
     */
    static File appFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Unlimited Win");
    }

    /**
     * videoView is a container; its first child is the VideoView the shadows inspect.
     */
    private static android.widget.VideoView player(ActVideoPlay play) {
        return (android.widget.VideoView) ((ViewGroup) play.videoView).getChildAt(0);
    }

    /**
     * The shadowed player never prepares media by itself, so the test fires the listener the
     * screen set.
     */
    private static void prepared(ActVideoPlay play) {
        shadowOf(player(play)).getOnPreparedListener().onPrepared(null);
    }

    /**
     * The credit falls between 14 s and 15.5 s of play. 14000 ms pays nothing. After continue,
     * 1500 ms more (15.5 s played) pays Pref.VIDEO_POINT once, counts one video, shows the points
     * and hides the countdown.
     */
    @Test
    public void fifteenSecondsAfterPreparedTheVideoPaysAndBackThenOpensTheFeed() {
        ActivityController<ActVideoPlay> screen = playing("http://127.0.0.1:9" + CLIP);
        ActVideoPlay play = screen.get();
        assertEquals("Good Day Clip", ((TextView) play.findViewById(R.id.np_tvTitle)).getText().toString());
        prepared(play);
        assertEquals(View.VISIBLE, play.rlTimeCount.getVisibility());
        idleFor(14000);
        assertEquals("00", Pref.getPoints());

        // Back first asks in a dialog; continue closes it and keeps the screen open.
        play.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.np_btnContinue).performClick();
        assertFalse(ask.isShowing());
        assertFalse(play.isFinishing());

        idleFor(1500);
        assertEquals(Pref.VIDEO_POINT, Pref.getPoints());
        assertEquals("1", Pref.getVideoCount());
        assertEquals(Pref.VIDEO_POINT, play.tvPointVideoPlay.getText().toString());
        assertEquals(View.GONE, play.rlTimeCount.getVisibility());
        // Once the credit is paid, back goes to the feed without asking.
        play.onBackPressed();
        Intent feed = shadowOf(play).getNextStartedActivity();
        assertEquals(ActBottomNavigation.class.getName(), feed.getComponent().getClassName());
        // the feed below comes back and this screen closes, releasing its player
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, feed.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Destroying the screen stops the player.
        screen.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, shadowOf(player(play)).getCurrentVideoState());
    }

    /**
     * Only time played counts. 5 s pass before back, then 20 s in the dialog and 20 s stopped add
     * nothing. 5 s after continue makes 10 s; 4.5 s after resume gives 14.5 s, still unpaid, and 2
     * s more, 16.5 s, pays.
     */
    @Test
    public void theCreditWaitsWhileTheVideoIsPausedByTheExitDialogOrByLeaving() {
        ActivityController<ActVideoPlay> screen = playing("http://127.0.0.1:9" + CLIP);
        ActVideoPlay play = screen.get();
        prepared(play);
        idleFor(5000);
        play.onBackPressed();
        idleFor(20000);
        assertEquals("00", Pref.getPoints());
        ShadowDialog.getLatestDialog().findViewById(R.id.np_btnContinue).performClick();
        // Continue restarts playback as well as closing the dialog.
        assertTrue(play.videoView.isPlaying());

        idleFor(5000);
        screen.pause().stop();
        assertFalse(play.videoView.isPlaying());
        idleFor(20000);
        assertEquals("00", Pref.getPoints());
        screen.restart().resume();
        assertTrue(play.videoView.isPlaying());
        idleFor(4500);
        assertEquals("00", Pref.getPoints());
        idleFor(2000);
        assertEquals(Pref.VIDEO_POINT, Pref.getPoints());
    }

    /**
     * Closing from the dialog finishes the screen; the pending credit never pays, even 20 s later,
     * and no video is counted.
     */
    @Test
    public void closingBeforeTheCreditFinishesWithoutPaying() {
        ActVideoPlay play = open("http://127.0.0.1:9" + CLIP);
        prepared(play);
        idleFor(5000);
        play.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.np_btnclosevideo).performClick();
        assertTrue(play.isFinishing());
        idleFor(20000);
        assertEquals("00", Pref.getPoints());
        assertEquals("0", Pref.getVideoCount());
    }

    @Test
    public void downloadShowsProgressSavesTheFileAndHidesTheButtonNextTime() throws Exception {
        // One non-zero byte makes the saved copy's comparison check content, not just length.
        byte[] video = new byte[200_000];
        video[123] = 7;
        // Holding the clip keeps the download in progress, so the percentage and progress panel
        // can be checked before release.
        try (LocalServer server = new LocalServer().serve(CLIP, video).hold(CLIP)) {
            ActVideoPlay play = open(server.url(CLIP));
            assertTrue(play.llDownload.isShown());
            play.llDownload.performClick();
            waitFor(() -> play.tvPercentage.getText().length() > 0);
            assertEquals(View.VISIBLE, play.llDownloadProgress.getVisibility());
            assertFalse(play.llDownload.isShown());
            server.release();
            // Completion is shown by a toast; the label then reads 100%, the panel is hidden and
            // the file carries the clip's title.
            waitFor(() -> "Download Completed.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("100%", play.tvPercentage.getText().toString());
            assertEquals(View.GONE, play.llDownloadProgress.getVisibility());
            assertTrue(java.util.Arrays.equals(video, Files.readAllBytes(new File(appFolder(), "Good Day Clip.mp4").toPath())));

            // A new screen for the same URL finds the file in the app folder and hides its
            // download button.
            assertFalse(open(server.url(CLIP)).llDownload.isShown());
        }
    }

    /**
     * The targeted share button needs both the downloaded file and its app's package. Without the
     * file it says to download first; without the package it asks for the install and starts
     * nothing.
     */
    @Test
    public void shareNeedsTheDownloadedFileAndTheInstalledApp() throws Exception {
        ActVideoPlay play = open("http://127.0.0.1:9" + CLIP);
        View whatsapp = play.findViewById(R.id.np_whatsapp);
        whatsapp.performClick();
        assertEquals("First Download Video", ShadowToast.getTextOfLatestToast());

        File clip = new File(appFolder(), "Good Day Clip.mp4");
        Files.write(clip.toPath(), new byte[]{1});
        whatsapp.performClick();
        assertEquals("Please install Whatsapp.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(play).getNextStartedActivity());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager makes it count as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        whatsapp.performClick();
        Intent chooser = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a share intent aimed at that package, carrying a file Uri of the clip.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Uri.fromFile(clip), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The more button shares the same file through a chooser with no package set, so any app
        // may take it.
        play.findViewById(R.id.np_More).performClick();
        share = shadowOf(play).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(null, share.getPackage());
        assertEquals(Uri.fromFile(clip), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
