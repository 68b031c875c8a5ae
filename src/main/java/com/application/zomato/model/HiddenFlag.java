/*
 * Wraps one integer flag read by Gson from "se_hidden" and passes it between Android components as
 * a Parcelable. isHidden treats only the value 1 as hidden, so 0, 2 or -1 all read as not hidden.
 * The parcel carries just that int: writeToParcel writes it and the protected constructor, reached
 * through CREATOR, reads it back. Any added field must be written and read in the same order.
 */
package com.application.zomato.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HiddenFlag implements Parcelable, Serializable
{
	@SerializedName ("se_hidden")
	@Expose
	private int hidden = 0;
	
	public HiddenFlag()
	{
	}
	
	protected HiddenFlag(Parcel in)
	{
		hidden = in.readInt();
	}
	
	public boolean isHidden()
	{
		return (hidden == 1);
	}
	
	public void setHidden(int hidden)
	{
		this.hidden = hidden;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Compares the raw int, so values 0 and 2 are unequal even though both read as not hidden.
		return obj instanceof HiddenFlag && hidden == ((HiddenFlag) obj).hidden;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(hidden);
	}
	
	public static final Creator<HiddenFlag> CREATOR = new Creator<HiddenFlag>()
    {
        @Override
        public HiddenFlag createFromParcel(Parcel in)
        {
            return new HiddenFlag(in);
        }
        
        @Override
        public HiddenFlag[] newArray(int size)
        {
            return new HiddenFlag[size];
        }
    };
}
