/*
 * Shows a list of official-message articles that is handed in through a static list, and opens an
 * article's full text in a web page when it is tapped. A caller passes the list to
 * startArticeActivity, which stores it in the static field. initData later reads that field and
 * either shows an empty-state view or binds a RecyclerView adapter over the list.
 */
package com.hs.shenglang.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ArticleAdapter;
import com.hs.shenglang.bean.ArticeListBean;
import com.hs.shenglang.databinding.FragmentRecycleBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.ui.web.WebActivity;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ArticeListActivity extends BaseActivity<FragmentRecycleBinding, IPresenter> {

    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * Static holder for the list to show; it keeps whatever was passed in last, so a later launch
     * replaces it for every instance.
     */
    public static List<ArticeListBean> baticeList = new ArrayList<>();

    public static void startArticeActivity(Context context, List<ArticeListBean> baticeListin) {
        context.startActivity(new Intent(context, ArticeListActivity.class));
        // The list is assigned after startActivity returns; the new activity reads it in initData
        // when it is created, not during this call.
        baticeList = baticeListin;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("官方消息");
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // Only a null list shows the empty view; an empty but non-null list takes the else branch
        // and gives a RecyclerView with no rows.
        if (baticeList==null) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.white));
        }else{
            mBinding.tvEmpty.setVisibility(View.GONE);
            ArticleAdapter adapter = new ArticleAdapter(this, baticeList);
            adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // The link is the configured article full-text URL with the tapped item's id
                    // appended as text, so id 42 adds "42" to its end; it needs SaveBeanUtils to
                    // already hold an init bean with a configure section.
                    WebActivity.startWebActivity(ArticeListActivity.this, SaveBeanUtils.getInstance().
                            getAppInitInfoBean().getConfigure().getArticle_full_text_h5_url()+baticeList.get(pos).getId(), "官方消息");
                }
            });
            mBinding.recyclerView.setBackgroundColor(getResources().getColor(R.color.grey_f6f7f9));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recycle;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
