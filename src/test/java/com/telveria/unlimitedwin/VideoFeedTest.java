/*
 * Checks the feed screen ActBottomNavigation under Robolectric against a LocalServer: the trending
 * tab's paged list with ad slots, the category videos tab, the downloads tab over the app folder,
 * and the player for a downloaded file. Network tests point the Constant URL fields at the server
 * before starting the screen. Feeds load off the main thread, so tests wait with waitFor on list
 * or server state instead of asserting at once. The downloads test uses the MediaScanner shadow so
 * sharing receives a content Uri.
 */
package com.telveria.unlimitedwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveria.unlimitedwin.Activitys.ActBottomNavigation;
import com.telveria.unlimitedwin.Activitys.ActDownloadPlay;
import com.telveria.unlimitedwin.Activitys.ActVideoPlay;
import com.telveria.unlimitedwin.Adpaters.AdapterDownload;
import com.telveria.unlimitedwin.Adpaters.AdapterTrending;
import com.telveria.unlimitedwin.Adpaters.AdapterVideoList;
import com.telveria.unlimitedwin.Widgets.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class VideoFeedTest extends AppTest {

    /**
     * Request path of a trending page; the page number is appended, so PAGE + 2 is the exact
     * string looked for in server.requests.
     */
    private static final String PAGE = "/VideoStatusService/getAllVideos?page=";

    /**
     * The system's media scanner, which hands back a content Uri for the file.
     */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Calls back at once with the first path and a fixed content Uri; any other paths and
            // the mime types are ignored.
            callback.onScanCompleted(paths[0], Uri.parse("content://media/external/video/media/1"));
        }
    }

    /**
     * Builds a trending page holding videos from to from + count - 1, each with name, video path
     * and thumbnail numbered i. page(10, 2) lists "Video 10" and "Video 11"; page(0, 0) has an
     * empty result list. The "page" field is 1 whatever is asked.
     */
    private static String page(int from, int count) {
        StringBuilder json = new StringBuilder("{\"page\":1,\"result\":[");
        for (int i = from; i < from + count; i++) {
            // Comma before every entry except the first.
            json.append(i == from ? "" : ",").append("{\"video_name\":\"Video ").append(i)
                    .append("\",\"videoPath\":\"http://127.0.0.1:9/v/Video_").append(i)
                    .append(".mp4\",\"imagepath\":\"http://127.0.0.1:9/t/").append(i).append(".jpg\",\"langList\":\"Hindi\"}");
        }
        return json.append("]}").toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position not laid out, so callers first
     * wait for children.
     */
    private static View row(RecyclerView list, int position, int viewId) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * Page 1's ten videos fill twelve slots, so two are ads: position 4 has view type 1, and
     * position 11 maps back to video 9.
     */
    @Test
    public void trendingListsPage1WithAdSlotsOpensAVideoAndAsksForPage2AtTheEnd() throws Exception {
        try (LocalServer server = new LocalServer().serve(PAGE + 1, page(0, 10)).serve(PAGE + 2, page(10, 2))
                .serve(PAGE + 3, page(0, 0))) {
            Constant.TrendingApi = server.url("/");
            ActBottomNavigation feed = start(ActBottomNavigation.class);
            RecyclerView list = feed.findViewById(R.id.np_rvList);
            AdapterTrending trending = (AdapterTrending) list.getAdapter();
            // the list hears of every slot, ad slots too, as added or removed at its end
            int[] slots = {trending.getItemCount()};
            trending.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // An insertion must start at the current end, and a removal must end there;
                    // slots thus follows the count exactly as the adapter announces it.
                    assertEquals(slots[0], positionStart);
                    slots[0] += itemCount;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    slots[0] -= itemCount;
                    assertEquals(slots[0], positionStart);
                }
            });
            // Waits for both the data and the first layout, which row needs.
            waitFor(() -> trending.getItemCount() == 12 && list.getChildCount() > 0);
            assertEquals(12, slots[0]);
            assertEquals(1, trending.getItemViewType(4));
            assertEquals(9, trending.getRealPosition(11));
            assertEquals("Video 0", ((TextView) row(list, 0, R.id.np_video_title)).getText().toString());
            // Page 2 is not requested until the list nears its end.
            assertFalse(server.requests.contains(PAGE + 2));

            row(list, 0, R.id.np_ivthumb).performClick();
            Intent play = shadowOf(feed).getNextStartedActivity();
            assertEquals(ActVideoPlay.class.getName(), play.getComponent().getClassName());
            assertEquals("http://127.0.0.1:9/v/Video_0.mp4", play.getStringExtra("videoUrl"));

            // Holding page 2 keeps the list loading: the data gains one entry without a title, and
            // the list one slot, giving 11 entries and 13 slots.
            server.hold(PAGE + 2);
            list.scrollToPosition(11);
            waitFor(() -> server.requests.contains(PAGE + 2));
            assertEquals(11, trending.earnTrendingData.size());
            assertEquals(null, trending.getItem(10).getTitle());
            assertEquals(13, slots[0]);
            server.release();
            // After release the titleless entry goes and two videos arrive: 12 videos and 15
            // slots, that is 13 - 1 + 3, so one new ad slot comes with them.
            waitFor(() -> trending.earnTrendingData.size() == 12);
            assertEquals("Video 11", trending.getItem(11).getTitle());
            assertEquals(15, trending.getItemCount());
            assertEquals(15, slots[0]);

            // the empty page 3 ends the paging
            list.scrollToPosition(14);
            // Page 3 is empty, so the titleless entry is removed and nothing is added, leaving 12.
            waitFor(() -> server.requests.contains(PAGE + 3) && trending.earnTrendingData.size() == 12);
            // Scrolling away and back gives the list further chances to ask. idleFor runs the main
            // looper, while the sleeps give any request real time to reach the server, and page 3
            // must still have been asked for only once.
            list.scrollToPosition(0);
            idleFor(100);
            list.scrollToPosition(14);
            for (int i = 0; i < 10; i++) {
                idleFor(100);
                Thread.sleep(50);
            }
            assertEquals(1, Collections.frequency(server.requests, PAGE + 3));
        }
    }

    /**
     * The first category serves a one-video array; the next two are a path never registered with
     * the server and a page that is not JSON, and both must end as an empty list.
     */
    @Test
    public void videosTabListsTheChosenCategoryFeedAndAnEmptyListForAFailedOrBadFeed() throws Exception {
        try (LocalServer server = new LocalServer().serve("/hindi.json",
                "[{\"video_name\":\"Song\",\"videoPath\":\"http://127.0.0.1:9/v/Song.mp4\",\"imagepath\":\"http://127.0.0.1:9/t/s.jpg\"}]")
                .serve("/punjabi.json", "<html>not a feed</html>")) {
            Constant.AllVideo = server.url("/hindi.json");
            Constant.EngVideo = server.url("/missing.json");
            Constant.PunjabiVideo = server.url("/punjabi.json");
            Constant.TrendingApi = server.url("/");
            ActBottomNavigation feed = start(ActBottomNavigation.class);
            RecyclerView list = feed.findViewById(R.id.np_rvList);
            Spinner categories = feed.findViewById(R.id.np_spCategory);
            // The videos button shows the category spinner and loads the first category's feed.
            feed.findViewById(R.id.np_btnVideos).performClick();
            assertEquals(View.VISIBLE, categories.getVisibility());
            waitFor(() -> list.getAdapter() instanceof AdapterVideoList && list.getChildCount() == 1);
            assertEquals("Song", ((TextView) row(list, 0, R.id.np_txtname)).getText().toString());
            row(list, 0, R.id.np_ivthumb).performClick();
            assertEquals("http://127.0.0.1:9/v/Song.mp4", shadowOf(feed).getNextStartedActivity().getStringExtra("videoUrl"));

            for (int category = 1; category <= 2; category++) {
                RecyclerView.Adapter<?> before = list.getAdapter();
                categories.setSelection(category);
                // before is captured on each pass, so the wait ends only when this selection has
                // replaced the adapter.
                waitFor(() -> list.getAdapter() != before);
                assertEquals(0, list.getAdapter().getItemCount());
            }
        }
    }

    /**
     * Two one-byte files in the app folder make two rows, with a.mp4 first.
     */
    @Test
    @Config(shadows = MediaScanner.class)
    public void downloadsTabListsTheFolderPlaysSharesAndDeletesAfterAsking() throws Exception {
        File folder = VideoPlayTest.appFolder();
        folder.mkdirs();
        File first = new File(folder, "a.mp4");
        Files.write(first.toPath(), new byte[]{1});
        Files.write(new File(folder, "b.mp4").toPath(), new byte[]{2});
        ActivityController<ActBottomNavigation> controller = Robolectric.buildActivity(ActBottomNavigation.class).setup();
        ActBottomNavigation feed = controller.get();
        feed.findViewById(R.id.np_btnDownloads).performClick();
        RecyclerView list = feed.findViewById(R.id.np_rvList);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(list.getAdapter() instanceof AdapterDownload);

        // A row click opens ActDownloadPlay with the file's absolute path.
        row(list, 0, R.id.lin_onldownloaditemcontainer).performClick();
        Intent play = shadowOf(feed).getNextStartedActivity();
        assertEquals(ActDownloadPlay.class.getName(), play.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), play.getStringExtra("video_path"));

        row(list, 0, R.id.np_More).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the menu item, as a pick from the menu
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_share));
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is the content Uri the MediaScanner shadow handed back, not a file
        // Uri.
        assertEquals(Uri.parse("content://media/external/video/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete only asks: the file stays until the dialog's positive button is clicked, after
        // which one row remains.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        assertTrue(first.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // A file added while away appears after pause and resume, so the list is read again on
        // resume.
        Files.write(new File(folder, "c.mp4").toPath(), new byte[]{3});
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * The player is the first child of the np_videoView container; it is given the path and starts
     * playing on creation.
     */
    @Test
    public void downloadedVideoPlaysItsPathAndStartsAgainWhenItEnds() {
        String path = new File(VideoPlayTest.appFolder(), "a.mp4").getAbsolutePath();
        ActDownloadPlay play = start(ActDownloadPlay.class, new Intent().putExtra("video_path", path));
        android.widget.VideoView player = (android.widget.VideoView) ((ViewGroup) play.findViewById(R.id.np_videoView)).getChildAt(0);
        assertEquals(path, shadowOf(player).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        // Pausing, then firing the completion callback, shows that the screen starts a finished
        // video again, back in START.
        player.pause();
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());

        // The back icon finishes the screen.
        play.findViewById(R.id.np_ivBack).performClick();
        assertTrue(play.isFinishing());
    }
}
