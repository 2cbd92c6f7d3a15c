/*
 * Lists guild applications for review, each row showing the applicant's avatar, nickname and age
 * in a gender-coloured badge, plus pass and reject buttons. Tapping the avatar opens that member's
 * user center, and pass or reject sends the decision for that application through
 * patchGuildApplies. The request is made only when the context is a PublicManageActivity, which
 * supplies the API, the disposable collection and the host passed to RxUtils. On response code
 * 2000 a refresh event is posted instead of the adapter editing its own list, and any other
 * outcome shows the response message as a toast.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.PublichMamageBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.ui.my.publicmanage.PublicManageActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.ResourceUtils;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublichMamageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PublichMamageBean.ListBean> mPublichMamageBean;
    private Context mContext;
    private int mType = 0;
    private OnRecyclerItemClickListener mOnItemClickListener;


    /**
     * getItemCount calls size() on this list, so it must not be null.
     */
    public PublichMamageAdapter(List<PublichMamageBean.ListBean> list, Context context, int type) {
        this.mPublichMamageBean = list;
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_public_mamage, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final PublichMamageBean.ListBean item = mPublichMamageBean.get(i);

        ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(item.getMember_avatar_url()),
                viewHolder.ivAvatar, new int[]{R.mipmap.icon_default_user_big});
        viewHolder.tvName.setText(item.getMember_nickname());
        // Concatenating with an empty string turns the int age into text. Passing the int straight
        // to setText would make Android read it as a string resource id.
        viewHolder.tvAge.setText("" + item.getMember_age());
        int gender = item.getMember_gender();
        if (gender == 1) {
            //男生
            viewHolder.tvAge.setBackgroundResource(R.drawable.corners_20_solid_00a8e1);
        } else {
            //女生
            viewHolder.tvAge.setBackgroundResource(R.drawable.corners_15_solid_fd72ca);
        }

        // Only gender 1 gets the boy icon. Every other value, including 0, gets the girl icon. The
        // background above follows the same rule.
        Drawable drawable = ResourceUtils.getResources().getDrawable(gender == 1 ? R.mipmap.sex_icon_boy : R.mipmap.sex_icon_girl);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first.
        // The minimum width is used for both sides, which makes the icon square.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        viewHolder.tvAge.setCompoundDrawables(drawable, null, null, null);

        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter3Activity.startUserCenterActivity(mContext,item.getMember_uid());
            }
        });

        viewHolder.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sends the apply_id captured at bind time together with one of the
                // two accepted status values.
                patchGuildApplies(item.getApply_id(), "PASS");
            }
        });

        viewHolder.tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patchGuildApplies(item.getApply_id(), "REJECT");
            }
        });

    }


    @Override
    public int getItemCount() {
        return mPublichMamageBean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvAge;
        public TextView tvPass;
        public TextView tvReject;

        public ViewHolder(View itemView) {
            super(itemView);

            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAge = (TextView) itemView.findViewById(R.id.tv_age);
            tvPass = (TextView) itemView.findViewById(R.id.tv_pass);
            tvReject = (TextView) itemView.findViewById(R.id.tv_reject);

        }
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * 接受拒绝申请
     *
     * @param status   状态，可用值:PASS,REJECT
     */
    public void patchGuildApplies(int apply_id, String status) {
        // With any other context the method does nothing: it sends no request and shows no toast.
        if (mContext instanceof PublicManageActivity) {
            final PublicManageActivity publicManageActivity = (PublicManageActivity) mContext;
            // A TreeMap keeps the keys sorted. HeadParamsUtils.setmParams receives this same map
            // before serialisation, so anything it adds ends up in the body as well.
            SortedMap<String, Object> mParams = new TreeMap<>();
            mParams.put("apply_id", apply_id);
            mParams.put("status", status);// 状态，可用值:PASS,REJECT
            HeadParamsUtils.setmParams(mParams);
            // The map is serialised to JSON and sent with a UTF-8 JSON media type. apply_id also
            // travels separately as the first argument of the API call.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson()).toJson(mParams));
            // The subscription is added to the activity's disposable collection, which lets the
            // activity dispose it.
            publicManageActivity.getmDisposables().add(RxUtils.rx(publicManageActivity, 2, publicManageActivity.getAppApi().patchGuildApplies(apply_id, requestBody), new OnNextOnError<Response>() {
                @Override
                public void onNext(Response response) {
                    // 2000 is the only code treated as success. The adapter leaves its own list
                    // unchanged and relies on the posted refresh event to update it.
                    if (response.code == 2000) {
                        EventBusManager.getInstance().post(new MessageEvent("action_refresh_publich_manage_list"));
                    } else {
                        ToastUtil.getInstance().showAsCenter(response.getMsg());
                    }
                }

                @Override
                public void onError(Response response) {
                    // On failure, the toast shows the message carried by the Response passed to
                    // onError.
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }));
        }
    }
}
