/*
 * Runs a bonus round of five treasure boxes, each hiding a 100-coin reward, a 500-coin reward or a
 * round-ending snake, shuffled into place. update moves through three states: waiting for a box or
 * close tap, animating the chosen box and then revealing the others, and showing a result popup.
 * Confirming the popup banks the coins, turns one remaining 100-coin box into a snake while fewer
 * than five plays have been made, reshuffles, and rebuilds the box animations through
 * positionTreasureBoxes. A snake result or the close button adds the running total to the player's
 * money and returns to the slot screen.
 */
package com.bratato.slotmachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.objects.PopUp;
import com.bratato.slotmachine.utils.GenericAnimation;
import com.bratato.slotmachine.utils.OverlapTester;

import java.util.Random;

public class MiniGameScreen extends MyScreen{


	public static final int STATE_USER_WAIT = 0;
	public static final int STATE_ANIMATING = 1;
	public static final int STATE_SHOWING_POPUP = 2;
	
	private static final int MINI_GAME_OVER = 0;
	private static final int NORMAL_REWARD = 1;
	private static final int JUMBO_REWARD = 2;
	
	public int state = STATE_USER_WAIT;
	private int numberOfPlays = 0;
	
	public static int NUM_FRAMES_SMALL_REWARD = 5;
	public static int NUM_FRAMES_BIG_REWARD = 6;
	public static int NUM_FRAMES_SNAKE_REWARD = 19;
	
	public static Vector2 FIRST_BOX_POS = new Vector2(0,0);
	public static Vector2 SECOND_BOX_POS = new Vector2(235,0);
	public static Vector2 THIRD_BOX_POS = new Vector2(470,0);
	public static Vector2 FOURTH_BOX_POS = new Vector2(117,-175);
	public static Vector2 FIFTH_BOX_POS = new Vector2(352,-175);
	
	private GenericAnimation<Sprite>[] treasureBoxes;
	/**
	 * There is always exactly one jumbo reward, and the other four are split between normal
	 * rewards and game over. That leaves at most four of either kind, which matches the four rows
	 * of each sprite pool below.
	 */
	private int[] rewardsArray = {NORMAL_REWARD, NORMAL_REWARD, NORMAL_REWARD, NORMAL_REWARD, JUMBO_REWARD};
	/**
	 * Pools of per-box frame sets, where each row is one complete animation. Rows are handed out
	 * in turn by smallAwardIndex or gameOverAwardIndex, so two boxes of the same kind never share
	 * sprites.
	 */
	private TextureAtlas.AtlasSprite[][] atlasSpriteSmall;
	private TextureAtlas.AtlasSprite[][] atlasSpriteSnake;
	private int smallAwardIndex = 0;
	private int gameOverAwardIndex = 0;
	private Rectangle[] touchAreas;
	/**
	 * Last frame index of the chosen box's animation: 4, 5 or 18, one less than the frame counts
	 * above. Reaching it starts the reveal of the other boxes.
	 */
	private int numberOfFramesInSelectedBox = 0;
	/**
	 * Stays -1 until the first tap. update reads it only in STATE_ANIMATING, and that state is
	 * entered in the same step that sets this index.
	 */
	private int indexOfSelectedBox = -1;
	private int frameNumber = 0;
	private float frameDuration = 0.15f;
	private String stringToDisplay;
	private String secondString;
	private Sprite treasureBackground;
	private Sprite closeButton;
	private GameScreen gameScreen;
	private int currentTotalMoneyWon = 0;
	private int newMoneyWon = 0;
	private Vector3 touchPoint;
	private PopUp popUp;
	

	/**
	 * Per-box animation clocks. render draws each box's key frame at its own time, so a box whose
	 * clock is 0 shows its first, closed frame.
	 */
	private float[] animationTimeArray;
	
	public MiniGameScreen(MyGame game, GameScreen gameScreen, Screen_Names screenName) {
		super(game, screenName);
		
		this.gameScreen = gameScreen;
		
		shuffleArray(rewardsArray);
		
		treasureBackground = Assets.treasureScreenBackground;
		
		createInitialAtlases();
		
		createRectangleBox();
		
		createTreasureBoxes();
		
		closeButton = new Sprite(Assets.closeButton);
		closeButton.setPosition(735, 435);
		
		touchPoint = new Vector3();
		
		popUp = new PopUp();
		
		
		
		// Runs last because it needs the sprite pools, animationTimeArray from createRectangleBox
		// and the treasureBoxes array, all created above.
		positionTreasureBoxes();
		
	}
	
