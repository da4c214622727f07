/*
 * Binds selectable settings rows: each row shows the entity's content, is highlighted when
 * isSelect is true, and passes its adapter position and entity to the ItemCallback given at
 * construction. The selection lives in the entity, so the caller must update isSelect and rebind
 * before the highlight moves.
 */
package com.ralnenex.drone.ui.adapter

import adapter.ItemCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemDroneSettingsBinding
import com.ralnenex.drone.entity.DroneSettingsEntity

class DroneSettingsBinder(private val onItemClickListener: ItemCallback<DroneSettingsEntity>) : BaseBinder<DroneSettingsEntity, DroneSettingsBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemDroneSettingsBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    class ViewHolder(droneSettingsBinding: ItemDroneSettingsBinding) : RecyclerView.ViewHolder(droneSettingsBinding.root) {
        val textView = droneSettingsBinding.tvContent
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DroneSettingsEntity) {
        val context = holder.itemView.context
        holder.textView.text = item.content

        // Both branches set the background and the text colour, because a recycled holder keeps
        // whatever an earlier item left on it.
        if (item.isSelect) {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.icon_menu_select)
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_ee3d49))
        } else {
            holder.itemView.background = null
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        }
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it follows any
            // moves made since the row was bound.
            onItemClickListener.onItem(holder.absoluteAdapterPosition, item)
        }
    }
}
