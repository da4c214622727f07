/*
 * Shows a circular progress indicator as a list row for ProgressEntity items, inflated from the
 * footer layout.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.databinding.FooterViewBinding
import com.ralnenex.drone.entity.ProgressEntity

class ProgressCircularBinder : BaseBinder<ProgressEntity, ProgressCircularBinder.ViewHolder>() {
	
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(FooterViewBinding.inflate(inflater, parent, false))
	}
	
	class ViewHolder(footerViewBinding: FooterViewBinding) : RecyclerView.ViewHolder(footerViewBinding.root) {
		val progressBar = footerViewBinding.progressCircular
	}
	
	/**
	 * Binding is empty because the row shows no item data, so its look comes entirely from the
	 * layout.
	 */
	override fun onBindViewHolder(holder: ViewHolder, item: ProgressEntity) {}
}
