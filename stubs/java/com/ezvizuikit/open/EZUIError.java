// Stand-in for Ezviz UIKit's EZUIError: written from this app's calls, not the SDK's code.
package com.ezvizuikit.open;

public class EZUIError {
    private final String message;

    public EZUIError(String message) {
        this.message = message;
    }

    public String getErrorString() {
        return message;
    }
}
