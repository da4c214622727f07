/*
 * Lists file kinds with their wire values; photo and thumbnail share the value 3.
 */
package app.filetrans

enum class FsFileType(val value: Int) {
    FS_UN_KNOW(-1),
    FS_FILE_FIRMWARE(0),
    FS_FILE_STEREO_MODEL(1),
    FS_FILE_PHOTO(3),
    FS_FILE_THUMB(3),
    FS_FILE_VIDEO(4);
}
