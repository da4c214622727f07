package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

/** 空操作。 */
internal suspend fun FlowCollector<Int>.tickerEmptyFlow() = Unit
