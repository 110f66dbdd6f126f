/*
 * Shows a paged list of courses from CourseListUseCase, filtered by the type, typeid and keyword
 * arguments, where each row can be swiped to delete. Each loadData call requests the current page,
 * appends the parsed CourseBean rows to the adapter and advances page. The loading flag allows one
 * request at a time, and requestGen lets loadByKeyword and the REFRESH event drop replies to
 * earlier queries. Loads start from the first onViewCreated, from setUserVisibleHint while still
 * on page 1, and from the adapter's load-more callback. deleteCourse removes a row only after the
 * server confirms, and EventBus registration spans onCreate to onDestroy.
 */
package com.core.sxtx.zsw.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ActionUseCase;
import com.core.sxtx.zsw.common.data.usecase.CourseListUseCase;
import com.core.sxtx.zsw.course.adapter.CourseAdapterDelete;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.wrapUtils.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.RxTextAutoZoom;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 */

public class CourseFragmentDelete extends BaseFragment {
    private static final String TYPE = "type";
    private static final String TYPEID = "typeid";
    private static final String KEYWORD = "keyword";
    /**
     * Search keyword sent with every page request; once loadByKeyword sets it, the argument value
     * never overwrites it, because the argument is read only while this is null.
     */
    String keyword;
    /**
     * Created on the first loadData and reused for every later page request.
     */
    CourseListUseCase courseListUseCase;

