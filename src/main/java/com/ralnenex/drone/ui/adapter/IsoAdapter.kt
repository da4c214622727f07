/*
 * Shows a fixed list of strings with one highlighted position, and each empty string becomes a
 * hidden, unclickable gap. The selected position and the dimmed flag live here, and each setter
 * redraws the whole list.
 */
package com.ralnenex.drone.ui.adapter

import adapter.ItemCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemIsoBinding

class IsoAdapter(
	private val context: Context,
	private val dataList: List<String>
) : RecyclerView.Adapter<IsoAdapter.ViewHolder>() {
	
	private var selectedPosition = 0
	var onItemClickListener: ItemCallback<Int>? = null
	/**
	 * Starts as true, so no row shows the highlight colour until setDimmed(false) is called.
	 */
	private var dimmed = true
	
	fun setDimmed(boolean: Boolean) {
		dimmed = boolean
		notifyDataSetChanged()
	}
	
	fun setSelectedPosition(position: Int) {
		selectedPosition = position
		notifyDataSetChanged()
	}
	
	override fun onBindViewHolder(holder: ViewHolder, i: Int) {
		
		if (dataList[i].isEmpty()) {
			holder.itemView.visibility = View.INVISIBLE
			holder.itemView.setOnClickListener(null)
		} else {
			holder.itemView.visibility = View.VISIBLE
			holder.textView.text = dataList[i]
			
			holder.itemView.setOnClickListener {
				// Both arguments are positions: the first is read when the click happens, and the
				// second is the index captured at bind time.
				onItemClickListener?.onItem(holder.absoluteAdapterPosition, i)
			}
		}
		
		if (i == selectedPosition) {
			holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_d5f06a))
		} else {
			holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
		}
		// Dimming overrides the colour chosen just above; with selectedPosition 2 and dimmed true,
		// row 2 is drawn in the plain colour.
		if (dimmed) {
			holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemIsoBinding.inflate(LayoutInflater.from(context), parent, false)
		return ViewHolder(binding)
	}
	
	class ViewHolder(binding: ItemIsoBinding) : RecyclerView.ViewHolder(binding.root) {
		val textView = binding.tvContent
	}
	
	override fun getItemCount(): Int {
		return dataList.size
	}
}
