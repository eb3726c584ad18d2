/*
 * An OkHttp interceptor that adds device, user, auth and client headers to each outgoing request
 * and then passes it on. If proceeding throws, the exception is swallowed and a locally built 400
 * response with an empty body is returned instead, so callers get a response object rather than an
 * exception.
 */
package com.prisanex.hola.utils;

import android.os.Build;
import android.text.TextUtils;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils;
import com.zallevik.meldanex.tigerobobaselib.utils.SystemUtils;
import com.prisanex.hola.app.TigerApplication;
import com.prisanex.hola.comm.utils.AppInfoUtils;
import com.prisanex.hola.track.UmengTools;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class GlobalInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        String androidId = SystemUtils.getDeviceId(TigerApplication.getTigerApplication());
        if (androidId != null) {
            builder.addHeader("DEVICE_ID", androidId);
        }
        // The userId header is sent only when the stored user_id is above 0.
        if (SPUtils.getInstance().getLong("user_id") > 0){
            builder.addHeader("userId", String.valueOf(SPUtils.getInstance().getLong("user_id")));
        }

        // The condition tests getDeviceInfo, while the header value comes from getDeviceId on the
        // same helper.
        if (!TextUtils.isEmpty(UmengTools.getDeviceInfo(TigerApplication.getInstance()))) {
            builder.addHeader("Device-Id", UmengTools.getDeviceId(TigerApplication.getInstance()));
        }

        // From here on, headers are added unconditionally, with whatever the stored token, channel
        // and version lookups return.
        builder.addHeader("CONTENT-TYPE", "application/json");
        builder.addHeader("X-CLIENT-PLATFORM","android");
        builder.addHeader("API-AUTHORIZATION", SPUtils.getInstance().getString("token"));
        builder.addHeader("X-CLIENT-CHANNEL", AppInfoUtils.getChannelByMeta(TigerApplication.getInstance()));
        builder.addHeader("X-CLIENT-VERSION", AppInfoUtils.getCurrentVersionName(TigerApplication.getInstance()));
        builder.addHeader("BRAND-PRODUCT", Build.BRAND+"-"+Build.PRODUCT);

        Request request = builder.build();
        Response proceed = null;
        try {
            if(null!=request)
            {
                proceed = chain.proceed(request);
                // The body is logged after chain.proceed returns, by writing it into a fresh okio
                // Buffer and decoding it as UTF-8. If logging throws, proceed is already set, so
                // the real response is still returned.
                if (request.body() != null) {
                    Buffer buffer = new Buffer();
                    request.body().writeTo(buffer);
                    KLog.e("Request", buffer.readByteString().utf8());
                }
            }

        }catch (Exception e){
            // a failed request falls back to the error response below
        }

        // proceed is still null only when chain.proceed threw.
        if (proceed == null) {
            proceed = generateResponse(request);
        }
        return proceed;
    }

    /**
     * 生成 Response
     * @param request
     * @return Response
     */
    private Response generateResponse(Request request) {
        // A synthetic HTTP/1.1 response with code 400 and message "Error", tied to the request,
        // whose body has no media type, reports length 0 and reads from an empty buffer.
        return new Response.Builder()
                .request(request)
                .code(400)
                .message("Error")
                .protocol(Protocol.HTTP_1_1)
                .body(new ResponseBody() {
                    @Override
                    public MediaType contentType() {
                        return null;
                    }

                    @Override
                    public long contentLength() {
                        return 0;
                    }

                    @Override
                    public BufferedSource source() {
                        return new Buffer();
                    }
                })
                .build();
    }

}
