/*
 * Maps a city, type, name and URL to a cache file under the app directory, creating the per-key
 * directory on demand.
 */
package com.core.sxtx.zsw.wrapUtils;

import com.core.sxtx.common.utils.EncryptUtils;
import com.core.sxtx.zsw.common.AppConstants;

import java.io.File;

public class CachUtils {

    /**
     * 缓存文件: 目录名为前三个参数拼接后的MD5, 文件名为url的MD5
     */
    public static File getCachFile(String cityId, String type, String name, String url) {
        File file = null;
        // Parts are joined with no separator, so ("1","23","x") and ("12","3","x") hash to one
        // directory.
        String ps = AppConstants.DIR + "/" + EncryptUtils.encryptMD5ToString(cityId + type + name);
        file = new File(ps);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        // Only the path is built; the file itself is not created here.
        return new File(file.getAbsolutePath() + "/" + EncryptUtils.encryptMD5ToString(url));
    }
}
