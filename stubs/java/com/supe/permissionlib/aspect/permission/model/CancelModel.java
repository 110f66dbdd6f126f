/** Stand-in for permissionlib's CancelModel: the request code and the permissions not granted. */
package com.supe.permissionlib.aspect.permission.model;

import java.util.List;

public class CancelModel {

    private final int requestCode;
    private final List<String> denyList;

    public CancelModel(int requestCode, List<String> denyList) {
        this.requestCode = requestCode;
        this.denyList = denyList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<String> getDenyList() {
        return denyList;
    }
}
