/*
 * Empty FileProvider subclass that adds no behavior, giving the provider its own class.
 */
package com.core.sxtx.zsw.wrapUtils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {


}
