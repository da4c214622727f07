/*
 * Holds the main screen's shared UI state as LiveData and StateFlow fields and fills them from
 * cloud calls, local files, bundled assets and MediaStore writes, each launched in viewModelScope.
 * Network results are wrapped in Resource and start as Loading until a call finishes. Joystick
 * input flows from setLeftStickPosition or setRightStickPosition into two private position
 * holders, which observeJoystickSources merges into joystickState, and an optional 50 ms polling
 * loop re-publishes that state. observeJoystickSources must run before stick updates reach
 * joystickState, and restartJoystickPolling and cancelPolling share pollingJob so that at most one
 * polling loop is live.
 */
package com.jallaza.drone.business.viewmodel

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloudapi.CloudApiClient
import com.jallaza.common.BaseApplication
import com.jallaza.common.network.download.DownloadTask
import com.jallaza.drone.business.entity.DroneLogEntity
import com.jallaza.drone.business.entity.GalleryFileType
import com.jallaza.drone.business.entity.JoystickEntity
import com.jallaza.drone.business.entity.net.Geometry
import com.jallaza.drone.business.entity.net.UploadResult
import com.jallaza.drone.business.entity.net.VersionEntity
import com.jallaza.drone.business.entity.net.VideoType
import com.jallaza.drone.business.entity.net.ZonesEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import download.DownloadListener
import download.FileDownloader
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logError
import logging.logThrowable
import logging.logg
import uistate.Resource
import app.util2.HashUtil
import app.util2.MmkvStore
import app.util2.StoragePaths
import app.util2.TimeUtil

class MainViewModel : ViewModel() {

    val lineState = MutableStateFlow("no_line")

    val loading = MutableLiveData(false)

    val statusText = MutableLiveData("INIT")

    val flightMode = MutableLiveData("INIT")

    val joystickEnabled = MutableLiveData(false)

    val uiEnabled = MutableLiveData(false)

    val droneLogs = MutableStateFlow<List<DroneLogEntity>>(emptyList())

    /**
     * Errors for teaching videos, uploads, zones and downloads end up as Resource.Error; version
     * and token failures are only logged and leave the old value.
     */
    val teachingVideos = MutableLiveData<Resource<List<VideoType>>>(Resource.Loading())

    val rcVersion = MutableStateFlow<Resource<VersionEntity>>(Resource.Loading())

    val flyctrlVersion = MutableStateFlow<Resource<VersionEntity>>(Resource.Loading())

    val cmdVersionState = MutableStateFlow<Resource<VersionEntity>>(Resource.Loading())

    val handleVersion = MutableStateFlow<Resource<VersionEntity>>(Resource.Loading())

    val gimbalVersion = MutableStateFlow<Resource<VersionEntity>>(Resource.Loading())

    val ssenVersion = MutableStateFlow<Resource<VersionEntity>>(Resource.Loading())

    val logUploadState = MutableLiveData<Resource<String>>(Resource.Loading())

    val uploadResult = MutableLiveData<Resource<UploadResult>>(Resource.Loading())

    val accessToken = MutableLiveData("")

    /**
     * On success the pair holds the download identifier first and the local file path second.
     * Every result is kept (several banners download at once), the latest replayed to a new collector.
     */
    val downloadState = MutableSharedFlow<Resource<Pair<String, String>>>(replay = 1, extraBufferCapacity = 16)

    val photoPath = MutableStateFlow("")

    val videoPath = MutableStateFlow("")

    val deviceList = MutableLiveData<List<String>>(emptyList())

    val zonesState = MutableLiveData<Resource<List<ZonesEntity>>>(Resource.Loading())


    /**
     * Each stick is an (x, y) pair, and both axes start at 1500 so joystickState can be built
     * before any input arrives.
     */
    private val leftStickPosition = MutableLiveData(1500 to 1500)

    private val rightStickPosition = MutableLiveData(1500 to 1500)

    /**
     * Only observeJoystickSources adds sources to this mediator, so it stays empty and silent
     * until that method has run.
     */
    val joystickState = MediatorLiveData<JoystickEntity>()
    private val defaultJoystick = JoystickEntity()

    /**
     * Shared by restartJoystickPolling and cancelPolling; replacing it without cancelling would
     * leave the earlier loop running.
     */
    private var pollingJob: Job? = null


