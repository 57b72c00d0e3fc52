// Stand-in for the ad SDK, which no registry here serves: the banner sizes the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
