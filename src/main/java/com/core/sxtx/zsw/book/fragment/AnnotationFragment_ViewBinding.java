/*
 * Looks up the four annotation-screen views by id and stores them in AnnotationFragment's fields,
 * then nulls them all on unbind. ButterKnife.bind in onCreateView creates this binding, and
 * onDestroyView calls unbind.
 */
package com.core.sxtx.zsw.book.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class AnnotationFragment_ViewBinding<T extends AnnotationFragment>
        implements Unbinder
{
    protected T target;

    @UiThread
    public AnnotationFragment_ViewBinding( T target, View source )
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
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null)
            throw new IllegalStateException( "Bindings already cleared." );
        target.bookImg = null;
        target.bookName = null;
        target.bookAuthorName = null;
        target.ebookCataRecycleview = null;

        // Clearing target also drops this binding's reference to the fragment.
        this.target = null;
    }
}
