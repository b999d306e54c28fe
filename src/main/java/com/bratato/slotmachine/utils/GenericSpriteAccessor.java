/*
 * Lets the Universal Tween Engine animate Sprite properties. getValues copies a property's current
 * values into the array and returns how many it wrote. setValues writes the interpolated values
 * back in the same order. The int constants are the tween-type ids that both switches use to
 * choose the property.
 */
package com.bratato.slotmachine.utils;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GenericSpriteAccessor<T extends Sprite> implements TweenAccessor<T> {

	/**
	 * Each id must stay distinct, or the switches could not tell the properties apart.
	 */
	public static final int OPACITY = 5;

	public static final int TINT = 6;
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;


	@Override
	public int getValues(T target, int tweenType, float[] returnValues)
	{
		switch (tweenType)
		{
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;

		case CPOS_XY:
			// CPOS_XY works with the sprite's centre: an x of 10 and a width of 40 give 30.
			returnValues[0] = target.getX() + target.getWidth() / 2;
			returnValues[1] = target.getY() + target.getHeight() / 2;
			return 2;

		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;

		case OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;

		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;

		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;

		default:
			// Only fails when assertions are enabled; otherwise it returns -1.
			assert false;
			return -1;
		}
	}

	/**
	 * This method is called by Tween to set new values to the target.
	 */
	@Override
	public void setValues(T target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			// Converts the centre back to the corner: a centre of 50 with a width of 40 puts x at
			// 30.
			target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case OPACITY: {
			// Opacity changes alpha only, and TINT below changes only r, g and b, so the two
			// tweens can run together.
			Color c = target.getColor();
			c.set(c.r, c.g, c.b, newValues[0]);
			target.setColor(c);
			break;
		}
		case TINT: {
			Color c = target.getColor();
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			target.setColor(c);
			break;
		}

		default:
			assert false;
			break;
		}
	}
}
