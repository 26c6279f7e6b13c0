// Stand-in for the app framework's ReplApplication (not served): reports a runtime error to the
// Android log.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class ReplApplication {
    public static void reportError(Exception error) {
        Log.e("ReplApplication", "runtime error", error);
    }
}
