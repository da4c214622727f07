package app.util2

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * @Description: zip工具
 */
class ZipUtil {

    companion object ZipCompressor {

        /**
         * The output file is created or overwritten at zipFilePath before any entry is written.
         */
        fun zipDirectory(sourceDir: String, zipFilePath: String) {
            // 创建Zip文件输出流
            val fos = FileOutputStream(zipFilePath)
            val zos = ZipOutputStream(fos)

            // 递归将文件夹中的所有文件添加到Zip文件中
            val sourceFile = File(sourceDir)
            // The root entry name is the source's own name, so a source "/data/logs" containing
            // a.txt produces the entry "logs/a.txt".
            try {
                addToZip(sourceFile, sourceFile.name, zos)
            } finally {
                zos.close()
            }
        }

        /**
         * Recurses depth-first. Only regular files get entries, so empty directories do not appear
         * in the archive.
         */
        fun addToZip(file: File, entryName: String, zos: ZipOutputStream) {
            val buffer = ByteArray(1024)

            if (file.isDirectory) {
                // 如果是文件夹，则遍历文件夹中的所有文件
                val files = file.list() ?: return
                for (fileName in files) {
                    val filePath = File(file, fileName)
                    // An empty entryName means no prefix, so the children are placed at the
                    // archive root.
                    val entry = if (entryName.isEmpty()) {
                        fileName
                    } else {
                        "$entryName/$fileName"
                    }
                    addToZip(filePath, entry, zos)
                }
            } else {
                // 如果是文件，则将文件添加到Zip文件中
                val fis = FileInputStream(file)
                try {
                    // putNextEntry closes the previous entry, so each file's bytes land under its own
                    // entry.
                    zos.putNextEntry(ZipEntry(entryName))

                    var len: Int
                    while (fis.read(buffer).also { len = it } != -1) {
                        zos.write(buffer, 0, len)
                    }
                } finally {
                    fis.close()
                }
            }
        }
    }
}
