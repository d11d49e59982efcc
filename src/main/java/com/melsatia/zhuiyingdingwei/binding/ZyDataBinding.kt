/*
 * Data binding adapters that turn the app's model objects into view state: label text and colour,
 * icons, backgrounds, visibility and the rows of lists. Layout XML names one of these attributes,
 * and data binding calls the matching function with the view and the bound value each time that
 * value changes. Except for setUserVipTimeVis, each function does nothing when the bound value is
 * null, so the view keeps whatever it showed before. The list functions assume the RecyclerView
 * already holds an adapter of the expected class, pass it the new data with setData and redraw it
 * with notifyDataSetChanged.
 */
package com.melsatia.zhuiyingdingwei.binding

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContext
import app.util.AppUtils
import app.util.SpanUtils
import com.melsatia.net.model.MineModel
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.friends.FriendsListAdapter
import com.melsatia.zhuiyingdingwei.friends.FriendsModel
import com.melsatia.zhuiyingdingwei.friendset.FriendSetAdapter
import com.melsatia.zhuiyingdingwei.friendset.FriendSetModel
import com.melsatia.zhuiyingdingwei.map.MapFriendModel
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryModel
import com.melsatia.zhuiyingdingwei.map.trajectory.RouteAdapter
import com.melsatia.zhuiyingdingwei.mine.help.HelpAdapter
import com.melsatia.zhuiyingdingwei.mine.help.HelpModel
import com.melsatia.zhuiyingdingwei.mine.msg.MsgAdapter
import com.melsatia.zhuiyingdingwei.mine.msg.MsgModel
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeAdapter
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel

/**
 * A friend whose friendDelFalg is "1" gets a disabled label with grey text and the rounded grey
 * background. Any other value gets the enabled link text in the blue colour, and
 * setBackgroundResource(0) clears the background, so a view bound earlier to a removed friend does
 * not keep it.
 */
@BindingAdapter(value = ["friend01Text"], requireAll = true)
fun setFriend01Text(textView: TextView, friendModel: FriendsModel.Friend?) {
    friendModel?.run {
        if ("1" == friendDelFalg) {
            textView.text = "被他移除"
            textView.isEnabled = false
            textView.setTextColor(ContextCompat.getColor(AppContext.instance.context, R.color.c999999))
            textView.setBackgroundResource(R.drawable.shape_w0_h0_radius13_sold_efefef)
        } else {
            textView.text = "查看轨迹 >"
            textView.isEnabled = true
            textView.setTextColor(ContextCompat.getColor(AppContext.instance.context, R.color.c007AFF))
            textView.setBackgroundResource(0)
        }
    }
}

/**
 * Names longer than five characters are cut to their first five and followed by "...", so
 * "abcdefghi" becomes "abcde..."; shorter names are shown whole. Length counts UTF-16 code units,
 * so one emoji can use two of the five.
 */
@BindingAdapter(value = ["friendName"], requireAll = true)
fun setFriendName(textView: TextView, name: String?) {
    name?.apply {
        if (length > 5) {
            val nicknameStr = substring(0, 5)
            textView.text = "$nicknameStr..."
        } else {
            textView.text = this
        }
    }
}

/**
 * when takes the first branch that matches, so the shared bounds 10, 35, 50 and 70 go to the lower
 * range: 10 shows ic_10 and 35 shows ic_10_35. Values below 0 or above 100 match no branch and
 * leave the previous image in place.
 */
@BindingAdapter(value = ["energyIcon"], requireAll = true)
fun setEnergyIcon(imageView: ImageView, friend: FriendsModel.Friend?) {
    friend?.run {
        when (this.energy) {
            in 0..10 -> {
                imageView.setImageResource(R.mipmap.ic_10)
            }
            in 10..35 -> {
                imageView.setImageResource(R.mipmap.ic_10_35)
            }
            in 35..50 -> {
                imageView.setImageResource(R.mipmap.ic_50_70)
            }
            in 50..70 -> {
                imageView.setImageResource(R.mipmap.ic_70_85)
            }
            in 70..99 -> {
                imageView.setImageResource(R.mipmap.ic_85_99)
            }
            100 -> {
                imageView.setImageResource(R.mipmap.ic_100)
            }
        }
    }
}

/**
 * Starts from this device's battery level and charging status and switches to the friend's
 * reported energy and chargeState only when friendId is non-empty. An entry without an id
 * therefore shows the phone's own state. A charging status of 1 with level 0–10 shows the red icon
 * and 11–100 the green one; anything else clears the image.
 */