	private void createRectangleBox() {
		touchAreas = new Rectangle[5];
		
		// Touch areas in camera units: the top row sits at y = 275 and the bottom row at y = 100,
		// with columns 235 units apart like the box offsets. No two areas overlap.
		touchAreas[0] = new Rectangle(75,275,197,125);
		touchAreas[1] = new Rectangle(310,275,197,125);
		touchAreas[2] = new Rectangle(545,275,197,125);
		touchAreas[3] = new Rectangle(192,100,197,125);
		touchAreas[4] = new Rectangle(427,100,197,125);
		
		animationTimeArray = new float[5];
		
	}

	private void createInitialAtlases() {
		atlasSpriteSmall = new TextureAtlas.AtlasSprite[4][NUM_FRAMES_SMALL_REWARD];
		for (int i = 0; i < atlasSpriteSmall.length; i++) {
			for(int j = 0; j < atlasSpriteSmall[i].length; j++){
				atlasSpriteSmall[i][j] = new TextureAtlas.AtlasSprite(Assets.treasureBoxSmallReward[j]);
				// Parked off screen at (-500, -500) until a box is given this row.
				atlasSpriteSmall[i][j].setPosition(-500, -500);
			}
			
		}
		
		atlasSpriteSnake = new TextureAtlas.AtlasSprite[4][NUM_FRAMES_SNAKE_REWARD];
		for (int i = 0; i < atlasSpriteSnake.length; i++) {
			for(int j = 0; j < atlasSpriteSnake[i].length; j++){
				atlasSpriteSnake[i][j] = new TextureAtlas.AtlasSprite(Assets.treasureBoxSnake[j]);
				atlasSpriteSnake[i][j].setPosition(-500, -500);
			}
		}
	}

	private void createTreasureBoxes() {
		treasureBoxes = new GenericAnimation[5];
		
	}

	private void positionTreasureBoxes() {
		// The pools are recreated every round, which gives fresh off-screen sprites and zeroes
		// every box clock, so a reopened box starts closed again.
		setAllSpritesToOutOfScreenPositions();
		// The pool counters restart at row 0 because every round assigns rows from scratch.
		smallAwardIndex = 0;
		gameOverAwardIndex = 0;
		for(int i = 0; i < 5; i++){
			switch (rewardsArray[i]){
				case MINI_GAME_OVER:{
					createAndPositionGameOverBox(i);
					break;
				}
				case NORMAL_REWARD:{
					createAndPositionSmallAwardBox(i);
					break;
				}
				case JUMBO_REWARD:{
					createAndPositionBigAwardBox(i);
					break;
				}
			}
		}
	}

	private void setAllSpritesToOutOfScreenPositions() {
		for(int i = 0; i < animationTimeArray.length; i++){
			animationTimeArray[i] = 0;
		}
		
		for (int i = 0; i < atlasSpriteSmall.length; i++) {
			for(int j = 0; j < atlasSpriteSmall[i].length; j++){
				atlasSpriteSmall[i][j] = new TextureAtlas.AtlasSprite(Assets.treasureBoxSmallReward[j]);
				atlasSpriteSmall[i][j].setPosition(-500, -500);
			}
			
		}
		
		for (int i = 0; i < atlasSpriteSnake.length; i++) {
			for(int j = 0; j < atlasSpriteSnake[i].length; j++){
				atlasSpriteSnake[i][j] = new TextureAtlas.AtlasSprite(Assets.treasureBoxSnake[j]);
				atlasSpriteSnake[i][j].setPosition(-500, -500);
			}
		}
		
	}

	private void createAndPositionSmallAwardBox(int index) {
		Vector2 tempVector = getPositionForBox(index);

		// Takes the next unused row; with four rows this depends on rewardsArray holding at most
		// four normal rewards.
		TextureAtlas.AtlasSprite[] sprite = atlasSpriteSmall[smallAwardIndex];
		
		for (int i = 0; i < Assets.treasureBoxSmallReward.length; i++) {
			sprite[i].setPosition(tempVector.x, tempVector.y);
		}
		
		treasureBoxes[index] = new GenericAnimation<Sprite>(frameDuration, sprite);
		smallAwardIndex++;
		
	}

