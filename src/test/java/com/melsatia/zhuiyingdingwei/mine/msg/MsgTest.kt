/*
 * Runs one end-to-end test of the message-notification page. Two accounts send friend applications
 * to a third. The third opens MainActivity, sees the unread dot, agrees to one request, refuses
 * the other and deletes it. Both friend lists are then checked. Each controller is closed by hand
 * before the next account signs in.
 */
package com.melsatia.zhuiyingdingwei.mine.msg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.friendset.FriendAddSetRepository
import com.melsatia.zhuiyingdingwei.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** 消息通知 from the 关心 tab: friend requests agreed to or refused, a message deleted, the red dot gone. */
class MsgTest : ScreenTest() {

    @Test
    fun requestsAreAnsweredAndDeletedAndTheRedDotClears() {
        val (me, asker, refused) = listOf("13500000010", "13500000011", "13500000012")
        // The asker applies last, so its request is the newest and appears in row 0.
        for (phone in listOf(me, refused, asker)) {
            signIn(phone)
            // The application is sent by whoever is signed in at that point, addressed to me.
            if (phone != me) runBlocking { FriendAddSetRepository().addUserFriendApply(hashMapOf("phoneNum" to me)) }
        }
        signIn(me)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dot = main.get().findViewById<View>(R.id.vBot)
        // Unread applications make the dot visible.
        waitFor { dot.takeIf { it.visibility == View.VISIBLE } }
        main.get().findViewById<View>(R.id.ivAppBarRight1111).performClick()
        val page = Robolectric.buildActivity(MsgActivity::class.java, nextStarted()).setup()
        val rows = page.get().findViewById<RecyclerView>(R.id.rvMsgList)
        waitFor { rows.adapter!!.itemCount.takeIf { it == 2 } }
        idle(100)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        // newest first: the asker's request, then the one to refuse
        assertEquals("好友申请", shownTexts(row(0))[0])
        // The row's third text ends with the asker's phone tail 0011.
        assertTrue(shownTexts(row(0))[2].endsWith("0011请求添加您为好友，同意后双方可互相查看位置"))
        row(0).findViewById<View>(R.id.tvAgreen).performClick()
        waitFor { shownTexts(row(0)).takeIf { it.last() == "已同意" } }
        row(1).findViewById<View>(R.id.tvNoAgreen).performClick()
        waitFor { shownTexts(row(1)).takeIf { it.last() == "已拒绝" } }
        row(1).performLongClick()
        // As in the help screen, cancelView is the action that deletes.
        lastDialog().cancelView.performClick()
        waitFor { rows.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals("删除成功", lastToast())
        page.pause().stop().destroy()

        // back on the list: the new friend is there, nothing is unread; the asker's list shows me
        main.pause().resume()
        waitFor { friendRows(main.get()).adapter!!.itemCount.takeIf { it == 4 } }
        waitFor { dot.takeIf { it.visibility == View.GONE } }
        main.pause().stop().destroy()
        // Signs in as the asker to check its own list.
        signIn(asker)
        val theirs = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { friendRows(theirs.get()).adapter!!.itemCount.takeIf { it == 4 } }
        theirs.pause().stop().destroy()
    }
}
