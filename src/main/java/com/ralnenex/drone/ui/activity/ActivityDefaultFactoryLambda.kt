/*
 * Returns the activity's default ViewModelProvider.Factory, read afresh on each call rather than
 * held here.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ActivityDefaultFactoryLambda(activity: ComponentActivity): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
}
