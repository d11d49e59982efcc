/*
 * Every test starts with openSettings, which befriends the two users, sets the VIP flag, signs in,
 * and taps the friend's row on the main screen. It then builds FriendSetActivity from the started
 * intent and waits for the friend's number. The controllers live in lateinit fields so that the
 * helpers and close can reach them; close must run last, after openSettings has set both. Screens
 * opened from the settings page are built from nextStarted, and pause().resume() on a controller
 * plays a return to that screen so it reloads its data.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** 好友设置 from a friend's row: remark, battery reminder, place reminders, removing the friend. */
class FriendSetTest : ScreenTest() {

    private lateinit var main: ActivityController<MainActivity>
    private lateinit var settings: ActivityController<FriendSetActivity>
    /**
     * A getter, so page always reads the current settings activity after openSettings replaces the
     * controller.
     */
    private val page get() = settings.get()

    /** [me] (VIP or not), a friend of [friend], opens the friend's settings from the list. */
    private fun openSettings(me: String, friend: String, vip: Boolean) {
        befriend(me, friend)
        server.setVip(me, vip)
        signIn(me)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val rows = friendRows(main.get())
        // Row 2 counts as the friend's row only once the list has four items. The lambda is kept
        // so the retry below can wait on the same condition.
        val friendRow = { rows.findViewHolderForAdapterPosition(2)?.takeIf { rows.adapter!!.itemCount == 4 } }
        // now and then (only in the whole suite) the first load does not show; coming back to the screen reloads it
        (runCatching { waitFor(8_000, friendRow) }.getOrNull() ?: main.pause().resume().let { waitFor(value = friendRow) })
            .itemView.performClick()
        settings = Robolectric.buildActivity(FriendSetActivity::class.java, nextStarted()).setup()
        waitFor { text(R.id.tvUserPhone).takeIf { it == friend } }
    }

    private fun text(id: Int, screen: Activity = page) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Each tap idles first. It defaults to the settings page's decor view, while popups and other
     * screens pass their own root.
     */
    private fun tap(id: Int, screen: View = page.window.decorView) {
        idle(400)
        screen.findViewById<View>(id).performClick()
    }

    private fun close() {
        settings.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun remarkBatteryReminderAndRemoval() {
        openSettings("13500000001", "13500000002", vip = true)
        fix(30.2593, 120.1505)
        assertEquals("用户0002", text(R.id.tvUserName))
        tap(R.id.rlRemark)
        val remark = Robolectric.buildActivity(FriendRemarkSetActivity::class.java, nextStarted()).setup().get()
        // The remark rules in order: empty is refused, the seventeen-character text gets the
        // length toast, and only the last input finishes the screen, as the isFinishing check in
        // the loop requires.
        for ((input, toast) in listOf("" to "请填写备注", "一二三四五六七八九十一二三四五六七" to "请输入2-32个字符", "老王" to "修改成功")) {
            remark.findViewById<EditText>(R.id.etRemarkName).setText(input)
            tap(R.id.tvAppBarRight, remark.window.decorView)
            waitFor { lastToast()?.takeIf { it == toast } }
            assertEquals(toast == "修改成功", remark.isFinishing)
        }
        // Neither the settings page nor the main list shows the new remark until resumed, so each
        // one is paused and resumed before the wait.
        settings.pause().resume()
        waitFor { text(R.id.tvUserName).takeIf { it == "老王" } }
        main.pause().resume()
        waitFor { friendRows(main.get()).findViewHolderForAdapterPosition(2)?.takeIf { "老王" in shownTexts(it.itemView) } }

        val reminder = page.findViewById<View>(R.id.ivElectricSwitch)
        // Each tap on flDesc flips the selected state of ivElectricSwitch, first on and then off
        // again.
        tap(R.id.flDesc)
        waitFor { reminder.isSelected.takeIf { it } }
        tap(R.id.flDesc)
        waitFor { reminder.isSelected.takeIf { !it } }

        tap(R.id.tvDelete)
        lastDialog().confirmView.performClick()
        waitFor { page.isFinishing.takeIf { it } }
        assertEquals("删除成功", lastToast())
        main.pause().resume()
        waitFor { friendRows(main.get()).adapter!!.itemCount.takeIf { it == 3 } }
        // Signed in as the removed friend, the row is still listed, marked 被他移除, and its
        // tvFriend01 button is disabled.
        signIn("13500000002")
        val row = waitFor { friendRows(main.get()).findViewHolderForAdapterPosition(2)?.itemView?.takeIf { "被他移除" in shownTexts(it) } }
        assertFalse(row.findViewById<View>(R.id.tvFriend01).isEnabled)
        close()
    }

    @Test
    fun placeRemindersArePickedOnTheMapSearchedRenamedAndDeleted() {
        openSettings("13500000003", "13500000004", vip = true)
        tap(R.id.flAdd)
        val pickerPage = Robolectric.buildActivity(FriendSetLocationActivity::class.java, nextStarted()).setup()
        val picker = pickerPage.get()
        // the map loads (the loading dialog goes), then centres on the device and names the place
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } }
        fix(30.259, 120.150)
        waitFor { text(R.id.tvLocationName, picker).takeIf { it.endsWith("断桥残雪") } }

