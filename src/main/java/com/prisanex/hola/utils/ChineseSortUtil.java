/*
 * Sorts a list of LocationBean in place. Each label becomes uppercase pinyin without tones; its
 * first character becomes the bean's first letter when it is A–Z, and "#" otherwise. The list is
 * then sorted with "#" entries last and everything else by the full pinyin, which toPinyin
 * computes again for both items on every comparison.
 */
package com.prisanex.hola.utils;

import com.prisanex.hola.user.model.LocationBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Orders areas by the pinyin of their names and gives each its initial letter ("#" for none).
 */
public final class ChineseSortUtil {
    /**
     * One format object is shared and set up once in the static block; uppercase output lets the
     * first letter be checked against 'A'..'Z'.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private ChineseSortUtil() {
    }

    public static void sortList(List<LocationBean> list) {
        for (LocationBean bean : list) {
            String pinyin = toPinyin(bean.getLabel());
            // An empty or null label gives "#", and a label that starts with a Latin letter keeps
            // it uppercased, e.g. "abc" becomes "ABC" and so "A".
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            bean.setFirstLetter(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        Collections.sort(list, (a, b) -> {
            // "#" decides the order only when the letters differ; two "#" items, or two different
            // letters, fall through to the pinyin comparison, which orders letters alphabetically
            // anyway.
            if (!a.getFirstLetter().equals(b.getFirstLetter())) {
                // "#" goes after the letters
                if ("#".equals(a.getFirstLetter())) return 1;
                if ("#".equals(b.getFirstLetter())) return -1;
            }
            return toPinyin(a.getLabel()).compareTo(toPinyin(b.getLabel()));
        });
    }

    static String toPinyin(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] py = null;
            try {
                // Only the first reading py[0] of a character with several readings is used; a
                // character with no reading leaves py null and is appended as itself, uppercased.
                py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c).toUpperCase(Locale.ROOT));
        }
        return sb.toString();
    }
}
