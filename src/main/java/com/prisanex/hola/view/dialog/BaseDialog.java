/*
 * Builds a full-width dialog whose content layout and view filling the caller supplies through
 * chained setters before show. onCreate removes the title and, after re-creation, restores the
 * layout id and the two flags that onSaveInstanceState wrote. onCreateView inflates the layout and
 * hands a ViewHolder over it to the ViewConvertListener. onStart then sizes, dims and places the
 * window and applies the cancel flag. The listener is held only in memory, so the setters must run
 * before the fragment is shown.
 */
package com.prisanex.hola.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

/**
 * A dialog showing the layout given by setLayoutId, filled in by the ViewConvertListener each
 * time its view is made. It spans the screen width at the centre, or at the bottom with
 * setShowBottom(true); setOutCancel(false) keeps it open on outside taps and Back.
 */
public class BaseDialog extends DialogFragment {
    /**
     * Bundle keys: onSaveInstanceState writes each of these three values under its key, and
     * onCreate reads it back under the same key.
     */
    private static final String LAYOUT_ID = "layout_id";
    private static final String OUT_CANCEL = "out_cancel";
    private static final String SHOW_BOTTOM = "show_bottom";

    private int layoutId;
    private ViewConvertListener convertListener;
    /**
     * Defaults to true, so a dialog that never calls setOutCancel stays cancelable.
     */
    private boolean outCancel = true;
    private boolean showBottom;

    /**
     * Called once per onCreateView with a new ViewHolder and this dialog, so the listener can
     * reach the dialog from the views it wires up.
     */
    public interface ViewConvertListener extends Serializable {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }

    /** The dialog's views, looked up by id once and cached. */
    public static class ViewHolder {
        /**
         * Keyed by view id. A lookup that finds nothing stores null, and the next call for that id
         * searches the layout again.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        /**
         * The cast is unchecked, so asking for the wrong view type fails with ClassCastException
         * where the caller assigns the result, not here.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public void setText(int viewId, CharSequence text) {
            // Throws NullPointerException if the id is not in the layout, and ClassCastException
            // if that view is not a TextView.
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
        }
    }

    public BaseDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BaseDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        // Uses the runtime class's simple name as the fragment tag, for example "CommonDialog" for
        // a CommonDialog.
        show(manager, getClass().getSimpleName());
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title area above the custom layout, and theme 0 keeps the
        // default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(LAYOUT_ID);
            outCancel = savedInstanceState.getBoolean(OUT_CANCEL);
            showBottom = savedInstanceState.getBoolean(SHOW_BOTTOM);
            // The listeners capture the screen that made them, so they are not saved with the
            // state; a dialog re-created without one closes instead of showing unfilled views.
            if (convertListener == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null gives the fragment no content. This case is reached after re-creation,
        // when onCreate has already started the dismissal.
        if (convertListener == null) return null;
        // A layoutId that was never set stays 0, and inflating resource 0 throws a resource
        // exception.
        View view = inflater.inflate(layoutId, container, false);
        convertListener.convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when showsDialog was turned off in onCreate, and then the window
        // setup is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        // The transparent background lets the layout's own shape and corners show in place of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Half-dims the screen behind the dialog, on a scale from 0 (no dim) to 1 (opaque).
        lp.dimAmount = 0.5f;
        lp.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Applied on each start, so a setOutCancel call made while the dialog is shown takes
        // effect the next time it starts.
        setCancelable(outCancel);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LAYOUT_ID, layoutId);
        outState.putBoolean(OUT_CANCEL, outCancel);
        outState.putBoolean(SHOW_BOTTOM, showBottom);
    }
}
