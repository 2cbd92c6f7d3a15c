/*
 * Checks the speaker reports that SWService posts on the app's EventBus. The test registers itself
 * on the bus and keeps the parameter of each "action_speakers_data" event as an array of volume
 * info. It drives the shared service through joining, opening the mic, a second broadcaster in the
 * same channel, and turning playback off. setUp and tearDown both leave the channel, so the shared
 * instance starts and ends each test outside any channel.
 */
package com.hs.shenglang.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braritec.android.basic.integration.EventBusManager;
import com.hs.shenglang.bean.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

@RunWith(RobolectricTestRunner.class)
public class SWServiceTest {
    /**
     * Reports are kept in arrival order, and nextReport reads only the latest.
     */
    private final List<IRtcEngineEventHandler.AudioVolumeInfo[]> reports = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getEventName().equals("action_speakers_data")) {
            reports.add((IRtcEngineEventHandler.AudioVolumeInfo[]) event.getParams());
        }
    }

    @Before
    public void setUp() {
        // getInstance returns the same service in every test, so any channel left joined is left
        // first.
        SWService.getInstance().leaveChannel();
        EventBusManager.getInstance().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test object from collecting events raised in later tests.
        EventBusManager.getInstance().unregister(this);
        SWService.getInstance().leaveChannel();
    }

    private IRtcEngineEventHandler.AudioVolumeInfo[] nextReport() {
        // Moves the main looper's clock on by 1000 ms, one report interval, then takes the newest
        // report. If no report has arrived yet, get(-1) throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return reports.get(reports.size() - 1);
    }

    @Test
    public void joinedRoomReportsEveryBroadcasterHeard() throws Exception {
        SWService.ShengWangUtils utils = SWService.getInstance();
        SWService.ShengWangUtils.init(RuntimeEnvironment.getApplication(), 7, "token", "room-7", 1001);
        shadowOf(Looper.getMainLooper()).idle(); // join succeeds: reports every 1000 ms from now

        // Entered as a listener: nobody speaks.
        assertEquals(0, nextReport().length);

        // On the mic with the mic open, the local user (uid 0) speaks.
        SWService.ShengWangUtils.setMicAction(SWService.UpMic);
        utils.changeRecordingVolume(true);
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = nextReport();
        assertEquals(1, speakers.length);
        assertEquals(0, speakers[0].uid);
        // The local user is reported at volume 255.
        assertEquals(255, speakers[0].volume);

        // A second member broadcasting in the same channel is heard under its uid.
        RtcEngine other = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
        });
        other.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        other.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        // The second engine joins the same channel, "room-7", as uid 2002 and is expected in the
        // report after the local uid 0.
        other.joinChannel("token", "room-7", "", 2002);
        speakers = nextReport();
        assertEquals(2, speakers.length);
        assertEquals(2002, speakers[1].uid);

        // With playback turned off, the other member is no longer heard.
        utils.changePlaybackVolume(false);
        // With playback off only the local speaker remains, so the array shrinks from 2 entries
        // back to 1.
        speakers = nextReport();
        assertEquals(1, speakers.length);
        assertEquals(0, speakers[0].uid);
        // The second engine leaves so that it does not stay in the channel once the test ends.
        other.leaveChannel();
    }
}
