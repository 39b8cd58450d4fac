package com.pesonal.adsdk;

import android.app.Application;

/**
 * Stand-in for the ad SDK's Application base (com.pesonal.adsdk, served by no registry here).
 * The real SDK sets itself up here; the stand-in has nothing to set up.
 */
public class AdsApplication extends Application {
}
