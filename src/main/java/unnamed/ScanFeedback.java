/*
 * Static feedback helpers whose boolean argument is the matching setting. Each helper returns at
 * once when its setting is off.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * What the scanner does on a found code, each only when its setting is on: a short vibration, a
 * beep, copying the text to the clipboard.
 */
public final class ScanFeedback {
    public static final long VIBRATE_MS = 200;
    public static final int BEEP_MS = 150;

    private ScanFeedback() {
    }

    public static void vibrate(Context context, boolean enabled) {
        if (!enabled) {
            return;
        }
        // A device without a vibrator service gets null here, and nothing happens.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // VibrationEffect exists from API 26 on, and older releases take the plain duration
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public static void beep(Context context, boolean enabled) {
        if (!enabled) {
            return;
        }
        // A new ToneGenerator is created for each beep. STREAM_MUSIC ties its loudness to the
        // media volume.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        // The generator is released 50 ms after the 150 ms tone ends, 200 ms after the start.
        // Releasing it earlier would cut the tone short.
        new Handler(Looper.getMainLooper()).postDelayed(tone::release, BEEP_MS + 50);
    }

    public static void processText(Context context, String text, boolean copyToClipboard) {
        if (copyToClipboard) {
            // AppUtils does the copying. With the setting off, the text is left alone.
            AppUtils.copyToClipboard(context, text);
        }
    }
}
