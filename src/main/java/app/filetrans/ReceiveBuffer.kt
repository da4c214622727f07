/*
 * Holds one decoded frame; a length above zero means it is ready to dispatch.
 */
package app.filetrans

class ReceiveBuffer {
    var buffer = UByteArray(ProtocolConstants.bufferSize)
    var length: Int = 0
}
