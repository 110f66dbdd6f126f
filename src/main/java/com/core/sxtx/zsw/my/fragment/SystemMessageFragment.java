/*
 * Shows the system-message list through an easymvp presenter. The view delegate obtains the
 * presenter from a loader in onActivityCreated, attaches this fragment in onResume and detaches it
 * in onPause. On a resume with no data, the presenter is asked for the list. Its JSON reply
 * arrives in getSysMsgList, is parsed with the application's Gson into SysMsgBean, and initData
 * shows an empty state or builds a swipeable MessageAdapter. A row's delete click stores that bean
 * and asks the presenter to delete by id. deleteSysMsgList then removes the stored bean from the
 * adapter.
 */
package com.core.sxtx.zsw.my.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.my.adapter.MessageAdapter;
import com.core.sxtx.zsw.my.bean.SysMsgBean;
import com.core.sxtx.zsw.my.presenter.SysMsgPresenter;
import com.core.sxtx.zsw.my.view.SysMsgView;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

@FragmentView(presenter = SysMsgPresenter.class)
public class SystemMessageFragment extends BaseFragment implements SysMsgView {

    Unbinder unbinder;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerView_message;
    /**
     * Holds the presenter loader; attachView and detachView forward to the presenter only after
     * the loader has delivered it.
     */
    SystemMessageFragment_ViewDelegate $$viewDelegate = new SystemMessageFragment_ViewDelegate();
    @Presenter
    SysMsgPresenter presenter;
    private MessageAdapter adapter;
    private SysMsgBean sysMsgBean;
    /**
     * Row whose delete request is pending, read by deleteSysMsgList; a second delete click before
     * the reply replaces it.
     */
    private SysMsgBean.ListBean listBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // Once a list has been parsed it is kept, so later resumes do not request it again.
        if (sysMsgBean == null) {
            presenter.getSysMsgList();
        }
    }

    void initData(SysMsgBean bean) {
        // An empty list shows the no-notice message and image instead of building an adapter.
        if (bean.getList().size() == 0) {
            wrongState(null, "亲,你还没有通知哦～", R.mipmap.no_notice_img);
            return;
        }
        adapter = new MessageAdapter(bean.getList());
        recyclerView_message.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_message.addOnItemTouchListener(
                new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        recyclerView_message.setAdapter(adapter);
        adapter.setListener(new RecycleDeleteItemListener() {
            @Override
            public void deleteItem(Object data) {
                listBean = (SysMsgBean.ListBean) data;
                // The numeric id is turned into a String by concatenation with an empty string
                // before being passed to the presenter.
                presenter.DeleteMsg(listBean.getId() + "");
            }

            @Override
            public void deleteItem(Object data, int position) {

            }

            @Override
            public void onItemClick(Object data) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void getSysMsgList(String list) {
        sysMsgBean = MyApplication.getGson().fromJson(list, SysMsgBean.class);
        initData(sysMsgBean);
    }

    @Override
    public void deleteSysMsgList() {
        // Removal matches the stored bean object, then the whole list is redrawn.
        adapter.getData().remove(listBean);
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutid() {
        return R.layout.fragment_message;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        $$viewDelegate.detachView();
        super.onPause();
    }
}
