/*
 * The launch screen binds SplashVM to its layout, sets a dark status-bar font and starts the
 * start-up calls. Once startUpDone fires, it opens MainActivity and finishes itself.
 */
package com.melsatia.zhuiyingdingwei.splash

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.event.EventObserver
import com.gyf.immersionbar.ImmersionBar
import com.melsatia.base.BaseCleanActivity
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.ActivitySplashBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory
import com.melsatia.zhuiyingdingwei.main.MainActivity

/**
 * The launcher: shows the start screen while the start-up calls run, then opens the main screen.
 */
class SplashActivity : BaseCleanActivity() {

    /**
     * Created on first use, after the activity exists; a recreated activity gets the same view
     * model back from the provider.
     */
    private val viewmodel: SplashVM by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(SplashVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.viewmodel = viewmodel
        // Without an owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        viewmodel.startUpDone.observe(this, EventObserver {
            MainActivity.startSelf(this)
            // Finishing keeps the splash out of the back stack, so Back from the main screen does
            // not return here.
            finish()
        })
        // SplashVM.startUp returns at once if it has already run, so a recreated activity only
        // waits for the calls already under way.
        viewmodel.startUp()
    }
}
