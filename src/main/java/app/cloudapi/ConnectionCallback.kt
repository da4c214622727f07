/*
 * Forwards link state from LinkManager to one listener: true on ready, false on retry, with
 * messages ignored. Events arrive only between register and unregister, and a later
 * setStateListener replaces the earlier listener.
 */
package app.cloudapi

import app.link.LinkManager
import camera.base.BaseInfo

object ConnectionCallback : LinkManager.Listener {
    private var callback: ((Boolean) -> Unit)? = null

    fun setStateListener(listener: (Boolean) -> Unit) {
        callback = listener
    }

    override fun onRetry() {
        callback?.invoke(false)
    }

    override fun onMessage(message: BaseInfo?) {
    }

    override fun onReady() {
        callback?.invoke(true)
    }

    fun register() {
        LinkManager.addCallback(this)
    }

    fun unregister() {
        LinkManager.removeCallback(this)
    }
}
