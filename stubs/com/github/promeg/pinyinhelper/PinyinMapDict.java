/*
 * Stand-in for TinyPinyin's PinyinMapDict (com.github.promeg:tinypinyin), which is not served on Maven Central.
 * Callers subclass it and override mapping(): words (one or more Chinese characters) to the readings Pinyin must use
 * for them, one upper-case syllable per character.
 */
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {

    public abstract Map<String, String[]> mapping();
}
