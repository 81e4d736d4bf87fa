// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is
// reachable here, so every load answers "no fill".
package com.facebook.ads;

/**
 * Unlike the real AdError, this one carries no error code or message.
 */
public class AdError {
    /** The network had no ad to give. */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
