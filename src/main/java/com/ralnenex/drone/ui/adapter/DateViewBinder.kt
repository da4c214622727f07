/*
 * Binds a date header row with an optional select toggle in a photo and video list. The selectable
 * flag shows or hides the toggle, and the item's isSelect picks its label. A tap passes the item's
 * current state and the item to the listener set through setOnItemClickListener. The listener must
 * be set before any toggle is tapped.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemPhotoVideoDateBinding
import com.jallaza.drone.business.entity.DateEditEntity
import binder.BaseBinder

class DateViewBinder : BaseBinder<DateEditEntity, DateViewBinder.ViewHolder>() {
    /**
     * lateinit, so a tap on the toggle before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: (select: Boolean, item: DateEditEntity) -> Unit
    var selectable: Boolean = false
    /**
     * Passes isSelect as it was before the tap; flipping it and rebinding are left to the
     * listener.
     */
    private fun onSelectClicked(item: DateEditEntity, view: View) {
        onItemClickListener.invoke(item.isSelect, item)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: DateEditEntity
    ) {
        val context = holder.itemView.context
        // Only the row at adapter position 0 gets a 20dp left margin. Every other row resets it to
        // 0, so recycled views don't keep the offset.
        if (holder.absoluteAdapterPosition == 0) {
            val lp = holder.dateView.layoutParams as ConstraintLayout.LayoutParams
            lp.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_20)
            holder.dateView.layoutParams = lp
        } else {
            val lp = holder.dateView.layoutParams as ConstraintLayout.LayoutParams
            lp.leftMargin = 0
            holder.dateView.layoutParams = lp
        }
        holder.dateView.text = item.date
        // Read at bind time, so toggling it affects only rows bound afterwards.
        if (selectable) {
            holder.selectView.visibility = View.VISIBLE
        } else {
            holder.selectView.visibility = View.GONE
        }
        // A selected item shows the deselect label, and an unselected item shows the select label.
        if (item.isSelect) {
            holder.selectView.text = context.getString(R.string.fragment_flight_log_item_deselect)
        } else {
            holder.selectView.text = context.getString(R.string.fragment_flight_log_item_select)
        }
        holder.selectView.setOnClickListener {
            onSelectClicked(item, it)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binder = ItemPhotoVideoDateBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binder)
    }

    fun setOnItemClickListener(listener: (select: Boolean, item: DateEditEntity) -> Unit) {
        onItemClickListener = listener
    }

    class ViewHolder(binder: ItemPhotoVideoDateBinding) : RecyclerView.ViewHolder(binder.root) {
        val dateView = binder.tvDate
        val selectView = binder.tvSelect
    }
}
