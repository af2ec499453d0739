// Stand-in for the MultiWaveHeader library (com.scwang.wave): a header view that draws two still
// waves in one colour (no animation, no custom attributes).
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills the view from the top down to a wavy lower edge: a solid wave, and a paler one reaching a
 * little lower behind it.
 */
public class MultiWaveHeader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int waveColor = 0xFF1E88E5;

    public MultiWaveHeader(Context context) {
        super(context);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float amplitude = height * 0.08f;
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(waveColor);
        paint.setAlpha(90);
        drawWave(canvas, width, height - amplitude, amplitude, 1.2f, 0.5f);

        paint.setColor(waveColor);
        drawWave(canvas, width, height - 2 * amplitude, amplitude, 1f, 0f);
    }

    /** Fills from the top to the curve y = base + amplitude * sin(2π (cycles * x / width + phase)). */
    private void drawWave(Canvas canvas, int width, float base, float amplitude, float cycles, float phase) {
        path.reset();
        path.moveTo(0, 0);
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * (cycles * x / width + phase);
            path.lineTo(x, (float) (base + amplitude * Math.sin(angle)));
        }
        path.lineTo(width, (float) (base + amplitude * Math.sin(2 * Math.PI * (cycles + phase))));
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, paint);
    }
}
