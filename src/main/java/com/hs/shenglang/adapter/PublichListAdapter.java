/*
 * Shows guilds in a RecyclerView, each row holding a cover, a name, an ID, a hot value, the
 * owner's avatar and name, and a member count. The apply button's text and action depend on
 * whether the guild is already marked as applied, and tapping the row opens that guild's
 * management page. Applying goes through a confirmation dialog whose text quotes a penalty diamond
 * count read from the saved init configuration. Confirming calls postGuildApplies on the host only
 * when the context is a JoinPublichActivity, and the dialog is dismissed after either button.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.PublichListBean;
import com.hs.shenglang.databinding.DialogJionPublichBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.ui.my.publicmanage.JoinPublichActivity;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.view.XCRoundRectImageView;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.basic.widget.GeneralDialog;

import java.util.List;

public class PublichListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor's list is used as given, and getItemCount calls size() on it, so it must not
     * be null.
     */
    private List<PublichListBean.ListBean> publichListBeans;
    private Context mContext;
    private OnRecyclerItemClickListener mOnItemClickListener;


    public PublichListAdapter(Context context, List<PublichListBean.ListBean> list) {
        this.publichListBeans = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_publich_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final PublichListBean.ListBean listBean = publichListBeans.get(i);

        ImageLoader.getInstance().load(mContext, listBean.getCover_url(), viewHolder.xcrimage, new int[]{R.color.lineColor});
        viewHolder.tvName.setText(listBean.getGuild_name());
        // Prefixes the guild_uid with "ID:", so a uid of 1024 shows as "ID:1024".
        viewHolder.tvId.setText("ID:" + listBean.getGuild_uid());
        viewHolder.tvValue.setText(listBean.getHotvalue());

        // Only the owner's avatar URL goes through getImageFormatSizeStr, while the cover URL
        // above is loaded unchanged.
        ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(listBean.getOwner_member_avatar_url()),
                viewHolder.ivMemberAvater, new int[]{R.color.lineColor});
        viewHolder.tvMemberName.setText(listBean.getOwner_member_nickname());
        viewHolder.ivMemberAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter3Activity.startUserCenterActivity(mContext,listBean.getOwner_member_id());
            }
        });

        // Example: 12 current members out of a maximum of 50 shows as "成员：12/50".
        viewHolder.tvMember.setText("成员：" + listBean.getMember_now_num() + "/" + listBean.getMember_max_num());


        // When is_apply equals 1, the listener is cleared and not just left alone, because a
        // recycled row may still carry the join listener from an earlier bind. Any other value
        // shows the join text and opens the dialog.
        if (listBean.getIs_apply() == 1) {
            viewHolder.tvCheckManage.setText("已申请");
            viewHolder.tvCheckManage.setOnClickListener(null);
        } else {
            viewHolder.tvCheckManage.setText("申请加入");
            viewHolder.tvCheckManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出是否加入公会的提示
                    showJoinPublicDialog(listBean);
                }
            });
        }


        //跳转到点击的公会管理界面
        viewHolder.llyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPublichManageActivity.startMyPublichManageActivity(mContext, listBean.getGuild_id(),0);
            }
        });

    }


    @Override
    public int getItemCount() {
        return publichListBeans.size();
    }

    /**
     * Finds every row view once per inflated item, with the guild cover held in an
     * XCRoundRectImageView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public XCRoundRectImageView xcrimage;
        public TextView tvCheckManage;
        public TextView tvName;
        public TextView tvId;
        public ImageView ivMemberAvater;
        public TextView tvMemberName;
        public TextView tvValue;
        public TextView tvMember;
        public LinearLayout llyRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            xcrimage = (XCRoundRectImageView) itemView.findViewById(R.id.xcr_image);
            tvCheckManage = (TextView) itemView.findViewById(R.id.tv_check_manage);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvId = (TextView) itemView.findViewById(R.id.tv_id);
            ivMemberAvater = (ImageView) itemView.findViewById(R.id.iv_member_avater);
            tvMemberName = (TextView) itemView.findViewById(R.id.tv_member_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tvMember = (TextView) itemView.findViewById(R.id.tv_member);
            llyRoot = (LinearLayout) itemView.findViewById(R.id.lly_root);
        }
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 展示申请加入公会的对话框
     */
    private void showJoinPublicDialog(final PublichListBean.ListBean item) {
        GeneralDialog dialog = new GeneralDialog.Builder()
                .layoutId(R.layout.dialog_jion_publich)
                .setCanceledOnTouchOutside(true)
                .width(-2)
                .height(-2)
                .intercept(new GeneralDialog.GeneralDialogEvent<DialogJionPublichBinding>() {
                    @Override
                    public void getView(DialogJionPublichBinding dataBinding) {
                        // The penalty figure is read each time the dialog opens, so it reflects
                        // the configuration saved at that moment.
                        dataBinding.tvContent.setText("入会成功后，30日内退会需得到会长同意或缴纳 " + getForceExitDeductDiamond() + " 钻石处罚金。");
                    }
                }).addClickViews(R.id.tv_cancel, R.id.tv_confirm)
                .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogJionPublichBinding>() {
                    @Override
                    public void onClick(final GeneralDialog dialog, DialogJionPublichBinding dataBinding, View v) {
                        // A tap on the cancel button does nothing beyond the dismiss below.
                        final int i = v.getId();
                        if (i == R.id.tv_cancel) {
                            //点击取消按钮
                        } else if (i == R.id.tv_confirm) {
                            //点击确定按钮
                            if (mContext instanceof JoinPublichActivity) {
                                ((JoinPublichActivity) mContext).postGuildApplies(item.getGuild_id(), 1);
                            }
                        }
                        // Runs for both buttons, so the dialog closes whether the user cancels or
                        // confirms.
                        dialog.dismiss();
                    }
                }).Build(mContext);
        dialog.show();

    }


    /**
     * 获取后台配置的钻石值，配置的入会退会惩罚的钻石数量
     */
    public int getForceExitDeductDiamond() {
        // Returns 0 when the init info or its configure part is missing. The dialog would then
        // read "缴纳 0 钻石处罚金". Otherwise it
        // returns the configured force_exit_deduct_diamond value.
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() == null
                || SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() == null) {
            return 0;
        }
        int diamond = SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getForce_exit_deduct_diamond();
        return diamond;
    }


}
