/*
 * Shows a bottom-anchored dialog in which the user drills down a three-level region tree
 * (province, city, district) parsed from a JSON asset, one RecyclerView list at a time.
 * onCreateView binds the views and calls initLocatedCity, which parses the tree, resolves any
 * preset adcodes from the arguments into selected nodes and loads the first list. Row taps advance
 * a level through nextchangeCity and nextchangeArea, and taps on the tab strip jump back through
 * onViewClicked. The adapter's state (0, 1 or 2) records which level is showing. Picking a
 * district reports the three selected nodes to PickCityListener, and the static getCityName looks
 * up any adcode's name in a lazily parsed shared copy of the same tree.
 */
package com.core.sxtx.zsw.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.Citybean;
import com.core.sxtx.zsw.setting.adapter.CityAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/*
地址选择对话框
 */
public class AddressPickerDialogFragment extends AppCompatDialogFragment {
    /**
     * Shared parse of the region tree, read only by getCityName, which fills it on its first call.
     */
    public static Citybean mycitybean;//缓存的全部城市数据
    @BindView(R.id.txt_province)
    TextView txtProvince;
    @BindView(R.id.v_province)
    View vProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.v_city)
    View vCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.v_area)
    View vArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Read from the arguments in onCreate; onCreateDialog applies mAnimStyle to the window only
     * when this is true.
     */
    private boolean enableAnim = false;
    private int mAnimStyle = R.style.DefaultCityPickerAnimation;
    /**
     * Root of the tree parsed in initLocatedCity; its getDistricts are provinces, their children
     * are cities, and the cities' children are districts.
     */
    Citybean citybean = null;
    CityAdapter cityAdapter;
    View mContentView;
    Unbinder unbinder;
    /**
     * Preset adcodes from the arguments; any may be null, and which ones are non-null decides how
     * initLocatedCity sets up the first screen.
     */
    String provincecode;
    String citycode;
    String areacode;
    /**
     * Currently selected node at each level; row taps and the preset lookup write them, and the
     * change methods use their adcodes to find the child list to show.
     */
    Citybean dprovincecode;
    Citybean dcitycode;
    Citybean dareacode;

    /**
     * Stores the animation flag and the three preset adcodes in the arguments bundle, which the
     * fragment framework keeps across recreation; pass null for a level with no preset.
     */
    public static AddressPickerDialogFragment newInstance(boolean enableAnim, String provincecode, String citycode, String areacode) {
        AddressPickerDialogFragment fragment = new AddressPickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cp_enable_anim", enableAnim);
        args.putString("provincecode", provincecode);
        args.putString("citycode", citycode);
        args.putString("areacode", areacode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built in onCreateDialog, for the
        // no-title window and picker theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.CityPickerStyle);
        Bundle args = getArguments();
        if (args != null) {
            enableAnim = args.getBoolean("cp_enable_anim");
            provincecode = args.getString("provincecode");
            citycode = args.getString("citycode");
            areacode = args.getString("areacode");
        }
    }

    /**
     * Must run after ButterKnife.bind, because it uses rv, llTop and the tab views.
     */
    private void initLocatedCity() {//初始化城市数据
        //加载assets文件夹中的json文件
        String jsonCity = readAssertResource(getContext(), "city");
        //解析城市地址，把城市数据赋值给citybean
        citybean = MyApplication.getGson().fromJson(jsonCity, new TypeToken<Citybean>() {
        }.getType());
        // Walks every province, city and district once. The city and district codes are compared
        // against the children of every province, not only the matched one, and a later match
        // replaces an earlier one.
        for (Citybean provincecode1 : citybean.getDistricts()) {
            if (provincecode != null && provincecode.equals(provincecode1.getAdcode())) {
                dprovincecode = provincecode1;
            }
            for (Citybean citycode1 : provincecode1.getDistricts()) {
                if (citycode != null && citycode.equals(citycode1.getAdcode())) {
                    dcitycode = citycode1;
                }

                for (Citybean areacode1 : citycode1.getDistricts()) {
                    if (areacode != null && areacode.equals(areacode1.getAdcode())) {
                        dareacode = areacode1;
                    }
                }
            }
        }
        // The adapter starts empty; each change*Adapte call clears and refills its rows and sets
        // its state to the level shown.
        cityAdapter = new CityAdapter(getContext(), new ArrayList<Citybean>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(cityAdapter);
        // With only a province preset, that province's cities are loaded; with a province and city
        // but no district, that city's districts are loaded. Other combinations load nothing here.
        if (provincecode != null || citycode != null || areacode != null) {
            if (provincecode != null && citycode == null && areacode == null) {
                changeCityAdapte();
            } else if (provincecode != null && citycode != null && areacode == null) {
                changeAreaAdapte();
            }
        }
        // Row taps branch on the adapter state: 0 records a province and moves to its cities, 1
        // records a city and moves to its districts, and 2 records a district and reports the
        // selection without dismissing the dialog here.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityAdapter mCityAdapter = (CityAdapter) adapter;
                if (mCityAdapter.getstate() == 0) {//选择省了,自动切到市的界面
                    llTop.setVisibility(View.VISIBLE);
                    //点击的是省
                    dprovincecode = (Citybean) adapter.getData().get(position);
                    nextchangeCity();
                } else if (1 == mCityAdapter.getstate()) {//选择市了,自动切到区县的界面
                    llTop.setVisibility(View.VISIBLE);
                    //点击的是市
                    dcitycode = (Citybean) adapter.getData().get(position);
                    nextchangeArea();
                } else if (2 == mCityAdapter.getstate()) {
                    llTop.setVisibility(View.VISIBLE);
                    dareacode = (Citybean) adapter.getData().get(position);
                    // The listener is optional; with none set, a district tap only records
                    // dareacode.
                    if (pickCityListener != null) {
                        pickCityListener.pick(dprovincecode, dcitycode, dareacode);
                    }
                }
            }
        });
        // INVISIBLE rather than GONE, so the city and district tabs keep their layout space in the
        // strip while hidden.
        llCity.setVisibility(View.INVISIBLE);
        llArea.setVisibility(View.INVISIBLE);
        // With all three codes preset, each change call shows its tab and loads its list in turn,
        // and any change call whose code matched nothing returns early. nextchangeArea then leaves
        // the district list showing, with the district tab reset to the placeholder text.
        if (provincecode != null && citycode != null && areacode != null) {
            changeProvince();
            changeCity();
            changeArea();
            nextchangeArea();
        } else {
            llTop.setVisibility(View.GONE);
            changeProvinceAdapte();
        }
    }

    /**
     * Receives the selected province, city and district nodes when a district row is tapped.
     */
    public interface PickCityListener {
        void pick(Citybean provincecode, Citybean citycode, Citybean areacode);
    }

    PickCityListener pickCityListener;

    public void setPickCityListener(PickCityListener pickCityListener) {
        this.pickCityListener = pickCityListener;
    }

    /**
     * Sorts the root's own province list in place by name using String.compareTo, which orders by
     * UTF-16 code units rather than any locale collation, so the parsed tree itself is reordered.
     */
    public void changeProvinceAdapte() {
        txtTitle.setText("选择省份/地区");
        ArrayList<Citybean> mlist = citybean.getDistricts();
        Collections.sort(mlist, new Comparator<Citybean>() {
            @Override
            public int compare(Citybean o1, Citybean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        // Clearing and refilling the list from getData changes the adapter's rows in place;
        // notifyDataSetChanged then redraws every row.
        cityAdapter.getData().clear();//移除之前的数据
        cityAdapter.getData().addAll(mlist);
        cityAdapter.notifyDataSetChanged();
        cityAdapter.setState(0);
    }

    /**
     * Finds the province whose adcode equals dprovincecode's. If dprovincecode is null or matches
     * nothing, mlist stays empty and the list is cleared. A found city list is sorted in place
     * within the tree before it is copied.
     */
    public void changeCityAdapte() {
        txtTitle.setText("选择城市");
        ArrayList<Citybean> mlist = new ArrayList<>();
        for (Citybean citycode : citybean.getDistricts()) {
            if (null != dprovincecode && dprovincecode.getAdcode().equals(citycode.getAdcode())) {
                mlist = citycode.getDistricts();
            }
        }

        Collections.sort(mlist, new Comparator<Citybean>() {
            @Override
            public int compare(Citybean o1, Citybean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        cityAdapter.getData().clear();//移除之前的数据
        cityAdapter.getData().addAll(mlist);
        cityAdapter.notifyDataSetChanged();
        cityAdapter.setState(1);

    }

    /**
     * Same lookup two levels deep: the province matching dprovincecode, then the city within it
     * matching dcitycode. If either selection is null or unmatched, an empty list is shown with
     * state 2.
     */
    public void changeAreaAdapte() {
        txtTitle.setText("选择区县");
        ArrayList<Citybean> mlist = new ArrayList<>();
        for (Citybean provincecode : citybean.getDistricts()) {
            if (null != dprovincecode && dprovincecode.getAdcode().equals(provincecode.getAdcode()))
                for (Citybean citycode : provincecode.getDistricts()) {
                    if (null != dcitycode && dcitycode.getAdcode().equals(citycode.getAdcode())) {
                        mlist = citycode.getDistricts();
                    }
                }
        }
        Collections.sort(mlist, new Comparator<Citybean>() {
            @Override
            public int compare(Citybean o1, Citybean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        cityAdapter.getData().clear();//移除之前的数据
        cityAdapter.getData().addAll(mlist);
        cityAdapter.notifyDataSetChanged();
        cityAdapter.setState(2);
    }

    /**
     * Does nothing without a selected province. Otherwise it shows the province tab with the
     * selected name, highlights that tab and its underline view while clearing the other two, then
     * loads the province list.
     */
    public void changeProvince() {
        if (dprovincecode == null) {
            return;
        }
        llProvince.setVisibility(View.VISIBLE);
        txtProvince.setText(dprovincecode.getName());
        txtProvince.setSelected(true);
        vProvince.setSelected(true);
        txtCity.setSelected(false);
        vCity.setSelected(false);
        txtArea.setSelected(false);
        vArea.setSelected(false);
        changeProvinceAdapte();
    }

    /**
     * Same as changeProvince at the city level; it loads the cities of the selected province.
     */
    public void changeCity() {
        if (dcitycode == null) {
            return;
        }
        llCity.setVisibility(View.VISIBLE);
        txtCity.setText(dcitycode.getName());
        txtCity.setSelected(true);
        vCity.setSelected(true);
        txtProvince.setSelected(false);
        vProvince.setSelected(false);
        txtArea.setSelected(false);
        vArea.setSelected(false);
        changeCityAdapte();
    }

    /**
     * Same as changeProvince at the district level; it loads the districts of the selected city.
     */
    public void changeArea() {
        if (dareacode == null) {
            return;
        }
        llArea.setVisibility(View.VISIBLE);
        txtArea.setText(dareacode.getName());
        txtArea.setSelected(true);
        vArea.setSelected(true);
        txtProvince.setSelected(false);
        vProvince.setSelected(false);
        txtCity.setSelected(false);
        vCity.setSelected(false);
        changeAreaAdapte();
    }

    /**
     * Runs after a province row tap. It clears the lower selections so stale city and district
     * nodes are not reported later, loads the cities, makes the city tab the highlighted one with
     * placeholder text, and hides the district tab.
     */
    public void nextchangeCity() {
        if (dprovincecode == null) {
            return;
        }
        dcitycode = null;
        dareacode = null;
        changeCityAdapte();
        txtProvince.setText(dprovincecode.getName());
        llCity.setVisibility(View.VISIBLE);
        txtCity.setText("请选择");
        txtCity.setSelected(true);
        vCity.setSelected(true);
        txtProvince.setSelected(false);
        vProvince.setSelected(false);
        txtArea.setSelected(false);
        vArea.setSelected(false);
        llArea.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs after a city row tap or a full preset. It loads the selected city's districts and makes
     * the district tab the highlighted one with placeholder text; dareacode is left unchanged.
     */
    public void nextchangeArea() {
        if (dcitycode == null) {
            return;
        }
        llArea.setVisibility(View.VISIBLE);
        changeAreaAdapte();
        txtCity.setText(dcitycode.getName());
        llArea.setVisibility(View.VISIBLE);
        txtArea.setText("请选择");
        txtArea.setSelected(true);
        vArea.setSelected(true);
        txtProvince.setSelected(false);
        vProvince.setSelected(false);
        txtCity.setSelected(false);
        vCity.setSelected(false);
    }

    /**
     * Zero or negative ids fall back to the default animation. The value takes effect only if set
     * before onCreateDialog reads mAnimStyle, and only when enableAnim is true.
     */
    @SuppressLint("ResourceType")
    public void setAnimationStyle(@StyleRes int animationStyle) {
        mAnimStyle = animationStyle <= 0 ? R.style.DefaultCityPickerAnimation : animationStyle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mContentView = inflater.inflate(R.layout.address_pick, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        initLocatedCity();
        return mContentView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Height is the screen height minus 100dp, with the window anchored to the bottom. For
        // example, if getScreenHeight gives 1920 and dp2px(100) gives 300, the window is 1620 px
        // tall. Zero decor padding and a transparent background leave the layout's own background
        // and edges visible.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // 保证dialog的宽是充满手机屏幕宽
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(100));
            window.setGravity(Gravity.BOTTOM);
            if (enableAnim) {
                window.setWindowAnimations(mAnimStyle);
            }
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners; onCreateView inflates and binds
        // again if the view is rebuilt.
        unbinder.unbind();
    }

    /**
     * A tab tap reloads that level's list. The matching change call also updates the highlight
     * when that level has a selection, and otherwise returns after the list is already loaded.
     */
    @OnClick({R.id.ll_province, R.id.ll_city, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                changeAreaAdapte();
                changeArea();
                break;
            case R.id.ll_city:
                changeCityAdapte();
                changeCity();
                break;
            case R.id.ll_province:
                changeProvinceAdapte();
                changeProvince();
                break;
        }
    }

    /**
     * Reads a whole asset as text; if the asset cannot be opened it prints the stack trace and
     * returns an empty string.
     */
    public static String readAssertResource(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        String returnStr = "";
        try {
            InputStream inputStream = assetManager.open(fileName);
            returnStr = getStringFromInputStream(inputStream);


        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * Concatenates lines with the line breaks dropped, using the default charset, which is UTF-8
     * on Android. Read errors are swallowed and whatever was read so far is returned.
     */
    private static String getStringFromInputStream(InputStream a_is) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(a_is));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }


        return sb.toString();
    }

    /**
     * Returns the name of a province, city or district by adcode, searching depth first and
     * returning the first match. Returns null for a null code, for no match, or for any exception
     * while loading or searching.
     */
    public static String getCityName(String fadcode) {
        Log.e("aaaaarrrr", "start");
        if (fadcode == null)
            return null;
        try {


            // Parsed once and reused by later calls; it uses the application context, so no
            // fragment instance is needed.
            if (mycitybean == null) {
                String jsonCity = readAssertResource(MyApplication.getAppContext(), "city");
                mycitybean = MyApplication.getGson().fromJson(jsonCity, new TypeToken<Citybean>() {
                }.getType());
            }
            for (Citybean provincecode1 : mycitybean.getDistricts()) {
                if (fadcode.equals(provincecode1.getAdcode())) {
                    Log.e("aaaaarrrr", "end");
                    return provincecode1.getName();
                }

                for (Citybean citycode1 : provincecode1.getDistricts()) {
                    if (fadcode.equals(citycode1.getAdcode())) {
                        Log.e("aaaaarrrr", "end");
                        return citycode1.getName();
                    }

                    for (Citybean areacode1 : citycode1.getDistricts()) {
                        if (fadcode.equals(areacode1.getAdcode())) {
                            Log.e("aaaaarrrr", "end");
                            return areacode1.getName();
                        }
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void changeData() {
    }

}
