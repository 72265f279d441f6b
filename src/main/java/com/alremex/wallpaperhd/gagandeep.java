package com.alremex.wallpaperhd;

/**
 * Holds one set of ad settings as plain public fields. Nothing here checks or defaults them, so
 * every reader must handle null strings and zero counts.
 */
public class gagandeep {
    public String creator;
    public String dheivamani12;  //BannerKey
    public String kanan;   //Disabled ads hours
    public long workout;     //Ad ShowingHour
    /**
     * Counts in ad displays, not in time. It sets how many displays pass between one shown ad and
     * the next.
     */
    public long baasim;    //Ad Showing cycle count for next ad display (used on every ad displayed)
    /**
     * This is a per-day limit, so the count it is compared with has to be kept per date.
     */
    public long institut;    //Ad Click Count - more than this on same day, ad clicking will be stopped
    public String dheivamani41;    //FacebookBanner
    public String dheivamani31;    //FacebookNative
    public String dheivamani21;    //AdmobBanner
    public String dheivamani11;    //AdmobNative
    public long forex;
    public String dheivamani22;    //ADMOB_INTERSTITIAL_ADUNIT_ID
    public String dheivamani32;    //Facebook_INTERSTITIAL_ADUNIT_ID
    public String dheivamani42;    //UNITY_ADS
    public String vivo;           //AppVisionAdds
    public String virtual;      //AppVisionAddsXML
    public long mattresses;
}
