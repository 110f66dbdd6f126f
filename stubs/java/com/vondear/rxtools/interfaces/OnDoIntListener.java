package com.vondear.rxtools.interfaces;

/**
 * Stand-in for RxTools' OnDoIntListener: a callback with a number.
 */
public interface OnDoIntListener {

    void doSomething(int value);
}
