/*
 * Checks the WGS-84 to GCJ-02 conversion against fixed points and the round trip back through
 * gcj2WGS. It also checks that a point outside China passes through unchanged.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class CoordinateTransformTest {

    // Reference values from the map SDK's own CoordinateConverter (CoordType.GPS).
    @Test
    fun wgs2GCJ_matchesKnownPoints() {
        val beijing = CoordinateTransform.wgs2GCJ(39.908722, 116.397499)
        // A tolerance of 2e-5 degrees is about two metres of latitude.
        assertEquals(39.9101176, beijing.latitude, 2e-5)
        assertEquals(116.4037497, beijing.longitude, 2e-5)
        val shenzhen = CoordinateTransform.wgs2GCJ(22.543096, 114.057865)
        assertEquals(22.5403920, shenzhen.latitude, 2e-5)
        assertEquals(114.0629723, shenzhen.longitude, 2e-5)
    }

    @Test
    fun gcj2WGS_undoesTheOffset_andOutsideChinaNothingMoves() {
        val gcj = CoordinateTransform.wgs2GCJ(31.2304, 121.4737)
        val back = CoordinateTransform.gcj2WGS(gcj.latitude, gcj.longitude)
        assertEquals(31.2304, back.latitude, 2e-5)
        assertEquals(121.4737, back.longitude, 2e-5)
        val paris = CoordinateTransform.wgs2GCJ(48.8584, 2.2945)
        // A delta of 0.0 demands exact equality, so wgs2GCJ must return the Paris coordinates
        // untouched.
        assertEquals(48.8584, paris.latitude, 0.0)
        assertEquals(2.2945, paris.longitude, 0.0)
    }
}
