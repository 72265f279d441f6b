package com.alremex.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class surajit extends Activity {
    Bundle extras;
    String resultKey;
    SharedPreferences prefs;
    long durationMillis;
    String message;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // Launched without extras, it shows an empty message and never finishes on its own.
        if (extras == null) {
            durationMillis = (long) 0;
            message = "";
        } else {
            durationMillis = extras.getLong("slate");
            message = extras.getString("alcatel");
        }
        prefs = getSharedPreferences("skate", MODE_PRIVATE);
        resultKey = prefs.getString("offenders", "");
        // Marks "guild" with the "naive" value, which sony.onResume accepts as a reason to stay
        // open.
        prefs.edit().putString("guild",prefs.getString("naive","")).apply();
        // Value 1 is Window.FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN. Both must be set before
        // setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        textView.setText(message);
        textView.setTextSize(2, 20.0f);
        textView.setTextColor(-1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 is CENTER_IN_PARENT, and -1 is RelativeLayout.TRUE.
        layoutParams.addRule(13, -1);
        relativeLayout.addView(textView, layoutParams);
        setContentView(relativeLayout);
        if (durationMillis > (long) 0) {
            // Countdown and interval are equal, so onTick does no useful work and only onFinish
            // matters.
            countDownTimer = new CountDownTimer(durationMillis, durationMillis) {
                public void onFinish() {
                    Intent intent = new Intent();
                    intent.putExtra(resultKey, "");
                    // -1 is RESULT_OK. The result extra is keyed by the "offenders" preference,
                    // with an empty value.
                    setResult(-1, intent);
                    finish();
                }

                public void onTick(long j) {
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

    @Override
    protected void onResume() {
        super.onResume();
    }

}
