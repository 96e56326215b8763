package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * The scanner's camera preview on android.hardware.Camera. The preview shows on a SurfaceView;
 * each preview frame (NV21, luminance plane first) is decoded with ZXing through
 * PlanarLuminanceSource, and the first code found goes to the ResultHandler. Frames are then no
 * longer decoded until the camera is started again. CameraPreview is this view under the name the
 * scanner tab uses.
 */
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Receives the code decoded from a preview frame, on the thread that started the camera.
     */
    public interface ResultHandler {
        void handleResult(Result result);
    }

    public final SurfaceView surfaceView;
    public final MultiFormatReader reader = new MultiFormatReader();
    public Camera camera;
    public int cameraId = -1;
    public ResultHandler resultHandler;
    public float aspectTolerance = 0.1f;
    public boolean surfaceReady;

    public ScannerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Camera getCamera() {
        return camera;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * How far a preview size's aspect ratio may differ from the view's to be chosen.
     */
    public void setAspectTolerance(float aspectTolerance) {
        this.aspectTolerance = aspectTolerance;
    }

    /**
     * Opens the camera with this id (-1: the default back camera) and starts decoding its frames;
     * a device without a camera shows nothing.
     */
    public void startCamera(int cameraId) {
        stopCamera();
        this.cameraId = cameraId;
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }
        camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        if (camera == null) {
            return;
        }
        choosePreviewSize();
        camera.setDisplayOrientation(displayOrientation());
        camera.setPreviewCallback(this);
        if (surfaceReady) {
            startPreview();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Turns the torch on or off where the camera offers that mode.
     */
    public void setFlash(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (params.getSupportedFlashModes() != null && params.getSupportedFlashModes().contains(mode)) {
            params.setFlashMode(mode);
            camera.setParameters(params);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = decode(data, size.width, size.height);
        if (result != null) {
            camera.setPreviewCallback(null);
            if (resultHandler != null) {
                resultHandler.handleResult(result);
            }
        }
    }

    /**
     * Decodes the luminance plane of a frame; null when it holds no code.
     */
    public Result decode(byte[] data, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = data[i] & 0xff;
            pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    public void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the largest preview size whose aspect ratio is within the tolerance of the view's.
     */
    public void choosePreviewSize() {
        int w = getWidth();
        int h = getHeight();
        Camera.Parameters params = camera.getParameters();
        if (w == 0 || h == 0 || params.getSupportedPreviewSizes() == null) {
            return;
        }
        double target = (double) Math.max(w, h) / Math.min(w, h);
        Camera.Size best = null;
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - target) <= aspectTolerance && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        if (best != null) {
            params.setPreviewSize(best.width, best.height);
            camera.setParameters(params);
        }
    }

    /**
     * The rotation that shows the camera's image upright on the current display.
     */
    public int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId == -1 ? 0 : cameraId, info);
        int degrees = 0;
        if (getContext() instanceof Activity) {
            switch (((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
                default: break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
