/*
 * Builds its children in code: a title, the "more" text view, and a RecyclerView attached
 * horizontally to a BookAdapter over the books field. setData refills that same list and refreshes
 * the adapter. Item clicks index into the list to build the detail address with String.format.
 * What "more" does is left to the caller through setMoreClickListener.
 */
package com.lorvario.dcloudnx.doctorshow.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.constant.H5Urls;
import com.common.base.model.doctorShow.Book;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.adapter.BookAdapter;
import com.lorvario.router.navigation.WebNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * A doctor's books on the homepage: a title with a "more" link (id tv_more) above a horizontal
 * list. A book opens its detail page; the whole view hides while there are no books.
 */
public class BookListView extends LinearLayout {
    /**
     * The adapter is created over this list, and setData only clears and refills it, never
     * replaces it.
     */
    private final List<Book> books = new ArrayList<>();
    private final BookAdapter adapter;
    private final TextView moreView;

    public BookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.doctor_show_famous_book);
        addView(titleView);
        moreView = new TextView(context);
        moreView.setId(R.id.tv_more);
        moreView.setText(R.string.common_more);
        addView(moreView);
        RecyclerView rv = new RecyclerView(context);
        addView(rv);
        adapter = new BookAdapter(context, books);
        RecyclerViewHelper.create().attachHorizontal(context, rv, adapter)
                .setOnItemClickListener(this::openBook);
        // Starts hidden until setData brings at least one book.
        setVisibility(GONE);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        moreView.setOnClickListener(listener);
    }

    public void setData(List<Book> bookList) {
        books.clear();
        // A null list is treated like an empty one: the list is cleared and the view hides.
        if (bookList != null) {
            books.addAll(bookList);
        }
        setVisibility(books.isEmpty() ? GONE : VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void openBook(int position, View view) {
        // Guards against a click position beyond the current list, for example position 3 after
        // setData shrank it to 2 books.
        if (position < books.size()) {
            WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.BOOK_DETAIL, books.get(position).getId()));
        }
    }
}
