package com.prisanex.hola.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.prisanex.hola.app.TigerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun signedOutOpensLoginAndSignedInPasses() {
        TigerApplication.userId = 0
        assertFalse(AppUtils.isLogin(app))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.prisanex.hola.user.view.LoginActivity", started.component!!.className)

        TigerApplication.userId = 7
        assertTrue(AppUtils.isLogin(app))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
