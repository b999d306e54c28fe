/*
 * Draws a panel that slides in from the left edge to list collectibles, and sells those the player
 * has collected. Three lists share one index i: a dark placeholder, the collected icon and a sell
 * button. At draw time, PlayerInfo's collected array decides which of these appear (0 shows the
 * placeholder, 1 shows the icon, the sell button and a price of 140 - 20*i). The panel rests at
 * xPos, fully off screen. Once its background has moved right of xPos, update makes every child
 * sprite follow it and, if isSidePanelOpen is set, handles close and sell taps. refresh puts
 * everything back at the resting position.
 */
package com.bratato.slotmachine.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.managers.RandomSlotGenerator;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.utils.OverlapTester;

import java.util.ArrayList;

public class LeftSidePanel {
	
	public boolean isSidePanelOpen = false;
	
	private GameScreen gameScreen;
	private Vector3 touchPoint;
	
	private Sprite backgroundSprite;
	private final float xPos;
	
	private Sprite closeButton;
	
	public final Sprite collectiblesButton;
	
	private ArrayList<Sprite> collectibleSpriteArrayList;
	private ArrayList<Sprite> collectedSpriteArrayList;
	private ArrayList<Sprite> sellSpriteArrayList;
	
	public LeftSidePanel(GameScreen screen){
		this.gameScreen = screen;
		touchPoint = new Vector3();
		
		// This is the shared Assets sprite itself, so moving it here also moves it for any other
		// code that uses Assets.leftSidePanelBackground.
		backgroundSprite = Assets.leftSidePanelBackground;
		// A negative width puts the panel's right edge at x = 0. For example, a width of 400 rests
		// the panel at x = -400.
		xPos = -backgroundSprite.getWidth();
		backgroundSprite.setPosition(xPos, 0);
		
		closeButton = new Sprite(Assets.closeButton);
		closeButton.setPosition(xPos + 300, 415f);
		
		collectiblesButton = Assets.sidePanelLeft;
		
		collectibleSpriteArrayList = new ArrayList<Sprite>();
		collectedSpriteArrayList = new ArrayList<Sprite>();
		sellSpriteArrayList = new ArrayList<Sprite>();
		
		int i = 0;
		for(i=0; i< RandomSlotGenerator.collectibleArray.length; i++){
			TextureRegion slotTexture = Assets.blackCollectiblesArrayList.get(i);
			Sprite s = new Sprite(slotTexture);
			collectibleSpriteArrayList.add(s);
			System.out.println("Loadded till " + i);
		}
		
		// The bounds are inclusive, so list entry 0 holds texture COLLECTIBLES_RANGE_START.
		// getCollectibleSprite relies on this offset.
		for(i=RandomSlotGenerator.COLLECTIBLES_RANGE_START; i<= RandomSlotGenerator.COLLECTIBLES_RANGE_END; i++){
			TextureRegion slotTexture = Assets.squareTextureArrayList.get(i);
			Sprite s = new Sprite(slotTexture);
			collectedSpriteArrayList.add(s);
		}
		
		for(i=0; i<collectedSpriteArrayList.size(); i++){
			Sprite s = new Sprite(Assets.leftSidePanelSellButton);
			sellSpriteArrayList.add(s);
		}
		
		setPositions();
	}
	
	public void setPositions(){
		// The layout fixes indices 0 to 6, so the constructor must build at least seven collected
		// sprites. Each slot is placed relative to the background's x, so the grid slides with the
		// panel.
		collectedSpriteArrayList.get(0).setPosition(backgroundSprite.getX() + 25f, 65f);
		collectedSpriteArrayList.get(1).setPosition(backgroundSprite.getX() + 150f, 65f);
		collectedSpriteArrayList.get(2).setPosition(backgroundSprite.getX() + 25f, 200f);
		collectedSpriteArrayList.get(3).setPosition(backgroundSprite.getX() + 150f, 200f);
		collectedSpriteArrayList.get(4).setPosition(backgroundSprite.getX() + 275f, 200f);
		collectedSpriteArrayList.get(5).setPosition(backgroundSprite.getX() + 25f, 350f);
		collectedSpriteArrayList.get(6).setPosition(backgroundSprite.getX() + 150f, 350f);
		
		for(int i=0; i<collectedSpriteArrayList.size(); i++){
			// The placeholder sits in the same slot as its icon, and the sell button sits 35 units
			// below it.
			collectibleSpriteArrayList.get(i).setPosition(collectedSpriteArrayList.get(i).getX(), collectedSpriteArrayList.get(i).getY());
			sellSpriteArrayList.get(i).setPosition(collectedSpriteArrayList.get(i).getX(), collectedSpriteArrayList.get(i).getY() - 35);
		}
		
	}
	
