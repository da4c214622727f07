/*
 * Binds video tutorial rows in the drone connection guide, each showing the same video icon as its
 * cover. The item string is not displayed. It is only handed to the click listener set through
 * setItemClickListener.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemDroneConnectTutorialBinding
import com.bumptech.glide.Glide
import binder.BaseBinder

class DroneConnectTutorialBinder() : BaseBinder<String, DroneConnectTutorialBinder.ViewHolder>() {
    /**
     * Nullable; taps are ignored until a listener is set.
     */
    var itemClickListener: ((item: String) -> Unit)? = null
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: String
    ) {
        // Loads the same drawable for every row whatever the item is, so rows look alike apart
        // from the views set elsewhere.
        Glide.with(holder.itemView.context)
            .load(R.drawable.icon_video)
            .into(holder.coverView)
        holder.itemView.setOnClickListener {
            onItemClicked(item, it)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binder = ItemDroneConnectTutorialBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binder)
    }

    private fun onItemClicked(item: String, view: View) {
        itemClickListener?.invoke(item)
    }

    class ViewHolder(binder: ItemDroneConnectTutorialBinding) :
        RecyclerView.ViewHolder(binder.root) {
        val coverView = binder.ivCover
        val subTitleView = binder.tvSubTitle
    }

    fun setItemClickListener(clickListener: (item: String) -> Unit) {
        this.itemClickListener = clickListener
    }
}
