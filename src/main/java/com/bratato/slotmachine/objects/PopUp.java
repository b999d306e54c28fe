/*
 * Shows a general message popup that grows in and then reveals its text. Each showPopUpWithText
 * overload calls refresh (scale 0, text hidden, second line cleared), sets the strings and makes
 * the popup visible. It then starts a 0.5-second parallel tween on Game.tweenManager that scales
 * the background and OK button up to 1. The tween's completion callback sets showText, so the text
 * appears only after the grow-in. This class does not handle input, and update has no effect.
 */
package com.bratato.slotmachine.objects;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.architecture.Game;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.RandomSlotGenerator;
import com.bratato.slotmachine.utils.GenericSpriteAccessor;

public class PopUp {
	/**
	 * draw compares displayString to these by reference, so the jackpot and bonus icons appear
	 * only when these same String objects are passed in.
	 */
	public static String STRING_JACKPOT = "Jackpot!";
	public static String STRING_BONUS_ROUND = "Bonus Round!";
	
	/**
	 * Set to "" by refresh whenever no second line is given.
	 */
	private String secondDisplayString; 
	
	public boolean isVisible = false;
	private boolean showText = false;
	private String displayString = "Nothing to show";
	/**
	 * These are shared Assets sprites, so the scale changes in refresh and popUpTween act on them
	 * directly.
	 */
	private Sprite popUpBackground = Assets.popUpBackground;
	private Sprite okButton = Assets.popUpOkButton;
	
	private Sprite jackpotPieceOne;
	private Sprite jackpotPieceTwo;
	private Sprite bonusPieceOne;
	private Sprite bonusPieceTwo;
	
	private TweenCallback popUpCallBack;
	
	public PopUp(){
		// The decorative pieces are created only if the textures are already loaded; otherwise
		// they stay null.
		if(Assets.squareTextureArrayList != null){
			jackpotPieceOne = new Sprite(Assets.squareTextureArrayList.get(RandomSlotGenerator.TYPE_JACKPOT));
			jackpotPieceOne.setPosition(150, 190);
			jackpotPieceTwo = new Sprite(Assets.squareTextureArrayList.get(RandomSlotGenerator.TYPE_JACKPOT));
			jackpotPieceTwo.setPosition(535, 190);
			
			bonusPieceOne = new Sprite(Assets.squareTextureArrayList.get(RandomSlotGenerator.TYPE_BONUS));
			bonusPieceOne.setPosition(135, 190);
			bonusPieceTwo = new Sprite(Assets.squareTextureArrayList.get(RandomSlotGenerator.TYPE_BONUS));
			bonusPieceTwo.setPosition(550, 190);
		}
		
		popUpCallBack = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// popUpTween sets the triggers to COMPLETE only, so this runs once, when both
				// tweens finish.
				if(type == TweenCallback.COMPLETE){
					showPopUpText();
				}
			}
		};
	}
	
	private void showPopUpText(){
		showText = true;
	}
	
	public void update(float deltaTime){
		if(isVisible){
			
		} else{
			
		}
	}
	
	public void draw(SpriteBatch batch){
		if(isVisible){
			popUpBackground.draw(batch);
			okButton.draw(batch);
			if(showText){
				// Two lines are drawn at y 300 and 250; a single line is centred at y 270.
				if(secondDisplayString != ""){
					Assets.fontPopUp.draw(batch, displayString, 140, 300, 500, Align.center, true);
					Assets.fontPopUp.draw(batch, secondDisplayString, 140, 250, 500, Align.center, true);
				} else {
					Assets.fontPopUp.draw(batch, displayString, 140, 270, 500, Align.center, true);
				}
				
				if(displayString == STRING_JACKPOT){
					jackpotPieceOne.draw(batch);
					jackpotPieceTwo.draw(batch);
				}
				else if(displayString == STRING_BONUS_ROUND){
					bonusPieceOne.draw(batch);
					bonusPieceTwo.draw(batch);
				}
			}
		}
	}
	
	public void showPopUpWithText(String message){
		refresh();
		displayString = message;
		isVisible = true;
		popUpTween();
		// Only this one-argument overload plays the popup sound.
		if(GameValues.isSoundOn){
			Assets.musicPopUp2.play();
		}
	}
	
	public void showPopUpWithText(String message, String secondaryMessage){
		refresh();
		displayString = message;
		secondDisplayString = secondaryMessage;
		isVisible = true;
		popUpTween();
	}
	
	public void popUpTween(){
		// Both scale tweens run together and start from the zero scale set by refresh, so the
		// whole sequence completes after 0.5 seconds.
		Timeline.createSequence().beginParallel()
		.push(Tween.to(getButtonSprite(),GenericSpriteAccessor.SCALE_XY,0.5f).target(1.0f, 1.0f))
		.push(Tween.to(getSprite(),GenericSpriteAccessor.SCALE_XY,0.5f).target(1.0f, 1.0f))
		.setCallbackTriggers(TweenCallback.COMPLETE)
		.setCallback(popUpCallBack)
		.end().start(Game.tweenManager);
	}
	
	public Sprite getSprite(){
		return popUpBackground;
	}
	
	public Sprite getButtonSprite(){
		return okButton;
	}
	
	public void refresh(){
		showText = false;
		isVisible = false;
		popUpBackground.setScale(0.0f);
		okButton.setScale(0.0f);
		secondDisplayString = "";
	}
}
