/*
 * Drags one corner handle of a PolygonView around its image. A press records the touch point and
 * the handle's position. Each move shifts the handle by the finger's offset from that press, and
 * release sets the polygon's paint colour. Every event redraws the image view and is consumed.
 */
package app.scan;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.scanlibrary.PolygonView;

public final class CornerDragListener implements View.OnTouchListener {
    public final PointF downPoint = new PointF();
    public PointF lastPoint;
    public final PolygonView polygon;

    public CornerDragListener(PolygonView polygon) {
        this.polygon = polygon;
        this.lastPoint = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downPoint.x = event.getX();
                this.downPoint.y = event.getY();
                this.lastPoint = new PointF(v.getX(), v.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - this.downPoint.x;
                float moveY = event.getY() - this.downPoint.y;
                // A step is applied only if the whole handle stays strictly inside the image on
                // both axes; otherwise the step is dropped, not clamped. E.g. a handle at x 100
                // with width 40 on an image 500 wide: an offset of 370 puts its right edge at 510,
                // so nothing moves.
                if (this.lastPoint.x + moveX + v.getWidth() < this.polygon.imageView.getWidth()
                        && this.lastPoint.y + moveY + v.getHeight() < this.polygon.imageView.getHeight()
                        && this.lastPoint.x + moveX > 0.0f
                        && this.lastPoint.y + moveY > 0.0f) {
                    v.setX((int) (this.lastPoint.x + moveX));
                    v.setY((int) (this.lastPoint.y + moveY));
                    this.lastPoint = new PointF(v.getX(), v.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                PolygonView view = this.polygon;
                if (view.getPoints().size() == 4) {
                    view.paint.setColor(view.getResources().getColor(R.color.polygonColor));
                } else {
                    view.paint.setColor(view.getResources().getColor(R.color.polygonColor));
                }
                break;
        }
        this.polygon.imageView.invalidate();
        return true;
    }
}
