// Stand-in for Firebase Dynamic Links' short-link result under its obfuscated name (not served
// here): j() is the short link, t() the second (preview) link. The caller builds the links itself;
// nothing is fetched.
package m7;

import android.net.Uri;

public class d_2 {
    private final Uri shortLink;
    private final Uri secondLink;

    public d_2(Uri shortLink, Uri secondLink) {
        this.shortLink = shortLink;
        this.secondLink = secondLink;
    }

    public Uri j() {
        return shortLink;
    }

    public Uri t() {
        return secondLink;
    }
}
