/*
 * Checks FullScreenActivity under Robolectric, starting from a playlist imported through
 * MainActivity with MainActivityTest's helpers. A player is opened by tapping a category and a
 * channel or by an intent with the CAT, SEARCHSTR and URLPOSITION extras, then driven through its
 * MediaController buttons, swipes on the VideoView, the error listener and the MediaPlayer
 * callbacks. Tests read the url the VideoView's shadow was given and the spinner's visibility.
 */
package prilavo.android.iptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    /**
     * These must equal the urls in MainActivityTest.PLAYLIST, which is what gets imported.
     */
    private static final String NEWS1 = "http://streams.test/news1";
    private static final String NEWS2 = "http://streams.test/news2";
    private static final String SPORTS1 = "http://streams.test/sports1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built on first use by main(); JUnit makes a new instance per test, so each test imports once
     * into its own folder, where a second playlist() call would fail.
     */
    private MainActivity main;

    private FullScreenActivity play(Intent intent) throws InterruptedException {
        FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        // PlayTask posts its work from a background thread, and hides the spinner when done.
        View spinner = player.findViewById(R.id.my_spinner);
        // Waits at most 100 rounds of 20 ms, about 2 s, running posted main-thread work each
        // round; it stops early once a url is set and the spinner is gone, and never fails itself,
        // so a timeout shows up in the caller's assertions.
        for (int i = 0; i < 100 && (playing(player) == null || spinner.getVisibility() != View.GONE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return player;
    }

    private MainActivity main() throws Exception {
        if (main == null) {
            main = MainActivityTest.startAndImport(MainActivityTest.playlist(folder));
        }
        return main;
    }

    /** Imports the sample playlist, then taps a category and one of its channels. */
    private FullScreenActivity open(String category, String channel) throws Exception {
        MainActivityTest.tap(main(), category);
        MainActivityTest.tap(main, channel);
        return play(shadowOf(main).getNextStartedActivity());
    }

    private FullScreenActivity open(String category, String search, int position) throws Exception {
        return play(new Intent(main(), FullScreenActivity.class)
                .putExtra("CAT", category).putExtra("SEARCHSTR", search).putExtra("URLPOSITION", position));
    }

    private static VideoView video(FullScreenActivity player) {
        return player.findViewById(R.id.videoviewer);
    }

    private static String playing(FullScreenActivity player) {
        return shadowOf(video(player)).getVideoURIString();
    }

    private static void press(FullScreenActivity player, String button) {
        // Read by its private field name, so renaming that field breaks these tests; buttons are
        // found by the framework's id names such as "next" and "prev".
        MediaController controller = ReflectionHelpers.getField(player, "mediaController");
        controller.findViewById(Resources.getSystem().getIdentifier(button, "id", "android")).performClick();
    }

    private static void swipe(FullScreenActivity player, float dx) {
        // Down, move and up 10 ms apart: a dx of 400 over 20 ms is far above 100 px and 100 px/s
        // while dy stays 10, so the listener sees a horizontal fling; positive dx is a right
        // swipe.
        long t = SystemClock.uptimeMillis();
        VideoView video = video(player);
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300 + dx / 2, 305, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300 + dx, 310, 0));
    }

    @Test
    public void playsTheTappedChannel() throws Exception {
        assertEquals(NEWS2, playing(open("News", "News Two")));
    }

    @Test
    public void playsFromSearchOrFromAllChannelsWhenTheListIsEmpty() throws Exception {
        // With category "" the list comes from the search: "one" gives News One and Sports One, so
        // position 1 is sports1. "Movies" has no channels, so all three are used and position 2 is
        // again sports1.
        assertEquals(SPORTS1, playing(open("", "one", 1)));
        assertEquals(SPORTS1, playing(open("Movies", "", 2)));
    }

    @Test
    public void nextWrapsAndPreviousStopsAtTheFirst() throws Exception {
        // Starts at index 1 of News. Next wraps to index 0, prev at 0 stays there, next returns to
        // 1, prev goes back to 0.
        FullScreenActivity player = open("News", "News Two");
        press(player, "next");
        assertEquals(NEWS1, playing(player));
        press(player, "prev");
        assertEquals(NEWS1, playing(player));
        press(player, "next");
        assertEquals(NEWS2, playing(player));
        press(player, "prev");
        assertEquals(NEWS1, playing(player));
    }

    @Test
    public void swipesSwitchChannels() throws Exception {
        FullScreenActivity player = open("News", "News Two");
        // A right swipe acts as next and a left one as prev, so the urls follow the same path as
        // the buttons.
        swipe(player, 400);
        assertEquals(NEWS1, playing(player));
        swipe(player, -400);
        assertEquals(NEWS1, playing(player));
        swipe(player, 400);
        assertEquals(NEWS2, playing(player));
        swipe(player, -400);
        assertEquals(NEWS1, playing(player));
    }

    @Test
    public void errorNamesTheChannelAndMovesOnUntilTheLast() throws Exception {
        FullScreenActivity player = open("News", "News One");
        // On a device the VideoView hands its player to the controller once its surface exists.
        ((MediaController) ReflectionHelpers.getField(player, "mediaController")).setMediaPlayer(video(player));
        MediaPlayer.OnErrorListener onError = shadowOf(video(player)).getOnErrorListener();
        // true means the error was handled; the toast names the failing channel and the player
        // moves to the next.
        assertEquals(true, onError.onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        assertEquals("News One URL can't open...", ShadowToast.getTextOfLatestToast());
        assertEquals(NEWS2, playing(player));

        // News Two is the last of News, so this error only shows the toast and the url stays put.
        onError.onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("News Two URL can't open...", ShadowToast.getTextOfLatestToast());
        assertEquals(NEWS2, playing(player));
    }

    @Test
    public void spinnerShowsWhileBufferingAndUnlessThePlayerIsPlaying() throws Exception {
        FullScreenActivity player = open("News", "News One");
        View spinner = player.findViewById(R.id.my_spinner);
        MediaPlayer stopped = new MediaPlayer();
        MediaPlayer running = new MediaPlayer();
        shadowOf(running).setState(ShadowMediaPlayer.State.STARTED);

        // onPrepared and onCompletion hide the spinner only for a playing player; onInfo hides it
        // for BUFFERING_END and VIDEO_NOT_PLAYING and shows it for the other two codes, all with
        // the same running player.
        player.onPrepared(running);
        assertEquals(View.GONE, spinner.getVisibility());
        player.onPrepared(stopped);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        player.onInfo(running, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals(View.GONE, spinner.getVisibility());
        player.onInfo(running, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        player.onInfo(running, MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING, 0);
        assertEquals(View.GONE, spinner.getVisibility());
        player.onInfo(running, MediaPlayer.MEDIA_INFO_METADATA_UPDATE, 0);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        player.onCompletion(running);
        assertEquals(View.GONE, spinner.getVisibility());
        player.onCompletion(stopped);
        assertEquals(View.VISIBLE, spinner.getVisibility());
    }

    @Test
    public void videoKeepsItsRatioAndReportsPlayAndPause() {
        MyVideoView view = new MyVideoView(Robolectric.setupActivity(MainActivity.class));
        int exactly1000 = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.changeVideoSize(1920, 1080);
        view.measure(exactly1000, exactly1000);
        assertEquals(1000, view.getMeasuredWidth());
        // 1920×1080 fit into a 1000 px square keeps width 1000 and height 1000·1080/1920 = 562.5,
        // cut to 562; the portrait size swaps the two.
        assertEquals(562, view.getMeasuredHeight());
        view.changeVideoSize(1080, 1920);
        view.measure(exactly1000, exactly1000);
        assertEquals(562, view.getMeasuredWidth());
        assertEquals(1000, view.getMeasuredHeight());

        final StringBuilder heard = new StringBuilder();
        view.setPlayPauseListener(new MyVideoView.PlayPauseListener() {
            @Override
            public void onPlay() {
                heard.append("play ");
            }

            @Override
            public void onPause() {
                heard.append("pause");
            }
        });
        view.start();
        view.pause();
        assertEquals("play pause", heard.toString());
    }
}
