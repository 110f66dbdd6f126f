package com.vondear.rxtools.interfaces;

/**
 * Stand-in for RxTools' OnDoStringListener: a callback with a text.
 */
public interface OnDoStringListener {

    void doSomething(String value);
}
