/*
 * Holds app storage locations and one shared random-access file used for offset writes. Most paths
 * are built from the app's external files directory, plus a DCIM subfolder on shared storage.
 * Writing needs openFile first, then any number of writeFileContent calls, then closeFile. All
 * three act on the same companion field.
 */
package app.util2

import android.os.Environment
import app.log.Log2
import com.jallaza.common.BaseApplication
import java.io.File
import java.io.RandomAccessFile

class StoragePaths {
    companion object {

        /**
         * All paths are computed once, when the companion is first accessed, so later changes to
         * storage are not picked up.
         */
        private val galleryDir = "${BaseApplication.context.getExternalFilesDir(null)?.absolutePath}${File.separator}gallery"

        val photoDir =
            "${BaseApplication.context.getExternalFilesDir(null)?.absolutePath}${File.separator}gallery${File.separator}photo${File.separator}"
        val videoDir =
            "${BaseApplication.context.getExternalFilesDir(null)?.absolutePath}${File.separator}gallery${File.separator}video${File.separator}"
        val dcimDir = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}DCIM/Skylark"

        val otaDir =
            "${BaseApplication.context.getExternalFilesDir(null)?.absolutePath}${File.separator}ota${File.separator}"
        val droneDir =
            "${BaseApplication.context.getExternalFilesDir(null)?.absolutePath}${File.separator}drone${File.separator}"
        val flycDir =
            "${BaseApplication.context.getExternalFilesDir(null)?.absolutePath}${File.separator}flyc${File.separator}"

        /**
         * 日志目录
         */
        val logDir =
            "${BaseApplication.context.getExternalFilesDir(null)?.absolutePath}${File.separator}log${File.separator}"
fun closeFile(){
    currentFile?.close()
}

        /**
         * mkdirs also creates missing parents such as the gallery folder. Folders that already
         * exist are left alone.
         */
        fun createDirs() {
            val photoDirFile = File(photoDir)
            val videoDirFile = File(videoDir)
            val dcimDirFile = File(dcimDir)
            if (!photoDirFile.exists()) {
                photoDirFile.mkdirs()
            }
            if (!videoDirFile.exists()) {
                videoDirFile.mkdirs()
            }

            if (!dcimDirFile.exists()) {
                dcimDirFile.mkdirs()
            }
        }

        fun clearOtaDir() {
            val otaDirFile = File(galleryDir)
            if (otaDirFile.exists()) {
                otaDirFile.deleteRecursively()
            }
        }

        fun openFile( localPath: String) {
            currentFile=RandomAccessFile(localPath, "rw")
        }
        private var currentFile:RandomAccessFile? = null
        /**
         * If no file is open, nothing is written. On any exception the file is closed, but the
         * field keeps its reference.
         */
        fun writeFileContent( offset: Long,  content: ByteArray) {
            try {
                currentFile?.seek(offset)
                currentFile?.write(content)
            } catch (e: Exception) {
                Log2.logThrowable(e, "insert file content error ${e.message}")

                e.printStackTrace()
                currentFile?.close()
            }
        }

        /**
         * A null path returns 0, as does File.length for a file that does not exist.
         */
        fun fileSize(filePath:String?):Long{
            val file=filePath?.let { File(it) }
            return file?.length()?:0
        }

    }
}
