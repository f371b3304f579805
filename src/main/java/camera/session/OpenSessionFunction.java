/*
 * Acts as an async step that opens the configurator's capture session on the stored camera device
 * with the stored session parameters and outputs. RepeatingSession.openCaptureSession builds it
 * and chains it after the joined session-handle futures.
 */
package camera.session;

import android.hardware.camera2.CameraDevice;

import capture.CaptureSession;
import capture.SessionConfigurator;

import concurrent.ResultFuture;

import futures.AsyncTransform;

import java.util.List;

import params.SessionParams;

public final class OpenSessionFunction implements AsyncTransform {

    public final RepeatingSession.Configurator configurator;

    public final CameraDevice device;

    public final SessionParams sessionConfig;

    public final List outputs;

    public OpenSessionFunction(
            SessionConfigurator configurator,
            CameraDevice cameraDevice,
            SessionParams config,
            List configs) {
        this.configurator = configurator;
        this.device = cameraDevice;
        this.sessionConfig = config;
        this.outputs = configs;
    }

    @Override
    public ResultFuture apply(Object object) {
        List results = (List) object;
        // The cast always succeeds because the constructor only accepts a SessionConfigurator for
        // this field.
        CaptureSession session = ((SessionConfigurator) this.configurator).session;
        return CaptureSession.open(session, this.device, this.sessionConfig, this.outputs);
    }
}
