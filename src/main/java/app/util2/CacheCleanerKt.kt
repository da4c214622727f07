/*
 * Removes app storage: the internal data directory tree always, and the external files and cache
 * trees only when external storage is mounted.
 */
package app.util2

import android.content.Context
import android.os.Environment
import java.io.File

fun clearCache(context: Context){
    deleteRecursively(context.filesDir.parentFile)
    val state = Environment.getExternalStorageState()
    if(Environment.MEDIA_MOUNTED == state) {
        deleteRecursively(context.getExternalFilesDir(null))
        deleteRecursively(context.externalCacheDir)
    }

}

/**
 * A null input returns false. A directory recurses into each child, and the children's results are
 * ignored.
 */
fun deleteRecursively(dir: File?): Boolean {
    return if (dir == null)
        false
    else if (dir.isDirectory)
        dir.list()?.let { list->
            list.forEach {
                deleteRecursively(File(dir, it))
            }
            false
        }?:false
    else
        dir.delete()
}
