/*
 * Binds menu strings to rows through view binding; each row's click listener reads the registered
 * listener and the holder's current position only at tap time.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.databinding.ItemCommonMenuBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;

import java.util.List;

/**
 * One row per menu entry of a room menu dialog; a tap reports the row's position.
 */
public class RoomMenuAdapter extends RecyclerView.Adapter<RoomMenuAdapter.ViewHolder> {
    private Context mContext;
    private List<String> menu;
    private OnRecyclerItemClickListener mOnItemClickListener;

    public RoomMenuAdapter(Context context, List<String> menu) {
        this.mContext = context;
        this.menu = menu;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new ViewHolder(ItemCommonMenuBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvMenu.setText(menu.get(position));
        // A listener must be set before the first tap.
        holder.binding.tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time so the reported index follows moved rows;
                // it is -1 (NO_POSITION) while the row is being removed.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null menu gives no rows, so onBindViewHolder never reads it.
        return menu == null ? 0 : menu.size();
    }

    /**
     * Can be set after the adapter is attached, since rows read the field only when tapped.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCommonMenuBinding binding;

        ViewHolder(ItemCommonMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
