/*
 * Shows a user's moments in a vertical list and handles liking and unliking them. The host
 * supplies pages through onRefresh and onLoadMore, resets the list with clearData and switches the
 * empty view; this fragment fetches no list data itself. Like requests go through AppApi and are
 * tracked in mDisposables, which onDestroy disposes. On server code 2000 the item's like flag and
 * count change locally. refreshList applies like and comment changes reported by an EventLikeBean.
 * The public methods use the views, adapter, API or disposables created in onCreateView, so they
 * need that to have run first.
 */
package com.hs.shenglang.ui.my.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.DyncListAdapter;
import com.hs.shenglang.bean.DyncListBean;
import com.hs.shenglang.bean.EventLikeBean;
import com.hs.shenglang.interfaces.OnLikeClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserDync3Fragment extends Fragment {

    /**
     * This list is passed to DyncListAdapter. The methods below change it in place and then call
     * notifyDataSetChanged.
     */
    public List<DyncListBean> mDyncListBeans = new ArrayList<>();

    private RecyclerView recyclerView;
    private DyncListAdapter dyncListAdapter;
    private LinearLayout llyEmpty;

    private AppApi appApi;
    private CompositeDisposable mDisposables;

    private String TAG = "UserDync3Fragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_dync3, container, false);
        llyEmpty = view.findViewById(R.id.lly_empty);
        recyclerView = view.findViewById(R.id.recyclerView);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dyncListAdapter = new DyncListAdapter(mDyncListBeans, getActivity(), 1);
        recyclerView.setAdapter(dyncListAdapter);
        // The request is chosen from the item's current state: is_like 1 means it is already
        // liked, so the click unlikes it; any other value likes it.
        dyncListAdapter.setOnLikeClickListener(new OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                if (mDyncListBeans.get(position).getIs_like() == 1) {
                    deleteLike(mDyncListBeans.get(position));
                } else {
                    postLike(mDyncListBeans.get(position));
                }
            }
        });


        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    /**
     * New items are appended rather than replacing the old ones, so clearData is what removes
     * them. A null page only turns load-more off. A page of 7 items disables load-more; a page of
     * 10 or more leaves it enabled.
     */
    public void onRefresh(List<DyncListBean> dyncListBeans, SmartRefreshLayout smartRefreshLayout) {
        if (dyncListBeans != null) {
            LogUtils.i(TAG, "getMyDync onRefresh size :" + dyncListBeans.size());
            mDyncListBeans.addAll(dyncListBeans);
            dyncListAdapter.notifyDataSetChanged();
            if (dyncListBeans.size() < 10) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // Ends the refresh animation after a 1000 ms delay, on both the null and the non-null
        // path.
        smartRefreshLayout.finishRefresh(1000);
    }

    public void clearData() {
        mDyncListBeans.clear();
        dyncListAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike onRefresh, this never changes whether load-more is enabled. A null page only ends the
     * loading state.
     */
    public void onLoadMore(List<DyncListBean> dyncListBeans, SmartRefreshLayout smartRefreshLayout) {
        if (dyncListBeans != null) {
            LogUtils.i(TAG, "getMyDync onLoadMore size:" + dyncListBeans.size());
            mDyncListBeans.addAll(dyncListBeans);
            dyncListAdapter.notifyDataSetChanged();

        }
        smartRefreshLayout.finishLoadMore(1000);
    }

    /**
     * The empty view and the list are switched as a pair, so after either call exactly one of them
     * is visible.
     */
    public void showEmptyView() {
        llyEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void goneEmpytView() {
        llyEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    public void postLike(DyncListBean dyncBean) {
        // The map is handed to HeadParamsUtils.setmParams and then sent as a JSON body. Because it
        // is a TreeMap, its keys appear in sorted order in that JSON.
        SortedMap<String, Object> mapBody = new TreeMap<>();
        mapBody.put("moment_id", dyncBean.getId());
        HeadParamsUtils.setmParams(mapBody);
        String paramsBody = new Gson().toJson(mapBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);

        // The moment id is sent twice, as the API method's first argument and inside the body.
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.postLike(dyncBean.getId(), body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success. Any other code leaves the item unchanged and
                // shows the server message.
                if (response.code == 2000) {
                    dyncBean.setIs_like(1);
                    // The count is updated locally, so 5 likes becomes 6 and the item shows as
                    // liked without reloading the list.
                    dyncBean.setLike_num(dyncBean.getLike_num() + 1);
                    dyncListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));


    }

    public void deleteLike(DyncListBean dyncBean) {
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("moment_id", dyncBean.getId());
        HeadParamsUtils.setmParams(map);
        // Unlike postLike, the map is passed to appApi.deleteLike as it is rather than as a JSON
        // body.
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.deleteLike(dyncBean.getId(), map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    dyncBean.setIs_like(0);
                    // The count goes down locally, so 6 likes becomes 5.
                    dyncBean.setLike_num(dyncBean.getLike_num() - 1);
                    dyncListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }


    /**
     * A null event is ignored. style selects the change: 1 is a like update, where type 1 means
     * liked and type 2 means unliked; 4 copies the comment count; other values change nothing.
     */
    public void refreshList(EventLikeBean eventLikeBean) {
        if (eventLikeBean != null) {
            int momentId = eventLikeBean.getMoment_id();
            int type = eventLikeBean.getType();
            int style = eventLikeBean.getStyle();

            LogUtils.i(TAG, "momentId :" + momentId + "--type :" + type);
            if (mDyncListBeans != null && mDyncListBeans.size() > 0) {

                // The loop does not stop at the first match. Every item with this id is updated,
                // and the adapter is notified once per match.
                for (int i = 0; i < mDyncListBeans.size(); i++) {
                    if (mDyncListBeans.get(i).getId() == momentId) {
                        LogUtils.i(TAG, "momentId 22:");

                        if (style == 1) {
                            if (type == 1) {
                                //点赞
                                mDyncListBeans.get(i).setIs_like(1);
                                mDyncListBeans.get(i).setLike_num(mDyncListBeans.get(i).getLike_num() + 1);
                                LogUtils.i(TAG, "momentId 33:");
                                dyncListAdapter.notifyDataSetChanged();
                            } else if (type == 2) {
                                //取消点赞
                                mDyncListBeans.get(i).setIs_like(0);
                                mDyncListBeans.get(i).setLike_num(mDyncListBeans.get(i).getLike_num() - 1);
                                LogUtils.i(TAG, "momentId 44:");
                                dyncListAdapter.notifyDataSetChanged();
                            }
                        } else if (style == 4) {
                            // The comment count is set to the event's value rather than changed by
                            // one, unlike the like count above.
                            mDyncListBeans.get(i).setComment_num(eventLikeBean.getCommentNum());
                            dyncListAdapter.notifyDataSetChanged();
                        }

                    }

                }

            }

        }


    }


}
