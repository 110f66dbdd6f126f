/**
 * Stand-in for permissionlib's PermissionAspect: the advice that the woven code calls around a
 * method marked @Permission. It proceeds once every permission is granted (asking the user through
 * the normal Android permission API if needed), else it calls the target's @PermissionDenied
 * method (denied for good) or its @PermissionCanceled method.
 */
package com.supe.permissionlib.aspect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.supe.permissionlib.aspect.permission.annotation.Permission;
import com.supe.permissionlib.aspect.permission.annotation.PermissionCanceled;
import com.supe.permissionlib.aspect.permission.annotation.PermissionDenied;
import com.supe.permissionlib.aspect.permission.model.CancelModel;
import com.supe.permissionlib.aspect.permission.model.DenyModel;

import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionAspect {

    private static final PermissionAspect INSTANCE = new PermissionAspect();
    private static final String TAG = "permissionlib.request";

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(final ProceedingJoinPoint joinPoint, Permission permission) throws Throwable {
        final Object target = joinPoint.getThis();
        FragmentActivity activity = null;
        if (target instanceof FragmentActivity) {
            activity = (FragmentActivity) target;
        } else if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        }
        Context context = activity != null ? activity : target instanceof Context ? (Context) target : null;
        if (context == null) {
            return null;
        }
        final int requestCode = permission.requestCode();
        List<String> missing = new ArrayList<>();
        for (String p : permission.value()) {
            if (!isObsolete(p) && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return joinPoint.proceed();
        }
        if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            callBack(target, PermissionCanceled.class, new CancelModel(requestCode, missing));
            return null;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.result = new Result() {
            @Override
            public void onResult(List<String> denied, List<String> deniedForGood) {
                if (denied.isEmpty()) {
                    try {
                        joinPoint.proceed();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Throwable t) {
                        throw new RuntimeException(t);
                    }
                } else if (!deniedForGood.isEmpty()) {
                    callBack(target, PermissionDenied.class, new DenyModel(requestCode, denied));
                } else {
                    callBack(target, PermissionCanceled.class, new CancelModel(requestCode, denied));
                }
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
        return null;
    }

    /** Storage permissions grant nothing from Android 13 on and are never granted there. */
    private static boolean isObsolete(String permission) {
        return Build.VERSION.SDK_INT >= 33 && (permission.equals("android.permission.READ_EXTERNAL_STORAGE")
                || permission.equals("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    private static void callBack(Object target, Class<? extends Annotation> type, Object model) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(type) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(model)) {
                    try {
                        m.setAccessible(true);
                        m.invoke(target, model);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }

    interface Result {
        void onResult(List<String> denied, List<String> deniedForGood);
    }

    /** A fragment without a view that asks for the permissions and reports the answer once. */
    public static class RequestFragment extends Fragment {

        Result result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> deniedForGood = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        deniedForGood.add(permissions[i]);
                    }
                }
            }
            Result r = result;
            result = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (r != null) {
                r.onResult(denied, deniedForGood);
            }
        }
    }
}
