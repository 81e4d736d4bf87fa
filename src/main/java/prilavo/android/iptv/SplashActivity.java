/*
 * Shows the app version on a splash screen and, on Android 6.0 and later, asks for storage access
 * when write permission is missing. After three seconds it opens MainActivity in a fresh task. The
 * timer does not wait for the permission answer, so MainActivity can open while the request is
 * still pending.
 */
package prilavo.android.iptv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

public class SplashActivity extends Activity {

    private TextView version_txt;
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splass_screen);

        version_txt   = findViewById(R.id.version_txt);
        try {
            // If the package info cannot be read, the text view keeps whatever text the layout
            // gives it.
            version_txt.setText(this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                String[] PERMISSIONS = {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                };
                requestPermissions(PERMISSIONS,2909);
            }
        }

        // The 100 ms ticks do nothing; only onFinish, at 3000 ms, acts.
        timer = new CountDownTimer(3000, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the current task, so the splash leaves
                // the back stack and Back does not return to it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }.start();
    }

    // Leaving the splash screen before the three seconds are up cancels the opening of MainActivity.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

}
