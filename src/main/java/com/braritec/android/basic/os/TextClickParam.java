/*
 * Holds one keyword's highlight settings, fixed once built. A Builder collects the settings and
 * build copies them into final fields. StringUtil.textHighlight reads the getters when it draws
 * and handles taps on the keyword.
 */
package com.braritec.android.basic.os;

import android.view.View;

/**
 * One keyword of a text to highlight and make tappable, see StringUtil.textHighlight.
 */
public class TextClickParam {
    private final String keyword;
    private final int color;
    private final boolean underline;
    private final View.OnClickListener onClickListener;

    private TextClickParam(Builder builder) {
        keyword = builder.keyword;
        color = builder.color;
        underline = builder.underline;
        onClickListener = builder.onClickListener;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getColor() {
        return color;
    }

    public boolean isUnderline() {
        return underline;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        /**
         * The defaults are an empty keyword, which textHighlight skips, and color 0, which as an
         * ARGB int is fully transparent.
         */
        private String keyword = "";
        private int color;
        private boolean underline;
        /**
         * It may stay null, and then the span ignores taps.
         */
        private View.OnClickListener onClickListener;

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder underline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public Builder OnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public TextClickParam build() {
            return new TextClickParam(this);
        }
    }
}
