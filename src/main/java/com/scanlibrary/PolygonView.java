package com.scanlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilaria.scanner.pdf.creator.reader.R;

import java.util.HashMap;
import java.util.Map;

import app.scan.CornerDragListener;
import app.scan.EdgeDragListener;

/**
 * The crop outline: four corner handles and four edge handles over the image, joined by lines.
 * Corner keys are 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; a handle's position is
 * its top-left corner.
 */
public final class PolygonView extends FrameLayout {
    /** The view the handles move within and that draws the outline: this view itself. */
    public final View imageView;
    public final Paint paint = new Paint();
    private final ImageView[] corners = new ImageView[4];
    private final ImageView[] edges = new ImageView[4];
    /** The corners at the ends of each edge: left, top, bottom, right. */
    private static final int[][] EDGE_ENDS = {{0, 2}, {0, 1}, {2, 3}, {1, 3}};

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = this;
        paint.setColor(getResources().getColor(R.color.polygonColor));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setAntiAlias(true);
        // Corners are added before edges, so edge handles are drawn above corner handles.
        for (int i = 0; i < 4; i++) {
            corners[i] = handle();
            corners[i].setOnTouchListener(new CornerDragListener(this));
        }
        for (int i = 0; i < 4; i++) {
            edges[i] = handle();
            // Each edge handle is given the two corners at its ends, in EDGE_ENDS order.
            edges[i].setOnTouchListener(
                    new EdgeDragListener(this, corners[EDGE_ENDS[i][0]], corners[EDGE_ENDS[i][1]]));
        }
    }

    private ImageView handle() {
        // A handle is twice scanPadding wide, ringed at a tenth of that. For example, 12 px
        // padding gives a 24 px circle with a 2 px ring.
        int size = 2 * getResources().getDimensionPixelSize(R.dimen.scanPadding);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x40ffffff);
        circle.setStroke(size / 10, paint.getColor());
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(circle);
        // Handles are placed by setX and setY, not by layout gravity.
        addView(view, new LayoutParams(size, size));
        return view;
    }

    /**
     * The corners keyed by where they lie around their centre; two corners on one side of the
     * centre yield fewer than four keys.
     */
    public Map<Integer, PointF> getPoints() {
        // The centre is the mean of the four corners.
        float centerX = 0, centerY = 0;
        for (ImageView corner : corners) {
            centerX += corner.getX() / 4;
            centerY += corner.getY() / 4;
        }
        Map<Integer, PointF> points = new HashMap<>();
        for (ImageView corner : corners) {
            float x = corner.getX(), y = corner.getY();
            // A corner level with the centre on either axis keys as -1. Such corners share that
            // key and only the last is kept. A square turned 45 degrees, (5,0) (10,5) (5,10)
            // (0,5), gives one entry.
            int key = -1;
            if (x < centerX && y < centerY) key = 0;
            else if (x > centerX && y < centerY) key = 1;
            else if (x < centerX && y > centerY) key = 2;
            else if (x > centerX && y > centerY) key = 3;
            points.put(key, new PointF(x, y));
        }
        return points;
    }

    public void setPoints(Map<Integer, PointF> points) {
        // A map without four entries leaves the handles where they are.
        if (points.size() != 4) return;
        for (int i = 0; i < 4; i++) {
            corners[i].setX(points.get(i).x);
            corners[i].setY(points.get(i).y);
        }
        // Redrawing moves the edge handles and the lines to the new corners.
        invalidate();
    }

    /** True for the four corners 0..3 forming a convex quadrilateral. */
    public boolean isValidShape(Map<Integer, PointF> points) {
        // Around the outline: top-left, top-right, bottom-right, bottom-left.
        PointF[] ring = {points.get(0), points.get(1), points.get(3), points.get(2)};
        // A key missing from the map yields null here, which rejects the shape.
        if (points.size() != 4 || ring[0] == null || ring[1] == null || ring[2] == null || ring[3] == null) {
            return false;
        }
        float sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = ring[i], b = ring[(i + 1) % 4], c = ring[(i + 2) % 4];
            // This is the turn at b. For the square (0,0) (10,0) (10,10) (0,10) the first is 10*10
            // - 0*10 = 100, and all four are positive.
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            // A zero turn means three corners in a line. A sign change means a dent or a crossing.
            // The first pass has sign 0, so only zero rejects there.
            if (cross == 0 || cross * sign < 0) return false;
            sign = cross;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Edge handles sit halfway between their corners.
        for (int i = 0; i < 4; i++) {
            ImageView a = corners[EDGE_ENDS[i][0]], b = corners[EDGE_ENDS[i][1]];
            edges[i].setX((a.getX() + b.getX()) / 2);
            edges[i].setY((a.getY() + b.getY()) / 2);
        }
        for (int[] end : EDGE_ENDS) {
            ImageView a = corners[end[0]], b = corners[end[1]];
            // Handles are square, so adding half the width joins the lines at handle centres.
            float half = a.getWidth() / 2f;
            canvas.drawLine(a.getX() + half, a.getY() + half, b.getX() + half, b.getY() + half, paint);
        }
        // Children are drawn last, so the handles cover the line ends.
        super.dispatchDraw(canvas);
    }
}
