/*
 * Builds a title bar in code: a back arrow at the start edge and a single-line title centred in
 * the bar. The arrow's clicks go to whatever listener is set at the moment of the click.
 */
package com.zallevik.meldanex.tigerobobaselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A title bar: a back arrow on the left, whose clicks go to the CommTitleBarBackListener, and a
 * centred title.
 */
public class CommTitleBarView extends RelativeLayout {
    private final TextView titleTv;
    private CommTitleBarBackListener backListener;

    public interface CommTitleBarBackListener {
        void backListener(View v);
    }

    public CommTitleBarView(Context context) {
        // Passes no attributes, so the bar takes only RelativeLayout's defaults.
        this(context, null);
    }

    public CommTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp of padding around the arrow, converted to px for the current display.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        ImageView backIv = new ImageView(context);
        backIv.setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        backIv.setPadding(padding, padding, padding, padding);
        backIv.setOnClickListener(v -> {
            // The listener is read at click time, so it may be set before or after; with none set,
            // clicks do nothing.
            if (backListener != null) backListener.backListener(v);
        });
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_START puts the arrow on the right in right-to-left layouts.
        backLp.addRule(ALIGN_PARENT_START);
        addView(backIv, backLp);

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred over the whole bar width, not over the space beside the arrow.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleTv, titleLp);
    }

    public void setTitleBarText(String title) {
        titleTv.setText(title);
    }

    public void setCommTitleBarBackListener(CommTitleBarBackListener listener) {
        backListener = listener;
    }
}
