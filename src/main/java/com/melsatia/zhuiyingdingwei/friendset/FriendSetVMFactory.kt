/*
 * Builds a FriendSetVM on each invocation through a new ViewModelFactory.
 */
package com.melsatia.zhuiyingdingwei.friendset

import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory

object FriendSetVMFactory : () -> FriendSetVM {
    override fun invoke(): FriendSetVM {
        return ViewModelFactory().create(FriendSetVM::class.java)
    }

}
