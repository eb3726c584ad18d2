/*
 * Sets up Umeng push for the app. PushAgentRegister gets the PushAgent and registers the device,
 * storing the returned token in TigerApplication.deviceToken. It also installs a message handler
 * that logs notification payloads and a click handler that routes taps to CommRouterActivity.
 * registerPush separately adds a vendor channel chosen from the device manufacturer. The token is
 * set only inside the asynchronous success callback, so code that reads the static field before
 * then sees its earlier value.
 */
package com.prisanex.hola.push;

import android.content.Context;
import android.os.Build;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;
import com.zallevik.meldanex.tigerobobaselib.utils.StringUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.prisanex.hola.app.TigerApplication;
import com.prisanex.hola.comm.base.CommRouterActivity;

import java.util.Locale;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UMPush {
    public static void PushAgentRegister(Context mContext) {
        PushAgent pushAgent = PushAgent.getInstance(mContext);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                KLog.e("deviceToken " + deviceToken);
                TigerApplication.deviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                KLog.e("s " + s + " s1 " + s1);
            }
        });


        UmengMessageHandler messageHandler  = new UmengMessageHandler(){
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                KLog.e("dealWithNotificationMessage " + msg.custom);
                // Calling super after logging keeps the library's default handling of the
                // notification.
                super.dealWithNotificationMessage(context, msg);
            }
        };


        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                KLog.e("dealWithCustomAction custom " + msg.custom);
                KLog.e("dealWithCustomAction msg.extra " + msg.extra);
                String param = "";
                // Uses the same rule as the vendor click activity. The url from extra comes first,
                // and if extra is null or has no usable url, the custom field is used.
                if (msg.extra != null) {
                    param = msg.extra.get("url");
                }
                if (StringUtils.isBlank(param)) {
                    param = msg.custom;
                }
                CommRouterActivity.goActivityWithFlag(context, param);
            }
        });
        // The message handler is built above but only takes effect once it is set here.
        pushAgent.setMessageHandler(messageHandler);

    }


    public static void registerPush(){
        String manufacturer = Build.MANUFACTURER;
        KLog.e("registerPush" + manufacturer.toLowerCase(Locale.ENGLISH));
        // Lower-casing with an English locale keeps the match independent of the device locale:
        // "Xiaomi" becomes "xiaomi". contains accepts the name anywhere in the string.
        if (manufacturer.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {
            MiPushRegistar.register(TigerApplication.getTigerApplication(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        else if (manufacturer.toLowerCase(Locale.ENGLISH).contains("huawei")) {
            // A manufacturer matching neither name registers no vendor channel here.
            HuaWeiRegister.register(TigerApplication.getTigerApplication());
        }

    }

}
