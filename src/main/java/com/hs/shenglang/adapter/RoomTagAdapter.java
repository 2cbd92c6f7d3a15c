/*
 * Shows room categories as a list of tag labels with one tag highlighted. Each tag's click handler
 * records its position as selected and reports the click, then calls notifyDataSetChanged so every
 * visible tag redraws its highlight. If an OnRoomTagSelect listener is set, the click is reported
 * to it with the category id and name; otherwise the view and position go to the
 * OnRecyclerItemClickListener. The isCreate flag chooses one of two layouts and styles.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.RoomCategoriesBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;

import java.util.List;

public class RoomTagAdapter extends BaseAdapter {

    private List<RoomCategoriesBean> list;

    private LayoutInflater mlayoutInflater;

    private Context mContext;

    private OnRecyclerItemClickListener mOnItemClickListener;
    private OnRoomTagSelect onRoomTagSelectListener;
    private int roomTypeId = 0;//房间Id
    /**
     * Starts at 0, so the first tag is highlighted before any click; only the click handler in
     * getView changes it.
     */
    private int selectPosition = 0;//标签的位置
    /**
     * Chooses the create-room layout and background set instead of the plain layout with its
     * backgrounds and text colors; only the constructors set it.
     */
    private boolean isCreate = false;


    /**
     * Uses the plain layout, since isCreate is false.
     */
    public RoomTagAdapter(Context context, List<RoomCategoriesBean> list) {
        this.mlayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
        isCreate = false;
    }

    public RoomTagAdapter(Context context, List<RoomCategoriesBean> list, boolean isCreate) {
        this.mlayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
        this.isCreate = isCreate;
    }

    /**
     * roomId is kept as roomTypeId; the selection still starts at position 0.
     */
    public RoomTagAdapter(Context context, List<RoomCategoriesBean> list, boolean isCreate, int roomId) {
        this.mlayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
        this.isCreate = isCreate;
        this.roomTypeId = roomId;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Once this listener is set, clicks report the category id and name to it instead of going to
     * the OnRecyclerItemClickListener.
     */
    public void setRecyclerItemClickListener(OnRoomTagSelect onRoomTagSelect) {
        this.onRoomTagSelectListener = onRoomTagSelect;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no tags are shown.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The view is inflated with no parent, so the layout_* attributes on the item's root
            // are not applied against the grid.
            convertView = mlayoutInflater.inflate(isCreate ? R.layout.item_create_room_tag : R.layout.item_room_tag, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_tag.setText(list.get(position).getName());

        // The listener is attached again on every bind and captures this call's position, so a
        // recycled view reports the tag it currently shows.
        viewHolder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                if (onRoomTagSelectListener != null) {
                    onRoomTagSelectListener.onItemClick(list.get(position).getId(), list.get(position).getName());
                } else {
                    mOnItemClickListener.onItemClick(v, position);
                }
                // Rebinds every cell so the old highlight clears. For example, with selectPosition
                // 0, clicking position 2 sets it to 2, and the rebind gives cell 0 the unselected
                // background.
                notifyDataSetChanged();
            }
        });

        // Both branches set the selected and the unselected style, so a recycled view never keeps
        // another tag's highlight; create mode changes only the background.
        if (isCreate) {
            viewHolder.tv_tag.setBackgroundResource(position == selectPosition ? R.drawable.corners_18_solid_ffe554 : R.drawable.corners_18_solid_f6f7f9);
        } else {
            viewHolder.tv_tag.setBackgroundResource(position == selectPosition ? R.drawable.corners_4_solid_fff140 : R.drawable.corners_4_solid_ecedf1);
            viewHolder.tv_tag.setTextColor(mContext.getResources().getColor(position == selectPosition ? R.color.black_2c3546 : R.color.grey_8994a7));
        }

        return convertView;
    }


    /**
     * Receives the clicked category's id and name.
     */
    public interface OnRoomTagSelect {
        void onItemClick(int id, String name);
    }

    /**
     * Stored with setTag, so findViewById runs once for each inflated view rather than on each
     * bind.
     */
    class ViewHolder {

        public TextView tv_tag;

    }
}
