/*
 * Stand-in for thoughtbot expandablerecyclerview's GroupViewHolder (1.0, rebuilt for androidx
 * RecyclerView): the holder of a group row. A click on the row toggles the group through the
 * listener the adapter sets, then calls expand() or collapse() for the new state.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Toggles the group at a flat position; returns true when it is expanded afterwards. */
    public interface OnGroupClickListener {
        boolean onGroupClick(int flatPos);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int flatPos = getBindingAdapterPosition();
        if (listener == null || flatPos == RecyclerView.NO_POSITION) {
            return;
        }
        if (listener.onGroupClick(flatPos)) {
            expand();
        } else {
            collapse();
        }
    }

    public void expand() {
    }

    public void collapse() {
    }
}
