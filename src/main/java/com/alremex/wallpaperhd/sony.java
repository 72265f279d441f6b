/*
 * Runs a prompt screen whose texts and ad settings all come from the "skate" preferences, with one
 * button that leads out, one that may show an exit ad, and one that closes it. onCreate decides
 * whether to load and show a start ad through micro, whether to show the rating bar and a centered
 * single button, and whether to preload an exit ad. The "guild" preference is state shared with
 * other screens: each screen writes its own marker there. From the second onResume on, the stored
 * marker decides whether this screen stays or finishes. The counters mirror stored longs and limit
 * how often the prompt and the store path run.
 */
package com.alremex.wallpaperhd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class sony extends Activity{
    String apolloValue;
    String carolValue;
    String webUriPrefix;

    String marketPackage;
    String couchValue;
    SharedPreferences.Editor editor;
    /**
     * Loaded from "nirmanyu" and only ever added to oliveCount, in the layout check and the link
     * branch of LaunchClickListener.
     */
    long nirmanyuCount;
    Button agreeButton;

    Button barrelsButton;


    private InterstitialAd interstitialAd;

    String linkUriPrefix;
    String startAdTag;
    gagandeep config;
    String liraValue;
    String adShownMarker;
    String emptyValue;
    /**
     * In-memory copy of "nurse", the number of times the single-button layout was applied; the
     * prompt and the store branch need it below 5.
     */
    long promptCount;
    String marketUriPrefix;
    String exitAdTag;
    long salilCount;
    long toiletteCount;
    String linkMarker;
    String defaultLinkFlags;
    long randomlyCount;
    String leadInMarker;

    String allAdsTag;
    String quamarValue;
    String reneValue;
    /**
     * The "skate" preferences; every string and counter here is read from them.
     */
    SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the app's shipped "skate" settings once; values already stored stay.
        PreferenceManager.setDefaultValues(this, "skate", MODE_PRIVATE, R.xml.skate, false);
        // Reset on every creation, so the onResume that directly follows onCreate only raises it
        // to 1 and runs no marker check.
        resumeCount = 0;

        config=new gagandeep();

        prefs = getSharedPreferences("skate", MODE_PRIVATE);
        screenMarker = prefs.getString("surveying", "");
        startAdTag = prefs.getString("leagues", "");
        exitAdTag = prefs.getString("optional", "");
        leadInMarker = prefs.getString("naive","");
        adShownMarker = prefs.getString("costing", "");
        linkMarker=prefs.getString("wont", "");
        allAdsTag=prefs.getString("plea", "");
        carolValue=prefs.getString("carol", "");

        couchValue=prefs.getString("couch","");
        marketPackage=prefs.getString("compile", "");
        emptyValue = "";
        apolloValue = prefs.getString("apollo", "");
        sirajValue = prefs.getString("siraj", "");

        redsValue = prefs.getString("reds", "");
        reneValue = prefs.getString("rene","");
        quamarValue = prefs.getString("quamar","");
        shantashilValue = prefs.getString("shantashil", "");
        liraValue=prefs.getString("lira", "");

        marketUriPrefix = prefs.getString("motorized", "");
        webUriPrefix = prefs.getString("cancers", "");
        linkUriPrefix =prefs.getString("instrument","");
        sheikhValue=prefs.getString("sheikh", "");
        defaultLinkFlags=prefs.getString("patio","");

        expectedCreator = prefs.getString("scholar","");
        // Needs "berlin", or "patio" when "berlin" is absent, to hold a decimal int, because
        // Integer.parseInt throws on anything else and onCreate would stop here.
        linkFlags=Integer.parseInt(prefs.getString("berlin",defaultLinkFlags));



        // Marks this screen as the last one seen, which the screenMarker branch of onResume
        // accepts as a reason to stay open.
        prefs.edit().putString("guild",screenMarker).apply();

        Gson gsonParser = new Gson();
        // Gson gives null when "polls" is missing or empty, which reads as no ad settings.
        gagandeep settings = gsonParser.fromJson(prefs.getString("polls",""), gagandeep.class);
        if(settings==null)
            settings=new gagandeep();
        // These counters are loaded once; only promptCount and rateClickCount are updated in
        // memory afterwards.
        oliveCount =prefs.getLong("olive",0);
        nirmanyuCount=prefs.getLong("nirmanyu", 0);
        toiletteCount = prefs.getLong("toilette",0);
        randomlyCount=prefs.getLong("randomly", 0);
        salilCount=prefs.getLong("salil", 0);
        rateClickCount=prefs.getLong("rival", 0);
        promptCount=prefs.getLong("nurse", 0);



        setContentView(R.layout.cereal);
        this.barrelsButton =(Button)findViewById(R.id.barrels);
        barrelsButton.setText(prefs.getString("peel",""));
        this.agreeButton =(Button)findViewById(R.id.agrees);
        agreeButton.setText(prefs.getString("wilton",""));

        barrelsButton.setOnClickListener(new LaunchClickListener(this));
        agreeButton.setOnClickListener(new ActionClickListener(this));
        Button closeButton = (Button)findViewById(R.id.ipaq);
        RatingBar ratingBar = (RatingBar)findViewById(R.id.townhouse);
        // Hidden by default and made visible only in the prompt branch below.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new FinishClickListener(this));

        if(settings.dheivamani31==null)
            settings.dheivamani31="";
        // Loads micro's settings before any count or shouldShowAd query in this method uses them.
        micro.loadSettings(this);
        // Limits, counts, network, unit id and lead-in time for the start ad all come from the
        // dheivamani31 string.
        legitimate startAdLine = new legitimate(settings.dheivamani31);
        boolean loadnew;
        // All five tests must pass for loadnew: impressions and clicks for startAdTag under their
        // daily limits, no rate click stored in "rival", "artisan" set, and shouldShowAd agreeing.
        // For example, limits 3 and 1 with 2 impressions, 0 clicks, rival 0 and artisan true still
        // leave the result to shouldShowAd.
        if (micro.impressionCount(this, startAdTag) < startAdLine.dailyImpressionLimit && micro.clickCount(this,startAdTag) < startAdLine.dailyClickLimit &&
                prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false)&&micro.shouldShowAd(this, startAdTag,startAdLine.startCount,startAdLine.cycleCount,startAdLine.clickLimit))
                {
            loadnew=true;
        }
            else {
            loadnew=false;
        }

        // The prompt appears only when allAdsTag has no impression, no start ad is loading now,
        // the user never took the store path and the prompt was applied fewer than 5 times.
        if(micro.impressionCount(this,allAdsTag)==0 && loadnew==false
                && sony.this.rateClickCount <1 &&sony.this.promptCount<5)
        {

            TextView textPromotion = (TextView)findViewById(R.id.finale);
            textPromotion.setText(prefs.getString("struggle",""));
            ratingBar.setVisibility(View.VISIBLE);

            // Parses "polls" again, and the re-read value replaces the earlier settings for the rest of
            // onCreate.
            settings = gsonParser.fromJson(prefs.getString("polls", ""), gagandeep.class);
            if(settings==null)
                settings=new gagandeep();
            if(settings.dheivamani32==null)
                settings.dheivamani32="";
            new legitimate(settings.dheivamani32);

            // Single-button layout example: artisan false, olive 1 plus nirmanyu 1 is 2, above
            // mattresses 1, and creator equal to expectedCreator. Independently, toilette 10 plus
            // randomly 6 is 16, above 15, with olive plus nirmanyu at 2, above 1, also selects it.
            if(((!prefs.getBoolean("artisan",false) || micro.impressionCount(sony.this, allAdsTag)==0)
                    && oliveCount+nirmanyuCount > settings.mattresses && settings.creator.equals(expectedCreator))
                    || (toiletteCount +randomlyCount >15 && oliveCount + nirmanyuCount > 1)) {
                // Hide the second button and center the remaining one
                Button buttonActive = (Button) findViewById(R.id.agrees);
                buttonActive.setVisibility(View.GONE);

                Button buttonPromotion = (Button) findViewById(R.id.barrels);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonPromotion.getLayoutParams();
                // Passing 0 clears the right alignment, so the centering rule that follows is the
                // one that takes effect.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                buttonPromotion.setLayoutParams(params);

                editor = prefs.edit();
                // Increments the stored value rather than promptCount, then mirrors it in memory so
                // that later checks in this instance agree.
                editor.putLong("nurse", prefs.getLong("nurse", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("skate", MODE_PRIVATE);
                promptCount++;
            }
        }
        else{
            TextView textStatus = (TextView)findViewById(R.id.finale);
            // Outside the prompt branch the text comes from "anshumat" and the rating bar stays
            // hidden.
            textStatus.setText(prefs.getString("anshumat",""));
        }

        TextView baronText = (TextView)findViewById(R.id.baron);
        baronText.setText(prefs.getString("sublime",""));
        TextView propertiesText = (TextView)findViewById(R.id.properties);
        propertiesText.setText(prefs.getString("animals",""));
        // Starts the ad only after every view and text on the screen has been set.
        if(loadnew){

            // The network must be set before loadAndShow, as in every micro ad call in these
            // screens.
            micro.setAdNetwork(startAdLine.network);
            micro.loadAndShow(startAdLine.adUnitId,this,startAdLine.leadInMillis,startAdTag);


        }

        // Repeats the null guard because settings may be the first parse, which was never checked for
        // this field.
        if(settings.dheivamani32==null)
            settings.dheivamani32="";
        // The exit ad uses its own line, dheivamani32, separate from the start ad's dheivamani31.
        legitimate exitAdLine = new legitimate(settings.dheivamani32);

        // Uses the same limits as the block above but with exitAdTag and without the shouldShowAd
        // check.
        if (micro.impressionCount(this, exitAdTag) < exitAdLine.dailyImpressionLimit && micro.clickCount(this,exitAdTag) < exitAdLine.dailyClickLimit &&
                prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false))
        {
            micro.setAdNetwork(exitAdLine.network);
            // Only preloads here; ActionClickListener or a later onResume decides whether the ad
            // is shown.
            micro.preload(exitAdLine.adUnitId,this,exitAdTag);



        }

    }

    @Override
    protected void onDestroy() {

        // Leaves "guild" at this screen's marker once the activity is gone, the same value
        // onCreate wrote.
        prefs.edit().putString("guild",screenMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Counts every resume, so the marker check below runs only when the user comes back to an
        // existing instance.
        resumeCount=resumeCount+1;

    if(resumeCount>1)
    {
            boolean keepOpen = false;

            // Stay open only when the stored "guild" marker matches an expected screen
            if(resumeCount> 1) {
                // Each branch matches "guild" against a value that another screen writes. The
                // adShownMarker branch also requires micro.shownTag to equal startAdTag.
                if (prefs.getString("guild", "").equals(leadInMarker)) {
                    keepOpen = true;
                } else if (prefs.getString("guild", "").equals(adShownMarker)) {
                    if (micro.shownTag.equals(startAdTag))
                        keepOpen = true;
                } else if (prefs.getString("guild", "").equals(screenMarker)) {
                    keepOpen = true;
                }
            }

            if (keepOpen) {
                // A matched return also refreshes the exit ad, so one is ready when
                // ActionClickListener runs.
                Gson gsonParser = new Gson();

                gagandeep settings = gsonParser.fromJson(prefs.getString("polls", ""), gagandeep.class);
                if (settings == null)
                    settings = new gagandeep();
                if (settings.dheivamani32 == null)
                    settings.dheivamani32 = "";
        legitimate exitAdLine = new legitimate(settings.dheivamani32);

                if (micro.impressionCount(this, exitAdTag) < exitAdLine.dailyImpressionLimit && micro.clickCount(this,exitAdTag) < exitAdLine.dailyClickLimit &&
                        prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false))
                {
                    // When isAdReady is true, the call is made only if micro.preloadTag differs from
                    // exitAdTag, with destroyAds called before it. Otherwise it is called
                    // directly.
                    if(micro.isAdReady(this)==true){
                        if(!micro.preloadTag.equals(exitAdTag)) {
                            micro.destroyAds(this);
                            micro.setAdNetwork(exitAdLine.network);
                            micro.preload(exitAdLine.adUnitId, this, exitAdTag);
                        }
                    }else{
                        micro.setAdNetwork(exitAdLine.network);
                        micro.preload(exitAdLine.adUnitId, this, exitAdTag);

                    }


                }

    }



            // Either way "guild" is reset to screenMarker, so the next resume starts from the
            // same baseline. Without a match the screen closes.
            if(!keepOpen){
                prefs.edit().putString("guild",screenMarker).apply();
                finish();


            }
	          else
            {
                prefs.edit().putString("guild",screenMarker).apply();
            }
    }
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Passes each result to micro unchanged; this screen handles none itself.
	micro.onActivityResult(requestCode,resultCode, data);
}






    /**
     * In-memory copy of "rival", raised by one after each successful store open; a value of 1 or
     * more blocks the prompt, the store branch and every ad check.
     */
    long rateClickCount;
    long oliveCount;
    String redsValue;
    /**
     * Number of onResume calls since the last onCreate.
     */
    long resumeCount;
    String sheikhValue;
    String shantashilValue;
    String sirajValue;



    /**
     * Opens the view URI (marketUriPrefix + packageName) in the app whose package equals marketPackage when
     * one resolves. Otherwise it opens webUriPrefix + packageName with any handler. Only the fallback
     * start can throw ActivityNotFoundException to the caller.
     */
    public void openInStore(Context context, String packageName) {
		boolean found = false;
		Intent baseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUriPrefix + packageName));
		PackageManager pm = context.getPackageManager();
		for (ResolveInfo info : pm.queryIntentActivities(baseIntent, 0)) {
			if (info.activityInfo.applicationInfo.packageName.equals(marketPackage)) {
				ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
				Intent i = (Intent) baseIntent.clone();
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.setComponent(name);
				context.startActivity(i);
				found = true;
				break;
			}
		}
		if (!found) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUriPrefix + packageName)));
		}
	}

    /**
     * Chooses among three paths on click: the store page for this app, a link built from the
     * "instrument" prefix and "stevie", or the unpaid grid screen.
     */
    class LaunchClickListener implements View.OnClickListener {
        /**
         * Parsed once, when the listener is created in onCreate. Missing "polls" or "kanan" reads
         * as an empty "kanan".
         */
        gagandeep config = new Gson().fromJson(prefs.getString("polls", ""), gagandeep.class);
        final sony activity;

        LaunchClickListener(sony activity) {
            this.activity = activity;
            if(config==null)
                config=new gagandeep();
            if(config.kanan==null)
                config.kanan="";
        }

        public void onClick(View view) {
            if ((micro.impressionCount(activity,allAdsTag)==0 &&
                    activity.rateClickCount <1
                    &&activity.promptCount<5) ) {
                try {

                    // "rival" is raised only when openInStore returns; if it throws, the increment
                    // is skipped and the screen closes.
                    openInStore(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("rival", activity.prefs.getLong("rival",0) + 1);
                    activity.editor.apply();
                    prefs = getSharedPreferences("skate", MODE_PRIVATE);
                    activity.rateClickCount = activity.rateClickCount + 1;
                } catch (ActivityNotFoundException ex) {
                    activity.finish();
                }

            } else if ((activity.oliveCount + activity.nirmanyuCount) % 2 == 0
                    && (config.kanan.toLowerCase().equals(carolValue) || config.kanan.toLowerCase().equals(couchValue))) {
                Uri uri = Uri.parse(linkUriPrefix + activity.prefs.getString("stevie", ""));
                Intent lockedIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Flags come from the integer parsed out of "berlin" in onCreate.
                lockedIntent.addFlags(linkFlags);
                try {

                    // Sets "guild" before leaving, so the onResume on return sees linkMarker.
                    prefs.edit().putString("guild",linkMarker).apply();
                    activity.startActivity(lockedIntent);
                }catch (ActivityNotFoundException ex) {
                    activity.finish();
                }

            }else {
                // The unpaid grid is the fallback whenever neither earlier branch applies, and
                // this screen stays underneath it.
                Intent lockedIntent = new Intent(activity, unpaid.class);
                activity.startActivity(lockedIntent);
            }
        }
    }

    /**
     * Closes the screen when the close button is tapped, with no ad check.
     */
    class FinishClickListener implements View.OnClickListener {

        final sony activity;

        FinishClickListener(sony e) {
            activity = e;
        }

        public void onClick(View v) {
            activity.finish();
        }
    }



    /**
     * Shows the preloaded exit ad when the gates pass and an ad is ready; in every other case the
     * screen just closes.
     */
    class ActionClickListener implements View.OnClickListener {
        final sony activity;

        ActionClickListener(sony activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Gson gson = new Gson();

            gagandeep settings = gson.fromJson(prefs.getString("polls", ""), gagandeep.class);
            if(settings==null)
                settings=new gagandeep();
            if(settings.dheivamani32==null)
                settings.dheivamani32="";
            legitimate exitAdLine = new legitimate(settings.dheivamani32);

            // Requires the same conditions as the onCreate check on exitAdTag, plus shouldShowAd. In
            // every other case the screen simply closes.
            if (micro.impressionCount(activity, exitAdTag) < exitAdLine.dailyImpressionLimit && micro.clickCount(activity,exitAdTag) < exitAdLine.dailyClickLimit &&
                            prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false)&&micro.shouldShowAd(activity,exitAdTag,exitAdLine.startCount,exitAdLine.cycleCount,exitAdLine.clickLimit))
            {
                if(micro.isAdReady(activity)==true){
                    // The screen is not finished on this path, so it stays open behind the ad.
                    micro.showPreloadedAd(activity,exitAdLine.leadInMillis,exitAdTag);
                }
                else{

                    activity.finish();
                }

            }else{
                activity.finish();
            }
        }
    }
    /**
     * Value of "scholar"; the single-button layout needs settings.creator to equal it.
     */
    String expectedCreator;
    /**
     * Value of "surveying", written into "guild" by onCreate, onDestroy and onResume.
     */
    String screenMarker;
    /**
     * Intent flags added to the link intent, parsed once in onCreate.
     */
    int linkFlags;

}
