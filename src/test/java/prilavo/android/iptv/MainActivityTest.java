/*
 * Drives MainActivity under Robolectric only through its views: the picker is answered by hand,
 * tiles are built from the grid's adapter and clicked, the search field is typed into, and the
 * delete dialog is answered by button text. The static helpers and PLAYLIST are shared with
 * FullScreenActivityTest, so their behaviour matters there too.
 */
package prilavo.android.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Two groups, three channels, one without a logo; a comma inside a quoted attribute.
    static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-logo=\"file:///none/news1.png\" group-title=\"News\",News One\n"
            + "http://streams.test/news1\n"
            + "#EXTINF:-1 tvg-logo=\"file:///none/news2.png\" group-title=\"News\",News Two\n"
            + "\n#EXTVLCOPT:http-user-agent=tv\n"
            + "http://streams.test/news2\n"
            + "#EXTINF:-1 group-title=\"Sports, Live\",Sports One\n"
            + "http://streams.test/sports1\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Always named tv.m3u, which becomes the saved file key; newFile throws if that file already
     * exists, so call it once per folder.
     */
    static File playlist(TemporaryFolder folder) throws IOException {
        File file = folder.newFile("tv.m3u");
        Files.write(file.toPath(), PLAYLIST.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Answers the file picker that the import button opened, as the system would. */
    static void pick(MainActivity activity, int resultCode, Intent data) {
        // Robolectric records the picker request instead of starting anything; the action is
        // checked, the result goes back through onActivityResult, and idling runs any work posted
        // meanwhile.
        activity.findViewById(R.id.openFileButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity startAndImport(File file) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        pick(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity;
    }

    static List<View> tiles(Activity activity) {
        GridView grid = activity.findViewById(R.id.gridView);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds new views rather than returning those on
            // screen; clicking one runs whatever click handling the adapter gave it.
            tiles.add(grid.getAdapter().getView(i, null, grid));
        }
        return tiles;
    }

    static List<String> tileNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View tile : tiles(activity)) {
            names.add(((TextView) tile.findViewById(R.id.itemtext)).getText().toString());
        }
        // Sorted so the checks don't depend on the order rows come back from MyDB.
        Collections.sort(names);
        return names;
    }

    /**
     * Clicks the first tile whose text equals name exactly, and fails naming the tile when none
     * does.
     */
    static void tap(Activity activity, String name) {
        for (View tile : tiles(activity)) {
            if (((TextView) tile.findViewById(R.id.itemtext)).getText().toString().equals(name)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static List<String> files(Activity activity) {
        ListView list = activity.findViewById(R.id.listViewSol);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items of the file list are plain strings, the saved file names.
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    @Test
    public void importShowsFileAndCategories() throws IOException {
        MainActivity activity = startAndImport(playlist(folder));
        assertEquals(Arrays.asList("tv.m3u"), files(activity));
        // "Sports, Live" in one piece shows the quoted comma did not split the #EXTINF line.
        assertEquals(Arrays.asList("News", "Sports, Live"), tileNames(activity));
    }

    @Test
    public void cancelledPickerChangesNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A cancelled result with no data fails the check in onActivityResult, so nothing is
        // imported or redrawn.
        pick(activity, Activity.RESULT_CANCELED, null);
        assertTrue(files(activity).isEmpty());
        assertTrue(tileNames(activity).isEmpty());
    }

    @Test
    public void categoryTileShowsChannelsAndChannelOpensPlayer() throws IOException {
        MainActivity activity = startAndImport(playlist(folder));
        tap(activity, "News");
        // After the tap the grid holds the category's channels instead of categories.
        assertEquals(Arrays.asList("News One", "News Two"), tileNames(activity));

        tap(activity, "News Two");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("News", intent.getStringExtra("CAT"));
        assertEquals("", intent.getStringExtra("SEARCHSTR"));
        // 1 is News Two's index inside News; SEARCHSTR is "" because the channel was not found by
        // search.
        assertEquals(1, intent.getIntExtra("URLPOSITION", -1));
    }

    @Test
    public void channelTileShowsItsLogoOnceLoaded() throws Exception {
        File logo = new File(folder.getRoot(), "logo.png");
        // A raw image resource is written to a file and named by a file uri, so the logo loads
        // without a network.
        Files.copy(RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.gif16), logo.toPath());
        File file = folder.newFile("logo.m3u");
        Files.write(file.toPath(), ("#EXTINF:-1 tvg-logo=\"" + Uri.fromFile(logo) + "\" group-title=\"News\",Logo News\n"
                + "http://streams.test/logo\n").getBytes(StandardCharsets.UTF_8));
        MainActivity activity = startAndImport(file);
        tap(activity, "News");
        TextView name = tiles(activity).get(0).findViewById(R.id.itemtext);
        // Garbage is collected while the logo loads, and only the row keeps Picasso's target.
        for (int i = 0; i < 100 && name.getVisibility() == View.VISIBLE; i++) {
            System.gc();
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // The loop above stops as soon as the name is hidden; after 100 rounds of collecting,
        // waiting 20 ms and running 50 ms of main looper time it gives up and this assertion
        // fails.
        assertEquals(View.INVISIBLE, name.getVisibility());
    }

    @Test
    public void searchShowsMatchingChannelsUntilCleared() throws IOException {
        MainActivity activity = startAndImport(playlist(folder));
        EditText search = activity.findViewById(R.id.searchText);
        search.setText("one");
        // Lower-case "one" must match "News One" and "Sports One", and only channels, not
        // categories, come back.
        assertEquals(Arrays.asList("News One", "Sports One"), tileNames(activity));
        // Clearing the field takes the empty branch of afterTextChanged and brings the categories
        // back.
        search.setText("");
        assertEquals(Arrays.asList("News", "Sports, Live"), tileNames(activity));
    }

    private static void answerDeleteDialog(Activity activity, String button) {
        ListView list = activity.findViewById(R.id.listViewSol);
        // Row 0 is the only saved file here; its imageButtonsol opens the confirm dialog.
        list.getAdapter().getView(0, null, list).findViewById(R.id.imageButtonsol).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // Buttons are found by their visible text, so "OK" and "Cancel" must match the dialog's
        // labels exactly.
        dialog.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteAsksAndRemovesTheFilesChannelsOnOk() throws IOException {
        MainActivity activity = startAndImport(playlist(folder));
        answerDeleteDialog(activity, "Cancel");
        assertEquals(Arrays.asList("tv.m3u"), files(activity));
        // Cancel keeps all three channel rows in the database, not only the list entry.
        assertEquals(3, new MyDB(activity).allValues().size());

        answerDeleteDialog(activity, "OK");
        assertTrue(files(activity).isEmpty());
        assertTrue(tileNames(activity).isEmpty());
        // OK removes the file's rows and redraws both the file list and the grid.
        assertTrue(new MyDB(activity).allValues().isEmpty());
    }

    @Test
    public void adsFallBackToAdmobWhenFacebookHasNoFill() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        // Expects the com.facebook.ads banner as the first child of banner_container, the adView
        // view visible as well, and an interstitial held in MyAdvertise's mInterstitialAd field,
        // read by name.
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        MyAdvertise ads = ReflectionHelpers.getField(activity, "myAdvertise");
        assertNotNull(ReflectionHelpers.getField(ads, "mInterstitialAd"));
    }
}
