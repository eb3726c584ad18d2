/*
 * Builds in code a title bar above a web page, with a spinner overlay stacked on the page inside a
 * FrameLayout. onCreate runs initView, which creates and wires every view, so the protected fields
 * stay null until it returns. loadUrl shows the overlay and starts the load, and the overlay stays
 * until endLoading is called on loadingView. System back steps back through the page history
 * before leaving, while the title bar's back arrow leaves at once. onDestroy detaches and destroys
 * the WebView.
 */
package com.prisanex.hola.comm.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallevik.meldanex.tigerobobaselib.view.CommTitleBarView;

/**
 * A screen with a title bar over a WebView, with a loading indicator over the page. The views are
 * built in code by initView(), which subclasses extend.
 */
public abstract class BaseWebActivity extends AppCompatActivity implements CommTitleBarView.CommTitleBarBackListener {

    protected LinearLayout contentLayout;
    protected CommTitleBarView commTitleBarView;
    protected WebView webView;
    protected LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override of initView must call super.initView() first, because it creates every field
        // the other methods use.
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initView() {
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        commTitleBarView = new CommTitleBarView(this, null);
        // Routes the bar's back arrow to backListener below.
        commTitleBarView.setCommTitleBarBackListener(this);
        contentLayout.addView(commTitleBarView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout webLayout = new FrameLayout(this);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode zooms the page out so that its layout width
        // fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webLayout.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the WebView so it is drawn on top and covers the page while it is visible.
        loadingView = new LoadingView(this);
        webLayout.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A height of zero with weight 1 gives the page all the height left under the title bar.
        contentLayout.addView(webLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(contentLayout);
    }

    protected void setBarTitle(String title) {
        commTitleBarView.setTitleBarText(title);
    }

    protected void loadUrl(String url) {
        // Resetting the overlay before loading means a reload after a failure starts again from
        // the spinner, not from the failure note.
        loadingView.startLoading();
        webView.loadUrl(url);
    }

    @Override
    public void backListener(View view) {
        // Leaves the screen at once, unlike onBackPressed, which first steps back through the page
        // history.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the WebView from its parent before destroy() takes it out of the layout, and
        // nulling the field makes onBackPressed's null check skip the history from then on.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * A spinner over the page while it loads; endLoading(false) replaces it with a failure note.
     */
    public static class LoadingView extends FrameLayout {
        private final ProgressBar progressBar;
        private final TextView failTv;

        public LoadingView(Context context) {
            super(context);
            progressBar = new ProgressBar(context);
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            failTv = new TextView(context);
            failTv.setText("加载失败");
            // Hidden at the start, so a new overlay shows only the spinner.
            failTv.setVisibility(GONE);
            addView(failTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public void startLoading() {
            setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            failTv.setVisibility(GONE);
        }

        public void endLoading(boolean success) {
            // Success hides the whole overlay and reveals the page; failure keeps the overlay over
            // the page and swaps the spinner for the note.
            if (success) {
                setVisibility(GONE);
            } else {
                progressBar.setVisibility(GONE);
                failTv.setVisibility(VISIBLE);
            }
        }
    }
}
