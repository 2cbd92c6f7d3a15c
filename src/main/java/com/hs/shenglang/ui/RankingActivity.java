/*
 * Shows a paged leaderboard of either given or received rankings over a day or week period,
 * optionally limited to one voice room. Clicks on the period labels and changes on the radio group
 * update rankType or tabType and call getRefreshData, which drops pending requests, clears the
 * lists and restarts at page 1; load-more increments page and calls getListData. getListData
 * builds sorted parameters, picks the endpoint by tabType and appends each page to the list shared
 * with the adapter. On page 1 the first three entries also fill the podium views through
 * addTopRankData and setTopRankData, and getDataSuccess or getDataFail then update the empty view
 * and load-more state.
 */
package com.hs.shenglang.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.Rankdapter;
import com.hs.shenglang.bean.RankBean;
import com.hs.shenglang.databinding.ActivityRankingBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.view.CustomRadioGroup;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class RankingActivity extends BaseActivity<ActivityRankingBinding, IPresenter> implements View.OnClickListener, CustomRadioGroup.OnHistoryCheckedChangeListener {

    /**
     * Sent as page_size; page is 1-based and is set back to 1 by getRefreshData.
     */
    private int pagesize = 10;
    private int page = 1;
    private Rankdapter mRankdapter;
    /**
     * Shared by reference with Rankdapter, so adding or clearing here and then notifying the
     * adapter is how the list on screen changes.
     */
    private List<RankBean> mRankBeanLists = new ArrayList<>();
    /**
     * Holds at most three entries, taken from page 1 only, for the podium.
     */
    private List<RankBean> mTopRankBeanLists = new ArrayList<>();
    private RecyclerAdapterWithHF mReAdapter;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    /**
     * Sent as the type parameter; setSelectTag in initData overwrites this default with WEEK
     * before the first request.
     */
    private String rankType = "DAY";
    /**
     * Read from the voice_room_id extra with 0 as default; only values above 0 are sent, so 0
     * requests the ranking without a room filter.
     */
    private int voiceRoomId;
    public int getTabType() {
        return tabType;
    }

    /**
     * 0 selects getRanksGive and the contribution suffix, 1 selects getRanksReceive and the charm
     * suffix; it is changed only in onCheckedChanged.
     */
    private int tabType = 0;

    /**
     * Passing 0 or a negative roomId opens the ranking without the voice_room_id parameter.
     */
    public static void startRankingActivity(Context context,int roomId) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra("voice_room_id",roomId);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The disposables and the API must exist before getRefreshData, and initListener must
        // create mRankdapter before it, since getRefreshData notifies that adapter.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        mBinding.tvDayRank.setOnClickListener(this);
        mBinding.tvWeekRank.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.rgChangeType.setOnCheckedChangeListener(this);
        voiceRoomId = getIntent().getIntExtra("voice_room_id",0);
        // Runs before the first load so the first request asks for WEEK and the labels match it.
        setSelectTag();
        initListener();
        getRefreshData();
    }

    /**
     * Styles the week label as selected (larger, bold) and the day label as plain, in step with
     * the rankType it sets.
     */
    private void setSelectTag() {
        rankType = "WEEK";
        mBinding.tvWeekRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts60));
        mBinding.tvWeekRank.setTypeface(Typeface.DEFAULT_BOLD);
        mBinding.tvDayRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts43));
        mBinding.tvDayRank.setTypeface(Typeface.DEFAULT);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending request callbacks from touching the binding after the
        // activity is destroyed.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Each period click restyles both labels and reloads from page 1, even when the clicked
        // period is already selected.
        switch (v.getId()) {
            case R.id.tv_day_rank:
                rankType = "DAY";
                mBinding.tvDayRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts60));
                mBinding.tvDayRank.setTypeface(Typeface.DEFAULT_BOLD);
                mBinding.tvWeekRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts43));
                mBinding.tvWeekRank.setTypeface(Typeface.DEFAULT);
                getRefreshData();
                break;
            case R.id.tv_week_rank:
                rankType = "WEEK";
                mBinding.tvWeekRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts60));
                mBinding.tvWeekRank.setTypeface(Typeface.DEFAULT_BOLD);
                mBinding.tvDayRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts43));
                mBinding.tvDayRank.setTypeface(Typeface.DEFAULT);
                getRefreshData();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void initListener() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRankdapter = new Rankdapter(this, mRankBeanLists);
        // The recycler is given the wrapper around Rankdapter, while data changes are signalled on
        // Rankdapter itself.
        mReAdapter = new RecyclerAdapterWithHF(mRankdapter);
        mBinding.recyclerView.setAdapter(mReAdapter);

        mBinding.ptrRecyclerViewFrame.setMoveDown(false);

        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before fetching; if that page fails or comes back empty,
                // getDataFail turns load-more off, so no further page is requested until a
                // refresh.
                page++;
                getListData();
            }
        });

    }

    public void getRefreshData() {
        // Clearing first discards any in-flight request for the previous tab or period, so its
        // result cannot be appended to the new list.
        mDisposables.clear();
        mRankBeanLists.clear();
        mTopRankBeanLists.clear();
        // Notifying right after clearing empties the list on screen before the new page arrives.
        mRankdapter.notifyDataSetChanged();
        page = 1;
        getListData();
    }

    public void getListData() {
        // A TreeMap keeps the keys in sorted order, and HeadParamsUtils.setmParams receives the
        // map only after every request key is in it.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        mParams.put("type", rankType);
        if (voiceRoomId > 0){
            mParams.put("voice_room_id", voiceRoomId);
        }
        HeadParamsUtils.setmParams(mParams);

        Observable<Response> data;
        if (tabType == 0){
            data = appApi.getRanksGive(mParams);
        }else {
            data = appApi.getRanksReceive(mParams);
        }

        mDisposables.add(RxUtils.rx(data, new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                // Any code other than 2000 is handled like a failure.
                if (response.code == 2000) {
                    // An empty body or the literal {} counts as no data: on page 1 the podium is
                    // redrawn from the already cleared top list, and getDataFail shows the empty
                    // view or disables load-more.
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        List<RankBean> mTempRankBeanLits = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), RankBean.class);
                        // Only page 1 refreshes the podium; later pages only extend the list.
                        if (page == 1) {
                            addTopRankData(mTempRankBeanLits);
                            setTopRankData();
                        }
                        // Every entry, including the three shown on the podium, is also added to
                        // the list.
                        mRankBeanLists.addAll(mTempRankBeanLits);
                        mRankdapter.notifyDataSetChanged();
                        getDataSuccess();
                    } else {
                        if (page == 1) {
                            // Passing null leaves mTopRankBeanLists unchanged; getRefreshData has
                            // already cleared it, so setTopRankData draws three blank slots.
                            addTopRankData(null);
                            setTopRankData();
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
     * Fills three podium slots from mTopRankBeanLists: index 0 goes to the views ending in 2,
     * index 1 to those ending in 1, index 2 to those ending in 3. A slot with no entry is reset to
     * the default avatar, empty texts, zero levels and no click listener, so data from an earlier
     * tab or period does not linger. For example, two entries fill slots 2 and 1 and leave slot 3
     * blank.
     */
    private void setTopRankData() {
        if (mTopRankBeanLists != null && mTopRankBeanLists.size() > 0) {
            RankBean mRankBean = mTopRankBeanLists.get(0);
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(mRankBean.getMember_avatar_url()), mBinding.ivAvatar2, new int[]{R.mipmap.icon_default_user_big});
            mBinding.tvName2.setText(!TextUtils.isEmpty(mRankBean.getMember_nickname()) ? mRankBean.getMember_nickname() : "");
            int contributionValue = mRankBean.getMember_reward_level();
            int charmValue = mRankBean.getMember_charm_level();
            mBinding.ivVip2RewardView.setContributionValue(contributionValue);
            mBinding.ivVip2CharmView.setCharmvalue(charmValue);
            if (tabType == 0){
                // The label is the entry's numerical value followed by a suffix chosen by tabType,
                // so a value of 120 on tab 0 shows 120 with the contribution suffix and on tab 1
                // with the charm suffix.
                mBinding.tvContributionValue2.setText(mRankBean.getNumericalValue()+"贡献");
            }else {
                mBinding.tvContributionValue2.setText(mRankBean.getNumericalValue()+"魅力");
            }

            // Tapping the avatar opens the user center for the member id of the bean captured by
            // this listener.
            mBinding.ivAvatar2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(RankingActivity.this, mRankBean.getMember_id());
                }
            });

        }else {
            mBinding.ivAvatar2.setImageResource(R.mipmap.icon_default_user_big);
            mBinding.tvName2.setText("");
            mBinding.ivVip2RewardView.setContributionValue(0);
            mBinding.ivVip2CharmView.setCharmvalue(0);
            mBinding.tvContributionValue2.setText("");
            // Removing the listener keeps a blank slot from opening the profile of whoever held it
            // before.
            mBinding.ivAvatar2.setOnClickListener(null);
        }

        if (mTopRankBeanLists != null && mTopRankBeanLists.size() > 1) {
            RankBean mRankBean2 = mTopRankBeanLists.get(1);
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(mRankBean2.getMember_avatar_url()), mBinding.ivAvatar1, new int[]{R.mipmap.icon_default_user_big});
            mBinding.tvName1.setText(!TextUtils.isEmpty(mRankBean2.getMember_nickname()) ? mRankBean2.getMember_nickname() : "");
            int contributionValue = mRankBean2.getMember_reward_level();
            int charmValue = mRankBean2.getMember_charm_level();
            mBinding.ivVip1RewardView.setContributionValue(contributionValue);
            mBinding.ivVip1CharmView.setCharmvalue(charmValue);
            if (tabType == 0){
                mBinding.tvContributionValue1.setText(mRankBean2.getNumericalValue()+"贡献");
            }else {
                mBinding.tvContributionValue1.setText(mRankBean2.getNumericalValue()+"魅力");
            }
            mBinding.ivAvatar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(RankingActivity.this, mRankBean2.getMember_id());
                }
            });
        }else {
            mBinding.ivAvatar1.setImageResource(R.mipmap.icon_default_user_big);
            mBinding.tvName1.setText("");
            mBinding.ivVip1RewardView.setContributionValue(0);
            mBinding.ivVip1CharmView.setCharmvalue(0);
            mBinding.tvContributionValue1.setText("");
            mBinding.ivAvatar1.setOnClickListener(null);
        }

        if (mTopRankBeanLists != null && mTopRankBeanLists.size() > 2) {
            RankBean mRankBean3 = mTopRankBeanLists.get(2);
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(mRankBean3.getMember_avatar_url()), mBinding.ivAvatar3, new int[]{R.mipmap.icon_default_user_big});
            mBinding.tvName3.setText(!TextUtils.isEmpty(mRankBean3.getMember_nickname()) ? mRankBean3.getMember_nickname() : "");
            int contributionValue = mRankBean3.getMember_reward_level();
            int charmValue = mRankBean3.getMember_charm_level();
            mBinding.ivVip3RewardView.setContributionValue(contributionValue);
            mBinding.ivVip3CharmView.setCharmvalue(charmValue);
            if (tabType == 0){
                mBinding.tvContributionValue3.setText(mRankBean3.getNumericalValue()+"贡献");
            }else {
                mBinding.tvContributionValue3.setText(mRankBean3.getNumericalValue()+"魅力");
            }
            mBinding.ivAvatar3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(RankingActivity.this, mRankBean3.getMember_id());
                }
            });
        }else {
            mBinding.ivAvatar3.setImageResource(R.mipmap.icon_default_user_big);
            mBinding.tvName3.setText("");
            mBinding.tvContributionValue3.setText("");
            mBinding.ivVip3RewardView.setContributionValue(0);
            mBinding.ivVip3CharmView.setCharmvalue(0);
            mBinding.ivAvatar3.setOnClickListener(null);
        }
    }

    /**
     * Clears mTopRankBeanLists and copies up to the first three non-null beans of the page into
     * it; a null argument leaves the list untouched. Null beans are skipped rather than kept as
     * gaps, so a page starting [A, null, C] yields [A, C] and C moves to the second podium slot.
     */
    private void addTopRankData(List<RankBean> mTempRankBeanLits) {
        if (mTempRankBeanLits != null) {
            mTopRankBeanLists.clear();
            if (mTempRankBeanLits.size() > 0) {
                RankBean mTemRankBean = mTempRankBeanLits.get(0);
                if (mTemRankBean != null) {
                    mTopRankBeanLists.add(mTemRankBean);
                }
            }

            if (mTempRankBeanLits.size() > 1) {
                RankBean mTemRankBean2 = mTempRankBeanLits.get(1);
                if (mTemRankBean2 != null) {
                    mTopRankBeanLists.add(mTemRankBean2);
                }
            }

            if (mTempRankBeanLits.size() > 2) {
                RankBean mTemRankBean3 = mTempRankBeanLits.get(2);
                if (mTemRankBean3 != null) {
                    mTopRankBeanLists.add(mTemRankBean3);
                }
            }
        }
    }

    /**
     * On page 1 load-more is switched on, completed with true and its footer text cleared; later
     * pages only complete load-more with true.
     */
    public void getDataSuccess() {
        mBinding.emptyview.showContent();
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");
        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    /**
     * A failed request, a non-2000 code and an empty page all end here and turn load-more off;
     * only on page 1 is the list replaced by the empty view with its image and text and no button.
     */
    public void getDataFail() {
        if (page == 1) {
            mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty).setEmptyText("咦？还没有人上榜").setButtonStatus(View.GONE).show();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ranking;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    /**
     * Only rb1 and rb2 are handled: each sets tabType, colours the chosen button red and the other
     * white, and reloads from page 1; other IDs do nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int position, int outCount, int radioID) {
        if (radioID == R.id.rb1){
            tabType = 0;
            mBinding.rb1.setTextColor(getResources().getColor(R.color.red_ff5a40));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            getRefreshData();
        }else if (radioID == R.id.rb2){
            tabType = 1;
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.red_ff5a40));
            getRefreshData();
        }
    }
}
