package unnamed;

/**
 * A shape that a RectShapeFactory builds, fills and tests.
 */
public interface RectShape {
}
