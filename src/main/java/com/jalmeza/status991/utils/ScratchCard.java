/*
 * Keeps an ARGB bitmap the size of the view, filled grey and drawn over the view's content, and
 * touch strokes erase it with a CLEAR-mode round brush. Progress is tracked separately in a 20 by
 * 20 boolean grid, so the reported fraction approximates the erased area rather than counting
 * pixels. Scratching only works after onSizeChanged has created the bitmap, and every later resize
 * resets both bitmap and grid.
 */
package com.jalmeza.status991.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A scratch layer: an opaque cover over what lies beneath it, erased under the finger. It reports
 * the scratched fraction (0..1) to its listener after each stroke that uncovers more. The fraction
 * is counted on a grid of cells whose centres the brush has passed over. After revealFull() the
 * card is open, ignores touches and reports nothing more.
 */
public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard card, float visible);
    }

    /**
     * 20 by 20 gives 400 cells, so each newly covered cell adds 1/400 = 0.0025 to the fraction.
     */
    private static final int GRID = 20;
    private static final int COVER_COLOR = Color.parseColor("#9E9E9E");

    /**
     * Row-major: cell (row, col) sits at index row * GRID + col, and scratchedCount is the number
     * of true entries.
     */
    private final boolean[] scratched = new boolean[GRID * GRID];
    private int scratchedCount;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels: 24 dp scaled by screen density. For example, density 2.0 gives a 48 px radius and
     * a 96 px stroke.
     */
    private final float brushRadius;
    private Bitmap cover;
    private Canvas coverCanvas;
    /**
     * End of the previous stroke segment, so each move erases a line from there rather than
     * isolated dots.
     */
    private float lastX, lastY;
    private boolean revealed;
    private OnScratchListener listener;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        brushRadius = 24 * getResources().getDisplayMetrics().density;
        // CLEAR sets the pixels it draws over to transparent, which exposes what lies under the
        // cover.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        // Round caps and joins give each stroke end a disc of brushRadius, matching the distance
        // test used for the grid.
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(brushRadius * 2);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    /** Uncovers the whole card, without a report. */
    public void revealFull() {
        // Set first, so onDraw stops drawing the cover and touches are ignored even if no cover
        // exists yet; a later onSizeChanged then creates a transparent one.
        revealed = true;
        if (cover != null) {
            cover.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No bitmap can be made at zero size, so cover keeps its previous value, which is null
        // before the first real layout.
        if (w <= 0 || h <= 0) {
            return;
        }
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cover.eraseColor(revealed ? Color.TRANSPARENT : COVER_COLOR);
        coverCanvas = new Canvas(cover);
        // A resize starts over with a full cover (unless revealed) and an empty grid, so earlier
        // progress is lost.
        Arrays.fill(scratched, false);
        scratchedCount = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!revealed && cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || cover == null) {
            // Returning false on ACTION_DOWN means this view receives no more events of that
            // gesture.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the user
                    // scratches.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                // Equal endpoints make scratch draw a single dot.
                scratch(x, y, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            // UP also erases the last segment, so the finger's final position counts.
            case MotionEvent.ACTION_UP:
                scratch(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                return true;
            default:
                // Other actions, such as cancel or extra pointers, are consumed without erasing.
                return true;
        }
    }

    /** Erases a stroke from (x0, y0) to (x1, y1) and reports the new fraction if it grew. */
    private void scratch(float x0, float y0, float x1, float y1) {
        if (x0 == x1 && y0 == y1) {
            // A tap is drawn as a point, which the round cap and stroke width turn into a disc of
            // brushRadius.
            coverCanvas.drawPoint(x1, y1, erasePaint);
        } else {
            coverCanvas.drawLine(x0, y0, x1, y1, erasePaint);
        }
        invalidate();
        int before = scratchedCount;
        // For example, a 400 x 200 view gives cells of 20 x 10, so cell (0, 0) has its centre at
        // (10, 5).
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int i = row * GRID + col;
                // A cell counts once its centre lies within brushRadius of the segment. Cells
                // already counted are skipped, so none is counted twice.
                if (!scratched[i] && distance((col + 0.5f) * cellW, (row + 0.5f) * cellH, x0, y0, x1, y1) <= brushRadius) {
                    scratched[i] = true;
                    scratchedCount++;
                }
            }
        }
        // Reported only when the count grew; for example, 100 of 400 cells gives 0.25. Strokes
        // over ground already scratched report nothing.
        if (scratchedCount != before && listener != null) {
            listener.onScratch(this, scratchedCount / (float) (GRID * GRID));
        }
    }

    /** Distance from point (px, py) to the segment (x0, y0)-(x1, y1). */
    private static float distance(float px, float py, float x0, float y0, float x1, float y1) {
        float dx = x1 - x0, dy = y1 - y0;
        float lengthSq = dx * dx + dy * dy;
        // t is where the point projects onto the segment, clamped to 0..1 so the nearest point
        // stays on the segment, and a zero-length segment uses t = 0 to avoid dividing by zero.
        // For example, with segment (0,0)-(10,0) and point (5,3): t = 50/100 = 0.5, the nearest
        // point is (5,0) and the distance is 3. Point (15,0) gives t = 1.5, clamped to 1, so the
        // distance is 5.
        float t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, ((px - x0) * dx + (py - y0) * dy) / lengthSq));
        float cx = x0 + t * dx - px, cy = y0 + t * dy - py;
        return (float) Math.sqrt(cx * cx + cy * cy);
    }
}
