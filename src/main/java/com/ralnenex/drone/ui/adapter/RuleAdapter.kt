/*
 * Draws a ruler of tick marks, one row per RuleItem, where the item's type string picks a long
 * tick, a short tick or an empty slot. All ticks share one colour, chosen by a highlight flag;
 * setHighlighted swaps that colour and redraws every row. Each row also stops an enclosing
 * DrawerLayout from taking over touches that start on it, so dragging across the ruler does not
 * open or close the drawer.
 */
package com.ralnenex.drone.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import rule.RuleItem

class RuleAdapter(private val context: Context, private val dataList: List<RuleItem>) :
    RecyclerView.Adapter<RuleAdapter.ViewHolder>() {

    /**
     * Rebinds every row, because the colour applies to all ticks rather than to one item.
     */
    fun setHighlighted(isHighlighted: Boolean) {
        isHighlighted2 = isHighlighted
        notifyDataSetChanged()
    }

    /**
     * Each ViewHolder copies this reference when it is created, so it must be assigned before the
     * list first lays out its rows; a later change reaches only rows created after it.
     */
    var drawerLayout: DrawerLayout? = null
    /**
     * Starts true, so ticks use the highlight colour until setHighlighted(false) is called.
     */
    private var isHighlighted2 = true

    @SuppressLint("ClickableViewAccessibility")
    class ViewHolder(itemView: View,  drawerLayout: DrawerLayout?) : RecyclerView.ViewHolder(itemView) {
        val ruleView: View = itemView.findViewById(R.id.rule)
        init {
            itemView.setOnTouchListener { view, event ->
                handleTouch(drawerLayout, view, event)
            }
        }
        // Keeps the drawer from intercepting touches on the item; the touch itself is not consumed.
        private fun handleTouch( drawerLayout: DrawerLayout?, itemView: View, event: MotionEvent): Boolean {
            // Asks the drawer and its ancestors not to intercept this gesture; returning false
            // leaves the event to the item's normal handling.
            drawerLayout?.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_rule, parent, false)
        return ViewHolder(view, drawerLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(dataList[position].type){
            "LONG"->{
                holder.itemView.visibility = View.VISIBLE
                val layoutParams = holder.ruleView.layoutParams
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dx45)
                holder.ruleView.layoutParams = layoutParams
            }
            "SHORT"->{
                holder.itemView.visibility = View.VISIBLE
                val layoutParams = holder.ruleView.layoutParams
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dx20)
                holder.ruleView.layoutParams = layoutParams
            }
            "NOME"->{
                // INVISIBLE keeps the row's width in the ruler, so the ticks on either side keep
                // their spacing.
                holder.itemView.visibility = View.INVISIBLE
            }
        }
        // The colour is applied on every bind, whatever the type branch did.
        if (isHighlighted2) {
            holder.ruleView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2ed4c))
        } else {
            holder.ruleView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_999))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
