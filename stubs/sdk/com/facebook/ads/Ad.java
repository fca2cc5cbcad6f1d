// Stand-in for Facebook Audience Network's Ad (not served here): what every ad listener receives.
package com.facebook.ads;

public interface Ad {
}
