/*
 * Runs view models and service calls straight against the test server without screens: sign-in
 * with an SMS code, a refused wrong code, a like, a comment, recommendation batches and category
 * paging. The private signIn waits for the code-sent LiveData, reads the code the server issued
 * through StubServer.lastCode, then waits for loginSuccess. Service calls made after signIn in the
 * same test therefore run as that user.
 */
package com.prisanex.hola.server

import com.prisanex.hola.TestServer
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.awaitNext
import com.prisanex.hola.home.Others
import com.prisanex.hola.main.viewmodel.SortViewModel
import com.prisanex.hola.service.UserService
import com.prisanex.hola.stubserver.StubServer
import com.prisanex.hola.user.viewmodel.LoginViewModel
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerFlowsTest {

    @Before
    fun setUp() = TestServer.use()

    private fun signIn(phone: String) {
        val login = LoginViewModel()
        assertEquals(true, login.sendMsgFromLoginLiveData.awaitNext { login.requestPhoneSendMsgNetWork(phone) })
        val code = StubServer.lastCode(phone)
        assertEquals(true, login.loginSuccess.awaitNext { login.requestPhoneLoginNetWork(phone, code) })
    }

    @Test
    fun signInWithTheCodeTheServerMade() {
        signIn("13800000001")
        assertTrue(SPUtils.getInstance().getLong("user_id") > 0)
        // A successful login stores a positive user_id, and TigerApplication.userId must hold the
        // same value.
        assertEquals(SPUtils.getInstance().getLong("user_id"), TigerApplication.userId)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val login = LoginViewModel()
        login.sendMsgFromLoginLiveData.awaitNext { login.requestPhoneSendMsgNetWork("13800000002") }
        // Picks a code that differs from the issued one: 111111, unless that was issued, then
        // 222222.
        val wrong = if (StubServer.lastCode("13800000002") == "111111") "222222" else "111111"
        val body = RequestBody.create(null, JSONObject(mapOf("phoneNumber" to "13800000002", "captchaCode" to wrong)).toString())
        // The login goes straight to the service with a raw JSON body, so the server alone judges
        // the code; a refusal must come back with code 0.
        val answer = UserService.getLoginByCode(body).blockingFirst()
        assertEquals(0, answer.code)
    }

    @Test
    fun aLikeChangesTheCount() {
        signIn("13800000003")
        val vm = WallpaperViewModel()
        val before = vm.imgInfo.awaitNext { vm.postImgInfo("w03") }!!.likeCount
        assertTrue(vm.likeBean.awaitNext { vm.postLikeStatus(vm.like_action, "w03") }!!.like)
        // The like count is read, a like is set, and a second read must be exactly one higher.
        assertEquals(before + 1, vm.imgInfo.awaitNext { vm.postImgInfo("w03") }!!.likeCount)
    }

    @Test
    fun aCommentPostedIsListed() {
        signIn("13800000004")
        val vm = WallpaperViewModel()
        vm.commentBean.awaitNext { vm.postSubmitComment("真好看", "w05", "", "", "") }
        val list = vm.commentListBean.awaitNext { vm.getImgComment("w05", "1") }!!
        // The posted comment must appear on page 1 of the image's comments.
        assertTrue(list.dataList.any { it.content == "真好看" })
    }

    @Test
    fun recommendationsGoOnUnseenUntilThePoolIsUsedUpThenStartOver() {
        val uid = Others.user("13800000005")
        fun batch() = Others.call("recommentImg", uid).getJSONObject("data").getJSONArray("dataList")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("id") } }
        val seen = mutableListOf<String>()
        var next = batch()
        // Pulls batches until one is empty or repeats an id already seen.
        while (next.isNotEmpty() && next.none { it in seen }) {
            seen += next
            next = batch()
        }
        assertTrue(seen.size > 20)
        // More than 20 distinct ids were seen before the repeat, and the repeating batch must be
        // the first 20 seen, so the order starts over once the pool is used up.
        assertEquals(seen.take(20), next)
    }

    @Test
    fun pagingEndsAtTheLastPage() {
        val vm = SortViewModel()
        val first = vm.mWallpaperList.awaitNext { vm.getCategoryDetailList("风景") }!!
        assertTrue(first.dataList.isNotEmpty())
        // mPage set to 2 asks for the page after the first, which must come back empty.
        vm.mPage = 2
        val past = vm.mWallpaperList.awaitNext { vm.getCategoryDetailList("风景") }!!
        assertTrue(past.dataList.isEmpty())
    }
}
