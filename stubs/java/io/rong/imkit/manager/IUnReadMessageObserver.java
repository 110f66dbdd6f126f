package io.rong.imkit.manager;

/** Stand-in for RongCloud IMKit's IUnReadMessageObserver (plain stand-in for the IM service). */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
