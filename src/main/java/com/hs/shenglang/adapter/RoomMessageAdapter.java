package com.hs.shenglang.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.ApkUtil;
import com.bumptech.glide.Glide;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.TimeUtils;
import com.hs.shenglang.yunxin.CustomRedPackBean;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.ui.ui.dialog.ConfirmDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 房间消息
 */
public class RoomMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "RoomMessageAdapter";
    private OnRecyclerItemClickListener mOnItemClickListener;
    private List<RecentContact> yunxinList;
    private Context mContext;
    private JSONObject userInfo;

    /**
     * userInfo maps a contact id to a JSON object holding "nickname" and optionally "avatar_url";
     * contacts absent from it show the app name.
     */
    public RoomMessageAdapter(Context context, List<RecentContact> yunxinList, JSONObject userInfo) {
        this.mContext = context;
        this.yunxinList = yunxinList;
        this.userInfo = userInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * A JSONException from reading "nickname" jumps to the catch, so the rest of the row,
     * including both click listeners, is left unbound for that pass.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            ViewHolder mHolder = (ViewHolder) holder;
            if (yunxinList != null && !yunxinList.equals("") && yunxinList.get(position) != null) {
                String userid = yunxinList.get(position).getContactId();
                // The title is reset to the app name first so a recycled row does not keep the
                // previous contact's nickname when this contact has no entry.
                mHolder.tv_title.setText(ApkUtil.getAppName(mContext));
                if (userInfo != null && userInfo.has(userid)) {
                    JSONObject jsonObject = userInfo.getJSONObject(userid);
                    mHolder.tv_title.setText(jsonObject.getString("nickname"));
                    if(jsonObject.has("avatar_url") && mContext != null) {
                        Glide.with(mContext).load(jsonObject.getString("avatar_url")).placeholder(R.mipmap.head_bg).into(mHolder.iv_user);
                    }
                }
                //[emoji:4] [dynamic:1] [interact:5]
                String contentStr = yunxinList.get(position).getContent();
                LogUtils.i(TAG,"contentStr :"+contentStr);
                if(!TextUtils.isEmpty(contentStr)) {
                    // A tag anywhere in the text, not only at the start, replaces the whole
                    // preview with the sticker placeholder.
                    if (contentStr.contains("[emoji:") || contentStr.contains("[dynamic:") || contentStr.contains("[interact:")) {
                        mHolder.tv_content.setText("[表情]");
                    } else {
                        // Only JSON that parses to type "redpacket" becomes the red-packet
                        // placeholder; any other JSON, or plain text, is shown as stored.
                        if (GsonTools.isGoodJson(contentStr)) {
                            if (GsonTools.fromJson(contentStr, CustomRedPackBean.class) != null && !TextUtils.isEmpty(GsonTools.fromJson(contentStr, CustomRedPackBean.class).getType()) && GsonTools.fromJson(contentStr, CustomRedPackBean.class).getType().equals("redpacket")) {
                                mHolder.tv_content.setText("[红包]");
                            } else {
                                mHolder.tv_content.setText(yunxinList.get(position).getContent());
                            }
                        } else {
                            mHolder.tv_content.setText(yunxinList.get(position).getContent());
                        }
                    }
                }else{
                    // Cleared explicitly so a recycled row never shows another conversation's last
                    // message.
                    mHolder.tv_content.setText("");
                }
                mHolder.tv_time.setText(TimeUtils.getTimeAgo2(yunxinList.get(position).getTime()));

                mHolder.tv_msg_count.setText("" + yunxinList.get(position).getUnreadCount());
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift when the count reaches zero.
                mHolder.tv_msg_count.setVisibility(yunxinList.get(position).getUnreadCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            mHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Called without a null check, so setRecyclerItemClickListener must run before
                    // the first tap; position is the one captured at bind time.
                    mOnItemClickListener.onItemClick(view, position);
                }
            });

            mHolder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    doDeleteItem(position);
                    return false;
                }
            });

        } catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * Replaces both the contacts and the profile map together, because bind looks each contact up
     * in userInfo.
     */
    public void updateList(List<RecentContact> list,JSONObject userInfo) {
        this.yunxinList = list;
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return yunxinList == null || yunxinList.equals("") ? 0 : yunxinList.size();
    }

    /**
     * position comes from the bind that created the long-click listener, so it indexes yunxinList
     * as it was then.
     */
    private void doDeleteItem(int position) {
        new ConfirmDialog.Builder().setTitle("提示").setContentVisibility(View.VISIBLE)
                .setContent("确定删除会话？").setPositiveButton(new ConfirmDialog.OnClickCallback() {
            @Override
            public void onClick(ConfirmDialog dialog, View view) {
                if (yunxinList != null && yunxinList.size() > 0) {
                    // The contact id must be read before the remove below, which shifts every
                    // later entry down one index.
                    String uid = yunxinList.get(position).getContactId();
                    //删除会话
                    NIMClient.getService(MsgService.class).deleteRecentContact2(uid, SessionTypeEnum.P2P);

                    yunxinList.remove(position);
                    //删除云端消息
                    NIMClient.getService(MsgService.class).clearServerHistory(uid, SessionTypeEnum.P2P,true,"");
                    //删除本地消息记录
                    NIMClient.getService(MsgService.class).clearChattingHistory(uid,SessionTypeEnum.P2P,false);
                    // A full refresh, because removing an entry changes the index of every row
                    // after it.
                    notifyDataSetChanged();

                    // 0.2 秒后获取消息未读数
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The total covers all sessions, not only this one; listeners receive
                            // it under the "action_update_msg_num" event name.
                            int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                            EventBus.getDefault().post(new MessageEvent("action_update_msg_num", count));
                        }
                    }, 200);
                }
            }
        }).getDefault(mContext).show();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content, tv_time, tv_msg_count,tv_age;
        private ImageView iv_user,iv_vip_lv;
        private LinearLayout layout;

        public ViewHolder(View v) {
            super(v);
            tv_title = (TextView) v.findViewById(R.id.tv_msg_title);
            tv_content = (TextView) v.findViewById(R.id.tv_msg_content);
            tv_time = (TextView) v.findViewById(R.id.tv_msg_time);
            tv_msg_count = (TextView) v.findViewById(R.id.tv_msg_count);
            tv_age = (TextView) v.findViewById(R.id.tv_age);
            iv_user = (ImageView) v.findViewById(R.id.iv_msg_user);
            iv_vip_lv = (ImageView) v.findViewById(R.id.iv_vip_lv);
            layout = (LinearLayout) v.findViewById(R.id.msg_layout);
        }
    }
}
