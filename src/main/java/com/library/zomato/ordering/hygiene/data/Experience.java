package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "your experience" section: a title and paragraphs, each a run of text pieces (some of them
 * links).
 */
public class Experience implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("desc")
    private Desc desc;

    public String getTitle() {
        return title;
    }

    public Desc getDesc() {
        return desc;
    }

    public static class Desc implements Serializable {

        @Expose
        @SerializedName("sections")
        private List<List<Section>> sections;

        public List<List<Section>> getSections() {
            return sections;
        }
    }
}
