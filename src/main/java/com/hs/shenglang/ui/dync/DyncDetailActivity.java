/*
 * Shows one moment fetched by the id passed in the Intent: a header with author, text, photos and
 * counters sits above a paged list of comments. The viewer can follow the author, like, comment or
 * reply, chat privately, and delete or report the post. initData must run initListener before
 * getDyncDetailData, because the detail callback fills header views and the adapter created there;
 * a successful detail load then reloads comment page one. New comments arrive as an AnswerBean on
 * the event bus, are posted, and trigger a fresh detail load. Every request joins mDisposables,
 * which onDestroy disposes.
 */
package com.hs.shenglang.ui.dync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.DyncCommentAdapter;
import com.hs.shenglang.bean.AnswerBean;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.CommentBean;
import com.hs.shenglang.bean.DyncListBean;
import com.hs.shenglang.bean.EventLikeBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.databinding.ActivityDyncDetailBinding;
import com.hs.shenglang.databinding.DialogReportBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.interfaces.OnReplyItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.DyncDetailInputDialog;
import com.hs.shenglang.view.ExpandableTextView;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.basic.widget.GeneralDialog;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态详情
 */
public class DyncDetailActivity extends BaseActivity<ActivityDyncDetailBinding, IPresenter> implements View.OnClickListener {
    /**
     * Moment returned by the detail request; it stays null until that request succeeds, so each
     * click case that reads it checks for null first.
     */
    private DyncListBean dyncBean;
    /**
     * Id read from the momentId extra, 0 when the extra is missing. It drives the detail and
     * comment requests, while like, follow and delete use dyncBean's own ids.
     */
    private int momentId;
    /**
     * Backing list shared with DyncCommentAdapter: it is cleared on page-one reloads and appended
     * to by each page, so the adapter is notified after every change.
     */
    private List<CommentBean> mCommentBeans = new ArrayList<>();
    private DyncCommentAdapter mAdapter;

    /**
     * Wraps mAdapter so headView occupies the first row, ahead of the comments.
     */
    private RecyclerAdapterWithHF mReAdapter;
    private View headView;
    private BGANinePhotoLayout ninePhotoLayout;
    private LinearLayout llyChecking;
    private ImageView ivAvatar, ivMore,ivLike;
    private TextView tvFlower;
    private TextView tvName;
    private ExpandableTextView tvContent;
    private TextView tvTime;
    private TextView tvCommentNum,tvLikeNum;
    private TextView tvHiNum;
    /**
     * Page size sent with every comment request.
     */
    private int pagesize = 10;
    /**
     * 1-based comment page; getFirstCommentData resets it to 1 and load-more increments it before
     * each request.
     */
    private int page = 1;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private boolean isShowDes;
    private DyncDetailInputDialog mDyncDetailInputDialog;
    /**
     * Set after a new top-level comment is posted, so the next successful comment load scrolls the
     * list; getDataSuccess clears it once used.
     */
    private boolean isScollViewList;
    /**
     * Empty-state text inside the header, shown only when page one returns no comments.
     */
    private TextView tvEmpty;

