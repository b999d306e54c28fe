/*
 * Takes a click point; MyScreen.onClick passes world coordinates.
 */
package com.bratato.slotmachine.interfaces;

public interface Clickable {

    public void onClick(float x, float y);

}
