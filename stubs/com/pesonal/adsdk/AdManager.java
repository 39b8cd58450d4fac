package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's ad manager (com.pesonal.adsdk, served by no registry here). It holds
 * what ADSinit read from the answer file: the privacy and more-apps links and the promoted apps.
 * No ad exists here: every show… call runs its listener's completion at once, so navigation goes
 * on, and every load… and native-ad call reports failure.
 */
public class AdManager {

    public static final String adPlacement = "ad";
    public static final String alternateInterstitialPlacement = "alternate_interstitial";
    public static final String backPressPlacement = "back_press";
    public static final String firstInterstitialPlacement = "first_interstitial";
    public static final String firstSplashPlacement = "first_splash";
    public static final String interstitialPlacement = "interstitial";
    public static final String nativeAdPlacement = "native_ad";
    public static final String nativeAdType = "native";
    public static final String nativePlacement = "native_placement";
    public static final String resumeAdType = "resume";
    public static final String secondInterstitialPlacement = "second_interstitial";
    public static final String secondSplashOtherPlacement = "second_splash_other";
    public static final String secondSplashPlacement = "second_splash";

    public static String privacyPolicyUrl;
    public String moreAppsUrl;

    private static AdManager instance;
    private ArrayList<AppItem> appList = new ArrayList<>();

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    void setAnswer(JSONObject answer) {
        privacyPolicyUrl = answer.optString("privacy_policy_url", null);
        moreAppsUrl = answer.optString("more_apps_url", null);
        appList = new ArrayList<>();
        JSONArray apps = answer.optJSONArray("apps");
        for (int i = 0; apps != null && i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            appList.add(new AppItem(app.optString("name"), app.optString("package"), app.optString("icon")));
        }
    }

    public ArrayList<AppItem> getAppList() {
        return appList;
    }

    public interface AdCompleteListener {
        void onComplete();
    }

    public interface AdCallback {
        void onFinish();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface InterstitialCallback {
        void onComplete();
    }

    public interface BackAdListener {
        void onDone();
    }

    public interface ResumeAdListener {
        void onLoaded();

        void onFailed();
    }

    /**
     * Callers override either onAdLoaded/onAdFailed or onLoaded/onFailed; the first pair hands on
     * to the second.
     */
    public interface AdLoadListener {
        default void onAdLoaded() {
            onLoaded();
        }

        default void onAdFailed() {
            onFailed();
        }

        default void onLoaded() {
        }

        default void onFailed() {
        }
    }

    /**
     * The same two pairs as AdLoadListener.
     */
    public interface NativeAdListener extends AdLoadListener {
    }

    public void showInterstitialAd(Activity activity, AdCallback callback) {
        callback.onFinish();
    }

    public void showInterstitialAd(Activity activity, InterstitialCallback callback) {
        callback.onComplete();
    }

    public void showAlternateInterstitialAd(Activity activity, AdCallback callback) {
        callback.onFinish();
    }

    public void showFirstInterstitial(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showSecondInterstitial(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showBackPressAd(Activity activity, AdCompleteListener listener) {
        listener.onComplete();
    }

    public void showBackPressAd(Activity activity, AdCallback callback) {
        callback.onFinish();
    }

    public void showBackPressAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showBackAd(Activity activity, BackAdListener listener) {
        listener.onDone();
    }

    public void showGetStartAd(Activity activity, AdCompleteListener listener) {
        listener.onComplete();
    }

    public void showStartAd(Activity activity, AdCompleteListener listener) {
        listener.onComplete();
    }

    public void showResumeAd(Activity activity, ResumeAdListener listener, String type) {
        listener.onFailed();
    }

    public void showNative(Activity activity, ViewGroup container, NativeAdListener listener, String type) {
        listener.onAdFailed();
    }

    public void showNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showNativeBannerAd(Activity activity, ViewGroup container, NativeAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showFirstSplashNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showSecondSplashNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadInterstitialAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadAlternateInterstitialAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadFirstInterstitial(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadSecondInterstitial(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadBackPressAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadFirstSplashAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadSecondSplashAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }

    public void loadSecondSplashOtherAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onAdFailed();
    }
}
