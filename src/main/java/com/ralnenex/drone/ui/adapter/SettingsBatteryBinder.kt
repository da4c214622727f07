/*
 * Fills a settings row that shows four battery cells, each with a text value and a level icon,
 * plus one voltage value. bindView copies the first four entries of the item's battery and
 * batteryLevel lists into the four text and icon pairs in order, so both lists need at least four
 * entries or indexing throws.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.databinding.ItemBatterySettingsBinding
import com.ralnenex.drone.entity.ItemBatteryEntity

class SettingsBatteryBinder : BaseBinder<ItemBatteryEntity, SettingsBatteryBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemBatterySettingsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ItemBatteryEntity) {
        // Index 0 goes to the first text and icon, index 3 to the fourth; any entries after the
        // fourth are ignored.
        holder.batteryText1.text = item.battery[0]
        holder.batteryText2.text = item.battery[1]
        holder.batteryText3.text = item.battery[2]
        holder.batteryText4.text = item.battery[3]
        holder.voltageText.text = item.voltage
        // imageLevel picks which level of the icon's drawable is drawn, so each level value is
        // converted to Int before it is set.
        holder.batteryIcon1.setImageLevel(item.batteryLevel[0].toInt())
        holder.batteryIcon2.setImageLevel(item.batteryLevel[1].toInt())
        holder.batteryIcon3.setImageLevel(item.batteryLevel[2].toInt())
        holder.batteryIcon4.setImageLevel(item.batteryLevel[3].toInt())
    }

    class ViewHolder(binding: ItemBatterySettingsBinding) : RecyclerView.ViewHolder(binding.root) {
        val batteryText1: TextView = binding.tvBatteryI
        val batteryText2: TextView = binding.tvBatteryIi
        val batteryText3: TextView = binding.tvBatteryIii
        val batteryText4: TextView = binding.tvBatteryIv
        val voltageText: TextView = binding.tvVoltageValue
        val batteryIcon1: ImageView = binding.ivBatteryI
        val batteryIcon2: ImageView = binding.ivBatteryIi
        val batteryIcon3: ImageView = binding.ivBatteryIii
        val batteryIcon4: ImageView = binding.ivBatteryIv
    }
}
