/*
 * Records flight data in two ways and turns drone status codes into text for the user. Callers
 * hand arrays to enqueueData, and a single pool thread started from init drains the queue into
 * rotating binary files under flycDir. Only that thread reads or changes logFiles, the list of
 * those file paths. Text records go through writeTempLog into temp.log under droneDir, and a
 * record with state 0 makes flushTempLog move that content into a log file named by the current
 * time.
 */
package app.cloudapi

import app.log.Log2
import app.model.FlightRecord
import app.util2.SizeConstants
import app.util2.StoragePaths
import app.util2.ThreadPool
import com.jallaza.common.BaseApplication
import com.jallaza.drone.business.R
import com.jallaza.drone.business.entity.DroneStatusEntity
import com.jallaza.drone.business.entity.StatusLevel
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.util.concurrent.LinkedBlockingQueue

object FlightLogWriter {
    /**
     * Unbounded queue that hands arrays from callers of enqueueData to the writer thread; add
     * never blocks, and take blocks until data arrives.
     */
    private val dataQueue = LinkedBlockingQueue<ShortArray>()
    /**
     * Absolute paths of binary logs, oldest first: existing files are sorted by name, and new
     * names are growing millisecond timestamps.
     */
    private val logFiles = mutableListOf<String>()

    fun startWriterThread() {
        ThreadPool.execute {
            writeBinaryLog()
        }
    }

    fun enqueueData(data: ShortArray) {
        dataQueue.add(data)
    }

