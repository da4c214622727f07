/*
 * Gives the activity's default ViewModelProvider.Factory, fetched anew from the activity on every
 * call.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ActivityDefaultFactoryAltLambda(activity: ComponentActivity): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
}
