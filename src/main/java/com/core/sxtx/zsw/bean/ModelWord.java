/*
 * Holds keyword strings in a public list that starts empty, so it is not null unless reassigned.
 */
package com.core.sxtx.zsw.bean;

import java.util.ArrayList;
import java.util.List;

public class ModelWord {

    public List<String> keyWords = new ArrayList<>();

}
