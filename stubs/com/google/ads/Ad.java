/* Stand-in for the old AdMob SDK's Ad (not served by any registry here): what an AdView is to its listener. */
package com.google.ads;

public interface Ad {
}
