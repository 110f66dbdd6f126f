package io.rong.imlib.model;

/** Stand-in for RongCloud's MessageContent: the body of a message (plain stand-in for the IM service). */
public abstract class MessageContent {
    /** The IM service's type name, e.g. "RC:TxtMsg". */
    protected abstract String objectName();
}
