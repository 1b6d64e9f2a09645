/*
 * Stand-in for thoughtbot expandablerecyclerview's ExpandableRecyclerViewAdapter (1.0, rebuilt
 * for androidx RecyclerView). The flat list shows every group row, each followed by its children
 * while the group is expanded; all groups start collapsed. A click on a group row toggles it: the
 * row is rebound and the child rows are inserted or removed. Expanded state is kept per group index.
 */
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.BitSet;
import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types, as in the library. */
    private static final int CHILD = 1;
    private static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    private final BitSet expandedGroups = new BitSet();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] pos = unflatten(position);
        ExpandableGroup group = groups.get(pos[0]);
        if (pos[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (expandedGroups.get(pos[0])) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, pos[1]);
        }
    }

    @Override
    public int getItemCount() {
        int count = groups.size();
        for (int i = 0; i < groups.size(); i++) {
            if (expandedGroups.get(i)) {
                count += groups.get(i).getItemCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    /** Whether the group the flat position belongs to is expanded. */
    public boolean isGroupExpanded(int flatPos) {
        return expandedGroups.get(unflatten(flatPos)[0]);
    }

    /**
     * Expands or collapses the group at a flat position: its row is rebound and its child rows are
     * inserted or removed. Returns true when the group is expanded afterwards.
     */
    public boolean toggleGroup(int flatPos) {
        int groupIndex = unflatten(flatPos)[0];
        int childCount = groups.get(groupIndex).getItemCount();
        boolean expand = !expandedGroups.get(groupIndex);
        expandedGroups.set(groupIndex, expand);
        notifyItemChanged(flatPos);
        if (childCount > 0) {
            if (expand) {
                notifyItemRangeInserted(flatPos + 1, childCount);
            } else {
                notifyItemRangeRemoved(flatPos + 1, childCount);
            }
        }
        return expand;
    }

    /** {group index, child index}; the child index is -1 for the group row itself. */
    private int[] unflatten(int flatPos) {
        int pos = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (flatPos == pos) {
                return new int[]{i, -1};
            }
            pos++;
            if (expandedGroups.get(i)) {
                int childCount = groups.get(i).getItemCount();
                if (flatPos < pos + childCount) {
                    return new int[]{i, flatPos - pos};
                }
                pos += childCount;
            }
        }
        throw new IndexOutOfBoundsException("No item at flat position " + flatPos);
    }
}
