/*
 * Stand-in for thoughtbot expandablerecyclerview's ExpandableGroup (1.0, rebuilt for androidx
 * RecyclerView): a titled group of child items. The list given is kept, not copied.
 */
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

public class ExpandableGroup<T extends Parcelable> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    /** 0 when the group has no item list. */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
