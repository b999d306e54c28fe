/*
 * One symbol tile on a reel. It holds a position, a symbol type and sprites, and moves down by its
 * current speed on each update, wrapping from the bottom back to the top. It draws a backing
 * sprite for collectible types and an optional glow frame. The owning column swaps its texture to
 * place results and changes its speed for the bounce.
 */
package com.bratato.slotmachine.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.managers.RandomSlotGenerator;

public class Slots {
	
	public static final int SPEED = 32;
	public static final int SLOT_HEIGHT = 96;
	public static final int SLOT_WIDTH = 96;
	public static final int Y_OFFSET = 80;
	
	public boolean drawGlowTexture = false ;
	public Vector2 position;
	public int order;
	public SlotMachineColumn slotMachine;
	public int type;
	public int initialPosition;
	
	private TextureRegion slotTexture;
	private Sprite sprite, glowTexture, collectibleBackground;
	private int speed;
	
	public Slots(int X, int order, SlotMachineColumn slotMachine) {
		this.position = new Vector2();
		this.position.x = X;
		// Order 0 starts at -80 and order 9 at 784, so ten tiles fill the 960-pixel wrap cycle at
		// 96-pixel spacing.
		this.position.y = order * SLOT_HEIGHT - Y_OFFSET;
		this.order = order;
		this.slotMachine = slotMachine;

		// random slot type from 1 to 5
		int random = (int) (1+Math.random()*5);
		this.slotTexture = Assets.squareTextureArrayList.get(random);
		this.type = random;
		
		this.collectibleBackground = new Sprite(Assets.collectibleBackground);

		glowTexture = Assets.glowBoundry;

		speed = SPEED;
		this.sprite = new Sprite(slotTexture);
		sprite.setPosition(this.position.x, this.position.y);

	}

	public void update(float deltaTime) {

			position.y -= speed;
			// wrap around to the top once the slot leaves the bottom
			if (position.y <= -176.0f) {
						position.y = 784.0f;
					}
				

			sprite.setPosition(position.x, position.y);
			if(type >= RandomSlotGenerator.COLLECTIBLES_RANGE_START && type <=  RandomSlotGenerator.COLLECTIBLES_RANGE_END)
				collectibleBackground.setPosition(this.position.x, this.position.y);

	}
	
	public void draw(SpriteBatch batcher) {
		
			if(type >= RandomSlotGenerator.COLLECTIBLES_RANGE_START && type <=  RandomSlotGenerator.COLLECTIBLES_RANGE_END)
				collectibleBackground.draw(batcher);
			sprite.draw(batcher);
			if(this.drawGlowTexture)
					batcher.draw(glowTexture, 
								this.position.x,this.position.y,
								SLOT_WIDTH, SLOT_HEIGHT);
	}
	
	public void changeTexture(int randomNumber)	{
		this.slotTexture = Assets.squareTextureArrayList.get(randomNumber);
		this.type = randomNumber;
		this.sprite.setRegion(this.slotTexture);
	}
	
	/**
	 * Position and type are left as they are, so the column's cumulative index math stays valid.
	 */
	public void refresh(){
		speed = SPEED;
		this.drawGlowTexture = false;
	}
	
	public void reverseSpeed()	{
		speed = -speed;
	}
	
	public void changeSpeed(int speed)	{
		this.speed = speed;
	}

	public Sprite getSprite() {
		return sprite;
	}
}
