/*
 * A popup that runs an AMap POI keyword search and lists the results. When a result is tapped, the
 * popup posts the chosen PoiItem on the default EventBus and then closes. onCreateContentView
 * looks up the views and attaches the adapter, after which the caller runs doWork to wire the
 * buttons and optionally search a preset keyword. Each search builds a fresh Query and PoiSearch
 * and runs asynchronously. onPoiSearched keeps only replies whose query equals the latest one and
 * hands their items to PoiAdapter.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.KeyboardUtils
import app.util.LogUtils
import app.util.ToastUtils
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.melsatia.zhuiyingdingwei.R
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 搜索弹窗
 */
class DialogSearchLocation(
    private val context: Context, var keyWord: String?, var city: String?
): BasePopupWindow(context), PoiSearch.OnPoiSearchListener {
    /**
     * The view fields are set in onCreateContentView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivDialogBack: ImageView
    lateinit var etSearchInput: EditText
    lateinit var tvSerachBtn: TextView
    lateinit var rvPoiList: RecyclerView
    var adapter: PoiAdapter? = null
    //POI搜索工具类
    lateinit var poiSearch: PoiSearch
    /**
     * Replaced on every search; onPoiSearched compares each reply against this field, so only the
     * most recent search can fill the list.
     */
    lateinit var query: PoiSearch.Query

    /**
     * A tap on a row posts the PoiItem to every EventBus subscriber for that type and then closes
     * the popup.
     */
    private fun initRecycler() {
        adapter = PoiAdapter()
        adapter?.onItemClickListener = object : PoiAdapter.OnItemClickListener {
            override fun onItemClick(model: PoiItem) {
                EventBus.getDefault().post(model)
                dismiss()
            }
        }
        rvPoiList.adapter = adapter
        rvPoiList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * The keyword comes from the input field rather than from keyWord, so doWork fills the field
     * before calling this. A null city is passed as an empty string; otherwise the search is
     * limited to city.
     */
    private fun query() {
        if (city == null) {
            //参数依次为搜索关键字、POI搜索类型、搜索城市，城市传空字符串表示全国范围
            query = PoiSearch.Query(etSearchInput.text.toString(), "", "")
        } else {
            query = PoiSearch.Query(etSearchInput.text.toString(), "", city)
        }
        query.pageSize = 20//设置每页最多返回多少条poiitem
        query.pageNum = 0//设置查询页码
        // A new PoiSearch is built per call with this popup as listener; results arrive later in
        // onPoiSearched.
        poiSearch = PoiSearch(context, query)
        poiSearch?.setOnPoiSearchListener(this)
        poiSearch?.searchPOIAsyn()
    }

    /**
     * Needs the views, so it must run after the content view is created. When keyWord is set, it
     * fills the field, puts the cursor at the end and searches at once. The search button rejects
     * an empty field with a toast and hides the keyboard before searching.
     */
    fun doWork() {
        if (keyWord != null) {
            etSearchInput.text =
                Editable.Factory.getInstance().newEditable(keyWord)
            etSearchInput.setSelection(etSearchInput.text.length)
            query()
        }
        ivDialogBack.onDebounceClick {
            dismiss()
        }
        tvSerachBtn.onDebounceClick {
            if (TextUtils.isEmpty(etSearchInput.text)) {
                ToastUtils.showToast(context, "请输入搜索关键词")
                return@onDebounceClick
            }
            KeyboardUtils.hideKeyboard(etSearchInput)
            query()
        }
    }

    override fun onCreateContentView(): View {
        val view = createPopupById(R.layout.dialog_search_location)
        ivDialogBack = view.findViewById(R.id.ivDialogBack)
        etSearchInput = view.findViewById(R.id.etSearchInput)
        tvSerachBtn = view.findViewById(R.id.tvSerachBtn)
        rvPoiList = view.findViewById(R.id.rvPoiList)
        // initRecycler uses rvPoiList, so it must run after the views are looked up.
        initRecycler()
        return view
    }

    /**
     * Show slides from 1f to 0f and dismiss from 0f to 1f, each over 300 ms, so the popup enters
     * and leaves by the same edge.
     */
    override fun onCreateDismissAnimation(): Animation? {
        return getTranslateVerticalAnimation(0f, 1f, 300)
    }

    override fun onCreateShowAnimation(): Animation? {
        return getTranslateVerticalAnimation(1f, 0f, 300)
    }
    //poi返回的结果
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        //1000 表示搜索成功
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.query != null) {
                // A reply to an older query is dropped silently, so a slow first reply cannot
                // overwrite the results of a newer search.
                if (result.query == query) {//是否是同一条
                    val poiItems: List<PoiItem> = result.pois//取得第一页的poiItem数据,页数从数字0开始
                    val suggestionCities: List<*> = result.searchSuggestionCitys
                    // Only the first item is logged; the list update below does not depend on it.
                    if (poiItems.isNotEmpty()) {
                        val latLonText = poiItems[0].latLonPoint.toString()
                        val typeCode = poiItems[0].typeCode
                        val title = poiItems[0].title
                        val parkingType = poiItems[0].parkingType
                        val snippet = poiItems[0].snippet
                        LogUtils.logErrorForClass(DialogSearchLocation::class.java, "\n$latLonText\n$typeCode\n$title\n$parkingType\n$snippet")
                    }
                    if (poiItems != null) {
                        // Replaces the whole list. A successful but empty result clears it without
                        // a toast; the toast below appears only when the result or its query is
                        // missing.
                        adapter?.data = poiItems
                        adapter?.notifyDataSetChanged()
                    }
                }
            } else {//没有搜索结果时提示
                ToastUtils.showToast(context, "没有搜索到")
            }
        } else {
            // Any non-success code shows this toast and leaves the current list as it was.
            ToastUtils.showToast(context, "搜错出错")
        }
    }

    /**
     * POI信息查询回调方法
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    class PoiAdapter: RecyclerView.Adapter<PoiAdapter.PoiViewHolder>() {
        var data: List<PoiItem> = emptyList()
        /**
         * onBindViewHolder reads this, so it must be set before the first bind; initRecycler sets it
         * right after creating the adapter.
         */
        lateinit var onItemClickListener: OnItemClickListener
        interface OnItemClickListener {
            fun onItemClick(model: PoiItem)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Passes the listener stored on the adapter, so every row reports taps through the one
         * listener set in initRecycler.
         */
        override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
            val model = data[position]
            holder.bind(model, onItemClickListener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
            return PoiViewHolder.from(parent)
        }

        class PoiViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
             /**
              * Views are looked up and the click handler is reset on every bind, so a recycled
              * holder always acts on the item it currently shows. Items whose typeCode equals the
              * fixed code get ic_dt, and all others get ic_dw.
              */
             fun bind(model: PoiItem, listener: OnItemClickListener?) {
                itemView.findViewById<TextView>(R.id.tvAdTitle).text = model.title
                itemView.findViewById<TextView>(R.id.tvAdCenter).text = model.snippet
                //按POI类型编码选择图标
                if (model.typeCode == "150500") {
                    itemView.findViewById<ImageView>(R.id.ivPoiIcon).setImageResource(R.mipmap.ic_dt)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivPoiIcon).setImageResource(R.mipmap.ic_dw)
                }
                itemView.onDebounceClick {
                    listener?.onItemClick(model)
                }
            }

            companion object {
                 fun from(parent: ViewGroup): PoiViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    // Passing parent with attachToRoot false applies the row's layout params and
                    // leaves attaching the row to RecyclerView.
                    val view = layoutInflater.inflate(R.layout.adapter_poi_location_item, parent, false)
                    return PoiViewHolder(view)
                }
            }

        }
    }

}
