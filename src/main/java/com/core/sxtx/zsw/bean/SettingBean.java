/*
 * Plain mutable holder for two int status values, each with a getter and setter and no validation,
 * so both default to 0.
 */
package com.core.sxtx.zsw.bean;

public class SettingBean {

  private int privateMsgSatus;
  private int pushStatus;

  public int getPrivateMsgSatus() {
    return privateMsgSatus;
  }

  public void setPrivateMsgSatus(int privateMsgSatus) {
    this.privateMsgSatus = privateMsgSatus;
  }

  public int getPushStatus() {
    return pushStatus;
  }

  public void setPushStatus(int pushStatus) {
    this.pushStatus = pushStatus;
  }
}
