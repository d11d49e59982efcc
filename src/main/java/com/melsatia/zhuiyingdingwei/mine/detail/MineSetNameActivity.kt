/*
 * Lets the user edit a nickname and returns the result through EventBus instead of an activity
 * result. startSelf passes the current name in the "USER_NAME" extra. onCreate sets up the title
 * bar, schedules the keyboard to open, then copies that extra into the edit field. Tapping the
 * right title-bar text checks the field for emptiness and width, posts a HashMap under the same
 * "USER_NAME" key, and finishes. The coroutine scope lives until onDestroy cancels it.
 */
package com.melsatia.zhuiyingdingwei.mine.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R

import app.util.KeyboardUtils
import app.util.SpanUtils
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight

import kotlinx.android.synthetic.main.activity_set_name.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

class MineSetNameActivity : BaseCleanActivity() {

    /**
     * MainScope dispatches on the main thread, so the delayed keyboard call may touch views. Its
     * jobs stay alive until onDestroy cancels the scope.
     */
    val scope: CoroutineScope by lazy { MainScope() }
    private var userName:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_name)
        initTitle()
        initView()
        initData()
    }

    private fun initData() {
        intent?.let { intent ->
            intent.getStringExtra("USER_NAME")?.let {
                userName = it
                val editable = Editable.Factory.getInstance().newEditable(it)
                etUserName.text = editable
                // Places the cursor after the last character, for example at index 4 for a
                // four-letter name.
                etUserName.setSelection(it.length)
            }
        }
    }


    companion object {
        /**
         * A null context means nothing is started. A null nickname leaves the field empty because
         * initData skips a missing extra.
         */
        fun startSelf(context: Context?,nickname: String?) {
            val intent = Intent(context, MineSetNameActivity::class.java)
            intent.putExtra("USER_NAME",nickname)
            context?.startActivity(intent)
        }
    }


    private fun initTitle() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            findViewById<View>(R.id.statusBar).layoutParams.height = statusBarHeight
        }.init()

        findViewById<TextView>(R.id.tvAppBarTitle).text = "设置昵称"
        findViewById<TextView>(R.id.tvAppBarRight).text = "完成"
        tvAppBarRight.setTextColor(ContextCompat.getColor(this@MineSetNameActivity, R.color.c007AFF))
        ivAppBarLeft.onDebounceClick {
            finish()
        }

        tvAppBarRight.onDebounceClick {
            // Only an empty field is rejected here, since the text is not trimmed.
            if(TextUtils.isEmpty(etUserName?.text.toString())){
                ToastUtils.showToast(this@MineSetNameActivity,"请输入用户名")
            }else{
                // Names may take at most 12 display units (6 Chinese characters)
                if (SpanUtils.getDisplayWidth(etUserName?.text.toString()) > 12) {
                    ToastUtils.showToast(this@MineSetNameActivity,"请输入6个汉字或者12个字符")
                }else{
                    // The map key matches the extra key, and subscribers receive a plain
                    // String-to-String map.
                    val map = HashMap<String,String>()
                    map.put("USER_NAME",etUserName.text.toString())
                    EventBus.getDefault().post(map)
                    finish()
                }
            }
        }

    }


    private fun initView() {
        scope.launch {
            // The keyboard opens 500 ms after onCreate. If the activity is destroyed first,
            // cancelling the scope drops the call.
            delay(500)
            KeyboardUtils.showKeyboard(etUserName)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending keyboard job so it never runs against a destroyed view.
        scope.cancel()
    }
}
