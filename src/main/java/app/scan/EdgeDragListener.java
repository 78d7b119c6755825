/*
 * Drags a handle that sits on the edge between two corner handles of a PolygonView, and carries
 * both corners with it. A press records the touch point and the handle's position. Each move takes
 * the finger's offset and moves the handle and the corners across the edge, not along it. Release
 * sets the polygon's paint colour, and every event redraws the image view and is consumed.
 */
package app.scan;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.scanlibrary.PolygonView;

public final class EdgeDragListener implements View.OnTouchListener {
    public final PointF downPoint = new PointF();
    public PointF lastPoint = new PointF();
    public final PolygonView polygon;
    public final ImageView firstCorner;
    public final ImageView secondCorner;

    public EdgeDragListener(PolygonView polygon, ImageView firstCorner, ImageView secondCorner) {
        this.polygon = polygon;
        this.firstCorner = firstCorner;
        this.secondCorner = secondCorner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        PointF down = this.downPoint;
        PolygonView poly = this.polygon;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                down.x = event.getX();
                down.y = event.getY();
                this.lastPoint = new PointF(v.getX(), v.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                PointF current = new PointF(event.getX() - down.x, event.getY() - down.y);
                ImageView corner1 = this.firstCorner;
                ImageView corner2 = this.secondCorner;
                float deltaX = Math.abs(corner1.getX() - corner2.getX());
                float deltaY = Math.abs(corner1.getY() - corner2.getY());
                // The corners' spread picks the axis, and an edge that is wider than it is tall
                // moves vertically. E.g. corners at (50,100) and (250,120) give deltaX 200 against
                // deltaY 20, so only y changes; equal spreads move along x.
                if (deltaX > deltaY) {
                    // Each corner is checked on its own, with the handle's height as the margin,
                    // so one corner can stop at the image edge while the other corner and the
                    // handle keep moving.
                    if (corner2.getY() + current.y + v.getHeight() < poly.imageView.getHeight() && corner2.getY() + current.y > 0.0f) {
                        v.setY((int) (this.lastPoint.y + current.y));
                        corner2.setY((int) (corner2.getY() + current.y));
                    }
                    if (corner1.getY() + current.y + v.getHeight() < poly.imageView.getHeight() && corner1.getY() + current.y > 0.0f) {
                        v.setY((int) (this.lastPoint.y + current.y));
                        corner1.setY((int) (corner1.getY() + current.y));
                    }
                } else {
                    // The same per-corner test on x, with the handle's width as the margin.
                    if (corner2.getX() + current.x + v.getWidth() < poly.imageView.getWidth() && corner2.getX() + current.x > 0.0f) {
                        v.setX((int) (this.lastPoint.x + current.x));
                        corner2.setX((int) (corner2.getX() + current.x));
                    }
                    if (corner1.getX() + current.x + v.getWidth() < poly.imageView.getWidth() && corner1.getX() + current.x > 0.0f) {
                        v.setX((int) (this.lastPoint.x + current.x));
                        corner1.setX((int) (corner1.getX() + current.x));
                    }
                }
                // The handle moves by the step once, whichever of its corners moved.
                this.lastPoint = new PointF(v.getX(), v.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (poly.getPoints().size() == 4) {
                    poly.paint.setColor(poly.getResources().getColor(R.color.polygonColor));
                } else {
                    poly.paint.setColor(poly.getResources().getColor(R.color.polygonColor));
                }
                break;
        }
        poly.imageView.invalidate();
        return true;
    }
}
