/*
 * Binds a settings row containing a name, a live value label and a SeekBar, and reports the final
 * slider position when the user lets go. The bar runs from 0 to maxProgress, while the value shown
 * is minProgress plus the bar position and is formatted according to itemType. While dragging, the
 * formatted text is written back into item.itemValue, so a later rebind shows the last dragged
 * value. setOnChangeListener must be called before any drag ends, because the listener is
 * lateinit.
 */
package com.ralnenex.drone.ui.adapter

import adapter.SimpleSeekBarListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemSeekbarBinding
import com.ralnenex.drone.entity.ItemSeekBarEntity

class SettingsSeekBarBinder : BaseBinder<ItemSeekBarEntity, SettingsSeekBarBinder.ViewHolder>() {
    /**
     * Called with the row's adapter position, the item and the raw bar progress, without
     * minProgress added.
     */
    private lateinit var onChangeListener: (Int, ItemSeekBarEntity, Int) -> Unit
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemSeekbarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ItemSeekBarEntity) {
        val context = holder.itemView.context
        holder.itemNameText.text = item.itemName
        holder.itemValueText.text = item.itemValue
        // The max is set before the progress, so the progress is checked against this item's range
        // rather than the range left over from a previously bound item.
        holder.seekBar.setOnSeekBarChangeListener(null)
        holder.seekBar.max = item.maxProgress
        holder.seekBar.progress = item.progress
        item.progressDrawable?.let { holder.seekBar.progressDrawable = it }
        // A new listener is attached on every bind, replacing the one from the item this recycled
        // row last showed.
        holder.seekBar.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {
                // Example: with minProgress 10 and the bar at 20, a "low_battery_alarm" row shows
                // "30%".
                when (item.itemType) {
                    "flight_speed" -> {
                        item.itemValue = String.format(context.getString(R.string.speed), item.minProgress+i)
                        holder.itemValueText.text = item.itemValue
                    }
                    "low_battery_alarm" -> {
                        item.itemValue = (item.minProgress+i).toString()+"%"
                        holder.itemValueText.text = item.itemValue
                    }
                    "distance_limit", "height_limit" -> {
                        item.itemValue = String.format(context.getString(R.string.meter), item.minProgress+i)
                        holder.itemValueText.text = item.itemValue
                    }
                    "return_altitude" -> {
                        item.itemValue = String.format(context.getString(R.string.meter), item.minProgress+i)
                        holder.itemValueText.text = item.itemValue
                    }
                    else -> {
                        holder.itemValueText.text = item.itemValue
                    }
                }
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar==null) return
                // The progress passed on is the raw bar value, so the receiver must add
                // minProgress itself to get the displayed number.
                onChangeListener.invoke(holder.absoluteAdapterPosition,item,seekBar.progress)
            }
        })
    }

    fun setOnChangeListener(listener: (Int, ItemSeekBarEntity, Int) -> Unit) {
        onChangeListener = listener
    }

    class ViewHolder(binding: ItemSeekbarBinding) : RecyclerView.ViewHolder(binding.root) {
        val itemNameText: TextView = binding.tvItem
        val itemValueText: TextView = binding.tvItemValue
        val seekBar: SeekBar = binding.seekBar
    }
}
