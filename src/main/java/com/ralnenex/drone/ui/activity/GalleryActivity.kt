/*
 * Shows a gallery screen with a photo page and a video page, where the toolbar action button
 * toggles a selection mode for whichever page is showing. MainViewModel holds one flag per page:
 * joystickEnabled for page 0 and uiEnabled for page 1. The button label mirrors that flag, and the
 * tab clicks and flag observers keep the two in sync. initData registers the view models in the
 * shared viewModels map, resets the connection and reacts to connection results. onDestroy clears
 * the map and stops downloading and listening.
 */
package com.ralnenex.drone.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.log.Log2
import app.util2.StoragePaths
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityPhotoLibraryBinding
import com.ralnenex.drone.ui.adapter.ViewPagerAdapter
import com.ralnenex.drone.ui.fragment.GalleryFragment
import com.jallaza.drone.business.entity.GalleryFileType
import com.jallaza.drone.business.viewmodel.GalleryPackViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import pack.response.FsRetCode
import uistate.Resource
import uistate.viewModels

class GalleryActivity : BaseActivity(), View.OnClickListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhotoLibraryBinding.inflate(
            layoutInflater
        )
    }
    /**
     * The list order fixes the page indexes (0 is photos, 1 is videos), and every currentItem
     * check below relies on that order.
     */
    private val fragments: MutableList<Fragment> = ArrayList<Fragment>().apply {
        add(GalleryFragment.newInstance(GalleryFileType.PHOTO))
        add(GalleryFragment.newInstance(GalleryFileType.VIDEO))
    }
    override fun getContentView(): ConstraintLayout {
        return binding.root
    }

    val mainViewModel: MainViewModel by viewModels()
    val packViewModel: GalleryPackViewModel by viewModels()
    override fun initData() {
        // The view models are stored under string keys in the shared map so other code can look
        // them up, and onDestroy removes them again.
        viewModels["view_model_pack"] = packViewModel
        viewModels["view_model_main"] = mainViewModel
        StoragePaths.createDirs()
        packViewModel.resetConnection()
        // A null result or any code other than FS_RET_OK is ignored, and an OK result triggers a
        // cancel-transfer request.
        packViewModel.galleryEntryResult.observe(this) {
            if (it != null && it == FsRetCode.FS_RET_OK.code) {
                packViewModel.sendCancelTransfer()
                return@observe
            }
        }
        // Loading and error states are skipped. A Success of true sends the flag state, while
        // false closes the screen.
        packViewModel.loadState.observe(this){
            if (it !is Resource.Success) return@observe
            Log2.logError("connect gallery status:${it.data}")
            if (it.data) {
                packViewModel.sendFlagState()
            } else  {
                //相册进入失败
                finish()
            }
        }
    }



    override fun initViews() {
        binding.viewPager.adapter = ViewPagerAdapter(fragments, this)
        // With swiping disabled, the page changes only through textLeft and textRight, which also
        // update the tab selection and the button label.
        binding.viewPager.isUserInputEnabled = false

        binding.textLeft.setOnClickListener(this)
        binding.textRight.setOnClickListener(this)
        binding.toolbarInclude.backButton.setOnClickListener(this)
        binding.toolbarInclude.actionButton.setOnClickListener(this)
        // The left tab starts selected to match page 0, which the pager shows first.
        binding.textLeft.isSelected = true
        binding.toolbarInclude.actionButton.visibility = View.VISIBLE
        binding.toolbarInclude.titleText.text = getString(R.string.main_pic)
        // The observers are registered after the adapter is set, so their currentItem checks read
        // the real page.
        observeStates()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.backButton -> {
                // The exit flag is sent before the activity finishes.
                packViewModel.sendFlagState(true)
                finish()
            }

            R.id.actionButton -> {
                // The button text itself serves as the mode state. For example, on page 0 with the
                // to_select_mode label, a click switches the label to cancel and sets
                // joystickEnabled to true.
                if (binding.toolbarInclude.actionButton.text ==
                    this@GalleryActivity.getString(R.string.to_select_mode)
                ) {
                    binding.toolbarInclude.actionButton.text =
                        this@GalleryActivity.getString(R.string.cancel)
                    if (binding.viewPager.currentItem == 0) {
                        mainViewModel.setJoystickEnabled(true)
                    } else
                        mainViewModel.setUiEnabled(true)
                } else {
                    binding.toolbarInclude.actionButton.text =
                        this@GalleryActivity.getString(R.string.to_select_mode)
                    if (binding.viewPager.currentItem == 0)
                        mainViewModel.setJoystickEnabled(false)
                    else
                        mainViewModel.setUiEnabled(false)
                }
            }

            R.id.textLeft -> {
                binding.textRight.isSelected = false
                binding.textLeft.isSelected = true
                binding.viewPager.setCurrentItem(0, true)
                // Each page keeps its own flag, so switching tabs restores the label from the flag
                // of the page now showing.
                if (mainViewModel.joystickEnabled.value == true) {
                    binding.toolbarInclude.actionButton.text =
                        this@GalleryActivity.getString(R.string.cancel)
                } else {
                    binding.toolbarInclude.actionButton.text =
                        this@GalleryActivity.getString(R.string.to_select_mode)
                }
            }

            R.id.textRight -> {
                binding.textLeft.isSelected = false
                binding.textRight.isSelected = true
                binding.viewPager.setCurrentItem(1, true)
                // This mirrors the left tab, but it reads uiEnabled, which is page 1's flag.
                if (mainViewModel.uiEnabled.value == true) {
                    binding.toolbarInclude.actionButton.text =
                        this@GalleryActivity.getString(R.string.cancel)
                } else {
                    binding.toolbarInclude.actionButton.text =
                        this@GalleryActivity.getString(R.string.to_select_mode)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared map is cleared before the transfer and the listener are stopped.
        viewModels.clear()
        packViewModel.cancelDownload()
        packViewModel.stopListening()
    }

    private fun observeStates() {
        // The observer returns early while page 1 is showing, so a change to page 0's flag cannot
        // overwrite the video page's label.
        mainViewModel.joystickEnabled.observe(this) { it ->
            if (binding.viewPager.currentItem == 1) return@observe
            if (it) {
                binding.toolbarInclude.actionButton.text =
                    this@GalleryActivity.getString(R.string.cancel)
            } else {
                binding.toolbarInclude.actionButton.text =
                    this@GalleryActivity.getString(R.string.to_select_mode)
            }
        }
        // This is the mirror of the observer above: it is skipped on page 0 so only the video
        // page's flag drives the label there.
        mainViewModel.uiEnabled.observe(this) { it ->
            if (binding.viewPager.currentItem == 0) return@observe
            if (it) {
                binding.toolbarInclude.actionButton.text =
                    this@GalleryActivity.getString(R.string.cancel)
            } else {
                binding.toolbarInclude.actionButton.text =
                    this@GalleryActivity.getString(R.string.to_select_mode)
            }

        }
    }

}