    fun loadTeachingVideos(
        deviceType: String = "uav-mult",
        deviceModel: String = "HA120",
        version: String = "v1.0.0"
    ) = viewModelScope.launch {
        try {
            val result = CloudApiClient.instance.fetchVideoTypes(deviceType, deviceModel, version)
            teachingVideos.setValue(Resource.Success(result))
        } catch (e: Exception) {
            e.logThrowable("get teaching video error : ${e.message}")
            teachingVideos.setValue(Resource.Error(e))
        }
    }

    /**
     * The identifier picks which version flow gets the result; an identifier outside the five
     * handled ones is fetched but dropped, and rcVersion is not written by this method.
     */
    fun queryVersion(type: String, version: String, identifier: String) =
        viewModelScope.launch {
            try {
                val result = CloudApiClient.instance.fetchVersion(type, version, identifier)
                when (identifier) {
                    "HANDLE" -> handleVersion.value = Resource.Success(result)
                    "FLYC" -> flyctrlVersion.value = Resource.Success(result)
                    "GIMB" -> gimbalVersion.value = Resource.Success(result)
                    "CMD" -> cmdVersionState.value = Resource.Success(result)
                    "SSEN" -> ssenVersion.value = Resource.Success(result)
                }

            } catch (e: Exception) {
                e.logThrowable("get version error : ${e.message}")
            }
        }

