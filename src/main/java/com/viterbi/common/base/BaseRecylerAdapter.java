/*
 * Generic RecyclerView adapter in which every row inflates the same layout into a
 * MyRecylerViewHolder and subclasses fill it in convert. Each bound row gets a click listener that
 * reports the row's current position and item.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the caller's own list (kept by reference, may be null), one row layout, and a row
 * click listener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected List<T> mDatas;
    protected int recylerItemResId;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecylerAdapter(Context context, List<T> mDatas, @LayoutRes int recylerItemResId) {
        this.mDatas = mDatas;
        this.recylerItemResId = recylerItemResId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(recylerItemResId, parent, false);
        return new MyRecylerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        // The position is read at click time rather than captured, because rows can move after
        // binding. NO_POSITION means the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos, mDatas.get(pos));
            }
        });
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can start without data.
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Replaces the contents with list (which may be the adapter's own list) and redraws.
     */
    public void addAllAndClear(List<T> list) {
        // Copying first is what makes passing mDatas itself work. Otherwise clearing mDatas would
        // also empty list before addAll, leaving 0 rows instead of, say, 5.
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // A null list is replaced by a new one. A non-null list is the caller's own, and it is
        // cleared and refilled in place.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * A click on a button of a row; it serves as a row listener too.
     */
    public interface OnButtonClickListener<T> extends OnItemClickListener<T> {
        void onButtonClick(View view, int position, T data);

        /**
         * Row clicks are forwarded to onButtonClick, so an implementer writes only that one
         * method.
         */
        @Override
        default void onItemClick(View view, int position, T data) {
            onButtonClick(view, position, data);
        }
    }
}
