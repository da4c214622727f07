/*
 * Returns the hosting activity's view model store, giving view models obtained through it activity
 * scope.
 */
package com.ralnenex.drone.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreAccessor(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * The activity is looked up on every call, and this throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
