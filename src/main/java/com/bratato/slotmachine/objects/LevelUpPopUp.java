/*
 * Shows a level-up notice over a slowly spinning background. The reward, maximum single bet,
 * maximum bet lines and level are read from PlayerInfo on every draw. A tap on the close sprite
 * hides the notice and calls the screen's manageNextConditionFlow so the game can move on.
 */
package com.bratato.slotmachine.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.utils.OverlapTester;

public class LevelUpPopUp {
	
	private boolean isVisible = false;
	
	private GameScreen gameScreen;
	
	private Camera cam;
	
	private Vector3 touchPoint;
	
	private Sprite background;
	private Sprite popUp;
	private Sprite closeButton;
	
	public LevelUpPopUp(GameScreen screen){
		this.gameScreen = screen;
		cam = gameScreen.cam;
		touchPoint = new Vector3();
		
		// These are shared Assets sprites, so the scale and y offset set here change them for
		// every user.
		background = Assets.levelUpPopUpBackground;
		background.setScale(1.2f, 1.2f);
		background.setY(-160f);
		popUp = Assets.levelUpPopUp;
		
		closeButton = Assets.levelUpPopUpClose; 
	}
	
	public void update(){
		if(isVisible){
			// The spin speed depends on how often update runs: 2 degrees per call, so 60 calls a
			// second turn it 120 degrees a second.
			background.setRotation(background.getRotation() - 2);
			if(Gdx.input.justTouched()){
				cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if(OverlapTester.pointInRectangle(closeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					isVisible = false;
					// Hide the popup first, then hand control back to the screen's flow.
					gameScreen.manageNextConditionFlow(); 
				}
			}
		}
	}
	
	public void draw(SpriteBatch batch){
		if(isVisible){
			background.draw(batch);
			popUp.draw(batch);
			closeButton.draw(batch);
			Assets.fontPopUp.draw(batch, "+" + PlayerInfo.LEVEL_UP_REWARD, 75, 275, 500, Align.center, true);
			Assets.fontPopUp.draw(batch, "" + PlayerInfo.getInstance().getMaxSingleBet(), 375, 225, 500, Align.center, true);
			Assets.fontPopUp.draw(batch, "" + PlayerInfo.getInstance().getMaxBetLines(), 375, 300, 500, Align.center, true);
			Assets.fontBig.draw(batch, "" + PlayerInfo.getInstance().getUserLevel(), 235, 388, 500, Align.center, true);
		}
	}
	
	public void showPopUp(){
		// The popup is shown whether or not the sound plays.
		if(GameValues.isSoundOn){
			Assets.musicLevelUp.play();
		}
		isVisible = true;
	}

}