    /**
     * Runs on the IO dispatcher, so deviceList is updated with postValue from the scan callback
     * rather than setValue.
     */
    fun saveVideosToAlbum(context: Context, type: GalleryFileType, paths: List<String>) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val srcDir = File(StoragePaths.droneDir)
                val needScanFiles = mutableListOf<String>()
                // Keep only paths that match no entry already in the drone directory
                paths.forEach { filePath ->
                    if (srcDir.list()?.none { filePath.contains(it) } != false) {
                        needScanFiles.add(filePath)
                    }
                }
                if (needScanFiles.isEmpty()) return@launch
                needScanFiles.forEach { filePath ->
                    val file = File(filePath)
                    // Returning from the launch, not just this iteration, ends the whole job, so
                    // later files are neither inserted nor scanned once one name already exists in
                    // the drone directory.
                    if (File(StoragePaths.droneDir + File.separator + file.name).exists()) {
                        return@launch
                    }
                    val uri = if (type == GalleryFileType.PHOTO) {
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            buildMediaContentValues(type, file)
                        )
                    } else {
                        context.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            buildMediaContentValues(type, file)
                        )
                    }
                    // A null uri from insert means no MediaStore row was created, so the copy is
                    // skipped but the path is still scanned below.
                    if (uri != null) writeFileToUri(context, file, uri)
                }
                MediaScannerConnection.scanFile(
                    context,
                    needScanFiles.toTypedArray(),
                    null
                ) { path, _ ->
                    logg("scan path: $path")
                    // The scan callback runs once per scanned path, and each time posts the full
                    // list of kept paths, not just the path just scanned.
                    deviceList.postValue(needScanFiles)
                }

            } catch (e: Exception) {
                e.logThrowable("save video to album error : ${e.message}")
            }
        }

    /**
     * Single-file form of saveVideosToAlbum without the substring filter; the scanned path lands
     * in photoPath or videoPath depending on type.
     */
    fun saveVideoToAlbum(context: Context, type: GalleryFileType, filePath: String) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = File(filePath)
                if (File(StoragePaths.droneDir + File.separator + file.name).exists()) {
                    return@launch
                }
                val uri = if (type == GalleryFileType.PHOTO) {
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        buildMediaContentValues(type, file)
                    )
                } else {
                    context.contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        buildMediaContentValues(type, file)
                    )
                }
                if (uri != null) writeFileToUri(context, file, uri)
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(filePath),
                    null
                ) { path, _ ->
                    if (type == GalleryFileType.PHOTO) {
                        photoPath.value = path
                    } else {
                        videoPath.value = path
                    }
                }

            } catch (e: Exception) {
                e.logThrowable("save video to album error : ${e.message}")
            }
        }

    fun setLeftStickPosition(leftStickX: Int, leftStickY: Int, needPollingJob: Boolean) {
        if (needPollingJob) {
            // With polling, the new position is stored first so the restarted loop begins from the
            // fresh value.
            leftStickPosition.value = leftStickX to leftStickY
            restartJoystickPolling(true)
        } else {
            // Without polling, the loop is stopped before the update so the mediator emits the new
            // position once and no further ticks follow.
            cancelPolling()
            leftStickPosition.value = leftStickX to leftStickY
        }
    }

    fun setJoystickEnabled(value: Boolean) {
        // The guard keeps observers from being notified when the value has not changed.
        if (joystickEnabled.value == value) return
        joystickEnabled.value = value
    }

    fun setRightStickPosition(rightStickX: Int, rightStickY: Int, needPollingJob: Boolean) {
        if (needPollingJob) {
            rightStickPosition.value = rightStickX to rightStickY
            // Mirrors setLeftStickPosition for the right stick, including the order of cancel and
            // update.
            restartJoystickPolling(true)
        } else {
            cancelPolling()
            rightStickPosition.value = rightStickX to rightStickY
        }
    }

    fun setUiEnabled(value: Boolean) {
        if (uiEnabled.value == value) return
        uiEnabled.value = value
    }


    fun setLineState(type: String) {
        lineState.value = type
    }

    fun isWaypointMode(): Boolean {
        return flightMode.value == "WAYPOINT"
    }

    /**
     * flylogType defaults to 2 when the caller leaves it out.
     */
    fun uploadFlightLog(
        serialNumber: String,
        attachUrl: String,
        attachSize: Int,
        flylogType: Int = 2
    ) = viewModelScope.launch {
        try {
            val code = CloudApiClient.instance.uploadFlyLog(
                serialNumber, attachUrl,
                attachSize, flylogType
            )
            // Only a returned code of exactly 200 counts as success, with an empty string as
            // payload; any other code becomes an Error whose message carries the code, such as
            // "request error code : 500".
            if (code == 200) {
                logUploadState.value = Resource.Success("")
            } else {
                logUploadState.value = Resource.Error(Exception("request error code : $code"))
            }
        } catch (e: Exception) {
            e.logThrowable("upload log error ${e.message}")
            logUploadState.value = Resource.Error(e)
        }
    }

    fun uploadLogFile(filePath: String) = viewModelScope.launch {
        val file = File(filePath)
        // A missing file is reported as an Error straight away, without calling the cloud client.
        if (file.exists().not()) {
            logg("file not exists")
            uploadResult.value = Resource.Error(Exception("file not exists"))
            return@launch
        }
        try {
            val result = CloudApiClient.instance.uploadFile(file)
            uploadResult.value = Resource.Success(result)
        } catch (e: Exception) {
            e.logThrowable("upload log error : ${e.message}")
            uploadResult.value = Resource.Error(e)
        }
    }

    fun resetStatusText() {
        statusText.value = "NONE"
    }

    fun resetFlightMode() {
        flightMode.value = "NONE"
    }

    private fun writeFileToUri(context: Context, file: File, uri: Uri) {
        // The byte copy into the MediaStore row happens only when both the device and the app's
        // target SDK are at Android 11 or above; otherwise nothing is written to the uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R) {
                val out: OutputStream? = context.contentResolver.openOutputStream(uri, "w")
                out.use { Files.copy(file.toPath(), it) }
                // The source file is only marked for deletion when the process exits, so it still
                // exists for the media scan that follows.
                file.deleteOnExit()
            }
        }
    }

    fun observeJoystickSources() {
        // Reads the stored switch into defaultJoystick, which the merge below does not use, since
        // each emitted entity sets isOpen to true.
        defaultJoystick.isOpen = MmkvStore.getBoolean("joy_stick_status")
        joystickState.apply {
            // Each source combines its new position with the other stick's latest value, so an
            // update to either stick yields a full entity with rightH/rightV from the right stick and
            // leftH/leftV from the left. Adding the same sources twice with new lambdas makes
            // MediatorLiveData throw, so this should run once per ViewModel.
            addSource(leftStickPosition) { position ->
                rightStickPosition.value?.let { rightPos ->
                    joystickState.value = JoystickEntity(
                        rightH = rightPos.first,
                        rightV = rightPos.second,
                        leftH = position.first,
                        leftV = position.second,
                        isOpen = true,
                    )
                }
            }

            addSource(rightStickPosition) { position ->
                leftStickPosition.value?.let { leftPos ->
                    joystickState.value = JoystickEntity(
                        rightH = position.first,
                        rightV = position.second,
                        leftH = leftPos.first,
                        leftV = leftPos.second,
                        isOpen = true
                    )
                }
            }
        }
    }

    fun downloadTeachingVideo(
        md5: String,
        url: String,
        identifier: String
    ) = viewModelScope.launch {
        val dir = File(StoragePaths.videoDir)
        if (dir.exists().not()) {
            dir.mkdirs()
        }
        // The file name is everything after the last slash, for example "a/b/intro.mp4" gives
        // "intro.mp4"; a url without a slash yields the whole url.
        val filename = url.substring(url.lastIndexOf('/') + 1)
        val filePath = dir.absolutePath + File.separator + filename
        if (File(filePath).exists()) {
            logg("file path : $filePath")
            val localFileMd5 = withContext(Dispatchers.IO) { HashUtil.fileMd5(File(filePath)) }
            logError("identifier : $identifier , file exists: $filePath, localFileMd5 = $localFileMd5 , md5: $md5")
            // A cached file whose MD5 matches the expected hash is reported at once without
            // downloading; a mismatch deletes it so the download starts from nothing.
            if (localFileMd5 == md5) {
                downloadState.tryEmit(Resource.Success(identifier to filePath))
                return@launch
            } else {
                File(filePath).delete()
            }
        }
        // The full target path is passed as path, and the listener gets that same path back when
        // the download finishes.
        val task = DownloadTask(url = url, path = filePath, listener = object :
            DownloadListener {
            override fun onFileDownloaded(cacheDirName: String, url: String) {
                val localFileMd5 = HashUtil.fileMd5(File(cacheDirName))
                logError("file: $cacheDirName, localFileMd5 = $localFileMd5 , md5: $md5")
                // After downloading, a hash mismatch deletes the file and ends as an Error.
                if (localFileMd5 == md5) {
                    downloadState.tryEmit(Resource.Success(identifier to cacheDirName))
                } else {
                    File(cacheDirName).delete()
                    downloadState.tryEmit(Resource.Error(Exception("md5 mismatch : $localFileMd5")))
                }
            }

            override fun onProgress(progress: Int, total: Float) {

            }

            override fun onError(msg: String?) {
                downloadState.tryEmit(Resource.Error(Exception(msg)))
            }

            override fun onStart() {
                // Setting Loading here resets any earlier Success or Error for observers before
                // new bytes arrive.
                downloadState.tryEmit(Resource.Loading())
            }
        })
        FileDownloader.download(task)
    }

    private fun buildMediaContentValues(type: GalleryFileType, file: File): ContentValues {
        val values = ContentValues()
        // From Android 11 on the row gets its folder as RELATIVE_PATH (the bytes are written into
        // it); older devices get the source file's absolute path as DATA instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "DCIM/Skylark"
            )
        } else {
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        }
        values.put(MediaStore.Images.Media.TITLE, file.name)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        if (type == GalleryFileType.PHOTO) {
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        } else {
            values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
        }
        // The capture time comes from the part of the file name before the first underscore, for
        // example "X_1.jpg" gives "X", parsed by TimeUtil; the same value fills the taken,
        // modified and added columns.
        val createdDate =
            TimeUtil.parseTime(file.name.split("_")[0])
        values.put(MediaStore.Images.Media.DATE_TAKEN, createdDate)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, createdDate)
        values.put(MediaStore.Images.Media.DATE_ADDED, createdDate)
        values.put(MediaStore.Images.Media.ORIENTATION, 0)
        // SIZE is the source file's current length in bytes.
        values.put(MediaStore.Images.Media.SIZE, file.length())
        return values
    }

    fun restartJoystickPolling(joystickEnable: Boolean = true) {
        // Cancelling first ensures only one polling loop writes to joystickState at a time.
        pollingJob?.cancel()
        pollingJob = startJoystickPolling(joystickEnable)
    }

    // Re-publishes a copy of the current joystick state every 50 ms
    fun startJoystickPolling(joystickEnable: Boolean) = viewModelScope.launch {
        // A false flag yields a Job that finishes at once, which still replaces pollingJob.
        if (!joystickEnable) return@launch
        // The ticker runs on Dispatchers.Default, while collection stays on viewModelScope's main
        // dispatcher, so setValue below is called on the main thread.
        flow {
            while (true) {
                emit(0)
                delay(50)
            }
        }.flowOn(Dispatchers.Default)
            .collect {
                val current = joystickState.value
                // copy() makes a new entity each tick, so observers get a fresh object every 50 ms
                // even when no stick has moved; while joystickState is still empty, it stays null.
                joystickState.value = current?.copy()
            }
    }

    fun cancelPolling() {
        pollingJob?.cancel()
    }

    fun fetchAccessToken() = viewModelScope.launch {
        try {
            val token = CloudApiClient.instance.fetchAccessToken()
            accessToken.value = token
        } catch (e: Exception) {
            e.logThrowable("get access token error : ${e.message}")
        }
    }

    /**
     * Each file in the drone directory is read as one semicolon-separated record of at least
     * five fields.
     */
    fun initFlyLogs() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val fileUrls = mutableListOf<DroneLogEntity>()
            val galleryDir = File(StoragePaths.droneDir)
            val totalSize = galleryDir.listFiles()?.size
                ?: 0
            for (i in 0 until totalSize) {
                // listFiles() is called again on each pass, and a null result or null entry gives
                // an empty path, which is skipped.
                val filePath = galleryDir.listFiles()?.get(i)?.absolutePath
                    ?: ""
                if (filePath.isNotEmpty()) try {
                    val fileInputStream = FileReader(filePath)
                    val data = fileInputStream.use { it.readText() }
                    if (data.isNotEmpty()) {
                        val content = data.split(";")
                        logError("content : $content")
                        // Records whose second or fourth field is 0.0 or whose third is 0 are
                        // skipped. For example "5;12.5;3;40.0;2" yields DroneLogEntity(5, 12, 3,
                        // 40, 2, path), the floats truncated by toInt(), while "5;0.0;3;40.0;2" is
                        // dropped.
                        if (content[1].toFloat() == .0f || content[2].toInt() == 0
                            || content[3].toFloat() == .0f
                        ) {
                            fileInputStream.close()
                            continue
                        }
                        val droneLog = DroneLogEntity(
                            content[0].toLong(),
                            content[1].toFloat().toInt(),
                            content[2].toInt(),
                            content[3].toFloat().toInt(),
                            content[4].toInt(),
                            filePath
                        )
                        fileUrls.add(droneLog)
                    }
                    fileInputStream.close()
                } catch (e: Exception) {
                    e.logThrowable("init fly log error : ${e.message}")
                }
            }
            if (fileUrls.size > 1) {
                fileUrls.sortWith(DroneLogDateComparator())
            }
            droneLogs.value = fileUrls
        } catch (e: Throwable) {
            e.logThrowable("init fly log error : ${e.message}")
        }
    }

    private class DroneLogDateComparator : Comparator<DroneLogEntity> {
        override fun compare(left: DroneLogEntity, right: DroneLogEntity): Int {
            // Orders logs by ascending date using compareValues, which also accepts null dates and
            // puts them first.
            return compareValues(left.date, right.date)
        }
    }

    fun loadZones() = viewModelScope.launch(Dispatchers.IO) {
        try {
            BaseApplication.instance.assets.open("zones.json").use {
                BufferedReader(InputStreamReader(it)).use { reader ->
                    val gson = GsonBuilder().create()
                    val data = gson.fromJson<List<ZonesEntity>>(
                        reader.readText(),
                        object : TypeToken<List<ZonesEntity>>() {}.type
                    )
                    data.forEach {
                        val latLngList = mutableListOf<Double>()
                        // Each entity's geometry is a JSON string parsed a second time into a
                        // Geometry, and its three-level coordinate arrays are flattened in order,
                        // so [[[a, b], [c, d]]] becomes [a, b, c, d].
                        val geometry = gson.fromJson(it.geometry, Geometry::class.java)
                        it.convertGeometry = geometry
                        geometry.coordinates.forEach { coordinate ->
                            coordinate.forEach { d ->
                                d.forEach { i ->
                                    latLngList.add(i.toDouble())
                                }
                            }
                        }
                        it.latLngList = latLngList
                    }
                    // postValue is used because this runs on the IO dispatcher.
                    zonesState.postValue(Resource.Success(data))
                }
            }
        } catch (e: Exception) {
            e.logThrowable("read zone data error ${e.message}")
            zonesState.postValue(Resource.Error(e))
        }
    }

}
