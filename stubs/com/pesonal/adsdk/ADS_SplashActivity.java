package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the ad SDK's splash base (com.pesonal.adsdk, served by no registry here). Where
 * the SDK asks its server, ADSinit reads the answer from a JSON file: stubs/adsdk-answer.json, or
 * the file that the system property "adsdk.answer" names.
 */
public class ADS_SplashActivity extends AppCompatActivity {

    public static boolean internetRequired;
    private static String redirectUrl;

    public void ADSinit(Activity activity, int versionCode, AdsInitListener listener) {
        JSONObject answer;
        try {
            String path = System.getProperty("adsdk.answer", "stubs/adsdk-answer.json");
            answer = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.onReload();
            return;
        }
        internetRequired = answer.optBoolean("internet_required");
        redirectUrl = answer.optString("redirect_url");
        AdManager.getInstance(activity).setAnswer(answer);

        if (answer.has("extra_data")) {
            listener.onGetExtraData(answer.optJSONObject("extra_data"));
        }
        if (!answer.optString("update_url").isEmpty()) {
            listener.onUpdate(answer.optString("update_url"));
        } else if (!redirectUrl.isEmpty()) {
            listener.onRedirect(redirectUrl);
        } else {
            listener.onSuccess();
        }
    }

    public void openRedirectLink(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
    }
}
