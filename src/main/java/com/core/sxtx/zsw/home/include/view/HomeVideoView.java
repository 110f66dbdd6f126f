/*
 * Receives the video tab's banner list and video page from HomeVideoPresenter.
 */
package com.core.sxtx.zsw.home.include.view;

import com.core.sxtx.zsw.bean.BannerBean;
import com.core.sxtx.zsw.bean.VideoBean;

import java.util.List;

public interface HomeVideoView {
    void getVideoBanner(List<BannerBean> list);
    void getVideoList(VideoBean bean);
}
