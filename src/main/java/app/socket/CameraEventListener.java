/*
 * What the camera link reports to its listeners: connected, disconnected and each event read from
 * the link (StatusMessage, CaptureSettings, DeviceInfo, ExposureInfo, or a BaseInfo holding any
 * other message).
 */
package app.socket;

import camera.base.BaseInfo;

public interface CameraEventListener {
    void onCamConnect();

    void onCamDisconnect();

    void onCameraEvent(BaseInfo event);
}
