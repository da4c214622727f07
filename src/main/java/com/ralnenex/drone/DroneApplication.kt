/*
 * Binds the drone link, the camera manager and a network state receiver to the application's
 * lifetime: onCreate starts them and onTerminate stops them in reverse order. A lifecycle callback
 * counts started activities, so the link starts reconnecting when the first activity comes to the
 * foreground and is released when the last one stops.
 */
package com.ralnenex.drone

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.cloudapi.ConnectionCallback
import app.link.CameraManagerHolder
import app.link.LinkManager
import app.log.Log2
import com.jallaza.common.BaseApplication
import com.jallaza.common.network.NetworkStateReceiver

class DroneApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ConnectionCallback.register()
        LinkManager.connect()
        CameraManagerHolder.getManager().start()
        // Registered after LinkManager.connect, so the first activity start still sees a count of
        // zero and also calls startReconnecting.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        NetworkStateReceiver.getInstance().register(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        NetworkStateReceiver.getInstance().unregister(this)
        CameraManagerHolder.getManager().stop()
        LinkManager.disconnect()
        ConnectionCallback.unregister()
    }

    /**
     * Property initializers run at construction, before onCreate, so this object already exists
     * when it is registered.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        // Number of started activities; 0 means the app is in the background
        var activityCount = 0

        // True while the last stopped activity is being recreated for a configuration change
        var changingConfiguration = false

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            if (activityCount == 0 && !changingConfiguration) {
                Log2.logError("app back to foreground")
                LinkManager.startReconnecting()
            }
            activityCount++
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {

        }

        // Switching from activity A to B starts B before A stops (count 1 to 2 to 1), so no
        // release happens mid-switch.
        override fun onActivityStopped(activity: Activity) {
            changingConfiguration = activity.isChangingConfigurations
            activityCount--
            if (activityCount == 0 && !changingConfiguration) {
                Log2.logError("app back to background")
                LinkManager.release()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }
}
