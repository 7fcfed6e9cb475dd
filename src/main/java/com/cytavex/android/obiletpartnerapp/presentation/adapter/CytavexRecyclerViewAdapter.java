/*
 * Keeps a list of items and passes each one, by position, to its holder's bindData. Subclasses
 * create the holders and use getLayoutInflater to inflate rows. setItems keeps the caller's own
 * list and redraws every row.
 */
package com.cytavex.android.obiletpartnerapp.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A list of items, each bound to the holder that onCreateViewHolder makes. */
public abstract class CytavexRecyclerViewAdapter<T, VH extends CytavexViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private final LayoutInflater layoutInflater;
    /**
     * Starts empty, so the adapter shows no rows before setItems is called.
     */
    private List<T> items = new ArrayList<>();

    public CytavexRecyclerViewAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public void setItems(List<T> items) {
        // Later changes the caller makes to this same list appear only after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