	public void update(){
		// While the panel is at or left of its resting x, nothing is repositioned or checked.
		if(backgroundSprite.getX() <= xPos){
			
		}else{
			setPositions();
			// While the panel is out, the close button tracks 340 units right of the panel's left
			// edge.
			closeButton.setX(340 + backgroundSprite.getX());
			
			if(isSidePanelOpen){
				
				checkCloseButtonClick();
				checkSellButtonsClick();
			}
			
		}
		
	}
	
	private void checkCloseButtonClick(){
		if(Gdx.input.justTouched()){
			gameScreen.cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(closeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				refresh();
			}
		}
	}
	
	private void checkSellButtonsClick(){
		if(Gdx.input.justTouched()){
			gameScreen.cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			for(int i=0; i<sellSpriteArrayList.size(); i++){
				// A tap on either the sell button or the icon itself sells that slot.
				if(OverlapTester.pointInRectangle(sellSpriteArrayList.get(i).getBoundingRectangle(), touchPoint.x, touchPoint.y) ||
						OverlapTester.pointInRectangle(collectedSpriteArrayList.get(i).getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					// Sells only a collected item, then clears it, so a second tap on the same
					// slot pays nothing. Price is 140 - 20*i: slot 0 pays 140 and slot 6 pays 20.
					if(PlayerInfo.getInstance().getCollectedArray()[i] == 1){
						PlayerInfo.getInstance().getCollectedArray()[i] = 0;
						PlayerInfo.getInstance().addMoney(140 - (i*20));
						gameScreen.playSound(Assets.musicSellCollectible);
					}
				}
			}
		}
	}
	
	public Sprite getSprite(){
		return this.backgroundSprite;
	}
	
	public void draw(SpriteBatch batch){
		// Drawn before the background, so the panel covers this button once it slides over it.
		collectiblesButton.draw(batch);
		drawSprite(backgroundSprite, batch);
		
		for(int i=0; i<collectibleSpriteArrayList.size(); i++){
			if(PlayerInfo.getInstance().getCollectedArray()[i] == 0){
				drawSprite(collectibleSpriteArrayList.get(i), batch);
			} else {
				drawSprite(collectedSpriteArrayList.get(i), batch);
				drawSprite(sellSpriteArrayList.get(i), batch);
				// Shows the same amount that a sale adds, centred in a 110-unit-wide box just
				// under the icon.
				Assets.fontScores.draw(batch, (140-i*20) + "", collectedSpriteArrayList.get(i).getX(), collectedSpriteArrayList.get(i).getY() - 6, 110, Align.center, true);
			}
		}
		
		drawSprite(closeButton, batch);
	}
	
	public void drawSprite(Sprite s, SpriteBatch batch){
		// Draws the sprite as a texture region, scaling and rotating it about its centre using the
		// sprite's own size, scale and rotation.
		batch.draw(s, s.getX(), s.getY(), s.getWidth()/2, s.getHeight()/2, s.getWidth(), s.getHeight(), s.getScaleX(), s.getScaleY(), s.getRotation());
	}
	
	public float getInitXPos(){
		return this.xPos;
	}
	
	public void refresh(){
		isSidePanelOpen = false;
		backgroundSprite.setX(xPos);
		setPositions();
		closeButton.setX(xPos + 150f);
	}
	
	public Sprite getCollectibleSprite(int index) {
		// Takes a slot-type index in the collectible range. For example, COLLECTIBLES_RANGE_START
		// returns placeholder 0.
		return collectibleSpriteArrayList.get(index - RandomSlotGenerator.COLLECTIBLES_RANGE_START);
	}

}
