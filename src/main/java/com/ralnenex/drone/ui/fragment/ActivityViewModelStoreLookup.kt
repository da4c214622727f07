/*
 * Returns the hosting activity's view model store, so view models obtained through it share the
 * activity's scope.
 */
package com.ralnenex.drone.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLookup(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * The activity is looked up on every call, and this throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
