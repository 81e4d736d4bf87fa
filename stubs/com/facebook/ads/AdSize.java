// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is
// reachable here, so every load answers "no fill".
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
