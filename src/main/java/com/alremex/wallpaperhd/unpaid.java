/*
 * Builds an eight-tile screen: each tile gets its own caption, the shared "philip" subtitle, and
 * an image whose click passes its own stored package name to openInStore. On creation it writes
 * the "kramer" value into "guild"; unless that value equals one of the markers sony compares
 * against, returning to sony from here makes sony finish. It then loads and shows a grid ad
 * through micro under the same limits sony uses for its start ad, but with dheivamani41 and the
 * "powerful" tag. Both the close button and exits close the screen.
 */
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
 * image that opens a stored target through openInStore.
 */
public class unpaid extends Activity  {
    String webUriPrefix;

    String marketPackage;
    String sheikhValue;
    SharedPreferences prefs;
    String mundo;
    String sudhan;
    String marketUriPrefix;
    /**
     * Value of "kramer", written into "guild" when this screen is created.
     */
    String gridMarker;
    /**
     * Value of "powerful", the tag under which micro counts this screen's ads.
     */
    String gridAdTag;
    String emptyValue;
    String linkUriPrefix;
    SharedPreferences.Editor editor;
    /**
     * Has the public single-View signature that an XML android:onClick attribute requires.
     */
    public void exits(View v){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.botanical);

        Button closeButton = (Button)findViewById(R.id.espn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("skate", MODE_PRIVATE);

        emptyValue = "";
        gridMarker = prefs.getString("kramer",emptyValue);
        gridAdTag = prefs.getString("powerful",emptyValue);
        marketUriPrefix = prefs.getString("motorized",emptyValue);
        webUriPrefix = prefs.getString("cancers",emptyValue);
        linkUriPrefix = prefs.getString("instrument",emptyValue);
        sheikhValue=prefs.getString("sheikh",emptyValue);
        marketPackage=prefs.getString("compile",emptyValue);
        mundo=prefs.getString("mileage",emptyValue);
        sudhan = prefs.getString("isabel",emptyValue);


        // Set before any tile is built, so the marker is already stored even if a tile click
        // leaves the app at once.
        prefs.edit().putString("guild",gridMarker).apply();

        // The two header texts come from "albert" and "bindings"; the tiles below repeat one
        // pattern of caption key, shared subtitle and click key.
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
                // Each image passes a different preference key. An empty value makes openInStore use
                // the bare prefix.
                openInStore(unpaid.this,  prefs.getString("credited",emptyValue));
            }
        });

        // Tile two: caption "close", click key "ceremony".
        textView = (TextView)findViewById(R.id.flame);
        textView.setText(prefs.getString("close",emptyValue));

        imageView = (ImageView) findViewById(R.id.vegetarian);
        textView = (TextView)findViewById(R.id.lesser);
        textView.setText(prefs.getString("philip",emptyValue));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInStore(unpaid.this,  prefs.getString("ceremony",emptyValue));
            }
        });

        // Tile three: caption "capturing", click key "gala".
        textView = (TextView)findViewById(R.id.newer);
        textView.setText(prefs.getString("capturing",emptyValue));

        imageView = (ImageView) findViewById(R.id.leaning);
        textView = (TextView)findViewById(R.id.bhadrang);
        textView.setText(prefs.getString("philip",emptyValue));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInStore(unpaid.this,  prefs.getString("gala",emptyValue));
            }
        });

        // Tile four: caption "goldman", click key "entitled".
        textView = (TextView)findViewById(R.id.stirling);
        textView.setText(prefs.getString("goldman",emptyValue));

        imageView = (ImageView) findViewById(R.id.scenery);
        textView = (TextView)findViewById(R.id.vocational);
        textView.setText(prefs.getString("philip",emptyValue));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInStore(unpaid.this,  prefs.getString("entitled",emptyValue));
            }
        });
        // Tile five: caption "nous", click key "samyak".
        textView = (TextView)findViewById(R.id.bitter);
        textView.setText(prefs.getString("nous",emptyValue));

        imageView = (ImageView) findViewById(R.id.feel);
        textView = (TextView)findViewById(R.id.ministry);
        textView.setText(prefs.getString("philip",emptyValue));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInStore(unpaid.this,  prefs.getString("samyak",emptyValue));
            }
        });

        // Tile six: caption "bhooshan", click key "raja".
        textView = (TextView)findViewById(R.id.pachaimuthu);
        textView.setText(prefs.getString("bhooshan",emptyValue));

        imageView = (ImageView) findViewById(R.id.swamp);
        textView = (TextView)findViewById(R.id.ilyas);
        textView.setText(prefs.getString("philip",emptyValue));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInStore(unpaid.this,  prefs.getString("raja",emptyValue));
            }
        });
        // Tile seven: caption "assuming", click key "person".
        textView = (TextView)findViewById(R.id.taraknath);
        textView.setText(prefs.getString("assuming",emptyValue));

        imageView = (ImageView) findViewById(R.id.hyperlink);
        textView = (TextView)findViewById(R.id.aggressive);
        textView.setText(prefs.getString("philip",emptyValue));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInStore(unpaid.this,  prefs.getString("person",emptyValue));
            }
        });
        // Tile eight: caption "enough", click key "striving".
        textView = (TextView)findViewById(R.id.canterbury);
        textView.setText(prefs.getString("enough",emptyValue));

        imageView = (ImageView) findViewById(R.id.quarry);
        textView = (TextView)findViewById(R.id.teach);
        textView.setText(prefs.getString("philip",emptyValue));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInStore(unpaid.this,  prefs.getString("striving",emptyValue));
            }
        });

        RelativeLayout mainLayout= (RelativeLayout)findViewById(R.id.mainLL);
        // Paints the root black, overriding whatever background the layout declares.
        mainLayout.setBackgroundColor(Color.BLACK);

        Gson gsonParser = new Gson();

        // Gson gives null when "polls" is missing or empty, which reads as no ad settings.
        gagandeep settings = gsonParser.fromJson(prefs.getString("polls",""), gagandeep.class);
        if(settings==null)
            settings=new gagandeep();
        if(settings.dheivamani41==null)

            settings.dheivamani41="";
        // Loads micro's settings before the count queries in the check below.
        micro.loadSettings(this);
        legitimate gridAdLine = new legitimate(settings.dheivamani41);
        // Requires the same conditions as sony's first check, but keyed on the "powerful" value
        // (gridAdTag).
        if(micro.impressionCount(this, gridAdTag) < gridAdLine.dailyImpressionLimit && micro.clickCount(this,gridAdTag) < gridAdLine.dailyClickLimit
                && prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false)
                && micro.shouldShowAd(this, gridAdTag,gridAdLine.startCount,gridAdLine.cycleCount,gridAdLine.clickLimit))
        {
            // Unlike sony, this screen has no exit-ad preload and no lead-in marker check.
            micro.setAdNetwork(gridAdLine.network);
            micro.loadAndShow(gridAdLine.adUnitId,this,gridAdLine.leadInMillis,gridAdTag);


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
     * Works the same way as sony.openInStore, preferring the marketPackage package and otherwise opening
     * webUriPrefix + packageName. Only the fallback can throw ActivityNotFoundException, and
     * nothing here catches it.
     */
    public void openInStore(Context context, String packageName) {
        boolean isMarketAppAvailable = false;
        // The uri is the prefix followed by the package name; with an empty name it is just the
        // prefix.
        final Intent launchStore = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUriPrefix + packageName));

        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo resInfo : packageManager
                .queryIntentActivities(launchStore, 0)) {
            // Skips every handler except the one whose package equals marketPackage.
            if (!resInfo.activityInfo.applicationInfo.packageName.equals(marketPackage)) {
                continue;
            }

            ComponentName componentName = new ComponentName(
                    resInfo.activityInfo.applicationInfo.packageName,
                    resInfo.activityInfo.name);
            // Works on a clone so the flags and component never touch launchStore, which the loop
            // keeps iterating over.
            final Intent launchItemsQuery = (Intent) launchStore.clone();

            launchItemsQuery.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchItemsQuery
                    .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchItemsQuery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchItemsQuery.setComponent(componentName);
            context.startActivity(launchItemsQuery);

            isMarketAppAvailable = true;
            break;
        }

        if (!isMarketAppAvailable) {
            // Runs when no handler belongs to marketPackage, including when no handler resolves at
            // all.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUriPrefix + packageName)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes each result to micro unchanged, as sony does.
        micro.onActivityResult(requestCode,resultCode, data);
    }
}
