package com.bratato.slotmachine.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws a horizontal bar by cropping the sprite's texture region to a width proportional to the
 * value within the current maximum. update computes that width, and draw renders the cropped part
 * at the sprite's position.
 */
public class ProgressBar
{
	private Sprite sprite;
	private Texture texture;

	private float currentWidth = 0;
	/**
	 * The region's width in pixels; a full bar uses all of it.
	 */
	private final float ASSET_WIDTH;
	private final float ASSET_HEIGHT;
	private float MAX_VALUE;

	public ProgressBar(Sprite progressBarSprite, float trigger)
	{
		sprite = progressBarSprite;
		texture = progressBarSprite.getTexture();
		ASSET_WIDTH = progressBarSprite.getRegionWidth();
		ASSET_HEIGHT = progressBarSprite.getRegionHeight();
		MAX_VALUE = trigger;
	}

	public void update(long changingValue, long MAX_PROGRESSBAR_VALUE)
	{
		MAX_VALUE = MAX_PROGRESSBAR_VALUE;
		// With a maximum of 100: a value of 250 gives 50 / 100 of the width, an exact multiple
		// such as 200 gives the full width, and 0 gives an empty bar.
		if(changingValue % MAX_VALUE == 0 && changingValue != 0)
			currentWidth = ASSET_WIDTH;
		else currentWidth = (changingValue % MAX_VALUE) / MAX_VALUE * ASSET_WIDTH;
	}

    public void update(long changingValue)
    {
        // Uses the maximum from the constructor or from the last two-argument update.
        if(changingValue % MAX_VALUE == 0 && changingValue != 0)
			currentWidth = ASSET_WIDTH;
		else currentWidth = (changingValue % MAX_VALUE) / MAX_VALUE * ASSET_WIDTH;
    }
	public void draw(SpriteBatch batch)
	{
		drawSprite(sprite, batch);
	}
	private void drawSprite(Sprite s, SpriteBatch batch)
	{
		// The destination width and the source width both come from currentWidth at scale 1, so
		// the bar is cropped rather than stretched.
		batch.draw(texture, sprite.getBoundingRectangle().x, sprite.getBoundingRectangle().y,
				0, 0,
				currentWidth, ASSET_HEIGHT,
				1, 1,
				0f,
				sprite.getRegionX(), sprite.getRegionY(), (int)(currentWidth), sprite.getRegionHeight(),
				false, false);
	}
}
