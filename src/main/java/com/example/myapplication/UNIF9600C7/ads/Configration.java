/*
 * Holds two string key constants for an advertisement picture and its last show time.
 */
package com.example.myapplication.UNIF9600C7.ads;

public class Configration {
    public static final String SP_ADVERTISEMENT_PICTURE = "advertisement_picture";
    public static final String SP_ADVERTISEMENT_LAST_SHOW_TIME = "advertisement_last_show_time";
}
