/** Stand-in for permissionlib's DenyModel: the request code and the permissions not granted. */
package com.supe.permissionlib.aspect.permission.model;

import java.util.List;

public class DenyModel {

    private final int requestCode;
    private final List<String> denyList;

    public DenyModel(int requestCode, List<String> denyList) {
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
