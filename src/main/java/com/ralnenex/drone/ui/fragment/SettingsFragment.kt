/*
 * Shows a vertical list of four setting categories beside the child fragment for the selected one.
 * Choosing a row moves the single isSelect flag in settingsList and refreshes the adapter. It then
 * calls showFragment, which hides every created child and shows or lazily adds the chosen one in
 * one transaction. Children are kept in fields, so each is created once and afterwards only hidden
 * or shown. The activity's drawer is locked closed when this screen builds its views.
 */
package com.ralnenex.drone.ui.fragment

import adapter.ItemCallback
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentSettingsBinding
import com.ralnenex.drone.entity.DroneSettingsEntity
import com.ralnenex.drone.ui.adapter.DroneSettingsBinder
import com.drakeet.multitype.MultiTypeAdapter

class SettingsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Each child stays null until it is first shown or restored. After that it is reused through
     * hide and show rather than recreated.
     */
    private var flyFragment: SettingsFlyFragment? = null
    private var batteryFragment: SettingsBatteryFragment? = null
    private var cameraFragment: SettingsCameraFragment? = null
    private var systemFragment: SettingsSystemFragment? = null

    private lateinit var drawerLayout: DrawerLayout
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentSettingsBinding.inflate(layoutInflater) }

    /**
     * Row order matters, because row index i is passed as i to showFragment: row 0 is fly and row
     * 3 is system.
     */
    private val settingsList = mutableListOf<DroneSettingsEntity>()
    private val adapter by lazy {
        MultiTypeAdapter(settingsList)
    }

    override fun loadData() {

    }

    override fun initListeners() {

    }

    override fun initViews() {
        // The activity layout must contain a DrawerLayout with id drawer_layout, otherwise the
        // cast throws.
        drawerLayout =
            requireActivity().window.decorView.findViewById(R.id.drawer_layout) as DrawerLayout
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        childFragmentManager.fragments.forEach {
            when (it) {
                is SettingsFlyFragment -> flyFragment = it
                is SettingsBatteryFragment -> batteryFragment = it
                is SettingsCameraFragment -> cameraFragment = it
                is SettingsSystemFragment -> systemFragment = it
            }
        }

        // Fly is shown first, matching the row that setupList marks as selected.
        showFragment(0)

        setupList()
    }

    /**
     * Only children already created are hidden. Null fields are skipped, so the very first call
     * hides nothing.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        flyFragment?.let { transaction.hide(it) }
        batteryFragment?.let { transaction.hide(it) }
        cameraFragment?.let { transaction.hide(it) }
        systemFragment?.let { transaction.hide(it) }
    }

    private fun setupList() {
        // 将fly设置设置为默认
        settingsList.add(
            DroneSettingsEntity(
                getString(R.string.fly),
                true
            )
        )
        settingsList.add(DroneSettingsEntity(getString(R.string.battery)))
        settingsList.add(DroneSettingsEntity(getString(R.string.camera)))
        settingsList.add(DroneSettingsEntity(getString(R.string.system)))

        // 使用回调的方式答复
        val callback = object : ItemCallback<DroneSettingsEntity> {
            // Clears the current selection before marking row i, which relies on exactly one row
            // being selected, since [0] throws on an empty result. Clicking the row that is
            // already selected clears its flag and then sets it again.
            override fun onItem(i: Int, item: DroneSettingsEntity) {
                // 选中
                settingsList.mapNotNull { setting ->
                    setting.takeIf { it.isSelect }
                }[0].isSelect = false
                settingsList[i].isSelect = true
                // Every row is redrawn, so both the old and the new selection states render.
                adapter.notifyDataSetChanged()

                // An index outside 0..3 would change the selected row but not the page.
                when (i) {
                    0 -> showFragment(0)
                    1 -> showFragment(1)
                    2 -> showFragment(2)
                    3 -> showFragment(3)
                }
            }
        }

        // onItem is reached only through the binder registered here for DroneSettingsEntity rows.
        adapter.register(DroneSettingsEntity::class.java, DroneSettingsBinder(callback))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = this@SettingsFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun showFragment(i: Int) {
        // Hiding all and then showing one keeps exactly one child visible. For example, going from
        // 0 to 2 for the first time hides fly and adds a new camera fragment.
        val transaction = childFragmentManager.beginTransaction()
        hideAllFragments(transaction)
        when (i) {
            // The elvis branch runs only while the field is null. It adds a new instance to
            // fl_container and stores it, so later calls take the show path.
            0 -> flyFragment?.let {
                transaction.show(it)
            } ?: SettingsFlyFragment().apply {
                flyFragment = this
                transaction.add(R.id.fl_container, this, null)
            }

            1 -> batteryFragment?.let {
                transaction.show(it)
            } ?: SettingsBatteryFragment().apply {
                batteryFragment = this
                transaction.add(R.id.fl_container, this, null)
            }

            2 -> cameraFragment?.let {
                transaction.show(it)
            } ?: SettingsCameraFragment().apply {
                cameraFragment = this
                transaction.add(R.id.fl_container, this, null)
            }

            3 -> systemFragment?.let {
                transaction.show(it)
            } ?: SettingsSystemFragment().apply {
                systemFragment = this
                transaction.add(R.id.fl_container, this, null)
            }
        }
        // commitAllowingStateLoss lets the switch go through even after state is saved, at the
        // cost that the change can be lost when state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun createView(): ConstraintLayout = binding.root

    override fun onClick(v: View?) {

    }

    companion object {

    }
}
