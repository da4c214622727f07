/*
 * Shows camera mode labels as a horizontal list of text items, drawing the one at selectedIndex in
 * white and the rest in gray. An empty string is kept as an invisible spacer cell that ignores
 * clicks. The EXIF title entry gets a 16dp start margin. The caller must set context and items
 * before the adapter is attached. Clicks go to onItemClickListener, and the caller updates
 * selectedIndex and refreshes the rows itself.
 */
package com.ralnenex.drone.ui.adapter

import adapter.ItemCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R

/**
 * 相机模式
 */
class CameraTypeAdapter :
    RecyclerView.Adapter<CameraTypeAdapter.ViewHolder>() {
    /**
     * Must be assigned before the first inflate or bind, or the lateinit access throws.
     */
    lateinit var context: Context
    lateinit var items: List<String>
    var onItemClickListener: ItemCallback<Int>? = null
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the most recently
     * inflated view.
     */
    private lateinit var itemView: View
    /**
     * Changing it does not redraw anything until the affected rows are notified and rebound.
     */
    var selectedIndex=0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_camera_type, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // INVISIBLE rather than GONE, so the blank entry still takes up its slot in the layout.
        if (items[position] == "") {
            holder.itemView.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.visibility = View.VISIBLE
            holder.contentText.text = items[position]
            holder.itemView.setOnClickListener {
                onItemClicked(holder,position, it)
            }
        }
        if(position==selectedIndex){
            holder.contentText.setTextColor(ContextCompat.getColor(context,R.color.white))
        }else{
            holder.contentText.setTextColor(ContextCompat.getColor(context,R.color.text_gray))
        }

        // Matches on the localized text itself, so the indent follows the string resource in the
        // current locale.
        if (items[position] == context.getString(R.string.fragment_setting_drone_exif_title)) {
            val para = holder.contentText.layoutParams as ConstraintLayout.LayoutParams
            para.marginStart = context.resources.getDimensionPixelOffset(R.dimen.dp_16)
            holder.contentText.layoutParams = para
        } else {
            val para = holder.contentText.layoutParams as ConstraintLayout.LayoutParams
            para.marginStart = 0
            holder.contentText.layoutParams = para
        }
    }

    /**
     * Sends the holder's current absolute position and the position captured at bind time. These
     * can differ if the list changed without this row being rebound.
     */
    private fun onItemClicked(holder: ViewHolder, pos: Int, view: View) {
        onItemClickListener?.onItem(holder.absoluteAdapterPosition, pos)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentText = itemView.findViewById<TextView>(R.id.tv_content)
    }
}
