/*
 * States of the gallery link before any result code arrives; FS_INIT is a value no FsRetCode
 * takes, so observers of the entry result ignore it.
 */
package state

enum class FsState(val value: Int) {
    FS_INIT(1);
}
