/*
 * Lets the user edit a friend's location remark. startSelf passes the current remark as an extra.
 * onCreate builds the screen, wires the title buttons, and prefills the field with the cursor at
 * the end. Each resume shows the keyboard after a 500 ms coroutine delay, and onDestroy cancels
 * that scope. The "完成" button posts the non-empty text as a String event on the default EventBus
 * and closes the screen.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import app.util.KeyboardUtils
import app.util.ToastUtils
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import kotlinx.android.synthetic.main.activity_friend_location_remark_set.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

class FriendSetLocationRemarkActivity : BaseCleanActivity() {

    companion object{
        /**
         * A null remark is stored as a null extra, so initData leaves the field empty.
         */
        fun startSelf(context: Context,remark:String?){
            val intent= Intent(context,FriendSetLocationRemarkActivity::class.java)
            intent.putExtra("LOCATION_REMARK",remark)
            context.startActivity(intent)
        }
    }
    private  var remark:String?=null

    /**
     * Main-thread scope, so the keyboard call touches the view on the UI thread.
     */
    private val scope by lazy { MainScope() }

    private fun initData() {
        if (intent != null) {
            remark = intent.getStringExtra("LOCATION_REMARK")
            if (remark != null) {
                try {
                    etRemarkName.setText(
                        Editable.Factory.getInstance().newEditable(remark)
                    )
                    //设置光标到文字末尾
                    etRemarkName.setSelection(etRemarkName.text.length)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    private fun initTitle() {
        ivAppBarLeft.onDebounceClick {
            finish()
        }
        tvAppBarRight.text = "完成"
        tvAppBarRight.onDebounceClick {
            reqData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_location_remark_set)
        val helper=ImmersionBar.with(this)
        helper.statusBarDarkFont(true)
        // Sizes the statusBar view to the system status bar height before helper.init() applies
        // the dark-font setting.
        findViewById<View>(R.id.statusBar).layoutParams.height=statusBarHeight
        helper.init()
        initTitle()
        initView()
        initData()
    }


    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (null != scope) {
            scope!!.launch {
                // If the activity is destroyed during this wait, scope.cancel() stops the keyboard
                // call.
                delay(500)
                KeyboardUtils.showKeyboard(etRemarkName)
            }
        }
    }

    fun reqData() {
        val str = etRemarkName.text
        // Whitespace-only text passes this check and is posted unchanged.
        if(str==null||str.isEmpty()){
            ToastUtils.showToast(this, "请填写备注")
            return
        }
        // Any subscriber to String events on the default bus receives this value.
        EventBus.getDefault().post(etRemarkName.text.toString())
        finish()
    }
    private fun initView() {
    }
}
