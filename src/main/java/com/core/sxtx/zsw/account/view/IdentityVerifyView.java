/*
 * Callback through which the presenter gives the view the URL of an uploaded image.
 */
package com.core.sxtx.zsw.account.view;

public interface IdentityVerifyView {
  void uploadFileSuccess(String image);
}
