/*
 * Hosts the firmware upgrade screens: activity_ota's fragment_container is the NavHost of
 * nav_ota_graph, whose fragments share this activity's view models (activityViewModels). The
 * "entity" extra, the VersionEntity of the component to upgrade, reaches OtaInfoFragment through
 * mainViewModel.rcVersion. The fragments set the result (type and ota_url) and finish.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityOtaBinding
import com.jallaza.drone.business.entity.net.VersionEntity
import com.jallaza.drone.business.viewmodel.MainViewModel
import uistate.Resource

class OtaActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOtaBinding.inflate(layoutInflater) }

    val mainViewModel: MainViewModel by viewModels()

    override fun getContentView(): ConstraintLayout = binding.root

    override fun initViews() {
    }

    override fun initData() {
        intent.getParcelableExtra<VersionEntity>("entity")?.let {
            mainViewModel.rcVersion.value = Resource.Success(it)
        }
    }
}
