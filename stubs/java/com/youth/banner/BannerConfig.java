// Stands in for Banner 1.4's BannerConfig (the one style the app sets).
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
