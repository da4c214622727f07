/*
 * Lets the user pick one video resolution from a list and reports it on confirm. initContent
 * registers an item binder, attaches the RecyclerView and copies items into entriesOf, checking
 * the row whose key equals selectedKey or, when no key is set, the first row. Tapping a row
 * records it in selectedEntity and moves the checked flag to that row in entriesOf. The confirm
 * view passes selectedEntity to the base class's listener and dismisses.
 */
package com.ralnenex.drone.ui.dialog

import adapter.ItemCallback
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogListBinding
import com.ralnenex.drone.entity.VideoResEntity
import com.ralnenex.drone.ui.adapter.RVItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.common.base.BaseDialog

class VideoResDialog constructor(context: Context) : BaseDialog<VideoResEntity>(context) {

    /**
     * 当前选中的项目
     */
    private var selectedEntity: VideoResEntity? = null

    /**
     * 当前选中的分辨率Key
     */
    var selectedKey: String? = null

    /**
     * 原始数据项
     */
    var items: List<VideoResEntity> = emptyList()

    override fun createContentView(): ConstraintLayout = binding.root

    override fun initContent() {
        binding.footerText.text = context.getString(R.string.take_work)
        // The callback's position is used directly as an index into entriesOf.
        val binder = RVItemBinder(object : ItemCallback<VideoResEntity> {
            override fun onItem(position: Int, item: VideoResEntity) {
                selectedEntity = item
                // Unchecks the first checked entry, then checks the tapped one, so a single row
                // stays marked; notifyDataSetChanged redraws every row because two may have
                // changed.
                entriesOf.filter { it.isChecked }.firstOrNull()?.isChecked = false
                entriesOf[position].isChecked = true
                adapterOf.notifyDataSetChanged()
            }
        })
        adapterOf.register(VideoResEntity::class.java, binder)
        with(binding.recyclerView) {
            layoutManager = layoutManagerOf
            adapter = adapterOf
            itemAnimator = DefaultItemAnimator()
        }
        // New entries are built with a fresh checked flag, so the objects in items are never
        // modified.
        if (selectedKey != null) {
            for (i in items.indices) {
                val isChecked = items[i].key == selectedKey
                entriesOf.add(VideoResEntity(items[i].key, items[i].value, isChecked))
            }
        } else {
            binding.footerText.text = context.getString(R.string.take_work)
            for (i in items.indices) {
                // Example: with three items and no selectedKey, the checked flags come out true,
                // false, false.
                entriesOf.add(VideoResEntity(items[i].key, items[i].value, i == 0))
            }
        }
        // titleText acts as the confirm button in this dialog.
        binding.titleText.setOnClickListener(this::onConfirmClick)
    }

    /**
     * 确定按钮事件
     */
    private fun onConfirmClick(view: View) {
        // selectedEntity is set only by a row tap, so confirming with just the preselected row
        // dismisses without notifying the listener.
        selectedEntity?.run { listener.invoke(this) }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(R.drawable.background_take_off_landing_dialog)
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = context.resources.getDimensionPixelOffset(R.dimen.dp_1450)
        attributes?.height = context.resources.getDimensionPixelOffset(R.dimen.dp_615)
        window?.attributes = attributes
        // A touch outside cancels the dialog and drops the pick without calling the listener.
        setCanceledOnTouchOutside(true)
    }

    /**
     * ViewBinding
     */
    private val binding by lazy {
        DialogListBinding.inflate(
            layoutInflater
        )
    }

    /**
     * 数据项
     */
    private val entriesOf = mutableListOf<VideoResEntity>()

    /**
     * 列表适配器
     */
    private val adapterOf by lazy { MultiTypeAdapter(entriesOf) }

    /**
     * 布局管理器
     */
    private val layoutManagerOf by lazy { LinearLayoutManager(context) }
}
