/*
 * Hosts three camera-setting pages in a ViewPager2 whose tabs each carry a custom view with a
 * single icon. initViews sets the adapter first and then attaches a TabLayoutMediator that builds
 * each tab by position. The icon list, the page count and the fragment order must therefore stay
 * aligned. Swiping is disabled, so pages change only through the tabs.
 */
package com.ralnenex.drone.ui.fragment

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentCameraSettingsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SettingsCameraFragment : BaseFragment() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentCameraSettingsBinding.inflate(layoutInflater) }

    inner class ViewPager2Adapter :
        FragmentStateAdapter(this@SettingsCameraFragment) {
        override fun getItemCount(): Int {
            // The page count comes from tabIcons. Adding an icon without a matching branch below
            // gives a plain empty Fragment at that position.
            return tabIcons.size
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ExposureFragment()
                1 -> TakePhotoFragment()
                2 -> StorageFragment()
                else -> Fragment()
            }
        }
    }

    /**
     * Order must match createFragment positions: index 0 is exposure, 1 is take photo and 2 is
     * storage.
     */
    private val tabIcons = listOf(
        R.drawable.exposure_selector,
        R.drawable.take_photo_selector,
        R.drawable.memory_card_selector
    )

    override fun loadData() {

    }

    override fun initListeners() {

    }

    override fun initViews() {

        // 禁止页面左右滑动
        binding.pager.isUserInputEnabled = false
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter yet.
        binding.pager.adapter = ViewPager2Adapter()

        // 关联TabLayout与ViewPager2
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            true,
            true
        ) { tab: TabLayout.Tab, position: Int ->
            // 自定义Tab的View
            val view = layoutInflater.inflate(R.layout.tab_item, null)

            // 修改Tab的icon
            val img = view.findViewById<ImageView>(R.id.tab_icon)
            // Indexing is in range because the mediator only asks for positions below
            // getItemCount, which is tabIcons.size.
            img.setBackgroundResource(tabIcons[position])
            tab.customView = view
        }.attach()
    }

    override fun createView(): ConstraintLayout = binding.root
}
