/*
 * Receives each page of coin history that KouDetailPresenter loads, one call per reply.
 */
package com.core.sxtx.zsw.zskou.view;

import com.core.sxtx.zsw.bean.KnowledgeCodeBean;

public interface KouDetailView {

    void getKnowledgeCodeDetails(KnowledgeCodeBean bean);
}
