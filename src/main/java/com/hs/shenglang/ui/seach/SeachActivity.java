/*
 * Runs a keyword search over rooms and users and keeps a local search history shown as tappable
 * chips. initData restores the history string from SPDeviceUtil into a FlexboxLayout and wires the
 * input box, the confirm button and the clear icons; the confirm button, the keyboard search key
 * and a chip tap all search through doSearch, which resets the result state, fires the room
 * request and records new keywords. The room request chains into the user request whether it
 * succeeds or fails, and only the user callbacks hide the loading indicator and decide between the
 * result sections, the divider and the empty view. Tapping a room fetches its details and may ask
 * for a password before opening it, while tapping a user's follow label toggles the follow state
 * and redraws the user rows. Every request is added to one CompositeDisposable that is disposed
 * when the activity is destroyed.
 */
package com.hs.shenglang.ui.seach;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.SearchRoomBean;
import com.hs.shenglang.bean.SearchUserBean;
import com.hs.shenglang.databinding.ActivitySeachBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.StringUtils;
import com.hs.shenglang.view.RoomPasswordDialog;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.ClickUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.basic.widget.BaseTextView;
import com.braritec.android.ui.utils.SSLoadingUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SeachActivity extends BaseActivity<ActivitySeachBinding, IPresenter> implements View.OnClickListener {
    
    /**
     * Retrofit service created in initData; every request method below goes through it, so none of
     * them may run before initData.
     */
    private AppApi appApi;
    /**
     * Paging values sent with both search requests; nothing here changes them, so each search asks
     * only for page 1 with up to 20 items.
     */
    private int pagesize = 20;
    private int page = 1;
    /**
     * Created in initData and disposed in onDestroy; every request subscription is added here.
     */
    private CompositeDisposable mDisposables;//rx管理类
    /**
     * Results of the latest search: searchRoom and searchUser replace these references with
     * freshly parsed lists, resetData clears whatever lists they point to, and setIsShowNoDataView
     * reads both to choose the empty state.
     */
    private List<SearchRoomBean> searchRoomBeanLists = new ArrayList<>();
    private List<SearchUserBean> searchUserBeanLists = new ArrayList<>();
    /**
     * Becomes true once the look-more row is tapped, so addRoom draws every room instead of the
     * first three; resetData sets it back to false for each new search.
     */
    private boolean isExplan;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the pending requests so their callbacks no longer reach mBinding after
        // the views are gone.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    /**
     * Opens this screen from any Context without extras.
     */
    public static void startSeachActivity(Context context) {
        Intent intent = new Intent(context, SeachActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_seach;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appApi = RetrofitHelper.getInstance().create(AppApi.class);//初始化接口
        mDisposables = new CompositeDisposable();
        
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.ivInputClear.setOnClickListener(this);
        // The history is one string under the key search_data, which doSearch builds by joining
        // keywords with commas; an empty value leaves rlyHistroy and the chip row untouched.
        String searchData = SPDeviceUtil.getInstance().getString("search_data", "");
        LogUtils.i(TAG, "searchData :" + searchData);
        if (!TextUtils.isEmpty(searchData)) {
            // StringUtils.getSplitStr turns the stored string back into a keyword list, and the
            // history section is shown only when that list has at least one entry.
            List<String> tag = StringUtils.getSplitStr(searchData);
            if (tag != null && tag.size() > 0) {
                mBinding.rlyHistroy.setVisibility(View.VISIBLE);
                addFlexbox(tag);
            }
        }
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button doubles as cancel: with text it reads 确定 (confirm) and
                // searches, with an empty box it reads 取消 (cancel) and onClick finishes the
                // activity instead.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mBinding.ivInputClear.setVisibility(View.VISIBLE);
                    mBinding.tvConfirm.setText("确定");
                } else {
                    mBinding.ivInputClear.setVisibility(View.INVISIBLE);
                    mBinding.tvConfirm.setText("取消");
                    // Emptying the box returns to the history view when it has entries and hides
                    // both result sections, but keeps their rows.
                    if (mBinding.fltTag.getChildCount() > 0) {
                        mBinding.rlyHistroy.setVisibility(View.VISIBLE);
                    }
                    mBinding.llyRoom.setVisibility(View.GONE);
                    mBinding.llyUser.setVisibility(View.GONE);
                }
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true; any other
                // action returns false so the default editor handling still runs. An empty box
                // shows a centered toast asking for input instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String inputSearch = mBinding.etSearch.getText().toString();
                    if (!TextUtils.isEmpty(inputSearch)) {
                        doSearch(inputSearch);
                    } else {
                        ToastUtil.getInstance().showAsCenter("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_confirm:
                // Same text check as the keyboard search: non-empty text searches, empty text
                // closes the screen, matching the cancel label the text watcher sets.
                String inputSearch = mBinding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(inputSearch)) {
                    //搜索关键词
                    doSearch(inputSearch);
                } else {
                    finish();
                }
                break;
            case R.id.iv_clear:
                // Clearing history empties the stored string, removes every chip and hides the
                // section; isContainSampleTag then finds no entries, so any keyword is recorded
                // again on its next search.
                SPDeviceUtil.getInstance().putString("search_data", "");
                mBinding.fltTag.removeAllViews();
                mBinding.rlyHistroy.setVisibility(View.GONE);
                break;
            case R.id.iv_input_clear:
                // Setting empty text fires afterTextChanged, which hides this icon, switches the
                // button back to cancel and returns to the history view when chips remain.
                mBinding.etSearch.setText("");
                break;
            default:
                break;
        }
    }
    
    /**
     * Order matters: resetData runs first so the callbacks start from empty lists and a collapsed
     * room section, then the asynchronous room request starts, then the history is updated. A
     * keyword already stored is not appended again, so searching a, then b, then a stores a,b. The
     * chip row is built only in initData, so new keywords appear as chips the next time the screen
     * is opened.
     */
    private void doSearch(String searchStr) {
        resetData();
        searchRoom(searchStr);
        if (isContainSampleTag(searchStr)) {
            return;
        }
        String searchData= SPDeviceUtil.getInstance().getString("search_data");
        if (!TextUtils.isEmpty(searchData)) {
            SPDeviceUtil.getInstance().putString("search_data", searchData + "," + searchStr);
        } else {
            SPDeviceUtil.getInstance().putString("search_data", searchStr);
        }
    }

    /**
     * Compares with equals against each stored entry, so matching is case- and
     * whitespace-sensitive; an empty history returns false.
     */
    public boolean isContainSampleTag(String tag) {
        String searchData = SPDeviceUtil.getInstance().getString("search_data", "");
        LogUtils.i(TAG, "searchData isContainSampleTag:" + searchData);
        if (!TextUtils.isEmpty(searchData)) {
            List<String> tags = StringUtils.getSplitStr(searchData);
            if (tags != null && tags.size() > 0) {
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.get(i).equals(tag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the chip row from scratch; the single LayoutParams instance gives every chip the
     * same right and bottom spacing, and each chip takes its text, background, color, size and
     * padding from resources.
     */
    private void addFlexbox(List<String> tag) {
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Resources mResources = getResources();
        lp.rightMargin = mResources.getDimensionPixelOffset(R.dimen.x40);
        lp.bottomMargin = mResources.getDimensionPixelOffset(R.dimen.x20);
        mBinding.fltTag.removeAllViews();
        for (int i = 0; i < tag.size(); i++) {
            BaseTextView textView = new BaseTextView(SeachActivity.this);
            textView.setText(tag.get(i));
            textView.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
            textView.setTextColor(ContextCompat.getColor(SeachActivity.this, R.color.text_color));
            // getDimensionPixelOffset already returns pixels, so the size is set with
            // COMPLEX_UNIT_PX to keep it from being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimensionPixelOffset(R.dimen.ts40));
            textView.setSelected(false);
            textView.setPadding(mResources.getDimensionPixelOffset(R.dimen.x50), mResources.getDimensionPixelOffset(R.dimen.x20)
                    , mResources.getDimensionPixelOffset(R.dimen.x50), mResources.getDimensionPixelOffset(R.dimen.x20));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip tap copies its text into the box, which also triggers the text
                    // watcher, puts the cursor at the end and runs the same search as the confirm
                    // button; since the keyword is already in history, doSearch does not store it
                    // twice.
                    TextView filterTag = (TextView) view;
                    mBinding.etSearch.setText(filterTag.getText().toString());
                    mBinding.etSearch.setSelection(mBinding.etSearch.getText().toString().length());
                    //搜索关键词
                    String inputSearch = mBinding.etSearch.getText().toString();
                    if (!TextUtils.isEmpty(inputSearch)) {
                        doSearch(inputSearch);
                    }
                }

            });
            mBinding.fltTag.addView(textView, lp);
        }
    }
    
    private void searchRoom(String searchStr) {
        // A TreeMap keeps the parameters sorted by key, and the map is passed to
        // HeadParamsUtils.setmParams before the request; every request in this class builds its
        // parameters this way.
        SortedMap<String, Object> mParams = new TreeMap();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        mParams.put("keyword", searchStr);//关键词全文检索
        HeadParamsUtils.setmParams(mParams);
        // Both callbacks end in searchUser, so a failed or empty room search never stops the user
        // search, and the user callbacks finish the loading indicator and the empty-state check.
        mDisposables.add(RxUtils.rx(appApi.getRoomsGuide(mParams), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "searchRoom onError :" + response.msg);
                mBinding.llyRoom.setVisibility(View.GONE);
                mBinding.llyRoomView.removeAllViews();
                searchUser(searchStr);


            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success. Data that prints as empty or as {} is treated
                // as no rooms; otherwise it is re-serialized with Gson and parsed into
                // SearchRoomBean items. Each branch without rooms hides the room section and drops
                // its rows.
                if (response.code == 2000) {
                    LogUtils.i(TAG, "searchRoom data :" + response.data.toString());
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        searchRoomBeanLists = GsonTools.getDataInList2(new Gson().toJson(response.data), SearchRoomBean.class);
                        LogUtils.i(TAG, "searchRoom searchRoomBeanLists size:" + searchRoomBeanLists.size());
                        if (searchRoomBeanLists != null && searchRoomBeanLists.size() > 0) {
                            addRoom(searchRoomBeanLists);
                        } else {
                            mBinding.llyRoom.setVisibility(View.GONE);
                            mBinding.llyRoomView.removeAllViews();
                        }
                    } else {
                        mBinding.llyRoom.setVisibility(View.GONE);
                        mBinding.llyRoomView.removeAllViews();
                    }
                } else {
                    mBinding.llyRoom.setVisibility(View.GONE);
                    mBinding.llyRoomView.removeAllViews();
                }
                //房间搜索完之后用户搜索
                searchUser(searchStr);
            }
        }));
    }

    private void searchUser(String searchStr) {
        // The loading indicator starts only here, after the room response has arrived, and both
        // callbacks below hide it.
        SSLoadingUtils.showLoading(this, 2);
        SortedMap<String, Object> mParams = new TreeMap();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        mParams.put("keyword", searchStr);//关键词全文检索
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getMemberGuide(mParams), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "searchUser onError :" + response.msg);
                SSLoadingUtils.hideLoading();
                setIsShowNoDataView();

            }

            @Override
            public void onNext(Response response) {
                // On a non-2000 code the user section is left unchanged and the list is still the
                // one resetData cleared, so setIsShowNoDataView treats it as having no users.
                if (response.code == 2000) {
                    LogUtils.i(TAG, "searchUser data :" + response.data.toString());
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        // Users are parsed with getBeanInArrayData, while rooms use
                        // getDataInList2.
                        searchUserBeanLists = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), SearchUserBean.class);
                        LogUtils.i(TAG, "searchUser searchUserBeanLists :" + searchUserBeanLists);
                        if (searchUserBeanLists != null && searchUserBeanLists.size() > 0) {
                            adduser(searchUserBeanLists);
                        } else {
                            mBinding.llyUser.setVisibility(View.GONE);
                            mBinding.llyUserView.removeAllViews();
                        }
                    } else {
                        mBinding.llyUser.setVisibility(View.GONE);
                        mBinding.llyUserView.removeAllViews();
                    }

                }
                // Reached on every onNext path whatever the code, so the indicator is dismissed
                // and the empty view and divider reflect both lists.
                SSLoadingUtils.hideLoading();
                setIsShowNoDataView();
            }
        }));
    }

    /**
     * Shows the room section, clears its old rows and hides the empty text and history. With more
     * than three rooms and the section collapsed, it adds rooms 0 to 2 and then a look-more row as
     * the fourth child; for example 5 rooms give 3 room rows plus look-more, and after the tap the
     * same list is redrawn as 5 rows. Three or fewer rooms are always drawn in full.
     */
    private void addRoom(List<SearchRoomBean> searchRoomBeanLists) {
        mBinding.llyRoom.setVisibility(View.VISIBLE);
        mBinding.llyRoomView.removeAllViews();
        mBinding.tvNone.setVisibility(View.GONE);
        mBinding.rlyHistroy.setVisibility(View.GONE);
        if (searchRoomBeanLists.size() > 3 && !isExplan) {
            for (int i = 0; i < 4; i++) {
                if (i == 3) {
                    View lookMoreView = LayoutInflater.from(this).inflate(R.layout.item_search_look_more, null);
                    // The click sets isExplan before re-entering addRoom, so the second pass takes
                    // the full-list branch.
                    lookMoreView.findViewById(R.id.tv_look_flow).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isExplan = true;
                            addRoom(searchRoomBeanLists);
                        }
                    });
                    mBinding.llyRoomView.addView(lookMoreView);
                } else {
                    addRoomView(searchRoomBeanLists, i);
                }
            }
        } else {
            for (int i = 0; i < searchRoomBeanLists.size(); i++) {
                addRoomView(searchRoomBeanLists, i);
            }
        }
    }
    
    /**
     * Inflates the row for room i: avatar through ImageLoader with a default image, the name, and
     * room_uid shown in the tv_id view. A tap goes through a debouncing listener and requests
     * details by the room's id, not by the room_uid on display.
     */
    private void addRoomView(List<SearchRoomBean> searchRoomBeanLists, int i) {
        View RoomView = LayoutInflater.from(this).inflate(R.layout.item_search, null);
        ImageView iv_avatar = RoomView.findViewById(R.id.iv_avatar);
        TextView tv_name = RoomView.findViewById(R.id.tv_name);
        TextView tv_follow = RoomView.findViewById(R.id.tv_id);
        RelativeLayout rly_item = RoomView.findViewById(R.id.rly_item);
        String pic_url = searchRoomBeanLists.get(i).getPic_url();
        String nickname = searchRoomBeanLists.get(i).getName();
        int roomId = searchRoomBeanLists.get(i).getRoom_uid();
        int voiceId = searchRoomBeanLists.get(i).getId();
        ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(pic_url)
                , iv_avatar, new int[]{R.mipmap.icon_default_user_big});
        tv_name.setText(nickname);
        tv_follow.setText(String.valueOf(roomId));
        rly_item.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                if (searchRoomBeanLists != null && searchRoomBeanLists.size() > 0) {
                    getRoomDetail(searchRoomBeanLists.get(i).getId());
                }

            }
        });
        mBinding.llyRoomView.addView(RoomView);
    }

    /**
     * Every user is drawn, with no collapse. The whole section is cleared and redrawn, which is
     * how follow changes become visible: postFollows and deleteFollows update the bean and call
     * this again.
     */
    private void adduser(List<SearchUserBean> searchUserBeanLists) {
        mBinding.llyUser.setVisibility(View.VISIBLE);
        mBinding.llyUserView.removeAllViews();
        mBinding.tvNone.setVisibility(View.GONE);
        mBinding.rlyHistroy.setVisibility(View.GONE);
        for (int i = 0; i < searchUserBeanLists.size(); i++) {
            View userView = LayoutInflater.from(this).inflate(R.layout.item_search, null);
            ImageView iv_avatar = userView.findViewById(R.id.iv_avatar);
            TextView tv_name = userView.findViewById(R.id.tv_name);
            TextView tv_follow = userView.findViewById(R.id.tv_id);
            TextView tv_status = userView.findViewById(R.id.tv_status);
            RelativeLayout rly_item = userView.findViewById(R.id.rly_item);
            String avatar_url = searchUserBeanLists.get(i).getAvatar_url();
            String nickname = searchUserBeanLists.get(i).getNickname();
            long memberUid = searchUserBeanLists.get(i).getMember_uid();
            int memberId = searchUserBeanLists.get(i).getMember_id();
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(avatar_url)
                    , iv_avatar, new int[]{R.mipmap.icon_default_user_big});
            tv_name.setText(nickname);
            tv_follow.setText(String.valueOf(memberUid));
            // The user page is opened with member_id, while the row shows member_uid.
            rly_item.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    UserCenter3Activity.startUserCenterActivity(SeachActivity.this, memberId);
                }
            });
            // An is_follow of 1 draws the grey 已关注 (followed) label; any other value draws the 关注
            // (follow) label in the main color.
            int isFollow = searchUserBeanLists.get(i).getIs_follow();
            if (isFollow == 1) {//关注
                tv_status.setText("已关注");
                tv_status.setTextColor(getResources().getColor(R.color.grey_acb5c5));
                tv_status.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_grey_acb5c5);
            } else {//未关注或为空
                tv_status.setText("关注");
                tv_status.setTextColor(getResources().getColor(R.color.app_main_color));
                tv_status.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_main_color);
            }
            int finalI = i;
            // isFollow is captured when the row is built, so the label keeps sending the same
            // request until a successful response redraws the rows with the new state; finalI
            // picks the bean back out of the list by index.
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFollow == 1) {
                        deleteFollows(searchUserBeanLists.get(finalI));
                    } else {
                        postFollows(searchUserBeanLists.get(finalI));
                    }
                }
            });
            mBinding.llyUserView.addView(userView);
        }
    }

    /**
     * Follows the given user, sending the parameter map, including whatever
     * HeadParamsUtils.setmParams adds, as a UTF-8 JSON body. On code 2000 the bean is marked
     * followed, a toast confirms it and the user rows are redrawn; other codes and errors only
     * show the server message.
     */
    private void postFollows(SearchUserBean searchUserBean) {
        SortedMap<String, Object> mParams = new TreeMap();
        mParams.put("follow_member_id", searchUserBean.getMember_id());
        HeadParamsUtils.setmParams(mParams);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(appApi.postFollows(body), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("关注成功");
                    searchUserBean.setIs_follow(1);
                    adduser(searchUserBeanLists);
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }

            }
        }));
    }
    
    /**
     * Unfollows the given user; unlike postFollows, the parameter map is passed directly rather
     * than as a JSON body. On code 2000 the bean is set to 0 and the rows are redrawn without a
     * toast.
     */
    public void deleteFollows(SearchUserBean searchUserBean) {
        SortedMap<String, Object> mParams = new TreeMap();
        mParams.put("follow_member_id", searchUserBean.getMember_id());
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.deleteFollows(mParams), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    searchUserBean.setIs_follow(0);
                    adduser(searchUserBeanLists);
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }

            }
        }));
    }
    
    /**
     * Loads details for the tapped room, passing its id both as an argument and under
     * voice_room_id. On success a room with has_pass equal to 1 asks for a password first, any
     * other room opens directly, and a response that parses to null does nothing.
     */
    private void getRoomDetail(int roomId) {
        SortedMap<String, Object> mParams = new TreeMap();
        mParams.put("voice_room_id", roomId);//语音房id
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.getRoomDetail(roomId, mParams), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取房间信息,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "获取房间信息,onNext :" + response.code + response.msg +
                        response.data.toString());
                if (response.code == 2000) {

                    RoomDetailBean roomInfobean = GsonTools.fromJson(new Gson().toJson(response.data), RoomDetailBean.class);
                    if (null != roomInfobean) {
                        if (roomInfobean.getHas_pass() == 1) {
                            // The dialog is dismissed before the check starts, so after a wrong
                            // password only the server message appears and the room has to be
                            // tapped again to retry.
                            RoomPasswordDialog passwordDialog = new RoomPasswordDialog(SeachActivity.this);
                            passwordDialog.setDialogTitle("输入房间密码");
                            passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                @Override
                                public void onSucess(String password) {
                                    if (passwordDialog != null) {
                                        passwordDialog.dismiss();
                                    }

                                    checkRoomPassword(roomInfobean, password);
                                }
                            });
                            passwordDialog.show();

                        } else {
                            RoomActivity.startRoomActivity(SeachActivity.this, roomInfobean);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    /**
     * Checks the entered password for the room whose details were already fetched; on code 2000 it
     * opens the room with that same detail bean rather than fetching it again.
     */
    public void checkRoomPassword(RoomDetailBean roomInfobean, String password) {
        SortedMap<String, Object> mParams = new TreeMap();
        mParams.put("voice_room_id", roomInfobean.getId());//语音房id
        mParams.put("password", password);//房密
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.checkRoomPassword(mParams), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    RoomActivity.startRoomActivity(SeachActivity.this, roomInfobean);

                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }


            }
        }));
    }

    /**
     * Runs at the end of each user request. When both lists are empty it hides both sections,
     * clears their rows and shows tvNone. The divider shows only when both lists have entries; for
     * example 2 rooms and 0 users hide it, while tvNone stays hidden as addRoom left it.
     */
    public void setIsShowNoDataView() {
        if ((searchUserBeanLists == null || searchUserBeanLists.size() <= 0) &&
                (searchRoomBeanLists == null || searchRoomBeanLists.size() <= 0)) {
            mBinding.llyUser.setVisibility(View.GONE);
            mBinding.llyRoom.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.GONE);
            mBinding.llyUserView.removeAllViews();
            mBinding.llyRoomView.removeAllViews();
            mBinding.tvNone.setVisibility(View.VISIBLE);
        }
        if (searchUserBeanLists != null && searchUserBeanLists.size() > 0
                && searchRoomBeanLists != null && searchRoomBeanLists.size() > 0) {
            mBinding.viewLine.setVisibility(View.VISIBLE);
        } else {
            mBinding.viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both lists in place and collapses the room section before each search; the views are
     * left as they are until the new responses redraw them.
     */
    public void resetData() {
        searchUserBeanLists.clear();
        searchRoomBeanLists.clear();
        isExplan = false;
    }
}
