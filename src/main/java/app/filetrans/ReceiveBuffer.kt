/*
 * Holds one decoded frame; a length above zero means it is ready to dispatch.
 */
package app.filetrans

import y2.q_2

class ReceiveBuffer {
    var buffer = q_2.b(ProtocolConstants.bufferSize)
    var length: Int = 0
}
