/*
 * Looks up the five bookmark-screen views by id, including the empty_view_annotation LinearLayout,
 * and stores them in BookMarkFragment's fields. unbind nulls them all again. ButterKnife.bind in
 * onCreateView creates this binding, and onDestroyView releases it.
 */
package com.core.sxtx.zsw.book.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class BookMarkFragment_ViewBinding<T extends BookMarkFragment>
        implements Unbinder
{
    protected T target;

    @UiThread
    public BookMarkFragment_ViewBinding( T target, View source )
    {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.bookImg = Utils.findRequiredViewAsType( source, R.id.book_img, "field 'bookImg'", ImageView.class );
        target.bookName = Utils.findRequiredViewAsType( source, R.id.book_name, "field 'bookName'", TextView.class );
        target.bookAuthorName = Utils.findRequiredViewAsType( source, R.id.book_author_name, "field 'bookAuthorName'",
                TextView.class );
        target.ebookCataRecycleview = Utils.findRequiredViewAsType( source, R.id.ebook_cata_recycleview,
                "field 'ebookCataRecycleview'", RecyclerView.class );
        // A layout without this id, or with a view other than a LinearLayout there, makes the
        // whole binding throw.
        target.emptyViewAnnotation = Utils.findRequiredViewAsType( source, R.id.empty_view_annotation,
                "field 'emptyViewAnnotation'", LinearLayout.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null)
            throw new IllegalStateException( "Bindings already cleared." );
        target.bookImg = null;
        target.bookName = null;
        target.bookAuthorName = null;
        target.ebookCataRecycleview = null;
        target.emptyViewAnnotation = null;

        // Clearing target also drops this binding's reference to the fragment.
        this.target = null;
    }
}
