/*
 * Lists SD card result codes, where zero means success and errors are negative.
 */
package pack.response

enum class SdResultCode(val code: Int) {
    SUCCESS(0x00),
    ERROR(-0x01),
    NO_SDCARD(-0x02),
    WRITE_FILE_ERROR(-0x03);
}
