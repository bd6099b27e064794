// Stand-in for Youth Banner 1.4's page click listener (library not served by Maven Central).
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
