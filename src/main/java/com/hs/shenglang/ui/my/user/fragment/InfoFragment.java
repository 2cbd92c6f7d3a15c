/*
 * Shows a member's profile details: signature, star sign, city, tag chips and a gift wall.
 * setUserInfoData is the entry point. It fills the text fields, then shows or hides the tag and
 * gift sections depending on whether each list has items, building tag chips in addFlexbox and
 * handing the gifts to a GiftAdapter. It writes to mBinding, so it may only be called after the
 * fragment's view is bound. initData and setData do nothing here.
 */
package com.hs.shenglang.ui.my.user.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.GiftAdapter;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.FragmentInfoBinding;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.widget.BaseTextView;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment<FragmentInfoBinding, IPresenter> {

    /**
     * Holds the tags from the last setUserInfoData call, for addFlexbox to read. Each call
     * replaces it rather than merging, and the new value may be null.
     */
    private List<UserInfoBean.MemberBean.TagsBean> tagBeanList = new ArrayList<>();

    public InfoFragment() {

    }


    public static InfoFragment newInstance() {
        Bundle args = new Bundle();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A null member is ignored, so the previous content stays on screen. A null or empty
     * signature, star or city shows "无" instead of a blank.
     */
    public void setUserInfoData(UserInfoBean.MemberBean memberBean) {
        if (memberBean != null) {
            mBinding.tvSign.setText(TextUtils.isEmpty(memberBean.getSign()) ? "无" : memberBean.getSign());
            mBinding.tvConstellation.setText(TextUtils.isEmpty(memberBean.getStar()) ? "无" : memberBean.getStar());
            mBinding.tvCity.setText(TextUtils.isEmpty(memberBean.getRegion_city_name()) ? "无" : memberBean.getRegion_city_name());

            tagBeanList = memberBean.getMember_tags();
            // Null and empty tag lists are both treated as no tags, and the label and the flex
            // container are hidden together.
            if (tagBeanList != null && tagBeanList.size() > 0) {
                mBinding.tvTagMsg.setVisibility(View.VISIBLE);
                mBinding.fltTag.setVisibility(View.VISIBLE);
                addFlexbox();
            } else {
                mBinding.tvTagMsg.setVisibility(View.GONE);
                mBinding.fltTag.setVisibility(View.GONE);
            }

            if (memberBean.getMember_gift_wall() != null && memberBean.getMember_gift_wall().size() > 0) {
                mBinding.tvGifWallMsg.setVisibility(View.VISIBLE);
                mBinding.gview.setVisibility(View.VISIBLE);
                // A new GiftAdapter is built on each call rather than updating the existing one.
                addGiftList(memberBean.getMember_gift_wall());
            } else {
                mBinding.tvGifWallMsg.setVisibility(View.GONE);
                mBinding.gview.setVisibility(View.GONE);
            }
        }
    }


    private void addFlexbox() {

        // One LayoutParams object is shared by every chip, so all chips get the same right and
        // bottom margins.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);

        Resources resources = getResources();
        int rightPlace = resources.getDimensionPixelOffset(R.dimen.x40);    //x40
        int heightPlace = resources.getDimensionPixelOffset(R.dimen.x20);   //x20
        params.setMargins(0, 0, rightPlace, heightPlace);
        // Clearing first keeps chips from piling up when setUserInfoData is called more than once.
        mBinding.fltTag.removeAllViews();
        for (int i = 0; i < tagBeanList.size(); i++) {
            BaseTextView textView = new BaseTextView(getActivity());
            textView.setText(tagBeanList.get(i).getName());
            textView.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
            // The size is given in raw pixels, so the pixel value from the ts40 dimension is used
            // as is rather than being scaled again as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.ts40));
            textView.setSelected(false);
            // Padding is read again on each pass of the loop, but the values are the same for
            // every chip: x50 left and right, x20 top and bottom.
            int paddingLeft = resources.getDimensionPixelOffset(R.dimen.x50);    //x50
            int paddingTop = resources.getDimensionPixelOffset(R.dimen.x20);   //x20
            int paddingRight = resources.getDimensionPixelOffset(R.dimen.x50);    //x50
            int paddingBottom = resources.getDimensionPixelOffset(R.dimen.x20);   //x20
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mBinding.fltTag.addView(textView, params);
        }
    }


    private void addGiftList(List<UserInfoBean.MemberBean.MemberGifWallBean> mGiftList) {
        GiftAdapter giftAdapter = new GiftAdapter(getActivity(), mGiftList);
        mBinding.gview.setAdapter(giftAdapter);
    }


    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_info;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