	private void createAndPositionGameOverBox(int index) {
		Vector2 tempVector = getPositionForBox(index);

		TextureAtlas.AtlasSprite[] sprite = atlasSpriteSnake[gameOverAwardIndex];
		
		for (int i = 0; i < Assets.treasureBoxSnake.length; i++) {
			sprite[i].setPosition(tempVector.x, tempVector.y);
		}
		
		treasureBoxes[index] = new GenericAnimation<Sprite>(frameDuration, sprite);
		gameOverAwardIndex++;
	}

	private void createAndPositionBigAwardBox(int index) {
		Vector2 tempVector = getPositionForBox(index);

		// The big reward uses the shared Assets frames directly instead of a pooled copy, since
		// each round has only one jumbo box.
		for (int i = 0; i < Assets.treasureBoxBigReward.length; i++) {
			Assets.treasureBoxBigReward[i].setPosition(tempVector.x, tempVector.y);
		}
		
		treasureBoxes[index] = new GenericAnimation<Sprite>(frameDuration, Assets.treasureBoxBigReward);
	}

	private Vector2 getPositionForBox(int index) {
		// Returns the shared static vectors themselves, and callers only read x and y. Any index
		// outside 0..4 falls back to the first position.
		Vector2 tempvector = FIRST_BOX_POS;
		switch(index){
			case 0:{
				tempvector = FIRST_BOX_POS;
				break;
			}
			case 1:{
				tempvector = SECOND_BOX_POS;
				break;
			}
			case 2:{
				tempvector = THIRD_BOX_POS;
				break;
			}
			case 3:{
				tempvector = FOURTH_BOX_POS;
				break;
			}
			case 4:{
				tempvector = FIFTH_BOX_POS;
				break;
			}
		
		}
		
		return tempvector;
	}

	/*
	 * Implementing the Fisher Yates shuffle to shuffle the values of the
	 * array
	 */
	private void shuffleArray(int[] array){
		// On the i = 0 pass, nextInt(1) is always 0, so the first element is swapped with itself.
		Random rnd = new Random();
		for (int i = array.length - 1; i >= 0; i--){
			int index = rnd.nextInt(i + 1);
			int temp = array[index];
			array[index] = array[i];
			array[i] = temp;
		}
	}
	
	@Override
	public void update(float delta) {
		
		if(state == STATE_USER_WAIT){
			checkButtonClick();
			checkCloseButtonClick();
		}
		
		if(state == STATE_ANIMATING){
			// Until the chosen box reaches its last frame, only its own clock advances. After that
			// every clock advances, the chosen one included, so the remaining boxes open too.
			if(treasureBoxes[indexOfSelectedBox].frameNumber == numberOfFramesInSelectedBox){
				
				for(int i = 0; i < animationTimeArray.length; i++){
					animationTimeArray[i] += delta;
				}
				
				// Reads an unselected box's clock, which was 0 when the reveal began, so
				// frameNumber counts frames since the reveal started. It uses box 1 when box 0 was
				// chosen and box 0 otherwise.
				if(indexOfSelectedBox == 0){
					frameNumber = (int)(animationTimeArray[1] / frameDuration);
				}else{
					frameNumber = (int)(animationTimeArray[0] / frameDuration);
				}
				
				// The first play's popup appears at frame 9 (9 × 0.15 s = 1.35 s); later plays
				// wait for frame 18 (2.7 s). A long frame may pass either without landing on it.
				if(numberOfPlays == 1){
					if(frameNumber >= 9){
						popUp.showPopUpWithText(stringToDisplay, secondString);
						playSound(Assets.musicBonusResult);
						state = STATE_SHOWING_POPUP;
					}
				}else{
					if(frameNumber >= 18){
						popUp.showPopUpWithText(stringToDisplay, secondString);
						playSound(Assets.musicBonusResult);
						state = STATE_SHOWING_POPUP;
					}
				} 
			}else{
				animationTimeArray[indexOfSelectedBox] += delta;
			}
				
		}
		
		if(state == STATE_SHOWING_POPUP){
			checkPopUpOkClick();
		}
		
	}