@BindingAdapter(value = ["chargeIcon"], requireAll = true)
fun setChargeIcon(imageView: ImageView, friend: FriendsModel.Friend?) {
    friend?.run {
        var energy = AppUtils.getBatteryLevel(AppContext.instance.context)
        var chargeStatus = AppUtils.getChargingStatus(AppContext.instance.context)
        if (!TextUtils.isEmpty(this.friendId)) {
            energy = this.energy
            chargeStatus = this.chargeState
        }
        if (energy in 0..10 && chargeStatus == 1) {
            imageView.setImageResource(R.mipmap.ic_red_electric)
        } else if (energy in 11..100 && chargeStatus == 1) {
            imageView.setImageResource(R.mipmap.ic_green_electric)
        } else {
            imageView.setImageResource(0)
        }
    }
}

/**
 * Uses the same bands as the FriendsModel version but picks the source by whetherMe: the user's
 * own entry reads the device battery and every other entry uses its reported energy. whetherMe
 * must be non-null, because the !! throws otherwise.
 */
@BindingAdapter(value = ["map_energyIcon"], requireAll = true)
fun setEnergyIcon(imageView: ImageView, friend: MapFriendModel.Friend?) {
    friend?.run {
        var energy = AppUtils.getBatteryLevel(AppContext.instance.context)
        if (!this.whetherMe!!) {
            energy = this.energy
        }
        when (energy) {
            in 0..10 -> {
                imageView.setImageResource(R.mipmap.ic_10)
            }
            in 10..35 -> {
                imageView.setImageResource(R.mipmap.ic_10_35)
            }
            in 35..50 -> {
                imageView.setImageResource(R.mipmap.ic_50_70)
            }
            in 50..70 -> {
                imageView.setImageResource(R.mipmap.ic_70_85)
            }
            in 70..99 -> {
                imageView.setImageResource(R.mipmap.ic_85_99)
            }
            100 -> {
                imageView.setImageResource(R.mipmap.ic_100)
            }
        }
    }
}

/**
 * Same rules as the FriendsModel charge icon, with whetherMe choosing the source instead of
 * friendId. For example, a friend with energy 8 and chargeState 1 gets the red icon.
 */
@BindingAdapter(value = ["map_chargeIcon"], requireAll = true)
fun setChargeIcon(imageView: ImageView, friend: MapFriendModel.Friend?) {
    friend?.run {
        var energy = AppUtils.getBatteryLevel(AppContext.instance.context)
        var chargeStatus = AppUtils.getChargingStatus(AppContext.instance.context)
        if (!this.whetherMe!!) {
            energy = this.energy
            chargeStatus = this.chargeState
        }
        if (energy in 0..10 && chargeStatus == 1) {
            imageView.setImageResource(R.mipmap.ic_red_electric)
        } else if (energy in 11..100 && chargeStatus == 1) {
            imageView.setImageResource(R.mipmap.ic_green_electric)
        } else {
            imageView.setImageResource(0)
        }
    }
}

/**
 * The cast requires a HelpAdapter to be set on the RecyclerView before binding runs; a null list
 * leaves the current rows unchanged.
 */
@BindingAdapter(value = ["helpList"], requireAll = true)
fun setHelpList(recyclerView: RecyclerView, list: List<HelpModel>?) {
    list?.run {
        (recyclerView.adapter as HelpAdapter).apply {
            setData(this@run)
            notifyDataSetChanged()
        }
    }
}

/**
 * vipState 1 clears this decorative image; every other state shows ic_vip_bg.
 */
@BindingAdapter(value = ["vipBg"], requireAll = true)
fun setVipBg(imageView: ImageView, mine: MineModel?) {
    mine?.run {
        if (this.vipState == 1) {
            imageView.setImageResource(0)
        } else {
            imageView.setImageResource(R.mipmap.ic_vip_bg)
        }
    }
}

/**
 * Mirrors setVipBg: state 1 clears the image and any other state shows ic_vip_stoken.
 */
@BindingAdapter(value = ["vipStoken"], requireAll = true)
fun setVipStoken(imageView: ImageView, mine: MineModel?) {
    mine?.run {
        if (this.vipState == 1) {
            imageView.setImageResource(0)
        } else {
            imageView.setImageResource(R.mipmap.ic_vip_stoken)
        }
    }
}

/**
 * Both branches show a text image; only vipState 1 picks the other resource.
 */
