/*
 * Embeds the circular progress layout that the progress dialog uses as a plain view inside any
 * screen, and forwards setProgress to its bar.
 */
package com.prisanex.hola.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisanex.hola.R;
import com.prisanex.hola.view.progressbar.CircleProgressBar;

public class LoadingProgressBarView extends FrameLayout {

    private CircleProgressBar progressBar;

    public LoadingProgressBarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadingProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Every constructor calls init, so progressBar is set before setProgress can be reached;
        // the layout is attached to this frame.
        LayoutInflater.from(context).inflate(R.layout.dialog_progress_bar, this);
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * Values go to the bar unchecked; the bar alone decides how out-of-range numbers are shown.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
