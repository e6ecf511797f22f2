/*
 * Plays the scratch card under Robolectric by feeding touch events through the window, then checks
 * the award, the Pref counts, the result dialog and the 30 s timer that covers the card again. The
 * card, timer label, message panel and watch button are read as static fields of ActScratchCard,
 * so a test starts the screen before touching them. Pref values written before start, such as the
 * "scratch" key, set how many scratches the screen finds.
 */
package com.telveria.unlimitedwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telveria.unlimitedwin.Activitys.ActMain;
import com.telveria.unlimitedwin.Activitys.ActScratchCard;
import com.telveria.unlimitedwin.Widgets.Pref;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ScratchCardTest extends AppTest {

    /**
     * Through the window, as a finger does, so a hidden card gets nothing.
     */
    private static void touch(View card, int action, float x, float y) {
        // Turns the card-relative point into window coordinates, so the root view hit-tests it
        // like a real finger.
        int[] at = new int[2];
        card.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // obtain takes the event from a shared pool, hence the recycle once the root view has
        // dispatched it.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        card.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * One stroke zigzagging over the upper half of the card.
     */
    private static void scratchHalf(View card) {
        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        // Rows 30 px apart from the top to half the height: a move to the right edge at y, then
        // back to the left edge at y + 15. For a 300 px card y runs 0, 30, …, 150, giving six
        // passes and twelve moves.
        for (int y = 0; y <= card.getHeight() / 2; y += 30) {
            touch(card, MotionEvent.ACTION_MOVE, card.getWidth(), y);
            touch(card, MotionEvent.ACTION_MOVE, 0, y + 15);
        }
        touch(card, MotionEvent.ACTION_UP, 0, card.getHeight() / 2);
    }

    private static void tap(View card) {
        // Touches only at (1, 1), uncovering far too little to award anything.
        touch(card, MotionEvent.ACTION_DOWN, 1, 1);
        touch(card, MotionEvent.ACTION_UP, 1, 1);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The amount is parsed from tvPoint's "N Rs" text before any touch, so the award can be
     * compared with it; the first tap leaves points at "00".
     */
    @Test
    public void scratchingMoreThanAThirdAwardsTheShownAmountOnceThenTheTimerCoversTheCardAgain() {
        ActScratchCard screen = start(ActScratchCard.class);
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.banner).getVisibility());
        int shown = Integer.parseInt(screen.tvPoint.getText().toString().replace(" Rs", ""));
        tap(ActScratchCard.mEarnScratchCardView);
        assertEquals("00", Pref.getPoints());

        scratchHalf(ActScratchCard.mEarnScratchCardView);
        assertEquals(shown, Integer.parseInt(Pref.getPoints()));
        // One award takes scratches left from 12 to 11 and the done count to 1, and the label
        // follows.
        assertEquals("11", Pref.getScratch());
        assertEquals("1", Pref.getScratchCount());
        assertEquals("Scratch Left : 11", text(screen.tvScratchLeft));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("You Win " + shown + " Rs!", text(result.findViewById(R.id.np_tvwinpoint)));
        // the card went with the award: scratching on at once wins nothing more
        scratchHalf(ActScratchCard.mEarnScratchCardView);
        assertEquals(shown, Integer.parseInt(Pref.getPoints()));
        assertEquals("11", Pref.getScratch());
        result.findViewById(R.id.np_btnok).performClick();
        assertFalse(result.isShowing());

        // After the dialog closes, the 30 s timer hides the card and shows the message. One second
        // in it reads 29; 30 s later it reaches "00", brings the card back and hides the message.
        idleFor(1000);
        assertEquals(View.GONE, ActScratchCard.mEarnScratchCardView.getVisibility());
        assertEquals(View.VISIBLE, ActScratchCard.llMessage.getVisibility());
        assertEquals("Time Left : 29", text(ActScratchCard.tvTimeLeft));
        assertEquals(shown, Integer.parseInt(Pref.getPoints()));

        idleFor(30000);
        assertEquals("Time Left : 00", text(ActScratchCard.tvTimeLeft));
        assertEquals(View.VISIBLE, ActScratchCard.mEarnScratchCardView.getVisibility());
        assertEquals(View.GONE, ActScratchCard.llMessage.getVisibility());
        // covered again: a tap uncovers too little to win
        tap(ActScratchCard.mEarnScratchCardView);
        assertEquals(shown, Integer.parseInt(Pref.getPoints()));
    }

    @Test
    public void withNoScratchesLeftTheCardIsHiddenAndWatchRestoresThem() {
        Pref.editorString("scratch", "0");
        ActScratchCard screen = start(ActScratchCard.class);
        assertEquals(View.GONE, ActScratchCard.mEarnScratchCardView.getVisibility());
        assertEquals(View.VISIBLE, ActScratchCard.btnWatch.getVisibility());
        assertEquals("Please watch video ad to get more scratch.", text(ActScratchCard.tvMessage));

        // Watch restores the count to Pref.SCRATCH, shown as 12, and brings the card back at once.
        ActScratchCard.btnWatch.performClick();
        assertEquals(Pref.SCRATCH, Pref.getScratch());
        assertEquals("Scratch Left : 12", text(screen.tvScratchLeft));
        assertEquals(View.VISIBLE, ActScratchCard.mEarnScratchCardView.getVisibility());
        assertEquals(View.GONE, ActScratchCard.llMessage.getVisibility());

        screen.onBackPressed();
        // Back leads to the main screen, read with NavigationTest's helper.
        assertEquals(ActMain.class.getName(), NavigationTest.nextScreen(screen));
    }

    @Test
    public void theLastScratchLeavesTheWatchButtonWhenTheTimerEnds() {
        // With one scratch left, the award takes the count to "0" and starts the timer.
        Pref.editorString("scratch", "1");
        start(ActScratchCard.class);
        idle();
        scratchHalf(ActScratchCard.mEarnScratchCardView);
        assertEquals("0", Pref.getScratch());
        String points = Pref.getPoints();
        // opened again while the timer runs, the card shows until its next tick but gives nothing
        idle();
        start(ActScratchCard.class);
        assertEquals(View.VISIBLE, ActScratchCard.mEarnScratchCardView.getVisibility());
        scratchHalf(ActScratchCard.mEarnScratchCardView);
        assertEquals("0", Pref.getScratch());
        assertEquals(points, Pref.getPoints());
        // 31000 ms outlasts the 30 s timer. Once it ends with no scratches left, the card stays
        // hidden and the watch button and its message appear instead.
        idleFor(31000);
        assertEquals(View.GONE, ActScratchCard.mEarnScratchCardView.getVisibility());
        assertEquals(View.VISIBLE, ActScratchCard.btnWatch.getVisibility());
        assertTrue(text(ActScratchCard.tvMessage).startsWith("Please watch video ad"));
    }
}
