/*
 * Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin): tells Chinese characters and
 * gives their pinyin in capitals without tones, through pinyin4j.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /** True for a Chinese character that has a pinyin. */
    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5 && first(c) != null;
    }

    /** The first reading of a Chinese character, e.g. "ZHONG"; any other char as it is. */
    public static String toPinyin(char c) {
        String p = c >= 0x4E00 && c <= 0x9FA5 ? first(c) : null;
        return p != null ? p : String.valueOf(c);
    }

    private static String first(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return all != null && all.length > 0 ? all[0] : null;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
