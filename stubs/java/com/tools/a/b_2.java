// Stand-in for the label printer SDK's ESC command class, under the obfuscated name the app calls:
// written from this app's calls, not the SDK's code. The app only takes its on/off enum from it.
package com.tools.a;

public class b_2 {
    /** on or off, e.g. for e_2.b(c_2) (tear) */
    public enum c_2 {
        OFF, ON
    }
}
