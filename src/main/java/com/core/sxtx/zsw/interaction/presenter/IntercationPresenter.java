/*
 * Runs the interaction network requests and hands their results to the attached IInterationView.
 * loadData and loadQuestionData fetch a page of AskQueModel rows and report the list plus an
 * isLastPage flag through loadDataSuccess, or call loadDataFail on error. putAnswer posts one
 * answer and reports the sent text back on success. Callbacks that touch the view check getView
 * first, since the view is detached in onPause and a reply can arrive later.
 */
package com.core.sxtx.zsw.interaction.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.AskQueModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.AnswerQuestionApiCase;
import com.core.sxtx.zsw.common.data.requsecase.QuestionApiCase;
import com.core.sxtx.zsw.common.data.requsecase.TeacherInteractionApiCase;
import com.core.sxtx.zsw.interaction.view.IInterationView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 交互
 */
public class IntercationPresenter extends AbstractPresenter<IInterationView> {
    public void loadData(int page,int type) {
        TeacherInteractionApiCase apiCase=new TeacherInteractionApiCase();
        apiCase.execute(ReqParmUtils.teacherInteraction(page,type), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                ArrayList<AskQueModel> askQueModels = null;
                Gson gson = MyApplication.getGson();
                // TypeToken keeps the generic element type, so Gson builds AskQueModel objects
                // instead of maps.
                Type type = new TypeToken<ArrayList<AskQueModel>>() {
                }.getType();
                // The payload arrives as a generic map; its list entry is written back to JSON and
                // read again with the typed token, so a list of two maps becomes two AskQueModel
                // objects.
                askQueModels = gson.fromJson(gson.toJson(((LinkedTreeMap) result.getData()).get("list")), type);
                boolean isLastPage= (boolean) ((LinkedTreeMap) result.getData()).get("isLastPage");
                if (getView() != null) {
                    getView().loadDataSuccess(askQueModels,isLastPage);
                }
            }

            // isGetDataSucc stays false on a failure, so the fragment requests the page again on
            // its next onResume.
            @Override
            public void exception(Throwable e) {
                if (getView() != null) {
                    getView().loadDataFail();
                }
            }
        });
    }
    /**
     * 回答问题
     */
    public void putAnswer(final int questionId, int sectionId,final String content, int type) {
        AnswerQuestionApiCase apiCase=new AnswerQuestionApiCase();
        // content is final so the success callback can return the same text, which the fragment
        // then stores in its row.
        apiCase.execute(ReqParmUtils.putAnswer(questionId,sectionId,content,type), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (getView() != null) {
                    getView().putAnswerSccess(content);
                }
            }

            @Override
            public void exception(Throwable e) {
                // A failure only shows a toast and does not call the view, so the input bar stays
                // open and no row changes.
                ToastUtils.showShort("回答失败, 请稍候重试");
            }
        });
    }

    public void loadQuestionData(int page) {
        // Same parsing as loadData, but the request is built from the page alone, without a type.
        QuestionApiCase apiCase=new QuestionApiCase();
        apiCase.execute(ReqParmUtils.questionList(page), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                ArrayList<AskQueModel> askQueModels = null;
                Gson gson = MyApplication.getGson();
                Type type = new TypeToken<ArrayList<AskQueModel>>() {
                }.getType();
                askQueModels = gson.fromJson(gson.toJson(((LinkedTreeMap) result.getData()).get("list")), type);
                boolean isLastPage= (boolean) ((LinkedTreeMap) result.getData()).get("isLastPage");
                if (getView() != null) {
                    getView().loadDataSuccess(askQueModels,isLastPage);
                }
            }

            @Override
            public void exception(Throwable e) {
                if (getView() != null) {
                    getView().loadDataFail();
                }
            }
        });
    }
}
