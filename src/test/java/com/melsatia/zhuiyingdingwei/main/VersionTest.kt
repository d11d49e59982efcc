/*
 * Checks the version check on the 我的 tab against a server that either announces a newer version or
 * none. When a newer version is announced, the badge shows, tapping the version row opens the
 * update dialog and queues one download of the announced address, and making the tab's view again
 * repeats neither. When the version is the same, the badge stays hidden and the tap only shows a
 * toast. Both tests read MainActivity.isOpen() and the shadowed DownloadManager.
 */
package com.melsatia.zhuiyingdingwei.main

import android.app.DownloadManager
import android.view.View
import android.widget.TextView
import com.melsatia.zhuiyingdingwei.ScreenTest
import com.melsatia.zhuiyingdingwei.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The version check: the badge of the 我的 tab's version row, and the row itself. */
class VersionTest : ScreenTest() {

    /**
     * A getter, so each read fetches the shadow of the application's DownloadManager again.
     */
    private val downloads get() = shadowOf(application.getSystemService(DownloadManager::class.java))

    @Test
    fun aNewerVersionShowsTheBadgeAndTheDialogAndIsDownloaded() {
        // The server announces version code 102, name 1.0.2, and the download address checked
        // below.
        server.setVersion(102, "1.0.2", "https://downloads.example/zydw-1.0.2.apk")
        signIn("13500135000")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // With a newer version, isOpen() is awaited until it returns 3; the same-version test
        // expects 1 instead.
        waitFor { main.isOpen().takeIf { it == 3 } }
        val mine = mineTab(main)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.ivNew).visibility)

        mine.findViewById<View>(R.id.rlVersionRoot).performClick()
        val popup = waitFor { shadowOf(application).latestPopupWindow?.takeIf { it.isShowing } }
        assertEquals("发现新版本 v1.0.2", popup.contentView.findViewById<TextView>(R.id.tvVersionDialogTitle).text.toString())
        // Exactly one request is queued by the tap, for the announced address.
        assertEquals(1, downloads.requestCount)
        assertEquals("https://downloads.example/zydw-1.0.2.apk", shadowOf(downloads.getRequest(0)).uri.toString())

        // the tab's view made again: the badge stays, the dialog and the download are not repeated
        popup.dismiss()
        remakeView(main, main.supportFragmentManager.findFragmentByTag("mine")!!)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivNew).visibility)
        // The latest popup is still the one dismissed above, so a new dialog would show here.
        assertFalse(shadowOf(application).latestPopupWindow.isShowing)
        assertEquals(1, downloads.requestCount)
        controller.pause().stop().destroy()
    }

    @Test
    fun theSameVersionShowsNeither() {
        // No setVersion call, so the server announces nothing newer.
        signIn("13500135001")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle(500)
        val mine = mineTab(main)
        assertEquals(1, main.isOpen())
        assertTrue(mine.findViewById<View>(R.id.ivNew).visibility != View.VISIBLE)

        mine.findViewById<View>(R.id.rlVersionRoot).performClick()
        assertEquals("当前已是最新版本", waitFor { lastToast() })
        assertTrue(mine.findViewById<View>(R.id.ivNew).visibility != View.VISIBLE)
        // Null rather than hidden: no popup was ever made.
        assertNull(shadowOf(application).latestPopupWindow)
        assertEquals(0, downloads.requestCount)
        controller.pause().stop().destroy()
    }
}
