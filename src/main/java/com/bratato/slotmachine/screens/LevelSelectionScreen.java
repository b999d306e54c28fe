/*
 * Shows the level picker and the bonus countdown, and routes taps to other screens. The
 * constructor restarts menu music if it is silent and counts visits in GameValues.counter, showing
 * an interstitial ad on every fifth visit when an ad resolver exists. Each update refreshes the
 * countdown. On a fresh touch it unprojects the point and either runs the button checks or, in
 * STATE_SETTINGS, hands the point to the settings panel.
 */
package com.bratato.slotmachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.SlotMachineGame;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.objects.SettingsPanel;
import com.bratato.slotmachine.utils.OverlapTester;

import java.util.ArrayList;

public class LevelSelectionScreen extends MyScreen {

	public static int STATE_NORMAL = 0;
	public static int STATE_SETTINGS = 1;

	/**
	 * Chooses between the button checks and the settings panel in update; this class only ever
	 * sets it to STATE_SETTINGS, so returning to STATE_NORMAL is left to code outside it.
	 */
	public int state = STATE_NORMAL;

	public final static int LEVEL_FRUITS = 0;
	public final static int LEVEL_FOOD = 1;

	public final static int TOTAL_LEVELS = 2;
	/**
	 * Index into levels and the LEVEL_ constants; the slide buttons wrap it so it stays within 0
	 * to TOTAL_LEVELS - 1.
	 */
	private int currentLevelSelectionIndex = LEVEL_FOOD;

	private boolean showReadyButton = false;
	private Vector3 touchPoint = new Vector3();

	private ArrayList<Sprite> levels = Assets.levelsSelectionArray;

	private Sprite background = Assets.levelScreenBackground;
	private Sprite blankBarUp = Assets.levelScreenBlankBarUp;
	private Sprite blankBarDown = Assets.levelScreenBlankBarDown;
	private Sprite leftSlideButton = Assets.levelScreenLeftSideButton;
	private Sprite rightSlideButton = Assets.levelScreenRightSlideButton;
	private Sprite settingsButton = Assets.levelScreenSettingsButton;
	private Sprite levelLabel = Assets.levelScreenLevelLabel;
	private Sprite bonusLabel = Assets.levelScreenBonusLabel;
	private Sprite totalMoneyLabel = Assets.levelScreenTotalMoneyLabel;

	private Sprite readyButton = Assets.levelScreenBonusReadyButton;

	/**
	 * Scratch values refreshed by timeLeftForBonus; minutes and seconds are two-digit strings
	 * drawn only while the ready button is hidden.
	 */
	private long lastBonusUseTime;
	private long currentTime;
	private long timeLeft;
	private String seconds;
	private String minutes;

	private SettingsPanel settingsPanel = new SettingsPanel();

	public LevelSelectionScreen(MyGame game, Screen_Names screenName) {
		super(game, screenName);

		if (!Assets.menuMusic.isPlaying()) {
			Assets.stopAllMusic();
			if (GameValues.isMusicOn) {
				Assets.menuMusic.play();
			}
		}

		// The counter lives in GameValues, so it carries across new instances of this screen.
		GameValues.counter++;
		if (GameValues.counter == 5) {
			showAd = true;
			GameValues.counter = 0;
		}

		// With no resolver, showAd stays true, and because it is static the ad is tried again on
		// the next construction.
		if (showAd) {
			if (SlotMachineGame.resolver != null) {
				SlotMachineGame.resolver.showStartAppInter(false);
				showAd = false;
			}
		}

	}

	static boolean showAd = false;

	@Override
	public void initMusic() {

	}

	@Override
	public void update(float delta) {
		timeLeftForBonus();

		if (Gdx.input.justTouched()) {
			if (!Assets.menuMusic.isPlaying()) {
				Assets.stopAllMusic();
				if (GameValues.isMusicOn) {
					Assets.menuMusic.play();
				}
			}
			// get touch coordinates
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// All five checks test the same point, so a tap inside two overlapping bounds triggers
			// both.
			if (state == STATE_NORMAL) {
				checkLeftButtonClick();
				checkRightButtonClick();
				checkLevelSelectButtonClick();
				checkSpinningWheelClickButton();
				checkOptionsButtonClick();
			} else if (state == STATE_SETTINGS) {
				settingsPanel.update(touchPoint, this);
			}
		}

	}

	@Override
	public void resume() {
		if (GameValues.isMusicOn) {
			Assets.menuMusic.play();
		}
	}

