/*
 * Uploads a file to object storage, pointing the upload zone at the host and port of the app's
 * Retrofit base URL and matching its HTTPS setting. On success the listener gets the stored key.
 * Failures never reach the caller and are only logged. One upload manager is built on the first
 * call and kept in a static field.
 */
package com.prisanex.hola.utils.QiNiu;

import android.util.Log;

import com.prisanex.hola.utils.HttpHelp;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zallevik.meldanex.tigerobobaselib.utils.KLog;

import java.io.File;
import java.util.Date;

import okhttp3.HttpUrl;
import org.json.JSONException;

public class QiNiuUtil {
    /**
     * Built once. Because its configuration is fixed by the first call, a later change of server
     * address does not reach it.
     */
    private static UploadManager uploadManager;


    public static void upload(String upToken, String nameKey, File file, final QiNiuListener listener) {
        final long startTime = System.currentTimeMillis();
        //新建一个配置对象
        // Uploads go to the host of the app's own server address (the api_domain setting).
        HttpUrl server = HttpHelp.INSTANCE.getRetrofit().baseUrl();
        // For example, a base URL on port 8443 gives the single zone host entry "host:8443".
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{server.host() + ":" + server.port()}))
                .useHttps(server.isHttps())
                .connectTimeout(10)           // 链接超时
                .dns(null)                    // 自定义dns
                .responseTimeout(60)          // 服务器响应超时
                .build();
        //创建上传管理器
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        //获取上传进度
        final UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("qiniutest", "percent:" + percent);
            }
        };
        // Only the progress handler is set among the callbacks, and it just logs the percentage.
        UploadOptions uploadOptions = new UploadOptions(
                null,
                null,
                true,
                upProgressHandler, null);
        //未指定key时用时间戳生成临时key
        final long timeMillis = new Date().getTime();
        // An empty nameKey becomes "test_" plus the current milliseconds. A null nameKey throws.
        String tempKey = nameKey.equals("") ? "test_" + timeMillis : nameKey;
        KLog.e("...");
        uploadManager.put(file, tempKey, upToken, (key, info, res) -> {
            long endTime = System.currentTimeMillis();
            if (info.isOK()) {
                if (listener != null) {
                    // Called before the response body is parsed, so a later JSON error does not
                    // stop the notification.
                    listener.onComplete(key);
                }
                try {
                    KLog.e("zw", res.toString() + info.toString());
                    KLog.e("--------------------------------UPTime/ms: " + (endTime - startTime));
                    // A missing field throws JSONException. This logs a failure even though the
                    // upload succeeded and the listener was already told.
                    String fileKey = res.getString("key");
                    String fileHash = res.getString("hash");
                    KLog.e("File Key: " + fileKey);
                    KLog.e("File Hash: " + fileHash);
                    KLog.e("X-Reqid: " + info.reqId);
                    KLog.e("X-Via: " + info.xvia);
                    KLog.e("--------------------------------\n上传成功");
                } catch (JSONException e) {
                    if (res != null)
                        KLog.e(res.toString());
                    KLog.e("--------------------------------\n上传失败");
                }
            } else {
                KLog.e(info.toString());
                if (res != null)
                    KLog.e(res.toString());
                KLog.e("--------------------------------\n上传失败");
            }
        }, uploadOptions);
    }

}
