/*
 * LinearLayoutManager that blocks horizontal scrolling until scrollEnabled is set to true, because
 * the flag starts false.
 */
package com.jallaza.common.widget

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 滚动控制的LinearLayoutManager
 */
class ScrollLinearLayoutManager constructor() : LinearLayoutManager(null) {
    //true:可滑动 false:不可滑动
    var scrollEnabled = false

    override fun canScrollHorizontally(): Boolean {
        if (!scrollEnabled) return false
        return super.canScrollHorizontally()
    }
}
