/*
 * Builds the gallery lists for the photo and video tabs from files in local storage, and deletes
 * files the user has selected. loadPhotos and loadVideos run on the Default dispatcher. Each one
 * lists a directory, keeps the usable files as GalleryEntity items sorted newest first, and posts
 * them to galleryState after addDateHeaders has inserted day headers between them. A file counts
 * as downloaded when a file of the same name exists in the DCIM directory. scrollEnd turns true
 * once the caller's loaded count is larger than the number of entries in the directory.
 */
package com.jallaza.drone.business.viewmodel

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.log
import app.log.logError
import app.log.logThrowable
import app.util2.StoragePaths
import app.util2.TimeUtil
import com.jallaza.common.BaseApplication
import com.jallaza.drone.business.R
import com.jallaza.drone.business.entity.DateEditEntity
import com.jallaza.drone.business.entity.DownloadStatus
import com.jallaza.drone.business.entity.GalleryEntity
import com.jallaza.drone.business.entity.GalleryFileType
import com.jallaza.drone.business.entity.RemovedEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uistate.Resource
import java.io.File

class GalleryViewModel : ViewModel() {

    /**
     * Starts as Loading and is only set with postValue, because the loaders run off the main
     * thread; the list mixes DateEditEntity headers with GalleryEntity items.
     */
    val galleryState = MutableLiveData<Resource<List<Any>>>(Resource.Loading())
    val scrollEnd = MutableLiveData<Boolean>(false)

    fun loadPhotos(loadedCount: Int, batch: Int) = viewModelScope.launch(Dispatchers.Default) {
        val dcim = File(StoragePaths.dcimDir)
        val photoDir = File(StoragePaths.photoDir)
        // Counts every entry in the directory, not only JPG files; a null listing, such as for a
        // missing directory, counts as zero and posts an empty list.
        val size = photoDir.list()?.size ?: 0
        if (size == 0) {
            galleryState.postValue(Resource.Success(emptyList()))
            return@launch
        }
        // Example: with 30 entries, a loadedCount of 31 sets scrollEnd and posts nothing, while a
        // loadedCount of 30 still rebuilds and posts the whole list.
        if (loadedCount > size){
            scrollEnd.postValue(true)
            log("scroll photo end")
            return@launch
        }
        val photos = arrayListOf<GalleryEntity>()
        val galleries = arrayListOf<Any>()

        // Newest first, ordered by the date prefix of the file name
        photoDir.list()?.sortedWith { s, s1 ->
            compareValues(s1.split("_")[0], s.split("_")[0])
        }?.filter { it.endsWith("JPG", true) }
            ?.forEach {
                // The text before the first underscore is handed to TimeUtil.parseTime as the
                // entry's timestamp.
                val dateInMills = it.split("_")[0]
                val status: DownloadStatus
                // The download status depends only on whether the DCIM directory holds a file with
                // exactly this name.
                val originFile = File(dcim.absolutePath + File.separator + it)
                if (originFile.exists()){
                    status = DownloadStatus.DOWNLOADED
                }else{
                    status = DownloadStatus.UN_DOWNLOAD
                }
                val path = StoragePaths.photoDir + it
                val pathFile = File(path)
                // Files of 10 bytes or less are treated as broken and removed
                if (pathFile.length() > 10L){
                    photos.add(
                        GalleryEntity(
                            GalleryFileType.PHOTO,
                            TimeUtil.parseTime(dateInMills),
                            StoragePaths.photoDir + it,
                            it,
                            "",
                            status
                        )
                    )
                }else{
                    pathFile.delete()
                    logError("photo file error , filePath:$path")
                }
            }
        // When every file was dropped, an empty list is posted.
        if (photos.isNotEmpty()) {
            galleries.clear()
            galleries.addAll(addDateHeaders(photos))
            galleryState.postValue(Resource.Success(galleries))
        } else {
            galleryState.postValue(Resource.Success(emptyList()))
        }
    }

