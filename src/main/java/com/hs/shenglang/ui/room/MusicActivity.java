/*
 * Hosts the background-music screen: three pages in a ViewPager (saved list, shared online list,
 * local files) plus a player bar that drives music mixing through the SWService.ShengWangUtils
 * singleton. onCreate requests the online list, and the pager is built once that response arrives.
 * Pages post EventBus events that add tracks to the list saved by SaveBeanUtils, start one, or
 * delete one. One CountDownTimer field is reused for two jobs: polling the track duration after a
 * start, then counting down the remaining time to refresh the seek bar and pick the next track.
 * Mode, index and position are static fields, so they outlive a single instance.
 */
package com.hs.shenglang.ui.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.MusicBean;
import com.hs.shenglang.bean.MusicListBean;
import com.hs.shenglang.databinding.DialogMusicBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.main.fragment.LocalMusicPage;
import com.hs.shenglang.ui.main.fragment.MyMusicPage;
import com.hs.shenglang.ui.main.fragment.OnlineMusicPage;
import com.hs.shenglang.utils.ResourceUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicActivity extends BaseActivity<DialogMusicBinding, IPresenter> implements View.OnClickListener {
    /**
     * Direction keys passed to switchMusic and compared there with equals.
     */
    private static String nextMusic = "nextMusic";
    private static String lastMusic = "lastMusic";
    private static String customMusic = "customMusic";
    public static int TYPELIST = 1;
    public static int TYPEONLINE = 2;
    public static int TYPELOCAL = 3;
    /**
     * Play-mode counter where only musicType % 3 matters: 0 plays the list in order, 1 picks at
     * random, 2 repeats the current track when it ends.
     */
    public static int musicType = 0;
    /**
     * Track duration in milliseconds as reported by SWService; it stays 0 until the poll in
     * getMusicTime gets a non-zero value.
     */
    private static int musicMaxTime = 0;
    /**
     * Index of the current track in the list saved by SaveBeanUtils.
     */
    public static int customMusicPostion = 0;
    public static int customTime = 0;
    private static Random random;
    /**
     * Set when the user releases the seek bar, so the next tick skips writing a polled position
     * that may not reflect the seek yet.
     */
    private static boolean nowDrag = false;
    private List<MusicBean> play_list = new ArrayList<>();
    private String TAG = this.getClass().getName();
    private List<MusicListBean.ListBean> musicListBean;
    public boolean isPlaying = true;
    public boolean isRandom = false;
    /**
     * Shared by the duration poll and the progress countdown; every start cancels the previous
     * one, so at most one runs.
     */
    private CountDownTimer countDownTimer;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    private MyMusicPage myMusicPage;
    private SWService.ShengWangUtils shengwangUtils;
    private Runnable runnable;

    public static void startMusicActivity(Context context) {
        Intent intent = new Intent(context, MusicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_music;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("背景音乐");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        backPressedFinish = false;
        super.onCreate(savedInstanceState);
        // Created before getMusicList, which adds its subscription to it.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        shengwangUtils = SWService.getInstance();

        initListener();
        getMusicList();
    }

    private void getMusicList() {
        // initPage is called only from onNext, so the pager is filled after the request returns a
        // response.
        mDisposables.add(RxUtils.rx(appApi.getMusicList(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "getMusicList,onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "getMusicList,onNext :" + response.code + response.msg + response.data.toString());
                if (response.code == 2000) {
                    // response.data is serialized back to JSON and parsed again to get a typed
                    // MusicListBean.
                    musicListBean = GsonTools.fromJson(new Gson().toJson(response.data), MusicListBean.class).getList();
                    Log.i(TAG, "musicListBean" + musicListBean);
                }
                // Runs for any response code; when the code is not 2000, musicListBean keeps its
                // earlier value, which is null on the first call.
                initPage();
            }
        }));
    }

    /**
     * Pages and titles are added in the same order, so tab 0 is MyMusicPage, kept in a field for
     * later updates.
     */
    private void initPage() {
        List<Fragment> fragments = new ArrayList<>();
        myMusicPage = MyMusicPage.newInstance();
        fragments.add(myMusicPage);
        fragments.add(OnlineMusicPage.newInstance(musicListBean));
        fragments.add(LocalMusicPage.newInstance());

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("我的歌单");
        titleList.add("共享音乐");
        titleList.add("本地音乐");

        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, titleList);

        mBinding.viewPager.setAdapter(fragmentAdapter);
        mBinding.indicator.setShouldExpand(true);
        mBinding.indicator.setSetLineWidth(true);
        mBinding.indicator.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.viewPager.setCurrentItem(position);
                // Reloads the saved list when the first tab is shown, because events handled while
                // other tabs were open may have changed it.
                if (position == 0 && myMusicPage != null) {
                    myMusicPage.update(SaveBeanUtils.getInstance().getMusicList());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initListener() {
        mBinding.ivMusicRandom.setOnClickListener(this);
        mBinding.ivMusicLeft.setOnClickListener(this);
        mBinding.ivMusicRight.setOnClickListener(this);
        mBinding.ivMusicStop.setOnClickListener(this);
        mBinding.ivMusicVolume.setOnClickListener(this);
        mBinding.volumeMusicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i(TAG, "volumeMusicSeekBar onProgressChanged progress:" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "volumeMusicSeekBar onStartTrackingTouch progress:" + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "volumeMusicSeekBar onStopTrackingTouch progress:" + seekBar.getProgress());
                // Volume is sent once, when the drag ends, not on every progress step.
                SWService.getInstance().adjustAudioMixingVolume(seekBar.getProgress());
            }
        });
        mBinding.musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The seek bar max is the duration in ms, so progress is used directly as the mix
            // position; e.g. max 200000 dragged to 50000 restarts the countdown with 150000 ms
            // left.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i(TAG, "musicSeekBar onStopTrackingTouch progress:" + seekBar.getProgress());
                nowDrag = true;
                SWService.getInstance().setAudioMixingPosition(seekBar.getProgress());
                // isDrag true keeps the bar max and total-time label, since the value passed is
                // remaining time, not duration.
                startCountDownTimer(musicMaxTime - seekBar.getProgress(), true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_music_random:
                musicType++;
                // Example: musicType 0 becomes 1 and the icon becomes music_btn_type1, the random
                // mode.
                mBinding.ivMusicRandom.setImageResource(ResourceUtils.getMipmapId(MusicActivity.this, "music_btn_type" + musicType % 3));
                break;
            case R.id.iv_music_left:
                switchMusic(lastMusic);
                break;
            case R.id.iv_music_right:
                switchMusic(nextMusic);
                break;
            case R.id.iv_music_stop:
                if (isPlaying) {
                    mBinding.ivMusicStop.setImageResource(R.mipmap.music_btn_play_n);
                    shengwangUtils.pauseMusic();
                    // Pausing cancels the countdown so its onFinish cannot advance to another
                    // track while paused.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                } else {
                    mBinding.ivMusicStop.setImageResource(R.mipmap.music_btn_pause_n);
                    shengwangUtils.resumeMusic();
                    // With no known duration no countdown is started; otherwise it resumes with
                    // duration minus current position.
                    if (musicMaxTime != 0) {
                        startCountDownTimer(musicMaxTime - shengwangUtils.getCustomTime(), true);
                    }
                }
                isPlaying = !isPlaying;
                break;
            case R.id.iv_music_volume:
                if (mBinding.cardviewVolume.getVisibility() == View.VISIBLE) {
                    mBinding.cardviewVolume.setVisibility(View.GONE);
                } else {
                    // The volume bar is filled from the current playout volume each time the card
                    // opens.
                    int volume = SWService.getInstance().getAudioPlayoutVolume();
                    LogUtils.i(TAG, "volume :" + volume);
                    mBinding.volumeMusicSeekBar.setProgress(volume);
                    mBinding.cardviewVolume.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposables.dispose();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The task goes to the background instead of finishing, so the activity and its timers
        // stay alive while music keeps playing.
        moveTaskToBack(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.i(TAG, "收到音乐通知event name :" + event.getEventName() + "---" + event.getParams());
        // These two events only record the track in the saved list; they do not start playback.
        if (event.getEventName().equals("action_play_local_music")
                || event.getEventName().equals("action_play_online_music")) {
            MusicListBean.ListBean onlineBean = (MusicListBean.ListBean) event.getParams();
            List<MusicListBean.ListBean> list = SaveBeanUtils.getInstance().getMusicList();
            // Tracks match by name, first match wins. With names A,B,C and event D: at i=2 no
            // match, D is appended; the loop then reaches i=3, matches D and sets the position to
            // 3.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(onlineBean.getName())) {
                    customMusicPostion = i;
                    break;
                } else if (i == list.size() - 1) {
                    customMusicPostion = i;
                    list.add(onlineBean);
                }
            }
            // An empty list skips the loop, so the track is added here.
            if (list.size() == 0) {
                list.add(onlineBean);
            }
            SaveBeanUtils.getInstance().saveMusicList(list);
        } else if (event.getEventName().equals("action_play_list_music")) {
            mBinding.cardviewVolume.setVisibility(View.GONE);
            MusicListBean.ListBean localBean = (MusicListBean.ListBean) event.getParams();
            List<MusicListBean.ListBean> list = SaveBeanUtils.getInstance().getMusicList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(localBean.getName())) {
                    customMusicPostion = i;
                    break;
                }
            }
            mBinding.musicActionView.setVisibility(View.VISIBLE);
            int time = shengwangUtils.getMusicTime();
            Log.i(TAG, "音乐时长" + time + "格式" + TimeUtils.getDayFormatTime2(time) + ",bean" + localBean);
            // getMusicTime starts playback and the timers for this track.
            getMusicTime(localBean);
        } else if (event.getEventName().equals("action_delete_list_music")) {
            // Playback stops only if the deleted index is the one playing. Deleting an earlier
            // track moves the position down by one.
            int position = (Integer) event.getParams();
            // Cancelling first stops onFinish from starting another track after the stop.
            if (customMusicPostion == position) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                shengwangUtils.stopMusic();
                mBinding.musicActionView.setVisibility(View.GONE);
            } else if (position < customMusicPostion) {
                customMusicPostion--;
            }
        }
    }

    /**
     * Cancels the running timer, resets the labels and bar, starts playback and shows the pause
     * icon. One second later a 10-second poll asks for the duration each second. The first
     * non-zero value starts the progress countdown, which replaces and cancels the poll. If it
     * stays 0 for all 10 seconds, onFinish does nothing and no countdown starts.
     */
    private void getMusicTime(MusicListBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mBinding.tvMusicName.setText(bean.getName());
        mBinding.tvMusicSinger.setText(bean.getAuthor());
        mBinding.tvMusicTotalTime.setText("");
        mBinding.musicSeekBar.setProgress(0);
        playMusic(bean);
        isPlaying = true;
        mBinding.ivMusicStop.setImageResource(R.mipmap.music_btn_pause_n);
        // Poll the track duration for up to 10 seconds, starting one second after playback begins
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(10000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // A tick can arrive while the activity is finishing, so the view is left
                        // alone then.
                        if (isFinishing() || mBinding == null) {
                            return;
                        }
                        musicMaxTime = shengwangUtils.getMusicTime();
                        Log.i(TAG, "获取时长:" + musicMaxTime + "---millisUntilFinished :" + millisUntilFinished);
                        // Example: a reading of 215000 ms starts a 215000 ms countdown and sets
                        // the bar max to 215000.
                        if (musicMaxTime != 0) {
                            startCountDownTimer(musicMaxTime, false);
                        }
                    }

                    public void onFinish() {
                    }
                };
                countDownTimer.start();
            }
        }, 1000);
    }

    private void playMusic(MusicListBean.ListBean bean) {
        // An empty music_url means a local file, so music_path is played instead.
        String path = bean.getMusic_url().equals("") ? bean.getMusic_path() : bean.getMusic_url();
        shengwangUtils.playMusic(path);
    }

    /**
     * 播放进度设置
     *
     * @param second remaining play time in milliseconds
     * @param isDrag whether the call comes from dragging the progress bar
     */
    private void startCountDownTimer(int second, boolean isDrag) {
        // When called from the poll's onTick, this cancels the poll itself.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (!isDrag) {
            mBinding.tvMusicTotalTime.setText(TimeUtils.getDayFormatTime2(second));
            mBinding.musicSeekBar.setMax(second);
        }
        Log.i(TAG, "时间总数" + second);
        // The timer runs for the remaining milliseconds; each one-second tick polls the mix
        // position for the bar and the elapsed label.
        countDownTimer = new CountDownTimer(second, 1000) {
            public void onTick(long millisUntilFinished) {
                if (isFinishing() || mBinding == null) {
                    return;
                }
                customTime = shengwangUtils.getCustomTime();
                Log.i(TAG, second + "时间查看" + customTime + "格式" + TimeUtils.getDayFormatTime2(customTime));
                if (nowDrag) {
                    // Skips a single tick after a drag, then normal updates resume.
                    nowDrag = false;
                } else {
                    mBinding.musicSeekBar.setProgress(customTime);
                }
                mBinding.tvMusicCurrentTime.setText(TimeUtils.getDayFormatTime2(customTime));
            }

            public void onFinish() {
                if (isFinishing() || mBinding == null) {
                    return;
                }
                Log.i(TAG, "结束计时器" + musicType);
                String str;
                // Modes 0 and 1 both pass nextMusic; random mode ignores the type in switchMusic.
                // Mode 2 passes customMusic, which replays the current index.
                if (musicType % 3 == 0) {
                    str = nextMusic;
                } else if (musicType % 3 == 1) {
                    str = nextMusic;
                } else {
                    str = customMusic;
                }
                switchMusic(str);
            }
        };
        countDownTimer.start();
    }

    private void switchMusic(String type) {
        MusicListBean.ListBean bean = null;
        mBinding.cardviewVolume.setVisibility(View.GONE);

        List<MusicListBean.ListBean> list = SaveBeanUtils.getInstance().getMusicList();
        // An empty list leaves playback as it is.
        if (list.isEmpty()) {
            return;
        }
        if (musicType % 3 == 0) {
            if (type.equals(lastMusic)) {
                // Wraps to the end: with 5 tracks at index 0, the index becomes 5 and then 4 after
                // the decrement.
                customMusicPostion = customMusicPostion > 0 ? customMusicPostion : list.size();
                bean = list.get(--customMusicPostion);
                myMusicPage.updateSelectPosition(false);
            } else if (type.equals(nextMusic)) {
                // Wraps to the start: with 5 tracks at index 4, the next index is 0.
                customMusicPostion = customMusicPostion < list.size() - 1 ? customMusicPostion + 1 : 0;
                bean = list.get(customMusicPostion);
                myMusicPage.updateSelectPosition(true);
            }
        } else if (musicType % 3 == 1) {
            if (random == null) {
                random = new Random();
            }
            // Any index may come up, including the one already playing.
            customMusicPostion = random.nextInt(list.size());
            bean = list.get(customMusicPostion);
            myMusicPage.updateSelectPosition(customMusicPostion);
        } else {
            // Mode 2 moves like mode 0 for explicit last/next buttons; only the customMusic key
            // repeats the track.
            if (type.equals(lastMusic)) {
                customMusicPostion = customMusicPostion > 0 ? customMusicPostion : list.size();
                bean = list.get(--customMusicPostion);
                myMusicPage.updateSelectPosition(false);
            } else if (type.equals(nextMusic)) {
                customMusicPostion = customMusicPostion < list.size() - 1 ? customMusicPostion + 1 : 0;
                bean = list.get(customMusicPostion);
                myMusicPage.updateSelectPosition(true);
            } else {
                bean = list.get(customMusicPostion);
            }
        }
        // bean stays null only when the type matches no branch, and getMusicTime then returns
        // without changing anything.
        getMusicTime(bean);
    }
}