    /**
     * Opens the screen for one moment; the id travels as the momentId extra that initData reads.
     */
    public static void startDyncDetailActivity(Context context, int momentId) {
        Intent intent = new Intent(context, DyncDetailActivity.class);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread. Only action_answer_question events are acted on; their params are
     * cast to AnswerBean, and a null one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.i(TAG, "event name :" + event.getEventName());
        if (event.getEventName().equals("action_answer_question")) {
            AnswerBean mAnswerBean = (AnswerBean) event.getParams();
            if (mAnswerBean != null) {
                doPublichComment(mAnswerBean);
            }
        }
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dync_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("动态详情");

        mBinding.includeInput.tvInput.setOnClickListener(this);
        // The API and the disposable container are created before initListener and the first
        // request, since every request method adds to mDisposables.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        momentId = getIntent().getIntExtra("momentId", 0);
        initListener();
        getDyncDetailData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks no longer touch the views of a
        // destroyed activity.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the header views wired in initListener and the bottom input bar; the
        // header cases need dyncBean, which is null until the detail request succeeds.
        switch (v.getId()) {
            case R.id.iv_avatar:
                if(dyncBean!=null){
                    UserCenter3Activity.startUserCenterActivity(this,dyncBean.getMember_id());
                }
                break;
            case R.id.iv_more:
                if(dyncBean!=null){
                    showBottomSheet(dyncBean);
                }
                break;
            case R.id.tv_flower:
                if (dyncBean == null) {
                    break;
                }
                LogUtils.i(TAG,"start do follow :"+dyncBean.getIs_follow());
                // An is_follow of 1 means the author is already followed, so a tap unfollows; the
                // request callbacks then flip the flag locally.
                if (dyncBean.getIs_follow() == 1) {
                    deleteFollows();
                } else {
                    postFollows();
                }
                break;
            case R.id.tv_input:
                // Opening from the bottom bar resets the dialog to a top-level comment: no target
                // comment, position 0, empty text and the default hint, undoing any earlier reply
                // setup.
                if (mDyncDetailInputDialog != null) {
                    mDyncDetailInputDialog.setPosition(0);
                    mDyncDetailInputDialog.setCommentBean(null);
                    mDyncDetailInputDialog.getInput2().setText("");
                    mDyncDetailInputDialog.getInput2().setHint("说说你的想法...");
                }
                showDyncDetailInputDialog();
                break;
            case R.id.tv_hi_num:
                // The chat screen receives the author's nickname, id as a string and avatar, plus
                // the flag is_follow == 0.
                if (dyncBean != null) {
                    // 跳转到私聊页面
                    CustomP2PMessageActivity.start(this, dyncBean.getMember_nickname(),
                            dyncBean.getMember_id() + "", dyncBean.getIs_follow() == 0,
                            new ChatMemberBean(dyncBean.getMember_id(),dyncBean.getMember_avatar_url()),
                            new DefaultP2PSessionCustomization(), null);
                }
                break;
            case R.id.iv_like:
            case R.id.tv_like_num:
                if (dyncBean == null) {
                    break;
                }
                // Same toggle as following: an is_like of 1 removes the like, and any other value
                // adds one.
                if(dyncBean.getIs_like()==1){
                    deleteLike();
                }else {
                    postLike();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-width bottom sheet (-1 is MATCH_PARENT, -2 WRAP_CONTENT). Whether the action
     * deletes or reports depends on the post author matching the signed-in member id, which is
     * checked both when labelling and when clicked. With no member info, the label keeps its
     * layout text and the action only dismisses.
     */
    private void showBottomSheet(DyncListBean dyncListBeans) {

        GeneralDialog.Builder builder = new GeneralDialog.Builder()
                .layoutId(R.layout.dialog_report)
                .setCanceledOnTouchOutside(true)
                .gravity(Gravity.BOTTOM)
                .width(-1)
                .height(-2)
                .intercept(new GeneralDialog.GeneralDialogEvent<DialogReportBinding>() {
                    @Override
                    public void getView(DialogReportBinding bindings) {
                        if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
                            if (dyncListBeans.getMember_id() == UserInfoUtils.getInstance().getMemberInfoBean().getId()) {
                                bindings.tvReport.setText("删除");
                            }else{
                                bindings.tvReport.setText("举报");
                            }
                        }
                    }
                })
                .addClickViews(R.id.tv_cancel, R.id.tv_report)
                .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogReportBinding>() {
                    @Override
                    public void onClick(GeneralDialog dialog, DialogReportBinding bindings, View view) {

                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                break;
                            case R.id.tv_report:
                                if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
                                    if (dyncListBeans.getMember_id() == UserInfoUtils.getInstance().getMemberInfoBean().getId()) {
                                        doDeleteDync(dyncListBeans);
                                    } else {
                                        ReportActivity.startReportActivity(DyncDetailActivity.this, dyncListBeans.getId());
                                    }
                                }
                                break;
                        }
                        // Both buttons close the sheet after their action runs.
                        dialog.dismiss();
                    }
                });
        GeneralDialog dialog = builder.Build(this);
        dialog.show();
    }

    /**
     * Deletes the moment, with its id in the path and in the signed params. On code 2000 it posts
     * the removal to two buses, one for the feed list and one for the user's own list, then closes
     * this screen. Any other code shows the server message.
     */
    public void doDeleteDync(DyncListBean bean) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("moment_id", bean.getId());
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.deleteDync(bean.getId(), mParams), new OnNextOnError<com.hs.shenglang.net.Response>() {
            @Override
            public void onError(com.hs.shenglang.net.Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(com.hs.shenglang.net.Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("删除成功");
                    // The id comes from dyncBean, which is the same object the more menu passes in
                    // as bean.
                    EventLikeBean mEventLikeBean = new EventLikeBean(1, 3, dyncBean.getId());
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list", mEventLikeBean));
                    EventBusManager.getInstance().post(new MessageEvent("action_refresh_user_dync_list"));
                    finish();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Does nothing if the dialog was never built; initListener creates it.
     */
    private void showDyncDetailInputDialog() {
        if (mDyncDetailInputDialog != null) {
            mDyncDetailInputDialog.show();
        }
    }

    /**
     * Fetches the moment by momentId. isCommentEventBus is true only after a comment was posted,
     * so setHeadData then broadcasts the new comment count. A code-2000 reply whose payload is not
     * empty or {} becomes dyncBean, fills the header and restarts the comments at page one; errors
     * are only logged.
     */
    private void getDyncDetailData(boolean isCommentEventBus) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("moment_id",momentId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getDyncDetail(momentId,mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        // The loosely typed data is serialized back to JSON and then parsed as
                        // DyncListBean.
                        dyncBean = GsonTools.fromJson(new Gson().toJson(response.data), DyncListBean.class);
                        setHeadData(isCommentEventBus);
                        getFirstCommentData();
                    }
                }
            }
        }));
    }


    /**
     * Loads one page of comments for momentId from page and pagesize, appending rather than
     * replacing, so callers clear the list before page one. Example: page 1 returns 10 comments;
     * load-more sets page to 2, and an empty reply then disables further loading while the 10 stay
     * shown.
     */
    private void getCommentListData() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        mParams.put("moment_id",momentId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getMomentComments(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getMyDync follow data :" + response.data.toString());
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        List<CommentBean> commentBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), CommentBean.class);
                        LogUtils.i(TAG, "getMyDync follow onNext :" + new Gson().toJson(commentBeans));
                        // The new rows are appended to the shared list, and the empty text is
                        // hidden because comments exist.
                        mCommentBeans.addAll(commentBeans);
                        mAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(View.GONE);
                        getDataSuccess();
                    } else {
                        // An empty page one means the moment has no comments; an empty later page
                        // only means the end was reached.
                        if (page == 1) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        getDataFail();
                    }
                } else {
                    getDataFail();
                }
            }
        }));
    }

    /**
     * Builds the comment dialog, the adapter chain and the header views once. It must run before
     * any detail or comment request, since their callbacks use mAdapter, the header views and the
     * dialog.
     */
    private void initListener() {
        mDyncDetailInputDialog = new DyncDetailInputDialog(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));//给RecyclerView设置布局管理器
        mAdapter = new DyncCommentAdapter(mCommentBeans, this);

        mReAdapter = new RecyclerAdapterWithHF(mAdapter);
        // Header views are found in this inflated layout rather than the activity layout, so each
        // clickable one is wired to this activity's onClick here.
        headView = getLayoutInflater().inflate(R.layout.item_dync_detail_head, null, false);
        ninePhotoLayout = headView.findViewById(R.id.npl_item_moment_photos);
        llyChecking = headView.findViewById(R.id.lly_checking);
        ivAvatar = headView.findViewById(R.id.iv_avatar);
        ivMore = headView.findViewById(R.id.iv_more);
        tvFlower = headView.findViewById(R.id.tv_flower);
        tvName = headView.findViewById(R.id.tv_name);
        tvTime = headView.findViewById(R.id.tv_time);
        tvCommentNum = headView.findViewById(R.id.tv_comment_num);
        tvLikeNum = headView.findViewById(R.id.tv_like_num);
        tvHiNum = headView.findViewById(R.id.tv_hi_num);
        tvContent = headView.findViewById(R.id.tv_dync_content);
        ivLike = headView.findViewById(R.id.iv_like);
        tvEmpty = headView.findViewById(R.id.tv_empty);
        ivMore.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvHiNum.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        tvLikeNum.setOnClickListener(this);
        tvFlower.setOnClickListener(this);

        mReAdapter.addHeader(headView);
        mBinding.recyclerView.setAdapter(mReAdapter);

        // Pull-to-refresh reloads only the comments from page one; the moment itself is not
        // fetched again.
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame2) {
                getFirstCommentData();
            }
        });

        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is advanced before the request, so getCommentListData asks for the next
                // page.
                page++;
                getCommentListData();
            }
        });
        // Tapping a comment targets a reply to it: the dialog receives that CommentBean and a hint
        // with its author's nickname.
        mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mDyncDetailInputDialog != null) {
                    mDyncDetailInputDialog.setCommentBean(mCommentBeans.get(position));
                    mDyncDetailInputDialog.getInput2().setText("");
                    mDyncDetailInputDialog.getInput2().setHint("回复" + mCommentBeans.get(position).getMember_nickname());
                }
                showDyncDetailInputDialog();
            }
        });

        // Replying to a nested reply wraps only the child's id in a new CommentBean, so the
        // dialog's target comment is that child reply.
        mAdapter.setmOnReplyItemClickListener(new OnReplyItemClickListener() {
            @Override
            public void onItemClick(int position, CommentBean.ReplyCommentBean commentChildBean) {
                if (mDyncDetailInputDialog != null) {
                    CommentBean mCommentBean = new CommentBean();
                    mCommentBean.setId(commentChildBean.getId());
                    mDyncDetailInputDialog.setCommentBean(mCommentBean);
                    mDyncDetailInputDialog.getInput2().setText("");
                    mDyncDetailInputDialog.getInput2().setHint("回复" + commentChildBean.getMember_nickname());
                }
                showDyncDetailInputDialog();
            }
        });
    }

    /**
     * Clears the list and notifies the adapter before requesting page one, so stale rows never mix
     * with the new first page.
     */
    public void getFirstCommentData() {
        mCommentBeans.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        getCommentListData();
    }

    /**
     * Follows the post author with a JSON body. On success it broadcasts the change and switches
     * the button to the followed style locally instead of refetching the moment.
     */
    private void postFollows() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("follow_member_id",dyncBean.getMember_id());
        HeadParamsUtils.setmParams(mParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(appApi.postFollows(body), new OnNextOnError<com.hs.shenglang.net.Response>() {
            @Override
            public void onError(com.hs.shenglang.net.Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(com.hs.shenglang.net.Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("关注成功");
                    LogUtils.i(TAG, "postFollows member_id :" + dyncBean.getMember_id());
                    // Across this file the follow methods pass 2 as the second EventLikeBean
                    // value, the like methods 1 and deletion 3; the first value is 1 when adding
                    // and 2 when removing.
                    EventLikeBean mEventLikeBean = new EventLikeBean(1, 2, dyncBean.getMember_id());
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list", mEventLikeBean));

                    dyncBean.setIs_follow(1);
                    tvFlower.setText("已关注");
                    tvFlower.setTextColor(getResources().getColor(R.color.grey_acb5c5));
                    tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_grey_acb5c5);
                }else{
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Unfollows by sending the author id as signed params rather than a body. On success it
     * restores the unfollowed button style, mirroring postFollows.
     */
    public void deleteFollows() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("follow_member_id",dyncBean.getMember_id());
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.deleteFollows(mParams), new OnNextOnError<com.hs.shenglang.net.Response>() {
            @Override
            public void onError(com.hs.shenglang.net.Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(com.hs.shenglang.net.Response response) {
                if (response.code == 2000) {
                    LogUtils.i(TAG, "deleteFollows member_id :" + dyncBean.getMember_id());
                    EventLikeBean mEventLikeBean = new EventLikeBean(2, 2, dyncBean.getMember_id());
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list", mEventLikeBean));

                    dyncBean.setIs_follow(0);
                    tvFlower.setText("关注");
                    tvFlower.setTextColor(getResources().getColor(R.color.app_main_color));
                    tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_main_color);
                }else{
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Likes the moment, then updates the count and icon locally. For example, like_num 5 becomes 6
     * and is_like becomes 1.
     */
    public void postLike() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("moment_id",dyncBean.getId());
        HeadParamsUtils.setmParams(mParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(this,2,appApi.postLike(dyncBean.getId(), body),new OnNextOnError<com.hs.shenglang.net.Response>() {
            @Override
            public void onError(com.hs.shenglang.net.Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(com.hs.shenglang.net.Response response) {
                if (response.code == 2000) {
                    EventLikeBean mEventLikeBean = new EventLikeBean(1, 1, dyncBean.getId());
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list", mEventLikeBean));
                    dyncBean.setLike_num(dyncBean.getLike_num()+1);
                    tvLikeNum.setText(dyncBean.getLike_num()+"");
                    dyncBean.setIs_like(1);
                    ivLike.setSelected(true);
                }else{
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Removes the like and decrements the count locally, so 6 goes back to 5 without a new detail
     * request.
     */
    public void deleteLike() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("moment_id",dyncBean.getId());
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this,2,appApi.deleteLike(dyncBean.getId(), mParams),new OnNextOnError<com.hs.shenglang.net.Response>() {
            @Override
            public void onError(com.hs.shenglang.net.Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(com.hs.shenglang.net.Response response) {
                if (response.code == 2000) {
                    EventLikeBean mEventLikeBean = new EventLikeBean(2, 1, dyncBean.getId());
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list", mEventLikeBean));

                    dyncBean.setLike_num(dyncBean.getLike_num()-1);
                    tvLikeNum.setText(dyncBean.getLike_num()+"");
                    dyncBean.setIs_like(0);
                    ivLike.setSelected(false);
                }else{
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Fills the header from dyncBean and passes the author id to the adapter. On the viewer's own
     * post, the follow and greet buttons become INVISIBLE and so keep their space in the layout;
     * otherwise the follow button reflects is_follow.
     */
    private void setHeadData(boolean isCommentEventBus) {
        if (dyncBean != null) {
            int member_id = dyncBean.getMember_id();
            if(mAdapter!=null){
                mAdapter.setDyncMemberId(member_id);
            }
            if(member_id==UserInfoUtils.getInstance().getMemberId()){
                tvFlower.setVisibility(View.INVISIBLE);
                tvHiNum.setVisibility(View.INVISIBLE);
            }else{
                tvFlower.setVisibility(View.VISIBLE);
                tvHiNum.setVisibility(View.VISIBLE);
                if(dyncBean.getIs_follow()==1){
                    tvFlower.setText("已关注");
                    tvFlower.setTextColor(getResources().getColor(R.color.grey_acb5c5));
                    tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_grey_acb5c5);
                }else{
                    tvFlower.setText("关注");
                    tvFlower.setTextColor(getResources().getColor(R.color.app_main_color));
                    tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_main_color);
                }
            }

            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(dyncBean.getMember_avatar_url()), ivAvatar, R.mipmap.icon_default_user_big);
            tvName.setText(dyncBean.getMember_nickname());
            tvContent.setText(dyncBean.getContent());
            tvTime.setText(TimeUtils.getTimeAgo(dyncBean.getAdd_time()));
            tvCommentNum.setText(String.valueOf(dyncBean.getComment_num()));
            // Runs only after posting a comment: style 4 with the fresh comment_num lets list
            // screens update the count for this moment.
            if(isCommentEventBus){
                EventLikeBean bean = new EventLikeBean();
                bean.setMoment_id(dyncBean.getId());
                bean.setStyle(4);
                bean.setCommentNum(dyncBean.getComment_num());
                EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list", bean));
            }
            tvLikeNum.setText(String.valueOf(dyncBean.getLike_num()));
            if(dyncBean.getIs_like()==1){
                ivLike.setSelected(true);
            }else{
                ivLike.setSelected(false);
            }
            // A status of 1 hides the lly_checking banner, and any other status shows it.
            if (dyncBean.getStatus() == 1) {
                llyChecking.setVisibility(View.GONE);
            } else {
                llyChecking.setVisibility(View.VISIBLE);
            }

            // With no pictures, the photo layout is not given data. With pictures, tapping one
            // opens a pager over a copy of all urls at the tapped position, with saving enabled.
            if (dyncBean.getPic_urls() != null && dyncBean.getPic_urls().size() > 0) {
                ninePhotoLayout.setData((ArrayList<String>) dyncBean.getPic_urls());
                ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        ArrayList imgs = new ArrayList<>();
                        imgs.addAll(dyncBean.getPic_urls());
                        new PhotoPagerConfig.Builder(DyncDetailActivity.this)
                                .setBigImageUrls(imgs)
                                .setSavaImage(true)
                                .setPosition(position)
                                .build();
                    }

                    @Override
                    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    }
                });
            }
        }
    }

    /**
     * Ends the refresh or load-more spinner. Page one re-enables load-more, which an earlier
     * failed load may have turned off.
     */
    public void getDataSuccess() {
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
        // After a new top-level comment, the list scrolls to the position the dialog holds (0 when
        // opened from the bottom bar, the header row). The 50 ms delay lets the list lay out the
        // new rows first, and the isFinishing check skips the scroll if the screen closed
        // meanwhile.
        if (isScollViewList) {
            isScollViewList = false;
            if (mDyncDetailInputDialog != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!DyncDetailActivity.this.isFinishing()) {
                            if (mBinding != null) {
                                int position = mDyncDetailInputDialog.getPosition();
                                mBinding.recyclerView.scrollToPosition(position);
                            }
                        }
                    }
                }, 50);
            }
        }
    }

    /**
     * Any failed or empty comment load disables load-more; on page one it also ends the
     * pull-to-refresh spinner.
     */
    public void getDataFail() {
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }

    /**
     * Posts the comment text for this moment. comment_id is added only when the AnswerBean has a
     * non-zero commentId, while 0 makes it a top-level comment; moment_id is left out if dyncBean
     * has not loaded. On success it broadcasts a list refresh and refetches the detail with
     * isCommentEventBus true, which updates the count and reloads page one.
     */
    private void doPublichComment(AnswerBean answerBean) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("content", answerBean.getContent());
        if (dyncBean != null) {
            mParams.put("moment_id", dyncBean.getId());
        }
        if (answerBean.getCommentId() != 0) {
            mParams.put("comment_id", answerBean.getCommentId());
        }
        HeadParamsUtils.setmParams(mParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));

        mDisposables.add(RxUtils.rx(appApi.postMomentComments(body), new OnNextOnError<com.hs.shenglang.net.Response<JsonObject>>() {
            @Override
            public void onError(com.hs.shenglang.net.Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(com.hs.shenglang.net.Response<JsonObject> response) {
                if (response.code == 2000) {
                    // Only top-level comments request the scroll in getDataSuccess; replies leave
                    // the list where it is.
                    if (answerBean.getCommentId() == 0) {
                        isScollViewList = true;
                    }
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list"));
                    ToastUtil.getInstance().show("发布成功");
                    getDyncDetailData(true);
                }else{
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }
}
