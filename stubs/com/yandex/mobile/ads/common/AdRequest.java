// Stand-in for the Yandex Mobile Ads SDK, which is not served here: only what AppOpenManagerTwo uses.
package com.yandex.mobile.ads.common;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
