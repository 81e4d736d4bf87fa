/*
 * Nothing names a screen class: the launcher comes from the manifest and the main screen is
 * whatever activity of this app the launcher started last, so both can change without touching
 * this test.
 */
package prilavo.android.iptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The host's part, which a device does for the app: starts the launcher activity, lets the splash
 * screen hand over to the main screen, answers the file picker with the file named by -Dm3u, and
 * prints what the main screen shows. Run by the README's start command, not by plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Moves the main looper's clock on 3 s, so work the launcher posted with a delay up to
        // that runs now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent next;
        Intent mainIntent = null;
        // Drains every recorded start and keeps the last one aimed at this package; at least one
        // must exist, since mainIntent is used unchecked below.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                mainIntent = next;
            }
        }
        Class<? extends Activity> mainClass = Class.forName(mainIntent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(mainClass, mainIntent).setup().get();

        String m3u = System.getProperty("m3u");
        // Without -Dm3u, or with it empty, nothing is imported and the dump shows only what the
        // fresh database holds.
        if (m3u != null && !m3u.isEmpty()) {
            main.findViewById(R.id.openFileButton).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
            // A file uri makes the file's own name the saved key shown under Saved files.
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(m3u))));
        }
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder("\n== " + main.getTitle() + "\nSaved files:\n");
        ListView files = main.findViewById(R.id.listViewSol);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            screen.append("  ").append(files.getAdapter().getItem(i)).append('\n');
        }
        screen.append("Grid:\n");
        GridView grid = main.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each tile is built afresh with a null convertView, and only its itemtext is printed.
            TextView tile = grid.getAdapter().getView(i, null, grid).findViewById(R.id.itemtext);
            screen.append("  [").append(tile.getText()).append("]\n");
        }
        System.out.println(screen);
    }
}
