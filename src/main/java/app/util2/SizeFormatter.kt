/*
 * Formats a byte count with two decimals in the largest unit it reaches. Negative counts yield a
 * fixed message instead of a number.
 */
package app.util2

import android.annotation.SuppressLint

class SizeFormatter {
    companion object {

        @SuppressLint("DefaultLocale")
        fun formatSize(byteNum: Long): String {
            return if (byteNum < 0) "shouldn't be less than zero!"
            else if (byteNum < SizeConstants.KB)
                String.format("%.2fB", byteNum + 0.0005)
            else if (byteNum < SizeConstants.MB)
                // Example: 1536 bytes gives 1.5 plus 0.0005, which prints as 1.50KB.
                String.format("%.2fKB", byteNum.toDouble() / SizeConstants.KB + 0.0005)
            else if (byteNum < SizeConstants.GB)
                String.format("%.2fMB", byteNum.toDouble() / SizeConstants.MB + 0.0005)
            else
                String.format("%.2fGB", byteNum.toDouble() / SizeConstants.GB + 0.0005)
        }

    }
}
