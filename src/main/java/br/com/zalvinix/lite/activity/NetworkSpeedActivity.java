package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.Locale;

/**
 * Download speed test: a needle gauge plus the download and total speed texts. The test starts
 * 500 ms after the screen opens (DeferredTask 10) and again from the retry button.
 */
public class NetworkSpeedActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public View startView;
    public View progressView;
    public View resultView;
    public ImageView speedNeedle;
    public TextView totalSpeedText;
    public TextView downloadSpeedText;
    /** Needle angles in degrees: where the needle is heading and where it was. */
    public float currentAngle = 0.0f;
    public float lastAngle = 0.0f;

    /** Needle angle for a speed in Mbps: 0 to 100 Mbps over 0 to 180 degrees. */
    public static float convertSpeed(float mbps) {
        return Math.max(0.0f, Math.min(mbps, 100.0f)) * 1.8f;
    }

    public static String formatSpeed(double bitsPerSecond) {
        return String.format(Locale.US, "%.2f Mbps", bitsPerSecond / 1000000.0d);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_network_speed);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.hideSystemUi(this);
        startView = findViewById(R.id.layoutWait);
        progressView = findViewById(R.id.layoutSpeed);
        resultView = findViewById(R.id.layoutResult);
        speedNeedle = findViewById(R.id.speedNeedle);
        totalSpeedText = findViewById(R.id.totalSpeedText);
        downloadSpeedText = findViewById(R.id.downloadSpeedText);
        findViewById(R.id.btnBack).setOnClickListener(new SpeedClickListener(this, 0));
        findViewById(R.id.btnSpeedRetry).setOnClickListener(new SpeedClickListener(this, 1));
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(10, this), 500L);
    }
}
