/*
 * Declares an empty class with no fields, methods or constructors beyond the default.
 */
package com.core.sxtx.zsw.bean;

public class MyIntegralModel {

}
