/*
 * Text-styling helpers: one loads the bundled semibold font from the app assets, the other colours
 * a character range of a string.
 */
package com.prisanex.hola.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.prisanex.hola.app.TigerApplication;

public class FontUtils {

    /**
     * semibold
     */
    public static Typeface getSemibold() {
        // Each call creates a new Typeface from the asset; nothing is cached.
        return Typeface.createFromAsset(TigerApplication.getTigerApplication().getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    public static SpannableString setStringColor(int startPosition,int endPosition,String description,int color) {
        SpannableString spannableString = new SpannableString(description);
        // startPosition is inclusive and endPosition exclusive, so (0, 3, "Hello", red) colours
        // "Hel"; an out-of-range pair makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(color), startPosition, endPosition, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
