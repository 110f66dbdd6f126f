/*
 * Drives HostActivity's host switcher: four preset rows, a blank name refused with a toast, a new
 * host inserted at the top, and picking a row and confirming the dialog, which stores its address
 * under HOST_FINAL and shows it as the current host.
 */
package com.vondear.rxtools.host;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.vondear.rxtools.R;
import com.vondear.rxtools.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Test
    public void listsPresetsAddsAHostAndSwitchesToIt() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.host_rv);
        // Four preset hosts are listed before any is added.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("http://203.0.113.1/", rowAddress(list, 0));

        ((EditText) activity.findViewById(R.id.name_et)).setText("");
        ((EditText) activity.findViewById(R.id.address_et)).setText("http://127.0.0.1:8080/");
        activity.findViewById(R.id.add_btn).performClick();
        ShadowLooper.idleMainLooper();
        // A blank name with a filled address is refused with a toast, and the list keeps its four
        // rows.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.name_et)).setText("本机");
        activity.findViewById(R.id.add_btn).performClick();
        // The added host goes to position 0, pushing the first preset down to position 1.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:8080/", rowAddress(list, 0));
        assertEquals("http://203.0.113.1/", rowAddress(list, 1));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog saves the address through RxSPTool and updates the current-host
        // label.
        dialog.findViewById(R.id.rxtools_tv_sure).performClick();
        assertEquals("http://127.0.0.1:8080/", RxSPTool.getString(activity, HostActivity.HOST_FINAL));
        assertEquals("当前地址： http://127.0.0.1:8080/",
                ((TextView) activity.findViewById(R.id.current_host_tv)).getText().toString());
    }

    private static String rowAddress(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 so its view holders exist, since
        // findViewHolderForAdapterPosition finds only rows that have been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.host_address_tv)).getText().toString();
    }
}
