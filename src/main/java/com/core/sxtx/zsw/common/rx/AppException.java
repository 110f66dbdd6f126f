/*
 * Exception carrying an integer error code, a user-facing message that defaults to a network-error
 * text, and optional payload data.
 */
package com.core.sxtx.zsw.common.rx;

public class AppException extends Exception {

	public  int errcode;

	public  String info = "网络错误";

	public Object data;

	public AppException() {
	}

	public AppException(String detailMessage) {
		super(detailMessage);
	}

	public AppException( Object data,String detailMessage,String info) {
		super(detailMessage);
		// detailMessage must be numeric, otherwise parseInt throws NumberFormatException from this
		// constructor.
		errcode = Integer.parseInt(detailMessage);
		this.info = info;
		this.data = data;
	}

	public AppException(String detailMessage, String info) {
		super(detailMessage);
		this.info = info;
	}

	public AppException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public AppException(Throwable throwable) {
		super(throwable);
	}

}
