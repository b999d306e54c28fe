/*
 * Contract for objects advanced by a time step and drawn with a batch.
 */
package com.bratato.slotmachine.interfaces;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Updatable {

	public void update(final float delta_t);

	public void render(final SpriteBatch batch);

}
