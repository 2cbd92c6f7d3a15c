/*
 * Turns a TextView's text into highlighted, tappable keywords by laying ClickableSpans over a
 * SpannableString of the content.
 */
package com.braritec.android.basic.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.braritec.android.basic.os.TextClickParam;

import java.util.List;

public final class StringUtil {
    /**
     * Shows content in the view with every occurrence of each param's keyword drawn in its colour
     * (underlined if asked) and calling its listener when tapped.
     */
    public static void textHighlight(TextView textView, String content, List<TextClickParam> params) {
        SpannableString spannable = new SpannableString(content);
        for (final TextClickParam param : params) {
            String keyword = param.getKeyword();
            // Each search resumes after the end of the last match, so matches never overlap: the
            // keyword aa in aaaa gives spans at 0 and 2.
            int start = content.indexOf(keyword);
            // The length check stops an empty keyword, which indexOf would find at the same index
            // forever.
            while (start >= 0 && keyword.length() > 0) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (param.getOnClickListener() != null) {
                            param.getOnClickListener().onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Runs on every redraw and replaces the link colour and underline the
                        // default span would use.
                        ds.setColor(param.getColor());
                        ds.setUnderlineText(param.isUnderline());
                    }
                }, start, start + keyword.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(keyword, start + keyword.length());
            }
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured box the view draws behind a span while it is
        // pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
