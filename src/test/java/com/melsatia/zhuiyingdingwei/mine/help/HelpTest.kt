/*
 * Robolectric tests of the emergency-help flow, driven through the app's real views against the
 * test server that ScreenTest provides. Each test signs accounts in, builds MainActivity and
 * HelpActivity, and records every controller so the @After method can close them. The helpers fill
 * the contact form, wait for the list to reach a row count, and confirm the one-key-help dialog.
 * The state the tests check passes from the server (VIP flag, contacts, SOS messages) into the
 * screens, and then back out through MsgRepository.
 */
package com.melsatia.zhuiyingdingwei.mine.help

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.dialog.CommonDialog
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.mine.msg.MsgRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** 紧急求助: the emergency contacts (list, add, delete) and one-key help, for a VIP. */
class HelpTest : ScreenTest() {

    /**
     * Every controller a test builds goes here so destroy can close it. Reversed order shuts
     * HelpActivity down before the MainActivity that started it.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun destroy() = controllers.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Fails the test with a ClassCastException if the newest dialog is not a CommonDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as CommonDialog

    private fun sosButton(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { controllers.add(it) }.setup().get()
        // Pauses before the SOS view is looked up, giving MainActivity's startup work time to run.
        idle(300)
        return main to main.findViewById(R.id.ivSos)
    }

    private fun add(screen: HelpActivity, name: String, phone: String) {
        screen.findViewById<EditText>(R.id.etContactsName).setText(name)
        screen.findViewById<EditText>(R.id.etContactsPhone).setText(phone)
        // The same 350 pause comes before every click in these helpers.
        idle(350)
        screen.findViewById<View>(R.id.tvAddContacts).performClick()
    }

    private fun rows(screen: HelpActivity, count: Int): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.rvHelpList)
        // The lambda returns null until the adapter holds exactly count items, so waitFor keeps
        // waiting; rows(screen, 0) therefore also checks for an empty list.
        return waitFor { list.takeIf { it.adapter!!.itemCount == count } }
    }

    private fun oneKeyHelp(screen: HelpActivity) {
        idle(350)
        screen.findViewById<View>(R.id.tvOneKeyHelp).performClick()
        // Confirms the dialog that the one-key-help tap opens.
        dialog().confirmView.performClick()
    }

    @Test
    fun aVipAddsContactsSendsHelpToThoseWhoAreUsersAndDeletes() {
        // 13900000832 signs in first so it exists as a user before it is added as a contact.
        // 13900000833 never signs in, so only one SOS message is expected.
        signIn("13900000832")
        signIn("13900000831")
        server.setVip("13900000831", true)
        signIn("13900000831")   // my data again, now VIP
        val (main, sos) = sosButton()
        sos.performClick()
        val screen = Robolectric.buildActivity(HelpActivity::class.java, shadowOf(main).nextStartedActivity)
            .also { controllers.add(it) }.setup().get()
        add(screen, "妈妈", "13900000832")
        waitFor { lastToast()?.takeIf { it == "添加成功" } }
        // A successful add empties the name field.
        assertEquals("", screen.findViewById<EditText>(R.id.etContactsName).text.toString())
        add(screen, "爸爸", "13900000833")
        val list = rows(screen, 2)
        // Position 0 is the contact added first, 妈妈.
        val first = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("妈妈", first.findViewById<TextView>(R.id.tvContactsName).text.toString())
        screenshot(screen, "help")

        oneKeyHelp(screen)
        waitFor { lastToast()?.takeIf { it == "求助信息已发送给您的紧急联系人" } }

        first.findViewById<View>(R.id.ivDel).performClick()
        dialog().cancelView.performClick()   // 删除
        rows(screen, 1)

        signIn("13900000832")   // the contact who is a user got the SOS message
        // Reads the first 10 notifications of 13900000832. Exactly one with notifyType "5" means
        // the help reached that contact once.
        val inbox = runBlocking { MsgRepository().getMessageNotifyList(hashMapOf("pageNum" to 1, "pageSize" to 10)) }
        val sosMessages = (inbox as NetResult.Success).data!!.list.filter { it.notifyType == "5" }
        assertEquals(1, sosMessages.size)
    }

    @Test
    fun addingNeedsNameAndPhoneAndHelpWithoutContactsShowsTheServersMessage() {
        signIn("13900000834")
        val screen = Robolectric.buildActivity(HelpActivity::class.java).also { controllers.add(it) }.setup().get()
        add(screen, "", "13900000835")
        assertEquals("请输入联系人姓名", lastToast())
        // A phone of a single space is rejected as missing, just like an empty name.
        add(screen, "哥哥", " ")
        assertEquals("请输入联系人手机号", lastToast())
        rows(screen, 0)
        oneKeyHelp(screen)
        // With zero contacts, the help request still goes out and the refusal arrives as this
        // toast.
        waitFor { lastToast()?.takeIf { it == "请先添加紧急联系人" } }
    }

    @Test
    fun withoutVipTheSosButtonOffersVipInstead() {
        signIn("13900000836")
        val (main, sos) = sosButton()
        sos.performClick()
        // Without VIP no activity starts, and the VIP dialog opens instead.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(main.getString(R.string.dialog_vip_title), dialog().titleView.text.toString())
    }
}
