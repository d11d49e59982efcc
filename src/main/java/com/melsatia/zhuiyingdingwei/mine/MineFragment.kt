/*
 * Drives the profile page: it binds the layout to a MineVM, wires click handlers on its rows, and
 * switches the header between logged-in and logged-out looks. onViewCreated binds data, registers
 * with EventBus, then runs initView and initObserver, all of which look views up through
 * requireView. Login changes reach the page as EventBus maps handled by eventNotify, or through
 * onVisible, which onResume also calls after a pause. Actions that need an account first check
 * UserModel.isLogin and otherwise start one-key authorization through OneKeyUtils. onDestroyView
 * releases the share API, the one-key helper and the EventBus registration set up with the view.
 */
package com.melsatia.zhuiyingdingwei.mine

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.melsatia.base.BaseCleanFragment
import app.base.dialog.CommonDialog
import app.event.EventObserver
import app.share.ShareHelper
import app.util.AppUtils
import app.util.LogUtils
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.FragmentMineBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import com.melsatia.zhuiyingdingwei.friends.FriendsListFragment
import com.melsatia.zhuiyingdingwei.main.MainActivity
import com.melsatia.zhuiyingdingwei.main.VersionDialog
import com.melsatia.zhuiyingdingwei.main.VersionModel
import com.melsatia.zhuiyingdingwei.mine.detail.MineDetailActivity
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeActivity
import com.melsatia.zhuiyingdingwei.utils.OneKeyUtils
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseCleanFragment() {

    /**
     * Created in initView and destroyed in onDestroyView, so it is null before the view exists;
     * callers use safe calls for that reason.
     */
    var oneKeyUtils: OneKeyUtils? = null

    /**
     * Built on first access, which is the binding assignment in onViewCreated; the instance
     * belongs to this fragment object, so it outlives a destroyed and recreated view.
     */
    val viewModel: MineVM by lazy {
        ViewModelFactory().create(MineVM::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: FragmentMineBinding? = DataBindingUtil.bind<FragmentMineBinding>(view)
        binding?.viewmodel = viewModel
        // Using the view lifecycle owner lets LiveData bound in the layout stop updating when the
        // view is destroyed, even though the fragment itself lives on.
        binding?.setLifecycleOwner(viewLifecycleOwner)


        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay symmetric across view recreation.
        EventBus.getDefault().register(this)
        initView()
        initObserver()
    }

    //收到消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotify(map: HashMap<String, Any?>?) {


        // Keys are checked independently: {"IS_LOGIN": false} runs logoutState,
        // {"IS_REFRESH_USERINFO": true} runs onVisible, and a refresh value of false does nothing.
        // A map holding both keys runs both branches. Values are cast to Boolean, so any other
        // type throws ClassCastException.
        map?.let {
            if (it.containsKey("IS_LOGIN")) {
                val isLogin = it["IS_LOGIN"]
                isLogin?.let { value ->
                    if (value as Boolean) {
                        onVisible()
                    } else {
                        logoutState()
                    }
                }
            }

            if (it.containsKey("IS_REFRESH_USERINFO")) {
                val isRefresh = it["IS_REFRESH_USERINFO"]
                isRefresh?.let { value ->
                    if (value as Boolean) {
                        onVisible()
                    }
                }
            }
        }

    }


    private fun initObserver() {
        viewModel?.apply {
            versionModel.observe(
                viewLifecycleOwner,
                EventObserver<VersionModel> { it ->
                    it?.let {
                        // A new version shows the dialog centred and starts the download, once:
                        // a recreated view does not get it again.
                        VersionDialog(activity, it).apply {
                            this.setPopupGravity(Gravity.CENTER)
                            showPopupWindow()
                            download()
                        }
                    }
                }

            )
            // A value of 3 shows the new badge; any other non-null value hides it with INVISIBLE,
            // which keeps its layout space, and null changes nothing. onVisible applies the same
            // rule using MainActivity.isOpen.
            isOpen().observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (it == 3) {
                        requireView().findViewById<ImageView>(R.id.ivNew).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivNew).visibility = View.INVISIBLE
                    }
                }
            })
        }


    }

    /**
     * Every handler goes through onDebounceClick. The account-gated handlers return before
     * reporting their analytics event, so that event is only sent for logged-in users.
     */
    private fun initView() {
        //一键登录实例化
        oneKeyUtils = OneKeyUtils(activity!!).also {
            //一键登录创建账户授权
            it.onCreate()
        }
        // The version name gets a "v" prefix, so "1.2.0" is shown as "v1.2.0".
        requireView().findViewById<TextView>(R.id.tvVersionCode).setText("v${AppUtils.getVersionName()}")
        //vip bg
        requireView().findViewById<ImageView>(R.id.ivVipTopBg).onDebounceClick {
            //判断是否登录
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
                return@onDebounceClick
            }
            viewModel?.mineModel?.value?.vipState?.let {
                // vipState 1 and 2 both open the recharge screen; any other value, or a null
                // model, opens nothing, but the event below is still reported.
                when (it) {
                    1 -> VipRechargeActivity.startSelf(activity)
                    2 -> VipRechargeActivity.startSelf(activity)
                }
            }

            AppUtils.reportEvent(activity, "vip_bto")
        }
        //vip button
        requireView().findViewById<ImageView>(R.id.ivVipState).onDebounceClick {
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
                return@onDebounceClick
            }
            // Same rule as the top banner, so both VIP views behave alike.
            viewModel?.mineModel?.value?.vipState?.let {
                when (it) {
                    1 -> VipRechargeActivity.startSelf(activity)
                    2 -> VipRechargeActivity.startSelf(activity)
                }

            }

            AppUtils.reportEvent(activity, "vip_bto")
        }
        //用户资料
        requireView().findViewById<ConstraintLayout>(R.id.clMineRoot).onDebounceClick {
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
                return@onDebounceClick
            }
            // Until user information has loaded, the tap opens nothing but still reports the
            // event.
            viewModel?.mineModel?.value?.userInformation?.let {
                MineDetailActivity.startSelf(activity, it.headImg, it.nickname)

            }

            AppUtils.reportEvent(activity, "data_bto")
        }
        //分享
        requireView().findViewById<TextView>(R.id.tvMineShare).onDebounceClick {
            // activity is null once the fragment is detached, in which case sharing is skipped.
            activity?.let {
                ShareHelper(it).shareToWechat()
            }

            AppUtils.reportEvent(activity, "share_bto")
        }

        //使用教程
        requireView().findViewById<TextView>(R.id.tvMineCollege).onDebounceClick {
            WebActivity.startSelf(
                activity,
                "使用教程",
                "http://pages.example/#/tutorial",
            )

            AppUtils.reportEvent(activity, "guide_bto")
        }
        //定位优化
        requireView().findViewById<TextView>(R.id.tvMineLocationOption).onDebounceClick {
            OptimizationActivity.startSelf(activity)
        }
        //版本更新
        requireView().findViewById<RelativeLayout>(R.id.rlVersionRoot).onDebounceClick {
            // The result is not handled here; it arrives through versionModel, which initObserver
            // watches.
            viewModel?.checkVersion()
        }

        //用户服务
        requireView().findViewById<TextView>(R.id.tvMineUserServer).onDebounceClick {
            CustomerServiceActivity.startSelf(activity)
            AppUtils.reportEvent(activity, "customer_service")
        }
        //用户协议
        requireView().findViewById<TextView>(R.id.tvMineUserAgree).onDebounceClick {
            WebActivity.startSelf(
                activity,
                "用户服务",
                "http://pages.example/#/user",
            )
            AppUtils.reportEvent(activity, "user_agreement_bto")
        }
        //隐私政策
        requireView().findViewById<TextView>(R.id.tvMinePrivate).onDebounceClick {
            WebActivity.startSelf(
                activity,
                "隐私政策",
                "http://pages.example/#/privacy",
            )
        }
        //账号注销
        requireView().findViewById<TextView>(R.id.tvMineUnRegister).onDebounceClick {
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
                return@onDebounceClick
            }
            // The cancel slot carries the destructive action and the confirm slot only dismisses.
            // The dialog is dismissed before unRegister is called.
            CommonDialog(activity)
                .setContentText("账号注销成功后账号信息将永\n久清除且无法恢复，如果您想\n退出请点击下方【退出登录】\n按钮")
                .setCancelText("确认注销")
                .setCancelListener(object : CommonDialog.OnCancelListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                        viewModel?.unRegister()
                    }

                })
                .setConfirmText("再想想")
                .setConfirmListener(object : CommonDialog.OnConfirmListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                    }
                }).create()
            AppUtils.reportEvent(activity, "log_off_bto")
        }
        //退出登录
        requireView().findViewById<TextView>(R.id.tvOutLog).onDebounceClick {
            if (!UserModel.isLogin()) {
                oneKeyUtils?.getAuth()
                return@onDebounceClick
            }
            CommonDialog(activity)
                .setContentText("退出后将无法查看好友位置\n确认退出？")
                .setCancelText("退出")
                .setCancelListener(object : CommonDialog.OnCancelListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                        // The page is not reset here; its look changes the next time eventNotify
                        // or onVisible runs.
                        UserModel.logOut()
                    }

                })
                .setConfirmText("取消")
                .setConfirmListener(object : CommonDialog.OnConfirmListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                    }
                })
                .create()
            AppUtils.reportEvent(activity, "sign_out_bto")
        }
    }

    /**
     * Only toggles visibility; the user's details come from the getMyUser refresh that onVisible
     * starts.
     */
    fun loginState() {
        requireView().findViewById<ImageView>(R.id.ivEdit).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvOutLog).visibility = View.VISIBLE
    }

    /**
     * Restores default images, and setImageResource(0) clears the VIP badge and background. The
     * edit views use GONE while the logout button uses INVISIBLE, so the logout button keeps its
     * space.
     */
    fun logoutState() {
        requireView().findViewById<ImageView>(R.id.ivVipState)
            .setImageResource(R.mipmap.ic_recharge_vip)
        requireView().findViewById<ImageView>(R.id.ivVipStoken)
            .setImageResource(0);
        requireView().findViewById<ImageView>(R.id.mineBg)
            .setImageResource(0);
        requireView().findViewById<ConstraintLayout>(R.id.clMineRoot)
            .setBackgroundResource(R.drawable.shape_w0_h0_radius0_soldffffff_c7c7c7)
        requireView().findViewById<ImageView>(R.id.ivUserHeader)
            .setImageResource(R.mipmap.ic_user_default_header)
        requireView().findViewById<ImageView>(R.id.ivVipText)
            .setImageResource(R.mipmap.ic_vip_text)

        requireView().findViewById<TextView>(R.id.tvUserName).setText("去登录")
        requireView().findViewById<TextView>(R.id.tvEdit1111).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivEdit).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvOutLog).visibility = View.INVISIBLE

    }

    /**
     * When logged in, this shows the logged-in controls, reloads the user and sets the new badge
     * from the host activity. The cast requires the host to be MainActivity and throws otherwise.
     */
    override fun onVisible() {
        super.onVisible()
        if (UserModel.isLogin()) {
            loginState()
            //刷新用户信息
            viewModel?.getMyUser()
            if ((activity as MainActivity).isOpen() == 3) {
                requireView().findViewById<ImageView>(R.id.ivNew).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.ivNew).visibility = View.INVISIBLE
            }
        } else {
            logoutState()
        }

    }

    // Set in onPause so the next onResume refreshes the page
    var isPause: Boolean = false

    override fun onPause() {
        super.onPause()
        isPause = true
        LogUtils.logErrorForClass(
            FriendsListFragment::class.java,
            "我的-onPause"
        )

    }

    override fun onResume() {
        super.onResume()
        LogUtils.logErrorForClass(
            FriendsListFragment::class.java,
            "我的-onResume  $isPause"
        )

        // The first onResume after creation skips the refresh because isPause starts false.
        // Resetting the flag before onVisible gives exactly one refresh per pause.
        if (isPause) {
            isPause = false
            onVisible()
        }
    }

    override fun onInVisible() {
        super.onInVisible()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what the view setup acquired, so a recreated view can register and create these
        // again without duplicates.
        UMShareAPI.get(activity).release()
        oneKeyUtils?.onDestroy()
        EventBus.getDefault().unregister(this);

    }

}
