/*
 * Commits fragment transactions against the activity that RxActivityTool reports as current.
 * Overloads fill in defaults and funnel down to the FragmentManager variants: the container
 * defaults to android.R.id.custom and the tag to the fragment's simple class name. commitFragment
 * replaces the container content, optionally detaching another fragment first.
 * commitBackStackFragment adds the fragment and pushes the transaction onto the back stack. Every
 * path commits with commitAllowingStateLoss and returns silently when a guard fails.
 */
package com.core.sxtx.zsw.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.vondear.rxtools.RxActivityTool;

/**
 * 界面问题快速解决方案
 */

public class QsHelper {
    /**
     * Single eager instance; the class holds no per-call state, so every caller shares it.
     */
    private static QsHelper helper = new QsHelper();

    public static QsHelper getInstance() {
        return helper;
    }

    public void commitFragment(Fragment fragment) {
        commitFragment(fragment, fragment.getClass().getSimpleName());
    }

    public void commitFragment(Fragment fragment, String tag) {
        commitFragment(android.R.id.custom, fragment, tag);
    }

    public void commitFragment(int containerViewId, Fragment fragment) {
        commitFragment(containerViewId, fragment, fragment.getClass().getSimpleName());
    }

    public void commitFragment(int containerViewId, Fragment fragment, String tag) {
        // The cast throws ClassCastException if the current activity is not an AppCompatActivity;
        // a null activity passes the cast and is caught by the next check.
        AppCompatActivity appCompatActivity =
                (AppCompatActivity) RxActivityTool.currentActivity();
        if (appCompatActivity == null) {
            return;
        }
        FragmentManager manager = appCompatActivity.getSupportFragmentManager();
        commitFragment(manager, containerViewId, fragment, tag);
    }

    public void commitFragment(FragmentManager manager, int containerViewId, Fragment fragment, String tag) {
        // Skips a fragment that is already added, so repeating a commit with the same instance
        // does nothing; container ids of zero or below are also rejected.
        if (fragment == null || fragment.isAdded() || manager == null || containerViewId <= 0) {
            return;
        }
        FragmentTransaction fTransaction = manager.beginTransaction();
        // replace removes whatever fragments sit in that container before adding this one.
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // at the cost of losing that change on restore.
        fTransaction.replace(containerViewId, fragment, tag).setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
    }

    public void commitFragment(Fragment hideF, Fragment fragment) {
        commitFragment(hideF, fragment, fragment.getClass().getSimpleName());
    }

    public void commitFragment(Fragment hideF, Fragment fragment, String tag) {
        commitFragment(hideF, android.R.id.custom, fragment, tag);
    }

    public void commitFragment(Fragment hideF, int containerViewId, Fragment fragment) {
        commitFragment(hideF, containerViewId, fragment, fragment.getClass().getSimpleName());
    }

    public void commitFragment(Fragment hideF, int containerViewId, Fragment fragment, String tag) {
        AppCompatActivity appCompatActivity =
                (AppCompatActivity) RxActivityTool.currentActivity();
        if (appCompatActivity == null) {
            return;
        }
        FragmentManager manager = appCompatActivity.getSupportFragmentManager();
        commitFragment(manager, hideF, containerViewId, fragment, tag);
    }

    public void commitFragment(FragmentManager manager, Fragment hideF,
                               int containerViewId, Fragment fragment, String tag) {
        if (containerViewId <= 0 || fragment == null || fragment.isAdded() || manager == null) {
            return;
        }
        FragmentTransaction fTransaction = manager.beginTransaction();
        if (hideF != null) {
            // detach tears down hideF's view but keeps it in the manager, so it can be attached
            // again later; the detach runs in the same transaction as the replace.
            fTransaction.detach(hideF);
        }
        fTransaction.replace(containerViewId, fragment, tag).setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
    }


    public void commitBackStackFragment(Fragment fragment) {
        commitBackStackFragment(fragment, fragment.getClass().getSimpleName());
    }

    public void commitBackStackFragment(Fragment fragment, String tag) {
        commitBackStackFragment(android.R.id.custom, fragment, tag);
    }

    public void commitBackStackFragment(int containerViewId, Fragment fragment) {
        commitBackStackFragment(containerViewId, fragment, fragment.getClass().getSimpleName());
    }

    /**
     * Animated variant that always targets android.R.id.custom and tags the fragment by its simple
     * class name.
     */
    public void commitBackStackFragment(Fragment fragment, int enterAnim, int exitAnim) {
        AppCompatActivity appCompatActivity =
                (AppCompatActivity) RxActivityTool.currentActivity();
        if (appCompatActivity == null) {
            return;
        }
        FragmentManager manager = appCompatActivity.getSupportFragmentManager();
        commitBackStackFragment(manager, android.R.id.custom, fragment, fragment.getClass().getSimpleName(), enterAnim, exitAnim);
    }

    public void commitBackStackFragment(int containerViewId, Fragment fragment, String tag) {
        AppCompatActivity appCompatActivity =
                (AppCompatActivity) RxActivityTool.currentActivity();
        if (appCompatActivity == null) {
            return;
        }
        FragmentManager manager = appCompatActivity.getSupportFragmentManager();
        commitBackStackFragment(manager, containerViewId, fragment, tag);
    }

    public void commitBackStackFragment(FragmentManager manager, int containerViewId, Fragment fragment, String tag) {
        // Passing 0 for both animation ids skips setCustomAnimations entirely.
        commitBackStackFragment(manager, containerViewId, fragment, tag, 0, 0);
    }

    public void commitBackStackFragment(FragmentManager manager, int containerViewId, Fragment fragment,
                                        String tag, int enterAnim, int exitAnim) {
        if (containerViewId <= 0 || fragment == null || fragment.isAdded() || manager == null) {
            return;
        }
        FragmentTransaction fTransaction = manager.beginTransaction();
        // The same ids serve both push and pop, so on pop the returning fragment plays enterAnim
        // and the leaving one plays exitAnim.
        if (enterAnim > 0 || exitAnim > 0) {
            fTransaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
        }
        // add keeps the existing fragments in the container, and addToBackStack(null) lets the
        // back button undo this transaction.
        fTransaction.add(containerViewId, fragment, tag).
                addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
    }

}
