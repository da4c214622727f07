/*
 * Binds notification rows: the content text, a level marker whose drawable is chosen from the
 * level string, and a row background tinted by position. A level other than "warning", "normal" or
 * "serious" leaves the marker with the drawable a recycled holder already had.
 */
package com.ralnenex.drone.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemNotificationBinding
import com.ralnenex.drone.entity.NotificationEntity

class NotificationBinder : BaseBinder<NotificationEntity, NotificationBinder.ViewHolder>() {
	
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(ItemNotificationBinding.inflate(inflater, parent, false))
	}
	
	class ViewHolder(notificationBinding: ItemNotificationBinding) : RecyclerView.ViewHolder(notificationBinding.root) {
		val circleView = notificationBinding.circle
		val contentView = notificationBinding.tvContent
	}
	
	override fun onBindViewHolder(holder: ViewHolder, item: NotificationEntity) {
		val context = holder.itemView.context
		
		holder.contentView.text = item.content
		
		when (item.level) {
			"warning" -> {
				holder.circleView.background = ContextCompat.getDrawable(context, R.drawable.divider3)
			}
			"normal" -> {
				holder.circleView.background = ContextCompat.getDrawable(context, R.drawable.divider)
			}
			"serious" -> {
				holder.circleView.background = ContextCompat.getDrawable(context, R.drawable.divider2)
			}
		}
		
		// The row layout's background must be a GradientDrawable, or this cast throws; the same
		// drawable instance is recoloured in place.
		val backgroundDrawable = holder.itemView.background.mutate() as GradientDrawable
		
		// Only positions 0 to 4 get a tint, each from a different colour resource. From position 5
		// on, the colour is left as the recycled view had it, so row 6 can repeat the tint of
		// whichever row last used that view.
		when (holder.absoluteAdapterPosition) {
			0 -> {
				backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_20FFFFFF))
			}
			1 -> {
				backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_28FFFFFF))
			}
			2 -> {
				backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_33FFFFFF))
			}
			3 -> {
				backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_44FFFFFF))
			}
			4 -> {
				backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_5BFFFFFF))
			}
		}
		
		holder.itemView.background = backgroundDrawable
	}
}
