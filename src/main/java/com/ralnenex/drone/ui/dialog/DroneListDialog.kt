/*
 * Presents a list of strings as a single-choice dialog. Each string becomes an unchecked entry
 * shown through a multi-type adapter. Tapping a row moves the check mark to it and passes that
 * entry to the base dialog's listener. The dialog stays open after a pick and closes on a tap of
 * the title or a touch outside.
 */
package com.ralnenex.drone.ui.dialog

import adapter.ItemCallback
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogListBinding
import com.ralnenex.drone.entity.DroneItemEntity
import com.ralnenex.drone.ui.adapter.RVItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.common.base.BaseDialog

class DroneListDialog(
    context: Context,
    private val dataList: List<String>
) : BaseDialog<DroneItemEntity>(context) {
    private val binding: DialogListBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogListBinding.inflate(layoutInflater)
    }
    /**
     * The adapter holds this same list by reference, so added entries or changed flags only appear
     * after a notify call.
     */
    private val items = ArrayList<DroneItemEntity>()
    private val adapter by lazy { MultiTypeAdapter(items) }
    private val layoutManager by lazy { LinearLayoutManager(context) }

    @SuppressLint("NotifyDataSetChanged")
    override fun initContent() {
        binding.footerText.text = context.getString(R.string.txt_cancel)
        binding.progressBar.visibility = View.VISIBLE
        val binder = RVItemBinder(object : ItemCallback<DroneItemEntity> {
            // Relies on at most one entry being checked, since only the first match is cleared.
            // Tapping the row that is already checked leaves it checked.
            override fun onItem(position: Int, item: DroneItemEntity) {
                // 过滤出原本被选中的项，然后将其设置为未选中
                items.filter { it.isChecked }.takeIf { !it.isEmpty() }
                    ?.let { it[0].isChecked = false }
                items[position].apply {
                    isChecked = true
                }
                adapter.notifyDataSetChanged()
                listener.invoke(item)
            }
        })
        adapter.register(binder)
        binding.recyclerView.apply {
            layoutManager = this@DroneListDialog.layoutManager
            adapter = this@DroneListDialog.adapter
            itemAnimator = DefaultItemAnimator()
        }
        for (i in dataList.indices) {
            items.add(DroneItemEntity(dataList[i], false))
        }
        adapter.notifyDataSetChanged()
        binding.progressBar.visibility = View.GONE
        binding.titleText.setOnClickListener { dismiss() }
    }

    @SuppressLint("MissingSuperCall")
    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        dialogWindow?.setBackgroundDrawableResource(R.drawable.ic_menu_bg)
        val lp = dialogWindow?.attributes // 获取对话框当前的参数值
        // A fixed width with wrap-content height lets the dialog grow with the number of rows.
        lp?.width = context.resources.getDimensionPixelOffset(R.dimen.dp360)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
        setCanceledOnTouchOutside(true)// 点击外部消失
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Hands each picked SSID to the given listener through the base dialog's result listener.
     */
    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        setResultListener { onSelectListener.onSelectSSID(it.name) }
    }

    interface OnSelectListener {
        fun onSelectSSID(ssidName: String?)
    }
}
