/*
 * Full-screen QR scanner that returns the decoded text to the caller. onCreate sets up the preview
 * surface; once it exists, surfaceCreated opens the camera directly or first asks for camera
 * permission, and the permission result opens it if the surface is still there. openCamera starts
 * the preview and asks for a single frame; each frame is decoded, and a failed decode asks for the
 * next frame, so frames are handled one at a time. The first success sets RESULT_OK with the text
 * under the extra "result" and finishes, while surfaceDestroyed releases the camera.
 */
package com.briravel.yxsi.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melvetix.activity.BaseCompatActivity;
import com.melvetix.util.ToastUtil;
import com.briravel.yxsi.R;

import java.util.List;

public class CaptureActivity extends BaseCompatActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera request.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Kept so openCamera can bind the preview later, after an asynchronous permission grant; null
     * while no surface exists.
     */
    private SurfaceHolder holder;
    /**
     * Non-null only between a successful openCamera and surfaceDestroyed.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        SurfaceView surfaceView = findViewById(R.id.preview_view);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.btn_cancel_scan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel_scan) {
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored before permission is asked for, because the grant arrives later in
        // onRequestPermissionsResult and needs the surface.
        this.holder = holder;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a permission grant arriving after the surface is gone does not open the
        // camera.
        this.holder = null;
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no further frame reaches
            // onPreviewFrame with a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulled so a later destroy skips the release block.
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the surface was destroyed in the meantime nothing opens here; the next
                // surfaceCreated opens the camera, since permission is now granted.
                if (holder != null) {
                    openCamera();
                }
            } else {
                ToastUtil.showText(this, "没有相机权限，无法扫描");
                finish();
            }
        }
    }

    private void openCamera() {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // getSupportedFocusModes may return null, and the mode is set only when listed as
            // supported, since setParameters rejects unsupported values.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Rotates only the on-screen preview for portrait; the frame bytes passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback delivers just the next frame, which keeps decoding from piling
            // up; onPreviewFrame re-arms it after a failed attempt.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showText(this, "无法打开相机");
            finish();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size comes from the current parameters so that width times height matches the layout
        // of the frame bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            ToastUtil.showText(this, text);
            Intent intent = new Intent();
            intent.putExtra("result", text);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Re-arms the one-shot callback so the next frame is tried; it is the only place
            // scanning continues after a failed decode.
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Decodes a QR code from a preview frame (its luminance plane comes first, width*height bytes).
     * Returns the text, or null when the frame holds no readable code.
     */
    public String decode(byte[] data, int width, int height) {
        // Uses the whole frame from the top-left corner without mirroring; for a 1280 by 720
        // preview the first 921600 bytes are read as luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return reader.decode(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset in finally, after a success or a failure, so no state carries over to the next
            // frame.
            reader.reset();
        }
    }
}
