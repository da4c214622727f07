/*
 * Binds gallery thumbnails whose icon and image load depend on download status, plus a select mode
 * that replaces item clicks with a checkbox. The checked state is stored on each GalleryEntity, so
 * it survives recycling, and onCheckedChangeListener is told after each change. selectMode is a
 * plain flag read only at bind time, so visible rows must be rebound after it changes.
 * onItemClickListener is lateinit and must be assigned before a row is clicked outside select
 * mode.
 */
package com.ralnenex.drone.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemGalleryBinding
import com.jallaza.drone.business.entity.DownloadStatus
import com.jallaza.drone.business.entity.GalleryEntity
import com.jallaza.drone.business.entity.GalleryFileType
import com.bumptech.glide.Glide as ImageLoader

class GalleryBinder : BaseBinder<GalleryEntity, GalleryBinder.ViewHolder>() {
    
    lateinit var  onItemClickListener: (Int, GalleryEntity) -> Unit
    
    var selectMode = false
    var onCheckedChangeListener: ((CompoundButton, Boolean) -> Unit)? = null
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemGalleryBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
    
    class ViewHolder(galleryBinding: ItemGalleryBinding) :
        RecyclerView.ViewHolder(galleryBinding.root) {
        
        val image = galleryBinding.ivImage
        val downloadIcon = galleryBinding.ivDownloadIcon
        val checkBox = galleryBinding.checkBox
        val timeView = galleryBinding.tvTime
    }
    
    override fun onBindViewHolder(holder: ViewHolder, item: GalleryEntity) {
        val context = holder.itemView.context
        
        // Items not yet downloaded show a download icon over a 100x100 thumbnail, items being
        // downloaded show a spinning icon, and downloaded items hide the icon and load the image
        // with no size override.
        when (item.downloadStatus) {
            DownloadStatus.UN_DOWNLOAD -> {
                holder.downloadIcon.setImageResource(R.drawable.icon_download)
                holder.downloadIcon.visibility = View.VISIBLE
                holder.downloadIcon.clearAnimation()
                
                ImageLoader
                    .with(holder.itemView.context)
                    .load(item.url)
                    .override(100, 100)
                    .into(holder.image)
                
            }
            DownloadStatus.DOWNLOADING -> {
                holder.downloadIcon.setImageResource(R.drawable.icon_downloading)
                holder.downloadIcon.visibility = View.VISIBLE
                // Outside select mode this removal does not last, because that branch below sets a
                // new click listener whatever the status.
                holder.itemView.setOnClickListener(null)
                
                ImageLoader
                    .with(holder.itemView.context)
                    .load(item.url)
                    .override(100, 100)
                    .into(holder.image)
                
                startRotateAnimation(context, holder.downloadIcon)
            }
            DownloadStatus.DOWNLOADED -> {
                holder.downloadIcon.visibility = View.GONE
                // Stops a spin left over from a time when this recycled holder showed a
                // downloading item.
                holder.downloadIcon.clearAnimation()
                
                ImageLoader.with(holder.itemView).load(item.url).into(holder.image)
            }
            else -> {}
        }
        
        // The old listener is removed before isChecked is set; otherwise restoring the state would
        // fire the previous item's listener and write into that entity.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.isChecked
        
        // In select mode the checkbox is shown and item clicks are disabled
        when (selectMode) {
            true -> {
                holder.checkBox.visibility = View.VISIBLE
                holder.itemView.setOnClickListener(null)
            }
            false -> {
                holder.checkBox.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    onItemClickListener.invoke(holder.absoluteAdapterPosition, item)
                }
            }
        }
        
        holder.checkBox.setOnCheckedChangeListener { button, isChecked ->
            item.isChecked = isChecked
            onCheckedChangeListener?.invoke(button, isChecked)
        }
        
        // Only items that are not photos show the duration label.
        if (item.type == GalleryFileType.PHOTO) {
            holder.timeView.visibility = View.GONE
        } else {
            holder.timeView.visibility = View.VISIBLE
            holder.timeView.text = item.duration
        }
    }
    
    /**
     * The animation is loaded from resources on every call, and the linear interpolator keeps the
     * spin at a steady speed.
     */
    private fun startRotateAnimation(context: Context, view: View) {
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotaterepeat)
        rotateAnimation.interpolator = LinearInterpolator()
        view.startAnimation(rotateAnimation)
    }
}
