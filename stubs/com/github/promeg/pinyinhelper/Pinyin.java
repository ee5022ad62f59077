/*
 * Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin), which is not served on Maven Central. Callers:
 * Pinyin.init(Pinyin.newConfig().with(dict)) (city and car screens), and toPinyin/isChinese for the A-Z index.
 * Chinese characters are converted with the platform's ICU transliterator "Han-Latin" (android.icu), upper case and
 * without tone marks, as TinyPinyin gives them; the words of the dictionaries given to init take precedence
 * (longest match first). Anything else stays as it is.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {
    private static final Map<String, String[]> words = new HashMap<>();
    private static int longestWord;
    private static Transliterator hanLatin;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Replaces the dictionary words with those of config's dictionaries. */
    public static synchronized void init(Config config) {
        words.clear();
        longestWord = 0;
        for (PinyinMapDict dict : config.dicts) {
            for (Map.Entry<String, String[]> entry : dict.mapping().entrySet()) {
                words.put(entry.getKey(), entry.getValue());
                longestWord = Math.max(longestWord, entry.getKey().length());
            }
        }
    }

    /**
     * Any character of the Unicode Han script counts as Chinese here, including CJK extension
     * characters, while TinyPinyin only accepts characters in its own table (U+4E00 to U+9FA5,
     * plus U+3007).
     */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static synchronized String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (hanLatin == null) {
            hanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return hanLatin.transliterate(String.valueOf(c)).trim();
    }

    /** One reading per character, separator between them. */
    public static synchronized String toPinyin(String text, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String[] reading = null;
            for (int len = Math.min(longestWord, text.length() - i); len > 0 && reading == null; len--) {
                reading = words.get(text.substring(i, i + len));
                if (reading != null) {
                    i += len;
                }
            }
            if (reading == null) {
                reading = new String[]{toPinyin(text.charAt(i++))};
            }
            for (String syllable : reading) {
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(syllable);
            }
        }
        return out.toString();
    }

    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            dicts.add(dict);
            return this;
        }
    }
}
