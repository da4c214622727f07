/*
 * Binds one shared list-row layout to several entity types, choosing the label text, the selected
 * state and the progress spinner from whichever type the item turns out to be. createViewHolder
 * inflates the row and caches its views in ViewHolder; bindView then fills them and wires a click
 * that hands the current position and item back to the optional callback.
 */
package com.ralnenex.drone.ui.adapter

import adapter.ItemCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.databinding.ItemListBinding
import com.ralnenex.drone.entity.DroneItemEntity
import com.ralnenex.drone.entity.VideoResEntity
import com.alvalix.model.BluetoothItemEntity

class RVItemBinder<T>(private val onItemClickListener: ItemCallback<T>?) : BaseBinder<T, RVItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, item: T) {
        val context = holder.itemView.context
        // Both values are set by every branch of the when below, so the views are always written
        // with values from this bind.
        val name: String?
        var checked: Boolean
        var showProgress = false
        when (item) {
            is VideoResEntity -> {
                holder.checkView.visibility = View.GONE
                name = item.key
                checked = item.isChecked
            }
            is DroneItemEntity -> {
                name = item.name
                checked = item.isChecked
            }
            is BluetoothItemEntity -> {
                name = item.realName
                // A Bluetooth row shows as selected when its postfix is exactly "100" or when a
                // connect click has already succeeded.
                checked = item.postfix == "100" || item.clickConnectSuccess
                showProgress = item.showProgress
            }
            else -> {
                name = ""
                checked = false
            }
        }
        holder.nameView.text = name
        holder.itemView.isSelected = checked
        // INVISIBLE rather than GONE keeps the spinner's space reserved, so the label does not
        // shift when the spinner appears.
        holder.progressBar.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it stays
            // current after items move.
            onItemClickListener?.onItem(holder.absoluteAdapterPosition, item)
        }
    }
    class ViewHolder(binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.tvName
        val checkView: ImageView = binding.ivCheck
        val progressBar: ProgressBar = binding.pbItem
    }
}
