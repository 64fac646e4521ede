// Stand-in for the ad network's NativeAdBase: the base of the native ads.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }
}
