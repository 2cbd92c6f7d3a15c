// Stand-in for the IM UI kit: shows text with its emoticon tags drawn as images. A tag "[a:b]" is
// drawn from the asset emoji/default/a_b.png at the text's size; a tag with no asset stays text.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.util.regex.Matcher;

public class MoonUtil {
    /** align is an ImageSpan alignment (0 bottom, 1 baseline, 2 centre). */
    public static void identifyFaceSmallExpression(Context context, View textView, String value, int align) {
        if (!(textView instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) textView;
        SpannableString text = new SpannableString(value);
        int size = (int) (tv.getTextSize() * 1.2f);
        Matcher matcher = EmojiManager.getPattern().matcher(value);
        while (matcher.find()) {
            String name = matcher.group().replace("[", "").replace("]", "").replace(":", "_");
            try (InputStream in = context.getAssets().open("emoji/default/" + name + ".png")) {
                Drawable drawable = Drawable.createFromStream(in, name);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    text.setSpan(new ImageSpan(drawable, align), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception ignored) {
                // no such asset: the tag stays as text
            }
        }
        tv.setText(text);
    }
}