	private void checkLeftButtonClick() {
		if (OverlapTester.pointInRectangle(leftSlideButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
			// Example: from 1 the index becomes 2, which equals TOTAL_LEVELS, so it wraps to 0.
			currentLevelSelectionIndex++;
			if (currentLevelSelectionIndex >= TOTAL_LEVELS) {
				currentLevelSelectionIndex = 0;
			}

		}
	}

	private void checkRightButtonClick() {
		if (OverlapTester.pointInRectangle(rightSlideButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
			// Example: from 0 the index becomes -1 and wraps to TOTAL_LEVELS - 1, which is 1.
			currentLevelSelectionIndex--;
			if (currentLevelSelectionIndex < 0) {
				currentLevelSelectionIndex = TOTAL_LEVELS - 1;
			}
		}
	}

	private void checkLevelSelectButtonClick() {
		if (OverlapTester.pointInRectangle(levels.get(currentLevelSelectionIndex).getBoundingRectangle(), touchPoint.x, touchPoint.y)) {

			// The theme is set before collectibles are loaded, and the level assets are loaded
			// before GameScreen is constructed.
			switch (currentLevelSelectionIndex) {
			case LEVEL_FRUITS:
				PlayerInfo.getInstance().setCurrentTheme(PlayerInfo.THEME_FRUITS);
				PlayerInfo.getInstance().loadCollectiblesData();
				Assets.loadFruitsLevel();
				break;
			case LEVEL_FOOD:
				PlayerInfo.getInstance().setCurrentTheme(PlayerInfo.THEME_FOOD);
				PlayerInfo.getInstance().loadCollectiblesData();
				Assets.loadFoodLevel();
				break;
			// Not reached while the index stays within the two levels; it loads fruit assets
			// without setting a theme.
			default:
				Assets.loadFruitsLevel();
				break;
			}

			game.setScreen(new GameScreen(game, Screen_Names.GAME));
		}
	}

	private void checkSpinningWheelClickButton() {
		// The button's bounds are tested even while the countdown is drawn in its place, so the
		// availability flag also decides.
		if (OverlapTester.pointInRectangle(readyButton.getBoundingRectangle(), touchPoint.x, touchPoint.y) && PlayerInfo.getInstance().isSpinningWheelUseAvailable()) {
			game.setScreen(new SpinningWheelScreen(game, null, Screen_Names.SPINNING_WHEEL));
		}
	}

	private void checkOptionsButtonClick() {
		if (OverlapTester.pointInRectangle(settingsButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
			settingsPanel.showSettings();
			state = STATE_SETTINGS;
		}
	}

	private void timeLeftForBonus() {
		lastBonusUseTime = PlayerInfo.getInstance().getLastSpinningWheelUseTime();
		currentTime = System.currentTimeMillis();

		// Zero or positive once SPINNING_WHEEL_MAX milliseconds have passed since the last use;
		// otherwise its negation is the time remaining.
		timeLeft = currentTime - (lastBonusUseTime + PlayerInfo.SPINNING_WHEEL_MAX);
		if (timeLeft >= 0) {
			showReadyButton = true;
		} else {
			timeLeft = -timeLeft;
			showReadyButton = false;

			// Example: 125000 ms remaining gives 125 % 60 = 5 seconds, shown as "05", and 125000 /
			// 60000 = 2 minutes, shown as "02"; the % 60 on minutes drops whole hours.
			int currentSeconds = (int) ((timeLeft / 1000) % 60);
			if (currentSeconds < 10) {
				seconds = "0" + currentSeconds;
			} else {
				seconds = currentSeconds + "";
			}

			long currentMinutes = ((timeLeft / (60 * 1000)) % 60);
			if (currentMinutes < 10) {
				minutes = "0" + currentMinutes;
			} else {
				minutes = currentMinutes + "";
			}

		}
	}

	@Override
	public void render(SpriteBatch batch, float delta) {
		batch.begin();
		background.draw(batch);
		blankBarUp.draw(batch);
		blankBarDown.draw(batch);
		leftSlideButton.draw(batch);
		rightSlideButton.draw(batch);
		settingsButton.draw(batch);

		levelLabel.draw(batch);
		bonusLabel.draw(batch);
		totalMoneyLabel.draw(batch);

		Assets.fontScores.draw(batch, "" + PlayerInfo.getInstance().getUserLevel(), 40, 478, 100, Align.center, true);

		Assets.fontNew.draw(batch, "" + PlayerInfo.getInstance().getTotalMoney(), 350, 467, 100, Align.center, true);

		if (showReadyButton) {
			readyButton.draw(batch);
		} else {
			Assets.fontNew.draw(batch, minutes + ":" + seconds, 710, 467);
		}

		levels.get(currentLevelSelectionIndex).draw(batch);

		// Drawn last so the settings panel covers everything else.
		settingsPanel.draw(batch);

		batch.end();

	}

}
