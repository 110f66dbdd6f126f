package com.core.sxtx.zsw.common.widget.bookpage;

import com.core.sxtx.zsw.common.widget.bookpage.bean.NotationBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.ShowLine;

import java.util.List;

/**
 * 一页的内容, as PageLoader.loadPages lays it out and drawContent fills showLines.
 */
public class TxtPage {
    public int position;
    public String title;
    // 当前页的行，标题行在前
    public List<String> lines;
    public int titleLines;
    public List<NotationBean> notationList;
    // 本章第一句，书签内容
    public String sentence;
    // lines 中的批注标记后插入了批注id
    public List<String> linesChange;
    // 每个字的位置，用于文字选择
    public List<ShowLine> showLines;
}
