// Stand-in for Facebook's Ad (the ad network is not rebuilt here): what the listener is handed.
package com.facebook.ads;

public interface Ad {
}
