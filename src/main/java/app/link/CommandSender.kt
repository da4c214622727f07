/*
 * Builds small command, request and parameter messages, packs each to bytes and wraps them in a
 * Frame that LinkManager sends. Every method sets targetSystem to 98 and passes the caller's
 * listener through to the Frame. Except for sendHeartbeat, the Frame id is the same number as the
 * message's command. Nothing leaves the device unless LinkManager is in its connected state.
 * LinkManager's heartbeat also calls sendHeartbeat with a null listener every 200 ms while
 * connected.
 */
package app.link

import app.model.PacketFrame
import mavlink.message.CommandMessage
import mavlink.message.RequestMessage
import params.ParamMessage

class CommandSender {
    companion object Requests {


        /**
         * RequestMessage here carries only the command number and target system. Unlike
         * requestBluetoothStatus and requestWifiList, targetComponent is not set, so it keeps
         * whatever value the message starts with.
         */
        fun requestBluetoothList(resultListener: ResultListener?) {
            val message = RequestMessage()
            message.command = 39L
            message.targetSystem = 98
            var command = PacketFrame(39, message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }

        fun requestBluetoothStatus(resultListener: ResultListener?) {

            val message = RequestMessage()
            message.command = 36L
            message.targetSystem = 98
            message.targetComponent = 0.toShort()
            var command = PacketFrame(36, message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }

        /**
         * param2 is passed through unchanged as the command's second parameter. targetComponent is
         * not set here.
         */
        fun requestHandleVersion(param2: Long, resultListener: ResultListener?) {

            val message = CommandMessage()
            message.command = 32L
            message.targetSystem = 98
            message.param2 = param2
            var command = PacketFrame(32, message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }

        fun requestWifiList(resultListener: ResultListener?) {
            val message = RequestMessage()
            message.command = 31L
            message.targetSystem = 98
            message.targetComponent = 0.toShort()
            var command = PacketFrame(31, message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }

        /**
         * Uses ParamMessage rather than a command message and sends it under frame id 0. Because
         * the heartbeat calls this repeatedly, any change to its content is sent every 200 ms.
         */
        fun sendHeartbeat(resultListener: ResultListener?) {
            val message = ParamMessage()
            message.targetSystem = 98.toShort()
            message.packInterval = 100.toShort()
            var command = PacketFrame(0, message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }

        /**
         * The frame id is read back from message.command, so it is 37, the same value the other
         * methods write as a literal. param1 goes to setStringParam as given, including null.
         */
        fun setBluetooth(param1: String?, resultListener: ResultListener?) {
            val message = CommandMessage()
            message.command = 37L
            message.targetSystem = 98
            message.setStringParam(param1)
            message.targetComponent = 0.toShort()
            var command = PacketFrame(message.command.toInt(), message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }

        fun setBluetoothEnabled(param: Boolean, resultListener: ResultListener?) {
            val message = CommandMessage()
            message.command = 38L
            message.targetSystem = 98
            message.targetComponent = 0.toShort()
            // The Boolean travels as param3: true becomes 1 and false becomes 0.
            message.param3 = (if (param) 1 else 0).toShort()
            var command = PacketFrame(38, message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }

        /**
         * Has the same shape as setBluetooth, but with command 22, which also becomes the frame
         * id.
         */
        fun setWifi(param1: String?, resultListener: ResultListener?) {
            val message = CommandMessage();
            message.command = 22L
            message.targetSystem = 98
            message.setStringParam(param1)
            message.targetComponent = 0.toShort()
            var command = PacketFrame(message.command.toInt(), message.pack().getBytes(), resultListener, 3)
            LinkManager.send(command)
        }
    }


}