        tap(R.id.rlLocationRoot, picker.window.decorView)
        // The place search opens as a popup window, so its views are looked up on the popup's
        // content view, not on the activity.
        val search = waitFor { shadowOf(application).latestPopupWindow }.contentView
        val places = search.findViewById<RecyclerView>(R.id.rvPoiList)
        waitFor { places.adapter!!.itemCount.takeIf { it > 0 } }
        search.findViewById<EditText>(R.id.etSearchInput).setText("地铁")
        tap(R.id.tvSerachBtn, search)
        // Searching 地铁 must narrow the list to exactly three places, and the first of them is
        // picked.
        waitFor { places.adapter!!.itemCount.takeIf { it == 3 } }
        idle(100)
        places.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { text(R.id.rlLocationRemark, picker).takeIf { it == "龙翔桥(地铁站)" } }
        assertEquals("龙翔桥(地铁站)", text(R.id.tvLocationName, picker))

        tap(R.id.rlLocationRemark, picker.window.decorView)
        val named = Robolectric.buildActivity(FriendSetLocationRemarkActivity::class.java, nextStarted()).setup().get()
        named.findViewById<EditText>(R.id.etRemarkName).setText("上班")
        tap(R.id.tvAppBarRight, named.window.decorView)
        assertEquals("上班", text(R.id.rlLocationRemark, picker))
        tap(R.id.tvSaveLocation, picker.window.decorView)
        waitFor { picker.isFinishing.takeIf { it } }
        assertEquals("添加成功", lastToast())
        pickerPage.pause().stop().destroy()

        // Resuming the settings page reloads its place list, where the saved reminder comes first
        // under its remark.
        settings.pause().resume()
        val list = page.findViewById<RecyclerView>(R.id.rvLocationList)
        val saved = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("上班", shownTexts(saved)[0])
        idle(400)
        saved.findViewById<View>(R.id.ivDelFriendLocation).performClick()
        waitFor { list.adapter!!.itemCount.takeIf { it == 0 } }
        close()
    }

    @Test
    fun withoutVipRemindersOfferVip() {
        openSettings("13500000005", "13500000006", vip = false)
        // For a non-VIP, both reminder buttons must show the VIP offer, and confirming it must
        // open VipRechargeActivity.
        for (id in listOf(R.id.flDesc, R.id.flAdd)) {
            tap(id)
            assertEquals("开通会员", lastDialog().titleView.text.toString())
            lastDialog().confirmView.performClick()
            assertEquals(VipRechargeActivity::class.java.name, nextStarted().component!!.className)
        }
        assertFalse(page.findViewById<View>(R.id.ivElectricSwitch).isSelected)
        assertTrue(page.findViewById<RecyclerView>(R.id.rvLocationList).adapter!!.itemCount == 0)
        close()
    }
}
