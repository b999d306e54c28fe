/*
 * Runs the checks after a spin one step at a time: jackpot, level-up, line wins, collectible,
 * bonus round, then big win. When a check finds something, it shows its pop-up or animation and
 * leaves the state as it is. When it finds nothing, it moves to the next state and calls
 * gameScreen.checkConditions() to go on. refresh() puts the chain back at the jackpot step.
 */
package com.bratato.slotmachine.managers;

import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.SlotMachineGame;
import com.bratato.slotmachine.objects.PopUp;
import com.bratato.slotmachine.objects.Slots;
import com.bratato.slotmachine.screens.GameScreen;

public class DifferentWinCheck {

	public enum WIN_CHECKS{
		CHECK_JACKPOT, CHECK_LEVEL_UP, CHECK_NORMAL_COMBOS,
		CHECK_COLLECTIBLE, CHECK_BONUS, CHECK_BIG_WIN, ALL_CHECKS_COMPLETE
	};
	public WIN_CHECKS state = WIN_CHECKS.CHECK_JACKPOT;
	private GameScreen gameScreen;
	
	public DifferentWinCheck(GameScreen screen){
		gameScreen = screen;
	}
	
	public void checkNextCondition(){
			// ALL_CHECKS_COMPLETE has no case, so a call in that state does nothing.
			switch(state){
			case CHECK_JACKPOT:
				checkForJackpot();
				break;
			case CHECK_LEVEL_UP:
				checkForLevelUp();
				break;
			case CHECK_NORMAL_COMBOS:
				checkNormalCombos();
				break;
			case CHECK_COLLECTIBLE:
				checkCollectibleAnimation();
				break;
			case CHECK_BONUS:
				checkBonusCondition();
				break;
			case CHECK_BIG_WIN:
				checkBigWin();
				break;
			}
	}
	private void checkForJackpot(){
		if(gameScreen.slotWinCalculator.isJackpotPresent()){
			gameScreen.popUpDisplay.showPopUpWithText(PopUp.STRING_JACKPOT, "+"+SlotWinCalculator.AWARD_FOR_JACKPOT);
			PlayerInfo.getInstance().addMoney(SlotWinCalculator.AWARD_FOR_JACKPOT);
			gameScreen.playSound(Assets.musicJackpot);
		}
		else{
			state = WIN_CHECKS.CHECK_LEVEL_UP;
			gameScreen.checkConditions();
		}
	}
	private void checkForLevelUp(){
		if(gameScreen.playerInfo.checkAndManagePlayerLevelUp()){
			gameScreen.levelUpPopUp.showPopUp();
			if(SlotMachineGame.resolver != null)
				SlotMachineGame.resolver.showStartAppInter(false);
		}
		else{
			state = WIN_CHECKS.CHECK_NORMAL_COMBOS;
			gameScreen.checkConditions();
		}
	}
	/**
	 * This step always moves on. Wins are paid through increaseMoneyWon, which applies any boost
	 * multiplier, and each spin adds 20 boost XP.
	 */
	private void checkNormalCombos(){
		int totalMoneyWon = gameScreen.slotWinCalculator.calculateWins();
		gameScreen.playerInfo.increaseMoneyWon(totalMoneyWon);
		gameScreen.boostManager.increaseBoostXP(20);
		state = WIN_CHECKS.CHECK_COLLECTIBLE;
		gameScreen.checkConditions();
	}
	private void checkCollectibleAnimation(){
		Slots collectibleSlot = gameScreen.slotWinCalculator.checkIfCollectibleWon();
		if(collectibleSlot != null){
			gameScreen.tweeningClass.showCollectibleTweenAnimation(collectibleSlot);
		}
		else{
			state = WIN_CHECKS.CHECK_BONUS;
			gameScreen.checkConditions();
		}
	}
	private void checkBonusCondition(){
		if(gameScreen.slotWinCalculator.showBonusStage()){
			gameScreen.showPopUp(PopUp.STRING_BONUS_ROUND);
		}
		else{
			state = WIN_CHECKS.CHECK_BIG_WIN;
			gameScreen.checkConditions();
		}
	}
	private void checkBigWin(){
		// The state is set before the test, so the chain ends whichever branch runs. A win counts
		// as big when it is above level*500, for example over 2000 at level 4.
		state = WIN_CHECKS.ALL_CHECKS_COMPLETE;
		if(gameScreen.playerInfo.getLastWin() > gameScreen.playerInfo.getUserLevel()*500){
			gameScreen.showPopUp("BIG WIN");
			gameScreen.playSound(Assets.musicBigwin);
		}
		else{
			gameScreen.manageNextConditionFlow();
		}
	}
	public void refresh(){
		state = WIN_CHECKS.CHECK_JACKPOT;
	}
}
