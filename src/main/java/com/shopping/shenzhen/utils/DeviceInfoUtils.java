/*
 * Reads the Wi-Fi interface's hardware address by scanning network interfaces for wlan0 and
 * printing its bytes as colon-separated lowercase hex.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    /**
     * wlan0的MAC地址，例如 "a4:50:46:12:34:56"；取不到时返回空串
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                // Only the first wlan0 found is used; a null address returns empty without
                // checking any further interfaces.
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // %02x formats a byte as unsigned, so negative bytes also come out as two hex
                    // digits.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
