/*
 * Handles a tap on a push notification that arrives through a vendor channel. It reads the raw
 * JSON message body from the launching intent and parses it into a UMessage. It then picks a
 * routing parameter, hands it to CommRouterActivity and closes itself.
 */
package com.prisanex.hola.push;

import android.content.Intent;
import android.text.TextUtils;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;
import com.zallevik.meldanex.tigerobobaselib.utils.StringUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.prisanex.hola.comm.base.CommRouterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {
    @Override public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The body extra holds the whole message as a JSON string, and it is logged before any
        // parsing.
        String body = intent.getStringExtra("body");
        KLog.e("body " + body);
        String param = "";
        if (!TextUtils.isEmpty(body)) {
            UMessage msg = null;
            try {
                msg = new UMessage(new JSONObject(body));
            } catch (JSONException e) {
                KLog.e();
                e.printStackTrace();
            }
            if (msg != null) {
                if (msg.extra != null) {
                    // A url entry in the extra map wins. If that entry is absent or blank, the
                    // custom field is used instead.
                    param = msg.extra.get("url");
                }
                if (StringUtils.isBlank(param)) {
                    param = msg.custom;
                }
            }

        }
        // An empty or unparseable body never sets param, so the empty string is routed.
        CommRouterActivity.goActivityWithFlag(this, param);
        finish();
    }
}
