/*
 * A TypeEvaluator for property animations that bends the path between two points through the
 * control point given once in the constructor.
 */
package net.pelvorio.app.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the quadratic Bézier curve from the start to the end value through one
 * control point: B(t) = (1-t)²·P0 + 2t(1-t)·C + t²·P1.
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    private final PointF control;

    public BezierEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        // A new point each frame: t = 0 gives start, t = 1 gives end, and t = 0.5 gives 0.25·start
        // + 0.5·control + 0.25·end.
        return new PointF(u * u * start.x + 2 * t * u * control.x + t * t * end.x,
                u * u * start.y + 2 * t * u * control.y + t * t * end.y);
    }
}
