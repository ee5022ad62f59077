/*
 * Shows a portrait splash screen for about three seconds, then opens the guide, main or login
 * screen and finishes. A self-reposting Runnable counts one-second ticks, and goToNextPage picks
 * the next screen from stored preferences. Both goToNextPage and onDestroy remove the pending
 * tick.
 */
package net.pelvorio.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AppInfoUtils;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;

public class WelcomeActivity extends AppCompatActivity {

    int tickCount = 0;
    Handler handler = new Handler();
    Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself before checking the count, so on the third run, about three
            // seconds after onCreate, one more tick is already queued and goToNextPage removes it.
            tickCount++;

            handler.postDelayed(this, 1000);// 间隔1秒

            if (tickCount == 3) {
               goToNextPage();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_welcome);
        StatusBarUtil.a(this);
        // 新建计时器
        handler.postDelayed(tickTask, 1000);// 间隔1秒
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tickTask);
        super.onDestroy();
    }

    private void goToNextPage(){
        String guidString = PrefsUtil.getString(WelcomeActivity.this, "is_show_guide");
        if (guidString == null) {
            startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
        }else {
            // The guide is skipped only when "is_show_guide" equals the version name with "0"
            // appended, so version name "2.1" must be stored as "2.10"; past that check, a
            // non-empty "token" opens MainActivity and an empty one opens the login screen.
            String str = AppInfoUtils.getVersionName(WelcomeActivity.this) + "0";
            if (!guidString.equals(str)) {
                startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
            } else {
                String token = PrefsUtil.getString(this, "token");
                if (TextUtil.isNotEmpty(token)) {
                    MainActivity.launch(WelcomeActivity.this, 0);
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                }
            }
        }
        handler.removeCallbacks(tickTask);// 删除计时器
        finish();
    }

}
