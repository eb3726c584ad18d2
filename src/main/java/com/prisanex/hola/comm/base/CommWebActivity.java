/*
 * Shows a web page inside the app on top of BaseWebActivity. initView reads the URL and title
 * extras, sets the bar title, prepares the WebView and loads the URL, then installs a chrome
 * client and a web view client. The chrome client hides the loading view at full progress and
 * copies a non-empty page title into the title bar. The web view client keeps every followed link
 * inside the same WebView and cancels loads that hit SSL errors. VdsAgent calls wrap these
 * callbacks.
 */
package com.prisanex.hola.comm.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.meldanex.tigerobobaselib.utils.KLog;

public class CommWebActivity extends BaseWebActivity {

    /**
     * Extra key under which CommRouterActivity passes the page address.
     */
    public static final String COMM_WEB_URL = "web_url";

    public static final String COMM_WEB_TITLE = "web_title";

    public static final String COMM_WEB_HIDE_TITLE = "web_hide_title";

    public static final String COMM_WEB_IS_SHOW_MENU = "web_is_show_menu";

    public static final String COMM_WEB_TEST = "web_test";

    //参数
    protected String url;
    protected String title;


    @Override
    protected void initView() {
        super.initView();

        // Title may be null here; onReceivedTitle replaces the bar text once the page reports a
        // non-empty title.
        title = getIntent().getStringExtra(COMM_WEB_TITLE);
        url = getIntent().getStringExtra(COMM_WEB_URL);
        getIntent().getBooleanExtra(COMM_WEB_HIDE_TITLE,false);
        getIntent().getBooleanExtra(COMM_WEB_IS_SHOW_MENU,false);

        getIntent().getBooleanExtra(COMM_WEB_TEST,false);

        setBarTitle(title);

        // Overlay scrollbars take no layout width; focus lets the page receive key input.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus();

        KLog.e("url "+url + " title " + title);
        loadUrl(url);
        initListener();
        webView.setWebViewClient(new ExampleWebViewClient());
    }

    public void initListener() {

        WebChromeClient chromeClient = new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The VdsAgent start and end calls bracket the whole callback body.
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                // The loading view ends only at full progress, 100; partial progress leaves it
                // showing.
                if(newProgress == 100){
                    loadingView.endLoading(true);
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(!TextUtils.isEmpty(title)){
                    commTitleBarView.setTitleBarText(title);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
    }

    private class ExampleWebViewClient extends WebViewClient {
        // reject pages whose SSL certificate fails validation
        @Override
        public void onReceivedSslError(WebView wv, SslErrorHandler handler,
                SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            KLog.e("shouldOverrideUrlLoading url "+url);
            // Each link is reloaded in this same WebView and true is returned, so navigation never
            // hands off to an external browser; VdsAgent.loadUrl mirrors the load.
            view.loadUrl(url);
            VdsAgent.loadUrl(view, url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }
    }

    @Override
    public void backListener( View view) {
            // The title bar's back button behaves exactly like the system back key.
            onBackPressed();
    }

}
