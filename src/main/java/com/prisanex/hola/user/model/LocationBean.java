package com.prisanex.hola.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * An area of the area picker (loclist.json): its name, its sub-areas, and the initial it is
 * indexed under (filled in by ChineseSortUtil).
 */
public class LocationBean implements Serializable {
    private String name;
    private List<LocationBean> children;
    private String firstLetter;

    public String getName() {
        return name;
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
        return name;
    }
}
