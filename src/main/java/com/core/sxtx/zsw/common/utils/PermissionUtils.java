/*
 * Turns a list of Android permission strings into one Chinese prompt naming the permissions to
 * enable in settings. Each permission maps to a group name, repeated names are dropped with first
 * order kept, and the names are joined with the Chinese list comma between the fixed opening and
 * closing phrases.
 */
package com.core.sxtx.zsw.common.utils;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限提示文字
 */
public class PermissionUtils {

    /**
     * E.g. [CAMERA, WRITE_EXTERNAL_STORAGE] → "请在设置中开启相机、存储权限".
     */
    public static String getPermissionDialogMessage(List<String> permissions) {
        // Null or empty input leaves this list empty, which gives just "请在设置中开启权限".
        List<String> names = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                String name = nameOf(permission);
                // Two permissions of one group, such as READ_ and WRITE_EXTERNAL_STORAGE, add
                // their name only once.
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        StringBuilder sb = new StringBuilder("请在设置中开启");
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(names.get(i));
        }
        return sb.append("权限").toString();
    }

    private static String nameOf(String permission) {
        // A switch on a String throws on null, so null is answered here with the same fallback as
        // an unknown permission.
        if (permission == null) {
            return "相关";
        }
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return "电话";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位";
            // Every unlisted permission falls back to "相关", and the duplicate check keeps that
            // word once however many unknown permissions there are.
            default:
                return "相关";
        }
    }
}
