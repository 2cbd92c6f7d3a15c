// Stand-in for the IM UI kit: finds emoticon tags such as "[emoji:4]" in text.
package com.netease.nim.uikit.business.session.emoji;

import java.util.regex.Pattern;

public class EmojiManager {
    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static Pattern getPattern() {
        return PATTERN;
    }
}
