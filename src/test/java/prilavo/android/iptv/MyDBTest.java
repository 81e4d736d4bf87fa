/*
 * Tests MyDB directly on the Robolectric application context: each test starts from three rows
 * saved in @Before, across two files and two categories, and checks what the query, update and
 * delete methods return and that no query leaves a cursor open.
 */
package prilavo.android.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDBTest {

    private MyDB db;

    static M3UItem item(String name, String url, String icon) {
        M3UItem item = new M3UItem();
        item.setItemDuration("-1");
        item.setItemName(name);
        item.setItemUrl(url);
        item.setItemIcon(icon);
        return item;
    }

    @Before
    public void fill() {
        db = new MyDB(RuntimeEnvironment.getApplication());
        // a.m3u holds News One, the only row with an icon, and Sports One; b.m3u holds Late News,
        // so News spans two files.
        db.createValue("a.m3u", "News", item("News One", "http://a/1", "http://a/1.png"));
        db.createValue("a.m3u", "Sports", item("Sports One", "http://a/2", ""));
        db.createValue("b.m3u", "News", item("Late News", "http://b/1", ""));
    }

    private static ArrayList<String> names(ArrayList<M3UItem> items) {
        ArrayList<String> names = new ArrayList<>();
        for (M3UItem item : items) {
            names.add(item.getItemName());
        }
        return names;
    }

    @Test
    public void savedChannelsComeBackWithAllFields() {
        ArrayList<M3UItem> all = db.allValues();
        assertEquals(3, all.size());
        // Rows are expected back in insertion order, and the empty icon must come back as "", not
        // null.
        M3UItem first = all.get(0);
        assertEquals("-1", first.getItemDuration());
        assertEquals("News One", first.getItemName());
        assertEquals("http://a/1", first.getItemUrl());
        assertEquals("http://a/1.png", first.getItemIcon());
        assertEquals("", all.get(1).getItemIcon());
    }

    @Test
    public void searchCategoriesAndFileNames() {
        // "news" must find News One and Late News regardless of case, in insertion order; file
        // names and categories are compared as sets plus a size check, so order is free but a
        // duplicate would fail.
        assertEquals(Arrays.asList("News One", "Late News"), names(db.allValuesSearch("news")));
        assertEquals(Arrays.asList("Sports One"), names(db.allValuesCategoryList("Sports")));
        assertEquals(new HashSet<>(Arrays.asList("a.m3u", "b.m3u")), new HashSet<>(db.allValuesSol()));
        assertEquals(2, db.allValuesSol().size());
        assertEquals(new HashSet<>(Arrays.asList("News", "Sports")), new HashSet<>(db.allValuesCategory()));
        assertEquals(2, db.allValuesCategory().size());
    }

    @Test
    public void deleteAndUpdateRows() {
        assertTrue(db.deleteValueFileName("a.m3u"));
        assertEquals(Arrays.asList("Late News"), names(db.allValues()));
        // false when no row had that file name.
        assertFalse(db.deleteValueFileName("unknown.m3u"));

        // createValue returns the new row's id, which updateValue and deleteValue take as a
        // string; the second delete finds no row and returns false.
        long id = db.createValue("c.m3u", "Music", item("Radio", "http://c/1", ""));
        assertTrue(db.updateValue(String.valueOf(id), "c.m3u", "Music", item("Radio Two", "http://c/2", "")));
        assertEquals(Arrays.asList("Late News", "Radio Two"), names(db.allValues()));
        assertTrue(db.deleteValue(String.valueOf(id)));
        assertFalse(db.deleteValue(String.valueOf(id)));
        assertEquals(Arrays.asList("Late News"), names(db.allValues()));
    }

    @Test
    public void queriesCloseTheirCursors() throws InterruptedException {
        // Synchronised because the reporter can be called from the finalizer thread.
        final List<String> leaks = Collections.synchronizedList(new ArrayList<String>());
        CloseGuard.Reporter host = CloseGuard.getReporter();
        // Every CloseGuard report is collected while the queries run, and the host's reporter is
        // restored in finally so later tests are unaffected.
        CloseGuard.setReporter((message, allocationSite) -> leaks.add(String.valueOf(allocationSite)));
        try {
            db.allValues();
            db.allValuesSearch("news");
            db.allValuesCategoryList("News");
            db.allValuesSol();
            db.allValuesCategory();
            // Five rounds of collection and finalization give unclosed cursors time to be
            // reported; any report whose allocation site mentions Cursor fails the test.
            for (int i = 0; i < 5; i++) {
                System.gc();
                System.runFinalization();
                Thread.sleep(20);
            }
        } finally {
            CloseGuard.setReporter(host);
        }
        for (String leak : leaks) {
            assertFalse(leak, leak.contains("Cursor"));
        }
    }
}
