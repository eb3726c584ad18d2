/*
 * A modal loading dialog with a message that appears only after a chosen delay, so a dismiss()
 * within that delay means it never appears. show(msg, delay) stores the text and posts runnable on
 * a main-looper handler, and dismiss() removes that post before closing. The static helpers reuse
 * one dialog per activity. Outside taps never close it, and the back key goes to the listener when
 * one is set.
 */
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

public class LoadingDialog extends Dialog {
    LoadingDialogListener listener;
    private WeakHandler handler = null;
    private TextView msgTv;
    private String msg = null;
    private Context context;
    /**
     * The constructors differ only in the back-key listener; without it, back uses Dialog's
     * default handling.
     */
    public LoadingDialog(@NonNull Context context,LoadingDialogListener listener) {
        super(context, R.style.LoadingDialog);
        handler = new WeakHandler(Looper.getMainLooper());
        setCanceledOnTouchOutside(false);
        this.listener=listener;
        this.context=context;
    }

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        handler = new WeakHandler(Looper.getMainLooper());
        setCanceledOnTouchOutside(false);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        msgTv = findViewById(R.id.tv_msg);
        // msgTv exists only after onCreate, which runs on the first show(); the stored msg carries
        // text set before then, while a null or empty msg keeps the layout's own text.
        if (!TextUtils.isEmpty(msg))
            msgTv.setText(msg);
    }

    public void show(String msg, long delay) {
        if (msgTv != null)
            msgTv.setText(msg);
        this.msg = msg;
        // Nothing shows now; runnable shows the dialog after delay ms unless dismiss() removes it
        // first.
        handler.postDelayed(runnable, delay);
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialog.this.show();
            VdsAgent.showDialog(LoadingDialog.this);
        }
    };

    @Override
    public void dismiss() {
        // context must be an Activity or the cast throws; a pending show is always cancelled, and
        // once the activity is destroyed (its windows are gone) nothing else is done.
        handler.removeCallbacks(runnable);
        if (context==null || ((Activity)context).isDestroyed())
            return;
        setOnCancelListener(null);
        super.dismiss();
    }

    /**
     * Single shared dialog, tied to the activity of the latest showLoadingDialog call; another
     * activity gets a new one.
     */
    private static LoadingDialog mLoadingDialog;

    public static void showLoadingDialog(Activity context, String msg, long delay) {
        // Compared by identity, so a call from another activity builds a fresh dialog on that
        // activity.
        if (mLoadingDialog == null || mLoadingDialog.context != context) {
            mLoadingDialog = new LoadingDialog(context);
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
        if (listener!=null)
        listener.onBackPressed();
        else
        super.onBackPressed();
    }

    public interface LoadingDialogListener {
        void onBackPressed();
    }
}
