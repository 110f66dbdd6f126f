package com.core.sxtx.zsw.htmltext.textview;

/**
 * Carries the spans found under a tap (an Object[]) to the screen's Handler.
 */
public class MessageSpan {

    private final Object obj;

    public MessageSpan(Object obj) {
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }
}
