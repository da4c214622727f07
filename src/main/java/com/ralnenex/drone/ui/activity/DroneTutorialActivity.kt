/*
 * Shows teaching videos as tabs in a ViewPager, one tab for each recognised video type. initData
 * clears the token, requests a new one, and fetches the videos only once a non-empty token
 * arrives. A successful fetch is handed to showVideoTypes. That method builds one TutorialFragment
 * per known type name and merges repeated types into the existing fragment. It then fills the
 * fragment list the adapter received in initViews and attaches the tab titles. The loading
 * indicator shown at the start is dismissed on success or on error.
 */
package com.ralnenex.drone.ui.activity

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityDroneTutorialBinding
import com.ralnenex.drone.databinding.ToolbarBinding
import com.ralnenex.drone.ui.adapter.ViewPagerAdapter
import com.ralnenex.drone.ui.fragment.TutorialFragment
import com.jallaza.drone.business.entity.net.VideoType
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import uistate.Resource

class DroneTutorialActivity : BaseActivity() {
  private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDroneTutorialBinding.inflate(layoutInflater) }
  private lateinit var toolbarBinding: ToolbarBinding
  private val viewModel by viewModels<MainViewModel>()

  private val fragments = arrayListOf<Fragment>()
  private val tabTitles = arrayListOf<String>()

  /**
   * A linked map keeps insertion order, so the fragment order matches tabTitles, which the tab
   * mediator reads by position.
   */
  private val tutorialFragments = linkedMapOf<String, TutorialFragment>()

  companion object

  @SuppressLint("NotifyDataSetChanged")
  override fun initData() {
    showLoading()
    // Clearing the token first makes the observer skip any earlier token, so videos are fetched
    // only with the new one.
    viewModel.accessToken.value = ""
    viewModel.fetchAccessToken()
    viewModel.accessToken.observe(this) { token ->
      if (token.isEmpty()) return@observe
      viewModel.loadTeachingVideos()
    }

    viewModel.teachingVideos.observe(this) { result ->
      when (result) {
        is Resource.Loading -> {}
        is Resource.Error -> dismissLoading()
        is Resource.Success -> {
          dismissLoading()
          showVideoTypes(result.data)
        }
      }
    }
  }

  override fun initViews() {
    toolbarBinding = ToolbarBinding.bind(binding.root)

    // The adapter keeps this same list, which stays empty until showVideoTypes fills it and calls
    // notifyDataSetChanged.
    binding.viewPager.adapter = ViewPagerAdapter(fragments, this@DroneTutorialActivity)
    // Swiping is disabled, so pages change only when a tab is tapped.
    binding.viewPager.isUserInputEnabled = false
    setupToolbar()
  }

  private fun showVideoTypes(videoTypes: List<VideoType>) {
    for (i in videoTypes.indices) {
      val videoType = videoTypes[i]
      // Type names that match neither literal are skipped and get no tab.
      when (videoType.videoTypeName) {
        "新手必看" -> {
          if (!tabTitles.contains(getString(R.string.newer_guide))) {
            tabTitles.add(getString(R.string.newer_guide))
            tutorialFragments[videoType.videoTypeName] = TutorialFragment.newInstance(
              videoType.videoTypeName, videoType.teachingVideoList
            )
          } else {
            // For example, entries of types [first, second, first] give two tabs, and the third
            // entry's videos are appended to the first fragment.
            tutorialFragments[videoType.videoTypeName]?.addVideos(videoType.teachingVideoList)
          }
        }

        "进阶飞行" -> {
          if (!tabTitles.contains(getString(R.string.advanced_guide))) {
            tabTitles.add(getString(R.string.advanced_guide))
            tutorialFragments[videoType.videoTypeName] = TutorialFragment.newInstance(
              videoType.videoTypeName, videoType.teachingVideoList
            )
          } else {
            tutorialFragments[videoType.videoTypeName]?.addVideos(videoType.teachingVideoList)
          }
        }
      }
    }

    for ((_, fragment) in tutorialFragments) {
      fragments.add(fragment)
    }

    TabLayoutMediator(
      binding.tabLayout, binding.viewPager, true, true
    ) { tab, position -> tab.text = tabTitles[position] }.attach()

    binding.viewPager.adapter?.notifyDataSetChanged()
  }

  private fun setupToolbar() {
    toolbarBinding.subtitleView.text = getString(R.string.text_video_coach)
    toolbarBinding.backButton.setOnClickListener { finish() }
  }

  override fun getContentView(): ConstraintLayout = binding.root
}
