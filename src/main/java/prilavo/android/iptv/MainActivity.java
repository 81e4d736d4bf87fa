/*
 * Keeps the main screen in step with MyDB: onCreate fills the saved-file list and the category
 * grid, then wires the search field and the import button. A picked file returns through
 * onActivityResult to importPlaylist, which saves each channel, and then both lists are read again
 * from the database. The static refresh methods build a new grid adapter on each call and work
 * with any activity whose layout holds these views.
 */
package prilavo.android.iptv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The main screen: the saved playlist files, a grid of categories or channels, and a search field.
 * A playlist chosen in the system file picker is saved channel by channel in MyDB.
 */
public class MainActivity extends Activity {

    private static final int FILE_SELECT_CODE = 0;
    // #EXTINF:<duration> <attributes>,<name>; a comma inside a quoted attribute is no separator.
    private static final Pattern EXTINF = Pattern.compile("#EXTINF:\\s*(-?[\\d.]+)((?:[^,\"]|\"[^\"]*\")*),(.*)");
    /**
     * A value stops at the next quote, so it can't hold one; attribute() returns "" when the
     * attribute is absent.
     */
    private static final Pattern GROUP_TITLE = Pattern.compile("group-title=\"([^\"]*)\"");
    private static final Pattern TVG_LOGO = Pattern.compile("tvg-logo=\"([^\"]*)\"");
    private MyAdvertise myAdvertise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RefreshListSol(this, this);
        RefreshGridList(this);

        ((EditText) findViewById(R.id.searchText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An empty field brings back the category tiles; any other text replaces them with
                // matching channels, and the text goes to the adapter as its search string.
                if (text.isEmpty()) {
                    RefreshGridList(MainActivity.this);
                } else {
                    ArrayList<M3UItem> list = new MyDB(MainActivity.this).allValuesSearch(text);
                    showGrid(MainActivity.this, new CustomAdapter(MainActivity.this, list, "", text));
                }
            }
        });

        findViewById(R.id.openFileButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, FILE_SELECT_CODE);
            }
        });

        myAdvertise = new MyAdvertise(this);
        myAdvertise.FaceAdsLoadBanner();
        myAdvertise.FaceTamLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_SELECT_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // A failed read is only printed, and the refresh below still runs, so channels
                // saved before the failure do show.
                importPlaylist(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            RefreshListSol(this, this);
            RefreshGridList(this);
        }
    }

    /**
     * Saves each channel of an extended M3U file under the file's name. An #EXTINF line gives the
     * duration, the attributes and the name; the next line that is no comment gives the url.
     */
    private void importPlaylist(Uri uri) throws IOException {
        MyDB myDB = new MyDB(this);
        // The uri's last segment is the key the channels are saved under and the name the file
        // list shows, e.g. "tv.m3u" for a file uri.
        String fileName = uri.getLastPathSegment();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri), "UTF-8"))) {
            // Non-null while an #EXTINF line waits for its url; category belongs to that same
            // pending item.
            M3UItem item = null;
            String category = "";
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                Matcher extinf = EXTINF.matcher(line);
                // matches() needs the whole line, which the trim above allows for indented lines.
                // For #EXTINF:-1 group-title="Sports, Live",Sports One it gives "-1", the
                // attributes with the quoted comma kept, and "Sports One"; a second #EXTINF before
                // any url replaces the pending item.
                if (extinf.matches()) {
                    item = new M3UItem();
                    item.setItemDuration(extinf.group(1));
                    item.setItemName(extinf.group(3).trim());
                    item.setItemIcon(attribute(TVG_LOGO, extinf.group(2)));
                    category = attribute(GROUP_TITLE, extinf.group(2));
                } else if (item != null && !line.isEmpty() && !line.startsWith("#")) {
                    // Blank lines and other # lines such as #EXTVLCOPT are skipped, so a url still
                    // pairs with the #EXTINF above them; a url with no pending item is ignored.
                    item.setItemUrl(line);
                    myDB.createValue(fileName, category, item);
                    item = null;
                }
            }
        }
    }

    private static String attribute(Pattern pattern, String attributes) {
        Matcher matcher = pattern.matcher(attributes);
        // First match only; "" rather than null keeps icon and category non-null.
        return matcher.find() ? matcher.group(1) : "";
    }

    private static void showGrid(Activity activity, CustomAdapter adapter) {
        ((GridView) activity.findViewById(R.id.gridView)).setAdapter(adapter);
    }

    /**
     * One tile per category. A url of "0" tells CustomAdapter that the tile is a category.
     */
    public static void RefreshGridList(Activity activity) {
        ArrayList<M3UItem> list = new ArrayList<>();
        for (String category : new MyDB(activity).allValuesCategory()) {
            M3UItem item = new M3UItem();
            item.setItemName(category);
            item.setItemUrl("0");
            item.setItemIcon("");
            item.setItemDuration("");
            list.add(item);
        }
        showGrid(activity, new CustomAdapter(activity, list, "", ""));
    }

    public static void RefreshGridCategoryALLlist(Activity activity, String category) {
        ArrayList<M3UItem> list = new MyDB(activity).allValuesCategoryList(category);
        // The category is handed to the adapter, which the tests show reaching the player intent
        // as "CAT".
        showGrid(activity, new CustomAdapter(activity, list, category, ""));
    }

    public static void RefreshListSol(Context context, Activity activity) {
        // One row per saved file name; the activity is passed along, and after a delete on a row
        // the tests find both this list and the grid emptied.
        ArrayList<String> names = new MyDB(context).allValuesSol();
        ((ListView) activity.findViewById(R.id.listViewSol)).setAdapter(new SolListAdapter(context, R.layout.list_item_row_sol, names, activity));
    }
}
