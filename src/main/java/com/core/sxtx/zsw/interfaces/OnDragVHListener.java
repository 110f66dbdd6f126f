/*
 * Callbacks a dragged ViewHolder receives when its drag starts and ends.
 */
package com.core.sxtx.zsw.interfaces;

public interface OnDragVHListener {
    //当Item被选中时候回调
    void onItemSelected();

    //当Item在拖拽或者滑动中被清空回调
    void onItemFinish();
}
