/*
 * Lists the message ids of the file transfer protocol by wire value; PackClient matches a parsed
 * msgId against them to choose which message class decodes the bytes.
 */
package app.filetrans

enum class FsMsgId(val value: Int) {
    FS_MSG_ID_FILE_TRANS_START(0x00),           // 开始传输文件
    FS_MSG_ID_FILE_TRANS_STOP(0x01),            // 停止传输文件
    FS_MSG_ID_FILE_CONTENT(0x02),               // 文件内容
    FS_MSG_ID_FILE_LOST_PKT(0x03),              // 文件数据包丢包
    FS_MSG_ID_FILE_MD5(0x04),                   // 文件MD5
    FS_MSG_ID_FILE_REQUEST(0x05),               // 请求文件
    FS_MSG_ID_FILE_LIST(0x06),                  // 文件列表
    /**
     * Replies share this id, and the id of the request being answered travels as the sub type.
     */
    FS_MSG_ID_ACK(0x07),                        // 回应消息
    FS_MSG_ID_APPLY(0x08),                      // 应用信息
    FS_MSG_ID_PROGRESS(0x09),                   // 传输进度
    FS_MSG_ID_TRANS_CANCEL(0x0A),               // 取消传输
    FS_MSG_ID_TRANS_FAILED(0x0B),               // 传输出错
    FS_MSG_ID_GALLERY_IN(0x0C),                 // 进入图库
    FS_MSG_ID_GALLERY_OUT(0x0D),                // 退出图库
    FS_MSG_ID_FILE_REMOVE(0x0E);                // 删除图库
}
