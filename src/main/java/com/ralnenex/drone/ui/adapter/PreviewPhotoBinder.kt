/*
 * Binds preview pages for gallery items: ImageLoader loads each item's url into the single preview
 * view, without the 100x100 override that the gallery binder uses for undownloaded items. No click
 * handling is set, so the pages only display images.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.ralnenex.drone.databinding.ItemPreviewPhotoBinding
import com.jallaza.drone.business.entity.GalleryEntity
import com.bumptech.glide.Glide as ImageLoader

class PreviewPhotoBinder : BaseBinder<GalleryEntity, PreviewPhotoBinder.ViewHolder>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemPreviewPhotoBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
    
    class ViewHolder(previewPhotoBinding: ItemPreviewPhotoBinding) :
        RecyclerView.ViewHolder(previewPhotoBinding.root) {
        
        val photoView = previewPhotoBinding.ivPreview
       
    }
    
    override fun onBindViewHolder(holder: ViewHolder, item: GalleryEntity) {
  
        ImageLoader.with(holder.itemView.context).load(item.url).into(holder.photoView)
        
        
    }
}
