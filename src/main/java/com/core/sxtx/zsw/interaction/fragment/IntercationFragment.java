/*
 * Shows one paged list of question items: the questions list (type 0) or the user's answers list
 * (type 1), chosen by the int passed to newInstance. Pages come from
 * IntercationPresenter.loadData. The first page is requested on resume until a load succeeds, and
 * later pages come from the adapter's load-more footer. Each result is appended through
 * loadDataSuccess, and the page counter moves on. In the answers list, a CommonEvent of type 1012
 * picks a row and opens the InputView with the keyboard; sending calls putAnswer, and
 * putAnswerSccess marks that row answered and closes the input.
 */
package com.core.sxtx.zsw.interaction.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.AskQueModel;
import com.core.sxtx.zsw.common.data.requsecase.TeacherInteractionApiCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.interaction.adapter.AnswerAdapter;
import com.core.sxtx.zsw.interaction.adapter.QuestionAdapter;
import com.core.sxtx.zsw.interaction.presenter.IntercationPresenter;
import com.core.sxtx.zsw.interaction.view.IInterationView;
import com.core.sxtx.zsw.interfaces.SoftKeyBoardListener;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 交互
 */
@FragmentView(presenter = IntercationPresenter.class)
public class IntercationFragment extends BaseFragment implements IInterationView {
    /**
     * Bundle key under which newInstance stores the list type and onCreateView reads it back.
     */
    private static final String TYPE = "type";
    @Presenter
    IntercationPresenter presenter;
    /**
     * 0可问问题列表，1我的回答
     */
    private int type;
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    TeacherInteractionApiCase apiCase;

    /**
     * Next page to request; it starts at 1 and rises by one on each successful load, so after the
     * first page arrives the load-more footer asks for page 2.
     */
    private int page = 1;
    /**
     * One list object is given to both adapters, though only the adapter picked by type is
     * attached to the RecyclerView.
     */
    private List<AskQueModel> askQueModelList = new ArrayList<>();
    private QuestionAdapter questionAdapter;
    private AnswerAdapter answerAdapter;
    @BindView(R.id.ipw_input)
    InputView ipwInput;
    /**
     * Row chosen by the last 1012 event and its position in answerAdapter; putAnswer sends this
     * row's id and putAnswerSccess updates it in place, so an answer can only be sent after such
     * an event.
     */
    private AskQueModel askQueModel;
    private int askPosition;
    /**
     * Gives this fragment its presenter through a loader; initialize must run before attachView
     * can pass the fragment to a presenter.
     */
    IntercationFragment_ViewDelegate $$viewDelegate = new IntercationFragment_ViewDelegate();
    /**
     * Set on the first successful load so onResume does not reload page data each time the
     * fragment returns to the foreground.
     */
    private boolean isGetDataSucc;

    /**
     * The type goes into the arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static IntercationFragment newInstance(int type) {
        IntercationFragment intercationFragment = new IntercationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        intercationFragment.setArguments(bundle);
        return intercationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the 1012 event below is never
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusAction(CommonEvent commonEvent) {
        switch (commonEvent.type) {
            case 1012:
                // Only the answers list (type 1) reacts; the event's int data is a row position in
                // answerAdapter, for example 3 selects the fourth row.
                if (type == 1) {
                    askPosition = commonEvent.getIntData();
                    askQueModel = answerAdapter.getData().get(askPosition);
                    ipwInput.setVisibility(View.VISIBLE);
                    // Shows the keyboard for the input's text field and gives the input focus, so
                    // typed text lands there.
                    RxKeyboardTool.showSoftInput(getActivity(), ipwInput.getEditTextView());
                    ipwInput.requestFocus();
                    ipwInput.setFocusable(true);
                    ipwInput.setFocusableInTouchMode(true);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        // Read before initView, which picks the adapter from type.
        type = getArguments().getInt(TYPE);
        initView();
        loadingState();
        // When the keyboard closes, the input bar is hidden again, so it only shows while an
        // answer is being typed.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                ipwInput.setVisibility(View.GONE);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching comes first so a result arriving from the request below can reach this
        // fragment through getView.
        $$viewDelegate.attachView(this);
        if (!isGetDataSucc){
            presenter.loadData(page,type);
        }
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionAdapter = new QuestionAdapter(getActivity(), askQueModelList);
        answerAdapter = new AnswerAdapter(getActivity(), askQueModelList);
        ipwInput.hideEmojImage();
        ipwInput.hideVoiceImage();
        ipwInput.setInputMenuList(new InputView.InputListener() {
            @Override
            public void onSendToggleClick(View sendBtn, String etContent) {
                // Empty text is refused with a toast and nothing is sent.
                if (RxDataTool.isEmpty(etContent)) {
                    ToastUtils.showShort("回答内容不能为空");
                    return;
                }
                // Sends the answer for the row picked by the 1012 event.
                presenter.putAnswer(askQueModel.getId(), 0, etContent, 0);
            }

            @Override
            public void onVoiceInputToggleTouch(View voiceInputToggle, MotionEvent event) {
            }
        });
        // Only one adapter is attached; both load-more listeners request the shared page counter,
        // which loadDataSuccess raises.
        if (type == 0) {
            ///question
            questionAdapter.setEmptyView(Myuutils.getEmptyView(getContext()));
            rv.setAdapter(questionAdapter);
            questionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadData(page, type);
                }
            }, rv);
        } else {
            ///answered
            answerAdapter.setEmptyView(Myuutils.getEmptyView(getContext()));
            rv.setAdapter(answerAdapter);
            answerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadData(page, type);
                }
            }, rv);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields rv and ipwInput once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * 我的问题数据返回
     *
     * @param data
     */
    @Override
    public void loadDataSuccess(ArrayList<AskQueModel> data, boolean isLast) {
        // Advanced before the data is checked, so an empty page also moves the counter on.
        page++;
        normalState();
        isGetDataSucc = true;
        // Example: ten rows with isLast false are appended and the footer is reset for the next
        // page; an empty or null list ends loading, and isLast true ends it even after rows were
        // added.
        if (type == 0) {
            ///question
            if (data != null && data.size() > 0) {
                questionAdapter.addData(data);
                questionAdapter.loadMoreComplete();
            } else {
                questionAdapter.loadMoreComplete();
                questionAdapter.loadMoreEnd();
            }
            if (isLast) {
                questionAdapter.loadMoreEnd();
            }

        } else {
            ///answered
            if (data != null && data.size() > 0) {
                answerAdapter.addData(data);
                answerAdapter.loadMoreComplete();
            } else {
                answerAdapter.loadMoreComplete();
                answerAdapter.loadMoreEnd();
            }
            if (isLast) {
                answerAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void putAnswerSccess(String content) {
        // Updates the stored row object and redraws only its position, so the list need not be
        // reloaded to show the answer.
        askQueModel.setAnswer(true);
        askQueModel.setAnswercontent(content);
        answerAdapter.notifyItemChanged(askPosition);
        ipwInput.setVisibility(View.GONE);
        RxKeyboardTool.hideSoftInput(getActivity());
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_interaction;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter loader here, once the activity exists, since the delegate needs the
        // activity's application context and the fragment's LoaderManager.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // Detached before super.onPause so presenter callbacks that finish while paused find no
        // view.
        $$viewDelegate.detachView();
        super.onPause();
    }

    @Override
    public void loadDataFail() {
        // The footer shows the failure, and a tap on it asks for the page again.
        (type == 0 ? questionAdapter : answerAdapter).loadMoreFail();
    }
}
