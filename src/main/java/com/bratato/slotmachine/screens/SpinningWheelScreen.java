/*
 * Runs a prize wheel whose use PlayerInfo allows or refuses. Tapping spin, when allowed, consumes
 * the use, saves its time, picks one of six coin prizes and tweens the wheel onto that prize's
 * segment. The tween's completion callback shows the prize popup, credits the money and marks the
 * spin complete. Confirming the popup then returns to the slot screen, or to level selection when
 * no GameScreen was given. While not rolling, update checks the close, spin and popup buttons on
 * each tap; while rolling, it checks only the popup button, and only after the spin completes.
 */
package com.bratato.slotmachine.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Circ;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.architecture.Game;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.ManageUserData;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.objects.PopUp;
import com.bratato.slotmachine.utils.GenericSpriteAccessor;
import com.bratato.slotmachine.utils.OverlapTester;

import java.util.Random;

public class SpinningWheelScreen extends MyScreen {
	
	//wheel states
	private static final int STATE_NOT_ROLLING = 0;
	private static final int STATE_ROLLING = 1;
	
	private int rewardIndex;
	
	private int state = STATE_NOT_ROLLING;
	
	/**
	 * Six prizes, one per 60-degree segment, as the factor of 60 in the tween target assumes.
	 */
	private int[] rewardsArray = {50,100, 250, 500, 750, 1000};
	
	/**
	 * Set by the tween callback. It gates the popup check in STATE_ROLLING, so taps during the
	 * spin are ignored.
	 */
	private boolean isSpinningComplete = false;
	
	private final Random rand = new Random();
	
	public final Vector3 touchPoint = new Vector3();

	private Sprite spinningScreenBackground = Assets.spinningScreenBackground;

	public Sprite adBarSpinningScreen = Assets.adBarSpinningScreen;
	public Sprite closeButtonSpinningScreen = Assets.closeButtonSpinningScreen;
	public Sprite wheelSpinButton = Assets.wheelSpinButton;
	public Sprite wheelText = Assets.wheelText;
	public Sprite theWheel = Assets.theWheel;
	
	private GameScreen gameScreen;
	
	private PopUp popUp;
	private TweenCallback spinCompleteCallBack;
	
	public SpinningWheelScreen(MyGame game, GameScreen gameScreen, Screen_Names screenName){
		super(game, screenName);
		// Positioned once here; the rotation then builds up on this shared Assets sprite from one
		// spin to the next.
		theWheel.setPosition(225f, -100f);
		this.gameScreen = gameScreen;
		
		popUp = new PopUp();
		
		spinCompleteCallBack = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				
				if(type == TweenCallback.COMPLETE){
					
					popUp.showPopUpWithText("Congrats you win:", "+"+rewardsArray[rewardIndex]);
					
					PlayerInfo.getInstance().addMoney(rewardsArray[rewardIndex]);
					
					if(GameValues.isMusicOn){
						Assets.gamePlayMusic.play();
					}
					
					isSpinningComplete = true;
				}
			}
		};
		
	}
	
	@Override
	public void update(float delta) {
		
		switch(state){
			case STATE_NOT_ROLLING: {
				checkForCloseButtonClick();
				checkForSpinButtonClick();
				checkForPopUpOkPressed();
				break;
			}
			
			case STATE_ROLLING: {
				
				if(isSpinningComplete){
					checkForPopUpOkPressed();
				}
				
				break;
			}
		}

		
	}

	@Override
	public void render(SpriteBatch batch, float delta) {
		
		batch.begin();
		
		spinningScreenBackground.draw(batch);
		
		closeButtonSpinningScreen.draw(batch);
		
		theWheel.draw(batch);
		
		wheelSpinButton.draw(batch);
		wheelText.draw(batch);
		
		adBarSpinningScreen.draw(batch);
		
		popUp.draw(batch);

        Assets.fontNew.draw(batch, ""+PlayerInfo.getInstance().getTotalMoney(), 150, 470f);

		batch.end();
		
	}
	
	private void checkForCloseButtonClick(){
		
		if(Gdx.input.justTouched()){
			
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(OverlapTester.pointInRectangle(closeButtonSpinningScreen.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				
				// A null gameScreen means the wheel was opened without a slot game, so leaving
				// creates a new level selection screen.
				if(gameScreen != null){
					game.setScreen(gameScreen);
				}else{
					game.setScreen(new LevelSelectionScreen(game, Screen_Names.LEVEL_SELECTOR));
				}
				
			}
			
		}
		
	}
	
	private void checkForSpinButtonClick(){
		
		if(Gdx.input.justTouched()){
			
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(OverlapTester.pointInRectangle(wheelSpinButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				
				if(PlayerInfo.getInstance().isSpinningWheelUseAvailable()){
					
					// The use is consumed and its time saved as soon as the spin starts, before
					// any prize is credited.
					PlayerInfo.getInstance().setIsSpinningWheelUseAvailableToFalse();
					
					ManageUserData.getInstance().saveTimeOfLastSpinWheelUse();
					state = STATE_ROLLING;
					generateRandomReward();
					createSpinningTween();
					
					// Music stops for the spin sound, and the completion callback restarts
					// game-play music only if music is on.
					Assets.stopAllMusic();
					playSound(Assets.musicSpinning1);
					
				}else{
					
					// The state stays STATE_NOT_ROLLING, so pressing OK on this popup is caught by
					// checkForPopUpOkPressed and leaves the screen.
					popUp.showPopUpWithText("Sorry! Not Available");
					
				}
				
			}
			
		}
		
	}
	
	private void checkForPopUpOkPressed(){
		
		if(Gdx.input.justTouched()){
			
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(OverlapTester.pointInRectangle(popUp.getButtonSprite().getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				
				state = STATE_NOT_ROLLING;
				
				popUp.refresh();
				
				if(gameScreen != null){
					game.setScreen(gameScreen);
				}else{
					game.setScreen(new LevelSelectionScreen(game, Screen_Names.LEVEL_SELECTOR));
				}
				
			}
			
		}
		
	}
	
	//selects a random index from the rewardsArray list
	private void generateRandomReward(){

		// Uniform pick, so each of the six prizes has a one-in-six chance.
		rewardIndex = rand.nextInt(rewardsArray.length);

        System.out.println("Reward won: "+rewardsArray[rewardIndex]);
		
	}
	
	//handles the tweening of the spinning wheel
	private void createSpinningTween(){

        System.out.println("Current rotation: "+theWheel.getRotation());
        // With r as the current rotation, the target is -7200 + r + ((rewardIndex + 1) - r % 360 /
        // 60) * 60. Since r minus r % 360 is a whole number of turns, the wheel always ends at 60
        // × (rewardIndex + 1) degrees modulo 360, after twenty extra turns backwards. For example,
        // from r = 0 with rewardIndex = 2, the target is -7200 + 180 = -7020. Circ.INOUT speeds up
        // and then slows down over the 5.5 s.
        Timeline.createSequence().beginParallel()
				.push(Tween.to(theWheel, GenericSpriteAccessor.ROTATION, 5.5f).target(-7200 + theWheel.getRotation() + (((rewardIndex+1) - (theWheel.getRotation() % 360/60)) * 60)).ease(Circ.INOUT))
				
				.setCallbackTriggers(TweenCallback.COMPLETE)
				.setCallback(spinCompleteCallBack)
				
				.end()
				.start(Game.tweenManager);

	}

	@Override
	public void initMusic() {
		
	}

}
