/*
 * Binds one flight log row showing its date, duration as minutes and seconds, maximum height and
 * distance. The status icon depends on the log's state. Status 1 shows a spinning refresh icon, 2
 * shows an error icon, and 0 or 3 show an arrow that reports the item to the ItemCallback from the
 * constructor. Only that arrow is clickable, and the callback receives the row's current absolute
 * position along with the item.
 */
package com.ralnenex.drone.ui.adapter

import adapter.ItemCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.util2.TimeUtil
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemDroneFlyLogBinding
import com.jallaza.drone.business.entity.DroneLogEntity
import binder.BaseBinder

class DroneFlyLogBinder(val onItemClickListener: ItemCallback<DroneLogEntity>) :
    BaseBinder<DroneLogEntity, DroneFlyLogBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: DroneLogEntity
    ) {
        val context = holder.itemView.context
        holder.dateView.text = TimeUtil.formatMillis(item.date, "yyyy-MM-dd")
        // Splits the duration into zero-padded parts; for example, 125 gives second 5 and minute
        // 2, shown as 02 and 05.
        val second = item.duration % 60
        val minute = (item.duration - second) / 60
        val secondText = if (second < 10) "0$second" else second.toString()
        val minuteText = if (minute < 10) "0$minute" else minute.toString()

        holder.timeView.text =
            String.format(context.getString(R.string.min), minuteText, secondText)
        holder.heightView.text =
            String.format(context.getString(R.string.m), item.maxHeight)
        // Values above 1000 are shown with the km string, divided by 1000.0; for example, 2500
        // becomes 2.5. A value of exactly 1000 still uses the m string.
        if (item.distance > 1000) {
            holder.distanceView.text = String.format(
                context.getString(R.string.km),
                item.distance / 1000.0
            )
        } else {
            holder.distanceView.text =
                String.format(context.getString(R.string.m), item.distance)
        }


        // An unmatched status only stops the animation; the icon image and click listener keep
        // whatever the previous bind set on this recycled view.
        when (item.status) {
            1 -> {//生成中
                holder.statusIconView.setImageResource(R.drawable.refresh_white)
                startRotation(context,holder.statusIconView)
                holder.statusIconView.setOnClickListener(null)
            }
            2 -> {//失败
                holder.statusIconView.clearAnimation()
                holder.statusIconView.setImageResource(R.drawable.error)
                holder.statusIconView.setOnClickListener(null)
            }
            //完成
            0, 3 -> {
                holder.statusIconView.clearAnimation()
                holder.statusIconView.setImageResource(R.drawable.arrow_right_gray)
                holder.statusIconView.setOnClickListener(View.OnClickListener {
                    onItemClicked(holder, item, it)
                })
            }
            else -> {
                holder.statusIconView.clearAnimation()
            }
        }
    }

    private fun onItemClicked(
        holder: ViewHolder,
        item: DroneLogEntity,
        view: View
    ) {
        // The position is read at click time, so it reflects the row's current place in the
        // adapter.
        onItemClickListener.onItem(holder.absoluteAdapterPosition, item)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binder = ItemDroneFlyLogBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binder)
    }
    /**
     * Forces a linear interpolator onto the repeating rotation so the refresh icon spins at a
     * steady speed.
     */
    private fun startRotation(context: Context, view: View) {
        val rotation: Animation= AnimationUtils.loadAnimation(context, R.anim.rotaterepeat)
        val lin = LinearInterpolator()
        rotation.setInterpolator(lin)
        view.startAnimation(rotation)
    }
    class ViewHolder(binding: ItemDroneFlyLogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val dateView = binding.tvDate
        val timeView = binding.tvTime
        val heightView = binding.tvHeight
        val distanceView = binding.tvDistance
        val statusIconView = binding.ivStatusIcon

    }
}
