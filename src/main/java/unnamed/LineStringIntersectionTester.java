/*
 * Tests whether a prepared JTS line string intersects another geometry. The cheapest test runs
 * first: the prepared line's segment intersection finder is checked against the target's segments.
 * The remaining cases are then settled by the target's dimension. An area needs a containment
 * check, and points need a point-location check, because neither can be found by segment crossings
 * alone.
 */
package unnamed;

import java.util.List;

import org.locationtech.jts.algorithm.PointLocator;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.prep.PreparedLineString;
import org.locationtech.jts.geom.util.ComponentCoordinateExtracter;
import org.locationtech.jts.noding.SegmentString;
import org.locationtech.jts.noding.SegmentStringUtil;

public class LineStringIntersectionTester {

    public PreparedLineString preparedLine;

    public LineStringIntersectionTester(PreparedLineString preparedLine) {
        this.preparedLine = preparedLine;
    }

    /**
     * Creates a throwaway tester for a single query.
     */
    public static boolean isIntersecting(PreparedLineString line, Geometry g) {
        LineStringIntersectionTester tester = new LineStringIntersectionTester(line);
        return tester.intersects2(g);
    }

    public boolean intersects2(Geometry g) {
        List<SegmentString> targetSegStrings = SegmentStringUtil.extractSegmentStrings(g);
        if (targetSegStrings.size() > 0 && preparedLine.getIntersectionFinder().intersects(targetSegStrings)) {
            return true;
        }
        
		// For a linear target, any contact would already have shown up as a segment intersection,
		// so there is nothing more to test.
		if (g.getDimension() == 1) {
			return false;
		}
        // An area can contain the whole line without its boundary crossing any line segment. For
        // that case the library checks whether a representative point of the prepared line lies in
        // the area.
        if (g.getDimension() == 2 && preparedLine.isAnyTargetComponentInTest(g)) {
            return true;
        }
        // Points yield no segment strings, so they can only be matched by location.
        if (g.getDimension() == 0) {
            return pointIntersects(g);
        }
        return false;
    }

    /**
     * Returns true at the first coordinate of the target that touches the prepared line's
     * geometry. An empty coordinate list gives false.
     */
    public boolean pointIntersects(Geometry g) {
        PointLocator pl = new PointLocator();
        List<Coordinate> coords =
                (List<Coordinate>) ComponentCoordinateExtracter.getCoordinates(g);
        for (Coordinate coord : coords) {
            if (pl.intersects(coord, preparedLine.getGeometry())) {
                return true;
            }
        }
        return false;
    }

}
