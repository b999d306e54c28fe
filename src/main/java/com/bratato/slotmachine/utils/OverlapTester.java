/*
 * Tests whether a point lies in a rectangle by delegating to libGDX's Rectangle.contains.
 */
package com.bratato.slotmachine.utils;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

    /**
     * Edges count as inside.
     */
    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.contains(x, y);
    }
}
