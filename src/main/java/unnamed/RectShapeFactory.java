/*
 * Describes factories that create RectShape objects from seven floats, fill RectF rectangles, and
 * test shapes.
 */
package unnamed;

import android.graphics.RectF;

public interface RectShapeFactory {
	RectShape create(float value0, float value1, float value2, float value3, float value4, float value5, float value6);

	void fill(RectF rect, float amount, RectShape shape);

	boolean contains(RectShape shape);
}
