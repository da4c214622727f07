/*
 * Binds one row of the avoidance settings list, showing a name, a subtitle and a three-way radio
 * group for the row's action code. Each bind first detaches the group's listener and clears it. It
 * then sets the buttons and their highlight backgrounds from the item's action, and only then
 * attaches a listener. That listener turns a user's choice back into a code for the single
 * listener registered through setActionListener.
 */
package com.ralnenex.drone.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ItemAvoidSettingsBinding
import com.ralnenex.drone.entity.ItemAvoidSettingsEntity
import binder.BaseBinder

class AvoidSettingsBinder() :
    BaseBinder<ItemAvoidSettingsEntity, AvoidSettingsBinder.ViewHolder>() {

    /**
     * Nullable until setActionListener is called, so user choices made before then are dropped
     * without error.
     */
    private var actionListener: ((action:Int)->Unit)? = null

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ItemAvoidSettingsEntity
    ) {
        // Detaching the listener before clearCheck and check keeps the programmatic state of a
        // recycled row from being reported as a user choice.
        holder.radioGroup.setOnCheckedChangeListener(null)
        holder.radioGroup.clearCheck()
        val context=holder.itemView.context
        holder.itemNameView.text = item.itemName
        holder.subItemView.text = item.itemSubName
        // Action 0 = close, 1 = brake, 2 = detour
        when(item.action){
            // Codes map to buttons as 0 close, 1 brake, 2 detour. Any other value leaves the group
            // cleared and the backgrounds as the previous bind left them.
            0->{
                holder.detourButton.isChecked=false
                holder.brakeButton.isChecked=false
                holder.closeButton.isChecked=true
                holder.radioGroup.check(R.id.rb_close)
                holder.closeButton.background= ContextCompat.getDrawable(context, R.drawable.shape_selected)
                holder.brakeButton.background= ContextCompat.getDrawable(context, R.drawable.shape_normal)
                holder.detourButton.background= ContextCompat.getDrawable(context, R.drawable.shape_normal)
            }
            1->{
                holder.detourButton.isChecked=false
                holder.closeButton.isChecked=false
                holder.brakeButton.isChecked=true
                holder.radioGroup.check(R.id.rb_brake)
                holder.brakeButton.background= ContextCompat.getDrawable(context, R.drawable.shape_selected)
                holder.detourButton.background= ContextCompat.getDrawable(context, R.drawable.shape_normal)
                holder.closeButton.background= ContextCompat.getDrawable(context, R.drawable.shape_normal)
            }
            2->{
                holder.detourButton.isChecked=true
                holder.closeButton.isChecked=false
                holder.brakeButton.isChecked=false
                holder.radioGroup.check(R.id.rb_detour)
                holder.detourButton.background= ContextCompat.getDrawable(context, R.drawable.shape_selected)
                holder.closeButton.background= ContextCompat.getDrawable(context, R.drawable.shape_normal)
                holder.brakeButton.background= ContextCompat.getDrawable(context, R.drawable.shape_normal)
            }
        }
        // The callback gets only the code, not the item or its position. The highlight backgrounds
        // are not updated here; they change only when the row is bound again.
        holder.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rb_brake->{
                    actionListener?.invoke(1)
                }
                R.id.rb_close->{
                    actionListener?.invoke(0)
                }
                R.id.rb_detour->{
                    actionListener?.invoke(2)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binder = ItemAvoidSettingsBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binder)
    }

    class ViewHolder(binder: ItemAvoidSettingsBinding) :
        RecyclerView.ViewHolder(binder.root) {
        val itemNameView = binder.tvItem
        val subItemView = binder.tvSubItem
        val detourButton = binder.rbDetour
        val brakeButton = binder.rbBrake
        val closeButton = binder.rbClose
        val radioGroup=binder.radioGroup
    }

    /**
     * Replaces any earlier listener; the same listener is shared by every row this binder binds.
     */
    fun setActionListener(action:(action:Int)->Unit){
        this.actionListener=action
    }
}
