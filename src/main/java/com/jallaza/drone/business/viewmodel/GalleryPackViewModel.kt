/*
 * Receives gallery listings and media files from a remote device over FrameSender, writes them
 * into local photo and video directories, and publishes progress through LiveData and StateFlow.
 * Listing chunks are parsed into entries. Those entries are filtered against files already stored,
 * sorted newest first, and used to prune stale local files; page requests then fetch one file at a
 * time from a queue. Each file passes through three messages: a start message that opens the local
 * file, content slices that are de-duplicated and queued, and an MD5 message that queues a close
 * marker. A single coroutine started by startTransfer drains that queue and writes slices at their
 * offsets. After the marker it hashes the file and acknowledges it, which moves on to the next
 * queued file.
 */
package com.jallaza.drone.business.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filetrans.FsFileType
import app.filetrans.FsMsgId
import app.filetrans.ProtocolConstants
import app.link.FileCommands
import app.link.FrameSender
import app.log.Log2
import state.FsState
import pack.response.FsRetCode
import app.util2.HashUtil
import app.util2.StoragePaths
import app.util2.ThreadPool
import com.alvalix.model.gallery.CancelFileTransferAck
import com.alvalix.model.gallery.FileContentMsg
import com.alvalix.model.gallery.FileLostPerMsg
import com.alvalix.model.gallery.FileMd5Msg
import com.alvalix.model.gallery.FileStartTransMsg
import com.alvalix.model.gallery.FileStopTransMsg
import com.alvalix.model.gallery.GalleryFileReqAck
import com.alvalix.model.gallery.GalleryInOutAck
import com.alvalix.model.gallery.GalleryListAck
import com.alvalix.model.gallery.RemoveListAck
import com.alvalix.model.gallery.ReqGalleryFileEntity
import com.alvalix.model.pack.BasePackMsg
import com.jallaza.drone.business.entity.GalleryFileType
import com.jallaza.drone.business.entity.PerSliceEntity
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken
import uistate.Resource

/**
 * Registers itself as a FrameSender listener in init and unregisters in onCleared, so packet
 * messages reach onPackMsg for the life of the ViewModel. The per-file state in currentFile,
 * sliceReceivedFlags and md5Msg is overwritten when the next file is requested or started.
 */
class GalleryPackViewModel : ViewModel(), FrameSender.Listener {

    //已接收的全部文件列表
    private var receivedEntries: ArrayList<ReqGalleryFileEntity> = ArrayList()

    //通用参数 ————————————————————————————————————————————————————
    /**
     * 加载中
     */
    val loadState = MutableLiveData<Resource<Boolean>>(Resource.Loading())

    /**
     * 记录不同文件的标识位，用于判断有误数据是否接收
     */
    private var sliceReceivedFlags: ByteArray = byteArrayOf()

    /**
     * 创建文件线程
     */
    private var downloadJob: Job? = null

    /**
     * 创建一个队列，来缓存数据，在 onFileContent 中存入，创建文件线程中取出
     */
    private val sliceQueue = LinkedBlockingQueue<PerSliceEntity>()


    //图集参数 —————————————————————————————————————————————————————
    /**
     * 请求文件文件列表
     */
    private val requestQueue: ArrayList<ReqGalleryFileEntity> = ArrayList()

    //当前文件
    private var currentFile: ReqGalleryFileEntity? = null

    //所有图片对象
    private var photoEntries: ArrayList<ReqGalleryFileEntity> = ArrayList()

    //所有视频对象
    private var videoEntries: ArrayList<ReqGalleryFileEntity> = ArrayList()


    //进入图集结果数
    val galleryEntryResult: MutableLiveData<Int> = MutableLiveData(FsState.FS_INIT.value)

    //文件文件列表传输完成
    val transferDoneEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    //没有更多图片
    val noMorePhotosEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    //没有更多视频
    val noMoreVideosEvent = MutableLiveData(false)