@BindingAdapter(value = ["vipTextBg"], requireAll = true)
fun setVipTextBg(imageView: ImageView, mine: MineModel?) {
    mine?.run {
        if (this.vipState == 1) {
            imageView.setImageResource(R.mipmap.ic_vip_text)
        } else {
        imageView.setImageResource(R.mipmap.ic_vip_txt)
        }
    }
}

/**
 * Only states 1, 2 and 3 are handled, and 3 clears the image. Any other value leaves the previous
 * image.
 */
@BindingAdapter(value = ["vipState"], requireAll = true)
fun setVipState(imageView: ImageView, mine: MineModel?) {
    mine?.run {
        when (this.vipState) {
            1 -> {
                imageView.setImageResource(R.mipmap.ic_recharge_vip)
            }
            2 -> {
                imageView.setImageResource(R.mipmap.ic_vip_xf)
            }
            3 -> {
                imageView.setImageResource(0)
            }
        }
    }
}

/**
 * Only vipState 1 gets the bordered white background; other states remove it.
 */
@BindingAdapter(value = ["vipUserBg"], requireAll = true)
fun setVipUserBg(view: View, mine: MineModel?) {
    mine?.run {
        if (this.vipState == 1) {
            view.setBackgroundResource(R.drawable.shape_w0_h0_radius0_soldffffff_c7c7c7)
        } else {
            view.setBackgroundResource(0)
        }
    }
}

/**
 * TextUtils.isEmpty is true for both null and "", so the view shows only when vipExpireTime has
 * text.
 */
