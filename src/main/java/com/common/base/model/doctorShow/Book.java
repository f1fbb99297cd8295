/*
 * Read-only book record with eight private String fields, including bookPrice and publishedTime,
 * exposed through getters only. No constructor or setter assigns them here. Price and time stay as
 * text, so this class does no parsing or formatting.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class Book implements Serializable {
    private String id;
    private String bookCover;
    private String bookName;
    private String bookPrice;
    private String bookAuthor;
    private String bookTranslator;
    private String publishedTime;
    private String publishingHouse;

    public String getId() {
        return id;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookTranslator() {
        return bookTranslator;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public String getPublishingHouse() {
        return publishingHouse;
    }
}
