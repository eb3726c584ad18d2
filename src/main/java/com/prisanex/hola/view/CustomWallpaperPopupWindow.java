/*
 * Shows a full-width tip banner under a target view, optionally with a share link that calls the
 * caller's listener, and closes it by itself after a delay. The window, the pending close task and
 * the handler that runs it are static, so every call acts on one banner. show() can be called
 * again and again, and dismiss() frees the window so it can be rebuilt.
 */
package com.prisanex.hola.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.prisanex.hola.R;

/**
 * One popup shared by all callers; each show() reuses it, resets its text and restarts a 2500 ms
 * auto-dismiss timer. dismiss(), which each screen calls when destroyed, drops it with its views.
 */
public class CustomWallpaperPopupWindow {

    private static PopupWindow popupWindow;
    private static Runnable runnable;

    private static WeakHandler weakHandler = new WeakHandler();

    public static void show(Activity activity, View target, CharSequence text, boolean needShare, ActionWallpaperPopListener listener) {
        // The window and its view are built on the first call after dismiss(), with that call's
        // activity; later calls only update them.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a root given, inflate attaches the layout to that throwaway LinearLayout and
            // returns it, so the content view is the wrapper and the lookups below search inside
            // it.
            View view = inflater.inflate(R.layout.window_top, new LinearLayout(activity));
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Lets the banner extend past the screen edges instead of being pushed inside them.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(target);
        VdsAgent.showAsDropDown(popupWindow, target);
        TextView tips = popupWindow.getContentView().findViewById(R.id.tips_tv);
        TextView shaere = popupWindow.getContentView().findViewById(R.id.share_text_tv);
        shaere.setVisibility(needShare ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(shaere, needShare ? View.VISIBLE : View.GONE);
        // The comma joins the tip to the share link; concatenating makes a plain String, so any
        // spans in text are lost only when the link is shown.
        tips.setText(needShare ? text + "," : text);
        // Callers passing needShare as true must pass a non-null listener, because the click calls
        // it directly.
        shaere.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.goShare();
            }
        });
        // Cancelling the old task means only the latest call's countdown can close the banner.
        if (runnable != null) {
            weakHandler.removeCallbacks(runnable);
            runnable = null;
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reads the static window when it runs, but checks the activity captured from this
                // call.
                if (activity != null && !activity.isFinishing())
                    popupWindow.dismiss();
            }
        };
        weakHandler.postDelayed(runnable, 2500);
        // However the window closes, the pending close task is cancelled.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (runnable != null)
                    weakHandler.removeCallbacks(runnable);
            }
        });
    }

    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            if (runnable != null) {
                weakHandler.removeCallbacks(runnable);
            }
            popupWindow = null;
        }
    }

    /**
     * Implemented by callers that pass needShare; goShare runs on each tap of the share link.
     */
    public interface ActionWallpaperPopListener {
        void goShare();
    }
}