    //下一个文件
    val nextFileEvent = MutableLiveData(false)

    //MP4 生成路径
    val mp4PathFlow = MutableStateFlow("")

    //多选后传输返回文件地址
    val mp4PathsLive = MutableLiveData<List<String>>(emptyList())

    //删除的包含 JPG 的文件名
    val removedJpgName = MutableLiveData("")

    //删除的其他文件名
    val removedOtherName = MutableLiveData("")

    //显示传输文件
    val transferFileSn: MutableLiveData<Int> = MutableLiveData()

    //从 0 开始，表示第几个文件
    val listProgress: MutableLiveData<Pair<Int, Int>> = MutableLiveData()


    //mp4 视频参数————————————————————————————————————
    //传输文件总大小
    val transferFileSize = MutableStateFlow<Resource<Long>>(Resource.Loading())

    //丢包数
    private var lostPackCount = 0

    //内部选择变量
    private val selectedNames = ArrayList<String>()

    //MP4 文件路径数组
    private val mp4Paths = ArrayList<String>()

    /**
     * Position of the file being fetched within selectedNames during a batch MP4 download;
     * selectBatch resets it to 0 and advanceSelection increments it.
     */
    private var CURRENT_INDEX = 0


    //获取文件大小
    val fileSizeResult = MutableStateFlow<Resource<Long>>(Resource.Loading())

    /**
     * 请求文件文件列表
     */
    fun sendFileNameList(fileList: List<String>) =
        FileCommands.sendFileRemove(fileList)

    private fun notifyMp4Paths() {
        // Only a batch selection collects paths; a single selectByName download clears
        // selectedNames and so returns here.
        if (selectedNames.isEmpty()) return
        Log2.log("mp4 file path : ${currentFile?.localPath}")
        currentFile?.let { mp4Paths.add(it.localPath) }
        // The index advances before the comparison, so with 3 names the third stop message raises
        // CURRENT_INDEX to 3 and the whole path list is published at once.
        advanceSelection()
        if (CURRENT_INDEX == selectedNames.size) {
            mp4PathsLive.value = mp4Paths
        }
    }

    /**
     * 关闭、释放当前资源
     */
    fun cancelDownload() {
        // Queued slices are dropped before cancelling so a later drain coroutine does not write
        // them into whatever file is open next.
        sliceQueue.clear()
        downloadJob?.cancel()
    }

    //开始传输文件
    override fun startTransfer() {
        loadState.value = Resource.Success(true)
        // The drain coroutine is the only consumer of sliceQueue; until it runs, slices and close
        // markers just accumulate.
        downloadJob = viewModelScope.launch { drainSliceQueue() }
    }

    override fun stopTransfer() {
        // Discarding the queue also discards a pending close marker, so the current file is then
        // not closed or MD5-checked by the drain loop.
        loadState.value = Resource.Success(false)
        sliceQueue.clear()
        downloadJob?.cancel()
    }

    //下载文件
    fun setCurrentFile(file: ReqGalleryFileEntity) {
        currentFile = file
        Log2.logError("request file name : ${currentFile?.name}")
        // Only sends the request; the local path is assigned later by onFileStart, which reads
        // currentFile to build the file name.
        FileCommands.sendFileRequest(file.name)
    }


    //当前传输文件类型
    var fileType: GalleryFileType = GalleryFileType.PHOTO

