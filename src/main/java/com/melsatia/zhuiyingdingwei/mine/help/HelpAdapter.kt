/*
 * Shows the emergency contacts in a RecyclerView. setData replaces the whole list. Each row binds
 * its HelpModel and the shared HelpVM, and its delete icon opens a dialog. Choosing delete there
 * calls delectExigencyLinkman for that row's contact, after which the view model reloads the list.
 */
package com.melsatia.zhuiyingdingwei.mine.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.dialog.CommonDialog
import com.melsatia.zhuiyingdingwei.databinding.AdapterHelpItemBinding
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * The emergency-contact rows; the delete icon asks before deleting.
 */
class HelpAdapter(val viewmodel: HelpVM) : RecyclerView.Adapter<HelpAdapter.HelpHolder>() {

    private val list = ArrayList<HelpModel>()

    fun setData(data: List<HelpModel>?) {
        list.clear()
        // A null list leaves the adapter empty.
        data?.let { list.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpHolder {
        return HelpHolder(AdapterHelpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: HelpHolder, position: Int) {
        val model = list[position]
        holder.binding.model = model
        holder.binding.viewmodel = viewmodel
        // Applies the bindings now, so a recycled row does not show the previous contact for a
        // frame.
        holder.binding.executePendingBindings()
        holder.binding.ivDel.onDebounceClick {
            // The dialog's cancel button, labelled 删除, carries the delete, while the confirm
            // button, labelled 取消, only closes it. A null remark shows as an empty name.
            CommonDialog(it.context)
                .setContentText("确定删除紧急联系人\n${model.remark ?: ""}吗？")
                .setCancelText("删除")
                .setCancelListener(object : CommonDialog.OnCancelListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                        viewmodel.delectExigencyLinkman(model)
                    }
                })
                .setConfirmText("取消")
                .setConfirmListener(object : CommonDialog.OnConfirmListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                    }
                })
                .create()
        }
    }

    override fun getItemCount(): Int = list.size

    class HelpHolder(val binding: AdapterHelpItemBinding) : RecyclerView.ViewHolder(binding.root)
}
