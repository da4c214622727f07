/*
 * Gives the activity's ViewModelStore, so view models found through it live as long as that store.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ActivityStoreAltLambda(activity: ComponentActivity): ViewModelStore {
    return activity.viewModelStore
}
