/*
 * Returns the ViewModelStore holding the activity's view models, so lookups through it share those
 * instances.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ActivityStoreLambda(activity: ComponentActivity): ViewModelStore {
    return activity.viewModelStore
}
