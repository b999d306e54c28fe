/*
 * Runs a three-step intro screen: welcome, daily bonus, then congratulations. The constructor
 * loads player data and starts the looping menu music when music is enabled. update moves between
 * steps when the player taps the right button. render draws only the sprites of the current step.
 * Collecting the bonus saves the collection time and plays a reward sound. Any tap on the
 * congratulations step replaces this screen with level selection.
 */
package com.bratato.slotmachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.ManageUserData;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.utils.OverlapTester;

public class SplashScreen extends MyScreen
{
	/**
	 * The active intro step; update changes it and render reads it.
	 */
	private SCREENS currentScreen;
	/**
	 * Reused for every tap instead of allocating a new vector each frame.
	 */
	private Vector3 touchPoint;
	private Sprite welcomeBackground;
	private Sprite skipButton;
	private Sprite collectButton;
	private Sprite dailyBonusBackground;
	private Sprite congratulationsBackground;
	private Sprite fbButton;


	public SplashScreen(MyGame game, Screen_Names screenName)
	{
		super(game, screenName);
		PlayerInfo.getInstance().loadData();
		// Stops whatever was playing so that only the menu track sounds here.
		Assets.stopAllMusic();
		Assets.menuMusic.setLooping(true);
		Assets.menuMusic.setVolume(0.9f);
		if(GameValues.isMusicOn)Assets.menuMusic.play();
		touchPoint = new Vector3();
		welcomeBackground = Assets.welcomeBackground;
		skipButton = Assets.skipButton;
		dailyBonusBackground = Assets.dailyBonusBackground;
		collectButton = Assets.collectButton;
		congratulationsBackground = Assets.congratulationsBackground;
		currentScreen = SCREENS.WELCOME_SCREEN;
	}
	@Override
	public void initMusic()
	{

	}
	@Override
	public void update(float delta)
	{
		if(Gdx.input.justTouched())
		{
			// Converts screen pixels into camera coordinates so the tap can be compared with the
			// sprites' bounding rectangles.
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			switch(currentScreen)
			{
				case WELCOME_SCREEN:
					// Taps outside the skip button are ignored, and the step stays the same.
					if(OverlapTester.pointInRectangle(skipButton.getBoundingRectangle(), touchPoint.x, touchPoint.y))
						currentScreen = SCREENS.DAILY_BONUS_SCREEN;
					break;
				case DAILY_BONUS_SCREEN:
					if(OverlapTester.pointInRectangle(collectButton.getBoundingRectangle(), touchPoint.x, touchPoint.y))
					{
						// The saved time is what the daily-bonus check in render compares against
						// the next time this step is reached.
						ManageUserData.getInstance().saveTimeOfLastDailyBonus();
						playSound(Assets.musicDailyReward);
						currentScreen = SCREENS.CONGRATULATIONS_SCREEN;
					}
					break;
				// Any tap anywhere on this step leaves the screen; it has no button test.
				case CONGRATULATIONS_SCREEN:
					startTheGame();
					break;
			}
		}
	}

	private void startTheGame()
	{
		game.setScreen(new LevelSelectionScreen(game, Screen_Names.LEVEL_SELECTOR));
	}

	@Override
	public void render(SpriteBatch batch, float delta)
	{
		batch.begin();
		switch(currentScreen)
		{
		case WELCOME_SCREEN:
			welcomeBackground.draw(batch);
			skipButton.draw(batch);
			break;
			case DAILY_BONUS_SCREEN:
				// skipped while the last bonus was collected less than a day ago
				if(System.currentTimeMillis() - ManageUserData.getInstance().getTimeOfLastDailyBonus() < PlayerInfo.DAILY_BONUS_MAX)
				{
					// The break still reaches batch.end below, so begin and end stay paired.
					startTheGame();
					break;
				}
				dailyBonusBackground.draw(batch);
				collectButton.draw(batch);
				break;
			case CONGRATULATIONS_SCREEN:
				congratulationsBackground.draw(batch);
				break;
		}
		batch.end();
	}
	private enum SCREENS
	{
		WELCOME_SCREEN,
		DAILY_BONUS_SCREEN,
		CONGRATULATIONS_SCREEN
	}
}
