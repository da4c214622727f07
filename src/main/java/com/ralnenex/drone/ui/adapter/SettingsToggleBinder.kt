/*
 * Binds a settings row with a name and an on/off icon, the icon chosen from the item's isToggle
 * flag. A tap on the icon only reports the position and item to the listener; the row does not
 * flip its own state, so the caller must update isToggle and rebind the row to show the change.
 * setOnToggleClickListener must be called before the first tap, since the listener is lateinit.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemToggleBinding
import com.ralnenex.drone.entity.ItemToggleEntity

class SettingsToggleBinder : BaseBinder<ItemToggleEntity, SettingsToggleBinder.ViewHolder>() {
    private lateinit var onClickListener: (Int, ItemToggleEntity) -> Unit

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemToggleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ItemToggleEntity) {
        holder.itemText.text = item.itemName
        holder.toggleIcon.setImageResource(if (item.isToggle) R.drawable.img_setting_on else R.drawable.img_setting_off)
        // Only the icon responds to taps; tapping elsewhere in the row does nothing here.
        holder.toggleIcon.setOnClickListener { onClickListener.invoke(holder.absoluteAdapterPosition, item) }
    }

    fun setOnToggleClickListener(listener: (Int, ItemToggleEntity) -> Unit) {
        onClickListener = listener
    }

    class ViewHolder(binding: ItemToggleBinding) : RecyclerView.ViewHolder(binding.root) {
        val itemText:TextView = binding.tvItem
        val toggleIcon: ImageView= binding.ivToggle
    }
}
