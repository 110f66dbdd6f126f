package com.core.sxtx.zsw.wrapUtils.net;

/**
 * JSON request body {"token", "reqSn", "data"}. A null token (requests made before login) is left
 * out of the JSON, since Gson does not write nulls.
 */
public class BaseModelReq {
    public String token;
    public String reqSn;
    /** The parameters, usually a map; nothing reads it back. */
    public Object data;

    public BaseModelReq() {
    }
}
