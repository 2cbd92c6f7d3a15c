/*
 * Drives the music screen end to end: a member seated on a mic opens it from the room, the
 * shared-songs page loads three songs, two are added to the member's list, and the first is
 * played, paused, resumed, skipped, switched to another play mode and given a new volume. Each
 * step is checked against the voice service singleton's state as well as the screen. The nested
 * provider is registered for the media store's authority before the screen opens, so any
 * local-songs query gets an empty cursor. A second test builds shared-songs pages directly and
 * checks that the first still shows its one song after a second, empty page is made.
 */
package com.hs.shenglang.jobs.roomextras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.bean.MusicListBean;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.main.fragment.MyMusicPage;
import com.hs.shenglang.ui.main.fragment.OnlineMusicPage;
import com.hs.shenglang.ui.room.MusicActivity;
import com.hs.shenglang.ui.room.RoomActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: play music into the room. A member on a mic opens the music screen from the room; the
 * shared songs come from the server, two are added to the member's list and played through the
 * voice engine's audio mixing: pause and resume, the next song, the play mode and the volume.
 * The shared songs page shows the list it was made with.
 */
public class MusicTest extends RoomExtrasCase {

    /** The phone's media library, holding no songs of its own. */
    public static class NoLocalMusic extends ContentProvider {
        /**
         * Returning true marks the provider as loaded; it holds no state to set up.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An empty cursor that still carries the display name, artist, data path and duration
            // columns, so a caller reading those columns by name finds them but gets no rows.
            return new MatrixCursor(new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION});
        }

        /**
         * Type, insert, delete and update report nothing and change nothing; only query returns
         * anything.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Takes the first fragment of that type that already has a view and returns its list.
     * Fragments of that type without a view are passed over. If none qualifies, the test fails.
     */
    private static RecyclerView list(MusicActivity music, Class<? extends Fragment> page) {
        for (Fragment f : music.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void addPlayPauseNextAndVolume() {
        // Registered before the room and the music screen exist, so no media query made by them
        // reaches anything but the empty cursor.
        Robolectric.setupContentProvider(NoLocalMusic.class, MediaStore.AUTHORITY);
        // The member is signed in and seated on mic 4 of room 1 through the app's own calls before
        // the room opens; the music button is then expected to be visible.
        seated("13811130001", "点歌人", 1, 4);
        RoomActivity room = openRoom(1);
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_music).getVisibility());
        room.findViewById(R.id.iv_music).performClick();
        // Under Robolectric the click only records the intent to start an activity, so the test
        // reads that intent and starts the music screen from it itself.
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), next.getComponent().getClassName());
        MusicActivity music = start(MusicActivity.class, next);

        ViewPager pages = music.findViewById(R.id.viewPager);
        // The pager's adapter is set only after the screen has started, so it is waited for before
        // any page is looked up.
        await("pages", () -> pages.getAdapter() != null);
        await("shared songs", () -> list(music, OnlineMusicPage.class).getAdapter().getItemCount() == 3);
        RecyclerView shared = list(music, OnlineMusicPage.class);
        assertEquals("清晨小调", text(row(shared, 0), R.id.tv_music_item_name));
        // The first catalogue song's relative path; joined to the backend's base it gives the URL
        // the player is expected to load.
        String firstUrl = store().catalogue.getAsJsonArray("music").get(0).getAsJsonObject().get("music_path").getAsString();
        for (int i = 0; i < 2; i++) {
            // The start icon on a shared row adds that song to the member's list; each of the
            // first two rows is added and confirmed by the same toast.
            row(shared, i).findViewById(R.id.iv_music_item_start).performClick();
            assertEquals("已添加到我的歌单", ShadowToast.getTextOfLatestToast());
        }

