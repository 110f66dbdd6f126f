/*
 * Builds the floating button and its menu as ordinary views in the activity's content frame, so
 * they overlay the activity's own layout and share its lifetime. The constructor calls the
 * abstract getButtonText before the subclass's fields are set, so that method must not depend on
 * them. Subclasses then add items and set the listener in their own constructor. One touch
 * listener handles both the drag and the tap, and the menu is placed from wherever the button
 * currently sits.
 */
package com.core.sxtx.zsw.common.widget.movebutton;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.sxtx.zsw.common.widget.movebutton.impl.OnMenuClickListener;

/**
 * A round button floating over an activity's content. It can be dragged and settles at the
 * nearer side edge; a tap opens or closes a column of menu items next to it, and a tap on an item
 * closes the menu and reaches the OnMenuClickListener with the item view (its id tells the items
 * apart). show() and dismiss() only change its visibility.
 */
public abstract class BaseFloatDialog {

    protected final Activity activity;
    /**
     * The activity's android.R.id.content frame. The button and the menu are both its children, so
     * every setX and setY is in its coordinates.
     */
    private final ViewGroup parent;
    private final TextView button;
    private final LinearLayout menu;
    private final float density;
    private OnMenuClickListener onMenuClickListener;
    /**
     * Set by the first automatic placement or by any drag, so a later show() keeps the user's last
     * position instead of resetting it.
     */
    private boolean placed;

    public BaseFloatDialog(Activity activity) {
        this.activity = activity;
        density = activity.getResources().getDisplayMetrics().density;
        parent = (ViewGroup) activity.findViewById(android.R.id.content);

        // The menu is added before the button, so in the frame's drawing order the button starts
        // above it.
        menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setVisibility(View.GONE);
        // FrameLayout params without gravity put the menu at the frame's top-left; its real spot
        // is set later through setX and setY.
        parent.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        button = new TextView(activity);
        button.setText(getButtonText());
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#CC4C9CFE"));
        button.setBackground(circle);
        button.setVisibility(View.GONE);
        button.setOnTouchListener(new DragListener());
        // A fixed 52 dp square, which the oval background draws as a circle.
        parent.addView(button, new FrameLayout.LayoutParams(dp(52), dp(52)));
    }

    /** Text on the round button. */
    protected abstract String getButtonText();

    protected void setOnMenuClickListener(OnMenuClickListener listener) {
        onMenuClickListener = listener;
    }

    /** Adds a menu item with the given view id and label. */
    protected void addMenuItem(int id, String text) {
        TextView item = new TextView(activity);
        // This id is what the listener sees as view.getId(), so each item needs a distinct one.
        item.setId(id);
        item.setText(text);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setGravity(Gravity.CENTER);
        item.setPadding(dp(16), dp(8), dp(16), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(dp(1), Color.parseColor("#DDDDDD"));
        bg.setCornerRadius(dp(16));
        item.setBackground(bg);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu hides before the listener runs, so a listener that opens another screen
                // leaves no menu open behind it.
                menu.setVisibility(View.GONE);
                if (onMenuClickListener != null) {
                    onMenuClickListener.onClick(v);
                }
            }
        });
        // MATCH_PARENT inside the wrap-content vertical column makes each item as wide as the
        // widest one.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(6);
        menu.addView(item, lp);
    }

    public void show() {
        button.setVisibility(View.VISIBLE);
        if (!placed) {
            // The first position (right edge, two thirds down) needs the laid-out sizes.
            button.post(new Runnable() {
                @Override
                public void run() {
                    // A width of 0 means the frame is not laid out yet. The attempt is then
                    // dropped, and since placed is still false, the next show() posts again.
                    if (placed || parent.getWidth() == 0) {
                        return;
                    }
                    placed = true;
                    // Example at density 3: a 1080 px frame, a 156 px button and a 36 px margin
                    // give x = 1080 - 156 - 36 = 888.
                    button.setX(parent.getWidth() - button.getWidth() - dp(12));
                    // This sets the button's top edge; in an 1800 px tall frame, y = 1200.
                    button.setY(parent.getHeight() * 2 / 3f);
                }
            });
        }
    }

    public void dismiss() {
        // The menu is hidden too, so it cannot stay on screen without its button.
        menu.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
    }

    private void toggleMenu() {
        if (menu.getVisibility() == View.VISIBLE) {
            menu.setVisibility(View.GONE);
            return;
        }
        // UNSPECIFIED specs give the menu its natural size even while it is GONE and has never
        // been laid out.
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = menu.getMeasuredWidth();
        int h = menu.getMeasuredHeight();
        // A button in the left half gets a menu that shares its left edge; otherwise the menu's
        // right edge lines up with the button's right edge.
        boolean left = button.getX() + button.getWidth() / 2f < parent.getWidth() / 2f;
        menu.setX(left ? button.getX() : button.getX() + button.getWidth() - w);
        float y = button.getY() - h - dp(4);
        // The menu goes 4 dp above the button, or 4 dp below it if that would cross the top.
        // Example at density 3: button y 100 and menu height 300 give 100 - 300 - 12 = -212, so
        // the menu goes to 100 + 156 + 12 = 268.
        menu.setY(y >= 0 ? y : button.getY() + button.getHeight() + dp(4));
        menu.setVisibility(View.VISIBLE);
        // The menu is raised above other content, then the button above the menu, so the button
        // stays tappable where they overlap.
        menu.bringToFront();
        button.bringToFront();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 2.75 gives 33 + 0.5, which truncates to
        // 33.
        return (int) (value * density + 0.5f);
    }

    private class DragListener implements View.OnTouchListener {
        /**
         * The system's distance a finger may move before a press counts as a drag.
         */
        private final int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because view-relative ones would shift as
                    // the button itself moves.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = v.getX();
                    startY = v.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // The distance is measured as |dx| + |dy|. Example with slop 24: dx 15 and dy
                    // 12 sum to 27, which starts a drag and closes the menu.
                    if (!dragging && Math.abs(dx) + Math.abs(dy) > slop) {
                        dragging = true;
                        menu.setVisibility(View.GONE);
                    }
                    if (dragging) {
                        // Offsets are added to the position at the press, and clamp keeps the
                        // whole button inside the frame.
                        v.setX(clamp(startX + dx, parent.getWidth() - v.getWidth()));
                        v.setY(clamp(startY + dy, parent.getHeight() - v.getHeight()));
                        // Marks the position as chosen, so show() will not move the button back to
                        // its default spot.
                        placed = true;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        boolean left = v.getX() + v.getWidth() / 2f < parent.getWidth() / 2f;
                        // Only x animates, over 200 ms, to 12 dp from the nearer side; y stays
                        // where the button was dropped.
                        v.animate().x(left ? dp(12) : parent.getWidth() - v.getWidth() - dp(12)).setDuration(200).start();
                    } else {
                        // A press that never moved past the slop counts as a tap.
                        toggleMenu();
                    }
                    return true;
                default:
                    // Every other event, CANCEL included, is consumed. A cancelled drag is left
                    // where it stopped, without snapping to an edge.
                    return true;
            }
        }

        private float clamp(float value, float max) {
            // The inner max(0, max) handles a frame smaller than the view: max is then negative
            // and the result is 0.
            return Math.max(0, Math.min(value, Math.max(0, max)));
        }
    }
}
