/*
 * A debug screen that zips a log directory into the app's external files directory and uploads it
 * in two stages through MainViewModel. Each button sets logType, zips either logDir (type 2) or
 * flycDir (type 1) to a timestamped path kept in zipPath, and calls uploadLogFile. The
 * uploadResult observer then passes the returned link and size, with logType, to uploadFlightLog.
 * The logUploadState observer shows a toast and deletes the archive at zipPath. Both fields are
 * shared between the button coroutines and the observers, so they always hold the values from the
 * most recent press.
 */
package com.ralnenex.drone.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.util2.StoragePaths
import app.util2.ZipUtil
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityDebugParamsBinding
import com.jallaza.common.BaseApplication
import com.jallaza.drone.business.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil
import uistate.Resource
import java.io.File

class DebugParamsActivity : BaseActivity(), View.OnClickListener {
  private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDebugParamsBinding.inflate(layoutInflater) }
  private val viewModel by viewModels<MainViewModel>()
  private var zipPath = ""
  /**
   * Read by the uploadResult observer when it reports the upload, so it must be set before
   * uploadLogFile runs.
   */
  private var logType: Int = 2

  override fun initData() {
    viewModel.uploadResult.observe(this) { result ->
      when (result) {
        is Resource.Loading -> {}
        is Resource.Error -> {}
        is Resource.Success -> {
          // This is the second stage. It runs only after the zip file upload succeeds, and sends
          // the returned link and size.
          viewModel.uploadFlightLog(
            "HA120-E40F37", result.data.link, result.data.size, logType
          )
        }
      }
    }

    viewModel.logUploadState.observe(this) { result ->
      when (result) {
        is Resource.Loading -> {}
        is Resource.Error -> {}
        is Resource.Success -> {
          ToastUtil.show(R.string.text_upload_success)
          // The local archive is removed only on success, so after an error the zip stays on disk.
          File(zipPath).delete()
        }
      }
    }
  }

  override fun initViews() {
    binding.toolbar.backButton.setOnClickListener(this)
    binding.buttonFirst.setOnClickListener(this)
    binding.buttonSecond.setOnClickListener(this)
  }

  override fun getContentView(): ConstraintLayout = binding.root
  override fun onClick(v: View?) {
    v ?: return
    when (v.id) {
      R.id.backButton -> finish()
      R.id.btn_app_log -> exportLogs()
      R.id.btn_drone_log -> uploadLogs()
    }
  }

  private fun exportLogs() {
    lifecycleScope.launch(Dispatchers.IO) {
      logType = 2
      // log directory is resolved before the output location is checked
      StoragePaths.logDir
      val zipDirPath = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath
      // Without external storage, nothing is zipped or uploaded, and no message is shown.
      if (zipDirPath.isNullOrEmpty()) return@launch
      // For example, a press at 1700000000000 ms produces "<external files
      // dir>/1700000000000.zip".
      zipPath = zipDirPath + File.separator + System.currentTimeMillis().toString() + ".zip"

      ZipUtil.zipDirectory(StoragePaths.logDir, zipPath)
      viewModel.uploadLogFile(zipPath)
    }
  }

  private fun uploadLogs() {
    lifecycleScope.launch(Dispatchers.IO) {
      logType = 1
      val zipDirPath = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath
      if (zipDirPath.isNullOrEmpty()) return@launch
      zipPath = zipDirPath + File.separator + System.currentTimeMillis().toString() + ".zip"

      ZipUtil.zipDirectory(StoragePaths.flycDir, zipPath)
      viewModel.uploadLogFile(zipPath)
    }
  }
}
