/*
 * Carries one chapter id, which BookMarkFragment posts on the EventBus after a bookmark is
 * deleted.
 */
package com.core.sxtx.zsw.book.bean;

import java.io.Serializable;

public class ChapIdBean implements Serializable
{
    public ChapIdBean(int id)
    {
        this.id=id;
    }

    public int id;
}
