/*
 * Lists the message notifications. setData replaces the rows. Each row binds its Msg and the
 * shared MsgVM, so the agree and refuse controls in the layout can call addFriend. A long press
 * opens a confirmation whose delete choice calls delMessage.
 */
package com.melsatia.zhuiyingdingwei.mine.msg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.dialog.CommonDialog
import com.melsatia.zhuiyingdingwei.databinding.AdapterMsgItemBinding

/**
 * The message rows. Agree and refuse are bound in the row's layout; a long press offers to delete
 * the message.
 */
class MsgAdapter(val viewmodel: MsgVM) : RecyclerView.Adapter<MsgAdapter.MsgHolder>() {

    private val list = ArrayList<MsgModel.Msg>()

    fun setData(data: List<MsgModel.Msg>?) {
        list.clear()
        data?.let { list.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgHolder {
        return MsgHolder(AdapterMsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MsgHolder, position: Int) {
        val msg = list[position]
        holder.binding.model = msg
        holder.binding.viewmodel = viewmodel
        // Applies the new row data at once, before the row is drawn, instead of on the next frame.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnLongClickListener {
            // The cancel button, labelled 删除, deletes the message; the confirm button, labelled
            // 取消, only closes the dialog.
            CommonDialog(it.context)
                .setContentText("确定删除这条消息吗？")
                .setCancelText("删除")
                .setCancelListener(object : CommonDialog.OnCancelListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                        viewmodel.delMessage(msg)
                    }
                })
                .setConfirmText("取消")
                .setConfirmListener(object : CommonDialog.OnConfirmListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                    }
                })
                .create()
            // Returning true consumes the long press, so it does not also count as a click.
            true
        }
    }

    override fun getItemCount(): Int = list.size

    class MsgHolder(val binding: AdapterMsgItemBinding) : RecyclerView.ViewHolder(binding.root)
}
