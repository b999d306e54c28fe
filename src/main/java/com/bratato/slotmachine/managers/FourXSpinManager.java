/*
 * Fills a free-spin XP meter, capped at PlayerInfo.FREE_SPIN_XP, and stores each change in
 * PlayerInfo before redrawing the bar. Only a full meter can be cashed in; it grants four free
 * spins and empties the meter.
 */
package com.bratato.slotmachine.managers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.utils.ProgressBar;

public class FourXSpinManager {

	private int currentXP = 0;
	private ProgressBar fourXSpinProgressBar;

	public FourXSpinManager(){
		currentXP = PlayerInfo.getInstance().getFreeSpinXP();
		fourXSpinProgressBar = new ProgressBar(Assets.fourXProgressBarFull, PlayerInfo.FREE_SPIN_XP);
		updateProgressBar();
	}
	public void increaseFreeSpinXP(int addXP){
		currentXP +=addXP;
		// XP past 500 is dropped.
		if(currentXP > PlayerInfo.FREE_SPIN_XP)
			currentXP = PlayerInfo.FREE_SPIN_XP;
		PlayerInfo.getInstance().setFreeSpinXP(currentXP);
		updateProgressBar();
	}
	public void updateProgressBar(){
		fourXSpinProgressBar.update(currentXP);
	}
	public boolean useFreeSpins(){
		boolean used = false;
		// A meter that is not full is left as it is, and the method returns false.
		if(currentXP == PlayerInfo.FREE_SPIN_XP){
			PlayerInfo.getInstance().setNumberOfFreeSpins(4);
			currentXP = 0;
			PlayerInfo.getInstance().setFreeSpinXP(currentXP);
			updateProgressBar();
			used = true;
		}
		return used;
	}
	public void draw(SpriteBatch batch){
		fourXSpinProgressBar.draw(batch);
	}
}
