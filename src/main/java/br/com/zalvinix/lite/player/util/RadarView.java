/*
 * Draws a radar-style view: a faint green ring, a rotating gradient wedge, labelled items and
 * centered multi-line speed text. An endlessly repeating ValueAnimator drives a
 * RadarUpdateListener that holds this view. onDraw reads rotationAngle, radius, items and
 * speedText from fields. onSizeChanged must run before drawing so that radius and the sweep shader
 * exist. The animator is cancelled on detach and restarted on attach.
 */
package br.com.zalvinix.lite.player.util;

import app.ui.components.RadarUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class RadarView extends View {
    public Paint ringPaint, textPaint, sweepPaint;
    public float rotationAngle = 0f;
    public final ValueAnimator animator;
    public int radius;
    public final ArrayList<RadarItem> items = new ArrayList<>();
    public String speedText = "0 kb/s";
    public Paint glowPaint;
    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Random();
        init();
        // Each cycle lasts 16 ms and repeats forever, so the listener is called about once per
        // frame; setRotationSpeed changes this cycle length.
        animator = ValueAnimator.ofInt(0, (int) 1);
        animator.setDuration(16);      // Duração de cada ciclo da animação
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(null);
        animator.addUpdateListener(new RadarUpdateListener(1, this));
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is started in the constructor, so this only restarts it after
        // onDetachedFromWindow has cancelled it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    private void init() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f);
        ringPaint.setColor(Color.parseColor("#00ff00"));


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(18f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.GREEN);
        glowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));



        // Software rendering is needed because BlurMaskFilter, used on the sweep and glow paints,
        // has no effect under hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        ringPaint.setColor(Color.parseColor("#00ff00"));
        ringPaint.setAlpha(150);
        // With radius 100 the ring is drawn at 60 px, and the sweep disk below at 90 px.
        canvas.drawCircle(cx, cy, radius * 0.6f, ringPaint);

        canvas.save();
        // Rotating the canvas around the center turns the fixed gradient wedge; restore keeps the
        // items and text that follow upright.
        canvas.rotate(rotationAngle, cx, cy);
        canvas.drawCircle(cx, cy, radius * 0.9f, sweepPaint);
        canvas.restore();

        for (RadarItem item : items) {
            // Items that are not alive are drawn at alpha 32 instead of 255, which leaves them
            // faint but still visible.
            int alpha = item.alive ? 255 : 32;
            textPaint.setARGB(alpha, 255, 255, 255);
            canvas.drawText(item.name, cx + item.x, cy + item.y, textPaint);
        }

        String[] lines = speedText.split("\n");

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;

        // This centers the block of lines on cy, using baselines: with 2 lines, textHeight 20 and
        // cy 100, startY is 100, and the lines sit at 100 and 120.
        float startY = cy - (lines.length * textHeight) / 2 + textHeight;

        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], cx, startY + i * textHeight, textPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Half of the smaller side: a 300×200 view gives radius 100.
        radius = Math.min(w, h) / 2;
        Log.e("Losize", w + " - " + h);
        int[] colors = new int[]{
                Color.TRANSPARENT,
                Color.parseColor("#66FF00")

        };
        // Transparent from 0 to 0.7 of the turn, then fading into green up to 1.0, so only the
        // last 30% of the circle shows as a wedge.
        float[] positions = new float[]{0.7f, 1.0f}; // ajusta a área em forma de fatia

        SweepGradient sweepGradient = new SweepGradient(w / 2f, h / 2f, colors, positions);
        sweepPaint.setShader(sweepGradient);
        sweepPaint.setMaskFilter(new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL));
    }

    static class RadarItem {
        String name;
        float x, y;
        boolean alive = true;
    }

    public void setRotationSpeed(long duration) {
        // Sets how long each animator cycle lasts, and therefore how often the update listener
        // fires.
        animator.setDuration(duration);
    }

    public void setSpeedText(String speedText) {
        this.speedText = speedText;
        // postInvalidate lets this be called from a background thread as well as from the UI
        // thread.
        postInvalidate();
    }
}
