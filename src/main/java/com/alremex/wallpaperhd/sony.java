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

/**
 * Screen built entirely from strings, counters and flags stored in the "skate" preferences; it has
 * no fixed text of its own.
 */
public class sony extends Activity{
    String apolloValue;
    String carolValue;
    String cancersValue;

    String compileValue;
    String couchValue;
    SharedPreferences.Editor editor;
    long nirmanyuCount;
    Button agreeButton;

    Button barrelsButton;


    private InterstitialAd interstitialAd;

    String instrumentValue;
    String leaguesValue;
    gagandeep config;
    String liraValue;
    String costingValue;
    String emptyValue;
    long nurseCount;
    String motorizedValue;
    String optionalValue;
    long salilCount;
    long toiletteCount;
    String wontValue;
    String patioValue;
    long randomlyCount;
    String naiveValue;

    String pleaValue;
    String quamarValue;
    String reneValue;
    SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the app's shipped "skate" settings once; values already stored stay.
        PreferenceManager.setDefaultValues(this, "skate", MODE_PRIVATE, R.xml.skate, false);
        // Starts at zero on each creation, so onResume can tell the first resume (count 1) from
        // later returns (count above 1).
        resumeCount = (long) 0;

        config=new gagandeep();

        prefs = getSharedPreferences("skate", MODE_PRIVATE);
        surveyingValue = prefs.getString("surveying", "");
        leaguesValue = prefs.getString("leagues", "");
        optionalValue = prefs.getString("optional", "");
        naiveValue = prefs.getString("naive","");
        costingValue = prefs.getString("costing", "");
        wontValue=prefs.getString("wont", "");
        pleaValue=prefs.getString("plea", "");
        carolValue=prefs.getString("carol", "");

        couchValue=prefs.getString("couch","");
        compileValue=prefs.getString("compile", "");
        emptyValue = "";
        apolloValue = prefs.getString("apollo", "");
        sirajValue = prefs.getString("siraj", "");

        redsValue = prefs.getString("reds", "");
        reneValue = prefs.getString("rene","");
        quamarValue = prefs.getString("quamar","");
        shantashilValue = prefs.getString("shantashil", "");
        liraValue=prefs.getString("lira", "");

        motorizedValue = prefs.getString("motorized", "");
        cancersValue = prefs.getString("cancers", "");
        instrumentValue =prefs.getString("instrument","");
        sheikhValue=prefs.getString("sheikh", "");
        patioValue=prefs.getString("patio","");

        scholarValue = prefs.getString("scholar","");
        // Throws NumberFormatException if "berlin" is missing and "patio" is empty or not an
        // integer, so one of them must hold a valid int.
        flagsValue=Integer.parseInt(prefs.getString("berlin",patioValue));



        // Writes "guild" right away, so a later onResume that finds it unchanged counts as a
        // return to this screen.
        SharedPreferences prefss = getSharedPreferences("skate", MODE_PRIVATE);
        prefss.edit().putString("guild",surveyingValue).apply();

        Gson gsonParser = new Gson();
        // Gson gives null when "polls" is missing or empty, which reads as no ad settings.
        gagandeep prc = gsonParser.fromJson(prefs.getString("polls",""), gagandeep.class);
        if(prc==null)
            prc=new gagandeep();
        oliveCount =prefs.getLong("olive",0);
        nirmanyuCount=prefs.getLong("nirmanyu", 0);
        toiletteCount = prefs.getLong("toilette",0);
        randomlyCount=prefs.getLong("randomly", 0);
        salilCount=prefs.getLong("salil", 0);
        rivalCount=prefs.getLong("rival", 0);
        nurseCount=prefs.getLong("nurse", 0);



        setContentView(R.layout.cereal);
        this.barrelsButton =(Button)findViewById(R.id.barrels);
        barrelsButton.setText(prefs.getString("peel",""));
        this.agreeButton =(Button)findViewById(R.id.agrees);
        agreeButton.setText(prefs.getString("wilton",""));

