package com.ralnenex.drone.ui.fragment

/** 空操作。 */
internal suspend fun invokeWithInt(i: Int) = Unit
