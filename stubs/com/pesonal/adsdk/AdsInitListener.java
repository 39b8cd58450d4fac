package com.pesonal.adsdk;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's answer to ADSinit (com.pesonal.adsdk, served by no registry here).
 */
public interface AdsInitListener {
    void onSuccess();

    void onUpdate(String update_url);

    void onRedirect(String redirect_url);

    void onGetExtraData(JSONObject extradata);

    void onReload();
}
