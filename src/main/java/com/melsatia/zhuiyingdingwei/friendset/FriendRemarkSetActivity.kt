/*
 * Lets the user edit the remark name for one friend. startSelf passes the friend id and current
 * remark as intent extras, and onCreate sets up the status bar and title before preloading the
 * remark into the text field. Tapping the right title action runs reqData, which checks the text
 * and then sends the update on the IO dispatcher from the main-scope coroutine. On success it
 * posts a refresh map through EventBus and closes the screen. The shared scope is cancelled in
 * onDestroy, which stops the delayed keyboard and any pending request.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import app.util.KeyboardUtils
import app.util.SpanUtils
import app.util.ToastUtils
import com.melsatia.base.BaseCleanActivity
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

class FriendRemarkSetActivity : BaseCleanActivity() {
    companion object {
        /**
         * Both extras may be null. A null friend id still opens the screen, but reqData then sends
         * nothing.
         */
        fun startSelf(context: Context, friendId: String?, remark: String?) {
            val intent = Intent(context, FriendRemarkSetActivity::class.java)
            intent.putExtra("FRIEND_ID", friendId)
            intent.putExtra("FRIEND_REMARK", remark)
            context.startActivity(intent)
        }
    }

    private var friendId: String? = null
    private var remark: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_remark_set)
        val instance = ImmersionBar.with(this)
        instance.statusBarDarkFont(true)
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // The statusBar placeholder view takes the real status bar height, so the content sits
        // below it.
        var params = findViewById<View>(R.id.statusBar).layoutParams
        params.height = statusBarHeight
        instance.init()
        initTitle()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun initData() {
        intent?.let {
            friendId = it.getStringExtra("FRIEND_ID")
            remark = it.getStringExtra("FRIEND_REMARK")
            remark?.let { s ->
                findViewById<EditText>(R.id.etRemarkName).text =
                    Editable.Factory.getInstance().newEditable(s)
                // Puts the cursor after the last character, so a 4-character remark places it at
                // index 4.
                findViewById<EditText>(R.id.etRemarkName).setSelection(s.length)
            }
        }
    }

    /**
     * Created on first use and bound to the main thread, so coroutine code after withContext can
     * touch views directly.
     */
    private val scope by lazy { MainScope() }

    override fun onResume() {
        super.onResume()
        scope.launch {
            // Waits half a second before opening the keyboard. If the screen is destroyed first,
            // cancelling the scope drops this call.
            delay(500)
            KeyboardUtils.showKeyboard(findViewById<EditText>(R.id.etRemarkName))
        }
    }

    private fun initView() {

    }

    private fun initTitle(){
        findViewById<View>(R.id.ivAppBarLeft).onDebounceClick {
            finish()
        }
        findViewById<TextView>(R.id.tvAppBarRight).text = "完成"
        findViewById<View>(R.id.tvAppBarRight).onDebounceClick {
            reqData()
        }
    }

    fun reqData() {
        if (findViewById<EditText>(R.id.etRemarkName).text == null || findViewById<EditText>(R.id.etRemarkName).text.length == 0) {
            ToastUtils.showToast(this@FriendRemarkSetActivity, "请填写备注")
            return
        }

        // Rejects only text whose display width is above 32. Text of width 32 or less passes this
        // check.
        if (SpanUtils.getDisplayWidth(findViewById<EditText>(R.id.etRemarkName).text.toString()) > 32) {
            ToastUtils.showToast(this@FriendRemarkSetActivity, "请输入2-32个字符")
            return
        }

        // With no friend id, nothing is sent and no message is shown.
        friendId?.let {
            var param = HashMap<String, Any>()
            param["friendId"] = it
            param["remarks"] = findViewById<EditText>(R.id.etRemarkName).text

            scope.launch {
                val result = withContext(Dispatchers.IO) {
                    FriendRemarkSetRepository().updateUserFriendRemarks(param)
                }
                when (result) {
                    is NetResult.Success -> {
                        val map = HashMap<String, Any>()
                        map["REFRESH_MAP"] = true
                        // Any EventBus subscriber for this map receives REFRESH_MAP set to true
                        // and can reload.
                        EventBus.getDefault().post(map)
                        ToastUtils.showToast(
                            this@FriendRemarkSetActivity,
                            "修改成功"
                        )
                        finish()
                    }

                    is NetResult.Error -> {
                        // On failure the exception message is shown and the screen stays open, so
                        // the user can try again.
                        ToastUtils.showToast(this@FriendRemarkSetActivity, result.exception.message)
                    }
                }
            }
        }
    }
}
