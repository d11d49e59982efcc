/*
 * Exercises FriendAddActivity in three ways: a number typed and searched through ask, a contact
 * picked from a ContentProvider registered under the contacts authority, and an invite captured
 * through ShareAction's last share. The first test shows that the same search splits on VIP. A VIP
 * sends the request from the screen itself. A non-VIP's screen finishes and the main screen is
 * left on the location tab. Both requests must then reach the friend's notify list.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import app.base.dialog.CommonDialog
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.mine.msg.MsgRepository
import com.umeng.socialize.ShareAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 添加关心的人: by number (VIP at once, others through the map tab), from the contacts, or an invite shared. */
class FriendAddTest : ScreenTest() {

    private fun FriendAddActivity.ask(number: String) {
        findViewById<EditText>(R.id.etFriendPhone).setText(number)
        idle(400)
        findViewById<View>(R.id.tvSerach).performClick()
    }

    /**
     * Only a CommonDialog that is showing and has the sent title matches, so an older or dismissed
     * dialog cannot end the wait.
     */
    private fun sentDialog() = waitFor { (ShadowDialog.getLatestDialog() as? CommonDialog)?.takeIf { it.isShowing && it.titleView.text == "已经成功发送好友请求" } }

    @Test
    fun aVipAsksAtOnceOthersAskThroughTheMapTab() {
        val (vip, other, friend) = listOf("13600000001", "13600000002", "13600000003")
        // Each number signs in once so that the server has all three accounts. The friend must be
        // registered for the search to find it.
        listOf(friend, other, vip).forEach { signIn(it) }
        server.setVip(vip, true)
        signIn(vip)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val rows = friendRows(main.get())
        // Position 2 is clicked only once the list holds its three items. The resulting screen is
        // FriendAddActivity, and waiting on both conditions keeps the click off a half-filled
        // list.
        waitFor { rows.findViewHolderForAdapterPosition(2)?.takeIf { rows.adapter!!.itemCount == 3 } }.itemView.performClick()
        val add = Robolectric.buildActivity(FriendAddActivity::class.java, nextStarted()).setup()
        add.get().ask(friend)
        sentDialog().confirmView.performClick()

        signIn(other)
        val again = Robolectric.buildActivity(FriendAddActivity::class.java).setup().get()
        again.ask(friend)
        waitFor { again.isFinishing.takeIf { it } }
        sentDialog()
        assertTrue(main.get().findViewById<RadioButton>(R.id.rbMainLocation).isChecked)
        signIn(friend)
        val requests = runBlocking { MsgRepository().getMessageNotifyList(hashMapOf("pageSize" to 10, "pageNum" to 1)) }
        // Two notifies of type "1" show that both the VIP's direct request and the other user's
        // request through the map tab reached the friend.
        assertEquals(2, (requests as NetResult.Success).data!!.list.count { it.notifyType == "1" })
        add.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun emptyShortAndUnknownNumbersAreRefused() {
        signIn("13600000001")
        server.setVip("13600000001", true)
        signIn("13600000001")
        val add = Robolectric.buildActivity(FriendAddActivity::class.java).setup()
        // The three cases in order: an empty field, a ten-digit number, and an eleven-digit number
        // that no account has. Each case has its own toast.
        for ((number, toast) in listOf("" to "请填写手机号", "1360000000" to "请填写正确的手机号", "13600000009" to "该手机号尚未注册")) {
            add.get().ask(number)
            waitFor { lastToast()?.takeIf { it == toast } }
        }
        assertFalse((ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true)
        assertFalse(add.get().isFinishing)
        add.pause().stop().destroy()
    }

    @Test
    fun aPickedContactFillsTheNumberAndTheInviteIsShared() {
        signIn("13600000001")
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        val add = Robolectric.buildActivity(FriendAddActivity::class.java).setup()
        add.get().findViewById<View>(R.id.tvContactsList).performClick()
        val pick = waitFor { shadowOf(add.get()).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Contact 7 is the only contact PhoneBook knows. The phone query must use the selection
        // contact_id=7 to get its number.
        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")
        shadowOf(add.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        // The stored number has spaces, and the field must show it without them.
        assertEquals("13600000002", add.get().findViewById<EditText>(R.id.etFriendPhone).text.toString())

        ShareAction.clearLastShare()
        add.get().findViewById<View>(R.id.tvAddWxFriend).performClick()
        val invite = ShareAction.getLastShare()!!
        assertTrue(invite.url.startsWith("http://invite.example/") && invite.url.endsWith("&equipment=test-device"))
        assertEquals("我来邀请您成为好友", invite.title)
        add.pause().stop().destroy()
    }

    /** The phone book: contact 7, 王五, 136 0000 0002. */
    class PhoneBook : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            if (uri.pathSegments[0] == "contacts") {
                MatrixCursor(arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID)).apply { addRow(arrayOf("王五", "7")) }
            } else {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                    // Only the exact selection string gets a row. A query worded differently
                    // returns an empty cursor, and so no number.
                    if (selection == "contact_id=7") addRow(arrayOf("136 0000 0002"))
                }
            }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
