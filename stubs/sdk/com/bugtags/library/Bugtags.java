// Stand-in for the Bugtags bug-report SDK (com.bugtags.library.Bugtags). The report service can't be had here:
// the calls are accepted and nothing is recorded or sent.
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

public class Bugtags {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }

    public static void setUserData(String key, String value) {
    }
}
