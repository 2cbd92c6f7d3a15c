/*
 * Holds typed, final references to the 24 views of activity_ranking so callers can reach them
 * without looking each one up by id. Instances come from the inflate overloads, which inflate the
 * layout, or from the bind overloads, which wrap a root that is already inflated. Both routes go
 * through ViewDataBinding and DataBindingUtil, which return the binding for this layout id and
 * pass each view into the constructor. The overloads that take no component supply
 * DataBindingUtil's default component. Every field is final and assigned once, so a reference held
 * from the binding keeps pointing at the same view.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.CustomRadioGroup;
import com.hs.shenglang.view.RewardLevelView;

/**
 * Typed holder for the views of R.layout.activity_ranking: the list switch, day and week tabs, the
 * top three and the refreshable list of the rest.
 */
public abstract class ActivityRankingBinding extends ViewDataBinding {

    /**
     * The view types differ from field to field, and each type must match the element in the
     * layout, because the Impl casts into them.
     */
    @NonNull
    public final EmptyView emptyview;
    /**
     * Avatar, name, contribution value, charm view and reward view come in sets numbered 1 to 3;
     * the digit ties the five views of one set together.
     */
    @NonNull
    public final ImageView ivAvatar1;
    @NonNull
    public final ImageView ivAvatar2;
    @NonNull
    public final ImageView ivAvatar3;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CharmLevelView ivVip1CharmView;
    @NonNull
    public final RewardLevelView ivVip1RewardView;
    @NonNull
    public final CharmLevelView ivVip2CharmView;
    @NonNull
    public final RewardLevelView ivVip2RewardView;
    @NonNull
    public final CharmLevelView ivVip3CharmView;
    @NonNull
    public final RewardLevelView ivVip3RewardView;
    /**
     * The refresh frame, recyclerView and emptyview are separate fields; switching between list
     * and empty states is left to the caller.
     */
    @NonNull
    public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;
    /**
     * rb1 and rb2 are the two radio buttons; which one is checked is not set here.
     */
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The type is CustomRadioGroup, not the platform RadioGroup, so its API comes from that class.
     */
    @NonNull
    public final CustomRadioGroup rgChangeType;
    @NonNull
    public final TextView tvContributionValue1;
    @NonNull
    public final TextView tvContributionValue2;
    @NonNull
    public final TextView tvContributionValue3;
    /**
     * The day and week rank labels are plain TextViews with no bound text.
     */
    @NonNull
    public final TextView tvDayRank;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvName3;
    @NonNull
    public final TextView tvWeekRank;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyview,
            ImageView ivAvatar1,
            ImageView ivAvatar2,
            ImageView ivAvatar3,
            ImageView ivBack,
            CharmLevelView ivVip1CharmView,
            RewardLevelView ivVip1RewardView,
            CharmLevelView ivVip2CharmView,
            RewardLevelView ivVip2RewardView,
            CharmLevelView ivVip3CharmView,
            RewardLevelView ivVip3RewardView,
            SSPtrClassicFrameLayout ptrRecyclerViewFrame,
            RadioButton rb1,
            RadioButton rb2,
            RecyclerView recyclerView,
            CustomRadioGroup rgChangeType,
            TextView tvContributionValue1,
            TextView tvContributionValue2,
            TextView tvContributionValue3,
            TextView tvDayRank,
            TextView tvName1,
            TextView tvName2,
            TextView tvName3,
            TextView tvWeekRank) {
        // _localFieldCount is how many observable fields the base class watches;
        // ActivityRankingBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters are in the same alphabetical order as the fields, and each one is stored
        // without checks.
        this.emptyview = emptyview;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivBack = ivBack;
        this.ivVip1CharmView = ivVip1CharmView;
        this.ivVip1RewardView = ivVip1RewardView;
        this.ivVip2CharmView = ivVip2CharmView;
        this.ivVip2RewardView = ivVip2RewardView;
        this.ivVip3CharmView = ivVip3CharmView;
        this.ivVip3RewardView = ivVip3RewardView;
        this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.recyclerView = recyclerView;
        this.rgChangeType = rgChangeType;
        this.tvContributionValue1 = tvContributionValue1;
        this.tvContributionValue2 = tvContributionValue2;
        this.tvContributionValue3 = tvContributionValue3;
        this.tvDayRank = tvDayRank;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvWeekRank = tvWeekRank;
    }

    /**
     * root supplies layout params; with attachToRoot true the new view is also added to root, the
     * same as with LayoutInflater.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component reaches the base class with the layout id; null is accepted.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout params and is left
     * unattached, ready for setContentView.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, null, false, component);
    }

    /**
     * The view must already be inflated from activity_ranking; this overload adds only the default
     * component.
     */
    public static ActivityRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument bind called here is the static one inherited from ViewDataBinding, which
     * takes the component first; the cast narrows its ViewDataBinding result.
     */
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_ranking inflation.
        return (ActivityRankingBinding)bind(component, view, R.layout.activity_ranking);
    }
}
