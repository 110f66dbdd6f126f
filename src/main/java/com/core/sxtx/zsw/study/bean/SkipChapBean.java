/*
 * Serializable holder for a single chapter id, Chapid, which defaults to 0.
 */
package com.core.sxtx.zsw.study.bean;

import java.io.Serializable;

public class SkipChapBean implements Serializable{
    public int Chapid =0;
}
