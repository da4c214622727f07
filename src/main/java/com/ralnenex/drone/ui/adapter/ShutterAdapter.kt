/*
 * Binds a fixed list of strings to rows, highlights one selected row and forwards row taps to a
 * registered ItemCallback. Each setter changes its field and then rebinds every row, so
 * onBindViewHolder always reads the latest selection and color mode. Empty strings stay in the
 * list as blank slots that cannot be tapped.
 */
package com.ralnenex.drone.ui.adapter

import adapter.ItemCallback
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemShutterBinding

class ShutterAdapter(private val context: Context, private val dataList: List<String>) :
    RecyclerView.Adapter<ShutterAdapter.ViewHolder>() {

    /**
     * Index of the row drawn in the highlight color. It starts at the first row and is not
     * bounds-checked, so a value outside the list highlights nothing.
     */
    private var selectedPosition = 0
    private var onItemClickListener: ItemCallback<Int>? = null
    private var normalColorMode = true


    fun setNormalColorMode(mode: Boolean) {
        normalColorMode = mode
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so the listener has to be cleared here. Otherwise a blank slot
        // could keep the click handler of the row it showed before. INVISIBLE keeps the slot's
        // space in the layout.
        if (dataList[position].isEmpty()){
            holder.itemView.visibility=View.INVISIBLE
            holder.itemView.setOnClickListener(null)
        }else{
            holder.itemView.visibility=View.VISIBLE
            holder.textView.text = dataList[position]
            holder.itemView.setOnClickListener { view -> onItemClicked(this, holder, position, view) }

        }

        // For example, selectedPosition 2 with normalColorMode false gives row 2 the highlight
        // color and every other row the default. With normalColorMode true, the override below
        // turns row 2 default as well.
        if (position == selectedPosition) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_f69344))
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
        }
        // Normal color mode always shows the default text color
        if (normalColorMode) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
        }
    }

    private fun onItemClicked(adapter: ShutterAdapter, holder: ViewHolder, position: Int, view: View) {
        // Passes the holder's absolute adapter position first and the position captured at bind
        // time second.
        adapter.onItemClickListener?.onItem(holder.absoluteAdapterPosition, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShutterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickListener(listener: ItemCallback<Int>?) {
        this.onItemClickListener = listener
    }


    class ViewHolder(binding: ItemShutterBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.tvContent
    }
}
