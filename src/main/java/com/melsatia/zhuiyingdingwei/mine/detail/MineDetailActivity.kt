/*
 * Shows and edits the user's profile. The avatar and nickname arrive as extras from startSelf. A
 * picked image comes back in onActivityResult and is uploaded through singlePictureOss; a new
 * nickname arrives as an EventBus map and goes to updateUser. Each change records what it will
 * show in pendingHeadImg or pendingName and opens a progress dialog. The screen changes only when
 * the view model's toast event fires, and loadingState closes the dialog. The activity is an
 * EventBus subscriber from onCreate until onDestroy.
 */
package com.melsatia.zhuiyingdingwei.mine.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.base.binding.ImageViewBindings
import app.event.EventObserver
import app.util.PictureUtils
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.ActivityMineDetailBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import h.i.a.a.m0
import kotlinx.android.synthetic.main.activity_mine_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 个人资料: the avatar (picked, uploaded, then saved) and the nickname (set in MineSetNameActivity).
 */
class MineDetailActivity : BaseCleanActivity() {

    /**
     * Created by ViewModelFactory on first access, which is the binding assignment in onCreate.
     */
    val viewmodel: MineDetailVM by lazy {
        ViewModelFactory().create(MineDetailVM::class.java)
    }

    /**
     * The name shown now; it is handed to MineSetNameActivity when editing starts and is replaced
     * only once the server confirms a new one.
     */
    private var nickname: String? = null

    // What the running update will show once the server has saved it
    private var pendingHeadImg: String? = null
    private var pendingName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMineDetailBinding>(this, R.layout.activity_mine_detail)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        // Registered before the picker or the name screen can run, so a nickname posted from
        // MineSetNameActivity reaches eventNotify.
        EventBus.getDefault().register(this)
        initTitle()
        initView()
        initData()
        initObserver()
    }

    private fun initTitle() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBar.layoutParams.height = statusBarHeight
        }.init()
        tvAppBarTitle.text = "个人资料"
        ivAppBarLeft.onDebounceClick {
            finish()
        }
    }

    private fun initView() {
        ivUserHeader.onDebounceClick {
            PictureUtils.startPictureSelect(this, PictureUtils.TYPE_IMAGE)
        }
        ivChangeUserHeader.onDebounceClick {
            PictureUtils.startPictureSelect(this, PictureUtils.TYPE_IMAGE)
        }
        rlEditUserName.onDebounceClick {
            MineSetNameActivity.startSelf(this, nickname)
        }
    }

    private fun initData() {
        showHeader(intent?.getStringExtra("HEAD_IMG"))
        nickname = intent?.getStringExtra("NICKNAME")
        tvUserName.text = nickname
    }

    private fun initObserver() {
        // "修改成功" comes only after the server saved the change
        viewmodel.toastEvent.observe(this, EventObserver {
            ToastUtils.showToast(this, it)
            // At most one pending value is non-null, because each update clears the other, so the
            // toast after an avatar upload never renames the user and the toast after a rename
            // never swaps the avatar.
            pendingHeadImg?.let { path -> showHeader(path) }
            pendingName?.let { name ->
                nickname = name
                tvUserName.text = name
            }
        })
        viewmodel.loadingState.observe(this) {
            // Only the dismiss state is handled here; this activity opens the dialog itself before
            // each request.
            if (it == viewmodel.dismissProgress) dismissProgress()
        }
    }

    private fun showHeader(headImg: String?) {
        // An empty or null address falls back to the bundled default avatar instead of a blank
        // image.
        if (TextUtils.isEmpty(headImg)) {
            ivUserHeader.setImageResource(R.mipmap.ic_user_default_header)
        } else {
            ImageViewBindings.loadHeaderUrl(ivUserHeader, headImg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code PictureUtils starts the picker with
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // Only the first picked item is used; if the path is empty, the check below skips the
            // upload and no progress dialog appears.
            val path = PictureUtils.getSafePath(m0.obtainMultipleResult(data).firstOrNull())
            if (!TextUtils.isEmpty(path)) {
                pendingHeadImg = path
                // Clearing the other pending value stops an earlier name change from being applied
                // again when this upload's toast arrives.
                pendingName = null
                showProgress()
                viewmodel.singlePictureOss(path)
            }
        }
    }

    /**
     * The new nickname from MineSetNameActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotify(map: HashMap<String, Any?>?) {
        // Other posts of the same HashMap type reach this method too; a map without a String under
        // USER_NAME is ignored.
        val name = map?.get("USER_NAME") as? String ?: return
        pendingName = name
        pendingHeadImg = null
        showProgress()
        viewmodel.updateUser(name, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun startSelf(context: Context?, headImg: String?, nickname: String?) {
            val intent = Intent(context, MineDetailActivity::class.java)
            intent.putExtra("HEAD_IMG", headImg)
            intent.putExtra("NICKNAME", nickname)
            context?.startActivity(intent)
        }
    }
}
