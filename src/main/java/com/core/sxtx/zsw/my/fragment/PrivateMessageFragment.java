/*
 * Shows a private-message list built in place rather than fetched. Each onResume makes eight
 * ItemAdapter entries, wraps them in a new PrivateMessageAdapter and sets it, with a linear layout
 * manager, on the RecyclerView bound by ButterKnife. The root view comes from getRootView, using
 * the layout id from layoutid, so onResume relies on onCreateView having bound
 * recyclerView_message first. The binding is released in onDestroy.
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

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.ItemAdapter;
import com.core.sxtx.zsw.my.adapter.PrivateMessageAdapter;

import java.util.ArrayList;

public class PrivateMessageFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerView_message;
    private PrivateMessageAdapter adapter;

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
        ArrayList<ItemAdapter> list = new ArrayList<>();
        // The loop index is appended to the time string, so the eight entries carry time text
        // ending in 0 through 7 while every name is the same text.
        for (int i = 0; i < 8; i++) {
            ItemAdapter item = new ItemAdapter();
            item.time = "2017/08/10 21:3" + i;
            item.name = "管理员 审核通过了你发布的原创作品感谢在知视网发布您的原创课程";
            list.add(item);
        }
        adapter = new PrivateMessageAdapter(list);
        recyclerView_message.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_message.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public int layoutid() {
        return R.layout.fragment_message;
    }
}
