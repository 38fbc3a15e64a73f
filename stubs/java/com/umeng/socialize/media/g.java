// Stand-in for Umeng's web link media (UMWeb), under the obfuscated name the app calls: written
// from this app's calls, not the SDK's code.
package com.umeng.socialize.media;

public class g {
    private final String url;
    private String title;
    private String description;

    public g(String url) {
        this.url = url;
    }

    /** title */
    public void b(String title) {
        this.title = title;
    }

    /** thumbnail: no platform shows it here */
    public void a(d_2 thumb) {
    }

    /** description */
    public void a(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return title + " | " + description + " | " + url;
    }
}