    /***
     * 相册请求
     */
    fun requestNextFiles(start: Int, end: Int, type: GalleryFileType) {
        // Clearing first means a new page replaces files left from the previous one. With 25
        // photos, start 10 and end 30 clamps end to 25, requests entry 10 now and leaves 14
        // entries queued for verifyFileMd5; start 25 only raises noMorePhotosEvent.
        requestQueue.clear()
        if (type == GalleryFileType.PHOTO) {
            if (start >= photoEntries.size) {
                noMorePhotosEvent.value = true
                return
            }
            val index = if (end > photoEntries.size) {
                photoEntries.size
            } else {
                end
            }
            requestQueue.addAll(photoEntries.subList(start, index))
            setCurrentFile(requestQueue[0])
            requestQueue.removeAt(0)
            nextFileEvent.value = true
        } else {
            if (start >= videoEntries.size) {
                noMoreVideosEvent.value = true
                return
            }
            val index = if (end > videoEntries.size) {
                videoEntries.size
            } else {
                end
            }
            requestQueue.addAll(videoEntries.subList(start, index))
            setCurrentFile(requestQueue[0])
            requestQueue.removeAt(0)
            nextFileEvent.value = true
        }
    }


    /**
     * 选择
     */
    fun selectByName(name: String) {
        // Clearing selectedNames marks this as a single download, so verifyFileMd5 publishes the
        // path on mp4PathFlow and notifyMp4Paths does nothing.
        selectedNames.clear()
        mp4Paths.clear()
        if (mp4Entries.isEmpty()) return
        val video = mp4Entries.firstOrNull { it.name == name }
        if (video != null) setCurrentFile(video)
    }


    //所有 MP4 文件对象
    private val mp4Entries: ArrayList<ReqGalleryFileEntity> = ArrayList()

    /**
     * 批量传输
     */
    fun selectBatch(list: List<String>) {
        CURRENT_INDEX = 0
        mp4Paths.clear()
        selectedNames.clear()
        selectedNames.addAll(list)
        // Only the first name is requested here; the rest are requested one by one by
        // advanceSelection after each stop message.
        val video = mp4Entries.firstOrNull { it.name == selectedNames[0] }
        if (video != null) {
            setCurrentFile(video)
            listProgress.value = Pair(selectedNames.size, CURRENT_INDEX)
        }
    }

    /***
     * 继续传输
     */
    fun advanceSelection() {
        // Past the last name nothing new is requested, but progress is still reported as (size,
        // index), for example (3, 3), so observers can see the batch end. A name with no matching
        // MP4 entry requests nothing.
        CURRENT_INDEX++
        if (CURRENT_INDEX < selectedNames.size) {
            val video = mp4Entries.firstOrNull { it.name == selectedNames[CURRENT_INDEX] }
            if (video != null) {
                setCurrentFile(video)
            }
        }
        listProgress.value = Pair(selectedNames.size, CURRENT_INDEX)
    }

    /**
     * 处理丢包
     */
    fun onFileLost(msg: FileLostPerMsg) {
        // Every index whose flag is still 0 is reported as missing, so flags [1,0,1,0] give [1,
        // 3]; the running lostPackCount is sent alongside the list.
        val losts = ArrayList<Int>()
        sliceReceivedFlags.forEachIndexed { index, b ->
            if (b == 0x0.toByte()) {
                losts.add(index)
            }
        }
        lostPackCount += 1
        Log2.log("lost per sn: $losts")
        sendLostSlices(msg.fileSn, losts)
    }

    /**
     * 开始接收文件，创建本地文件
     */
    fun onFileStart(msg: FileStartTransMsg) {
        Log2.logError("start receive ${msg.fileName} file, fileSn : ${msg.fileSn}, perCount : ${msg.perFileCount}, fileSize : ${msg.fileSize}")
        // One zeroed flag byte per slice lets onFileContent drop duplicates and onFileLost find
        // gaps.
        sliceReceivedFlags = ByteArray(msg.perFileCount)
        val localName = localFileName(currentFile)
        // Photos go to photoDir and every other file type to videoDir, both named by localFileName
        // from currentFile rather than from msg.fileName.
        val sb = if (msg.fileType == FsFileType.FS_FILE_PHOTO.value) {
            StringBuilder(StoragePaths.photoDir)
                .append(localName)
        } else {
            StringBuilder(StoragePaths.videoDir)
                .append(localName)
        }
        // The file is opened before the start ack is sent, so it is ready when slices reach the
        // drain coroutine.
        StoragePaths.openFile(sb.toString())
        currentFile?.localPath = sb.toString()
        sendStartTransfer(msg.fileSn)
        transferFileSn.value = msg.fileSn
        // transferFileSize carries the size announced by the device, while fileSizeResult reports
        // what has been written locally.
        transferFileSize.value = Resource.Success(msg.fileSize.toLong())
    }

