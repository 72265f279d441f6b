package com.alremex.wallpaperhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

/**
 * Shows a grid of eight items. Each item has its own caption, a shared "philip" subtitle, and an
 * image that opens a stored target through ticket.
 */
public class unpaid extends Activity  {
    String cancersValue;

    String compileValue;
    String sheikhValue;
    SharedPreferences prefs;
    String mundo;
    String sudhan;
    String motorizedValue;
    String trinidad;
    String gamers;
    String emptyValue;
    String instrumentValue;
    SharedPreferences.Editor editor;
    public void exits(View v){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.botanical);

        Button b = (Button)findViewById(R.id.espn);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("skate", MODE_PRIVATE);

        // Every preference read falls back to this empty string, so missing keys show blank text
        // instead of null.
        emptyValue = "";
        trinidad = prefs.getString("kramer",emptyValue);
        gamers = prefs.getString("powerful",emptyValue);
        motorizedValue = prefs.getString("motorized",emptyValue);
        cancersValue = prefs.getString("cancers",emptyValue);
        instrumentValue = prefs.getString("instrument",emptyValue);
        sheikhValue=prefs.getString("sheikh",emptyValue);
        compileValue=prefs.getString("compile",emptyValue);
        mundo=prefs.getString("mileage",emptyValue);
        sudhan = prefs.getString("isabel",emptyValue);


        SharedPreferences prefss = getSharedPreferences("skate", MODE_PRIVATE);
        // Records "guild" as the "kramer" value when this screen opens.
        prefss.edit().putString("guild",trinidad).apply();

        TextView textView = (TextView)findViewById(R.id.strong);
        textView.setText(prefs.getString("albert",emptyValue));

        textView = (TextView)findViewById(R.id.abuses);
        textView.setText(prefs.getString("bindings",emptyValue));
        textView = (TextView)findViewById(R.id.hemisphere);
        textView.setText(prefs.getString("philip",emptyValue));
        ImageView imageView = (ImageView) findViewById(R.id.prepared);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image passes a different preference key. An empty value makes ticket use
                // the bare prefix.
                ticket(unpaid.this,  prefs.getString("credited",emptyValue));
            }
        });

        textView = (TextView)findViewById(R.id.flame);
        textView.setText(prefs.getString("close",emptyValue));

        ImageView imageVieww = (ImageView) findViewById(R.id.vegetarian);
        textView = (TextView)findViewById(R.id.lesser);
        textView.setText(prefs.getString("philip",emptyValue));
        imageVieww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket(unpaid.this,  prefs.getString("ceremony",emptyValue));
            }
        });

        textView = (TextView)findViewById(R.id.newer);
        textView.setText(prefs.getString("capturing",emptyValue));

        ImageView imageViewww = (ImageView) findViewById(R.id.leaning);
        textView = (TextView)findViewById(R.id.bhadrang);
        textView.setText(prefs.getString("philip",emptyValue));
        imageViewww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket(unpaid.this,  prefs.getString("gala",emptyValue));
            }
        });

        textView = (TextView)findViewById(R.id.stirling);
        textView.setText(prefs.getString("goldman",emptyValue));

        ImageView imageViewwww = (ImageView) findViewById(R.id.scenery);
        textView = (TextView)findViewById(R.id.vocational);
        textView.setText(prefs.getString("philip",emptyValue));
        imageViewwww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket(unpaid.this,  prefs.getString("entitled",emptyValue));
            }
        });
        textView = (TextView)findViewById(R.id.bitter);
        textView.setText(prefs.getString("nous",emptyValue));

        ImageView imageVieeew = (ImageView) findViewById(R.id.feel);
        textView = (TextView)findViewById(R.id.ministry);
        textView.setText(prefs.getString("philip",emptyValue));
        imageVieeew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket(unpaid.this,  prefs.getString("samyak",emptyValue));
            }
        });

        textView = (TextView)findViewById(R.id.pachaimuthu);
        textView.setText(prefs.getString("bhooshan",emptyValue));

        ImageView imageVeeeew = (ImageView) findViewById(R.id.swamp);
        textView = (TextView)findViewById(R.id.ilyas);
        textView.setText(prefs.getString("philip",emptyValue));
        imageVeeeew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket(unpaid.this,  prefs.getString("raja",emptyValue));
            }
        });
        textView = (TextView)findViewById(R.id.taraknath);
        textView.setText(prefs.getString("assuming",emptyValue));

        ImageView imageVeeee = (ImageView) findViewById(R.id.hyperlink);
        textView = (TextView)findViewById(R.id.aggressive);
        textView.setText(prefs.getString("philip",emptyValue));
        imageVeeee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket(unpaid.this,  prefs.getString("person",emptyValue));
            }
        });
        textView = (TextView)findViewById(R.id.canterbury);
        textView.setText(prefs.getString("enough",emptyValue));

        ImageView imageVee = (ImageView) findViewById(R.id.quarry);
        textView = (TextView)findViewById(R.id.teach);
        textView.setText(prefs.getString("philip",emptyValue));
        imageVee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticket(unpaid.this,  prefs.getString("striving",emptyValue));
            }
        });

        RelativeLayout mainLayout= (RelativeLayout)findViewById(R.id.mainLL);
        mainLayout.setBackgroundColor(Color.rgb(0,0,0));

        Gson gsonParser = new Gson();

        // Gson gives null when "polls" is missing or empty, which reads as no ad settings.
        gagandeep prc = gsonParser.fromJson(prefs.getString("polls",""), gagandeep.class);
        if(prc==null)
            prc=new gagandeep();
        if(prc.dheivamani41==null)

            prc.dheivamani41="";
        micro.loadSettings(this);
        legitimate dd = new legitimate(prc.dheivamani41);
        // Requires the same conditions as sony's first check, but keyed on the "powerful" value
        // (gamers).
        if(micro.impressionCount(this, gamers) < dd.dailyImpressionLimit && micro.clickCount(this,gamers) < dd.dailyClickLimit
                && prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false)
                && micro.shouldShowAd(this, gamers,dd.startCount,dd.cycleCount,dd.clickLimit))
        {
            micro.setAdNetwork(dd.network);
            micro.loadAndShow(dd.adUnitId,this,dd.leadInMillis,gamers);


        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Works the same way as sony.ticket, preferring the compileValue package and otherwise opening
     * cancersValue + packageNamee. Only the fallback can throw ActivityNotFoundException, and
     * nothing here catches it.
     */
    public void ticket(Context mContext, String packageNamee) {
        boolean isMarketAppAvailable = false;
        final Intent launchStore = new Intent(Intent.ACTION_VIEW, Uri.parse(motorizedValue + packageNamee));

        PackageManager packageManager = mContext.getPackageManager();
        for (ResolveInfo resInfo : packageManager
                .queryIntentActivities(launchStore, 0)) {
            // Skips every handler except the one whose package equals compileValue.
            if (!resInfo.activityInfo.applicationInfo.packageName.equals(compileValue)) {
                continue;
            }

            ComponentName componentName = new ComponentName(
                    resInfo.activityInfo.applicationInfo.packageName,
                    resInfo.activityInfo.name);
            final Intent launchItemsQuery = (Intent) launchStore.clone();

            launchItemsQuery.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchItemsQuery
                    .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchItemsQuery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchItemsQuery.setComponent(componentName);
            mContext.startActivity(launchItemsQuery);

            isMarketAppAvailable = true;
            break;
        }

        if (!isMarketAppAvailable) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cancersValue + packageNamee)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        micro.onActivityResult(requestCode,resultCode, data);
    }
}
