/*
 * Callback the course search presenter uses to deliver each page of search results.
 */
package com.core.sxtx.zsw.search.view;

import com.core.sxtx.zsw.bean.ModelHomeRecommendList;

public interface SearchCourseView {

    void requestHomeRecommend(ModelHomeRecommendList modelHomeRecommendList);
}
