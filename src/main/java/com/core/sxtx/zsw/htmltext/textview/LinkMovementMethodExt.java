/*
 * Extends the standard link movement method so that a short tap, besides the usual link handling,
 * also reports the spans of one chosen class that lie under the touch point. The press position is
 * recorded on ACTION_DOWN and compared on ACTION_UP, so the two events share that state and a down
 * must come before the up it is measured against. On a qualifying up, the point is mapped to a
 * text offset through the widget's layout, and any matching spans go to the handler wrapped in a
 * MessageSpan.
 */
package com.core.sxtx.zsw.htmltext.textview;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Links work as usual; a tap on spans of the given class (e.g. ImageSpan) also sends the
 * handler a message with what = 200 and obj = a MessageSpan holding those spans (Object[]).
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    public static final int WHAT_SPAN_CLICK = 200;

    private final Handler handler;
    private final Class<?> spanClass;
    private float downX;
    private float downY;

    private LinkMovementMethodExt(Handler handler, Class<?> spanClass) {
        this.handler = handler;
        this.spanClass = spanClass;
    }

    /**
     * Builds a new instance on each call, unlike the base class's shared instance, because each
     * one carries its own handler and span class.
     */
    public static MovementMethod getInstance(Handler handler, Class<?> spanClass) {
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(widget.getContext()).getScaledTouchSlop();
            // Only a tap that moved less than the slop on both axes counts; with a slop of 16, a
            // 20 px drag on either axis sends nothing.
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                // Turns view coordinates into layout coordinates by removing the total padding and
                // adding the scroll offset, so scrolled text still maps to the right character.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                if (layout != null) {
                    int line = layout.getLineForVertical(y);
                    int offset = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range at the offset returns the spans of the given class that
                    // touch that character position; an empty array sends nothing.
                    Object[] spans = buffer.getSpans(offset, offset, spanClass);
                    if (spans.length > 0 && handler != null) {
                        Message message = handler.obtainMessage(WHAT_SPAN_CLICK);
                        message.obj = new MessageSpan(spans);
                        handler.sendMessage(message);
                    }
                }
            }
        }
        // The event is passed on in every case, so links and selection behave as in the base class
        // whether or not a span message was sent.
        return super.onTouchEvent(widget, buffer, event);
    }
}
