// Stand-in for Ezviz UIKit's EZUIError, under the obfuscated name the app calls: written from this
// app's calls, not the SDK's code.
package com.ezvizuikit.open;

public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    /** the error's text */
    public String a() {
        return message;
    }
}
