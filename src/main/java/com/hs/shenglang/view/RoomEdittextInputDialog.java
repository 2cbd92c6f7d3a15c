/*
 * Runs a bottom-anchored input sheet for a room chat, where the user types text or picks from
 * three pages of emoticons. Results go back through the callback given to setEditListener, which
 * must be set before the view is created or the dialog closes at once. show() uses its tag to
 * decide whether the sheet opens with the emoticon panel or with the soft keyboard, after short
 * delays that give the view time to exist. A text watcher records the range each edit inserted,
 * and replaceEmoticons then lays image spans, loaded from the app's assets, over emoji codes
 * inside that range. Sending hands the text over, clears the field and dismisses.
 */
package com.hs.shenglang.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerIconFragmentAdapter;
import com.hs.shenglang.databinding.ItemRoomMsgInputBinding;
import com.hs.shenglang.utils.SoftKeyBoardListener;
import com.hs.shenglang.yunxin.CustomImageSpan;
import com.hs.shenglang.yunxin.CustomMemePage;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.ui.utils.InputUtils;
import com.netease.nim.uikit.business.session.emoji.EmojiManager;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoomEdittextInputDialog extends DialogFragment implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    private String TAG = "RoomEdittextInputDialog";
    private ItemRoomMsgInputBinding binding;
    /**
     * Only the second constructor sets it; the keyboard helpers and the emoji asset lookup use it,
     * so it stays null on an instance built with the empty constructor.
     */
    private FragmentActivity mContext;
    /**
     * Created in onViewCreated and released in onDestroy; it reports keyboard changes to this
     * class, which only logs the height.
     */
    private SoftKeyBoardListener mSoftKeyBoardListener;//软键盘监听类

    /**
     * The system restores a shown dialog with this constructor after a rotation or a restart. The
     * room's callback does not come back with it, so the restored dialog closes.
     */
    public RoomEdittextInputDialog() {
    }

    public RoomEdittextInputDialog(FragmentActivity mContext) {
        this.mContext = mContext;
    }


    @Override
    public void keyBoardShow(int height) {
        LogUtils.i(TAG, "keyBoardShow :" + height);
    }

    @Override
    public void keyBoardHide(int height) {
        LogUtils.i(TAG, "keyBoardHide :" + height);
    }

    /**
     * onItemClick receives the whole typed text when sending; onInteractItemClick receives an
     * emoticon picked from the second or third page together with its two extra strings.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(String isOpen);

        void onInteractItemClick(String content, String stl, String sh);
    }

    /**
     * Null until setEditListener is called; onViewCreated checks it before installing any listener
     * that calls it, so the handlers below can use it without a check.
     */
    private OnRecyclerItemClickListener callback;

    public void setEditListener(OnRecyclerItemClickListener callback) {
        this.callback = callback;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_room_msg_input, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a callback, no send or pick could be delivered, so the dialog closes before
        // wiring any listener or building the emoticon pages.
        if (callback == null) {
            dismiss();
            return;
        }

        //软键盘监听类，可以判断出软键盘的显示状态，高度
        mSoftKeyBoardListener = new SoftKeyBoardListener(getActivity());
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(this);
        // By default the sheet starts in keyboard mode, with focus on the field and the panel
        // hidden; show() may later switch it to the panel.
        binding.etInputEdit.requestFocus();
        binding.slEmoticonView.setVisibility(View.GONE);


        binding.ivInputEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two modes. If the panel is visible, it switches back to the
                // keyboard and shows the emoji icon; otherwise it hides the keyboard, drops the
                // field's focus and shows the panel with the keyboard icon.
                if (binding.slEmoticonView.getVisibility() == View.VISIBLE) {
                    binding.slEmoticonView.setVisibility(View.GONE);
                    InputUtils.showSoftInput(mContext, binding.etInputEdit);
                    binding.ivInputEmoji.setImageResource(R.drawable.nim_message_btn_emoji_n);
                } else {
                    InputUtils.hideSoftKeyboard(mContext, binding.etInputEdit);
                    // Making the surrounding layout focusable in touch mode lets clearFocus leave
                    // focus there instead of handing it straight back to the field, so a later
                    // touch on the field fires its focus listener again.
                    binding.rlyEdit.setFocusableInTouchMode(true);
                    binding.etInputEdit.clearFocus();
                    binding.slEmoticonView.setVisibility(View.VISIBLE);
                    binding.ivInputEmoji.setImageResource(R.drawable.message_btn_keybord_n);

                }
            }
        });
        //获得焦点隐藏表情
        binding.etInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Touching the field regains focus, which closes the panel; the emoji button keeps
                // whatever icon it had.
                if (hasFocus) {
                    binding.slEmoticonView.setVisibility(View.GONE);
                }
            }
        });

        binding.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap here closes whichever input is open: the keyboard if the field has focus,
                // otherwise the emoticon panel.
                if (binding.etInputEdit.hasFocus()) {
                    InputUtils.hideSoftKeyboard(mContext, binding.etInputEdit);
                } else {
                    binding.slEmoticonView.setVisibility(View.GONE);
                }
            }
        });


        binding.etInputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String editString = v.getText().toString();

                Log.i(TAG, "文本：" + editString + ",action" + actionId);
                // Only the send action delivers, and empty text is passed on as an empty string.
                // Returning false leaves the event unconsumed for every action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    callback.onItemClick(editString);
                    binding.etInputEdit.setText("");
                    dismiss();

                }
                return false;
            }
        });


        binding.etInputEdit.addTextChangedListener(new TextWatcher() {

            // start and count carry the inserted range from onTextChanged to afterTextChanged.
            // Example: pasting 7 characters after "hi" gives start 2 and count 7, so only
            // characters 2 to 8 are scanned.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // This also runs for the setText("") after sending; count is then 0 and nothing is
                // scanned.
                replaceEmoticons(mContext, arg0, start, count);
            }
        });


        // Does the same as the keyboard's send action, whatever is in the field.
        binding.slSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(binding.etInputEdit.getText().toString());
                binding.etInputEdit.setText("");
                dismiss();
            }
        });

        binding.slDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the emoji path with the "/DEL" key, which onEmojiSelected turns into a
                // single backspace.
                onEmojiSelected("/DEL");
            }
        });
        initEmoji();
    }

    /**
     * 初始化表情数据
     */
    private void initEmoji() {

        // Pages are added in the order emoji, second page, interactive, and iconList is built in
        // the same order with three entries, so both lists given to the adapter line up.
        List<Fragment> list = new ArrayList<>();

        CustomMemePage.EmojiItemClickListener emojiItemClickListener = new CustomMemePage.EmojiItemClickListener() {
            @Override
            public void onItemClick(int position, int type, String s, String stl, String sh) {
                Log.i(TAG, "表情" + s + ",类型" + type + ",位置" + position+"url:" + stl+",svga"+sh);

                // Emoji from the first page are inserted into the text as codes. Picks from any
                // other page are sent at once through onInteractItemClick and close the dialog;
                // both non-emoji branches act the same.
                if (type == CustomMemePage.MEME1_EMOJI) {
                    onEmojiSelected(s);
                }
                else if (type == CustomMemePage.MEME2_MEME) {
                    callback.onInteractItemClick(s, sh, stl);
                    dismiss();
                } else {
                    callback.onInteractItemClick(s, sh, stl);
                    dismiss();
                }

            }
        };
        //默认表情
        list.add(CustomMemePage.newInstance(CustomMemePage.MEME1_EMOJI, emojiItemClickListener));

        //谜米表情
        list.add(CustomMemePage.newInstance(CustomMemePage.MEME2_MEME, emojiItemClickListener));


        //互动表情
        list.add(CustomMemePage.newInstance(CustomMemePage.MEME3_FUN, emojiItemClickListener, true));

        ArrayList<Integer> iconList = new ArrayList<>();
        iconList.add(R.mipmap.emoticon_emoji);
        iconList.add(R.mipmap.emoticon_jxw);
        iconList.add(R.mipmap.emoticon_hd);

        ViewPagerIconFragmentAdapter viewPagerAdapter = new ViewPagerIconFragmentAdapter(getChildFragmentManager(), iconList, list);
        binding.slViewPager.setAdapter(viewPagerAdapter);
        binding.slIndicator.setSetLineWidth(true);
        binding.slIndicator.setViewPager(binding.slViewPager);
        binding.slViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                binding.slViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog becomes visible. It clears the window background and anchors
        // the window at the bottom, full width and as tall as its content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager wm = getActivity().getWindowManager();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    // 使Dialog 宽度充满整个屏幕
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            }

        }

    }

    // 表情选择逻辑
    public void onEmojiSelected(String key) {

        // Inserts the key at the caret, or replaces the selected text with it. The text watcher
        // then sees the inserted range and may lay an image span over it.
        Editable editable = binding.etInputEdit.getText();
        if (key.equals("/DEL")) {
            binding.etInputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = binding.etInputEdit.getSelectionStart();
            int end = binding.etInputEdit.getSelectionEnd();
            // getSelectionStart returns -1 when the field has no selection, so start is clamped to
            // 0.
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            editable.replace(start, end, key);
        }
    }


    /**
     * Scans only the range just inserted, so emoji earlier in the text keep their spans and long
     * text is not rescanned. The length check skips a range that no longer fits the text.
     */
    private static void replaceEmoticons(Context context, Editable editable, int start, int count) {

        // 正则匹配出现有表情并更换
        if (count > 0 && editable.length() >= start + count) {
            CharSequence str = editable.subSequence(start, start + count);
            Pattern pattern = EmojiManager.getPattern();
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                // Match offsets are relative to the scanned slice, so start is added back.
                // Example: start 2 and a match at 0..7 in the slice give a span over 2..9 in the
                // text.
                int emoticonStart = matcher.start() + start;
                int emoticonEnd = matcher.end() + start;
                CharSequence emoticonText = editable.subSequence(emoticonStart, emoticonEnd);
                // Brackets are removed and colons become underscores to form the asset file name.
                // A code with no matching file yields null and stays plain text.
                emoticonText = emoticonText.toString().replace("[", "").replace("]", "").replace(":", "_");

                Drawable drawable = getEmotDrawable(context, "emoji/default/" + emoticonText + ".png", 2.5F);
                if (drawable != null) {
                    CustomImageSpan span = new CustomImageSpan(drawable);
                    // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the code out of
                    // the span.
                    editable.setSpan(span, emoticonStart, emoticonEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return;// 表情符匹配时不作其他匹配
        }
    }

    /**
     * Returns null when the asset can't be opened or decoded, and the stream is closed in every
     * case. Bounds are set because an image span draws with those bounds. The int cast truncates:
     * a width of 21 at scale 2.5 gives 52.
     */
    private static Drawable getEmotDrawable(Context context, String assetsPath, float scale) {
        Drawable drawable = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(assetsPath);
            drawable = Drawable.createFromStream(is, null);
            if (drawable != null) {
                drawable.setBounds(0, 0,
                        (int) (drawable.getIntrinsicWidth() * scale),
                        (int) (drawable.getIntrinsicHeight() * scale));
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // The 100 ms delay gives the dialog time to create its view, since binding is null until
        // onCreateView. new Handler() uses the calling thread's looper, so show must be called on
        // a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    // The tag "emoticon" opens the panel without the keyboard; any other tag waits
                    // another 50 ms and then forces focus and opens the keyboard.
                    if ("emoticon".equals(tag)) {
                        binding.etInputEdit.clearFocus();
                        binding.slEmoticonView.setVisibility(View.VISIBLE);
                        binding.ivInputEmoji.setImageResource(R.drawable.message_btn_keybord_n);
                    } else {
                        //打开软件盘
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the view may be gone by the time the
                                // second delay ends.
                                if (binding != null) {
                                    binding.etInputEdit.setFocusable(true);
                                    binding.etInputEdit.setFocusableInTouchMode(true);
                                    binding.etInputEdit.requestFocus();
                                    binding.etInputEdit.findFocus();
                                    binding.etInputEdit.requestFocus();
                                    InputUtils.showInputMethod(getContext(), binding.etInputEdit);
                                    binding.ivInputEmoji.setImageResource(R.drawable.nim_message_btn_emoji_n);
                                }
                            }
                        }, 50);

                    }
                }
            }
        }, 100);
    }

    /**
     * Releases the keyboard listener made in onViewCreated; it is still null if the dialog closed
     * early for lack of a callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //键盘显示监听者清除
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener.destroy();
        }

    }
}
