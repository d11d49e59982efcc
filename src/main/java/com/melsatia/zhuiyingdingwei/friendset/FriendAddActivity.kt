/*
 * Lets the user enter a phone number, by typing it or by picking a system contact, and send a
 * friend request for it. onCreate sets up the title bar, sizes the search image to the screen
 * width and attaches the click handlers. onResume opens the keyboard after a short delay. Picking
 * a contact first asks for permissions, then opens the contact picker, and onActivityResult writes
 * the chosen contact's number into the input field. addFriend checks the number, sends non-VIP
 * users elsewhere through EventBus and closes, and otherwise calls the repository on the IO
 * dispatcher; all of its coroutines share one MainScope that onDestroy cancels.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.dialog.CommonDialog
import app.share.ShareHelper
import app.util.DisplayUtils
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.util.AppUtils
import com.melsatia.base.BaseCleanActivity
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.R
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.activity_friend_add.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

class FriendAddActivity : BaseCleanActivity() {

    companion object {
        fun startSelf(context: Context?) {
            val intent = Intent(context, FriendAddActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Created on first use and shared by the keyboard delay and the friend request; cancelling it
     * in onDestroy stops any pending job together with the screen.
     */
    val scope by lazy { MainScope() }

    val repository: FriendAddSetRepository by lazy {
        FriendAddSetRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_add)
        initTitle()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A new job starts on every resume and waits 500 ms, so the keyboard opens only after the
        // screen has come back.
        scope.launch {
            delay(500L)
            KeyboardUtils.showKeyboard(etFriendPhone)
        }
    }

    private fun initData() {
        // The event is reported after addFriend returns, so it is logged even when the input is
        // rejected or a non-VIP user is sent away.
        tvSerach.onDebounceClick {
            KeyboardUtils.hideKeyboard(etFriendPhone)
            addFriend()
            AppUtils.reportEvent(this, "query_number")
        }
    }

    private fun initTitle() {
        findViewById<TextView>(R.id.tvAppBarTitle).text = "添加关心的人"
        findViewById<ImageView>(R.id.ivAppBarLeft).onDebounceClick { finish() }
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            findViewById<View>(R.id.statusBar).layoutParams.height = this@FriendAddActivity.statusBarHeight
        }.init()
    }

    private fun initView() {
        // The image fills the screen width minus 32 dp and keeps a 1.91:1 ratio; for example, 1048
        // px wide gives 1048 / 1.91 = 548.7, which is truncated to 548 px tall.
        val screenWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(32f)
        ivSearchBg.layoutParams.width = screenWidth
        // 1.91:1
        ivSearchBg.layoutParams.height = (screenWidth / 1.91 * 1.0f).toInt()

        tvContactsList.onDebounceClick {
            // The event is reported right after the permission request starts, whatever its
            // outcome.
            reqContacts()
            AppUtils.reportEvent(this, "contacts_import")
        }

        // 直接分享微信好友
        tvAddWxFriend.onDebounceClick {
            ShareHelper(this).shareToWechat()
        }
    }

    private fun reqContacts() {
        // Both the contacts and phone-state permissions are requested, and the picker opens only
        // when every one of them is granted.
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        try {
                            /** 跳转至系统联系人 */
                            val intent = Intent(
                                Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI
                            )
                            // onActivityResult matches request code 101 to recognise the picker's
                            // result.
                            startActivityForResult(intent, 101)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Reached when only some of the permissions were granted; the picker is
                        // not opened.
                        ToastUtils.showToast(this@FriendAddActivity, "获取部分权限成功，但部分权限未正常授予")
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>?, never: Boolean
                ) {
                    // never is true for a permanent denial, in which case the system settings page
                    // is opened with the denied permissions.
                    if (never) {
                        ToastUtils.showToast(this@FriendAddActivity, "获取手机联系人被永久拒绝授权，请手动授予")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@FriendAddActivity, permissions)
                    } else {
                        ToastUtils.showToast(this@FriendAddActivity, "获取手机联系人权限失败")
                    }
                }
            })
    }

    /**
     * 添加好友
     */
    fun addFriend() {
        // The checks run in order: empty, then shorter than 11 characters. Longer input passes,
        // and the characters are never checked for digits.
        if (etFriendPhone.text == null || etFriendPhone.text.isEmpty()) {
            ToastUtils.showToast(this, "请填写手机号")
            return
        }
        if (etFriendPhone.text.length < 11) {
            ToastUtils.showToast(this, "请填写正确的手机号")
            return
        }
        // Non-VIP users never reach the network. The typed number is posted on the default
        // EventBus in a map under NO_VIP_ADD_FRIEND with a PAGE_2 marker, and this screen then
        // closes.
        if (!MineModel.asVip()) {
            val map = HashMap<String, String>()
            map["NO_VIP_ADD_FRIEND"] = etFriendPhone.text.toString()
            // 在用户是非VIP的情况下点击了添加关心的人
            map["PAGE_2"] = "PAGE_2"
            EventBus.getDefault().post(map)
            finish()
            return
        }

        showProgress()
        // The request runs on the IO dispatcher and its result is handled back on the main thread.
        // dismissProgress is inside also, so it runs only for a non-null result.
        scope.launch {
            withContext(Dispatchers.IO) {
                repository.addUserFriendApply(
                    hashMapOf<String, Any>(
                        "phoneNum" to etFriendPhone.text
                    )
                )
            }?.also{
                dismissProgress()
                when(it){
                    is NetResult.Error ->{
                        ToastUtils.showToast(this@FriendAddActivity, it.exception.message)
                    }
                    is NetResult.Success ->{
                        successDialog()
                    }

                }
            }
        }
    }

    /**
     * @param requestCode 请求码
     * @param resultCode 结果吗
     * @param data 返回的intent
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's code 101 is handled; a null intent, such as one from a cancelled pick,
        // is ignored.
        if (requestCode == 101 && data != null) {
            val uri = data.data
            val phoneContacts = getPhoneContacts(uri!!)
            //得到手机号码
            if (phoneContacts == null || TextUtils.isEmpty(phoneContacts[1])) return
            etFriendPhone.setText(Editable.Factory.getInstance().newEditable(phoneContacts[1]))
            // Places the cursor after the inserted number.
            etFriendPhone.setSelection(etFriendPhone.text.length)
        }
    }

    /**
     * 得到手机通讯录联系人信息
     */
    private fun getPhoneContacts(uri: Uri): Array<String?>? {
        try {
            // Slot 0 holds the display name and slot 1 the number. Null is returned if the query
            // cursor is null or any step throws; the cursors are closed either way.
            val contact = arrayOfNulls<String>(2)
            //得到ContentResolver对象
            val cr = contentResolver
            //取得电话本中开始一项的光标

            cr.query(uri, null, null, null, null)?.apply { use {
                // Only the first row of the picked contact is read.
                moveToFirst()
                //取得联系人名字
                val nameFieldColumnIndex: Int = getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                contact[0] = getString(nameFieldColumnIndex)
                //取得电话号码
                val ContactId: String = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))

                cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + "=" + ContactId, null, null
                )?.use {
                    it.moveToFirst()
                    // Whitespace is removed, so "123 4567 8901" becomes "12345678901". Only the
                    // first phone row is used.
                    contact[1] =
                        it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            ?.replace("\\s".toRegex(), "")
                }
                // Returning inside use still closes the outer cursor.
                return contact
            } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun successDialog() {
        // The confirm button only dismisses the dialog, and the activity stays open.
        CommonDialog(this)
            .setTitleText("已经成功发送好友请求")
            .setContentText("好友同意后您即可事实查看TA的位置啦!")
            .setConfirmBackground("关闭", R.drawable.shape_w0_h0_bottom_radius10_sold007aff)
            .setConfirmListener {
                it.dismiss()
            }
            .create()
    }
}
