/*
 * Map view built on AMap's TextureMapView. Unless dispatch is true, it stops its parent from
 * intercepting touches, so gestures reach the map.
 */
package com.jallaza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.amap.api.maps.TextureMapView

class GDMapView : TextureMapView {

    constructor (context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setup()
    }

    fun setup() {

    }

    /**
     * 是否允许父类拦截触摸
     */
    var dispatch = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The request is made again for every event.
        if (!dispatch) {
            //不允许父类拦截触摸事件
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }


}
