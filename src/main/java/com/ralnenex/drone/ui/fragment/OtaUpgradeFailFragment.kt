/*
 * The fail page of nav_ota_graph. It receives the upgrading destination's arguments (ota_url,
 * version, type); retry hands them back through action_fail_to_upgrading, and the close image
 * finishes the activity.
 */
package com.ralnenex.drone.ui.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentOtaUpgradeFailBinding

class OtaUpgradeFailFragment : BaseFragment() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentOtaUpgradeFailBinding.inflate(layoutInflater)
    }

    override fun createView(): ConstraintLayout = binding.root

    override fun initViews() {
        binding.button.setOnClickListener {
            findNavController().navigate(R.id.action_fail_to_upgrading, arguments)
        }
        binding.imageFirst.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun initListeners() {
    }

    override fun loadData() {
    }
}
