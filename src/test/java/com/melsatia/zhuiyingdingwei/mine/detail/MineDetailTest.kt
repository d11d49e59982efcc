/*
 * Checks the 个人资料 screen. Changing the nickname goes through MineSetNameActivity and then shows on
 * this screen and on the 我的 tab. A picked image is uploaded, saved under MINE_MODEL in MMKV with a
 * server address, and shown on both screens. A second test runs MineSetNameActivity alone over a
 * table of names, each either refused with a toast or accepted by finishing.
 */
package com.melsatia.zhuiyingdingwei.mine.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.melsatia.net.model.MineModel
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 个人资料: the nickname (set on its own screen) and the avatar (picked, uploaded, saved). */
class MineDetailTest : ScreenTest() {

    /**
     * The colour at the centre pixel, or null while the view holds no BitmapDrawable.
     */
    private fun centre(view: ImageView): Int? =
        (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun nicknameAndAvatarChangeAndShowOnTheScreenAndTheTab() {
        signIn("13900000811")
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        val tab = mineTab(main)
        val tabName = tab.findViewById<TextView>(R.id.tvUserName)
        // Waits for the server's nickname before opening the detail screen.
        waitFor { tabName.text.toString().takeIf { it == "用户0811" } }
        tab.findViewById<View>(R.id.clMineRoot).performClick()
        val detailController = Robolectric.buildActivity(MineDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val detail = detailController.get()
        val name = detail.findViewById<TextView>(R.id.tvUserName)
        assertEquals("用户0811", name.text.toString())

        // the nickname: its own screen, then this one, the server and the tab
        detail.findViewById<View>(R.id.rlEditUserName).performClick()
        val setName = Robolectric.buildActivity(MineSetNameActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        setName.findViewById<EditText>(R.id.etUserName).setText("小明同学")
        setName.findViewById<View>(R.id.tvAppBarRight).performClick()
        // Finishing means the name passed the checks and the save was sent.
        assertTrue(setName.isFinishing)
        waitFor { lastToast()?.takeIf { it == "修改成功" } }
        assertEquals("小明同学", name.text.toString())
        waitFor { tabName.text.toString().takeIf { it == "小明同学" } }

        // the avatar: the picker answers with an image; it is uploaded, saved and shown
        detail.findViewById<View>(R.id.ivChangeUserHeader).performClick()
        val pick = shadowOf(detail).nextStartedActivityForResult
        // The picker is started for a result with request code 188, and the answer is sent back
        // with that same intent.
        assertEquals(188, pick.requestCode)
        val picked = File(detail.cacheDir, "picked.png")
        // A 40x40 all-red PNG in the cache, so a red centre pixel proves the picked file is the
        // one shown.
        picked.outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val header = detail.findViewById<ImageView>(R.id.ivUserHeader)
        waitFor { centre(header)?.takeIf { it == Color.RED } }
        // Waits until MMKV holds a MineModel with a non-empty avatar address.
        val saved = waitFor {
            MMKV.defaultMMKV().decodeParcelable("MINE_MODEL", MineModel::class.java)?.userInformation?.headImg?.takeIf { it.isNotEmpty() }
        }
        // The saved address points at the server's files/ path, so the upload happened.
        assertTrue(saved.startsWith(server.baseUrl() + "files/"))
        waitFor { centre(tab.findViewById(R.id.ivUserHeader))?.takeIf { it == Color.RED } }
        screenshot(detail, "mine-detail")
        detailController.pause().stop().destroy()
        mainController.pause().stop().destroy()
    }

    @Test
    fun nicknameMustBeGivenAndAtMostSixHanziOrTwelveCharacters() {
        // Empty input is refused as missing; 七个汉字的名字 has 7 hanzi and abcdefghijklm 13 letters, one
        // over each limit; 6 hanzi and 12 letters pass.
        val cases = listOf("" to "请输入用户名", "七个汉字的名字" to "请输入6个汉字或者12个字符",
            "abcdefghijklm" to "请输入6个汉字或者12个字符", "六个汉字名字" to null, "abcdefghijkl" to null)
        for ((input, refusal) in cases) {
            // Reset per case, so lastToast() belongs to this input.
            ShadowToast.reset()
            // USER_NAME carries a previous name, which the typed text replaces.
            val intent = Intent(application, MineSetNameActivity::class.java).putExtra("USER_NAME", "旧名")
            val controller = Robolectric.buildActivity(MineSetNameActivity::class.java, intent).setup()
            controller.get().findViewById<EditText>(R.id.etUserName).setText(input)
            controller.get().findViewById<View>(R.id.tvAppBarRight).performClick()
            if (refusal != null) {
                // The input is the assertion message, naming the failing case.
                assertEquals(input, refusal, lastToast())
                assertFalse(controller.get().isFinishing)
            } else {
                assertTrue(input, controller.get().isFinishing)
            }
            controller.pause().stop().destroy()
        }
    }
}
