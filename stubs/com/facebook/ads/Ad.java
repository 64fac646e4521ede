// Stand-in for the ad network's Ad: what an ad listener is handed.
package com.facebook.ads;

public interface Ad {
}
