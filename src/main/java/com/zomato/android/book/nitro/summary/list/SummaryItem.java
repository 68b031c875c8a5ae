/*
 * Holds a display title and an integer id for one summary list row; the adapter shows the title
 * and reports the id when that row is tapped.
 */
package com.zomato.android.book.nitro.summary.list;

public class SummaryItem {

    private String title;
    private int id;

    public SummaryItem(String title, int id) {
        setTitle(title);
        setId(id);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
