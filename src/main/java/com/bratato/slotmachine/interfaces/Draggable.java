/*
 * Takes touch down, up and drag events, which MyScreen forwards in world coordinates.
 */
package com.bratato.slotmachine.interfaces;

public interface Draggable {
    public void touchDown(float x, float y, int pointer, int button);

    public void touchUp(float x, float y, int pointer, int button);

    public void touchDragged(float x, float y, int pointer);

}