    fun loadVideos(loadedCount: Int, batch: Int) = viewModelScope.launch(Dispatchers.Default) {
        val dcim = File(StoragePaths.dcimDir)
        val videoDir = File(StoragePaths.videoDir)
        val size = videoDir.list()?.size ?: 0
        if (size == 0) {
            galleryState.postValue(Resource.Success(emptyList()))
            return@launch
        }
        if (loadedCount > size) {
            log("scroll video end")
            scrollEnd.postValue(true)
            return@launch
        }
        val videos = arrayListOf<GalleryEntity>()
        val galleries = arrayListOf<Any>()

        // Newest first, ordered by the date prefix of the file name
        videoDir.list()?.sortedWith { s, s1 ->
            compareValues(s1.split("_")[0], s.split("_")[0])
        }?.filter { it.endsWith("LRV", true) }
            ?.forEach {

                // For a proxy named a_b_c.LRV this gives c.MP4, matching case-insensitively; the
                // name needs at least two underscores.
                val proxyName = it.split("_")[2].replace("LRV", "MP4", true)
                // Lists the directory again for every proxy and takes the first MP4 whose name
                // ends with proxyName; the result is null when there is no such file.
                val originVideoName =
                    videoDir.list()?.filter { it.endsWith("MP4", true) }?.firstOrNull {
                        it.endsWith(proxyName, true)
                    }
                val dateInMills = it.split("_")[0]
                val originFile = File(dcim.absolutePath + File.separator + originVideoName)
                val status: DownloadStatus
                val originPath: String
                val thumbPath = StoragePaths.videoDir + it
                // Existence is checked in DCIM, but originPath points into the video directory.
                if (originFile.exists()) {
                    originPath = StoragePaths.videoDir + originVideoName
                    status = DownloadStatus.DOWNLOADED

                } else {
                    originPath = ""
                    status = DownloadStatus.UN_DOWNLOAD
                }

                // Any exception while reading metadata is only logged, and this proxy is left out
                // of the list without being deleted.
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(thumbPath)
                    // The duration comes back as a string of milliseconds; when the key is missing
                    // the value becomes 0, which leads to the proxy being deleted below.
                    val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    // A proxy video without duration is treated as broken and removed
                    if (duration == 0L){
                        File(thumbPath).delete()
                        logError("video file error , filePath:$thumbPath")
                    }else{
                        val videoTime = TimeUtil.formatDuration(duration)
                        videos.add(
                            GalleryEntity(
                                GalleryFileType.VIDEO,
                                TimeUtil.parseTime(dateInMills),
                                thumbPath,
                                proxyName,
                                originPath,
                                status,
                                videoTime
                            )
                        )
                    }

                } catch (e: Exception) {

                    logThrowable(e,"get video duration err : ${e.message} , file path : $thumbPath")
                } finally {
                    retriever.release()
                }
            }
        // When every file was dropped, an empty list is posted.
        if (videos.isNotEmpty()) {
            galleries.clear()
            galleries.addAll(addDateHeaders(videos))
            galleryState.postValue(Resource.Success(galleries))
        } else {
            galleryState.postValue(Resource.Success(emptyList()))
        }
    }

    fun removeGalleryFiles(galleries: List<GalleryEntity>, removes : String, type:Int) = viewModelScope.launch(Dispatchers.Default) {
        // Parse the removed entries, everything before the first comma
        val tempRemoves :List<RemovedEntity>
        // Wrapping the text in brackets turns it into a JSON array. Example: {"name":"a"},rest
        // becomes [{"name":"a"}], which parses to one RemovedEntity.
        removes.let {
            val first = removes.substring(0,removes.indexOf(","))
            val j = "[$first]"
            tempRemoves = GsonBuilder().create().fromJson<List<RemovedEntity>>(j,object : TypeToken<List<RemovedEntity>>(){}.type)
        }
        val filterGalleries = arrayListOf<GalleryEntity>()
        val tempGalleries = arrayListOf<GalleryEntity>()
        tempGalleries.addAll(galleries)

        // Each removed name matches every entry whose url contains it as a substring. Matched
        // entries move from tempGalleries to filterGalleries, so a later name cannot match them a
        // second time.
        tempRemoves.forEach { i ->
            val findRes = tempGalleries.filter {
                it.url.contains(i.name)
            }
            if (findRes.isNotEmpty()) {
                filterGalleries.addAll(findRes)
                tempGalleries.removeAll(findRes)
            }
        }

       // The remaining entries are posted before any file is deleted, so the list updates no
       // matter how the deletes turn out.
       galleryState.postValue(Resource.Success(addDateHeaders(tempGalleries)))
        filterGalleries.forEach {
            // Delete the photo or proxy video
            val f = File(it.url)
            if (f.exists()) {
                f.delete()
            }
            // The MP4 name is taken from the third underscore-separated part of the full url.
            // Every file in the video directory whose name contains that part is then deleted.
            if (type == GalleryFileType.VIDEO.type) {// Also delete the matching original videos
                val filePath = File(StoragePaths.videoDir)
                val filterOriginName =
                    it.url.split("_")[2].replace("LRV", "MP4", true)
                val filterFiles = filePath.list()?.filter { f ->
                    return@filter f.contains(filterOriginName)
                } ?: emptyList()

                filterFiles.forEach { originName ->
                    val originFile = File(StoragePaths.videoDir + originName)
                    if (originFile.exists()) {
                        originFile.delete()
                    }
                }


            }

        }

    }

    // Inserts a date header before each group of entries from the same day
    private fun addDateHeaders(galleryList: List<GalleryEntity>): MutableList<Any> {
        // The input is expected to be sorted newest first, so that each day forms one unbroken
        // run. Example: Mon 10:00, Mon 09:00, Sun 08:00 gives [Mon header, e1, e2, Sun header,
        // e3].
        val result = mutableListOf<Any>()
        // Starting at 0 means the first entry gets a header unless it falls on the same day as
        // time 0.
        var lastDate = 0L

        galleryList.forEach { gallery ->
            if (!TimeUtil.isSameDay(gallery.timeStamp, lastDate)) {
                lastDate = gallery.timeStamp
                // The date pattern is read from the year_date_format string resource through the
                // application instance.
                val s = TimeUtil.formatMillis(lastDate,BaseApplication.instance.getString(R.string.year_date_format))

                result.add(DateEditEntity(s))
            }

            result.add(gallery)
        }

        return result
    }

}
