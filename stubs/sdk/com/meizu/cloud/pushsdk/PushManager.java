// Stand-in for the Meizu push SDK's manager (com.meizu.cloud.pushsdk.PushManager). No Meizu push service is here and
// nothing was registered with it, so there is nothing to unregister.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void unRegister(Context context, String appId, String appKey) {
    }
}
