/*
 * Hosts three child settings pages in a fixed-size dialog and switches between them with three tab
 * views. initContent wires the tabs, marks itemTwo as selected and shows page 0. Each tab click
 * then updates the selection flags through setTabSelected and calls showFragment with its page
 * index. showFragment runs one child transaction that hides every page already created, then shows
 * the chosen one or adds it into R.id.fl_container, so each nullable fragment field holds its page's
 * single instance for the life of the dialog.
 */
package com.ralnenex.drone.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogSettingsBinding
import com.ralnenex.drone.ui.fragment.SettingsBatteryFragment
import com.ralnenex.drone.ui.fragment.SettingsFlyFragment
import com.ralnenex.drone.ui.fragment.SettingsSystemFragment
import com.jallaza.common.base.BaseDialogFragment

/**
 * One onClick serves all three tabs through View.OnClickListener, dispatching on the clicked
 * view's id.
 */
class SettingsDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * 飞行设置Fragment
     */
    private var flyFragment: SettingsFlyFragment? = null

    /**
     * 电池信息Fragment
     */
    private var batteryFragment: SettingsBatteryFragment? = null

    /**
     * 系统设置Fragment
     */
    private var systemFragment: SettingsSystemFragment? = null

    override fun createContentView(): View {
        // Reading binding here triggers its lazy inflation, so the layout is created the first
        // time the base class asks for content.
        return binding.root
    }

    override fun initContent() {
        binding.itemTwo.setOnClickListener(this)
        binding.itemOne.setOnClickListener(this)
        binding.itemThree.setOnClickListener(this)

        //默认选中第一项
        binding.itemTwo.isSelected = true
        childFragmentManager.fragments.forEach {
            when (it) {
                is SettingsFlyFragment -> flyFragment = it
                is SettingsBatteryFragment -> batteryFragment = it
                is SettingsSystemFragment -> systemFragment = it
            }
        }
        // Index 0 is the page tied to itemTwo, matching the selection just set; without this call
        // the container stays empty until a tab is tapped.
        showFragment(0)
    }

    /**
     * 隐藏所有的Fragment
     */
    private fun FragmentTransaction.hideAllFragments() {
        // Only pages already created are hidden; null fields are skipped, so the first call hides
        // nothing.
        flyFragment?.let { hide(it) }
        batteryFragment?.let { hide(it) }
        systemFragment?.let { hide(it) }
    }

    /**
     * 设置TabItem选中状态
     */
    private fun setTabSelected(
        itemTwo: Boolean = false, itemOne: Boolean = false, itemThree: Boolean = false
    ) {
        // Each flag defaults to false, so a caller names only the tab to select and the other two
        // are cleared in the same call.
        binding.itemTwo.isSelected = itemTwo
        binding.itemOne.isSelected = itemOne
        binding.itemThree.isSelected = itemThree
    }

    /**
     * 显示不同的Fragment
     */
    private fun showFragment(mode: Int) {
        //获取事务
        childFragmentManager.beginTransaction().let {
            //先隐藏所有
            it.hideAllFragments()
            //再显示指定Fragment
            when (mode) {
                0 -> {
                    // A page is created only while its field is null; otherwise the existing
                    // instance is shown again with its views and state from the earlier visit. An
                    // index outside 0..2 leaves every page hidden.
                    if (flyFragment == null || it.show(flyFragment!!) == null) {
                        flyFragment = SettingsFlyFragment()
                        // Added untagged, so this field is the only reference the dialog keeps for
                        // hiding and showing the page later.
                        it.add(R.id.fl_container, flyFragment!!, null)
                    }
                }
                1 -> {
                    if (batteryFragment == null || it.show(batteryFragment!!) == null) {
                        batteryFragment = SettingsBatteryFragment()
                        it.add(R.id.fl_container, batteryFragment!!, null)
                    }
                }
                2 -> {
                    if (systemFragment == null || it.show(systemFragment!!) == null) {
                        systemFragment = SettingsSystemFragment()
                        it.add(R.id.fl_container, systemFragment!!, null)
                    }
                }
            }
            //提交事务
            it.commitAllowingStateLoss()
        }
    }

    /**
     * Tab ids map to page indices out of name order: itemTwo shows page 0 (flight), itemOne page 1
     * (battery) and itemThree page 2 (system).
     */
    override fun onClick(v: View) {
        when (v.id) {
            //飞行设置
            R.id.ll_setting_fly -> {
                setTabSelected(itemTwo = true)
                showFragment(0)
            }
            //电池设置
            R.id.ll_setting_battery -> {
                setTabSelected(itemOne = true)
                showFragment(1)
            }
            //系统设置
            R.id.ll_setting_system -> {
                setTabSelected(itemThree = true)
                showFragment(2)
            }
        }
    }

    /**
     * The window is sized after super.onStart. It gets a transparent background and a fixed dp_800
     * by dp_510 size.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wMl = window?.attributes
        wMl?.width = resources.getDimensionPixelOffset(R.dimen.dp_800)
        wMl?.height = resources.getDimensionPixelOffset(R.dimen.dp_510)
        window?.attributes = wMl
        // Touches outside the window do not dismiss this dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * ViewBinding
     */
    private val binding by lazy {
        // Inflated once from the fragment's layoutInflater on first access; later reads return the
        // same views.
        DialogSettingsBinding.inflate(layoutInflater)
    }

    companion object
}
