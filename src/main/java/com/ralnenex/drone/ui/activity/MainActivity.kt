/*
 * Runs the drone's main control screen: a locked side drawer, a top control bar, two on-screen
 * joysticks and a notification list that is inflated only when first needed. Clicks on the top bar
 * go to one debounced listener, which checks camera state and then calls the camera, drone or main
 * view model. Lifecycle-bound collectors and LiveData observers feed view-model state back into
 * the views. onCreate must run initViews before bindViewModels, because the stub's inflate
 * listener has to be in place before the first status text can inflate it. Burst shooting is
 * tracked by fields that the click path, takePhotoByMode and the photoTaken observer all share.
 */
package com.ralnenex.drone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.LatLngStore
import app.cloudapi.FlightLogWriter
import camera.device.CaptureModeInfo
import camera.device.SdCardState
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityMainBinding
import com.ralnenex.drone.databinding.NotificationLayoutBinding
import com.ralnenex.drone.entity.NotificationEntity
import com.ralnenex.drone.ui.adapter.NotificationBinder
import com.ralnenex.drone.ui.dialog.CommonDialog
import com.ralnenex.drone.ui.dialog.DroneModeSelectDialog
import com.ralnenex.drone.ui.dialog.SDNoInertDialog
import com.ralnenex.drone.ui.dialog.SettingsDialog
import com.ralnenex.drone.ui.dialog.TakeOffLandingDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.jallaza.drone.business.viewmodel.MapViewModel
import com.jallaza.drone.business.entity.StatusLevel
import flight.FlyMode
import flight.FollowMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import adapter.DebouncedClickListener
import toast.ToastUtil
import uistate.Resource
import app.util2.MediaPlayerHelper
import app.util2.MmkvStore
import app.util2.TimeUtil
import app.util2.countdownFlow
import mavlink.msg.GlobalPositionMsg
import model.Progress
import telemetry.SensorValues
import kotlin.math.hypot

/**
 * <p>说明：主界面
 */
class MainActivity : BaseActivity() {

    /**
     * Built on first access with no locking, because only main-thread lifecycle code reads it; its
     * root is the drawer layout returned by getContentView.
     */
    internal val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    override fun getContentView(): DrawerLayout {
        return binding.root;
    }

    /**
     * The drawer is locked closed, so swipes do nothing and only the explicit openDrawer call in
     * the click listener shows it. The transparent scrim keeps the screen from dimming while it is
     * open.
     */
    override fun initViews() {
        // 关闭手势滑动
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // 可选：设置抽屉打开时的阴影效果
        binding.drawerLayout.setScrimColor(resources.getColor(android.R.color.transparent))// 设置抽屉打开时的阴影颜色
        // Fires once, when observeDroneState inflates the stub. Setting notificationBinding here
        // is what stops later status updates from inflating the stub again.
        binding.stub.setOnInflateListener { _, view ->
            notificationBinding=NotificationLayoutBinding.bind(view)
            setupNotificationList()
        }
    }

