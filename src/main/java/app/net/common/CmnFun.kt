package app.net.common

import android.content.Intent
import app.context.AppContext
import com.melsatia.zhuiyingdingwei.login.LoginActivity

object CmnFun {

    /** Opens the login screen from anywhere, for a request the server refused without a signed-in user. */
    fun toLoginActivity() {
        val context = AppContext.getInstance().context
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
