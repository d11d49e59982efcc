/*
 * Answers device, package and battery queries, launches QQ, and sends analytics events, all as
 * functions on a companion object. Functions without a Context parameter read the application
 * context from the AppContext singleton, so that singleton must be set up before they are called.
 * getDeviceId falls back to getAndroidId, and reportEvent tags every event with getChannel.
 * openQqQrCode checks isAppInstalled first and reports a missing app through ToastUtils.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.context.AppContext
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

class AppUtils {

    companion object {

        fun isAppInstalled(context: Context, packageName: String?): Boolean {
            // A null or empty package name returns false without querying the package manager.
            if (packageName != null && packageName.isNotEmpty()) {
                val packageInfos = context.packageManager.getInstalledPackages(0)
                if (packageInfos != null && !packageInfos.isEmpty()) {
                    var i = 0
                    val size = packageInfos.size
                    // Linear scan over the installed package list; the first exact name match
                    // returns true.
                    while (i < size) {
                        if (packageName == packageInfos[i].packageName) {
                            return true
                        }
                        i++
                    }
                }
            }
            return false
        }

        @SuppressLint("HardwareIds")
        fun getAndroidId(): String {
            // Reads Settings.Secure.ANDROID_ID through the content resolver of the AppContext
            // context.
            return Settings.Secure.getString(AppContext.getInstance().context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        }



        /**
         * 获取应用名称
         */
        fun getAppName(context: Context): String? {
            var applicationName = ""
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(
                        context.packageName, 0)
                // labelRes is 0 when the label is not a string resource, and getString(0) then
                // throws; any Throwable is logged and the empty default is returned.
                val labelRes = packageInfo.applicationInfo.labelRes
                applicationName = context.resources.getString(labelRes)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return applicationName
        }


        fun getVersionName(): String {
            // 获取packagemanager的实例
            var versionName = ""
            try {
                val packageManager = AppContext.getInstance().context.packageManager
                val packInfo = packageManager.getPackageInfo(AppContext.getInstance().context.packageName, 0)
                versionName = packInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }


        fun getChannel(): String {
            var channel = h.j.a.a.i_2.c(AppContext.getInstance().context)
            // A null or empty result from h.j.a.a.i_2.c is replaced by the literal "yyb", so
            // callers always get a non-empty string.
            if (channel == null || TextUtils.isEmpty(channel)) channel = "yyb"
            return channel
        }


        @SuppressLint("MissingPermission")
        fun getDeviceId(): String {
            var deviceid: String
            try {
                val tm = AppContext.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Reading deviceId can throw, for example SecurityException without the
                // phone-state permission; both that and an empty result fall back to getAndroidId.
                deviceid = tm.deviceId

                if (TextUtils.isEmpty(deviceid)) {
                    deviceid = getAndroidId()
                }

            } catch (ex: Exception) {
                deviceid = getAndroidId()
            }

            return deviceid
        }

        fun getBatteryLevel(context: Context): Int? {
            // A null receiver registers nothing and returns the last sticky ACTION_BATTERY_CHANGED
            // intent, or null if there is none. The result is the raw EXTRA_LEVEL (default 0), not
            // scaled by EXTRA_SCALE.
            val batteryIntent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            return batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        }

        fun getChargingStatus(context: Context): Int? {
            try {
                val batteryIntent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val chargingStatus: Int? = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                // Only BATTERY_STATUS_CHARGING maps to 1; full, discharging, unknown, a missing
                // intent or any exception all give 0.
                return if (chargingStatus != null && chargingStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                    1
                } else 0
            } catch (e: Exception) {
                return 0
            }
        }


        fun openQqQrCode(context: Context, qq: String): Boolean {
            if (!AppUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
                ToastUtils.showToast(context, "您尚未安装QQ，请先安装QQ")
                return false
            }
            val intent = Intent()
            // The qq value is appended unencoded after the percent-encoded URL, so it must contain
            // only characters valid in a query value.
            intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$qq")
            try {
                // If no activity can be started for the URI, the exception is caught and false is
                // returned.
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                return false
            }

        }


        fun reportEvent(context: Context?,key:String){
            // A null context makes this a no-op.
            if (context == null) return

            val map = HashMap<String, Any>()
            map.put("channelid", AppUtils.getChannel());
            // The key is trimmed before sending, so "a " and "a" count as the same event; every
            // event carries the channel under "channelid".
            MobclickAgent.onEventObject(context, key.trim(), map)
        }



    }

}
