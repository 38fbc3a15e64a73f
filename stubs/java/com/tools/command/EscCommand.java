// Stand-in for the label printer SDK's ESC command class: written from this app's calls, not the
// SDK's code. The app only takes its on/off enum from it.
package com.tools.command;

public class EscCommand {
    /** on or off, e.g. for LabelCommand.addTear */
    public enum ENABLE {
        OFF, ON
    }
}
