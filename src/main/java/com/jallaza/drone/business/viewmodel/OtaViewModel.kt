/*
 * Uploads a local file to a connected device over FrameSender and walks it through a start, slice,
 * verify, stop and apply handshake driven by the replies that arrive in onPackMsg. sendFileStart
 * records the path and announces the transfer. A successful SnResultMsg streams the file in
 * MTU-sized slices on the IO dispatcher. A main-thread poll then asks for the lost-slice list
 * until the device reports none, after which the MD5 goes out. A passed check triggers repeated
 * stop commands until a ResultCodeMsg arrives, and an OK code sends apply, whose reply sets
 * applyResult.
 */
package com.jallaza.drone.business.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filetrans.ProtocolConstants
import app.link.FileCommands
import app.link.FrameSender
import app.log.Log2
import app.util2.HashUtil
import com.alvalix.model.pack.BasePackMsg
import com.alvalix.model.pack.LostPackAck
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pack.response.FsRetCode
import pack.response.ResultCodeMsg
import pack.response.ResultMsg
import pack.response.SdResultCode
import pack.response.SnResultMsg
import pack.response.SuccessMsg

class OtaViewModel: ViewModel(), FrameSender.Listener {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Counts LostPackAck replies that listed missing slices; it is sent with every poll and
     * compared with each ack's seq, and nothing here resets it, so it keeps growing across
     * uploads.
     */
    var lostAckCount = 0

    /**
     * Set by sendFileStart and read by every later step; while it is empty the MD5, slice and
     * resend steps return without sending.
     */
    private var filePath = ""

    /**
     * Holds every repeating task made by scheduleTask so a ResultCodeMsg can cancel them all;
     * cancelled tasks are never removed from the list.
     */
    val timerTasks = ArrayList<TimerTask>()

    /**
     * Upload percentage from 0 to 100, updated from the IO coroutine as slices are sent.
     */
    val progress = MutableStateFlow(0)

    /**
     * Becomes true only when the apply reply carries result 0; nothing here sets it back to false.
     */
    val applyResult = MutableLiveData<Boolean>(false)

    /**
     * Becomes true when the device rejects the uploaded file's MD5 or the apply; startOta resets it.
     */
    val failed = MutableLiveData(false)

    /**
     * The package and component that startOta waits to announce until the file link is up.
     */
    private var pendingOta: Pair<String, String>? = null

    override fun onConnected() {
        pendingOta?.let { sendFileStart(it.first, it.second) }
        pendingOta = null
    }

    /**
     * Connects the file link to the configured drone address, then announces the package.
     */
    fun startOta(filePath: String, identifier: String) {
        pendingOta = filePath to identifier
        failed.value = false
        FrameSender.resetConnection()
    }

    override fun onDisconnected() {

    }

    init {
        // Registration lasts until onCleared unregisters, so packets can reach onPackMsg as soon
        // as the view model exists.
        FrameSender.addListener(this)
    }

    override fun onPackMsg(cmd: BasePackMsg) {
        when (cmd) {
            is SnResultMsg -> {
                Log2.log("msgId = ${cmd.msgId}, subMsgType = ${cmd.subMsgType}, sn = ${cmd.sn}, result = ${cmd.result}")
                if (cmd.result == SdResultCode.SUCCESS.code) {
                    startSendingSlices()
                }
            }
            is LostPackAck -> {
                if (cmd.lostSnList.isNotEmpty()) {
                    Log2.log("file slice content lost")
                    lostAckCount ++
                    if (cmd.seq >= lostAckCount) {
                        resendSlices(cmd.lostSnList)
                    }
                } else {
                    // Polling stops before the MD5 is sent, so no further lost-packet queries go
                    // out while the device checks the file.
                    mainHandler.removeCallbacks(pollTask)
                    sendFileMd5()
                    Log2.log("file slice content not lost")
                }

            }
            is SuccessMsg -> {
                if (cmd.success) {
                    Log2.log("file check success")
                    onFileCheckSuccess()
                } else {
                    Log2.log("file check fail")
                    failed.value = true
                }
            }

            is ResultCodeMsg -> {

                // Any code except busy ends the repeated stop commands from onFileCheckSuccess; on
                // busy they keep going, which acts as a retry.
                if (cmd.result != FsRetCode.FS_RET_SYS_BUSY.code) {
                    for (timerTask in timerTasks) {
                        timerTask.cancel()
                    }
                }

                when(cmd.result) {
                    FsRetCode.FS_RET_OK.code -> {
                        Log2.log("pack end msg is ok")
                        sendApply()
                    }
                    FsRetCode.FS_RET_FAILED.code -> {
                        Log2.log("fs ret failed")
                    }
                    FsRetCode.FS_RET_SD_NOT_READY.code -> {
                        Log2.log("fs ret sd not ready")
                    }
                    FsRetCode.FS_RET_FILE_WRITE_ERR.code -> {
                        Log2.log("fs ret file write err")
                    }
                    FsRetCode.FS_RET_FILE_NOT_MATCH.code -> {
                        Log2.log("fs ret file not match")
                    }
                    FsRetCode.FS_RET_FILE_NOT_EXIST.code -> {
                        Log2.log("fs ret file not exist")
                    }
                    FsRetCode.FS_RET_SYS_BUSY.code -> {
                        Log2.log("fs ret sys busy")
                    }
                    else -> {
                        Log2.log("pack end msg is unknown, result is ${cmd.result}")
                    }
                }
            }
            is ResultMsg -> {
                Log2.log("apply ack ${cmd.msgId}, ${cmd.subMsgType}, ${cmd.result}")
                // Any other result marks the upgrade failed, leaving applyResult unchanged.
                if (cmd.result == 0) {
                    applyResult.value = true
                } else {
                    failed.value = true
                }
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the pending poll, which would otherwise keep rescheduling itself every 500 ms
        // after the view model is gone.
        mainHandler.removeCallbacks(pollTask)
        for (timerTask in timerTasks) {
            timerTask.cancel()
        }
        FrameSender.removeListener(this)
    }

    private fun sendFileMd5() {
        if (filePath.isEmpty()) {
            return
        }
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        // The MD5 text that HashUtil returns is sent as its UTF-8 bytes, not as raw digest bytes.
        val md5 = HashUtil.fileMd5(file).toByteArray(Charsets.UTF_8)
        FileCommands.sendMd5(0, md5)
    }

    fun sendFileStart(filePath: String, identifier: String) {
        this@OtaViewModel.filePath = filePath

        val file = File(filePath)
        if (file.exists() && !file.isDirectory) {
            val fis = FileInputStream(file)
            // The length announced to the device comes from available() on a freshly opened
            // stream.
            val length = fis.available()
            fis.close()

            // Drops everything up to and including the first slash, e.g. "/sdcard/a.bin" becomes
            // "sdcard/a.bin"; a path with no slash is kept whole.
            val savePath = filePath.substring(filePath.indexOf("/") + 1)
            FileCommands.sendTransStart(savePath, length, identifier)
        }
    }

    private fun onFileCheckSuccess() {
        // The stop command is sent once at once, then every 50 ms until a ResultCodeMsg cancels
        // the task.
        FileCommands.sendTransStop(0)
        scheduleTask (50) {
            FileCommands.sendTransStop(0)
        }
    }

    fun connect(connectIp: String) {
        FrameSender.connect(connectIp)
    }

    fun scheduleTask(delayMillis: Long, method: () -> Unit) {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                method.invoke()
            }

            override fun cancel(): Boolean {
                timer.cancel()
                return super.cancel()
            }
        }
        // Starts after delayMillis and repeats every 50 ms; each call creates a new Timer.
        timer.schedule(task, delayMillis, 50)
        timerTasks.add(task)
    }

