package com.hs.shenglang.yunxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hs.shenglang.R;

/**
 * Base of the private chat screen. It reads who the chat is with from the extras that
 * CustomP2PMessageActivity.start puts, shows the subclass's content view and title bar, and
 * places the message list the subclass builds in fragment().
 */
public abstract class CustomBaseMessageActivity extends AppCompatActivity {
    /**
     * The other side's IM account; the messages of this chat go to and come from it.
     */
    protected String accountId;
    /**
     * The other side's member id in the app.
     */
    protected String slAccountId;
    protected String nickName;
    /**
     * Shown above the messages when not empty, e.g. why the online service cannot answer now.
     */
    protected String offlineTip;
    protected boolean isAttention;
    protected boolean isOnlineService;
    /**
     * Whether the chat is shown over a voice room. No start path opens it that way, so it stays
     * false.
     */
    protected boolean isRoomChat;
    protected CustomMessageFragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // The intent is read before the title bar is set up, which shows the follow button by
        // isOnlineService.
        parseIntent();
        initToolBar();
        messageFragment = fragment();
        getSupportFragmentManager().beginTransaction()
                .replace(messageFragment.getContainerId(), messageFragment)
                .commit();
    }

    /**
     * The start flags bring an open chat to the top with the new intent, which may name another
     * person: the screen is built again for it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        accountId = intent.getStringExtra("yxaccount");
        slAccountId = intent.getStringExtra("slaccount");
        nickName = intent.getStringExtra("name");
        offlineTip = intent.getStringExtra("offlineTip");
        isAttention = intent.getBooleanExtra("isAttention", false);
        isOnlineService = intent.getBooleanExtra("isService", false);
    }

    /**
     * The second line under the title, hidden while empty.
     */
    protected void setSubTitle(String subTitle) {
        TextView view = findViewById(R.id.tv_chat_sub_title);
        view.setText(subTitle);
        view.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
    }

    protected void onNavigateUpClicked() {
        onBackPressed();
    }

    /**
     * Whether the proximity sensor should switch voice playback to the earpiece while the chat
     * is shown. The chat plays no voice messages, so nothing turns the sensor on.
     */
    protected boolean enableSensor() {
        return false;
    }

    protected abstract int getContentViewId();

    /**
     * The message list, with its container id set.
     */
    protected abstract CustomMessageFragment fragment();

    protected abstract void initToolBar();
}
