package com.prisanex.hola.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.prisanex.hola.R;
import com.prisanex.hola.view.progressbar.CircleProgressBar;

/**
 * Delayed loading dialog with a progress ring; reaching 100 closes it 500 ms later.
 */
public class LoadingProgressBarDialog extends Dialog {
    LoadingDialogListener listener;
    private WeakHandler handler = null;
    private TextView msgTv;
    private String msg = null;
    private Context context;
    private CircleProgressBar progressBar;

    public LoadingProgressBarDialog(@NonNull Context context, LoadingDialogListener listener) {
        super(context, R.style.LoadingDialog);
        handler = new WeakHandler(Looper.getMainLooper());
        setCanceledOnTouchOutside(false);
        this.listener = listener;
        this.context = context;
    }

    public LoadingProgressBarDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        handler = new WeakHandler(Looper.getMainLooper());
        setCanceledOnTouchOutside(false);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_bar);
        msgTv = findViewById(R.id.tv_msg);
        progressBar = findViewById(R.id.progress_bar);
        if (!TextUtils.isEmpty(msg))
            msgTv.setText(msg);
    }

    public void show(String msg, long delay) {
        if (msgTv != null)
            msgTv.setText(msg);
        this.msg = msg;
        // Showing is only scheduled; dismiss() before the delay ends cancels it.
        handler.postDelayed(showRunnable, delay);
    }

    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingProgressBarDialog.this.show();
            VdsAgent.showDialog(LoadingProgressBarDialog.this);
        }
    };

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // Goes through dismiss(), so it is also skipped once the activity is destroyed.
            LoadingProgressBarDialog.this.dismiss();
        }
    };

    @Override
    public void dismiss() {
        // context must be an Activity or the cast throws; a pending show is always cancelled, and
        // once the activity is destroyed (its windows are gone) nothing else is done.
        handler.removeCallbacks(showRunnable);
        if (context == null || ((Activity) context).isDestroyed())
            return;
        setOnCancelListener(null);
        super.dismiss();
    }

    /**
     * Single shared dialog, tied to the activity of the latest showLoadingDialog call; another
     * activity gets a new one.
     */
    private static LoadingProgressBarDialog mLoadingDialog;

    public static void showLoadingDialog(Activity context, String msg, long delay) {
        if (mLoadingDialog == null || mLoadingDialog.context != context) {
            mLoadingDialog = new LoadingProgressBarDialog(context);
        }
        mLoadingDialog.show(msg, delay);
    }

    public static void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (listener != null)
            listener.onBackPressed();
        else
            super.onBackPressed();
    }

    public interface LoadingDialogListener {
        void onBackPressed();
    }

    public void setProgress(int progress) {
        // progressBar is set only in onCreate; before the dialog is first shown, create() runs it.
        if (progressBar == null) create();
        progressBar.setProgress(progress);
        // Only exactly 100 closes it; a pending show is cancelled first so the dialog cannot
        // appear after the close.
        if(progress==100){
            handler.removeCallbacks(showRunnable);
            handler.postDelayed(dismissRunnable,500);
        }
    }
}
