/*
 * Stand-in for the GrowingIO analytics SDK, which is not served: the hooks its build plugin adds
 * right after a click, a dialog or popup shown, a visibility change or a page load. Each caller
 * has already done the Android action itself, so a hook doing it again would, for instance, load
 * a page twice; the analytics they fed is not rebuilt, so they record nothing.
 */
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;

public class VdsAgent {
    public static void onClick(Object listener, View view) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void onProgressChangedStart(WebView webView, int progress) {
    }

    public static void onProgressChangedEnd(WebView webView, int progress) {
    }
}
