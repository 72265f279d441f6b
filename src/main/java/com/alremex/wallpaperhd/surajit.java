/*
 * Shows a full-screen black-text-free layout with one centered white message taken from the
 * "alcatel" extra and, when the "slate" extra is positive, closes itself after that many
 * milliseconds with RESULT_OK. On creation it copies the "naive" preference into "guild", which is
 * the value sony reads as leadInMarker, so sony stays open when the user returns from here.
 */
package com.alremex.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class surajit extends Activity {
    Bundle extras;
    /**
     * Key for the result extra, read from "offenders".
     */
    String resultKey;
    SharedPreferences prefs;
    long durationMillis;
    String message;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // Without extras the duration is 0, so no timer starts and the screen stays until the user
        // leaves it.
        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            // getLong gives 0 when "slate" is missing, which also skips the timer.
            durationMillis = extras.getLong("slate");
            message = extras.getString("alcatel");
        }
        prefs = getSharedPreferences("skate", MODE_PRIVATE);
        resultKey = prefs.getString("offenders", "");
        // Must happen before the user returns to sony, whose onResume compares "guild" against
        // this value.
        prefs.edit().putString("guild",prefs.getString("naive","")).apply();
        // The title bar and the full screen flag must both be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(textView, layoutParams);
        setContentView(relativeLayout);
        if (durationMillis > 0) {
            // Interval and duration are equal, so onFinish runs once after durationMillis; for
            // example, 3000 closes the screen after about three seconds.
            countDownTimer = new CountDownTimer(durationMillis, durationMillis) {
                public void onFinish() {
                    Intent intent = new Intent();
                    intent.putExtra(resultKey, "");
                    // The result extra is keyed by the "offenders" preference, with an empty value.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                public void onTick(long millisUntilFinished) {
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so a closed lead-in neither finishes later nor stays in memory.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * No resume work; the timer keeps running across pause and resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
