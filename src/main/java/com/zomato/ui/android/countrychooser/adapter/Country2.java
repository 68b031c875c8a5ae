/*
 * Holds one country row for the chooser list (id, name, flag image URL and dialing code) as a
 * TypedItem, so it can share a list with section headers; its fields are set only in the
 * constructor.
 */
package com.zomato.ui.android.countrychooser.adapter;

import java.io.Serializable;

import com.zomato.ui.android.model.TypedItem;

public class Country2 extends TypedItem implements Serializable {
    private String name;
    private int id;
    private int phoneCode;
    private String flagUrl;

    /**
     * Arguments come in the order id, name, flag URL, then phone code.
     */
    public Country2(int id, String name, String flag, int phone_code) {
        this.id = id;
        this.name = name;
        this.phoneCode = phone_code;
        this.flagUrl = flag;
    }

    public String getName() {
        return this.name;
    }

    public int getPhoneCode() {
        return this.phoneCode;
    }

    public int getId() {
        return this.id;
    }

    public String getFlagUrl() {
        return this.flagUrl;
    }
}
