/*
 * Draws a button with two sprites and reports taps on it for the game screen. update sets the
 * pressed look from the screen's state: the pressed sprite shows only while the slot is rolling.
 * checkForButtonPress tests a fresh tap against the normal sprite's bounds, using the screen's
 * camera.
 */
package com.bratato.slotmachine.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.screens.GameScreen;

public class ButtonNonAnimated
{
	private boolean isButtonDown = false;

	private Sprite onClickButtonSprite;
	private Sprite normalButtonSprite;
	private GameScreen gameScreen;
	private Vector3 touchPoint;
	private Camera cam;

	// constructor
	public ButtonNonAnimated(GameScreen gameScreen,
							 Sprite normalButtonSprite,
							 Sprite onClickButtonSprite)
	{
		this.normalButtonSprite = normalButtonSprite;
		this.onClickButtonSprite = onClickButtonSprite;
		this.gameScreen = gameScreen;
		// The camera is taken once here, so later camera swaps on the screen are not seen.
		cam = gameScreen.cam;
		touchPoint = new Vector3();
	}

	// game loop methods
	public void update()
	{

		// Rolling shows the pressed sprite and any other state shows the normal one. Each call
		// overwrites what refresh or changeButtonState set.
		if (gameScreen.state == GameScreen.STATE_SLOT_ROLLING)
			isButtonDown = true;
		else
			isButtonDown = false;

	}

	public void draw(SpriteBatch batch)
	{
		if (isButtonDown)
			onClickButtonSprite.draw(batch);
		else
			normalButtonSprite.draw(batch);

	}

	/**
	 * Returns true only on the frame in which a touch starts inside the button; held touches do
	 * not count.
	 */
	public boolean checkForButtonPress()
	{

		if (Gdx.input.justTouched())
		{
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Uses the normal sprite's rectangle for the hit test, whichever sprite is currently
			// drawn.
			if (OverlapTester.pointInRectangle(
					normalButtonSprite.getBoundingRectangle(), touchPoint.x, touchPoint.y))
				return true;
		}

		return false;
	}

	public void refresh()
	{
		isButtonDown = false;
	}

	public void changeButtonState()
	{
		if (isButtonDown)
			isButtonDown = false;
		else
			isButtonDown = true;
	}
}
