/*
 * Shows a list of member rows, each with avatar, nickname and an age badge whose color and icon
 * depend on gender, and opens the member's user center when a row is tapped. When built with
 * isOwnerMember true, each row also shows a remove control that opens a confirmation dialog;
 * confirming asks the hosting PublicMemberActivity to delete that member by id. The adapter reads
 * the caller's list directly on every bind and count, so changes to that list show up only after
 * the caller notifies the adapter.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.MemberBean;
import com.hs.shenglang.databinding.DialogOutPublichBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.ui.my.publicmanage.PublicMemberActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.ResourceUtils;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.basic.widget.GeneralDialog;

import java.util.List;

public class PublichMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference; its size is the item count and each position indexes
     * straight into it.
     */
    private List<MemberBean> mPublichMamageBean;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Fixed at construction; decides for every row whether the remove control is visible and
     * clickable.
     */
    private boolean mIsOwnerMember;

    public PublichMemberAdapter(List<MemberBean> mPublichMamageBean, Context context, boolean isOwnerMember) {
        this.mPublichMamageBean = mPublichMamageBean;
        this.mContext = context;
        this.mIsOwnerMember = isOwnerMember;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_member, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hol, int position) {
        ViewHolder holder = (ViewHolder) hol;
        MemberBean publichMamageBean = mPublichMamageBean.get(position);
        // Loads the avatar from ImageFormatUtils' size-formatted URL, falling back to the default
        // user image.
        ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(publichMamageBean.getAvatar_url()), holder.ivAvatar, new int[]{R.mipmap.icon_default_user_big});
        holder.tvName.setText(publichMamageBean.getNickname());
        // Appending "" hands setText text, so a numeric age is shown rather than read as a string
        // resource id.
        holder.tvAge.setText(publichMamageBean.getAge() + "");
        // Gender 1 gets the blue badge and the boy icon below; every other value gets the pink badge
        // and the girl icon.
        int sex = publichMamageBean.getGender();
        if (sex == 1) {
            holder.tvAge.setBackgroundResource(R.drawable.corners_20_solid_00a8e1);
        } else {
            holder.tvAge.setBackgroundResource(R.drawable.corners_15_solid_fd72ca);
        }
        Drawable leftDrawable = ResourceUtils.getResources().getDrawable(sex == 1 ? R.mipmap.sex_icon_boy : R.mipmap.sex_icon_girl);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set first;
        // minimum width is used for both sides, giving a square icon.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumWidth());
        holder.tvAge.setCompoundDrawables(leftDrawable, null, null, null);
        // Both branches run on every bind, so a recycled holder never keeps the previous row's
        // visibility; INVISIBLE, unlike GONE, still reserves the control's space in the row.
        if (mIsOwnerMember) {
            holder.tvOutPublich.setVisibility(View.VISIBLE);
            holder.tvOutPublich.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The member id comes from this bind's bean, so a recycled holder's new
                    // listener targets the row it now shows.
                    showOutPublicDialog(publichMamageBean.getMember_id());
                }
            });
        } else {
            holder.tvOutPublich.setVisibility(View.INVISIBLE);
        }
        // Reattached on each bind for the same reason, pointing at the current member's user
        // center.
        holder.rlyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserCenter3Activity.startUserCenterActivity(mContext, publichMamageBean.getMember_id());
            }
        });
    }

    /**
     * Builds and shows a confirmation dialog from dialog_out_publich that an outside touch can
     * also dismiss. Only tv_cancel and tv_confirm are registered as click views, and the shared
     * callback handles both.
     */
    private void showOutPublicDialog(int member_id) {
        new GeneralDialog.Builder<>()
                .layoutId(R.layout.dialog_out_publich)
                .setCanceledOnTouchOutside(true)
                .width(-2)
                .height(-2)
                .intercept(new GeneralDialog.GeneralDialogEvent<DialogOutPublichBinding>() {
                    @Override
                    public void getView(DialogOutPublichBinding v) {
                    }
                })
                .addClickViews(
                        R.id.tv_cancel,
                        R.id.tv_confirm)
                .bindingCallbackClickOn(
                        new GeneralDialog.OnBindingClickCallback<DialogOutPublichBinding>() {
                            @Override
                            public void onClick(GeneralDialog generalDialog, DialogOutPublichBinding viewBinding, View view) {
                                switch (view.getId()) {
                                    case R.id.tv_cancel:
                                        break;
                                    case R.id.tv_confirm:
                                        // Deletion happens only when the adapter's context is a
                                        // PublicMemberActivity; with any other context confirm
                                        // just closes the dialog.
                                        if(mContext instanceof PublicMemberActivity){
                                            ((PublicMemberActivity)mContext).deleteGuildMembers(member_id);
                                        }
                                        break;
                                }
                                // Runs after either button, so the dialog closes whether or not a
                                // member was removed.
                                generalDialog.dismiss();
                            }
                        }

                )
                .Build(mContext).show();
    }

    @Override
    public int getItemCount() {
        return mPublichMamageBean.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Looks up the row's views once per inflated item, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvAge, tvOutPublich;
        public RelativeLayout rlyItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAge = (TextView) itemView.findViewById(R.id.tv_age);
            tvOutPublich = (TextView) itemView.findViewById(R.id.tv_out_publich);
            rlyItem = (RelativeLayout) itemView.findViewById(R.id.rly_item);
        }
    }
}
