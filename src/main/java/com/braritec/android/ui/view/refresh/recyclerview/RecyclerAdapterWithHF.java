/*
 * Splits positions into three ranges: headers first, then the wrapped adapter's items, then
 * footers. getItemViewType gives header and footer positions negative types at or below -1000.
 * onCreateViewHolder turns those types into empty FrameLayout holders, and onBindViewHolder puts
 * the stored view into them. Every other position goes to the wrapped adapter, minus the header
 * count. An observer registered in the constructor relays the wrapped adapter's change notices.
 */
package com.braritec.android.ui.view.refresh.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps an adapter with header views before its items and footer views after them. Changes the
 * wrapped adapter notifies are passed on, shifted by the number of headers; the wrapped adapter
 * binds with its own positions.
 */
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Header i has view type TYPE_HEADER - i, footer i has TYPE_FOOTER - i.
    private static final int TYPE_HEADER = -1000;
    /**
     * Any type at or below TYPE_HEADER is routed to a container holder, so the wrapped adapter's
     * own view types must stay above -1000.
     */
    private static final int TYPE_FOOTER = -2000;

    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public RecyclerAdapterWithHF(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Each reported change is re-sent shifted by getHeadSize(); with 2 headers, an insert at
        // inner position 0 becomes an insert at position 2.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadSize(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move of several items cannot be expressed as one notifyItemMoved, so it falls
                // back to a full refresh.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + getHeadSize(), toPosition + getHeadSize());
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void addHeader(View view) {
        mHeaders.add(view);
        // The new header takes the last header slot, so the third header added is inserted at
        // position 2, ahead of all items.
        notifyItemInserted(mHeaders.size() - 1);
    }

    /**
     * Adding a view already there does nothing.
     */
    public void addFooter(View view) {
        // PtrFrameLayout.setLoadMoreEnable(true) calls this each time it is enabled, so the same
        // footer is kept only once.
        if (mFooters.contains(view)) {
            return;
        }
        mFooters.add(view);
        // After the add, the new footer occupies the last position, getItemCount() - 1.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooter(View view) {
        int index = mFooters.indexOf(view);
        if (index < 0) {
            return;
        }
        mFooters.remove(index);
        // The position comes from the footer's index; with 1 header and 5 items, footer index 0 is
        // at position 6.
        notifyItemRemoved(getHeadSize() + mAdapter.getItemCount() + index);
    }

    public int getHeadSize() {
        return mHeaders.size();
    }

    public int getFootSize() {
        return mFooters.size();
    }

    public boolean isHeader(int position) {
        return position < getHeadSize();
    }

    public boolean isFooter(int position) {
        return position >= getHeadSize() + mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadSize() + mAdapter.getItemCount() + getFootSize();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Header 0 gets -1000 and header 2 gets -1002, so each header has its own type.
            return TYPE_HEADER - position;
        }
        if (isFooter(position)) {
            // Footer index is position minus headers minus items; with 1 header and 5 items,
            // position 7 is footer 1, type -2001.
            return TYPE_FOOTER - (position - getHeadSize() - mAdapter.getItemCount());
        }
        return mAdapter.getItemViewType(position - getHeadSize());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            // Header and footer views are moved into a fresh container on each bind, so a view
            // can never end up with two parents.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewWrapperHolder(container);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind without payloads goes through the payload version with an empty list, so both
        // paths share one body.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof ViewWrapperHolder) {
            View view = isHeader(position) ? mHeaders.get(position)
                    : mFooters.get(position - getHeadSize() - mAdapter.getItemCount());
            FrameLayout container = (FrameLayout) holder.itemView;
            // If the view is already in this container, nothing changes. Otherwise it is taken
            // from its earlier parent, such as a container recycled for another position, and the
            // container is emptied so it holds only this view.
            if (view.getParent() != container) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        // The wrapped adapter binds with its own position; with 2 headers, position 5 is inner
        // position 3.
        mAdapter.onBindViewHolder(holder, position - getHeadSize(), payloads);
    }

    /**
     * Marks holders made for headers and footers, so onBindViewHolder can tell them apart from the
     * wrapped adapter's holders.
     */
    private static class ViewWrapperHolder extends RecyclerView.ViewHolder {
        ViewWrapperHolder(View itemView) {
            super(itemView);
        }
    }
}
