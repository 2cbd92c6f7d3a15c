package com.hs.shenglang.yunxin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.basic.util.image.ImageLoader;
import com.hs.shenglang.R;
import com.hs.shenglang.utils.EmojiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * One page of the room's emoji panel: the plain emoji drawn from the app's assets (the same
 * pictures MoonUtil draws in text), or the meme or interactive stickers from the sticker lists
 * kept by EmojiUtils. Tapping one hands its code and, for stickers, its picture and animation
 * URLs to the listener.
 */
public class CustomMemePage extends Fragment {
    public static final int MEME1_EMOJI = 1;
    public static final int MEME2_MEME = 2;
    public static final int MEME3_FUN = 3;

    /**
     * The tag "[a:b]" is drawn from EMOJI_DIR/a_b.png.
     */
    private static final String EMOJI_DIR = "emoji/default";

    public interface EmojiItemClickListener {
        /**
         * @param s   the code put in the text or sent, such as "[emoji:4]" or "[dynamic:2]"
         * @param stl the sticker's picture URL, null for plain emoji
         * @param sh  the sticker's animation (svga) URL, null for plain emoji
         */
        void onItemClick(int position, int type, String s, String stl, String sh);
    }

    private int type;
    private EmojiItemClickListener listener;
    /**
     * Each item: code, image to show, picture URL, animation URL.
     */
    private final List<String[]> items = new ArrayList<>();

    public static CustomMemePage newInstance(int type, EmojiItemClickListener listener) {
        return newInstance(type, listener, false);
    }

    /**
     * @param large fewer, bigger cells per row, for stickers whose animation matters
     */
    public static CustomMemePage newInstance(int type, EmojiItemClickListener listener, boolean large) {
        CustomMemePage page = new CustomMemePage();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("large", large);
        page.setArguments(args);
        page.listener = listener;
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_meme_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        boolean large = getArguments().getBoolean("large");
        loadItems();
        RecyclerView recyclerView = view.findViewById(R.id.rv_meme);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), large ? 4 : type == MEME1_EMOJI ? 7 : 5));
        recyclerView.setAdapter(new MemeAdapter());
    }

    private void loadItems() {
        items.clear();
        if (type == MEME1_EMOJI) {
            String[] files;
            try {
                files = getContext().getAssets().list(EMOJI_DIR);
            } catch (IOException e) {
                files = new String[0];
            }
            // Shorter names first, so "emoji_2" comes before "emoji_10".
            Arrays.sort(files, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
                }
            });
            for (String file : files) {
                if (file.endsWith(".png")) {
                    String code = "[" + file.substring(0, file.length() - 4).replaceFirst("_", ":") + "]";
                    items.add(new String[]{code, "file:///android_asset/" + EMOJI_DIR + "/" + file, null, null});
                }
            }
            return;
        }
        JSONArray stickers = type == MEME2_MEME ? EmojiUtils.getInstance().getMeme() : EmojiUtils.getInstance().getFun();
        if (stickers == null) {
            return;
        }
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject sticker = stickers.optJSONObject(i);
            if (sticker != null) {
                String picUrl = sticker.optString("pic_url");
                items.add(new String[]{sticker.optString("code"), picUrl, picUrl, sticker.optString("dynamic_url")});
            }
        }
    }

    private class MemeAdapter extends RecyclerView.Adapter<MemeAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_meme_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final String[] item = items.get(position);
            ImageLoader.getInstance().load(getContext(), item[1], holder.ivMeme, R.drawable.s2_image_placeholder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, type, item[0], item[2], item[3]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivMeme;

            ViewHolder(View itemView) {
                super(itemView);
                ivMeme = itemView.findViewById(R.id.iv_meme);
            }
        }
    }
}
