/*
 * Binds teaching-video rows: Glide loads the cover from videoCover, the title and subtitle are
 * copied as text, and a click hands the whole TeachingVideo to the optional listener.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.databinding.ItemDroneTutorialBinding
import com.bumptech.glide.Glide
import com.jallaza.drone.business.entity.net.TeachingVideo

class DroneTutorialBinder : BaseBinder<TeachingVideo, DroneTutorialBinder.ViewHolder>() {
	
	/**
	 * The listener is read on each click, not at bind time, so setting it after rows are on screen
	 * still takes effect; while it is null, clicks do nothing.
	 */
	var listener: ((TeachingVideo) -> Unit)? = null
	
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(
			ItemDroneTutorialBinding.inflate(
				inflater,
				parent,
				false
			)
		)
	}
	
	class ViewHolder(droneTutorialBinding: ItemDroneTutorialBinding) :
		RecyclerView.ViewHolder(droneTutorialBinding.root) {
		val coverImage = droneTutorialBinding.ivCover
		val titleView = droneTutorialBinding.tvTitle
		val subtitleView = droneTutorialBinding.tvSubTitle
	}
	
	override fun onBindViewHolder(holder: ViewHolder, item: TeachingVideo) {
		Glide.with(holder.itemView.context).load(item.videoCover).into(holder.coverImage);
		
		holder.titleView.text = item.title
		holder.subtitleView.text = item.subtitle
		
		holder.itemView.setOnClickListener {
			listener?.invoke(item)
		}
	}
	
	fun setOnItemClickListener(listener: (TeachingVideo) -> Unit) {
		this.listener = listener
	}
}
