// Replacement for the StickerView library's StickerView: holds stickers (first = bottom layer),
// draws them over its children, selects the touched one, drags it, runs the selected sticker's
// corner icons and tells the listener what happened.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onNoStickerSelected();
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private boolean locked, constrained, dispatchToChild, canRemoveBitmapSticker = true;
    private Sticker currentSticker, lastClicked;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private final Matrix downMatrix = new Matrix();
    private PointF center = new PointF();
    private float downX, downY, downDistance, downAngle;
    private boolean moved;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.rgb(0x29, 0x79, 0xFF));
        borderPaint.setStrokeWidth(1.5f * density);
        iconPaint.setColor(Color.argb(0xCC, 0x21, 0x21, 0x21));
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** When constrained, a dragged sticker keeps its centre inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** When false, this view takes every touch before its children. */
    public void setDispatchToChild(boolean dispatchToChild) {
        this.dispatchToChild = dispatchToChild;
    }

    /** When false, the delete icon leaves a BitmapSticker in place. */
    public void setCanRemoveBitmapSticker(boolean canRemoveBitmapSticker) {
        this.canRemoveBitmapSticker = canRemoveBitmapSticker;
    }

    @NonNull
    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    public void setIcons(@NonNull List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** The stickers from the bottom layer up. */
    @NonNull
    public List<Sticker> getStickers() {
        return stickers;
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(@Nullable Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    public void unSelectAnySticker() {
        setCurrentSticker(null);
    }

    /** Adds the sticker on top, centred and shrunk to fit the view if larger, and selects it. */
    public StickerView addSticker(@NonNull Sticker sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        if (isLaidOut()) place(sticker);
        else post(() -> place(sticker));
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
        return this;
    }

    private void place(Sticker sticker) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        // A sticker larger than the view is shrunk to fit here and a smaller one keeps its size,
        // whereas the library scales each added sticker to half of the factor that would make it
        // fit the view, so it also enlarges small stickers.
        float scale = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
        Matrix matrix = sticker.getMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        invalidate();
    }

    /** Moves the sticker at oldPos so that it becomes layer newPos (0 = bottom). */
    public void sendToLayer(int oldPos, int newPos) {
        stickers.add(newPos, stickers.remove(oldPos));
        invalidate();
    }

    void removeCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker == null || (sticker instanceof BitmapSticker && !canRemoveBitmapSticker)) return;
        stickers.remove(sticker);
        currentSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        invalidate();
    }

    void flipCurrentSticker() {
        if (currentSticker == null) return;
        currentSticker.flipHorizontally();
        if (listener != null) listener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /** Scales by the finger's distance from the centre and turns by its angle, both since touch down. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) return;
        float dx = event.getX() - center.x, dy = event.getY() - center.y;
        float scale = (float) Math.hypot(dx, dy) / downDistance;
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate((float) Math.toDegrees(Math.atan2(dy, dx)) - downAngle, center.x, center.y);
        invalidate();
    }

    void zoomFinished() {
        if (currentSticker != null && listener != null) listener.onStickerZoomFinished(currentSticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (currentSticker == null || locked) return;
        float[] p = placeIcons();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        for (BitmapStickerIcon icon : icons) icon.draw(canvas, iconRadius, iconPaint);
    }

    private float[] placeIcons() {
        float[] p = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            icon.x = p[2 * icon.gravity];
            icon.y = p[2 * icon.gravity + 1];
        }
        return p;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dispatchToChild || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        // Only single-finger actions are handled, and ACTION_POINTER_DOWN and the other
        // multi-touch actions fall through with no effect, whereas the library zooms and rotates
        // the selected sticker with a two-finger pinch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = findIcon(x, y);
                if (currentIcon == null) currentSticker = findSticker(x, y);
                invalidate();
                if (currentSticker == null) {
                    if (listener != null) listener.onNoStickerSelected();
                    return true;
                }
                downMatrix.set(currentSticker.getMatrix());
                center = currentSticker.getMappedCenter();
                downDistance = (float) Math.hypot(x - center.x, y - center.y);
                downAngle = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
                if (currentIcon != null) currentIcon.getIconEvent().onActionDown(this, event);
                else if (listener != null) listener.onStickerTouchedDown(currentSticker);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A sticker starts to follow the finger only once the finger has moved more than
                // the touch slop from where it went down, whereas the library moves it from the
                // first move event.
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (currentSticker != null && moved) {
                    Matrix matrix = currentSticker.getMatrix();
                    matrix.set(downMatrix);
                    matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        PointF c = currentSticker.getMappedCenter();
                        matrix.postTranslate(Math.max(0, Math.min(c.x, getWidth())) - c.x,
                                Math.max(0, Math.min(c.y, getHeight())) - c.y);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    BitmapStickerIcon icon = currentIcon;
                    currentIcon = null;
                    icon.getIconEvent().onActionUp(this, event);
                } else if (currentSticker != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
                        if (currentSticker == lastClicked && event.getEventTime() - lastClickTime
                                < ViewConfiguration.getDoubleTapTimeout()) {
                            listener.onStickerDoubleTapped(currentSticker);
                        }
                        lastClicked = currentSticker;
                        lastClickTime = event.getEventTime();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                return true;
        }
        return true;
    }

    @Nullable
    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null || locked) return null;
        placeIcons();
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(icon.x - x, icon.y - y) <= iconRadius * 1.5f) return icon;
        }
        return null;
    }

    @Nullable
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }
}
