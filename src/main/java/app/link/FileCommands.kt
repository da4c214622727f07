/*
 * Builds file-transfer messages as unsigned byte arrays whose first byte is an FsMsgId value. Each
 * is encoded through FrameCodec.CODEC and handed to FrameSender in a Frame with a null listener.
 * Acknowledgements share one layout: the ACK id, the id of the message being answered, the
 * transfer id, then a result or payload. Multi-byte fields come from ByteUtil. toUByte keeps only
 * the low 8 bits of transfer ids and results, so a transId of 300 goes out as 44. Variable-length
 * messages fill a fixed buffer and are trimmed to the bytes actually written before encoding.
 */
package app.link

import app.filetrans.FrameCodec
import app.filetrans.FsFileType
import app.filetrans.FsMsgId
import app.filetrans.ProtocolConstants
import app.log.Log2
import app.util2.ByteUtil
import app.model.PacketFrame as Frame

class FileCommands {
    companion object Messages {
        /**
         * A one-byte message holding only the APPLY id, which is also the frame id.
         */
        fun sendApply() {
            val cmd = FsMsgId.FS_MSG_ID_APPLY.value
            val byteArray = UByteArray(1)
            byteArray[0] = cmd.toUByte()
            val finalData = FrameCodec.CODEC.encode(byteArray).copyOf()
            val frame = Frame(cmd, finalData, null, 0)
            FrameSender.send(frame)
        }


        fun sendTransCancel(transId: Int) {
            // Two bytes: the TRANS_CANCEL id, then the transfer id cut to 8 bits.
            val byteArray = UByteArray(2)
            val cmd = FsMsgId.FS_MSG_ID_TRANS_CANCEL.value
            byteArray[0] = cmd.toUByte()
            byteArray[1] = transId.toUByte()
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendFileContent(data: ByteArray, offset: Int) {
            // The layout is: id, a zero byte, the offset in four bytes at 2..5, then data from
            // byte 6. For example, 100 bytes of data give a 106-byte message.
            val byteArray = UByteArray(6 + data.size)
            val cmd = FsMsgId.FS_MSG_ID_FILE_CONTENT.value
            byteArray[0] = cmd.toUByte()
            byteArray[1] = 0u
            val offsetBytes = ByteUtil.intToBytes(offset)
            offsetBytes.copyInto(byteArray, 2)
            data.copyOf().asUByteArray().copyInto(byteArray, 6)
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendAck(transId: Int, index: Int, lostList: List<Int>) {
            val frameType = FsMsgId.FS_MSG_ID_ACK.value
            // Both branches give 4 * n + 5 bytes: 5 for an empty list and 13 for two lost packets.
            var byteArray: UByteArray = if (lostList.isEmpty()) {
                UByteArray(5)
            } else {
                UByteArray(4 * lostList.size + 5)
            }
            //命令
            byteArray[0] = frameType.toUByte()
            // The answered-message byte is always FILE_LOST_PKT, whatever triggered this ack.
            byteArray[1] = FsMsgId.FS_MSG_ID_FILE_LOST_PKT.value.toUByte()
            byteArray[2] = transId.toUByte()
            // index takes two bytes at 3..4, which is why the lost packet numbers start at
            // writerIndex 5.
            val indexBytes = ByteUtil.shortToBytes(index)
            indexBytes.copyInto(byteArray, 3)
            var writerIndex = 5
            val packetLosts = lostList
            if (packetLosts.isNotEmpty()) {
                // Each lost packet number takes four bytes, written in list order.
                for (lost in packetLosts) {
                    val lostInt = lost
                    val lostBytes = ByteUtil.intToBytes(lostInt)
                    lostBytes.copyInto(byteArray, writerIndex)
                    writerIndex += 4
                }

            }
            val frame = Frame(frameType, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendLostPacket(transId: Int, lost: Int) {
            val byteArray = UByteArray(4)
            val cmd = FsMsgId.FS_MSG_ID_FILE_LOST_PKT.value
            byteArray[0] = cmd.toUByte()
            byteArray[1] = transId.toUByte()
            // Only the first two of the four bytes from intToBytes are copied, into bytes 2..3.
            // Which half of lost they hold depends on ByteUtil's byte order.
            ByteUtil.intToBytes(lost).copyInto(byteArray, 2, 0, 2)
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendMd5Ack(transId: Int, result: Int) {
            val byteArray = UByteArray(4)
            val type = FsMsgId.FS_MSG_ID_ACK

            byteArray[0] = type.value.toUByte()
            byteArray[1] = FsMsgId.FS_MSG_ID_FILE_MD5.value.toUByte()
            byteArray[2] = transId.toUByte()
            //3是相应
            byteArray[3] = result.toUByte()
            val frame =
                Frame(type.value, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendMd5(transId: Int, md5ByteArray: ByteArray) {
            // 34 bytes: id, transId, then room for 32 bytes of md5ByteArray. A longer array makes
            // copyInto throw; a shorter one leaves trailing zeros that are still sent.
            val byteArray = UByteArray(34)
            val cmd = FsMsgId.FS_MSG_ID_FILE_MD5.value
            byteArray[0] = cmd.toUByte()
            byteArray[1] = transId.toUByte()
            val resultBytes = md5ByteArray.copyOf().asUByteArray()
            resultBytes.copyInto(byteArray, 2)
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendFileRequest(fileName: String) {
            // The UTF-8 name follows the id with no length field, so its length is implied by the
            // frame length; "a.txt" gives a 6-byte message.
            val remoteFileNameByteArray = fileName.toByteArray(Charsets.UTF_8).copyOf().asUByteArray()
            val len = remoteFileNameByteArray.size
            val byteArray = UByteArray(len + 1)
            val cmd = FsMsgId.FS_MSG_ID_FILE_REQUEST.value
            byteArray[0] = cmd.toUByte()
            remoteFileNameByteArray.copyInto(byteArray, 1)
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendGalleryState(into: Boolean) {
            var byteArray = UByteArray(1)
            var cmd = if (into) {
                FsMsgId.FS_MSG_ID_GALLERY_OUT.value
            } else {
                FsMsgId.FS_MSG_ID_GALLERY_IN.value
            }
            byteArray[0] = cmd.toUByte()
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }


        /**
         * A one-byte message holding only the FILE_LIST id.
         */
        fun sendFileList() {
            val byteArray = UByteArray(1)
            val cmd = FsMsgId.FS_MSG_ID_FILE_LIST.value
            byteArray[0] = cmd.toUByte()
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }


        /**
         * Names are joined with ';' and the trailing separator is cut. Any name containing LRV is
         * followed by a copy with LRV replaced by MP4, so ["x.LRV"] becomes "x.LRV;x.MP4". An
         * empty list makes the substring end -1 and throws, so callers must pass at least one
         * name.
         */
        fun sendFileRemove(fileList: List<String>) {
            val byteArray = UByteArray(0x1000)
            byteArray[0] = FsMsgId.FS_MSG_ID_FILE_REMOVE.value.toUByte()
            val fileNameBuilder = StringBuilder()
            fileList.forEach {
                fileNameBuilder.append(it).append(";")
                if (it.contains("LRV"))
                    fileNameBuilder.append(it.replace("LRV", "MP4")).append(";")
            }


            val str = fileNameBuilder.substring(0, fileNameBuilder.length - 1)
            val strByteArray = str.toByteArray(Charsets.UTF_8).copyOf().asUByteArray()
            // The 0x1000 buffer leaves 4095 bytes for the joined UTF-8 string; anything longer
            // makes copyInto throw.
            strByteArray.copyInto(byteArray, 1)
            // Trims the buffer to the id byte plus the string bytes, so the unused zero tail is
            // not encoded.
            val copyData = byteArray.copyOfRange(0, strByteArray.size + 1)
            val frame = Frame(
                FsMsgId.FS_MSG_ID_ACK.value,
                FrameCodec.CODEC.encode(copyData).copyOf(),
                null,
                0
            )
            FrameSender.send(frame)
        }

        /**
         * Four bytes: ACK, FILE_TRANS_START, transId and a result byte fixed at 0.
         */
        fun sendTransStartAck(transId: Int) {
            val byteArray = UByteArray(4)
            val msgId = FsMsgId.FS_MSG_ID_ACK
            byteArray[0] = msgId.value.toUByte()
            //传输的是什么原语
            byteArray[1] = FsMsgId.FS_MSG_ID_FILE_TRANS_START.value.toUByte()

            byteArray[2] = transId.toUByte()
            //什么结果
            byteArray[3] = 0u
            val head = FrameCodec.CODEC
            val frame = Frame(msgId.value, head.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }

        fun sendTransStart(fileName: String, length: Int, identifier: String) {
            // A 16-byte header followed by the UTF-8 file name. The 0x800 buffer limits the name
            // to 2032 bytes. Byte 1 is always the firmware file type's ordinal.
            val byteArray = UByteArray(0x800)
            val cmd = FsMsgId.FS_MSG_ID_FILE_TRANS_START.value
            byteArray[0] = cmd.toUByte()
            byteArray[1] = FsFileType.FS_FILE_FIRMWARE.ordinal.toUByte()

            // Maps the target identifier to codes 1 to 5. Any other string, including an empty
            // one, is logged and the method returns without sending anything.
            when (identifier) {
                "SSEN" -> {
                    byteArray[2] = 1.toUByte()
                }

                "HANDLE" -> {
                    byteArray[2] = 2.toUByte()
                }

                "CMD" -> {
                    byteArray[2] = 3.toUByte()
                }

                "FLYC" -> {
                    byteArray[2] = 4.toUByte()
                }

                "GIMB" -> {
                    byteArray[2] = 5.toUByte()
                }
                else -> {
                    Log2.logError("file identifier is empty")
                    return
                }
            }

            byteArray[3] = 0u
            val fileSize = length

            // The header holds the file size at 4..7, the packet count at 8..11, flagMask at
            // 12..15 and the name from 16.
            ByteUtil.intToBytes(fileSize).copyInto(byteArray, 4)

            var flagMask = ProtocolConstants.flagMask
            // number of packets, rounded up
            val count = if (fileSize % flagMask != 0) {
                fileSize / flagMask + 1
            } else {
                fileSize / flagMask
            }
            ByteUtil.intToBytes(count).copyInto(byteArray, 8)
            ByteUtil.intToBytes(flagMask).copyInto(byteArray, 12)
            val fileNameByteArray = fileName.toByteArray(Charsets.UTF_8).copyOf().asUByteArray()
            fileNameByteArray.copyInto(byteArray, 16)
            // Kotlin's toByteArray defaults to UTF-8, so this length matches fileNameByteArray and
            // the trim keeps the whole name.
            val copyData = byteArray.copyOfRange(0, fileName.toByteArray().size + 16)
            val finalData = FrameCodec.CODEC.encode(copyData).copyOf()
            val frame = Frame(cmd, finalData, null, 0)
            FrameSender.send(frame)
        }


        /**
         * The same layout as sendTransStartAck, but answering FILE_TRANS_STOP, with the result
         * byte fixed at 0.
         */
        fun sendTransStopAck(transId: Int) {
            val byteArray = UByteArray(4)
            val msgId = FsMsgId.FS_MSG_ID_ACK
            byteArray[0] = msgId.value.toUByte()
            //传输的是什么原语
            byteArray[1] = FsMsgId.FS_MSG_ID_FILE_TRANS_STOP.value.toUByte()

            byteArray[2] = transId.toUByte()
            //什么结果
            byteArray[3] = 0u
            val head = FrameCodec.CODEC
            val frame = Frame(msgId.value, head.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }


        fun sendTransStop(transId: Int) {
            // Two bytes: the TRANS_STOP id and the transfer id cut to 8 bits.
            val byteArray = UByteArray(2)
            val cmd = FsMsgId.FS_MSG_ID_FILE_TRANS_STOP.value
            byteArray[0] = cmd.toUByte()
            byteArray[1] = transId.toUByte()
            val frame = Frame(cmd, FrameCodec.CODEC.encode(byteArray).copyOf(), null, 0)
            FrameSender.send(frame)
        }
    }
}
