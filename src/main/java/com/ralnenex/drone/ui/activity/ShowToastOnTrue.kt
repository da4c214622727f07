/*
 * A Boolean callback that shows the launch-failed-connection toast only for true; false does
 * nothing.
 */
package com.ralnenex.drone.ui.activity

import com.ralnenex.drone.R
import toast.ToastUtil

object ShowToastOnTrue : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1)
            ToastUtil.show(R.string.launch_failed_connection)

    }
}
