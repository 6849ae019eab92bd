/*
 * Converts a latitude and longitude in degrees to northing and easting in a Lambert conformal
 * conic projection with two standard parallels. It first shifts the position between datums using
 * three translations and changes in axis and flattening. Every parameter and the current position
 * live in shared static fields: convertToLatLonHeight writes them, shiftDatum updates the position
 * in place, and the helpers read them. Calls must therefore not overlap.
 */
package unnamed;

public abstract class GeodesyMath {

    public static double sourceSemiMajorAxis;
    public static double sourceSemiMinorAxis;
    public static double targetSemiMajorAxis;
    public static double targetSemiMinorAxis;
    public static double firstStandardParallel;
    public static double secondStandardParallel;
    public static double originLatitude;
    public static double originLongitude;
    public static double falseEasting;
    public static double falseNorthing;
    public static double latitude;
    public static double longitude;
    public static double height;
    public static double deltaX;
    public static double deltaY;
    public static double deltaZ;
    public static double deltaSemiMajorAxis;
    public static double deltaFlattening;

    /**
     * x = falseEasting + rho * sin(theta), with rho from radius and theta from convergence.
     */
    public static double easting() {
        return falseEasting + radius(latitude) * Math.sin(convergence());
    }

    /**
     * rho = a * F * t^n. At the origin latitude this gives rho0, which northing uses.
     */
    public static double radius(double lat) {
        return targetSemiMajorAxis * projectionFactor() * Math.pow(isometricFactor(lat, eccentricity()), coneConstant());
    }

    /**
     * m = cos(lat) / sqrt(1 - e² sin²(lat)). At lat 0 this is 1 / 1 = 1.
     */
    public static double parallelScale(double lat, double eccentricitySquared) {
        return Math.cos(lat) / Math.pow(1.0 - eccentricitySquared * Math.pow(Math.sin(lat), 2.0), 0.5);
    }

    // Returns {northing, easting, height} of the given position in the conic projection
    public static double[] convertToLatLonHeight(double lat, double lon, double height) {
        // All parameters are reset on every call, so any values set in these fields beforehand are
        // overwritten.
        sourceSemiMajorAxis = 6.378137E06;
        sourceSemiMinorAxis = 6.35675231414E06;
        targetSemiMajorAxis = 6.3782492E06;
        targetSemiMinorAxis = 6.356515E06;
        firstStandardParallel = Math.toRadians(45.89892);
        secondStandardParallel = Math.toRadians(47.69601);
        falseEasting = 600000.0;
        falseNorthing = 2.2E06;
        originLatitude = Math.toRadians(46.8);
        originLongitude = Math.toRadians(2.33723);
        deltaX = -168.0;
        deltaY = -60.0;
        deltaZ = 320.0;
        deltaSemiMajorAxis = -112.14;
        deltaFlattening = -5.4750714e-05;

        latitude = Math.toRadians(lat);
        longitude = Math.toRadians(lon);
        GeodesyMath.height = height;

        // This must run before northing and easting, which read the shifted latitude and
        // longitude.
        shiftDatum();

        return new double[] {northing(), easting(), GeodesyMath.height};
    }

    /**
     * M = a(1 - e²) / (1 - e² sin²(lat))^(3/2), read at the current latitude.
     */
    public static double meridianRadius() {
        return sourceSemiMajorAxis * (1.0 - eccentricitySquared())
                / Math.sqrt(Math.pow(1.0 - eccentricitySquared() * Math.pow(Math.sin(latitude), 2.0), 3.0));
    }

    /**
     * t = tan(π/4 - lat/2) / ((1 - e sin lat) / (1 + e sin lat))^(e/2). At lat 0 both parts are 1,
     * so t = 1.
     */
    public static double isometricFactor(double lat, double eccentricity) {
        return Math.tan(0.7853981633974483 - lat * 0.5)
                / Math.pow((1.0 - Math.sin(lat) * eccentricity) / (Math.sin(lat) * eccentricity + 1.0), eccentricity * 0.5);
    }

