/*
 * A Parcelable node of the area tree. The parcel constructor reads label, children and firstLetter
 * in the same order that writeToParcel writes them. Children are nested LocationBeans read with
 * the same CREATOR, so a whole subtree travels in one parcel.
 */
package com.prisanex.hola.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An area of the area picker (loclist.json): its label, its sub-areas, and the initial it is
 * indexed under (filled in by ChineseSortUtil).
 */
public class LocationBean implements Parcelable {
    private String label;
    private List<LocationBean> children;
    private String firstLetter;

    protected LocationBean(Parcel in) {
        label = in.readString();
        // A null children list written by writeTypedList comes back as null, not as an empty list.
        children = in.createTypedArrayList(CREATOR);
        firstLetter = in.readString();
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeTypedList(children);
        dest.writeString(firstLetter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public List<LocationBean> getChildren() {
        return children;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    @Override
    public String toString() {
        // The label alone is the string form, so anything that displays this bean via toString
        // shows the area's name.
        return label;
    }
}
