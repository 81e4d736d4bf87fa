/*
 * Plays a list of stream URLs full screen in a video view, starting at the list position passed in
 * the launching intent. onCreate lifts the StrictMode thread checks and starts PlayTask, whose
 * Runnable reads the intent extras, loads the list from MyDB, wires the listeners and the media
 * controller, and starts playback on the UI thread. The list and the current index are shared
 * state: the controller's next and previous buttons, left and right swipes, and the error handler
 * all change the index and load that entry's URL. The player callbacks show or hide the spinner,
 * which PlayTask also shows before setup and hides after it.
 */
package prilavo.android.iptv;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import cloud.techstar.progressbar.TSProgressBar;

import java.util.ArrayList;

public class FullScreenActivity extends AppCompatActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener {
    private MyVideoView videoviewer;
    private TSProgressBar spinnerView;
    /**
     * Index of the entry now playing in m3UPlaylist; every channel switch changes it before
     * loading that entry's URL.
     */
    private int myposition;
    private String mycat;
    private String search;
    private String path;
    private MyDB myDATA;
    /**
     * Filled only by PlayTask's setup Runnable, so callbacks that read it assume that setup has
     * already run.
     */
    private ArrayList<M3UItem> m3UPlaylist;
    private MediaController mediaController;
    private static final int FILE_SELECT_CODE = 0;
    private MyAdvertise myAdvertise;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        // Permits disk and network work on the main thread without StrictMode penalties; all of
        // PlayTask's setup, including the MyDB queries, runs there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        videoviewer = findViewById(R.id.videoviewer);
        spinnerView = findViewById(R.id.my_spinner);
        // PlayTask shows the spinner, queues the setup on the UI thread, then hides the spinner.
        new PlayTask().execute();
    }

    //oynatıcı açma hata yaparsa hatayı belirtiyor
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Names the failing entry, then moves on; nextVideo always returns true, which marks the
        // error as handled, so the player does not also report completion.
        Toast.makeText(this, m3UPlaylist.get(myposition).getItemName() + " URL can't open...", Toast.LENGTH_SHORT).show();
        return nextVideo();
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Looping restarts the current stream when it ends instead of leaving the view stopped.
        mp.setLooping(true);
        if (mp.isPlaying()) {
            spinnerView.setVisibility(View.GONE);
        } else {
            spinnerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Every info event first shows the spinner. Only the three codes checked below can hide it
        // again, and only while playback is running.
        spinnerView.setVisibility(View.VISIBLE);
        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
            if (mp.isPlaying()) {
               spinnerView.setVisibility(View.GONE);
            } else {
               spinnerView.setVisibility(View.VISIBLE);
            }
        }
        // A stalled stream still reports playing, so the spinner stays up until buffering ends.
        if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
            spinnerView.setVisibility(View.VISIBLE);
        }
        if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
            if (mp.isPlaying()) {
                spinnerView.setVisibility(View.GONE);
            } else {
                spinnerView.setVisibility(View.VISIBLE);
            }
        }
        // The video stopping is handled like the end of buffering: the spinner is hidden only if
        // the player is playing.
        if (MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING == what) {
            if (mp.isPlaying()) {
                spinnerView.setVisibility(View.GONE);
            } else {
                spinnerView.setVisibility(View.VISIBLE);
            }
        }
        // False reports the info event as not handled, so the player does its own default
        // handling.
        return false;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shows the spinner when playback has ended and hides it if the player is somehow still
        // playing.
        if (mp.isPlaying()) {
            spinnerView.setVisibility(View.GONE);
        } else {
            spinnerView.setVisibility(View.VISIBLE);
        }
    }
    // listede sonraki kanala geçer
    private boolean nextVideo() {
        // Moves forward only when a next entry exists: with 5 entries and index 4, nothing changes
        // and the current stream is left as it is, unlike the next button, which wraps.
        if (myposition < m3UPlaylist.size() - 1) {
            myposition += 1;
            // Shows the controls for 4000 ms so the switch to the new channel is visible.
            mediaController.show(4000);
            videoviewer.pause();
            videoviewer.setVideoURI(Uri.parse(m3UPlaylist.get(myposition).getItemUrl()));
            videoviewer.requestFocus();
            videoviewer.setOnErrorListener(FullScreenActivity.this);
            videoviewer.setOnPreparedListener(FullScreenActivity.this);
            videoviewer.setOnInfoListener(FullScreenActivity.this);
            videoviewer.start();
        }
        return true;
    }
    /**
     * Despite being an AsyncTask, doInBackground only queues a Runnable on the UI thread and
     * returns, so the real setup runs on the main thread. That Runnable is queued before
     * onPostExecute, so the spinner is hidden only after setup; onInfo then shows it again while
     * the stream buffers.
     */
    class PlayTask extends AsyncTask<Void, Void, Void> {
          @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the UI thread, so this Runnable runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinnerView.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        protected Void doInBackground(Void... v) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = getIntent();
                    if (intent != null) {
                        //intenler alınıyor
                        myDATA = new MyDB(FullScreenActivity.this);

                        // The index defaults to 0 when the extra is absent; it must be valid in
                        // whichever list is chosen below.
                        myposition = intent.getIntExtra("URLPOSITION", 0);
                        mycat = intent.getStringExtra("CAT");
                        search = intent.getStringExtra("SEARCHSTR");
                        // An empty search string selects the category list; any other string
                        // selects the search results.
                        if (search.isEmpty()) {
                            m3UPlaylist = myDATA.allValuesCategoryList(mycat);
                        } else {
                            m3UPlaylist = myDATA.allValuesSearch(search);
                        }
                        // An empty selection falls back to the full list, so the index is then
                        // read against all entries.
                        if (m3UPlaylist.isEmpty()) {
                            m3UPlaylist = myDATA.allValues();
                        }
                        //play nesne video bufferı ayarlıyoruz
                        path = m3UPlaylist.get(myposition).getItemUrl();
                        // The starting URL comes from the entry at the intent's index.
                        videoviewer.setVideoURI(Uri.parse(path));

                        videoviewer.setKeepScreenOn(true);
                        videoviewer.setOnErrorListener(FullScreenActivity.this);
                        videoviewer.setOnPreparedListener(FullScreenActivity.this);
                        videoviewer.setOnInfoListener(FullScreenActivity.this);
                        videoviewer.setOnCompletionListener(FullScreenActivity.this);

                        //Media controller ayarlar
                        mediaController = new MediaController(FullScreenActivity.this);
                        // The next button wraps to the start: with 3 entries and index 2, the
                        // index is set to -1, passes the check, and becomes 0.
                        mediaController.setPrevNextListeners(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //next button
                                if (m3UPlaylist.size() - 1 == myposition) {
                                    myposition = -1;
                                }
                                if (myposition < m3UPlaylist.size() - 1) {
                                    myposition +=  1;
                                    videoviewer.pause();
                                    videoviewer.setVideoURI(Uri.parse(m3UPlaylist.get(myposition).getItemUrl()));
                                    videoviewer.requestFocus();
                                    videoviewer.setOnErrorListener(FullScreenActivity.this);
                                    videoviewer.setOnPreparedListener(FullScreenActivity.this);
                                    videoviewer.setOnInfoListener(FullScreenActivity.this);
                                    videoviewer.setOnCompletionListener(FullScreenActivity.this);
                                    videoviewer.start();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //prior Button
                                if (myposition > 0) {
                                    myposition -=  1;
                                    videoviewer.pause();
                                    videoviewer.setVideoURI(Uri.parse(m3UPlaylist.get(myposition).getItemUrl()));
                                    videoviewer.requestFocus();
                                    videoviewer.setOnErrorListener(FullScreenActivity.this);
                                    videoviewer.setOnPreparedListener(FullScreenActivity.this);
                                    videoviewer.setOnInfoListener(FullScreenActivity.this);
                                    videoviewer.setOnCompletionListener(FullScreenActivity.this);
                                    videoviewer.start();
                                }
                            }
                        });
                        // Shows the controls for 4000 ms, then anchors them to the video view and
                        // attaches them so they reappear on touch.
                        mediaController.show(4000);
                        mediaController.setAnchorView(videoviewer);
                        videoviewer.setMediaController(mediaController);
                        //video viewer Swipe işlemi için
                        videoviewer.setOnTouchListener(new OnSwipeTouchListener(FullScreenActivity.this) {
                            @Override
                            public void onSwipeRight() {
                                //next button
                                if (m3UPlaylist.size() - 1 == myposition) {
                                    myposition = -1;
                                }
                                if (myposition < m3UPlaylist.size() - 1) {
                                    myposition +=  1;
                                    videoviewer.pause();
                                    videoviewer.setVideoURI(Uri.parse(m3UPlaylist.get(myposition).getItemUrl()));
                                    videoviewer.requestFocus();
                                    videoviewer.setOnErrorListener(FullScreenActivity.this);
                                    videoviewer.setOnPreparedListener(FullScreenActivity.this);
                                    videoviewer.setOnInfoListener(FullScreenActivity.this);
                                    videoviewer.start();
                                }
                            }
                            @Override
                            public void onSwipeLeft() {
                                //prior Button
                                if (myposition > 0) {
                                    myposition -=  1;
                                    videoviewer.pause();
                                    videoviewer.setVideoURI(Uri.parse(m3UPlaylist.get(myposition).getItemUrl()));
                                    videoviewer.requestFocus();
                                    videoviewer.setOnErrorListener(FullScreenActivity.this);
                                    videoviewer.setOnPreparedListener(FullScreenActivity.this);
                                    videoviewer.setOnInfoListener(FullScreenActivity.this);
                                    videoviewer.start();
                                }
                            }
                            // Vertical swipes do nothing.
                            @Override
                            public void onSwipeUp() {
                            }

                            @Override
                            public void onSwipeDown() {
                            }
                        });
                        videoviewer.requestFocus();
                        // Begins playback of the first URL; the spinner follows the player through
                        // the onInfo events.
                        videoviewer.start();
                    }
                }
            });
            // Returns before the queued setup has run, which is what lets onPostExecute be queued
            // after it.
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinnerView.setVisibility(View.GONE);
                }
            });
        }
    }

}