    private fun bindViewModels() {
        // The click listener is attached before the observers start, so the top bar responds as
        // soon as state arrives.
        binding.topView.setViewClickListener(viewClickListener);
        observeCameraState()
        observeDroneState()
        observeViewState()

    }
    private fun observeCameraState() {
        // The bar's SD space, resolution and EV, and the record time while a recording runs.
        cameraViewModel.statusInfo.collectWithLifecycle(this, Lifecycle.State.STARTED) { status ->
            binding.topView.updateMediaInfo(status, cameraViewModel.videoResList.value, cameraViewModel.evList.value)
            if (status == null) return@collectWithLifecycle
            binding.topView.setCameraIcon(status.recordInfo.isRecording)
            if (status.recordInfo.isRecording) binding.topView.setRecordTime(status.duration()) else binding.topView.clearRecordTime()
        }
        cameraViewModel.modeState.collectWithLifecycle(this, Lifecycle.State.STARTED) { }
        // A false value only re-enables the shutter. A true value plays the shutter animation,
        // resets the icon and plays the take_photo.mp3 asset.
        cameraViewModel.photoTaken.observe(this) {
            pending=false
            if(!it){
                binding.topView.setShutterEnabled(true)
            }
            if (it){
                binding.topView.refreshCameraIcon()
                binding.topView.setCameraImage(R.drawable.camera)
                MediaPlayerHelper.initPlayer();
                MediaPlayerHelper.release();
                val fileDescriptor = assets.openFd("take_photo.mp3")
                MediaPlayerHelper.playFromAsset(fileDescriptor)
                binding.topView.setShutterEnabled(true)
            }
            // During a burst, each emission counts one photo. With photoLimit 3, the counter goes
            // 1, 2, 3, then resets to 0 and re-enables the shutter and the mode switch.
            // countinueShoot stays true until the next takePhotoByMode call.
            if (countinueShoot){
                binding.topView.refreshCameraIcon()
                photoCount += 1
                if (photoCount == photoLimit){
                    photoCount = 0;
                    binding.topView.setShutterEnabled(true)
                    binding.topView.setSwitchEnabled(true);
                }
            }

        }
        // A null progress is shown as 0; below 0 (no countdown yet) no time is shown.
        cameraViewModel.shootProgress.collectWithLifecycle(this, Lifecycle.State.STARTED){count->
            if ((count ?: 0) >= 0) binding.topView.showTimeText(TimeUtil.formatSeconds(count?:0))

        }
        cameraViewModel.rcSignal.collectWithLifecycle(this, Lifecycle.State.STARTED) { }
        // Both branches also pass the current waypoint mode, so the top bar can draw the
        // remote-controller state for that mode.
        cameraViewModel.rcSignal.map { it > 0 }.collectWithLifecycle(this, Lifecycle.State.STARTED) {
            if (it) {
                binding.topView.setRcState(true, mainViewModel.isWaypointMode())
            } else {
                binding.topView.setRcState(false, mainViewModel.isWaypointMode())
            }
        }

        cameraViewModel.formatResult.collectWithLifecycle(this, Lifecycle.State.STARTED) { }
    }