    /**
     * 接收文件切片数据
     */
    fun onFileContent(msg: FileContentMsg) {
        val isMp4 = currentFile?.name?.endsWith(".MP4", true) == true
        // Slices outside the flag array are ignored, which also drops content arriving before
        // onFileStart while the array is still empty.
        if (sliceReceivedFlags.isNotEmpty() && sliceReceivedFlags.size > msg.perFileSn) {
            if (sliceReceivedFlags[msg.perFileSn].toInt() == 1) {
                Log2.log("receive same pack, pack sn:${msg.perFileSn}, ${msg.perContent.size}")
                return
            }
            sliceReceivedFlags[msg.perFileSn] = 0x1
            // Each slice lands at its sequence number times ProtocolConstants.flagMask, so slice 3
            // goes to offset 3 * flagMask whatever order slices arrive in.
            val offset = msg.perFileSn * ProtocolConstants.flagMask
            sliceQueue.put(PerSliceEntity(offset.toLong(), msg.perContent))
            // For MP4 files each accepted slice triggers an IO read of the local file size,
            // feeding fileSizeResult as progress.
            if (isMp4) {
                viewModelScope.launch {
                    val localPath = currentFile?.localPath
                    loadFileSize(localPath)
                }
            }
        }
    }

    //收到的 MD5，文件写完关闭后校验
    private var md5Msg: FileMd5Msg? = null

    fun onFileMd5(msg: FileMd5Msg) {
        Log2.logError("handle receive file md5 : ${msg.md5}")
        //关闭排在队列中已缓存的切片之后，由创建文件线程执行
        md5Msg = msg
        // The negative offset is a close marker; with a FIFO queue and one consumer it is handled
        // only after every slice queued before it has been written.
        sliceQueue.put(PerSliceEntity(-1, ByteArray(0)))
    }

    private suspend fun onFileClosed(msg: FileMd5Msg) {
        // Without a local path from onFileStart there is nothing to hash, so no MD5 ack is sent.
        if (TextUtils.isEmpty(currentFile?.localPath)) {
            return
        }
        // Hashing reads the whole file, so it runs on the IO dispatcher.
        val md5Local = File(currentFile!!.localPath).let { f -> withContext(Dispatchers.IO) { HashUtil.fileMd5(f) } }
        verifyFileMd5(msg.fileSn, msg.md5, md5Local)
    }

    private fun verifyFileMd5(fileSn: Int, md5Rece: String, md5Local: String) {
        Log2.logError("local file md5：$md5Local , receive md5：$md5Rece")
        // A mismatch is answered with FS_RET_FILE_NOT_MATCH through requestSlice and the queue
        // does not advance; a match is answered with 0.
        if (md5Local != md5Rece) {
            requestSlice(fileSn, FsRetCode.FS_RET_FILE_NOT_MATCH.code)
            return
        }
        requestSlice(fileSn, 0)
        // Batch MP4 downloads advance on FileStopTransMsg instead, so nothing more is done here.
        if (selectedNames.isNotEmpty()) return
        val isMp4 = currentFile?.name?.endsWith(".MP4", true) == true
        if (isMp4) {
            Log2.log("mp4 download success, path: ${currentFile?.localPath}")
            mp4PathFlow.value = currentFile?.localPath ?: ""
            return
        }
        // With no queued files left, the event matching fileType tells observers the current page
        // has finished.
        Log2.logError("filetype : $fileType, request file list : $requestQueue")
        //属于最后一个仅传输一个
        if (requestQueue.isEmpty() && fileType == GalleryFileType.PHOTO) {
            noMorePhotosEvent.value = true
            return
        } else if (requestQueue.isEmpty() && fileType == GalleryFileType.VIDEO) {
            noMoreVideosEvent.value = true
            return
        }
        // Takes the head of requestQueue, so files are fetched in the order requestNextFiles
        // queued them.
        val iterator = requestQueue.iterator()
        if (iterator.hasNext()) {
            setCurrentFile(iterator.next())
            iterator.remove()
        }
    }

