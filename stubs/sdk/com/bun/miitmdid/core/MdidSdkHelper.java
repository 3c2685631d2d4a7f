// Stand-in for the MSA device identifier SDK (com.bun.miitmdid.core.MdidSdkHelper). The identifiers come from the
// phone maker's system service, which this device does not have: init answers the SDK's "unsupported maker" code and
// the listener is never called, so no identifier is made up.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    /** 不支持的设备厂商 */
    private static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_MANUFACTURER_NOSUPPORT;
    }
}
