/*
 * Routes a deep-link or web URL to the matching app screen. Callers start it through goActivity or
 * goActivityWithFlag with the URL as intent data. onCreate passes that string to handleScheme,
 * which finds the target by substring tests in a fixed order. Target screens are started for
 * result with REQUEST_CODE, and onActivityResult finishes the router once they return. Every
 * finish() call here first starts MainNewActivity, so closing the router leaves the user on the
 * main screen.
 */
package com.prisanex.hola.comm.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zallevik.meldanex.tigerobobaselib.bus.RxBus;
import com.zallevik.meldanex.tigerobobaselib.utils.KLog;
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils;
import com.prisanex.hola.comm.CommRxBusBean;
import com.prisanex.hola.dync.view.activity.TopicActivity;
import com.prisanex.hola.main.ui.activity.InviteShareActivity;
import com.prisanex.hola.main.ui.activity.MainNewActivity;
import com.prisanex.hola.main.ui.activity.SortDetailActivity;
import com.prisanex.hola.search.ui.activity.SearchActivity;
import com.prisanex.hola.search.ui.activity.SearchDetailActivity;
import com.prisanex.hola.user.view.activity.OtherActivity;
import com.prisanex.hola.utils.AppUtils;
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity;

import java.util.ArrayList;

public class CommRouterActivity extends AppCompatActivity {

    /**
     * Shared request code for every screen the router starts for result; onActivityResult closes
     * the router only when this code comes back.
     */
    public static final int REQUEST_CODE = 201;

    /**
     * Prefix constants for web URLs; handleScheme itself detects web links by parsing the URI
     * scheme, not by comparing against these strings.
     */
    public static final String SCHEME_WEB_HTTT = "http://";

    public static final String SCHEME_WEB_HTTTS = "https://";

    public static final String SCHEME_INVITE_SHARE = "hola://deeplink.example/inviteShare";

    public static final String SCHEME_SEARCH_RESULT = "hola://deeplink.example/searchResult";

    public static final String SCHEME_HOME = "hola://deeplink.example/home";

    public static final String SCHEME_DISCOVER = "hola://deeplink.example/discover";

    public static final String SCHEME_MESSAGE = "hola://deeplink.example/message";

    public static final String SCHEME_IMAGE_DETAIL = "hola://deeplink.example/imageDetail";

    public static final String SCHEME_IMAGES_DETAIL = "hola://deeplink.example/imagessDetail";

    public static final String SCHEME_IMAGES_CATEGORY = "hola://deeplink.example/imagesCategory";

    public static final String SCHEME_IMG_TAG = "hola://deeplink.example/imgTag";

    public static final String SCHEME_SEARCH = "hola://deeplink.example/search";

    public static final String SCHEME_USER = "hola://deeplink.example/user";

    /**
     * Forwarded unchanged through an implicit intent, and only when the package in
     * SEE_MORE_PACKAGE is found.
     */
    public static final String SCHEME_SEE_MORE = "meldanex://seemore.example";

    public static final String SEE_MORE_PACKAGE = "com.news.meldanex";

    /**
     * Starts the router with url as its intent data; no new-task flag is added, so mContext should
     * be an Activity.
     */
    public static void goActivity(Context mContext, String url){
        Intent intent = new Intent(mContext , CommRouterActivity.class);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }

    /**
     * Same as goActivity but adds FLAG_ACTIVITY_NEW_TASK, which Android requires when mContext is
     * not an Activity, such as an application or service context.
     */
    public static void goActivityWithFlag(Context mContext, String url){
        Intent intent = new Intent(mContext , CommRouterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With no intent or no URI there is nothing to route, but finish() still sends the user to
        // the main screen.
        if (intent == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }

        KLog.e("uri " + uri.toString());

        handleScheme(uri.toString());

    }

    /**
     * Each call to finish opens MainNewActivity before closing the router; a screen started right
     * after finish() in handleScheme is launched later and so opens above it.
     */
    @Override
    public void finish() {
        Intent intent = new Intent(this, MainNewActivity.class);
        startActivity(intent);
        super.finish();
    }

    /**
     * 处理页面跳转
     * @param scheme
     */
    public void handleScheme(String scheme){

        // Branches are tested top to bottom and the first match wins; web URLs come first, so an
        // http link that contains a hola path still opens as a web page.
        Uri data ;

        if(isWebUrl(scheme)){

            Intent intent  = new Intent();

            data = Uri.parse(scheme);

            if(scheme.contains("?browser")){// 特殊处理使用第三方应用打开url

                String appId = String.valueOf(data.getQueryParameter("appId"));

                if(AppUtils.checkApkExist(this,appId)){
                    intent = getPackageManager().getLaunchIntentForPackage(appId);
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, so this null check guards both the flag and the later
                    // startActivity.
                    if(intent != null){
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }else{
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(scheme));
                }
                // The router is finished before the external intent starts, so the main screen
                // opens first and the external target above it.
                finish();
                if(intent != null){
                    startActivity(intent);
                }
            }else {
                // Plain web links open inside CommWebActivity; the router waits until that screen
                // returns and onActivityResult finishes it.
                Intent webIntent = new Intent(this, CommWebActivity.class);
                webIntent.putExtra(CommWebActivity.COMM_WEB_URL, scheme);
                startActivityForResult(webIntent,REQUEST_CODE);
            }

        }else if(scheme.contains(CommRouterActivity.SCHEME_SEARCH) && !scheme.contains(CommRouterActivity.SCHEME_SEARCH_RESULT)){

            // SCHEME_SEARCH is a prefix of SCHEME_SEARCH_RESULT, hence the exclusion in the
            // condition; a searchResult link falls through to the next branch.
            Intent intent = new Intent(this, SearchActivity.class);
            startActivityForResult(intent,REQUEST_CODE);

        }else if(scheme.contains(CommRouterActivity.SCHEME_SEARCH_RESULT)){

            data = Uri.parse(scheme);

            Intent intent = new Intent(this, SearchDetailActivity.class);

            // Sets the IS_ROUTER extra to true, passes the searchContent parameter as the search
            // word and supplies an empty logo list.
            intent.putExtra(SearchDetailActivity.Companion.getIS_ROUTER(),true);

            intent.putExtra(SearchDetailActivity.Companion.getSEARCH_WORD(),data.getQueryParameter("searchContent"));

            intent.putExtra(SearchDetailActivity.Companion.getLOGO_LIST(),new ArrayList<String>());

            startActivityForResult(intent,REQUEST_CODE);

        }else if(scheme.contains(CommRouterActivity.SCHEME_IMAGES_CATEGORY)){

            data = Uri.parse(scheme);

            Intent intent = new Intent(this, SortDetailActivity.class);

            intent.putExtra("category",data.getQueryParameter("title"));

            startActivityForResult(intent,REQUEST_CODE);

        }else if(scheme.contains(CommRouterActivity.SCHEME_HOME)){

            data = Uri.parse(scheme);

            // Tab links open no screen of their own: they post a CommRxBusBean with a type code
            // and the tab index, e.g. home?tabIndex=2 posts (37, 2), then finish() brings up
            // MainNewActivity.
            int index = queryInt(data, "tabIndex");

            RxBus.getDefault().post(new CommRxBusBean(37,index));

            finish();

        }else if(scheme.contains(CommRouterActivity.SCHEME_DISCOVER)){

            data = Uri.parse(scheme);

            int index = queryInt(data, "tabIndex");

            RxBus.getDefault().post(new CommRxBusBean(16,index));

            finish();

        }else if(scheme.contains(CommRouterActivity.SCHEME_MESSAGE)){

            data = Uri.parse(scheme);

            int index = queryInt(data, "tabIndex");

            RxBus.getDefault().post(new CommRxBusBean(17,index));

            finish();

        }else if(scheme.contains(CommRouterActivity.SCHEME_IMAGE_DETAIL) || scheme.contains(CommRouterActivity.SCHEME_IMAGES_DETAIL)){

            // Both the imageDetail and imagessDetail paths lead to WallpaperNewActivity with the
            // raw imageId string, which is null when the parameter is absent.
            data = Uri.parse(scheme);

            Intent intent = new Intent(this, WallpaperNewActivity.class);

            intent.putExtra("imageId",data.getQueryParameter("imageId"));

            startActivityForResult(intent,REQUEST_CODE);

        }else if(scheme.contains(CommRouterActivity.SCHEME_INVITE_SHARE)){

            Intent intent = new Intent(this, InviteShareActivity.class);

            startActivityForResult(intent,REQUEST_CODE);

        }else if(scheme.contains(CommRouterActivity.SCHEME_USER)){//账户

            data = Uri.parse(scheme);

            Intent intent = new Intent(this, OtherActivity.class);

            intent.putExtra("userId",data.getQueryParameter("userId"));

            startActivityForResult(intent,REQUEST_CODE);

        }else if(scheme.contains(CommRouterActivity.SCHEME_IMG_TAG)){//图片 标签

            data = Uri.parse(scheme);

            Intent intent = new Intent(this, TopicActivity.class);

            try {
                // Integer.valueOf throws NumberFormatException for a null as well as a non-numeric
                // tagId, so a missing tagId also ends in the catch.
                intent.putExtra("tagId",Integer.valueOf(data.getQueryParameter("tagId")));
            } catch (NumberFormatException e) {// no valid tag: only the main screen opens
                finish();
                return;
            }

            startActivityForResult(intent,REQUEST_CODE);

        }else if(scheme.contains(CommRouterActivity.SCHEME_SEE_MORE)){//西梅首页

            // If the package is present the link is handed to it with NEW_TASK after the router
            // finishes; otherwise the router finishes and a long toast asks the user to install
            // it.
            if (AppUtils.checkApkExist(this, SEE_MORE_PACKAGE)) {
                finish();
                Intent intent = new Intent();
                intent.setData(Uri.parse(scheme));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                finish();
                ToastUtils.showLong("西梅应用不存在请安装");
            }

        }else{
            // Unrecognised links only close the router, which still opens the main screen.
            finish();
        }
    }

    /** A missing or non-numeric parameter gives the first tab, 0. */
    private static int queryInt(Uri data, String key) {
        try {
            return Integer.parseInt(data.getQueryParameter(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isWebUrl(String url) {
        String uriScheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(uriScheme) || "https".equalsIgnoreCase(uriScheme);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for REQUEST_CODE close the router; the result code is not checked, so
        // backing out of the target screen also ends here.
        if(requestCode == REQUEST_CODE){

            finish();

        }
    }

}
