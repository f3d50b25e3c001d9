// Stand-in for the maker's ad library's NativeApp: an advertised app as a native ad describes it.
package com.veltelix.ads.ads.veltelix;

public final class NativeApp {
    public final String packageName;
    public final String name;
    public final String icon;
    public final float rating;
    public final String description;
    public final String callToAction;
    public final String url;

    public NativeApp(String packageName, String name, String icon, float rating, String description,
            String callToAction, String url) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.rating = rating;
        this.description = description;
        this.callToAction = callToAction;
        this.url = url;
    }
}