    public CourseFragmentDelete() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy keeps onEventBusAciton subscribed for
        // the whole fragment lifetime, not just while a view exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds an instance with only the type argument, so TYPEID and KEYWORD read back as null.
     */
    public static CourseFragmentDelete newInstance(String type) {
        CourseFragmentDelete fragment = new CourseFragmentDelete();
        Bundle args = new Bundle();
        //we pass a string value,you can pass values of type int,float
        //etc,set appropriate argument methods.
        //we use this string value type in the fragment.
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * type is stored with putSerializable but still reads back through getString, because the
     * stored object is a String.
     */
    public static CourseFragmentDelete newInstance(String type, String typeID, String keyword) {
        CourseFragmentDelete fragment = new CourseFragmentDelete();
        Bundle args = new Bundle();
        //we pass a string value,you can pass values of type int,float
        //etc,set appropriate argument methods.
        //we use this string value type in the fragment.
        args.putSerializable(TYPE, type);
        args.putString(TYPEID, typeID);
        args.putString(KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * rootView is kept across view recreation so the same inflated hierarchy is returned again.
     */
    String type, typeid;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getString(TYPE);
        typeid = getArguments().getString(TYPEID);
        if (keyword == null) {
            keyword = getArguments().getString(KEYWORD);
        }
        // A retained rootView is detached from its old parent before being returned, since a View
        // can have only one parent; otherwise it is inflated once through getRootView.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = getRootView(inflater, container);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Next page to request: it starts at 1, grows only on a successful reply, and is reset to 1 by
     * loadByKeyword and REFRESH.
     */
    int page = 1;
    CourseAdapterDelete adapter;
    /**
     * Backing list handed to the adapter when it is first built.
     */
    ArrayList<CourseBean> list = new ArrayList<>();
    CustomLoadMoreView loadMoreView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading placeholder shows only before the first adapter exists, not when the view is
        // rebuilt around already loaded rows.
        if (page == 1) {
            if (adapter == null) {
                loadingState();
            }
        }
        RecyclerView rv = view.findViewById(R.id.rv);

        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // loadMoreView and adapter survive view recreation, so loaded rows and the load-more end
        // status persist; only the listeners and RecyclerView wiring are redone.
        if (loadMoreView == null) {
            loadMoreView = new CustomLoadMoreView();
        }
        if (adapter == null) {
            adapter = new CourseAdapterDelete(getActivity(), list);
            adapter.setLoadMoreView(loadMoreView);
            adapter.setEmptyView(Myuutils.getEmptyView(getContext(), "您还没有收藏课程"));
        }
        adapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(Object o) {
                // Opens the course detail screen using the tapped bean's classid as a string.
                RouterUtils.startCourseDetailActivity((BaseActivity) getActivity(), ((CourseBean) o).getClassid() + "", null);
            }

            @Override
            public void deleteItem(Object o) {
            }

            @Override
            public void deleteItem(Object entity, int position) {
                // Only the two-argument deleteItem acts; position is ignored and the bean itself
                // is removed once deleteCourse's request succeeds.
                deleteCourse(((CourseBean) entity));
            }
        });
        // Handles the swipe gestures of the SwipeItemLayout rows in this list.
        rv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only types "4" and "5" hide the soft keyboard when the scroll state changes.
                if ("4".equals(type) || "5".equals(type)) {
                    RxTextAutoZoom.hideSoftKeyboard(getActivity());
                }
            }
        });

        // The field is a one-shot flag set only here, because setUserVisibleHint's parameter
        // shadows it. Thus only the first onViewCreated starts a load, and later view recreations
        // do not.
        if (!isVisibleToUser) {
            isVisibleToUser = true;
            loadData();
        }
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_course;
    }

    /**
     * loading is true from sending a page request until its matching reply or error; requestGen
     * counts query restarts.
     */
    boolean loading = false;
    int requestGen = 0;

    public synchronized void loadData() {
        if (page > 1) {
            if (loadMoreView != null) {
                // 4: load-more end status, no further pages
                if (4 == loadMoreView.getLoadMoreStatus()) {
                    return;
                }
            }
        }
        if (loading) {
            return;
        }
        loading = true;
        if (courseListUseCase == null) {
            courseListUseCase = new CourseListUseCase();
        }
        // Reads the arguments if loadData runs before onCreateView has read them, for example
        // through loadByKeyword.
        if (type == null) {
            type = getArguments().getString(TYPE);
            typeid = getArguments().getString(TYPEID);
            if (keyword == null) {
                keyword = getArguments().getString(KEYWORD);
            }
        }

        // Snapshot of requestGen checked in both callbacks. Example: page 3 is requested with gen
        // 0, then a new search sets requestGen to 1 and page to 1, so the late page-3 reply
        // returns without touching the adapter, loading or page.
        final int gen = requestGen;
        courseListUseCase.execute(HtpUtils.getCourseListMap(type, page + "", typeid, keyword), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(final ResultMessage response) {
                if (gen != requestGen) {
                    return;
                }
                adapter.loadMoreComplete();
                loading = false;
                // page advances on any reply, even an empty one, while exception leaves it
                // unchanged so the same page is asked for again.
                page++;
                Gson gson = MyApplication.getGson();
                Type type = new TypeToken<ArrayList<CourseBean>>() {
                }.getType();
                // The data arrives as a Gson LinkedTreeMap; its "list" entry is serialized back to
                // JSON and parsed with a TypeToken to get typed CourseBean objects.
                ArrayList<CourseBean> reList = gson.fromJson(gson.toJson(((LinkedTreeMap) response.getData()).get("list"))
                        , type);
                if (null != reList && reList.size() > 0) {
                    adapter.addData(reList);
                }
                // A true "isend" ends load-more even when rows arrived; a null or empty list below
                // ends it as well.
                if (((LinkedTreeMap) response.getData()).get("isend") != null) {
                    if ((boolean) ((LinkedTreeMap) response.getData()).get("isend")) {
                        adapter.loadMoreEnd();
                    }
                }
                if (reList == null || reList.size() == 0)
                    adapter.loadMoreEnd();
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                if (gen != requestGen) {
                    return;
                }
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();
                // On page 1 the whole screen shows the error state with a retry that calls
                // loadData again; later pages show only an error message.
                if (page == 1) {
                    wrongState(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                } else {
                    wrongState(null, "网络错误");
                }

            }
        });
    }

    boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (page == 1) {
            if (isVisibleToUser) {
                if (type == null) {
                    type = getArguments().getString(TYPE);
                    typeid = getArguments().getString(TYPEID);
                    if (keyword == null) {
                        keyword = getArguments().getString(KEYWORD);
                    }
                }
                loadData();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Ignores a key equal to the current keyword. Otherwise it clears the rows, resets page, bumps
     * requestGen to drop in-flight replies and clears loading so the new query starts at once. key
     * must not be null.
     */
    public void loadByKeyword(String key) {
        if (key.equals(keyword)) {
            return;
        }
        keyword = key;
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        requestGen++;
        loading = false;
        loadData();
    }

    /**
     * courseBean is removed from the adapter data (List.remove, by equals) only after the action
     * request succeeds. On failure the row stays and a toast is shown.
     */
    public void deleteCourse(final CourseBean courseBean) {
        ActionUseCase actionUseCase = new ActionUseCase();
        actionUseCase.execute(HtpUtils.getactionMap("1", "0", courseBean.getClassid() + ""), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage response) {
                adapter.getData().remove(courseBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("操作失败, 请稍候重试");
            }
        });
    }


    @Subscribe
    public void onEventBusAciton(String msg) {
        // REFRESH restarts from page 1 like loadByKeyword but keeps the keyword; adapter must
        // already exist, since it is used without a null check.
        if ("REFRESH".equals(msg)) {
            page = 1;
            requestGen++;
            loading = false;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }
}
