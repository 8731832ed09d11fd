/*
 * App credentials and ad unit IDs for each ad format; AdsModule passes rewardVideoAdID to
 * RewardVideoLoader. The fields are not final, so they can be reassigned at runtime.
 */
package com.example.myapplication.UNIF9600C7.ads;

public class FeiauoConfig {
    public static String appKey="YOUR_APP_KEY";
    public static String appID="YOUR_APP_ID";

    public static String splashAdID="216";
    public static String nativeAdID="217";
    public static String bannerAdID="219";
    public static String rewardVideoAdID="218";
    public static String interstitialAdID="157";
}