    // Moves latitude, longitude and height by the datum shift parameters
    public static void shiftDatum() {
        // All three shifts are computed from the unshifted values before any field changes.
        // Dividing by M turns this shift into radians.
        double latitudeShift = (Math.sin(latitude) * -1.0 * Math.cos(longitude) * deltaX
                - Math.sin(latitude) * Math.sin(longitude) * deltaY + Math.cos(latitude) * deltaZ
                + primeVerticalRadius() * eccentricitySquared() * Math.sin(latitude) * Math.cos(latitude) / sourceSemiMajorAxis * deltaSemiMajorAxis
                + (meridianRadius() * (sourceSemiMajorAxis / sourceSemiMinorAxis) + primeVerticalRadius() * (sourceSemiMinorAxis / sourceSemiMajorAxis))
                * deltaFlattening * Math.sin(latitude) * Math.cos(latitude)) / meridianRadius();
        // Dividing by N cos(lat) gives radians. At ±90° latitude this divisor is zero.
        double longitudeShift = (Math.sin(longitude) * -1.0 * deltaX + Math.cos(longitude) * deltaY)
                / (primeVerticalRadius() * Math.cos(latitude));
        // The height shift stays in the same length units as the axes.
        double heightShift = Math.cos(latitude) * Math.cos(longitude) * deltaX + Math.cos(latitude) * Math.sin(longitude) * deltaY
                + Math.sin(latitude) * deltaZ - sourceSemiMajorAxis / primeVerticalRadius() * deltaSemiMajorAxis
                + sourceSemiMinorAxis / sourceSemiMajorAxis * deltaFlattening * primeVerticalRadius() * Math.pow(Math.sin(latitude), 2.0);
        // The shifts are in radians, like the values they are subtracted from.
        latitude -= latitudeShift;
        longitude -= longitudeShift;
        height -= heightShift;
    }

    /**
     * N = a / sqrt(1 - e² sin²(lat)), at the current latitude.
     */
    public static double primeVerticalRadius() {
        return sourceSemiMajorAxis / Math.sqrt(1.0 - eccentricitySquared() * Math.pow(Math.sin(latitude), 2.0));
    }

    /**
     * y = falseNorthing + rho0 - rho * cos(theta).
     */
    public static double northing() {
        return falseNorthing + radius(originLatitude) - radius(latitude) * Math.cos(convergence());
    }

    public static double eccentricity() {
        return Math.sqrt(eccentricitySquared());
    }

    /**
     * e² = 2f - f², where f = 1 / inverseFlattening.
     */
    public static double eccentricitySquared() {
        return 1.0 / inverseFlattening() * 2.0 - Math.pow(1.0 / inverseFlattening(), 2.0);
    }

    /**
     * F = m1 / (n * t1^n), taken at the first standard parallel.
     */
    public static double projectionFactor() {
        return parallelScale(firstStandardParallel, eccentricitySquared())
                / (coneConstant() * Math.pow(isometricFactor(firstStandardParallel, eccentricity()), coneConstant()));
    }

    /**
     * Uses the target axes: a / (a - b). Equal axes would divide by zero.
     */
    public static double inverseFlattening() {
        double semiMajorAxis = GeodesyMath.targetSemiMajorAxis;
        return semiMajorAxis / (semiMajorAxis - targetSemiMinorAxis);
    }

    /**
     * n = (ln m1 - ln m2) / (ln t1 - ln t2). Equal standard parallels give 0/0.
     */
    public static double coneConstant() {
        return (Math.log(parallelScale(firstStandardParallel, eccentricitySquared())) - Math.log(parallelScale(secondStandardParallel, eccentricitySquared())))
                / (Math.log(isometricFactor(firstStandardParallel, eccentricity())) - Math.log(isometricFactor(secondStandardParallel, eccentricity())));
    }

    /**
     * theta = n * (lon - lon0), in radians.
     */
    public static double convergence() {
        return coneConstant() * (longitude - originLongitude);
    }
}
