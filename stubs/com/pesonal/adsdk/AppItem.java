package com.pesonal.adsdk;

/**
 * Stand-in for the ad SDK's promoted app (com.pesonal.adsdk, served by no registry here). The name
 * is one value, "name" or "name,link", under both getters.
 */
public class AppItem {
    private final String name;
    private final String packageName;
    private final String iconUrl;

    public AppItem(String name, String packageName, String iconUrl) {
        this.name = name;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getNameAndLink() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
