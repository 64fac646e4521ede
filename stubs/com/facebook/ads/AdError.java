// Stand-in for the ad network's AdError: the stand-in never fails a load.
package com.facebook.ads;

public class AdError {
}
