/*
 * Drives a photo-picker grid in which each ImageBean becomes a thumbnail with a delete icon. While
 * fewer than mCountLimit images are held, one extra cell at the end shows the add icon. The add
 * cell calls onTakePhotoClick, and a delete icon calls onItemLongClick with its position, both on
 * the listener set through setOnItemClickListener. addData and removeData change the data and
 * refresh the whole grid, and getPath returns the chosen files. Each cell's height is recomputed
 * from the window width on every bind.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.utils.SystemUtils;
import com.braritec.android.basic.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
        /**
         * The caller's list is stored as is, without a copy, so addData and removeData change that
         * same list.
         */
        private List<ImageBean> mData;
        private Context mContext;
        /**
         * Used both for the cell count in getItemCount and for deciding whether the add cell
         * appears.
         */
        private int mCountLimit = 9;//图片张数限制
        private OnItemClickListener mOnItemClickListener;

        public ImageAdapter(List<ImageBean> mData, Context context) {
            this.mData = mData;
            this.mContext = context;
        }

        public int getmCountLimit() {
            return mCountLimit;
        }

        public void setmCountLimit(int countLimit) {
            this.mCountLimit = countLimit;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * 添加数据
         * @param data
         */
        public void addData(List<ImageBean> data) {
            this.mData.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * 获取图片路径列表
         *
         * @return
         */
        public List<String> getPath() {
            // Collects getPath() from each bean in order and returns an empty list when there is
            // no data. Thumbnails are loaded from getUrl() instead.
            List<String> path = new ArrayList<>();
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    path.add(mData.get(i).getPath());
                }
            }
            return path;
        }

        /**
         * 删除一项
         *
         * @param index
         */
        public void removeData(int index) {
            // index refers to mData, so it must be below getDataSize(); the add cell's position is
            // never a valid index.
            this.mData.remove(index);
            notifyDataSetChanged();
        }

        /**
         * 获取数据源的数量
         *
         * @return
         */
        public int getDataSize() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        @NonNull
        public ImageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
            ImageAdapter.MyViewHolder holder = new ImageAdapter.MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageAdapter.MyViewHolder holder, int position) {
            final int itemPosition = position;

            //设置“+”图标
            if (itemPosition == getItemCount() - 1 && mData.size() < mCountLimit) {
                holder.imageView.setImageResource(R.mipmap.icon_add_image);
                // The add cell hides the delete icon; the else branch makes it visible again for
                // recycled holders.
                holder.ivDeletePhoto.setVisibility(View.INVISIBLE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onTakePhotoClick();
                    }
                });
            } else {
                holder.ivDeletePhoto.setVisibility(View.VISIBLE);
                //显示图片
                Glide.with(mContext).load(mData.get(position).getUrl()).centerCrop().into(holder.imageView);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemLongClick(v, position);
                    }
                });
            }

            //设置矩形高度
            int windowWidth = SystemUtils.getWindowWidth(mContext) - 80 - 40;
            int itemWidth = windowWidth / 3 - 10 * 2;  //矩形宽度
            LogUtils.d("ImageAdapter", "windowWidth :" + windowWidth + "--itemWidth :" + itemWidth);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) holder.rlyImage.getLayoutParams();
            rl.height = itemWidth;
            holder.rlyImage.setLayoutParams(rl);
        }

        @Override
        public int getItemCount() {
            // With no data there is one add cell. Below the limit the count is size + 1; at or
            // above it, the count is exactly mCountLimit. With a limit of 9, 4 images give 5
            // cells, 9 give 9 and 12 give 9.
            return (mData != null && mData.size() >= mCountLimit) ? mCountLimit : (mData != null ? mData.size() + 1 : 1);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private ImageView ivDeletePhoto;
            private RelativeLayout rlyImage;

            private MyViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_photo);
                ivDeletePhoto = itemView.findViewById(R.id.iv_delete_photo);
                rlyImage = itemView.findViewById(R.id.rly_image);
            }
        }

        public interface OnItemClickListener {
            void onItemLongClick(View view, int pos);
            void onTakePhotoClick();
        }
    }
