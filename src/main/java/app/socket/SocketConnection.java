/*
 * Wraps a TcpClient, feeds every received byte into one shared PackParser and turns each completed
 * packet into a BaseInfo for the SocketCallback. Packets are sorted by command number: 0 for acks,
 * 58 for replies and 59 for messages. Each handler first asks the PacketSender singleton to
 * resolve the pending frame whose id matches, then passes the info on. Outgoing frames that carry
 * a callback are queued with PacketSender before their bytes are written, so an answer can be
 * matched to them. connect must come before send, and close stops PacketSender and drops the
 * client so that a later connect builds a new one.
 */
package app.socket;

import app.log.Log2;
import app.model.PacketFrame;
import app.parser.PackAdapter;
import app.parser.PackParser;

import camera.base.BaseInfo;
import camera.device.ExposureInfo;
import device.BluetoothEnabledInfo;
import device.BluetoothListInfo;
import camera.device.StringListInfo;
import camera.device.VersionInfo;
import mavlink.base.MavlinkMessage;
import mavlink.message.NumericMessage;
import mavlink.message.TextMessage;
import message.ConnectRequest;
import params.ParamMessage;

public class SocketConnection {
    public final SocketCallback callback;
    public TcpClient socket;
    /**
     * The parser takes one byte per call and yields a packet only now and then, so it carries
     * partial-packet state between calls and must see the stream in order.
     */
    public final PackParser packetParser = new PackParser();

    public final SocketListener listener = new SocketListener() {
        @Override
        public void onReceive(byte[] buffer, int offset, int length) {
            for (int i = 0; i < length; i++) {
                // The mask turns a signed byte into the range 0..255, so byte -1 becomes 255
                // rather than -1.
                int value = buffer[offset + i] & 0xFF;
                PackAdapter pack = packetParser.parse(value);
                // With no callback, bytes are still parsed but finished packets are dropped, and
                // no pending request is resolved.
                if (pack==null || callback==null) continue;

                MavlinkMessage message = pack.getMessage();
                // Any other command number is ignored without notice.
                switch (message.msgId) {
                    case 0:
                        handleAck(message);
                        break;
                    case 58:
                        handleReply(message);
                        break;
                    case 59:
                        handleMessage(message);
                        break;
                }
            }
        }

        @Override
        public void onRawData(byte[] data) {

        }

        @Override
        public void onConnectFail(Throwable e) {
            // A failed connect is reported exactly like a close, so the callback cannot tell the
            // two apart.
            Log2.log("handle connect fail");
            if (callback!=null) {
                callback.onDisconnected();
            }
        }

        @Override
        public void onConnected() {
            Log2.log("handle connect success");
            if (callback!=null) {
                callback.onConnected();
            }
        }

        @Override
        public void onClosed() {
            Log2.log("handle connect close");
            if (callback!=null) {
                callback.onDisconnected();
            }
        }

        public final void handleAck(MavlinkMessage message) {
            // Resolves the pending frame with id 0 and state 0 before the info is built.
            PacketSender.getInstance().completeRequest(0,0);
            callback.onInfo(new ConnectRequest((ParamMessage) message));
        }

        public final void handleMessage(MavlinkMessage message) {
            NumericMessage msgPack = (NumericMessage) message;
            BaseInfo info;
            // The id is narrowed to int and used twice: to pick the info type and to find the
            // pending frame; ids 22 and 37 both give ExposureInfo.
            int msgCode = (int) msgPack.secondValue;
            switch (msgCode) {
                case 22:
                case 37:
                    info = new ExposureInfo(msgPack);
                    break;
                default:
                    info = new BaseInfo(msgPack);
                    break;
            }

            // Only messages forward their own state to the frame callback; replies and acks always
            // report 0.
            PacketSender.getInstance().completeRequest(msgCode,msgPack.status);
            callback.onInfo(info);
        }

        public final void handleReply(MavlinkMessage message) {
            TextMessage reply = (TextMessage) message;
            int replyId = reply.command;
            BaseInfo info;
            switch (replyId) {
                case 31:
                    info = new StringListInfo(reply);
                    break;
                case 32:
                    info = new VersionInfo(reply);
                    break;
                case 36:
                    info = new BluetoothEnabledInfo(reply);
                    break;
                case 39:
                    info = new BluetoothListInfo(reply);
                    break;
                default:
                    info = new BaseInfo(reply);
                    break;
            }

            // A reply id that matches no queued frame changes nothing in PacketSender, but the
            // info is still delivered.
            PacketSender.getInstance().completeRequest(replyId,0);
            callback.onInfo(info);
        }
    };

    public SocketConnection(SocketCallback callback) {
        this.callback = callback;
    }

    public void connect(String host, int port, int timeout) {
        // An existing client is reused, so the host, port and timeout of later calls are ignored
        // until close sets socket back to null.
        if (this.socket == null) {
            this.socket = new TcpClient(host, port, timeout);
        }
        this.socket.setConfig(null);
        this.socket.start(this.listener);
    }

    public void close() {
        if (this.socket != null && !this.socket.isClosed()) {
            Log2.log("handle connect socket close");
            this.socket.close();
            // Pending frames are dropped here without their callbacks being called.
            PacketSender.getInstance().stop();
            this.socket = null;
        } else {
            Log2.log("手柄端口--还没创建，无需关闭");
        }
    }

    public void send(PacketFrame frame) {
        // A closed socket, a null frame or a frame with no data is dropped silently, with no
        // callback.
        if (this.socket == null || this.socket.isClosed() || frame == null || frame.getData() == null) return;

        // Frames without a callback are written but never tracked, so they get no timeout and no
        // completion.
        if (frame.getCallback()!=null) {
            PacketSender.getInstance().send(frame);
        }
        this.socket.send(frame.getData());
    }
}
