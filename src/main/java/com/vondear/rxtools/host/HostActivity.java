/*
 * Lets the user pick, add and delete server addresses kept in a SQLite host table, and saves the
 * chosen one under the HOST preference key. onCreate binds the views, builds the list and adapter,
 * wires the listeners, then opens the database and loads its rows into lists, which the adapter
 * displays. Tapping a row asks for confirmation before storing its address. Swiping right deletes
 * the row from both the table and the list. The add button rebuilds the table so the new entry
 * comes first, then reloads the list.
 */
package com.vondear.rxtools.host;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.common.utils.ToastUtils;
import com.vondear.rxtools.R;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import java.util.ArrayList;

/**
 * <p>
 * 功能描述：用于地址切换的Activity
 */
public class HostActivity extends Activity implements View.OnClickListener {

    private static final String TAG = HostActivity.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ArrayList<HostEntity> lists;
    private HostAdapter mAdapter;
    private SQLiteDatabase db;
    private HostDbHelper dbHelper;
    /**
     * Preference key under which the selected address is read and written through RxSPTool.
     */
    public static final String HOST_FINAL = "HOST";
    private TextView currentHostTv;
    private Button addBtn;
    private EditText addressEt;
    private EditText nameEt;
    /**
     * Scratch table used only inside addHost and dropped before its transaction ends.
     */
    private static final String TEMP_TABLE_NAME = "host_temp";


    /**
     * Order matters: setListener needs mAdapter from initRecyclerView, and initData fills lists
     * and notifies that same adapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        mRecyclerView = (RecyclerView) findViewById(R.id.host_rv);
        addBtn = (Button) findViewById(R.id.add_btn);
        addressEt = (EditText) findViewById(R.id.address_et);
        nameEt = (EditText) findViewById(R.id.name_et);
        currentHostTv = (TextView) findViewById(R.id.current_host_tv);
        initRecyclerView();
        setListener();
        initData();
    }

    /**
     * Opening the writable database runs HostDbHelper.onCreate on first use, which seeds the
     * preset rows before selectHost reads them.
     */
    private void initData() {
        dbHelper = new HostDbHelper(HostActivity.this);
        db = dbHelper.getWritableDatabase();//可批量创建前置数据
        selectHost();
        showCurrentHost();
    }

    /**
     * Shows the saved address and prefills the address field with it, so it can be edited into a
     * new entry.
     */
    private void showCurrentHost() {
        currentHostTv.setText("当前地址： " + RxSPTool.getString(this, HOST_FINAL));
        addressEt.setText(RxSPTool.getString(this, HOST_FINAL));
    }

    /**
     * Refills lists from every host row, reading columns by index in the table's _id, address,
     * name order, then tells the adapter to redraw.
     */
    private void selectHost() {
        lists.clear();
        db.beginTransaction();
        Cursor cursor = db.rawQuery("SELECT * FROM host", null);
        while (cursor.moveToNext()) {
            lists.add(new HostEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        db.endTransaction();
        mAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        lists = new ArrayList<>();
        mAdapter = new HostAdapter(this, lists);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void setListener() {
        addBtn.setOnClickListener(this);
        mAdapter.setOnItemClickLitener(new HostAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                itemClick(view, position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Drag flags are set, but onMove returns false so rows never move; only a right swipe
        // acts.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //拖拽切换时不会触发onSwiped方法
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                //滑动删除
                int position = viewHolder.getAdapterPosition();
                // The row is deleted by its _id, then the list entry at the same position is
                // dropped so list and table stay in step.
                deleteHost(lists.get(position).get_id());
                mAdapter.notifyItemRemoved(position);
                lists.remove(position);
            }
        };
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(mRecyclerView);
    }

    /**
     * Confirms before switching: only the dialog's confirm button stores the address, refreshes
     * the displayed host and closes the dialog; dismissing it changes nothing.
     */
    private void itemClick(View view, int position) {
        final HostEntity entity = lists.get(position);
        if (entity == null) {
            return;
        }
        final RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.getContentView().setText("确定切换到 " + entity.getAddress() + "-（" + entity.getName() + "）环境？");
        rxDialogSure.getTitleView().setText("每次切换地址需要杀死程序\n重新进入应用噢~~");
        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxSPTool.putString(HostActivity.this, HOST_FINAL, entity.getAddress());
                showCurrentHost();
                rxDialogSure.cancel();
            }
        });
        rxDialogSure.show();
    }

    /**
     * Removes one row by _id in its own committed transaction; an id with no row deletes nothing.
     */
    private void deleteHost(int id) {
        db.beginTransaction();
        db.delete(HostDbHelper.TABLE_NAME, "_id = ?", new String[]{String.valueOf(id)});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_btn) {
            addHost();
        }
    }

    /**
     * Only the name is checked for emptiness; an empty address is still inserted.
     */
    private void addHost() {
        String name = nameEt.getText().toString();
        String address = addressEt.getText().toString();
        if (RxDataTool.isEmpty(name)) {
            ToastUtils.showShort("不能为空");
            return;
        }
        // Worked example: with rows _id 1 to 4, the new row is written to the scratch table as _id
        // 1, and the four old rows follow as 2 to 5 in the order the SELECT returns them, so the
        // rebuilt host table lists the new entry first.
        db.beginTransaction();//拼接SQL实现（思路：新建临时表，将要新建的数据插入到首位，再插入原表其他数据，删除原表，由临时表重建原表并删除临时表）
        StringBuilder createTable = new StringBuilder().append("CREATE TABLE IF NOT EXISTS ").append(TEMP_TABLE_NAME).append(" (")
                .append("_id ").append("integer ").append("PRIMARY KEY AUTOINCREMENT, ")
                .append("address").append(" text, ").append("name").append(" text")
                .append(")");
        db.execSQL(createTable.toString());
        StringBuilder insert0 = new StringBuilder().append("INSERT INTO ").append(TEMP_TABLE_NAME).append(" VALUES(1, ?, ?)");
        db.execSQL(insert0.toString(), new Object[]{address, name});
        StringBuilder insert1 = new StringBuilder().append("INSERT INTO ").append(TEMP_TABLE_NAME).append("(address, name) ")
                .append("SELECT address, name ").append("FROM ").append(HostDbHelper.TABLE_NAME);
        db.execSQL(insert1.toString());
        String drop = "DROP TABLE " + HostDbHelper.TABLE_NAME;
        db.execSQL(drop);
        // The rebuilt table takes its columns and rows from the scratch table through CREATE TABLE
        // AS.
        StringBuilder alter = new StringBuilder().append("CREATE TABLE ").append(HostDbHelper.TABLE_NAME).append(" AS ")
                .append("SELECT * FROM ").append(TEMP_TABLE_NAME);
        db.execSQL(alter.toString());
        String dropTemp = "DROP TABLE " + TEMP_TABLE_NAME;
        db.execSQL(dropTemp);
        db.setTransactionSuccessful();
        db.endTransaction();
        selectHost();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Closing the helper also closes the database handle db obtained from it.
     */
    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}
