/*
 * Runs a socket connection for the file transfer protocol and turns incoming bytes into typed
 * messages for a PackListener. connect creates one SocketClient and reuses it until it closes.
 * send and disconnect act only on an open connection and otherwise just log. Each received chunk
 * is walked frame by frame through FrameCodec.parse into a ReceiveBuffer. Every finished frame is
 * decoded into its class by message id, and by sub type for replies. Connection events map to
 * onSuccess or onFail, and a close drops the client so that the next connect builds a new one.
 */
package app.filetrans

import app.log.Log2
import app.model.PacketFrame as Frame
import app.socket.PackListener
import app.socket.TcpClient
import app.socket.SocketListener
import com.alvalix.model.gallery.CancelFileTransferAck
import com.alvalix.model.gallery.FileContentMsg
import com.alvalix.model.gallery.FileLostPerMsg
import com.alvalix.model.gallery.FileMd5Msg
import com.alvalix.model.gallery.FileStartTransMsg
import com.alvalix.model.gallery.FileStopTransMsg
import com.alvalix.model.gallery.GalleryFileReqAck
import com.alvalix.model.gallery.GalleryInOutAck
import com.alvalix.model.gallery.GalleryListAck
import com.alvalix.model.gallery.RemoveListAck
import com.alvalix.model.pack.BasePackMsg
import com.alvalix.model.pack.LostPackAck
import pack.response.ResultCodeMsg
import pack.response.ResultMsg
import pack.response.SnResultMsg
import pack.response.SuccessMsg

class PackClient(callback: PackListener) {
    private var connection: TcpClient? = null
    private var callback: PackListener? = null

    init {
        this.callback = callback
    }

    /**
     * The ip, port and timeout take effect only when no client exists yet; a later call with other
     * values reconnects the existing client.
     */
    fun connect(ip: String, port: Int, timeout: Int) {
        if (connection == null) {
            connection = TcpClient(ip, port, timeout)
        }
        connection?.setConfig(null)
        connection?.start(listener)
    }

    fun disconnect() {
        // Only onClosed clears connection, so after close() the field stays set until that
        // callback arrives.
        if (connection == null || connection?.isClosed()!!)
            Log2.log("ota端口--还没创建，无需关闭")
        else
            connection?.close()
    }

    fun send(request: Frame) {
        if (connection == null)
            Log2.log("ota端口--还没创建，无法发送数据")
        else if (connection?.isClosed()!!)
            Log2.log("ota端口--已经关闭，无法发送数据")
        else
            connection?.send(request.toBytes())
    }


    /**
     * Declared after the init block, but it is read only in connect, which runs after
     * construction, so it is already set by then.
     */
    private val listener = object : SocketListener {
        override fun onConnected() {
            Log2.logError("开始监听pack端口")
            callback?.onSuccess()
        }

        override fun onConnectFail(t: Throwable) {
            Log2.logError("结束监听pack端口")
            callback?.onFail()
        }

        override fun onClosed() {
            Log2.logError("pack端口关闭")
            // Dropping the client makes the next connect build a new SocketClient instead of
            // reusing a closed one.
            callback?.onFail()
            connection = null
        }

        override fun onReceive(data: ByteArray, offset: Int, length: Int) {
            // Each chunk gets its own buffer, so no partial frame state carries over between
            // onReceive calls.
            val buffer = ReceiveBuffer()
            var position = 0
            // position advances by the count parse returns; for a 30-byte chunk where parse
            // returns 12 and then 18, two passes run and the loop ends at 30.
            while (position < length) {
                val decoded =
                    FrameCodec.parse(data.copyOfRange(offset + position, offset + length).asUByteArray(), buffer)
                // A positive length marks a finished frame; setting it back to zero after dispatch
                // keeps the next pass from sending the same frame again.
                if (buffer.length > 0) {
                    dispatchMessage(buffer)
                    buffer.length = 0
                }
                position += decoded
            }
        }

        override fun onRawData(data: ByteArray) {}


        private fun dispatchMessage(buffer: ReceiveBuffer) {
            val data = buffer.buffer.asByteArray()
            if (buffer.buffer.isEmpty()) return
            var message: BasePackMsg
            // This generic wrapper is built first only to read msgId and subMsgType, which then
            // choose the concrete class.
            message = BasePackMsg(data.let { it.copyOf(it.size) })
            when (message.msgId) {
                FsMsgId.FS_MSG_ID_FILE_TRANS_START.value -> {
                    message = FileStartTransMsg(data)
                }

                FsMsgId.FS_MSG_ID_FILE_CONTENT.value -> {
                    message = FileContentMsg(data)
                }

                FsMsgId.FS_MSG_ID_FILE_LOST_PKT.value -> {
                    message = FileLostPerMsg(data)
                }

                FsMsgId.FS_MSG_ID_FILE_MD5.value -> {
                    message = FileMd5Msg(data)
                }

                FsMsgId.FS_MSG_ID_FILE_TRANS_STOP.value -> {
                    message = FileStopTransMsg(data)
                }
                // Cancel and the reply cases get a copy of the bytes, while the cases above share
                // the buffer array itself.
                FsMsgId.FS_MSG_ID_TRANS_CANCEL.value -> {
                    message = CancelFileTransferAck(data.copyOf(data.size))
                }

                // The sub type names the request being answered: subMsgType 0x04 gives SuccessMsg
                // for an MD5 reply, and a sub type not listed keeps the generic BasePackMsg.
                FsMsgId.FS_MSG_ID_ACK.value -> {
                    when (message.subMsgType) {
                        FsMsgId.FS_MSG_ID_FILE_TRANS_START.value -> {
                            message = SnResultMsg(data.copyOf(data.size))
                        }

                        FsMsgId.FS_MSG_ID_FILE_LOST_PKT.value -> {
                            message = LostPackAck(data.copyOf(data.size))
                        }

                        FsMsgId.FS_MSG_ID_FILE_MD5.value -> {
                            message = SuccessMsg(data.copyOf(data.size))
                        }

                        FsMsgId.FS_MSG_ID_FILE_TRANS_STOP.value -> {
                            message = ResultCodeMsg(data.copyOf(data.size))
                        }

                        FsMsgId.FS_MSG_ID_APPLY.value -> {
                            message = ResultMsg(data.copyOf(data.size))
                        }

                        FsMsgId.FS_MSG_ID_GALLERY_IN.value,
                        FsMsgId.FS_MSG_ID_GALLERY_OUT.value -> {
                            message = GalleryInOutAck(data.copyOf(data.size))
                        }

                        FsMsgId.FS_MSG_ID_FILE_LIST.value -> {
                            message = GalleryListAck(data.copyOf(data.size))
                        }

                        FsMsgId.FS_MSG_ID_FILE_REQUEST.value -> {
                            message = GalleryFileReqAck(data.copyOf(data.size))
                        }
                        FsMsgId.FS_MSG_ID_FILE_REMOVE.value -> {
                            message = RemoveListAck(data.copyOf(data.size))
                        }
                    }
                }

                else -> {
                    message = BasePackMsg(data.copyOf(data.size))
                }
            }
            callback?.onPackMsg(message)
        }
    }
}