@BindingAdapter(value = ["userVipTimeVis"], requireAll = true)
fun setUserVipTimeVis(view: View, mine: MineModel?) {
    if (mine == null) {
        view.visibility = View.GONE
    } else {
        if (!TextUtils.isEmpty(mine.vipExpireTime)) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}

/**
 * Needs a RouteAdapter already attached; a null list keeps the drawn route rows.
 */
@BindingAdapter(value = ["routeList"], requireAll = true)
fun setRouteList(recyclerView: RecyclerView, list: List<MapTrajectoryModel>?) {
    list?.run {
        (recyclerView.adapter as RouteAdapter).apply {
            setData(this@run)
            notifyDataSetChanged()
        }
    }
}

/**
 * A null or unlisted lineState falls to the else branch, so an image is always set once a route is
 * bound.
 */
@BindingAdapter(value = ["lineState"], requireAll = true)
fun setLineState(imageView: ImageView, route: MapTrajectoryModel?) {
    route?.run {
        val res = when (this.lineState) {
            "乘车" -> R.mipmap.ic_qiche
            "行走" -> R.mipmap.ic_buxing
            "骑行" -> R.mipmap.ic_qixing
            else -> R.mipmap.ic_ditie
        }
        imageView.setImageResource(res)
    }
}


/**
 * Passes the message list inside the model to the MsgAdapter set on the view; a null model keeps
 * the current rows.
 */
@BindingAdapter(value = ["msgList"], requireAll = true)
fun setMsgList(recyclerView: RecyclerView, msg: MsgModel?) {
    msg?.run {
        (recyclerView.adapter as MsgAdapter).apply {
            setData(msg.list)
            notifyDataSetChanged()
        }
    }
}


/**
 * Text is set only when content is non-empty and holds at least one marker; otherwise the view
 * keeps its old text.
 */
@BindingAdapter(value = ["msgTxt"], requireAll = true)
fun setMsgTxt(textView: TextView, msg: MsgModel.Msg?) {
    val msgTxt = msg?.content
    msg?.run {
        msgTxt?.run {
            if (this.length > 0) {
                // The text between the first and last "€" is highlighted. Every "€" is stripped
                // first, so start is where the marked text begins in the stripped text. end - 1 is
                // where the closing marker stood once the opening one is gone. Example: "ab€cd€e"
                // gives start 2, end 5, resultTxt "abcde", and the bounds passed are 2 and 4.
                val start = msgTxt.indexOf("€")
                val end = msgTxt.lastIndexOf("€")
                // indexOf and lastIndexOf both return -1 exactly when no marker exists, so the two
                // checks agree.
                if (start == -1 || end == -1) {
                } else {
                    val resultTxt = this.replace("€", "")
                    val typeStr = msg.notifyType
                    // notifyType "5" passes the colour pair c333333 and cF90202, and every other
                    // type passes c666666 and c333333. The size is 14f in both.
                    if (typeStr == "5") {
                        textView.text = SpanUtils.buildStyledText(
                            resultTxt,
                            start,
                            end - 1,
                            R.color.c333333,
                            R.color.cF90202,
                            14f
                        )
                    } else {
                        textView.text = SpanUtils.buildStyledText(
                            resultTxt,
                            start,
                            end - 1,
                            R.color.c666666,
                            R.color.c333333,
                            14f
                        )
                    }
                }
            }
        }
    }
}

/**
 * Needs a FriendsListAdapter attached; the friends inside the model replace its data.
 */
@BindingAdapter(value = ["friendsList"], requireAll = true)
fun setFriendsList(recyclerView: RecyclerView, model: FriendsModel?) {
    model?.run {
        (recyclerView.adapter as FriendsListAdapter).apply {
            setData(model.list)
            notifyDataSetChanged()
        }
    }
}

/**
 * Works with addStateVisable on messages where show() is true: isConsent "0" or "1" shows this
 * label with its fixed text, and "2" shows the other view instead. If show() is false, or
 * isConsent holds any other value, this label is hidden.
 */
@BindingAdapter(value = ["addVisable"], requireAll = true)
fun addVisable(textView: TextView, msg: MsgModel.Msg?) {
    msg?.run {
        if (msg.show() && msg.isConsent == "0") {
            textView.visibility = View.VISIBLE
            textView.text = "已拒绝"
        } else if (msg.show() && msg.isConsent == "1") {
            textView.visibility = View.VISIBLE
            textView.text = "已同意"
        } else {
            textView.visibility = View.GONE
        }
    }
}

/**
 * Visible only for show() messages with isConsent "2", the one value addVisable leaves without a
 * label.
 */
@BindingAdapter(value = ["addStateVisable"], requireAll = true)
fun addStateVisable(view: View, msg: MsgModel.Msg?) {
    msg?.run {
        if (msg.show() && msg.isConsent == "2") {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}

/**
 * Needs a FriendSetAdapter attached and feeds it friendLocationRemindList from the model.
 */
@BindingAdapter(value = ["friendLocationList"], requireAll = true)
fun setFriendLocationList(recyclerView: RecyclerView, model: FriendSetModel?) {
    model?.run {
        (recyclerView.adapter as FriendSetAdapter).apply {
            setData(model.friendLocationRemindList)
            notifyDataSetChanged()
        }
    }
}

/**
 * Prefers the remarks text; when remarks are null or empty, the raw location is shown.
 */
@BindingAdapter(value = ["friendLocationName"], requireAll = true)
fun setFriendLocationName(textView: TextView, model: FriendSetModel.FriendLocationRemindModel?) {
    model?.run {
        if (!TextUtils.isEmpty(model.remarks)) {
            textView.text = model.remarks
        } else {
            textView.text = model.location
        }
    }
}

/**
 * INVISIBLE rather than GONE, so the view keeps its space in the layout when the friend is marked
 * removed with "1".
 */
@BindingAdapter(value = ["userDetailVis"], requireAll = true)
fun setUserDetailVis(view: View, model: FriendSetModel?) {
    model?.run {
        if ("1" == model.friendDelFalg) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}

/**
 * Needs a VipRechargeAdapter attached; the price options replace its data.
 */
@BindingAdapter(value = ["vipRechargeList"], requireAll = true)
fun setVipRechargeList(recyclerView: RecyclerView, list: List<VipRechargeModel.VipMoney>?) {
    list?.run {
        (recyclerView.adapter as VipRechargeAdapter).apply {
            setData(this@run)
            notifyDataSetChanged()
        }
    }
}

/**
 * The select flag picks the selected card background; an unselected card gets the plain one.
 */
@BindingAdapter(value = ["vipPayCardBg"], requireAll = true)
fun setVipPayCardBg(view: View, money: VipRechargeModel.VipMoney?) {
    money?.run {
        if (money.select) {
            view.setBackgroundResource(R.drawable.shape_vip_recharge_selected)
        } else {
            view.setBackgroundResource(R.drawable.shape_vip_recharge)
        }
    }
}

/**
 * Shows the view only on the selected card and removes it from the layout on the others.
 */
@BindingAdapter(value = ["vipPayCardBgVis"], requireAll = true)
fun setVipPayCardBgVis(view: View, money: VipRechargeModel.VipMoney?) {
    money?.run {
        if (money.select) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}

/**
 * Only an exact empty string hides the view. Any other value, null included, makes it visible and
 * sets that value as the text.
 */
@BindingAdapter(value = ["discountVis"], requireAll = true)
fun setDiscountVis(textView: TextView, money: VipRechargeModel.VipMoney?) {
    money?.run {
        if ("" == money.discount) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = money.discount
        }
    }
}
