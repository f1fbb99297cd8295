/*
 * Renders a paged list of books. Each row gets the cover loaded through ImageLoader2, the title,
 * and a price with the doctor_show_yuan suffix. It also gets author and translator lines whose
 * final character is passed to colorRangeGreen, plus the publication date and the press. These
 * overrides of LoadMoreAdapter supply the layout, the holder and the row binding, which also hands
 * each bound row to bindItemClick.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.doctorShow.Book;
import com.common.base.util.ImageLoader2;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

/**
 * Description :医学书籍适配器
 */

public class BookAdapter extends LoadMoreAdapter<Book> {

    public BookAdapter(Context context, List<Book> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.doctor_show_item_book;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only positions inside data are bound; any other position leaves the holder as it is.
        if (data.size() > position) {
            Book book = data.get(position);
            ImageLoader2.load(context, book.getBookCover(), viewHolder.mIvBookCover);
            TextViewUtils.setTextOrEmpty(viewHolder.mTvBookTitle, book.getBookName());
            TextViewUtils.setTextOrEmpty(viewHolder.mTvPrice, book.getBookPrice() + context.getString(R.string.doctor_show_yuan));
            String authorBook = StringFormatUtils.defaultEmpty(book.getBookAuthor()) + context.getString(R.string.doctor_show_zhu);
            // The range is [length - 1, length), only the last character. For author "Li" plus a
            // one-character suffix, the string has length 3 and the range is 2 to 3, exactly the
            // suffix.
            SpannableString spannableAuthorBook = SpannableUtil.colorRangeGreen(context, authorBook, authorBook.length() - 1, authorBook.length());
            viewHolder.mTvAuthor.setText(spannableAuthorBook);
            // Starting from an empty span means a book without a translator clears any translator
            // text a recycled row showed before.
            SpannableString spannableTranslatorBook = new SpannableString("");
            // TextUtils.isEmpty treats both null and "" as no translator, so neither gets the
            // doctor_show_yi suffix.
            if (!TextUtils.isEmpty(book.getBookTranslator())) {
                String translatorBook = book.getBookTranslator() + context.getString(R.string.doctor_show_yi);
                spannableTranslatorBook = SpannableUtil.colorRangeGreen(context, translatorBook, translatorBook.length() - 1, translatorBook.length());
            }
            viewHolder.mTvTranslator.setText(spannableTranslatorBook);
            TextViewUtils.setTextOrEmpty(viewHolder.mTvDate, DateUtil.formatDate(book.getPublishedTime()));
            TextViewUtils.setTextOrEmpty(viewHolder.mTvPress, book.getPublishingHouse());
            bindItemClick(position, viewHolder.itemView);
        }
    }

    /**
     * Holds one book row's views, filled by ButterKnife.bind from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_book_cover)
        ImageView mIvBookCover;
        @BindView(R2.id.tv_book_title)
        TextView mTvBookTitle;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;
        @BindView(R2.id.tv_author)
        TextView mTvAuthor;
        @BindView(R2.id.tv_translator)
        TextView mTvTranslator;
        @BindView(R2.id.tv_date)
        TextView mTvDate;
        @BindView(R2.id.tv_press)
        TextView mTvPress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
