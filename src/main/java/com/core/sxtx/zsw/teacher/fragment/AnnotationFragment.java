/*
 * Shows a fixed list of sample annotation entries. onCreateView inflates the shared wallet-detail
 * layout and finds its RecyclerView, then initDate fills it with two identical TeacherAnnotBean
 * rows through TeacherAnnotAdapter.
 */
package com.core.sxtx.zsw.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.teacher.adapter.TeacherAnnotAdapter;
import com.core.sxtx.zsw.teacher.bean.TeacherAnnotBean;

import java.util.ArrayList;

public class AnnotationFragment extends BaseFragment {

    RecyclerView recycler_wallet_info;
    TeacherAnnotAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        recycler_wallet_info = (RecyclerView) view.findViewById(R.id.recycler_wallet_info);
        // Must run after the RecyclerView lookup above, because initDate sets the layout manager
        // and adapter on that view.
        initDate();
        return view;
    }

    private void initDate() {
        ArrayList<TeacherAnnotBean> list = new ArrayList<>();
        // Builds two beans with the same hard-coded texts; nothing is requested from a presenter
        // or the network.
        for (int i = 0; i < 2; i++) {
            TeacherAnnotBean bean = new TeacherAnnotBean();
            bean.jianjie = "书名:马云的说话艺术";
            bean.authorname = "张三";
            bean.buynumber = "已买批注(25条)";
            bean.title = "批注名:马云的说话艺术";
            bean.munber = "999扣";
            list.add(bean);
        }
        adapter = new TeacherAnnotAdapter(list);

        recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_wallet_info.setAdapter(adapter);
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }
}
