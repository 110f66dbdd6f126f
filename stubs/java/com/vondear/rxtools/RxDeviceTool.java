package com.vondear.rxtools;

import android.os.Build;

import java.util.UUID;

/**
 * Stand-in for RxTools' RxDeviceTool: a device id that stays the same across runs and installs.
 */
public class RxDeviceTool {

    /** A UUID made from the build's hardware and product fields. */
    public static String getUniqueSerialNumber() {
        String hardware = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        return new UUID(hardware.hashCode(), fingerprint.hashCode()).toString();
    }
}