    fun onRemoveList(ack: RemoveListAck) {
        val fileName = String(ack.fileName)
        Log2.logError("remove file list :${fileName}")
        // The check ignores case, so both .jpg and .JPG names go to removedJpgName.
        if (fileName.endsWith("JPG", true)) {
            removedJpgName.value = fileName
        } else {
            removedOtherName.value = fileName
        }
    }

    override fun onPackMsg(bean: BasePackMsg) {
        // Dispatches by message class; GalleryFileReqAck is accepted and ignored, and cancel acks
        // are only logged.
        if (bean is GalleryInOutAck) {
            onGalleryInOut(bean)
        } else if (bean is GalleryListAck) {
            onGalleryList(bean)
        } else if (bean is GalleryFileReqAck) {

        } else if (bean is CancelFileTransferAck) {
            Log2.log("cancel file success")
        } else if (bean is RemoveListAck) {
            onRemoveList(bean)
        } else if (bean is FileStartTransMsg) {
            onFileStart(bean)
        } else if (bean is FileContentMsg) {
            onFileContent(bean)
        } else if (bean is FileLostPerMsg) {
            onFileLost(bean)
        } else if (bean is FileMd5Msg) {
            onFileMd5(bean)
        } else if (bean is FileStopTransMsg) {
            Log2.log("file stop trans msg")
            // Acknowledges the stop and, for a batch, records the finished MP4 and requests the
            // next one.
            sendStopTransfer(bean.fileSn)
            notifyMp4Paths()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Same cleanup as cancelDownload, plus removing the listener added in init so FrameSender
        // no longer holds this ViewModel.
        sliceQueue.clear()
        downloadJob?.cancel()
        FrameSender.removeListener(this)
    }

    fun clearAll() {
        // Empties all entry lists and runs StoragePaths.clearOtaDir on ThreadPool rather than on
        // the caller's thread.
        receivedEntries.clear()
        photoEntries.clear()
        videoEntries.clear()
        mp4Entries.clear()
        ThreadPool.execute { StoragePaths.clearOtaDir() }
    }

    fun onGalleryInOut(ack: GalleryInOutAck) {
        // Only the gallery-enter result is published; the quit result is only logged.
        if (ack.subMsgType == FsMsgId.FS_MSG_ID_GALLERY_IN.value) {
            Log2.logError("entry gallery = ${ack.result}")
            galleryEntryResult.value = ack.result.toInt()
        } else Log2.logError("quit gallery result = ${ack.result}")
    }

    /**
     * 1、获取 ListEntity 队列，并展开
     * 2、过滤，MP4 文件需要全部列出，非 MP4 只列出本地没有的
     */
    fun onGalleryList(bean: GalleryListAck) = viewModelScope.launch {
        //合并展开
        Log2.logError("listNum:${bean.listNum}, ackNum:${bean.ackNum}, " +
                "ackIndex:${bean.ackIndex}, fileName:${String(bean.fileName)}")

        //响应列表为 0 表示删除了所有文件
        if ((bean.listNum).toUShort().toInt() == 0) {
            // listNum is read as an unsigned 16-bit count, and 0 means the device reports no
            // files, so all entry lists are cleared.
            clearAll()
            return@launch
        }

        // An empty chunk is treated as the end of the listing.
        val substring = String(bean.fileName)
        if (substring.isEmpty()) {
            //终端可能响应空值
            transferDoneEvent.postValue(true)
            return@launch
        }

        // Everything from the last comma on is dropped and the rest wrapped in brackets, so a
        // chunk like {a},{b}, parses as a two-element JSON array.
        val source = substring.substring(0, substring.lastIndexOf(","))
        val fileNameFormat = "[$source]"

        val newList = GsonBuilder().create().fromJson<List<ReqGalleryFileEntity>>(fileNameFormat, ReqFileListType().type)
        // receivedEntries keeps every entry, MP4s included, and its size is compared with listNum
        // to detect the final chunk.
        receivedEntries.addAll(newList)

        //1. 去除 mp4
        //2. 张数分解，视频、图片
        val mp4Exclude = newList.filter {
            !it.name.endsWith(".mp4", true)
        }

        //获取本地全部文件
        val locals = ArrayList<String>()
        // Local names follow the time_size_name pattern, so the next filter matches by substring:
        // entry A.JPG is skipped when a local file such as 5_2048_A.JPG exists.
        withContext(Dispatchers.IO) {
            val photoList = File(StoragePaths.photoDir).list()
            photoList?.let { locals.addAll(it) }
            val videoList = File(StoragePaths.videoDir).list()
            videoList?.let { locals.addAll(it) }
        }
        //过滤已经存在本地
        val numberExclude = mp4Exclude.filter { e -> locals.firstOrNull { it.contains(e.name) } == null }

        // Only JPG and LRV entries become page candidates; other names stay only in
        // receivedEntries.
        val photoFiles = numberExclude.filter { it.name.endsWith(".JPG", true) }
        photoEntries.addAll(photoFiles)
        val videoFiles = numberExclude.filter { it.name.endsWith(".LRV", true) }
        videoEntries.addAll(videoFiles)

        //全部传输完成，清除多余文件
        if (receivedEntries.size == (bean.listNum).toUShort().toInt()) {
            //传完所有 lrv，需要排序
            if (videoEntries.size > 1)
                // Sorting waits for the final chunk because entries arrive across chunks; both
                // comparators put the newest create_time first.
                videoEntries.sortWith(VideoTimeComparator())
            if (photoEntries.size > 1)
                photoEntries.sortWith(PhotoTimeComparator())

            //合并
            val mine = LinkedHashSet<String>()
            // Builds the expected local name of every listed entry with the same time_size_name
            // pattern as localFileName.
            for (item in receivedEntries) {
                val fileName = "${item.create_time}_${item.size}_${item.name}"
                mine.add(fileName)
            }

            withContext(Dispatchers.IO) {
                val photoFile = File(StoragePaths.photoDir)
                val videoFile = File(StoragePaths.videoDir)

                // Files in either directory whose names are not in that set are deleted, which
                // removes local copies of files no longer listed by the device.
                val photoFileNames = photoFile.list()?.subtract(mine)
                photoFileNames?.forEach {
                    val file = File(photoFile.absolutePath + File.separator + it)
                    if (file.exists())
                        file.delete()
                }

                val videoFileNames = videoFile.list()?.subtract(mine)
                videoFileNames?.forEach {
                    val file = File(videoFile.absolutePath + File.separator + it)
                    if (file.exists())
                        file.delete()
                }
            }

            // Signals that the listing is complete and pages can now be requested.
            transferDoneEvent.postValue(true)
        }

        // MP4 entries are collected from every chunk without the local-existence filter, for
        // selectByName and selectBatch.
        val mp4Files = newList.filter { it.name.endsWith(".MP4", true) }
        mp4Entries.addAll(mp4Files)
    }

    /**
     * 本地文件名：时间_大小_名称，只保留最后一级名称
     */
    private fun localFileName(file: ReqGalleryFileEntity?): String {
        // File(...).name keeps only the text after the last separator, so an entry named dir/B.JPG
        // yields just B.JPG and loses the time and size prefix too.
        return File("${file?.create_time}_${file?.size}_${file?.name}").name
    }

    private class ReqFileListType : TypeToken<List<ReqGalleryFileEntity>>()

    private class PhotoTimeComparator : Comparator<ReqGalleryFileEntity> {
        /**
         * Arguments are swapped, giving descending create_time order.
         */
        override fun compare(o1: ReqGalleryFileEntity, o2: ReqGalleryFileEntity): Int {
            return compareValues(o2.create_time, o1.create_time)
        }
    }

    private class VideoTimeComparator : Comparator<ReqGalleryFileEntity> {
        /**
         * Same descending create_time order as PhotoTimeComparator.
         */
        override fun compare(o1: ReqGalleryFileEntity, o2: ReqGalleryFileEntity): Int {
            return compareValues(o2.create_time, o1.create_time)
        }
    }

    private suspend fun drainSliceQueue() = withContext(Dispatchers.IO) {
        while (true) {
            // take blocks the IO thread; runInterruptible lets cancelling downloadJob interrupt
            // that wait and end the loop.
            val slice = runInterruptible { sliceQueue.take() } ?: break
            if (slice.offset < 0) {
                // Closing on the writing coroutine means the file closes only after earlier slices
                // are written; verification is launched separately so the loop can keep taking
                // slices.
                StoragePaths.closeFile()
                md5Msg?.let { viewModelScope.launch { onFileClosed(it) } }
                continue
            }
            // Writing at an explicit offset lets out-of-order and resent slices fill their own
            // positions.
            StoragePaths.writeFileContent(slice.offset, slice.content)
        }
    }

    /**
     * 文件接收完成确认
     */
    fun sendFileAck(fileSn: Int) {
        // Sends FileCommands.sendTransCancel for the given file sequence number.
        FileCommands.sendTransCancel(fileSn)
    }

    /**
     * 上报丢包切片序号
     */
    fun sendLostSlices(fileSn: Int, lostNum: List<Int>?) {
        // A null lost list is sent as an empty one.
        FileCommands.sendAck(fileSn, lostPackCount, lostNum.orEmpty())
    }

    /**
     * 请求重传切片序号
     */
    fun requestSlice(fileSn: Int, perFileSn: Int) {
        // The second value is either 0 or an FsRetCode code, as verifyFileMd5 uses it.
        FileCommands.sendMd5Ack(fileSn, perFileSn)
    }

    /**
     * 传输刷新状态上报
     */
    fun sendFlagState(isSuccess: Boolean = false) {
        FileCommands.sendGalleryState(isSuccess)
    }

    /**
     * 请求文件列表（进入图库成功后调用）
     */
    fun sendCancelTransfer() {
        // Its replies arrive as GalleryListAck chunks handled by onGalleryList.
        FileCommands.sendFileList()
    }

    /**
     * 终端开始传输所指定的文件
     */
    fun sendStartTransfer(fileSn: Int) {
        // Called from onFileStart once the local file is open.
        FileCommands.sendTransStartAck(fileSn)
    }

    /**
     * 终端停止传输所指定的文件
     */
    fun sendStopTransfer(fileSn: Int) {
        // Called from onPackMsg when FileStopTransMsg arrives.
        FileCommands.sendTransStopAck(fileSn)
    }

    fun resetConnection() {
        FrameSender.resetConnection()
    }

    /**
     * Only disconnects; listener removal happens in onCleared.
     */
    fun stopListening() {
        FrameSender.disconnect()
    }

    private suspend fun loadFileSize(filePath: String?) = withContext(Dispatchers.IO) {
        val g = StoragePaths.fileSize(filePath)
        // MutableStateFlow accepts writes from any thread, so setting it from the IO dispatcher is
        // allowed.
        fileSizeResult.value = Resource.Success(g)
    }

    init {
        // Registration happens at construction, so messages can arrive before any observer
        // subscribes.
        FrameSender.addListener(this)
    }

}
