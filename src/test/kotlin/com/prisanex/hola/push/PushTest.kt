/*
 * Checks push handling through the push agent. The device token stored at startup must match
 * TigerApplication.deviceToken. Clicking a delivered message must start the router activity with
 * the message's link, and running the router then opens the matching screen. A url extra takes
 * precedence over the body's custom field. A second test passes a message body to
 * MipushTestActivity and expects the same routing, with that screen finishing.
 */
package com.prisanex.hola.push

import android.content.Context
import android.content.Intent
import com.prisanex.hola.TestServer
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.dync.view.activity.TopicActivity
import com.prisanex.hola.screen.idle
import com.prisanex.hola.screen.started
import com.prisanex.hola.screen.startedOne
import com.prisanex.hola.search.ui.activity.SearchActivity
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestServer.use()

    @Test
    fun registeredAtStartAndATapOpensItsLink() {
        // Idling lets the startup registration finish before the token is read.
        idle()
        val token = app.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE).getString("device_token", null)
        assertEquals(token, TigerApplication.deviceToken)

        val push = PushAgent.getInstance(app)
        val message = UMessage(JSONObject("""{"body":{"custom":"hola://deeplink.example/search"},"extra":{"url":"hola://deeplink.example/imgTag?tagId=2"}}"""))
        push.deliver(message)
        // Clears anything that delivery started, so only the click's intent is counted.
        started()
        push.click(message)
        val route = startedOne(CommRouterActivity::class.java)
        assertEquals("hola://deeplink.example/imgTag?tagId=2", route.dataString)
        // The bitwise and is non-zero only when FLAG_ACTIVITY_NEW_TASK is set on the router
        // intent.
        assertTrue(route.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        Robolectric.buildActivity(CommRouterActivity::class.java, route).setup()
        // The router maps the imgTag link to TopicActivity and takes tagId 2 from the query; the
        // default 0 would mean the extra was missing.
        assertEquals(2, startedOne(TopicActivity::class.java).getIntExtra("tagId", 0))

        // without a url extra the message's custom field is the link
        push.click(UMessage(JSONObject("""{"body":{"custom":"hola://deeplink.example/search"}}""")))
        // The router's started intent is replayed, and startedOne fails unless SearchActivity is
        // the one screen it started.
        Robolectric.buildActivity(CommRouterActivity::class.java, startedOne(CommRouterActivity::class.java)).setup()
        startedOne(SearchActivity::class.java)
    }

    @Test
    fun aVendorChannelTapOpensItsLink() {
        val body = """{"body":{"custom":"hola://deeplink.example/search"},"extra":{"url":"hola://deeplink.example/inviteShare"}}"""
        // Clears earlier starts, so the check below sees only what MipushTestActivity started.
        started()
        val screen = Robolectric.buildActivity(MipushTestActivity::class.java, Intent(app, MipushTestActivity::class.java).putExtra("body", body)).setup().get()
        assertEquals("hola://deeplink.example/inviteShare", startedOne(CommRouterActivity::class.java).dataString)
        // The screen must finish after handing the link to the router.
        assertTrue(screen.isFinishing)
    }
}
