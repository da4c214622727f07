/*
 * Returns the activity's default ViewModelProvider.Factory, taken straight from the activity each
 * time it is called.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ActivityDefaultFactoryThirdLambda(activity: ComponentActivity): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
}
