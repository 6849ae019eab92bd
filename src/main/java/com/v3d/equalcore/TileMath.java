/*
 * Web Mercator tile arithmetic with 256-pixel tiles. It converts a Location to global pixel
 * coordinates at a zoom level, pixels to tile indices, and tile indices to quadkey strings and
 * back. It also converts pixel corners back to latitude and longitude. latLonToQuadKey chains
 * locationToPixel, pixelToTile and tileToQuadKey, and getBounds runs the reverse path to build the
 * geographic box of a quadkey's ancestor tile. TileCoordinate holds either pixel or tile values
 * depending on the caller, and QuadKey is its tile-index form.
 */
package com.v3d.equalcore;

import android.location.Location;

import java.security.InvalidParameterException;

public abstract class TileMath {

    /**
     * Latitude limit at which the Mercator map becomes square; latitudes beyond it are clamped.
     */
    static final double MIN_LATITUDE = -85.05112878;
    static final double MAX_LATITUDE = 85.05112878;
    static final double MIN_LONGITUDE = -180;
    static final double MAX_LONGITUDE = 180;
    static final int TILE_SIZE = 256;

    public static double clamp(double value, double minValue, double maxValue) {
        return Math.min(Math.max(value, minValue), maxValue);
    }

    public static long tileSize(int zoom) {
        // Map width in pixels at a zoom level: 256 shifted left by zoom, so zoom 3 gives 2048. The
        // long cast keeps the shift from overflowing int at large zooms.
        return (long) TILE_SIZE << zoom;
    }

    public static TileCoordinate locationToPixel(Location location, int levelOfDetail) {
        double latitude = clamp(location.getLatitude(), MIN_LATITUDE, MAX_LATITUDE);
        double longitude = clamp(location.getLongitude(), MIN_LONGITUDE, MAX_LONGITUDE);

        double x = (longitude + 180) / 360;
        double sinLatitude = Math.sin(latitude * Math.PI / 180);
        // Mercator y runs from 0 at the top to 1 at the bottom. Latitude 0 gives sin 0 and log(1)
        // = 0, so y is 0.5. The earlier latitude clamp keeps sinLatitude away from plus or minus
        // 1, where the log would be infinite.
        double y = 0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI);

        long mapSize = tileSize(levelOfDetail);
        // Adding 0.5 rounds to the nearest pixel, and the clamp keeps the edge x = 1 (longitude
        // 180) on the last pixel. For example, longitude 0 at zoom 1 gives x 0.5, mapSize 512 and
        // pixelX 256.
        int pixelX = (int) clamp(x * mapSize + 0.5, 0, mapSize - 1);
        int pixelY = (int) clamp(y * mapSize + 0.5, 0, mapSize - 1);

