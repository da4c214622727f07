/*
 * Lazily supplies the host activity's ViewModelStore, so ViewModels built with it are shared at
 * activity scope.
 */
package com.ralnenex.drone.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 返回宿主 Activity 的 [ViewModelStore]。
 */
internal class ActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
