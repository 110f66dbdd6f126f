/*
 * Receives the from and to adapter positions when ItemDragHelperCallback reports a drag move.
 */
package com.core.sxtx.zsw.interfaces;

public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
