/*
 * Runs SplashActivity under Robolectric and checks that it shows the version text, asks for both
 * storage permissions and then starts MainActivity as a fresh task. The main looper is advanced by
 * hand, so the delay is tested just before and just after three seconds without real waiting.
 */
package prilavo.android.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsVersionAsksForStorageAndOpensMainAfterThreeSeconds() {
        // As on a first start, storage is not granted yet, so SplashActivity asks.
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        assertEquals("1.0", ((TextView) splash.findViewById(R.id.version_txt)).getText().toString());
        // The lists are compared in order, so the permissions must be requested write first, then
        // read.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Drops any start recorded during setup, so the checks below see only the delayed one.
        shadowOf(app).clearNextStartedActivities();

        // 2900 ms is just short of the delay, so nothing may have started yet; the next 200 ms
        // take the clock to 3100 ms, past it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The flags must match exactly, so an extra or missing flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }
}