    private fun sendApply() {
        FileCommands.sendApply()
    }

    /**
     * Asks the device for its lost-slice list and reschedules itself every 500 ms; only an empty
     * LostPackAck or onCleared removes it.
     */
    private val pollTask = object: Runnable {
        override fun run() {
            resendLostPacket()
            mainHandler.postDelayed(this, 500)
        }
    }
    
    /**
     * Reads the file sequentially in fsProtocolMtu chunks and numbers the slices from 0; only the
     * final chunk can be shorter than the MTU.
     */
    private fun startSendingSlices(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (filePath.isEmpty()) {
            return@launch
        }
        val file = File(filePath)
        if (!file.exists()) {
            return@launch
        }

        val randomAccessFile = RandomAccessFile(file, "r")

        var index = 0

        var progressSize = 0

        val fileSize = randomAccessFile.length()

        try {
            val buffer = ByteArray(ProtocolConstants.flagMask)

            var len: Int
            while ((randomAccessFile.read(buffer).also { len = it }) != -1) {
                FileCommands.sendFileContent(buffer.copyOfRange(0, len), index)
                // Pauses 8 ms between slices to pace the link.
                Thread.sleep(8)
                index ++
                progressSize += len

                // Percent of bytes read so far, e.g. 2048 of 4096 bytes gives 50; an empty file
                // never enters the loop, so no division runs.
                progress.value = (progressSize.toFloat() / fileSize * 100).toInt()
            }
            randomAccessFile.close()

            // Polling starts only after the last slice is sent, so the device is never asked for
            // lost slices partway through the stream.
            mainHandler.post(pollTask)
        } catch (e: Exception) {
            Log2.logThrowable(e, "send file exception = ${e.message}")
            failed.postValue(true)
        } finally {
            randomAccessFile.close()
        }
    }

    private fun resendLostPacket() {
        FileCommands.sendLostPacket(0, lostAckCount)
    }

    private fun resendSlices(fcIndexList: List<Int>): Job = viewModelScope.launch(Dispatchers.IO) {
        Log2.log("lost file content index is ${fcIndexList.toString()}")
        if (filePath.isEmpty()) {
            return@launch
        }
        val file = File(filePath)
        if (!file.exists()){
            return@launch
        }
        val randomAccessFile = RandomAccessFile(file, "r")

        try {
            val fileSize = randomAccessFile.length()
            val lastSlice = fileSize % ProtocolConstants.flagMask

            val byteArray = ByteArray(ProtocolConstants.flagMask)

            var maxIndex = if (lastSlice != 0L) {
                (fileSize / ProtocolConstants.flagMask) + 1
            } else {
                (fileSize / ProtocolConstants.flagMask)
            }

            for (index in fcIndexList) {
                // The slice number times the MTU gives the byte offset, matching how
                // startSendingSlices numbered the slices.
                randomAccessFile.seek((index * ProtocolConstants.flagMask).toLong())
                randomAccessFile.read(byteArray)
                // The last slice of the file is only partially filled, unless the size is a
                // whole number of slices
                if (index == maxIndex.toInt() - 1 && lastSlice != 0L) {
                    FileCommands.sendFileContent(byteArray.copyOfRange(0, lastSlice.toInt()), index)
                } else {
                    FileCommands.sendFileContent( byteArray, index)
                }

                Thread.sleep(8)
            }
            randomAccessFile.close()

            // Polling is restarted so the device is asked again whether the resent slices arrived.
            mainHandler.post {
                mainHandler.removeCallbacks(pollTask)
                mainHandler.post(pollTask)
            }

        } catch (e: Exception) {
            Log2.logThrowable(e, "file exception = ${e.message}")
        } finally {
            randomAccessFile.close()
        }
    }

    fun disconnect() {
        FrameSender.disconnect()
    }

}