    /**
     * Burst state shared by takePhotoByMode and the photoTaken observer; pending, when true, turns
     * the next record press into cancelling a timed photo.
     */
    private var countinueShoot=false;
    private var pending=false;
    private var photoCount=0;
    internal val photoLimit=3;
    /**
     * Every top-bar button goes through this one debounced dispatcher, keyed on view id; a null
     * view is ignored.
     */
    private val viewClickListener=object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            if (view == null) return
            when (view.id) {
                R.id.record -> {
                    // The checks run in a fixed order. With no status yet, nothing happens. Then
                    // come a missing card, a card that needs formatting, a full card, a pending
                    // timed photo, photo mode, and finally a record toggle.
                    val checkSd =cameraViewModel.statusInfo.value ?:return
                    if (checkSd.sdCardInfo.state == SdCardState.NOT_INSERT ) {
                        SDNoInertDialog(this@MainActivity).show()
                        return
                    }
                    if (checkSd.sdCardInfo.needFormat){
                        // The confirm dialog's listener starts the format, so formatting happens
                        // only after the user confirms.
                        return CommonDialog(this@MainActivity,getString(R.string.format_confirm)).also {
                            it.listener = { cameraViewModel.formatSd() }
                        }.show()
                    }
                    // A full card only blocks starting new work; if a recording is running, the
                    // press still falls through to stop it.
                    if (checkSd.usedPercent >= 100 && !checkSd.recordInfo.isRecording){
                        ToastUtil.show(R.string.noSDCard)

                        return
                    }
                    if (pending){
                        pending=false
                        cameraViewModel.cancelMonitoring()
                        binding.topView.setCameraImage(R.drawable.camera)
                        return
                    }

                    // In photo mode the press never reaches the record toggle below.
                    if (cameraViewModel.opMode.value == CaptureModeInfo.CaptureType.Photo){
                        takePhotoByMode()
                        return
                    }

                    if (checkSd.recordInfo.isRecording){
                        cameraViewModel.endRecord()
                    }else{
                        cameraViewModel.startRecord()
                    }

                }
                R.id.settings -> {
                    SettingsDialog().show(supportFragmentManager, "SettingsDialog")
                }
                R.id.video -> {
                    // Switching mode is refused while a recording is running; otherwise it flips
                    // between Photo and Record.
                    val checkSd =cameraViewModel.statusInfo.value ?:return
                    if (checkSd.recordInfo.isRecording){return}
                    cameraViewModel.opMode.value.let {
                        if (it == CaptureModeInfo.CaptureType.Photo) {
                            cameraViewModel.setCameraMode(CaptureModeInfo.CaptureType.Record)
                        } else {
                            cameraViewModel.setCameraMode(CaptureModeInfo.CaptureType.Photo)
                        }
                    }
                }
                R.id.btn_landing -> {
                    // Argument 2 opens the dialog for landing; take-off passes 1 or 0, chosen from
                    // the GPS flag.
                    TakeOffLandingDialog(2).show(
                        supportFragmentManager,
                        TakeOffLandingDialog::class.java.simpleName
                    )
                }
                R.id.back -> finish()
                R.id.btn_take_off -> {
                    // gpsFlow's current value true opens the dialog with 1, false with 0.
                    val flag = droneViewModel.gpsFlow.value
                    TakeOffLandingDialog(if (flag) 1 else 0).show(
                        supportFragmentManager,
                        TakeOffLandingDialog::class.java.simpleName
                    )

                }
                R.id.setting_right -> {
                    binding.drawerLayout.openDrawer(Gravity.END, true)
                }
                R.id.btn_drone_mode -> {
                    // For these two visualVersion values, the button only stops the current task
                    // and skips all mode handling.
                    if (droneViewModel.visualVersion.value==7 || droneViewModel.visualVersion.value==4){
                        droneViewModel.stopCurrentTask()
                        return
                    }
                    // In waypoint mode the button resets the flight mode. Otherwise it ends an
                    // active flight mode, or, if none is on, offers a mode choice.
                    if (mainViewModel.isWaypointMode()) {
                        mainViewModel.resetFlightMode()
                    }else{
                        if (droneViewModel.isFlightModeOn()) {
                            mainViewModel.resetStatusText()
                        } else {
                            DroneModeSelectDialog().show(
                                supportFragmentManager,
                                DroneModeSelectDialog::class.java.simpleName
                            )
                        }
                    }

                }
                R.id.gallery->{
                    startActivity(Intent(this@MainActivity, GalleryActivity::class.java))


                }
            }
        }
    }

    /**
     * All five view models are scoped to this activity, so dialogs shown from it can share them.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val cameraViewModel: CameraViewModel by viewModels()
    private val droneViewModel: DroneViewModel by viewModels()
    private val mapViewModel: MapViewModel by viewModels()
    private val handleViewModel: HandleViewModel by viewModels()
    /**
     * 存储通知消息的列表
     */
    internal val notifications = mutableListOf<NotificationEntity>()

    /**
     * The adapter wraps the notifications list itself, so changes to that list appear after a
     * notify call.
     */
    internal val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(notifications)
    }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }
    /**
     * Main-thread handler; onDestroy clears its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        // The top bar supplies the follow mode, which is always paired with ACC_FLY here.
        binding.topView.setAccompanyFlyModeListener {
            droneViewModel.setFollowMode(FlyMode.ACC_FLY, it)
        }
        binding.topView.setParticleModeListener {
            droneViewModel.updateParticleMode()
        }
    }
    private var notificationBinding: NotificationLayoutBinding? = null

    /**
     * 添加通知消息到列表中
     * @param title 通知标题
     * @param message 通知消息内容
     *
     */
    internal fun addNotification(title: String, message: String) {
        // New entries go to the front, and the list holds at most five. When a sixth arrives, the
        // entry at index 5, the oldest, is dropped and the running refresh job is cancelled before
        // a new one starts.
        val notification = NotificationEntity(title, message, System.currentTimeMillis())
        notifications.add(0, notification) // 将新消息添加到列表开头
        if (notifications.size > 5) {
            collectJob?.cancel() // 取消协程
            notifications.removeAt(notifications.size - 1) // 移除最后一条消息
        }
        adapter.notifyDataSetChanged()
        collectNotifications()
    }
    private var collectJob: Job? = null
    private fun observeDroneState() {
        // "ACC" and "POINT" each set a fly/follow mode pair, and "NONE" resets flight. Any value,
        // matched or not, inflates the notification stub the first time.
        mainViewModel.statusText.observe(this) {
            when (it) {
                "ACC"->{
                    droneViewModel.setFollowMode(FlyMode.ACC_FLY, FollowMode.FOLLOW_NORMAL)
                }
                "POINT"->{
                    droneViewModel.setFollowMode(FlyMode.FREE_HEAD, FollowMode.FOLLOW_NO_MODE)
                }
                "NONE"->{
                    resetFlight()
                }
            }

            if (notificationBinding==null){
                binding.stub.inflate()
            }
        }

        // These empty collectors only keep their flows subscribed while the screen is at least
        // STARTED; nothing on screen reacts to their values here.
        droneViewModel.connecting.collectWithLifecycle(this, Lifecycle.State.STARTED) { }

        mainViewModel.flightMode.observe(this){
            when(it){
                "WAYPOINT"->{
                    binding.topView.showWaypoint()

                }
                "NONE"->{
                    binding.topView.hideWaypoint()

                }
            }
        }

        droneViewModel.flightMode.collectWithLifecycle(this, Lifecycle.State.STARTED) { }

        droneViewModel.zonesState.collectWithLifecycle(this, Lifecycle.State.STARTED) {
            if (it is Resource.Success) binding.topView.setCountValue(it.data.count)
        }
        // H, D (from the take-off point), V.S and H.S.
        droneViewModel.gpsLocation.collectWithLifecycle(this, Lifecycle.State.STARTED) {
            if (it is Resource.Success) {
                val home = droneViewModel.home
                val distance = if (home == null) 0f else DroneViewModel.distance(home, GlobalPositionMsg().apply { lat = it.data.lat; lon = it.data.lon })
                binding.topView.updateSensorValues(SensorValues(it.data.relativeAlt, distance, it.data.vz, hypot(it.data.vx, it.data.vy)))
            }
        }
        // The status: not connected, flying or ready to take off.
        combine(droneViewModel.connecting, droneViewModel.droneIsFly) { connected, flying ->
            val level = if (!connected) StatusLevel.DRONE_NOT_CONNECT else if (flying) StatusLevel.FLYING else StatusLevel.CAN_FLY
            FlightLogWriter.toStatusEntity(level, flying)
        }.collectWithLifecycle(this, Lifecycle.State.STARTED, DroneStatusCollector(this)::emit)
        // The battery as a share of the pack's full capacity.
        lifecycleScope.launch {
            ProgressLifecycleLauncher(this@MainActivity, Lifecycle.State.STARTED, droneViewModel.batteryInfoFlow().map {
                if (it is Resource.Success) Resource.Success(Progress(it.data.remainingCapacity, it.data.fullCapacity)) else it
            }, this@MainActivity).launch()
        }
        // The bar looks its resolution and EV up in these lists.
        cameraViewModel.videoResList.collectWithLifecycle(this, Lifecycle.State.STARTED) {
            binding.topView.updateMediaInfo(cameraViewModel.statusInfo.value, it, cameraViewModel.evList.value)
        }
        cameraViewModel.evList.collectWithLifecycle(this, Lifecycle.State.STARTED) {
            binding.topView.updateMediaInfo(cameraViewModel.statusInfo.value, cameraViewModel.videoResList.value, it)
        }
        // When wifiResult is true the drone status passes through; otherwise the combined value
        // comes from getDroneLogs().
        droneViewModel.droneStatus.combine(handleViewModel.wifiResult.asFlow()) { status, error ->
            if ((error as? Resource.Success)?.data == true) status else droneViewModel.getDroneLogs()
        }.collectWithLifecycle(this, Lifecycle.State.STARTED) { }

        // Pairs each visual version with its value, so a change in either emits the latest pair.
        val uvProjectFlow = droneViewModel.visualVersion.combine(droneViewModel.visualVersionValue) { mode, distance ->
            mode to distance
        }
        uvProjectFlow.collectWithLifecycle(this, Lifecycle.State.STARTED) { }

        droneViewModel.gpsFlow.collectWithLifecycle(this, Lifecycle.State.STARTED) { }
        droneViewModel.cameraFlow.collectWithLifecycle(this, Lifecycle.State.STARTED) { }
        // Each non-null sensor message becomes a notification titled "Sensor"; null values are
        // skipped.
        droneViewModel.ssenFlow.collectWithLifecycle(this, Lifecycle.State.STARTED) {
            it?.let {
                addNotification("Sensor",it)
            }
        }
        droneViewModel.photoLimitFlow.collectWithLifecycle(this, Lifecycle.State.STARTED) { }
        val enabled=droneViewModel.joystickEnabledFlow
        // The observer is empty, so the LiveData is only kept active for this lifecycle.
        enabled.observe(this) { }

        // While filtering is on, codes outside the known set are reported as 1000 (-1 stays -1)
        combine(droneViewModel.alarmCode, droneViewModel.filterAlarm) { code, filter ->
            if (filter && code != -1 && !FlightLogWriter.warningCodes.contains(code)) 1000 else code
        }.collectWithLifecycle(this, Lifecycle.State.STARTED) { code ->
            // -1 means there is no code to show
            if (code != -1 && droneViewModel.isConnected.value) {
                binding.topView.setWorkMode(code)
            }
        }

        droneViewModel.droneIsFly.collectWithLifecycle(this, Lifecycle.State.STARTED) { flying ->
            if (flying) {
                // Each true emission starts a fresh track, before the view is told.
                LatLngStore.getLatLngs().clear()
            }
            binding.topView.setDroneIsFly(flying)
        }

        droneViewModel.visualSensorNormal.collectWithLifecycle(this, Lifecycle.State.STARTED) { normal ->
            // Only false emissions act here, so a return to normal dismisses nothing.
            if (!normal) {
                addNotification("serious", getString(R.string.nft_visual_sensor_fault))
            }
        }

    }

    private fun observeViewState() {

        // The enabled flag is always forwarded to the main view model. When it turns false,
        // polling is also cancelled and both joysticks are removed from layout.
        droneViewModel.uiEnabled.observe(this) { enable ->
            mainViewModel.setUiEnabled(enable)
            if (enable) {
                binding.joystickLeft.visibility = View.VISIBLE
                binding.joystickRight.visibility = View.VISIBLE
            } else {
                mainViewModel.cancelPolling()
                binding.joystickLeft.visibility = View.GONE
                binding.joystickRight.visibility = View.GONE
            }
        }
        // Only non-null joystick events that report isOpen() are sent to the drone.
        mainViewModel.joystickState.observe(this) { event ->
            if (event != null) {
                if (event.isOpen) {
                    droneViewModel.sendJoystick(event)
                }
            }
        }
        mainViewModel.observeJoystickSources()
        // Angle and strength are ignored; only direction and the centred flag reach the view
        // model.
        binding.joystickLeft.setOnMoveListener { angle, strength, directionX, directionY, isCentered ->
            mainViewModel.setLeftStickPosition(directionX, directionY, isCentered)

        }
        binding.joystickRight.setOnMoveListener { angle, strength, directionX, directionY, isCentered ->
            mainViewModel.setRightStickPosition(directionX, directionY, isCentered)

        }

        // Listening and polling start only after every observer above has been registered.
        droneViewModel
            .startListening()
        mainViewModel.restartJoystickPolling()

    }

    /**
     * initViews must run before bindViewModels, or the first status text could inflate the stub
     * before its listener exists and notificationBinding would stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModels() //绑定控件

    }
    /**
     * 启动一个协程用于收集通知消息
     */
    private fun collectNotifications() {
        // flowOn moves only the upstream emit to Dispatchers.Default. The notify call in onEach
        // runs in the lifecycleScope collector, on the main thread, and catch swallows any
        // failure.
        collectJob=lifecycleScope.launch {
            flow {
                emit(notifications.size)
            }
                .flowOn(Dispatchers.Default)
                .onEach { adapter.notifyDataSetChanged() }
                .catch { }
                .collect { }
        }
    }

    /**
     * Registers the binder for NotificationEntity rows, attaches the shared layout manager and
     * adapter, then sorts the list newest-first by time.
     */
    private fun setupNotificationList() {
        // 注册绑定器
        adapter.register(NotificationEntity::class.java, NotificationBinder())
        // 设置列表
        notificationBinding?.recyclerView?.apply {
            layoutManager = this@MainActivity.layoutManager
            adapter = this@MainActivity.adapter
        }
        // 按时间戳排序
        notifications.sortWith { o1, o2 -> o2.time.compareTo(o1.time) }
    }

    /**
     * Cancels the notification refresh job and removes everything queued on the main handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        collectJob?.cancel()
        handler.removeCallbacksAndMessages(null)
    }
    /**
     * Read by startCountdown on every tick, which uses the first entry as a duration in minutes,
     * so the queue must not be empty while a countdown runs.
     */
    internal val timerQueue = mutableListOf<Int>()

    private var countdownJob: Job? = null
    /**
     * The earlier countdown is cancelled first, so only one runs at a time. Example: with
     * timerQueue [2], minutes is 120. When a tick reports 60 and the queue holds one entry, the
     * countdown restarts from 90.
     */
    internal fun startCountdown(countdown: Int) {
        countdownJob?.cancel() // 取消之前的任务
        countdownJob = countdownFlow(
            countdown,
            lifecycleScope,
            onTick = {
                binding.topView.showTimeText(TimeUtil.formatSeconds(it))
                val minutes = timerQueue[0] * 60
                // 剩余时间比队首时长少一分钟且队列只剩一项时，重新开始倒计时
                if (it == minutes - 60&& timerQueue.size==1) {
                    startCountdown(minutes-30)
                }
            }
        ) // 启动新任务
    }

    /**
     * The decor view gets this activity as its ViewModelStoreOwner before the layout is inflated,
     * so views that look up an owner from the view tree find it.
     */
    override fun setContentView(layoutResID: Int) {
      window.decorView.setViewTreeViewModelStoreOwner(this)
      super.setContentView(layoutResID)

    }
    /**
     * Does nothing in waypoint mode; otherwise it leaves follow mode and then updates the particle
     * mode.
     */
    private fun resetFlight(){
        if (mainViewModel.isWaypointMode()){
            return
        }
        droneViewModel.exitFollowMode()
        droneViewModel.updateParticleMode()
    }

    /**
     * The burst flag is cleared and the shutter disabled before the stored mode is read. "single"
     * takes one photo. "continue_shoot" also disables the mode switch and sets the burst flag,
     * which the photoTaken observer later counts against. "timing" resumes monitoring. Any other
     * stored value leaves the shutter disabled.
     */
    private fun takePhotoByMode() {
        countinueShoot=false;
        binding.topView.setShutterEnabled(false)
        when (MmkvStore.getString("take_photo_mode")) {
            "single", "" -> cameraViewModel.takePhoto()

            "continue_shoot" -> {
                binding.topView.setSwitchEnabled(false)
                countinueShoot=true;
                cameraViewModel.startBurstPhoto()
            }

            "timing" -> {
                pending=true
                cameraViewModel.resumeMonitoring()
            }
        }
    }

}
