package com.zallevik.meldanex.tigerobobaselib.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour, text colour and drawing the content under it. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    private static Window barWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    /** The content is drawn under a transparent status bar, with light text. */
    public static void setTranslucentStatus(Activity activity) {
        Window window = barWindow(activity);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        barWindow(activity).setStatusBarColor(color);
    }

    /**
     * Dark or light status-bar text. Below Android 6, where the text cannot turn dark, dark text
     * gives the bar the colour fallbackColor instead, so the light text stays readable.
     */
    public static void setStatusBarTextColorDark(Activity activity, boolean dark, int fallbackColor) {
        Window window = barWindow(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (dark) {
            window.setStatusBarColor(fallbackColor);
        }
    }

    /** Gives view (a placeholder above the content) the height of the status bar. */
    public static void fitStatusBar(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(lp);
    }
}
