package com.bratato.slotmachine.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.utils.OverlapTester;

public class NotEnoughCoinsPopUp {
	
	public boolean isVisible = false;
	
	private GameScreen gameScreen;
	
	private Camera cam;
	
	private Vector3 touchPoint;
	
	private Sprite popUpBackground;
	private Sprite freeButton;
	private Sprite closeButton;
	
	public NotEnoughCoinsPopUp(GameScreen screen){
		this.gameScreen = screen;
		this.cam = gameScreen.cam;
		
		touchPoint = new Vector3();
		
		popUpBackground = Assets.notEnoughCoinsPopUp;
		freeButton = Assets.freeCoinsPopUpButton;
		closeButton = new Sprite(Assets.closeButton);
		closeButton.setPosition(595f, 375f);
	}
	
	public void draw(SpriteBatch batch){
		if(isVisible){
			popUpBackground.draw(batch);
			freeButton.draw(batch);
			closeButton.draw(batch);
		}
	}
	
	/**
	 * Returns true only on a frame with a new touch. In STATE_NOT_ENOUGH_COIN_POP_UP only the close
	 * button counts, and it also hides the popup. In any other state only the free button counts.
	 * Visibility is not checked here.
	 */
	public boolean checkButtonPressed(){
		if(Gdx.input.justTouched()){
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(gameScreen.state != GameScreen.STATE_NOT_ENOUGH_COIN_POP_UP){
				
				if(OverlapTester.pointInRectangle(freeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					return true;
				}
				
			} else{
				
				if(OverlapTester.pointInRectangle(closeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					isVisible = false;
					return true;
				}
				
			}
			
		}
		return false;
	}

}
