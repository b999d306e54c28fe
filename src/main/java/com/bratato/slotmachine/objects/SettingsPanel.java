/*
 * Settings popup for the level selection screen that toggles the music and sound flags in
 * GameValues. The screen passes in a touch point already in world coordinates. update checks the
 * close, music and sound buttons in that order and acts on the first one hit. draw shows the on or
 * off sprite for each setting to match its current flag.
 */
package com.bratato.slotmachine.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.screens.LevelSelectionScreen;
import com.bratato.slotmachine.utils.OverlapTester;

public class SettingsPanel {
	
	private boolean isVisible = false;
	
	private Sprite musicOnButton;
	private Sprite musicOffButton;
	
	private Sprite soundOnButton;
	private Sprite soundOffButton;
	
	private Sprite background;
	private Sprite closeButton;
	
	public SettingsPanel(){
		
		musicOnButton = new Sprite(Assets.settingsMusicOn);
		musicOffButton = new Sprite(Assets.settingsMusicOff);
		
		// The sound row reuses the music textures, shifted 65 units lower.
		soundOnButton = new Sprite(Assets.settingsMusicOn);
		soundOnButton.setY(soundOnButton.getY() - 65f);
		soundOffButton = new Sprite(Assets.settingsMusicOff);
		soundOffButton.setY(soundOffButton.getY() - 65f);
		
		background = new Sprite(Assets.settingsPopUp);
		closeButton = new Sprite(Assets.closeButton);
		closeButton.setPosition(650f,  410f);
		
	}
	
	/**
	 * Any touch check is left to the caller, who must also pass a point already in world
	 * coordinates. Nothing happens while the panel is hidden.
	 */
	public void update(Vector3 touchPoint, LevelSelectionScreen screen){
		if(isVisible){
			
			if(OverlapTester.pointInRectangle(closeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				isVisible = false;
				// Closing also returns the selection screen to its normal state.
				screen.state = LevelSelectionScreen.STATE_NORMAL;
			}
			
			else if(OverlapTester.pointInRectangle(musicOnButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				if(GameValues.isMusicOn){
					Assets.stopMusic();
					GameValues.isMusicOn = false;
				} else{
					// Music resumes only if the menu track is not already playing.
					if(!Assets.menuMusic.isPlaying()){
						Assets.menuMusic.play();
					}
					GameValues.isMusicOn = true;
				}
				
			}
			
			else if(OverlapTester.pointInRectangle(soundOnButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				if(GameValues.isSoundOn){
					Assets.stopSounds();
					GameValues.isSoundOn = false;
				} else{
					// Turning sound on only sets the flag; nothing plays here.
					GameValues.isSoundOn = true;
				}
			}
		}
	}
	
	public void draw(SpriteBatch batch){
		if(isVisible){
			background.draw(batch);
			closeButton.draw(batch);
			if(GameValues.isMusicOn){
				musicOnButton.draw(batch);
			} else{
				musicOffButton.draw(batch);
			}
			if(GameValues.isSoundOn){
				soundOnButton.draw(batch);
			}else{
				soundOffButton.draw(batch);
			}
		}
	}
	
	public void showSettings(){
		isVisible = true;
	}

}
