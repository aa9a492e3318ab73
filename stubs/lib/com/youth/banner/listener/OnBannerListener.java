// Stand-in for OnBannerListener of the banner library (com.youth.banner), written from the app's callers.
package com.youth.banner.listener;

/** Told which picture of a Banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