        barrelsButton.setOnClickListener(new LaunchClickListener(this));
        agreeButton.setOnClickListener(new ActionClickListener(this));
        Button b1 = (Button)findViewById(R.id.ipaq);
        RatingBar ratingBar = (RatingBar)findViewById(R.id.townhouse);
        // Starts hidden and is shown only in the branch below that also swaps the "finale" text.
        ratingBar.setVisibility(View.GONE);

        b1.setOnClickListener(new FinishClickListener(this));

        // legitimate is built from this string, so a null field becomes empty instead.
        if(prc.dheivamani31==null)
            prc.dheivamani31="";
        micro.loadSettings(this);
        legitimate dd = new legitimate(prc.dheivamani31);
        boolean loadnew;
        // All five conditions must hold, including no stored "rival" clicks and the "artisan" flag
        // set; the result is kept in loadnew and reused further down.
        if (micro.impressionCount(this, leaguesValue) < dd.dailyImpressionLimit && micro.clickCount(this,leaguesValue) < dd.dailyClickLimit &&
                prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false)&&micro.shouldShowAd(this, leaguesValue,dd.startCount,dd.cycleCount,dd.clickLimit))
                {
            loadnew=true;
        }
            else {
            loadnew=false;
        }

        // Taken only while "rival" is below 1 and "nurse" is below 5, so this prompt stops after
        // five counted showings or one launch click.
        if(micro.impressionCount(this,pleaValue)==0 && loadnew==false
                && sony.this.rivalCount <1 &&sony.this.nurseCount<5)
        {

            TextView textPromotion = (TextView)findViewById(R.id.finale);
            textPromotion.setText(prefs.getString("struggle",""));
            ratingBar.setVisibility(View.VISIBLE);

            // Parses "polls" again, and the re-read value replaces the earlier prc for the rest of
            // onCreate.
            prc = gsonParser.fromJson(prefs.getString("polls", ""), gagandeep.class);
            if(prc==null)
                prc=new gagandeep();
            if(prc.dheivamani32==null)
                prc.dheivamani32="";
            new legitimate(prc.dheivamani32);

            // Either the first group holds (which includes the "creator" match), or there are more
            // than 15 combined toilette plus randomly counts and more than 1 combined olive plus
            // nirmanyu count. For example, 10 + 6 = 16 and 1 + 1 = 2 qualifies.
            if(((!prefs.getBoolean("artisan",false) || micro.impressionCount(sony.this, pleaValue)==0)
                    && oliveCount+nirmanyuCount > prc.mattresses && prc.creator.equals(scholarValue))
                    || (toiletteCount +randomlyCount >(long) 15 && oliveCount + nirmanyuCount > (long) 1)) {
                // Hide the second button and center the remaining one
                Button buttonActive = (Button) findViewById(R.id.agrees);
                buttonActive.setVisibility(View.GONE);

                Button buttonPromotion = (Button) findViewById(R.id.barrels);
                RelativeLayout.LayoutParams newParam1 = (RelativeLayout.LayoutParams) buttonPromotion.getLayoutParams();
                // Clears the right-alignment rule first; otherwise it would conflict with
                // centring.
                newParam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                newParam1.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                buttonPromotion.setLayoutParams(newParam1);

                editor = prefs.edit();
                // Increments the stored value rather than nurseCount, then mirrors it in memory so
                // that later checks in this instance agree.
                editor.putLong("nurse", prefs.getLong("nurse", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("skate", MODE_PRIVATE);
                nurseCount++;
            }
        }
        else{
            TextView textStatus = (TextView)findViewById(R.id.finale);
            textStatus.setText(prefs.getString("anshumat",""));
        }

        TextView txt1 = (TextView)findViewById(R.id.baron);
        txt1.setText(prefs.getString("sublime",""));
        TextView txtt1 = (TextView)findViewById(R.id.properties);
        txtt1.setText(prefs.getString("animals",""));
        if(loadnew){

            micro.setAdNetwork(dd.network);
            micro.loadAndShow(dd.adUnitId,this,dd.leadInMillis,leaguesValue);


        }

        // Repeats the null guard because prc may be the first parse, which was never checked for
        // this field.
        if(prc.dheivamani32==null)
            prc.dheivamani32="";
        legitimate d = new legitimate(prc.dheivamani32);

        // Uses the same limits as the block above but with optionalValue and without the
        // shouldShowAd check.
        if (micro.impressionCount(this, optionalValue) < d.dailyImpressionLimit && micro.clickCount(this,optionalValue) < d.dailyClickLimit &&
                prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false))
        {
            micro.setAdNetwork(d.network);
            micro.preload(d.adUnitId,this,optionalValue);



        }

    }

    @Override
    protected void onDestroy() {

        // Resets "guild" so that a new instance does not read a stale marker left by this one.
        SharedPreferences prefss = getSharedPreferences("skate", MODE_PRIVATE);
        prefss.edit().putString("guild",surveyingValue).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount=resumeCount+1;

    // Skips the first onResume after onCreate and acts only when the user comes back.
    if(resumeCount>1)
    {
            boolean keepOpen = false;

            // Stay open only when the stored "guild" marker matches an expected screen
            if(resumeCount> (long) 1) {
                SharedPreferences prefss = getSharedPreferences("skate", MODE_PRIVATE);
                // Each branch matches "guild" against a value that another screen writes. The
                // costingValue branch also requires micro.shownTag to equal leaguesValue.
                if (prefss.getString("guild", "").equals(naiveValue)) {
                    keepOpen = true;
                } else if (prefss.getString("guild", "").equals(costingValue)) {
                    if (micro.shownTag.equals(leaguesValue))
                        keepOpen = true;
                } else if (prefss.getString("guild", "").equals(surveyingValue)) {
                    keepOpen = true;
                }
            }

            if (keepOpen) {
                Gson gsonParser = new Gson();

                gagandeep prc = gsonParser.fromJson(prefs.getString("polls", ""), gagandeep.class);
                if (prc == null)
                    prc = new gagandeep();
                if (prc.dheivamani32 == null)
                    prc.dheivamani32 = "";
        legitimate d = new legitimate(prc.dheivamani32);

                if (micro.impressionCount(this, optionalValue) < d.dailyImpressionLimit && micro.clickCount(this,optionalValue) < d.dailyClickLimit &&
                        prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false))
                {
                    // When isAdReady is true, the call is made only if micro.preloadTag differs
                    // from optionalValue, with destroyAds called before it. Otherwise it is called
                    // directly.
                    if(micro.isAdReady(this)==true){
                        if(!micro.preloadTag.equals(optionalValue)) {
                            micro.destroyAds(this);
                            micro.setAdNetwork(d.network);
                            micro.preload(d.adUnitId, this, optionalValue);
                        }
                    }else{
                        micro.setAdNetwork(d.network);
                        micro.preload(d.adUnitId, this, optionalValue);

                    }


                }

    }



            // Either way "guild" is reset to surveyingValue, so the next resume starts from the
            // same baseline. Without a match the screen closes.
            if(!keepOpen){
                SharedPreferences prefss = getSharedPreferences("skate", MODE_PRIVATE);
                prefss.edit().putString("guild",surveyingValue).apply();
                finish();


            }
	          else
            {
                SharedPreferences prefss=getSharedPreferences("skate", MODE_PRIVATE);
                prefss.edit().putString("guild",surveyingValue).apply();
            }
    }
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	micro.onActivityResult(requestCode,resultCode, data);
}






    long rivalCount;
    long oliveCount;
    String redsValue;
    long resumeCount;
    String sheikhValue;
    String shantashilValue;
    String sirajValue;



    /**
     * Opens the view URI (motorizedValue + str) in the app whose package equals compileValue when
     * one resolves. Otherwise it opens cancersValue + str with any handler. Only the fallback
     * start can throw ActivityNotFoundException to the caller.
     */
    public void ticket(Context context, String str) {
		boolean found = false;
		Intent baseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(motorizedValue + str));
		PackageManager pm = context.getPackageManager();
		for (ResolveInfo info : pm.queryIntentActivities(baseIntent, 0)) {
			if (info.activityInfo.applicationInfo.packageName.equals(compileValue)) {
				ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
				// Clones the intent so the resolved component and flags do not leak into
				// baseIntent.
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
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cancersValue + str)));
		}
	}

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
            // Uses the same gate as the prompt in onCreate. One successful launch stores "rival" =
            // 1, which closes every gate that checks rival < 1.
            if ((micro.impressionCount(activity,pleaValue)==0 &&
                    activity.rivalCount <1
                    &&activity.nurseCount<5) ) {
                try {

                    // Launches with this app's own package name, so the target is this app's
                    // entry.
                    ticket(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("rival", activity.prefs.getLong("rival",0) + 1);
                    activity.editor.apply();
                    prefs = getSharedPreferences("skate", MODE_PRIVATE);
                    activity.rivalCount = activity.rivalCount + 1;
                } catch (ActivityNotFoundException ex) {
                    activity.finish();
                }

            } else if ((activity.oliveCount + activity.nirmanyuCount) % 2 == (long) 0
                    && (config.kanan.toLowerCase().equals(carolValue) || config.kanan.toLowerCase().equals(couchValue))) {
                Uri uri = Uri.parse(instrumentValue + activity.prefs.getString("stevie", ""));
                Intent lockedIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Flags come from the parsed "berlin"/"patio" preference.
                lockedIntent.addFlags(flagsValue);
                try {
                    SharedPreferences prefss = getSharedPreferences("skate", MODE_PRIVATE);

                    // Sets "guild" before leaving, so the onResume on return sees wontValue.
                    prefss.edit().putString("guild",wontValue).apply();
                    activity.startActivity(lockedIntent);
                }catch (ActivityNotFoundException ex) {
                    activity.finish();
                }

            }else {
                Intent lockedIntent = new Intent(activity, unpaid.class);
                activity.startActivity(lockedIntent);
            }
        }
    }

    class FinishClickListener implements View.OnClickListener {

        final sony activity;

        FinishClickListener(sony e) {
            activity = e;
        }

        public void onClick(View v) {
            activity.finish();
        }
    }



    class ActionClickListener implements View.OnClickListener {
        final sony activity;

        ActionClickListener(sony activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Gson gson = new Gson();

            gagandeep prc = gson.fromJson(prefs.getString("polls", ""), gagandeep.class);
            if(prc==null)
                prc=new gagandeep();
            if(prc.dheivamani32==null)
                prc.dheivamani32="";
            legitimate dd = new legitimate(prc.dheivamani32);

            // Requires the same conditions as the onCreate check on optionalValue, plus
            // shouldShowAd. In every other case the screen simply closes.
            if (micro.impressionCount(activity, optionalValue) < dd.dailyImpressionLimit && micro.clickCount(activity,optionalValue) < dd.dailyClickLimit &&
                            prefs.getLong("rival",0)<1 && prefs.getBoolean("artisan",false)&&micro.shouldShowAd(activity,optionalValue,dd.startCount,dd.cycleCount,dd.clickLimit))
            {
                if(micro.isAdReady(activity)==true){
                    micro.showPreloadedAd(activity,dd.leadInMillis,optionalValue);
                }
                else{

                    activity.finish();
                }

            }else{
                activity.finish();
            }
        }
    }
    String scholarValue;
    String surveyingValue;
    int flagsValue;

}
