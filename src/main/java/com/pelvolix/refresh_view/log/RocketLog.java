/*
 * Writes verbose, info and error messages to the Android log under one tag. Each message is
 * prefixed with the calling class, method and source line, taken from the current stack trace.
 * Every public method checks its level flag first, so the stack walk runs only for enabled levels.
 */
package com.pelvolix.refresh_view.log;

import android.text.TextUtils;
import android.util.Log;

public final class RocketLog {
    private static final String TAG = "Rocket";
    private static boolean verboseEnabled = true;
    private static boolean infoEnabled = true;
    private static boolean errorEnabled = true;

    public static void logVerbose(Object message) {
        if (verboseEnabled)
            Log.v(TAG, getCallerTag() + message);
    }

    public static void logVerbose() {
        if (verboseEnabled)
            Log.v(TAG, getCallerTag());
    }

    public static void logInfo(String message) {
        if (infoEnabled)
            Log.i(TAG, getCallerTag() + message);
    }

    public static void logInfo() {
        if (infoEnabled)
            Log.i(TAG, getCallerTag());
    }

    public static void logError(String message) {
        if (errorEnabled)
            Log.e(TAG, getCallerTag() + message);
    }

    public static void logError(String message, Throwable t) {
        if (errorEnabled)
            Log.e(TAG, getCallerTag() + message, t);
    }

    public static void logError(Throwable throwable) {
        if (errorEnabled)
            Log.e(TAG, getCallerTag(), throwable);
    }

    public static void logError() {
        if (errorEnabled)
            Log.e(TAG, getCallerTag());
    }

    // Builds "[Class:method:line]: " for the first stack frame outside this class
    @SuppressWarnings("ConstantConditions")
    private static String getCallerTag() {
        // The result stays "[]: " if no frame after a RocketLog frame can be named.
        String callerClassParams = "[]: ";
        boolean isCaller = false;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        final String RocketLogClassName = RocketLog.class.getName();
        // Frames before the first RocketLog frame, such as getStackTrace itself, are skipped.
        // After it, the first frame from another class is the caller. startsWith also matches
        // RocketLog's nested classes.
        for (int i = 0; i < stackTraceElements.length; i++) {
            try {
                if (!isCaller) {
                    if (stackTraceElements[i].getClassName().startsWith(RocketLogClassName)) {
                        isCaller = true;
                    }
                } else {
                    if (!stackTraceElements[i].getClassName().startsWith(RocketLogClassName)) {
                        // Class.forName loads the caller's class only to get its simple name. A
                        // ClassNotFoundException is swallowed, and the loop then tries the next
                        // frame.
                        callerClassParams = "[" + getSimpleClassName(Class.forName(stackTraceElements[i]
                                .getClassName())) + ":" + stackTraceElements[i].getMethodName() + ":" + stackTraceElements[i].getLineNumber() +
                                "]: ";
                        break;
                    }
                }
            } catch (ClassNotFoundException e) {

            }
        }
        return callerClassParams;
    }

    /**
     * Anonymous classes have an empty simple name, so this climbs to the enclosing class. A call
     * from the anonymous Animation in CircularProgressDrawable is tagged CircularProgressDrawable,
     * and a null class gives "".
     */
    private static String getSimpleClassName(Class<?> clazz){
        if (clazz != null){
            if (!TextUtils.isEmpty(clazz.getSimpleName())){
                return clazz.getSimpleName() ;
            }
            return getSimpleClassName(clazz.getEnclosingClass());
        }
        return "" ;
    }

}
