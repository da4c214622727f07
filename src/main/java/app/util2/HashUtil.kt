/*
 * Computes MD5 digests of whole files and of UTF-8 strings and renders them as lowercase hex. Both
 * digest methods pass the raw 16-byte result through toHexString. On any exception they return an
 * empty string instead of throwing, so callers must treat "" as failure.
 */
package app.util2

import app.log.Log2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

/**
 * @Description: hash工具
 */
object HashUtil {
    @JvmStatic
    fun toHexString(b: ByteArray): String {
        val sb = StringBuffer()
        for (aB in b) {
            // A negative byte such as -1 becomes 255 here, so Integer.toHexString gives "ff"
            // rather than "ffffffff".
            var i = aB.toInt()
            if (i < 0) {
                i += 256
            }
            // Pads values below 16 so every byte is exactly two characters, e.g. 10 becomes "0a";
            // a 16-byte MD5 therefore gives 32 characters.
            if (i < 16) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        return sb.toString().lowercase(Locale.getDefault())
    }

    @JvmStatic
    fun fileMd5(file: File): String {
        // The file is streamed through the digest in 48 KiB chunks, so memory use does not grow
        // with file size.
        val buffer = ByteArray(6 * 8 * 1024)
        var digest: MessageDigest
        return try {
            val fis = FileInputStream(file)
            val `in` = BufferedInputStream(fis)
            try {
                digest = MessageDigest.getInstance("MD5")
                var len: Int
                // read returns -1 only at end of stream, and a partial last chunk is hashed using its
                // real length.
                while (`in`.read(buffer).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
            } finally {
                fis.close()
                `in`.close()
            }
            val md5Bytes = digest.digest()
            toHexString(md5Bytes)
        } catch (e: Exception) {
            val error = "get file md5 error : ${e.message}"
            Log2.logThrowable(e, error)
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun md5(str: String): String? {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            // The explicit UTF-8 encoding keeps the hash independent of the platform default
            // charset.
            toHexString(md5.digest(str.toByteArray(Charset.forName("UTF-8"))))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

}