    /**
     * Runs forever on the pool thread and turns each queued array into one 256-byte record in the
     * current file; any exception is logged and ends the loop, after which queued data is no
     * longer written.
     */
    private fun writeBinaryLog() {
        try {
            val dir = File(StoragePaths.flycDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // 读取已有的日志文件名
            dir.listFiles()?.sorted()?.forEach {
                logFiles.add(it.absolutePath)
            }

            outer@ while (true) {
                // A fresh null stream on each outer pass means the first record after a rotation
                // opens a new file.
                var stream: FileOutputStream? = null
                var count = 0
                while (true) {
                    // 阻塞并等待队列中有新的数据
                    val data = dataQueue.take() ?: break@outer

                    // 超过 20 份日志文件时删除最早的一份
                    if (logFiles.size > 20) {
                        // Checked on every record: once 21 or more paths are tracked, the oldest
                        // is deleted from disk and dropped from the list, one per record.
                        File(logFiles[0]).delete()
                        logFiles.removeAt(0)
                    }

                    if (stream == null) {
                        // flycDir is joined without a separator, so it must end with one; the
                        // millisecond timestamp keeps names unique and in time order.
                        val fileName = "${StoragePaths.flycDir}${System.currentTimeMillis()}.bin"
                        logFiles.add(fileName)
                        stream = FileOutputStream(fileName)
                    }

                    // Each record is a fixed 256 bytes: the low 8 bits of element i go to byte i,
                    // and untouched bytes stay zero, so a 100-element array fills bytes 0..99 and
                    // pads 100..255.
                    val array = ByteArray(128 * 2)
                    data.forEachIndexed { index, short ->
                        array[index] = short.toByte()
                    }

                    stream.write(array, 0, 128 * 2)
                    count += 128 * 2

                    // 单个日志文件超过 1M 后换新文件
                    if (count > SizeConstants.MB) {
                        // Each write adds 256, so 4096 records reach exactly 1048576, which is not
                        // over the limit; the 4097th makes 1048832 and closes the file.
                        stream.close()
                        break
                    }

                    continue
                }
            }
            dataQueue.clear()
        } catch (e: Throwable) {
            Log2.logThrowable(e, "save flyc log error : ${e.message}")
        }
    }

    val warningCodes = listOf(5, 6, 10, 11, 12, 13)

    /**
     * Builds a semicolon-separated line of current time, type, state, value and a trailing 0, e.g.
     * t;2;1;35;0 for type 2, state 1 and value 35, where t is the epoch milliseconds; no newline
     * is added.
     */
    fun formatRecord(param: FlightRecord): String {
        return "${System.currentTimeMillis()};${param.type};${param.state};${param.value};0"
    }

    /**
     * Maps a status level to a severity of serious, warning or normal plus a localized message;
     * low battery picks the cannot-take-off or in-flight text by isFlying, and levels not listed
     * return null, so callers must handle a missing entity.
     */
    fun toStatusEntity(level: StatusLevel, isFlying: Boolean): DroneStatusEntity? {
        val context = BaseApplication.context
        return when (level) {
            StatusLevel.DEVICE_NOT_CONNECT -> DroneStatusEntity("serious", BaseApplication.context.getString(R.string.status_device_unconnected))
            StatusLevel.DRONE_DISCONNECT -> DroneStatusEntity("serious", BaseApplication.context.getString(R.string.status_drone_disconnected))
            StatusLevel.DRONE_NOT_CONNECT -> DroneStatusEntity("serious", BaseApplication.context.getString(R.string.status_drone_unconnected))

            StatusLevel.IMU_FAULT -> DroneStatusEntity("serious", context.getString(R.string.status_imu_fault))
            StatusLevel.BAROMETER_FAULT -> DroneStatusEntity("serious", context.getString(R.string.status_barometer_fault))
            StatusLevel.GPS_FAULT -> DroneStatusEntity("serious", context.getString(R.string.status_gps_fault))
            StatusLevel.TOF_FAULT -> DroneStatusEntity("serious", context.getString(R.string.status_terrain_fault))
            StatusLevel.OPTICAL_FLOW_FAULT -> DroneStatusEntity("serious", context.getString(R.string.status_optical_flow_fault))
            StatusLevel.GEO_FAULT -> DroneStatusEntity("serious", context.getString(R.string.status_geo_data_fault))
            StatusLevel.GEO_NOT_CALIBRATE -> DroneStatusEntity("serious", context.getString(R.string.status_geo_not_calibrate))
            StatusLevel.ACCELERATION_FAULT -> DroneStatusEntity("serious", context.getString(R.string.status_acceleration_deviation_too_large))
            StatusLevel.CANNOT_FLY -> DroneStatusEntity("serious", context.getString(R.string.status_unable_take_off))
            StatusLevel.ELECTRICITY_TOO_LOW -> if (!isFlying) {
                DroneStatusEntity("serious", context.getString(R.string.status_drone_too_battery_unable_take_off))
            } else {
                DroneStatusEntity("serious", context.getString(R.string.status_drone_too_low_battery))
            }

            StatusLevel.OPTICAL_FLOW_MODE -> DroneStatusEntity("warning", context.getString(R.string.status_optical_flow_mode))
            StatusLevel.GPS_SIGNAL_WEAK -> DroneStatusEntity("warning", context.getString(R.string.status_gps_signal_weak))
            StatusLevel.NO_GPS -> DroneStatusEntity("serious", context.getString(R.string.status_no_gps))
            StatusLevel.EXCESSIVE_WIND_SPEED -> DroneStatusEntity("warning", context.getString(R.string.status_excessive_wind_speed))
            StatusLevel.HANDLE_EXCESSIVE_MOVE_SPEED -> DroneStatusEntity("warning", context.getString(R.string.status_handle_excessive_move_speed))

            StatusLevel.DEVICE_CONNECTED -> DroneStatusEntity("normal", BaseApplication.context.getString(R.string.status_device_connected))
            StatusLevel.THROW_FLY -> DroneStatusEntity("normal", context.getString(R.string.status_throw_fly))
            StatusLevel.CAN_FLY -> DroneStatusEntity("normal", context.getString(R.string.status_take_off))
            StatusLevel.RTL -> DroneStatusEntity("normal", context.getString(R.string.status_rtl_ing))
            StatusLevel.LAND -> DroneStatusEntity("normal", context.getString(R.string.status_landing))
            StatusLevel.FLYING -> DroneStatusEntity("normal", context.getString(R.string.status_flying))
            StatusLevel.FOLLOW -> DroneStatusEntity("normal", context.getString(R.string.status_following))
            StatusLevel.WAY_POINT -> DroneStatusEntity("normal", context.getString(R.string.status_waypoint_mode_executing))

            StatusLevel.GOD_VIEW -> DroneStatusEntity("normal", context.getString(R.string.status_god_view_fly_shooting))
            StatusLevel.FLAT -> DroneStatusEntity("normal", context.getString(R.string.status_flat_fly_shooting))
            StatusLevel.ACROSS_M_SEA -> DroneStatusEntity("normal", context.getString(R.string.status_across_mountain_sea_fly_shooting))
            StatusLevel.SMART_FOLLOW -> DroneStatusEntity("normal", context.getString(R.string.status_smart_fly_shooting))
            StatusLevel.CIRCLE_FOLLOW -> DroneStatusEntity("normal", context.getString(R.string.status_circle_fly_shooting))
            StatusLevel.PARTICLE_MODE -> DroneStatusEntity("normal", context.getString(R.string.status_particle_mode_ing))

            else -> null
        }
    }

    /**
     * Looks up a localized message by command and status: command 22 gives unlock failure reasons
     * and 25 gives smart flight notices; any other command, or a status outside those tables such
     * as 10 to 15 under 22, yields an empty string.
     */
    fun getErrorMessage(command: Int, status: Short): String {
        val context = BaseApplication.context
        when (command.toLong()) {
            // 解锁失败原因
            22L -> {
                return when (status.toInt()) {
                    1 -> context.getString(R.string.nft_un_lock_low_bat)
                    2 -> context.getString(R.string.nft_un_lock_att_error)
                    3 -> context.getString(R.string.nft_un_lock_takeoffed)
                    4 -> context.getString(R.string.nft_un_lock_no_gps)
                    5 -> context.getString(R.string.nft_un_lock_mag_no_pass)
                    6 -> context.getString(R.string.nft_un_lock_mag_no_load)
                    7 -> context.getString(R.string.nft_un_lock_other)
                    8 -> context.getString(R.string.nft_un_lock_sensor_err)
                    9 -> context.getString(R.string.nft_un_lock_nofly_zone)
                    16 -> context.getString(R.string.nft_un_lock_tof_no_cail)
                    17 -> context.getString(R.string.nft_un_lock_imu_six_face_no_cail)
                    18 -> context.getString(R.string.nft_handle_low_bat)
                    19 -> context.getString(R.string.nft_sensor_calling)
                    else -> ""
                }
            }
            // 智能飞行提示
            25L -> {
                return when (status.toInt()) {
                    1 -> context.getString(R.string.nft_smart_notice_handle_numsv_low)
                    2 -> context.getString(R.string.nft_smart_notice_copter_no_gps)
                    3 -> context.getString(R.string.nft_smart_notice_alt_low)
                    4 -> context.getString(R.string.nft_smart_notice_radius_short)
                    5 -> context.getString(R.string.nft_smart_notice_move_fast)
                    6 -> context.getString(R.string.nft_smart_notice_avoid_notice)
                    7 -> context.getString(R.string.nft_smart_notice_wp_run_finish)
                    else -> ""
                }
            }
        }
        return ""
    }

    /**
     * Moves temp.log into a new file under droneDir named by the current epoch milliseconds and
     * deletes temp.log; returns early when temp.log is missing.
     */
    fun flushTempLog() {
        Log2.logError("start save fly log info")
        val logFilePath = StoragePaths.droneDir

        val logDir = File(logFilePath)
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        try {
            val logFile = File("${logFilePath}temp.log")
            if (!logFile.exists()) return

            val destFilePath = "${System.currentTimeMillis()}.log"
            // The destination file is created before the content is read, so an empty temp.log
            // still leaves an empty timestamped file, while temp.log itself is kept.
            val writer = FileWriter("$logFilePath${destFilePath}")
            val reader = FileReader("${logFilePath}temp.log")
            val logContent = reader.readText()
            if (logContent.isNotEmpty()) {
                Log2.logError("fly log info : $logContent")
                writer.write(logContent)
                File("${logFilePath}temp.log").delete()
            } else {
                Log2.logError("fly log info is empty")
            }

            reader.close()
            writer.close()
        } catch (e: Throwable) {
            Log2.logThrowable(e, "save fly log info : ${e.message}")
        }
    }

    /**
     * Stores one record in temp.log, or on state 0 flushes the stored content to a permanent file
     * without writing that record.
     */
    fun writeTempLog(param: FlightRecord) {
        val logFilePath = StoragePaths.droneDir

        val logDir = File(logFilePath)
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        // 状态为 0 时把临时日志转存为正式日志文件
        if (param.state == 0) {
            flushTempLog()
            return
        }

        try {
            // FileWriter without append truncates the file, so temp.log holds only the latest
            // record, and the next flush saves just that one line.
            val logFile = FileWriter("${logFilePath}temp.log")
            logFile.write(formatRecord(param))
            logFile.close()
        } catch (e: Throwable) {
            Log2.logThrowable(e, "write fly log info : ${e.message}")
        }
    }

    /**
     * Runs on first access to the object, so the writer thread starts as soon as any member,
     * including enqueueData, is first used.
     */
    init {
        startWriterThread()
    }
}
