/*
 * Binds a text-only settings row: a name, a value, a device name, an optional arrow and an
 * optional second name and value line. The second line is shown only when itemSubName is non-null
 * and is hidden otherwise, so recycled rows do not keep an earlier item's sub-line. Clicks are
 * passed to an optional listener with the row's current adapter position and the item.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.databinding.ItemTextBinding
import com.ralnenex.drone.entity.ItemTextEntity

class SettingsTextBinder : BaseBinder<ItemTextEntity, SettingsTextBinder.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called; clicks before that are ignored.
     */
    private var onItemClickListener: ((Int, ItemTextEntity) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemTextBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ItemTextEntity) {
        val context = holder.itemView.context
        holder.itemText.text = item.itemName
        holder.valueText.text = item.itemValue
        holder.deviceNameText.text = item.deviceName
        // GONE lets the value text take the space the arrow would have used.
        holder.enterIcon.visibility = if (item.arrowIsVisible) View.VISIBLE else View.GONE
        item.itemSubName?.let {
            holder.subItemText.visibility = View.VISIBLE
            holder.subItemValueText.visibility = View.VISIBLE
            holder.subItemText.text = it
            holder.subItemValueText.text = item.itemSubValue
        } ?: run {
            holder.subItemText.visibility = View.GONE
            holder.subItemValueText.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so it stays current after the list
            // changes.
            onItemClickListener?.invoke(holder.absoluteAdapterPosition, item)
        }
    }

    fun setOnItemClickListener(listener: (Int, ItemTextEntity) -> Unit) {
        onItemClickListener = listener
    }

    class ViewHolder(binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val itemText: TextView = binding.tvItem
        val subItemText: TextView = binding.tvSubItem
        val valueText: TextView = binding.tvValue
        val subItemValueText: TextView = binding.tvSubItemValue
        val deviceNameText: TextView = binding.tvDeviceName
        val enterIcon:ImageView = binding.ivEnter
    }
}
