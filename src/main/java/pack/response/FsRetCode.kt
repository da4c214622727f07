/*
 * Lists file-system result codes, where zero means success and every failure is negative.
 */
package pack.response

enum class FsRetCode(val code: Int) {
    FS_RET_OK(0x00),
    FS_RET_FAILED(-1),
    FS_RET_SD_NOT_READY(-2),
    FS_RET_FILE_WRITE_ERR(-3),
    FS_RET_FILE_NOT_MATCH(-4),
    FS_RET_FILE_NOT_EXIST(-5),
    FS_RET_SYS_BUSY(-6);
}
