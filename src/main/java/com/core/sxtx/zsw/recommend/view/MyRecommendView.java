/*
 * Callbacks a recommendation page gets: a loaded page with its last-page flag, or a failure.
 */
package com.core.sxtx.zsw.recommend.view;

import com.core.sxtx.zsw.bean.MyRecommendBean;

import java.util.ArrayList;

public interface MyRecommendView {
    void requestData(ArrayList<MyRecommendBean> list, boolean isLastPage);
    void requestError();
}
