/*
 * Shows the app's home screen: a looping background video, a row of entry icons and one update
 * banner per drone component. A token refresh re-posted every 10 minutes makes mainViewModel emit
 * access tokens, and each non-empty token triggers five latest-version fetches. Each banner
 * observer combines a device-reported firmware string with its network version state, turns both
 * into floats and shows the banner when the device is older. The matching VersionEntity is kept in
 * versionEntities under a component key, so the banner button can open OtaActivity and a
 * successful result hides that banner. Drone connection state enables or greys out the icons, and
 * the back key always shows a dialog instead of closing directly.
 */
package com.ralnenex.drone.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityHomeBinding
import com.ralnenex.drone.ui.dialog.CommonDialog
import com.ralnenex.drone.ui.dialog.MinimizeWindowDialog
import com.ralnenex.drone.ui.dialog.PrivacyAgreementDialog
import com.ralnenex.drone.widget.FloatView
import com.jallaza.drone.business.entity.net.VersionEntity
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.jallaza.drone.business.viewmodel.MapViewModel
import com.jallaza.drone.business.viewmodel.OtaViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.log
import logging.logError
import logging.logThrowable
import permission.PermissionUtil
import uistate.Resource
import app.util2.MmkvStore
import toast.ToastUtil

/**
 * Acts as the click listener for the icon row; onClick dispatches on view id.
 */
class HomeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which is getContentView returning binding.root, and read only from
     * the main thread, so no lazy locking is used.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHomeBinding.inflate(layoutInflater)
    }
    private val mapViewModel: MapViewModel by viewModels()
    private val droneViewModel: DroneViewModel by viewModels()
    private val handleViewModel: HandleViewModel by viewModels()
    internal val mainViewModel: MainViewModel by viewModels()
    private val otaViewModel: OtaViewModel by viewModels()
    private val cameraViewModel: CameraViewModel by viewModels()
    /**
     * Main-looper handler shared by the token refresh loop and the deferred banner updates.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Last location with a non-empty address. It stays null until one arrives and is passed to
     * NoFlyZonesActivity.
     */
    private var lastLocation: AMapLocation? = null
    /**
     * Counts settings-icon taps over the activity's lifetime. Nothing resets it except reaching
     * the threshold in onClick.
     */
    private var debugTapCount = 0

    // Refreshes every 10 minutes
    private val periodicRefreshTask = object : Runnable {
        // Re-posts itself after every refresh, so one post from initData starts a loop that runs
        // while the handler holds it.
        override fun run() {
            mainViewModel.fetchAccessToken()
            handler.postDelayed(this, 600000L)
        }
    }

    /**
     * Latest newer-than-device entity per component key (CMD, HANDLE, FLYC, GIMB, SSEN). The
     * version observers write it and the banner buttons read it. Entries are only overwritten,
     * never removed.
     */
    internal val versionEntities = mutableMapOf<String, VersionEntity>()

    override fun initViews() {
    }

    override fun getContentView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Handles return from the overlay-permission settings screen. That screen comes back with
     * result code 0 (RESULT_CANCELED), so the permission itself is re-checked. The check is
     * limited to API 23+ because canDrawOverlays exists from there. Without the permission it
     * shows a toast asking the user to enable the floating-window permission in settings; with it,
     * the float window is shown.
     */
    private val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtil.show("请在设置中打开悬浮窗权限")
            } else {
                showFloatWindow()
            }
        }
    }

    /**
     * Wires clicks, sets up the map SDK and location, and starts all observers before the privacy
     * dialog may appear, so observation does not wait on the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoBackground()

        binding.ivInfo.setOnClickListener(this)
        binding.ivConnect.setOnClickListener(this)
        binding.ivCamera.setOnClickListener(this)
        binding.ivMap.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.ivPlan.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.tvLocation.setOnClickListener(this)
        binding.tvCameraStatus.setOnClickListener(this)

        binding.tvCameraStatus.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        // Each update button opens OTA only if its component already has a stored entity; before
        // any newer version is found the tap does nothing.
        binding.bannerCmd.btnUpdate.setOnClickListener { versionEntities["CMD"]?.let { openOtaActivity(it) } }
        binding.bannerHandle.btnUpdate.setOnClickListener { versionEntities["HANDLE"]?.let { openOtaActivity(it) } }
        binding.bannerFlyc.btnUpdate.setOnClickListener { versionEntities["FLYC"]?.let { openOtaActivity(it) } }
        binding.bannerGimbal.btnUpdate.setOnClickListener { versionEntities["GIMB"]?.let { openOtaActivity(it) } }
        binding.bannerSsen.btnUpdate.setOnClickListener { versionEntities["SSEN"]?.let { openOtaActivity(it) } }

        // Privacy consent flags are passed to the map SDK before initLocation, so location setup
        // runs with consent already recorded.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        mapViewModel.initLocation(this)
        observeViewModels()
        showPrivacyDialogIfNeeded()
    }

    /**
     * Plays the bundled raw video as background. The prepared listener turns on looping and starts
     * playback again each time the video is (re)opened, which is what onResume relies on.
     */
    private fun initVideoBackground() {
        val uri = "android.resource://$packageName/${R.raw.home}"
        binding.mainBackground.setVideoURI(Uri.parse(uri))
        binding.mainBackground.start()
        binding.mainBackground.setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.start()
        }
    }

    /**
     * Shows the privacy agreement dialog whenever the stored "key_privacy" flag is false.
     */
    private fun showPrivacyDialogIfNeeded() {
        val privacyed = MmkvStore.getBoolean("key_privacy")
        if (!privacyed) {
            val dialog = PrivacyAgreementDialog()
            dialog.show(supportFragmentManager, "PrivacyAgreementDialog")
        }
    }

    /**
     * Starts the token refresh loop at once; versions are then fetched through the accessToken
     * observer.
     */
    override fun initData() {
        handler.post(periodicRefreshTask)
    }

    /**
     * 请求最新的版本信息
     */
    private fun requestLatestVersions() {
        // Requests one fetch per component key. The observers below pair these with
        // mainViewModel's per-component version states and the device-reported firmware.
        mainViewModel.queryVersion("1", "latest", "CMD")
        mainViewModel.queryVersion("1", "latest", "HANDLE")
        mainViewModel.queryVersion("1", "latest", "FLYC")
        mainViewModel.queryVersion("1", "latest", "GIMB")
        mainViewModel.queryVersion("1", "latest", "SSEN")
    }

    /**
     * All flow collections use flowWithLifecycle at STARTED, so they pause when the activity stops
     * and re-subscribe when it starts again.
     */
    private fun observeViewModels() {
        lifecycleScope.launch {
            handleViewModel.connecting.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { }
        }

        // An empty address is ignored, keeping the previous lastLocation and label.
        mapViewModel.location.observe(this) { location ->
            val currentAddress = location.address
            if (currentAddress.isNotEmpty()) {
                lastLocation = location
                binding.tvLocation.text = location.address
            }
        }

        // Runs on every non-empty token, so each periodic refresh can re-fetch all five versions.
        mainViewModel.accessToken.observe(this) { token ->
            if (token.isEmpty()) return@observe
            requestLatestVersions()
        }

        lifecycleScope.launch {
            LifecycleRepeatBlock(this@HomeActivity, Lifecycle.State.STARTED, mainViewModel.downloadState, this@HomeActivity)
        }
        // Connected enables the flight-related icons and shows battery and memory. The info button
        // then says "preparing" and is disabled. Disconnected shows "go" and enables it to open
        // MainActivity.
        val fcInfoFlow = droneViewModel.droneConnected
        lifecycleScope.launch {
            fcInfoFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { connected ->
                    val enable = connected
                    binding.ivSetting.isEnabled = enable
                    binding.ivPlan.isEnabled = enable
                    binding.ivCamera.isEnabled = enable
                    binding.ivLocation.isEnabled = enable
                    binding.ivBattery.visibility = if (enable) View.VISIBLE else View.GONE
                    binding.tvMemory.visibility = if (enable) View.VISIBLE else View.GONE
                    if (enable) {
                        binding.ivInfo.setBackgroundResource(R.drawable.bg_fly_status_yellow)
                        // Alpha 255 is fully opaque; 100 dims the connect icon's background to
                        // about 39 percent.
                        binding.ivConnect.getBackground().alpha = 255
                        binding.ivInfo.setText(R.string.preparing)
                        binding.ivInfo.isEnabled = false
                    } else {
                        binding.ivInfo.setBackgroundResource(R.drawable.bg_fly_status_gray)
                        binding.ivConnect.getBackground().alpha = 100
                        binding.ivInfo.setText(R.string.go)
                        binding.ivInfo.isEnabled = true
                    }
                }
        }

        // One observer per component. Each only ever shows its banner; hiding happens in
        // otaLauncher.
        observeDroneVersionUpdate()
        observeCameraVersionUpdate()
        observeHandleVersionUpdate()
        observeGimbalVersionUpdate()
        observeSsenVersionUpdate()

    }

    /**
     * 摄像头
     */
    private fun observeCameraVersionUpdate() {
        // Camera firmware is compared with the CMD network version, and a newer one is stored
        // under "CMD" and shown on the CMD banner. The combine emits null unless the network state
        // is Success and the firmware string is non-empty.
        lifecycleScope.launch {
            cameraViewModel.camVersionValue.combine(mainViewModel.cmdVersionState) { firmVersion, netVersionEntity ->
                if (netVersionEntity is Resource.Success && firmVersion.isNotEmpty()) {
                    val firmVersionNum = parseCameraVersion(firmVersion)
                    val netVersion = netVersionEntity.data
                    val netVersionNum = parseNetVersion(netVersionEntity)
                    log("cam firmVersion : $firmVersionNum , netVersion : $netVersionNum")
                    // A parse failure yields 0f. A failed network parse (0f) therefore never
                    // offers an update, while a failed firmware parse (0f) offers one whenever the
                    // network version parses above zero.
                    if (isNewerVersion(firmVersion, netVersion.version)) netVersion else null
                } else null
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest { entity ->
                if (entity != null) {
                    versionEntities["CMD"] = entity
                    mainViewModel.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, entity.identifier)
                    // Posting defers the view change to a later main-looper pass instead of
                    // running it inside the collector.
                    handler.post {
                        binding.bannerCmd.root.apply {
                            visibility = View.VISIBLE
                            isEnabled = true
                        }
                        // Banner text is releaseNote and version joined by an underscore, e.g.
                        // "Fix_V1.2.3".
                        binding.bannerCmd.tvVersion.text = "${entity.releaseNote}_${entity.version}"
                    }
                }
            }
        }

    }

    /**
     * 飞机
     */
    private fun observeDroneVersionUpdate() {
        // Same pattern for the flight controller: droneVersion against droneVersionState, stored
        // under "FLYC".
        lifecycleScope.launch {
            droneViewModel.droneVersion.combine(mainViewModel.flyctrlVersion) { droneFirmVersion, netVersionEntity ->
                if (netVersionEntity is Resource.Success && droneFirmVersion.isNotEmpty()) {
                    val droneFirmVersionNum = parseDroneVersion(droneFirmVersion)
                    val netVersion = netVersionEntity.data
                    val netVersionNum = parseNetVersion(netVersionEntity)
                    log("drone firmVersion : $droneFirmVersionNum , netVersion : $netVersionNum")
                    if (isNewerVersion(droneFirmVersion, netVersion.version)) netVersion else null
                } else null
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest { entity ->
                if (entity != null) {
                    versionEntities["FLYC"] = entity
                    mainViewModel.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, entity.identifier)
                    handler.post {
                        binding.bannerFlyc.root.apply {
                            visibility = View.VISIBLE
                            isEnabled = true
                        }
                        binding.bannerFlyc.tvVersion.text =
                            "${entity.releaseNote}_${entity.version}"
                    }
                }
            }
        }
    }

    private fun observeHandleVersionUpdate() {
        lifecycleScope.launch {
            // Same pattern for the handle: showVersion against handleVersionState, stored under
            // "HANDLE".
            handleViewModel.showVersion.combine(mainViewModel.handleVersion) { handleFirmVersion, netVersionEntity ->
                if (netVersionEntity is Resource.Success && handleFirmVersion.isNotEmpty()) {
                    val handleFirmVersionNum = parseHandleVersion(handleFirmVersion)
                    val netVersion = netVersionEntity.data
                    val netVersionNum = parseNetVersion(netVersionEntity)
                    log("handle firmVersion : $handleFirmVersionNum , netVersion : $netVersionNum")
                    if (isNewerVersion(handleFirmVersion, netVersion.version)) netVersion else null
                } else null
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest { entity ->
                if (entity != null) {
                    versionEntities["HANDLE"] = entity
                    mainViewModel.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, entity.identifier)
                    handler.post {
                        binding.bannerHandle.root.apply {
                            visibility = View.VISIBLE
                            isEnabled = true
                        }
                        binding.bannerHandle.tvVersion.text =
                            "${entity.releaseNote}_${entity.version}"
                    }
                }
            }
        }
    }

    private fun observeGimbalVersionUpdate() {
        lifecycleScope.launch {
            // Same pattern for the gimbal using the top-level combine, stored under "GIMB".
            combine(droneViewModel.gimbalVersion, mainViewModel.gimbalVersion) { gimbalFirmVersion, netVersionEntity ->
                if (netVersionEntity is Resource.Success && gimbalFirmVersion.isNotEmpty()) {
                    val droneFirmVersionNum = parseGimbalVersion(gimbalFirmVersion)
                    val netVersion = netVersionEntity.data
                    val netVersionNum = parseNetVersion(netVersionEntity)
                    log("gimbal firmVersion : $droneFirmVersionNum , netVersion : $netVersionNum")
                    if (isNewerVersion(gimbalFirmVersion, netVersion.version)) netVersion else null
                } else
                    null
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest { entity ->
                if (entity != null) {
                    versionEntities["GIMB"] = entity
                    mainViewModel.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, entity.identifier)
                    handler.post {
                        binding.bannerGimbal.root.apply {
                            visibility = View.VISIBLE
                            isEnabled = true
                        }
                        binding.bannerGimbal.tvVersion.text =
                            "${entity.releaseNote}_${entity.version}"
                    }
                }
            }
        }
    }

    private fun observeSsenVersionUpdate() {
        lifecycleScope.launch {
            combine(droneViewModel.ssenVersion, mainViewModel.ssenVersion) { ssenFirmVersion, netVersionEntity ->
                if (netVersionEntity is Resource.Success && ssenFirmVersion.isNotEmpty()) {
                    val ssenFirmVersionNum = parseDroneVersion(ssenFirmVersion)
                    val netVersion = netVersionEntity.data
                    val netVersionNum = parseNetVersion(netVersionEntity)
                    log("ssen firmVersion : $ssenFirmVersionNum , netVersion : $netVersionNum")
                    if (isNewerVersion(ssenFirmVersion, netVersion.version)) netVersion else null
                } else null
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest { entity ->
                if (entity != null) {
                    versionEntities["SSEN"] = entity
                    mainViewModel.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, entity.identifier)
                    handler.post {
                        binding.bannerSsen.root.apply {
                            visibility = View.VISIBLE
                            isEnabled = true
                        }
                        binding.bannerSsen.tvVersion.text =
                            "${entity.releaseNote}_${entity.version}"
                    }
                }
            }
        }
    }

    // Compares the parts after the last "V" number by number; unparsable parts count as 0.
    private fun isNewerVersion(firmVersion: String, netVersion: String): Boolean {
        val firm = firmVersion.substring(firmVersion.lastIndexOf("V", ignoreCase = true) + 1).split(".")
        val net = netVersion.substring(netVersion.lastIndexOf("V", ignoreCase = true) + 1).split(".")
        for (i in 0 until maxOf(firm.size, net.size)) {
            val f = firm.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val n = net.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (f != n) return f < n
        }
        return false
    }

    // Takes the part after the last "V" and drops its first dot, e.g. "V1.2.3" -> 12.3
    private fun parseCameraVersion(firmVersion: String): Float {
        return try {
            // Case-insensitive search for the last "v" or "V"; with none found, -1 + 1 gives 0 and
            // the whole string is kept.
            val versionStartIndex =
                firmVersion.lastIndexOf(string = "V", startIndex = firmVersion.length - 1, true) + 1
            val version = firmVersion.substring(versionStartIndex)
            val dotIndex = version.indexOf(".")
            // With no dot, indexOf returns -1 and removeRange throws, which the catch turns into
            // 0f.
            version.removeRange(dotIndex, dotIndex + 1).toFloat()
        } catch (logAndIgnore: Throwable) {
            // Any parse failure logs and returns 0f, so the comparison still runs instead of
            // failing the flow.
            logAndIgnore.logThrowable("convert cam version err")
            0f
        }
    }

    /**
     * Same steps as the camera parser, e.g. "FC_V3.1.4" gives "3.1.4" then 31.4.
     */
    private fun parseDroneVersion(droneVersion: String): Float {
        return try {
            val versionStartIndex =
                droneVersion.lastIndexOf("V", droneVersion.length - 1, true) + 1
            val version = droneVersion.substring(versionStartIndex)
            val dotIndex = version.indexOf(".")
            version.removeRange(dotIndex, dotIndex + 1).toFloat()
        } catch (logAndIgnore: Throwable) {
            logAndIgnore.logThrowable("convert drone and gimbal version err")
            0f
        }
    }

    /**
     * Logs the raw string at error level, then parses it like the other device versions.
     */
    private fun parseGimbalVersion(firmVersion: String): Float {
        return try {
            logError("gimbal version : $firmVersion")
            val versionStartIndex =
                firmVersion.lastIndexOf(string = "V", startIndex = firmVersion.length - 1, true) + 1
            val version = firmVersion.substring(versionStartIndex)
            val dotIndex = version.indexOf(".")
            version.removeRange(dotIndex, dotIndex + 1).toFloat()
        } catch (logAndIgnore: Throwable) {
            logAndIgnore.logThrowable("convert gimbal version err")
            0f
        }
    }

    /**
     * Logs the raw handle string, then parses it the same way: "V2.0.1" becomes 20.1.
     */
    private fun parseHandleVersion(firmVersion: String): Float {
        return try {
            logError("handle version : $firmVersion")
            val versionStartIndex =
                firmVersion.lastIndexOf(string = "V", startIndex = firmVersion.length - 1, true) + 1
            val version = firmVersion.substring(versionStartIndex)
            val dotIndex = version.indexOf(".")
            version.removeRange(dotIndex, dotIndex + 1).toFloat()
        } catch (logAndIgnore: Throwable) {
            logAndIgnore.logThrowable("convert handle version err")
            0f
        }
    }

    /**
     * Parses VersionEntity.version the same way, e.g. "V2.1.0" gives 21.0. Non-Success input
     * returns 0f, though the observers only call it with Success.
     */
    private fun parseNetVersion(result: Resource<VersionEntity>): Float {
        return if (result is Resource.Success) {
            try {
                val netVersionEntity = result.data
                val netVersionStartIndex = netVersionEntity.version.lastIndexOf(
                    string = "V",
                    startIndex = netVersionEntity.version.length - 1,
                    ignoreCase = true
                ) + 1
                val netVersionString =
                    netVersionEntity.version.substring(netVersionStartIndex)
                val dotIndex = netVersionString.indexOf(".")
                netVersionString.removeRange(dotIndex, dotIndex + 1).toFloat()
            } catch (logAndIgnore: Throwable) {
                logAndIgnore.logThrowable("convert net version error")
                0f
            }
        } else {
            0f
        }
    }

    /**
     * Sends the user to the home screen first, then adds a FloatView directly to the WindowManager
     * so it floats over other apps.
     */
    private fun showFloatWindow() {
        navigateToLauncher()
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val floatView = FloatView(this)
        val params = createFloatWindowParams()
        floatView.attachTo(wm, params)
    }

    /**
     * NEW_TASK is added because the home intent starts another task.
     */
    private fun navigateToLauncher() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Builds a 276 by 220 dp window centred on screen. TYPE_APPLICATION_OVERLAY is used from API
     * 26, where older overlay types are not allowed for apps; before that TYPE_PHONE is used.
     */
    @Suppress("DEPRECATION")
    private fun createFloatWindowParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) params.type =
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else params.type = WindowManager.LayoutParams.TYPE_PHONE
        val flagNotFocusable = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        val flagLayoutInScreen = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        // Not focusable keeps key input with the app underneath. Not touch modal passes outside
        // touches through, and watch-outside-touch still reports them to the view as
        // ACTION_OUTSIDE.
        params.flags = flagLayoutInScreen or flagNotFocusable or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        params.width = resources.getDimensionPixelSize(R.dimen.dp_276)
        params.height = resources.getDimensionPixelSize(R.dimen.dp_220)
        params.gravity = Gravity.CENTER
        return params
    }

    /**
     * Ids not matched below are ignored. Some icons with listeners have no branch, so their taps
     * do nothing here.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.iv_info -> {
                startActivity(Intent(this, MainActivity::class.java))
            }

            R.id.iv_memory, R.id.iv_log -> {
                startActivity(Intent(this, DroneFlyLogActivity::class.java))
            }

            R.id.iv_release_memory, R.id.iv_video -> {
                startActivity(Intent(this, DroneTutorialActivity::class.java))
            }

            // lastLocation is null until a non-empty address was observed, and the extra is then
            // null.
            R.id.iv_map, R.id.iv_map_2 -> {
                val intent = Intent(this, NoFlyZonesActivity::class.java)
                intent.putExtra("title", lastLocation)
                startActivity(intent)
            }

            R.id.tv_location -> {
                startActivity(Intent(this, PrivacyAgreementActivity::class.java))
            }

            // Every tenth tap opens the debug screen and resets the count; taps in between do
            // nothing.
            R.id.iv_setting -> {
                debugTapCount++
                if (debugTapCount == 10) {
                    debugTapCount = 0
                    val intent = Intent(this, DebugParamsActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Stops the background video, location updates and OTA resources together when the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mainBackground.suspend()
        handler.removeCallbacks(periodicRefreshTask)
        mapViewModel.stopLocation()
        otaViewModel.disconnect()
    }

    /**
     * Any back key event is consumed, so the default finish never runs. While connected and
     * flying, the minimize dialog asks for the overlay permission, whose result shows the floating video window. Otherwise the confirm dialog closes every
     * activity in the task with finishAffinity.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            if (event.action != KeyEvent.ACTION_DOWN) return true
            if (droneViewModel.droneConnected.value && droneViewModel.isFlying.value) {
                val dialog = MinimizeWindowDialog(this)
                dialog.listener = {
                    dialog.dismiss()
                    overlayPermissionLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
                }
                dialog.show()
            } else {
                val dialog = CommonDialog(this, getString(R.string.confirm_quite))
                dialog.listener = {
                    dialog.dismiss()
                    finishAffinity()
                }
                dialog.show()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Resuming reopens the video after onStop's stopPlayback, and the prepared listener restarts
     * looping playback.
     */
    override fun onResume() {
        super.onResume()
        binding.mainBackground.resume()
    }

    /**
     * Stops playback whenever the activity leaves the foreground; onResume brings it back.
     */
    override fun onStop() {
        super.onStop()
        binding.mainBackground.stopPlayback()
    }


    /**
     * Reacts only to request code 0x401, re-checking both coarse and fine location before starting
     * location updates.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x401) {
            val coreLocation = Manifest.permission.ACCESS_COARSE_LOCATION
            val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
            val isGranted = PermissionUtil.isGranted(this, coreLocation, fineLocation)
            if (isGranted) {
                mapViewModel.startLocation()
            }
        }
    }
    /**
     * On RESULT_OK, the "type" extra names the component whose banner is hidden. An unknown or
     * missing type, or any other result, leaves the banners unchanged.
     */
    private val otaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val type = it.data?.getStringExtra("type")
            type?.let {
                when (it) {
                    "CMD" -> handler.post {
                        binding.bannerCmd.root.visibility =
                            View.GONE
                    }

                    "HANDLE" -> handler.post {
                        binding.bannerHandle.root.visibility =
                            View.GONE
                    }

                    "GIMB" -> handler.post {
                        binding.bannerGimbal.root.visibility =
                            View.GONE
                    }

                    "FLYC" -> handler.post {
                        binding.bannerFlyc.root.visibility =
                            View.GONE
                    }

                    "SSEN" -> handler.post {
                        binding.bannerSsen.root.visibility =
                            View.GONE
                    }
                }
            }
        }

    }

    /**
     * Passes the download URL separately as "ota_url" and the whole entity as "entity". Launching
     * through otaLauncher lets its result hide the matching banner.
     */
    private fun openOtaActivity(versionEntity: VersionEntity) {
        val intent = Intent(this, OtaActivity::class.java)
            .putExtra("ota_url", versionEntity.fileUrl)
            .putExtra("entity", versionEntity)
        otaLauncher.launch(intent)
    }


}
