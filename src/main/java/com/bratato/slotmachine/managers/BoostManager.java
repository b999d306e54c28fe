/*
 * Tracks boost XP and turns it into a win multiplier from the tiers 1, 2, 5 and 10. Each change is
 * stored in the PlayerInfo singleton, then the tier index is worked out again before the progress
 * bar is refreshed, so the bar's target is the current tier's threshold. Using the boost passes
 * the multiplier to PlayerInfo and empties the meter.
 */
package com.bratato.slotmachine.managers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.utils.ProgressBar;

public class BoostManager {

	private int currentBoostXP = 0;
	private int [] boostLevels = {1, 2, 5, 10};
	private int currentBoostLevelIndex = 0;
	private ProgressBar boostProgressBar;
	
	public BoostManager(){
		boostProgressBar = new ProgressBar(Assets.boostBarFull, PlayerInfo.BOOST_XP);
		currentBoostXP = PlayerInfo.getInstance().getUserBoostXP();
		setCurrentBoostLevelIndex();
		updateProgressBar();
	}
	public void increaseBoostXP(int addXP){
		currentBoostXP +=addXP;
		// XP is capped at the top tier's threshold, which is 10*300 = 3000.
		if(currentBoostXP>boostLevels[boostLevels.length-1]*PlayerInfo.BOOST_XP)
			currentBoostXP = boostLevels[boostLevels.length-1]*PlayerInfo.BOOST_XP;
		PlayerInfo.getInstance().setUserBoostXP(currentBoostXP);
		setCurrentBoostLevelIndex();
		updateProgressBar();
	}
	
	private void setCurrentBoostLevelIndex(){
		
		for(int i = 1; i < boostLevels.length; i++){
			if(currentBoostXP < boostLevels[i]*PlayerInfo.BOOST_XP){
				currentBoostLevelIndex = i-1;
				break;
			}
			else
				currentBoostLevelIndex = i;
		}
	}
	public void useBoost(){
		PlayerInfo.getInstance().useBoostPowerUp(boostLevels[currentBoostLevelIndex]);
		currentBoostXP = 0;
		currentBoostLevelIndex = 0;
		PlayerInfo.getInstance().setUserBoostXP(currentBoostXP);
		updateProgressBar();
	}
	public void updateProgressBar(){
		System.out.println("Current Boost XP: "+currentBoostXP);
		boostProgressBar.update(currentBoostXP, boostLevels[currentBoostLevelIndex]*PlayerInfo.BOOST_XP);
	}
	public void draw(SpriteBatch batch){
		boostProgressBar.draw(batch);
	}
	public int getCurrentMultiplier(){
		return boostLevels[currentBoostLevelIndex];
	}
	
	public void buyBoost(int pack){
		currentBoostXP = pack*PlayerInfo.BOOST_XP;
		// If the pack matches no tier, the XP is still set but the index keeps its old value.
		for(int i = 0; i < boostLevels.length; i++){
			if(pack == boostLevels[i]){
				currentBoostLevelIndex = i;
				break;
			}
		}
		PlayerInfo.getInstance().setUserBoostXP(currentBoostXP);
		updateProgressBar();
	}
	public int getCurrentBoostXP(){
		return currentBoostXP;
	}
}
