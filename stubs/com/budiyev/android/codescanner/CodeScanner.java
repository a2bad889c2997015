/*
 * Stand-in for the code-scanner library's CodeScanner, which no registry here serves. It opens the
 * camera, shows its preview in the CodeScannerView, decodes each preview frame for a QR code with
 * zxing and hands the code's Result to the DecodeCallback. A frame without a code is skipped; after
 * a code the preview stops until startPreview is called again.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

@SuppressWarnings("deprecation")
public final class CodeScanner implements Camera.PreviewCallback {
    private final CodeScannerView mView;
    /**
     * Only QR codes are read here, whereas the library's CodeScanner tries every format zxing
     * supports by default.
     */
    private final QRCodeReader mReader = new QRCodeReader();
    private DecodeCallback mDecodeCallback;
    private Camera mCamera;
    private Camera.Size mFrameSize;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        mView = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        mDecodeCallback = callback;
    }

    /**
     * Opens the camera if it is not open yet and starts its preview. Without a camera, or without
     * the permission for it, there is nothing to preview and the call does nothing.
     */
    public void startPreview() {
        if (mCamera == null) {
            try {
                mCamera = Camera.open();
            } catch (RuntimeException e) {
                return;
            }
            if (mCamera == null) {
                return;
            }
            mFrameSize = mCamera.getParameters().getPreviewSize();
            try {
                mCamera.setPreviewDisplay(mView.getPreviewHolder());
            } catch (IOException e) {
                // the frames still reach the decoder without a surface to show them on
            }
        }
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    /** Stops the preview and releases the camera. */
    public void releaseResources() {
        if (mCamera != null) {
            stopPreview(mCamera);
            mCamera.release();
            mCamera = null;
        }
    }

    /** Decodes one NV21 frame, whose first width * height bytes are its luminance. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mFrameSize.width,
                mFrameSize.height, 0, 0, mFrameSize.width, mFrameSize.height, false);
        Result result;
        try {
            // Decoding runs synchronously on the preview callback here. The library instead hands
            // frames to a background decoder thread and calls DecodeCallback from that thread.
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            mReader.reset();
        }
        stopPreview(camera);
        if (mDecodeCallback != null) {
            mDecodeCallback.onDecoded(result);
        }
    }

    private static void stopPreview(Camera camera) {
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }
}