	private void checkPopUpOkClick() {
		if(Gdx.input.justTouched()){
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(popUp.getButtonSprite().getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				// The reset below still runs after endBonusRound has switched screens.
				if(rewardsArray[indexOfSelectedBox] == MINI_GAME_OVER){
					endBonusRound();
				}
				state = STATE_USER_WAIT;
				// After a snake, newMoneyWon is 0: showResultOfClick does not set it for that
				// case, and the previous confirmation cleared it.
				currentTotalMoneyWon += newMoneyWon;
				newMoneyWon = 0;
				changeArrayForNextRound();
				positionTreasureBoxes();
				
			}
		}
	}

	private void checkButtonClick() {
		
		if(Gdx.input.justTouched()){
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
				for(int i = 0; i < 5; i++){
					if(OverlapTester.pointInRectangle(touchAreas[i], touchPoint.x, touchPoint.y)){
						
						state = STATE_ANIMATING;
						indexOfSelectedBox = i;
						showAnimationsGradually();
						showResultOfClick(i);
						// numberOfPlays is raised before update checks it, so the first play sees
						// 1 there and gets the shorter reveal wait.
						numberOfPlays++;
						playSound(Assets.musicBonusBoxOpen);	
						
						break;
					}
					
				}
			}
			
		}
		
	

	/**
	 * update checks this only in STATE_USER_WAIT, so the round cannot be closed mid-animation or
	 * while the popup is showing.
	 */
	private void checkCloseButtonClick() {
		
		if(Gdx.input.justTouched()){
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(closeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				endBonusRound();
			}
		}
	}

	private void endBonusRound() {
		// Credits the player once with the whole round's confirmed total, then passes the summary
		// text to the slot screen before switching to it.
		PlayerInfo.getInstance().increaseMoneyWon(currentTotalMoneyWon);
		gameScreen.bonusRoundOver("Total Earned: "+currentTotalMoneyWon);
		game.setScreen(gameScreen);
		
	}

	private void showAnimationsGradually() {
		switch(rewardsArray[indexOfSelectedBox]){
			case MINI_GAME_OVER:{
				numberOfFramesInSelectedBox = 18;
				break;
			}
			case NORMAL_REWARD:{
				numberOfFramesInSelectedBox = 4;
				break;
			}
			case JUMBO_REWARD:{
				numberOfFramesInSelectedBox = 5;
				break;
			}
		}
	}

	private void showResultOfClick(int index) {
		stringToDisplay = "";
		secondString = "";
		switch(rewardsArray[index]){
			case MINI_GAME_OVER:{
				stringToDisplay = "Oops! You got bit!";				
				break;
			}
			case NORMAL_REWARD:{
				stringToDisplay = "Congrats!";
				secondString = "You won 100 coins!";
				newMoneyWon = 100;
				break;
			}
			case JUMBO_REWARD:{
				stringToDisplay = "Congrats!";
				secondString = "You won 500 coins!";
				newMoneyWon = 500;
				break;
			}
		}
		
	}

	private void changeArrayForNextRound() {
		// Worked example: the round starts with four normal boxes, and plays 1 to 4 each turn one
		// into a snake. That leaves no 100-coin box, four snakes and the jumbo box. From play 5
		// onward the mix no longer changes and is only reshuffled.
		if(numberOfPlays < 5){
			replaceNormalByGameOver();
		}
		
		shuffleArray(rewardsArray);
		
	}

	private void replaceNormalByGameOver() {
		for(int i = 0; i < 5; i++){
			// Converts only the first normal reward found; when none are left, the array is
			// unchanged.
			if(rewardsArray[i] == NORMAL_REWARD){
				rewardsArray[i] = MINI_GAME_OVER;
				break;
			}
		}
		
	}

	@Override
	public void render(SpriteBatch batch, float delta) {
		batch.begin();
		
		treasureBackground.draw(batch);
		
		closeButton.draw(batch);
		
		for(int i = 0; i < 5; i++){
			
			treasureBoxes[i].getKeyFrame(animationTimeArray[i], GenericAnimation.ANIMATION_NONLOOPING).draw(batch);
		}
		
		if(state == STATE_SHOWING_POPUP){
			popUp.draw(batch);
		}
		
		// Centered and wrapped within a 200-unit width starting at x = 490.
		Assets.fontNew.draw(batch, ""+currentTotalMoneyWon, 490, 45,200, Align.center ,true);
		
		batch.end();
	}

	@Override
	public void initMusic() {
		
	}
	
	

}
