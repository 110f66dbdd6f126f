/*
 * Declares only a public serialVersionUID constant, with no fields or methods.
 */
package com.core.sxtx.zsw.bean;

public class BaseBean {
 final static public long serialVersionUID = 7234796519009099523l;
}
