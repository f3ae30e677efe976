package com.example.samplestickerapp.stickermaker.erase.erase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser's canvas. It keeps the photo and the result at the photo's pixel size, shows the
 * result fitted into the view (then moved and scaled by the zoom tool) and applies the tools in
 * photo pixels. Each finished change is kept as a step: undo rebuilds the result from the start
 * state and replays the steps left.
 */
public class DrawView extends View {
    public static final int ERASE = 0, RESTORE = 1, AUTO = 2, LASSO = 3, ZOOM = 4;

    private final Bitmap photo;
    private final Bitmap start;
    private Bitmap result;
    private Canvas resultCanvas;
    private final List<Step> steps = new ArrayList<>();
    private final List<Step> undone = new ArrayList<>();
    private final Matrix fit = new Matrix(), zoom = new Matrix(), matrix = new Matrix(), inverse = new Matrix();
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path segment = new Path();
    private int mode = ERASE;
    private float radius = 30, offset;
    private int threshold = 30;
    // The brush stroke being drawn, and the closed lasso waiting for cut inside / outside
    private Step stroke;
    private Path lasso;
    // Brush centre in view pixels while a finger is down, -1 otherwise
    private float touchX = -1, touchY;
    private float lastX, lastY, lastDist;
    private int lastPointers;

    /**
     * mask: the cut-out mask (opaque = background), stretched over the photo and erased from it
     * at the start; null starts from the whole photo.
     */
    public DrawView(Context context, Bitmap photo, Bitmap mask) {
        super(context);
        this.photo = photo;
        start = photo.copy(Bitmap.Config.ARGB_8888, true);
        if (mask != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            new Canvas(start).drawBitmap(mask, null, new Rect(0, 0, start.getWidth(), start.getHeight()), paint);
        }
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
        rebuild();
    }

    public void setMode(int mode) {
        this.mode = mode;
        lasso = null;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap getResult() {
        return result;
    }

    public void undo() {
        if (!steps.isEmpty()) {
            undone.add(steps.remove(steps.size() - 1));
            rebuild();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            Step step = undone.remove(undone.size() - 1);
            step.apply();
            steps.add(step);
            invalidate();
        }
    }

    /**
     * Clears the inside of the drawn lasso, or everything outside it.
     */
    public void cutLasso(boolean inside) {
        if (lasso == null) {
            return;
        }
        Step step = new Step(LASSO, 0);
        step.path.set(lasso);
        step.path.setFillType(inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        lasso = null;
        add(step);
    }

    private void rebuild() {
        result = start.copy(Bitmap.Config.ARGB_8888, true);
        resultCanvas = new Canvas(result);
        for (Step step : steps) {
            step.apply();
        }
        invalidate();
    }

    private void add(Step step) {
        step.apply();
        steps.add(step);
        undone.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fit.setRectToRect(new RectF(0, 0, result.getWidth(), result.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        updateMatrix();
    }

    private void updateMatrix() {
        matrix.set(fit);
        matrix.postConcat(zoom);
        matrix.invert(inverse);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(result, matrix, bitmapPaint);
        if (lasso != null || (stroke != null && mode == LASSO)) {
            Path path = new Path();
            (lasso != null ? lasso : stroke.path).transform(matrix, path);
            canvas.drawPath(path, cursorPaint);
        }
        if (touchX >= 0) {
            canvas.drawCircle(touchX, touchY, mode == ERASE || mode == RESTORE ? radius : 6, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mode == ZOOM) {
            zoomTouch(e);
            return true;
        }
        // The tool works offset pixels above the finger, so the finger does not hide the spot
        touchX = e.getX();
        touchY = e.getY() - offset;
        float[] p = {touchX, touchY};
        inverse.mapPoints(p);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode != AUTO) {
                    lasso = null;
                    stroke = new Step(mode, inverse.mapRadius(radius) * 2);
                    stroke.path.moveTo(p[0], p[1]);
                    lastX = p[0];
                    lastY = p[1];
                }
                // fall through: a tap erases a dot
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.path.lineTo(p[0], p[1]);
                    if (mode != LASSO) {
                        segment.rewind();
                        segment.moveTo(lastX, lastY);
                        segment.lineTo(p[0], p[1]);
                        resultCanvas.drawPath(segment, stroke.paint);
                    }
                    lastX = p[0];
                    lastY = p[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                if (mode == AUTO) {
                    Step step = new Step(AUTO, 0);
                    step.x = p[0];
                    step.y = p[1];
                    step.threshold = threshold;
                    add(step);
                } else if (mode == LASSO) {
                    stroke.path.close();
                    lasso = stroke.path;
                } else if (stroke != null) {
                    steps.add(stroke);
                    undone.clear();
                }
                stroke = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    // One finger moves the picture, two fingers also scale it around their middle
    private void zoomTouch(MotionEvent e) {
        int n = e.getPointerCount();
        float x = e.getX(0), y = e.getY(0), dist = 0;
        if (n > 1) {
            dist = (float) Math.hypot(e.getX(1) - x, e.getY(1) - y);
            x = (x + e.getX(1)) / 2;
            y = (y + e.getY(1)) / 2;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && n == lastPointers) {
            if (n > 1 && lastDist > 0) {
                zoom.postScale(dist / lastDist, dist / lastDist, x, y);
            }
            zoom.postTranslate(x - lastX, y - lastY);
            updateMatrix();
        }
        lastPointers = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : n;
        lastX = x;
        lastY = y;
        lastDist = dist;
    }

    /**
     * Clears the pixels joined to (sx, sy) whose colour differs from that pixel's by at most
     * threshold in every channel.
     */
    private void autoErase(int sx, int sy, int threshold) {
        int w = result.getWidth(), h = result.getHeight();
        if (sx < 0 || sy < 0 || sx >= w || sy >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[sy * w + sx];
        if (seed >>> 24 == 0) {
            return;
        }
        // A pixel is cleared when it is pushed, so it is never pushed twice
        int[] stack = new int[w * h];
        int n = 0;
        stack[n++] = sy * w + sx;
        pixels[sy * w + sx] = 0;
        while (n > 0) {
            int i = stack[--n], x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && pixels[j] >>> 24 != 0 && near(pixels[j], seed, threshold)) {
                    pixels[j] = 0;
                    stack[n++] = j;
                }
            }
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static boolean near(int c1, int c2, int threshold) {
        return Math.abs(Color.red(c1) - Color.red(c2)) <= threshold
                && Math.abs(Color.green(c1) - Color.green(c2)) <= threshold
                && Math.abs(Color.blue(c1) - Color.blue(c2)) <= threshold;
    }

    /**
     * One change: a brush stroke (erase clears, restore paints the photo back), a lasso cut, or an
     * auto erase at (x, y).
     */
    private class Step {
        final int mode;
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float x, y;
        int threshold;

        Step(int mode, float width) {
            this.mode = mode;
            paint.setStyle(mode == LASSO ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            if (mode == RESTORE) {
                paint.setShader(new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            } else {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
        }

        void apply() {
            if (mode == AUTO) {
                autoErase((int) x, (int) y, threshold);
            } else {
                resultCanvas.drawPath(path, paint);
            }
        }
    }
}
