/*
 * What SocketConnection reports to its owner: connected, disconnected (a failed connect or a
 * close) and each info read from the link.
 */
package app.socket;

import camera.base.BaseInfo;

public interface SocketCallback {
    void onConnected();

    void onDisconnected();

    void onInfo(BaseInfo info);
}
