/*
 * Supplies ViewModelProvider with the app's screen view models, each wrapped around its own
 * repository. On each request, create checks a fixed list of view model types in order, builds the
 * first one the requested class can hold, and casts it to the requested type; any other class
 * throws. The factory keeps no state, so every call makes a fresh repository and view model, and
 * any reuse comes from the provider's own store.
 */
package com.melsatia.zhuiyingdingwei.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melsatia.zhuiyingdingwei.friends.FriendsListRepository
import com.melsatia.zhuiyingdingwei.friends.FriendsListVM
import com.melsatia.zhuiyingdingwei.friendset.FriendSetRepository
import com.melsatia.zhuiyingdingwei.friendset.FriendSetVM
import com.melsatia.zhuiyingdingwei.login.LoginRepository
import com.melsatia.zhuiyingdingwei.login.LoginVM
import com.melsatia.zhuiyingdingwei.map.MapRepository
import com.melsatia.zhuiyingdingwei.map.MapVM
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryRepository
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM
import com.melsatia.zhuiyingdingwei.mine.MineRepository
import com.melsatia.zhuiyingdingwei.mine.MineVM
import com.melsatia.zhuiyingdingwei.mine.detail.MineDetailRepository
import com.melsatia.zhuiyingdingwei.mine.detail.MineDetailVM
import com.melsatia.zhuiyingdingwei.mine.help.HelpRepository
import com.melsatia.zhuiyingdingwei.mine.help.HelpVM
import com.melsatia.zhuiyingdingwei.mine.msg.MsgRepository
import com.melsatia.zhuiyingdingwei.mine.msg.MsgVM
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeRepository
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM
import com.melsatia.zhuiyingdingwei.splash.SplashRepository
import com.melsatia.zhuiyingdingwei.splash.SplashVM

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * isAssignableFrom is true when modelClass is the view model's own class or one of its
     * supertypes, so branch order decides the result: asking for ViewModel::class.java itself
     * matches the first branch and returns a FriendsListVM.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast to T after the when holds because the chosen branch's class is always
        // assignable to modelClass.
        return when {
            modelClass.isAssignableFrom(FriendsListVM::class.java) -> {
                // Each branch builds a new repository, so no two view model instances share one.
                FriendsListVM(FriendsListRepository())
            }
            modelClass.isAssignableFrom(LoginVM::class.java) -> {
                LoginVM(LoginRepository())
            }
            modelClass.isAssignableFrom(MapVM::class.java) -> {
                MapVM(MapRepository())
            }
            modelClass.isAssignableFrom(FriendSetVM::class.java) -> {
                FriendSetVM(FriendSetRepository())
            }
            modelClass.isAssignableFrom(MsgVM::class.java) -> {
                MsgVM(MsgRepository())
            }
            modelClass.isAssignableFrom(MapTrajectoryVM::class.java) -> {
                MapTrajectoryVM(MapTrajectoryRepository())
            }
            modelClass.isAssignableFrom(MineVM::class.java) -> {
                MineVM(MineRepository())
            }
            modelClass.isAssignableFrom(MineDetailVM::class.java) -> {
                MineDetailVM(MineDetailRepository())
            }
            modelClass.isAssignableFrom(HelpVM::class.java) -> {
                HelpVM(HelpRepository())
            }
            modelClass.isAssignableFrom(SplashVM::class.java) -> {
                SplashVM(SplashRepository())
            }
            modelClass.isAssignableFrom(VipRechargeVM::class.java) -> {
                VipRechargeVM(VipRechargeRepository())
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
