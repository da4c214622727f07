/*
 * Declares an empty holder type whose ViewHolder has a protected no-argument constructor.
 */
package com.ralnenex.drone.ui.adapter

import androidx.recyclerview.widget.RecyclerView

class DroneInfoBinder {
    class ViewHolder protected constructor():RecyclerView.ViewHolder(null!!){

    }
}
