/*
 * Declares a view holder type with only a protected, no-argument constructor.
 */
package com.ralnenex.drone.ui.adapter

import androidx.recyclerview.widget.RecyclerView

class `HeaderDroneInfoBinder$ViewHolder` protected constructor() : RecyclerView.ViewHolder(null!!)