        // Back on the member's list it shows the two songs added.
        pages.setCurrentItem(1);
        // Switching back to page 0 shows the member's page again, whose list is then expected to
        // hold exactly the two songs added.
        pages.setCurrentItem(0);
        RecyclerView mine = list(music, MyMusicPage.class);
        await("my songs", () -> mine.getAdapter().getItemCount() == 2);
        // Robolectric decodes no media: the retriever is told the length of the server's file.
        String url = appBase() + firstUrl;
        // 30000 ms is thirty seconds, so the total time below reads 00:30 and the voice service
        // reports 30000 as the music length.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        row(mine, 0).findViewById(R.id.iv_music_item_start).performClick();
        await("playing", () -> "00:30".equals(text(music.findViewById(R.id.music_action_view), R.id.tv_music_total_time)));
        assertEquals("清晨小调", text(music.findViewById(R.id.music_action_view), R.id.tv_music_name));
        // The voice service is a singleton; its music length, playing position and playout volume
        // are what the rest of the test compares against.
        SWService.ShengWangUtils voice = SWService.getInstance();
        assertEquals(30000, voice.getMusicTime());

        // The same stop icon toggles: this first click pauses, the click after the idle resumes.
        music.findViewById(R.id.iv_music_stop).performClick();
        int paused = voice.getCustomTime();
        // Paused past the track's end, it neither moves nor goes on to the next track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Thirty idle seconds reach the 30000 ms track length; an unchanged position and song name
        // show that neither playback nor advancing to the next song ran while paused.
        assertEquals(paused, voice.getCustomTime());
        assertEquals("清晨小调", text(music.findViewById(R.id.music_action_view), R.id.tv_music_name));
        music.findViewById(R.id.iv_music_stop).performClick();
        // The clock is read at the moment of resuming, so the expected position is the paused
        // position plus the elapsed time, whatever the exact tick.
        long resumed = SystemClock.elapsedRealtime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric's clock can run a few ms past the 2 s (15 ms here, at a timer tick), so the
        // time played is read from the clock.
        assertEquals(paused + SystemClock.elapsedRealtime() - resumed, voice.getCustomTime());

        // The right arrow moves on to the next song in the member's list, the second one added.
        music.findViewById(R.id.iv_music_right).performClick();
        assertEquals("夜色漫步", text(music.findViewById(R.id.music_action_view), R.id.tv_music_name));

        ImageView mode = music.findViewById(R.id.iv_music_random);
        // One click changes the play mode; the icon is then expected to be drawn from the first
        // type image.
        mode.performClick();
        assertEquals(R.mipmap.music_btn_type1, shadowOf(mode.getDrawable()).getCreatedFromResId());

        // The volume icon shows a card whose seek bar starts at the voice service's current
        // playout volume.
        music.findViewById(R.id.iv_music_volume).performClick();
        SeekBar volume = music.findViewById(R.id.volume_music_seek_bar);
        assertEquals(View.VISIBLE, music.findViewById(R.id.cardview_volume).getVisibility());
        assertEquals(voice.getAudioPlayoutVolume(), volume.getProgress());
        volume.setProgress(40);
        // Setting progress from code is no drag, so the listener's stop-tracking call is made by
        // hand as a finished drag would make it; the voice service's volume is then expected to be
        // 40.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(40, voice.getAudioPlayoutVolume());
    }

    @Test
    public void eachSharedSongsPageShowsTheListItWasMadeWith() {
        // A page made from a one-song list; the next line makes another page from an empty list,
        // and the first must still show its one row once hosted.
        OnlineMusicPage songs = OnlineMusicPage.newInstance(GsonTools.getBeanInArrayData(
                "[{\"id\":1,\"name\":\"清晨小调\",\"music_url\":\"\"}]", MusicListBean.ListBean.class));
        OnlineMusicPage.newInstance(new ArrayList<>());
        // A bare fragment activity hosts the page; commitNow attaches it at once, so its view and
        // adapter exist when the count is read.
        FragmentActivity host = start(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, songs).commitNow();
        assertEquals(1, ((RecyclerView) songs.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