        return new TileCoordinate(pixelX, pixelY, levelOfDetail);
    }

    public static Location tileToLocation(TileCoordinate tile) {
        double mapSize = tileSize(tile.zoom);

        // Both axes are re-centred to the range from -0.5 to 0.5. x scales straight to longitude
        // and y goes through the inverse Mercator, so pixel (0, 0) maps to about latitude 85.05,
        // longitude -180.
        double x = (clamp(tile.x, 0, mapSize - 1) / mapSize) - 0.5;
        double y = 0.5 - (clamp(tile.y, 0, mapSize - 1) / mapSize);

        // The provider name is empty; the Location only carries coordinates.
        Location location = new Location("");
        location.setLatitude(90 - 360 * Math.atan(Math.exp(-y * 2 * Math.PI)) / Math.PI);
        location.setLongitude(360 * x);
        return location;
    }

    public static QuadKey pixelToTile(TileCoordinate pixel) {
        // Integer division by 256 gives the tile that contains the pixel; for example, pixel 300
        // lies in tile 1.
        return new QuadKey(

                pixel.x / TILE_SIZE,
                pixel.y / TILE_SIZE,

                pixel.zoom);
    }

    public static TileCoordinate quadKeyToPixel(QuadKey tile) {
        // Shifting by 8 multiplies by 256, which gives the tile's top-left pixel.
        return new TileCoordinate(tile.x << 8, tile.y << 8, tile.zoom);
    }

    public static String tileToQuadKey(QuadKey tile) {
        StringBuilder quadKey = new StringBuilder(23);

        // One digit per level, most significant bit first: an x bit adds 1 and a y bit adds 2, so
        // digits run from '0' to '3'. For example, tile (3, 5) at zoom 3 has x bits 011 and y bits
        // 101, which give the digits 2, 1 and 3, so the key is "213".
        for (int i = tile.zoom; i > 0; i--) {

            int digit = '0';
            int mask = 1 << (i - 1);

            if ((tile.x & mask) != 0) {
                digit++;
            }

            if ((tile.y & mask) != 0) {
                digit++;
                digit++;
            }

            quadKey.append((char) digit);
        }

        return quadKey.toString();
    }

    public static QuadKey parseQuadKey(String quadKey) {
        int tileX = 0;
        int tileY = 0;
        // The string length sets the zoom, so an empty string parses to tile (0, 0) at zoom 0; any
        // character other than 0 to 3 throws InvalidParameterException.
        int levelOfDetail = quadKey.length();

        for (int i = levelOfDetail; i > 0; i--) {
            int mask = 1 << (i - 1);

            switch (quadKey.charAt(levelOfDetail - i)) {
                case '0':
                    break;
                case '1':
                    tileX |= mask;
                    break;
                case '2':
                    tileY |= mask;
                    break;
                case '3':
                    tileX |= mask;
                    tileY |= mask;
                    break;
                default:
                    throw new InvalidParameterException("Invalid QuadKey digit sequence.");
            }
        }

        return new QuadKey(tileX, tileY, levelOfDetail);
    }

    public static String latLonToQuadKey(double latitude, double longitude, int levelOfDetailZoom) {

        Location start = new Location("");
        start.setLatitude(latitude);
        start.setLongitude(longitude);

        return tileToQuadKey(pixelToTile(locationToPixel(start, levelOfDetailZoom)));

    }

    public static LatLngBoundsImpl getBounds(String quadkey, int levelOfDetailZoom) {

        // Bounds are built only for a quadkey longer than levelOfDetailZoom, and null is returned
        // otherwise. The key is cut to that many digits, which is its ancestor tile at that zoom.
        if (quadkey.length() > levelOfDetailZoom) {

            String parentQkey = quadkey.substring(0, levelOfDetailZoom);

            QuadKey top = parseQuadKey(parentQkey);

            TileCoordinate topLeft = quadKeyToPixel(top);
            // One tile-width to the right of the top-left pixel, i.e. the tile's top-right corner.
            TileCoordinate topRight = new TileCoordinate(topLeft.x + TILE_SIZE, topLeft.y, top.zoom);

            Location topRightLatLng = tileToLocation(topRight);

            // The same prefix is parsed again, so bottom holds the same tile as top, and the point
            // built from it lies one tile-height below the top-left pixel.
            QuadKey bottom = parseQuadKey(parentQkey);

            TileCoordinate bottomLeft = quadKeyToPixel(bottom);
            TileCoordinate bottomRight = new TileCoordinate(bottomLeft.x, bottomLeft.y + TILE_SIZE, top.zoom);

            Location bottomRightLatLng = tileToLocation(bottomRight);

            // The lower point is passed first and the upper point second.
            return new LatLngBoundsImpl(bottomRightLatLng, topRightLatLng);

        }

        return null;

    }

    public static class TileCoordinate {

        public int x = 0;
        public int y = 0;
        public final int zoom;

        public TileCoordinate(int pixelX, int pixelY, int zoom) {
            this.x = pixelX;
            this.y = pixelY;
            this.zoom = zoom;
        }
    }

    public static class QuadKey extends TileCoordinate {
        public QuadKey(int tileX, int tileY, int zoom) {
            super(tileX, tileY, zoom);
        }
    }

}
