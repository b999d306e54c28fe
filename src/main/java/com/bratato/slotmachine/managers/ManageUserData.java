/*
 * A singleton, created on first use, that maps each piece of player progress to a named
 * PreferenceBean entry. Reading an entry back gives a default when nothing has been stored yet.
 * PlayerInfo.loadData and loadCollectiblesData read through it. saveAllData writes the counters,
 * collectibles and audio flags in one pass, while the two timestamps are written only by their own
 * save methods.
 */
package com.bratato.slotmachine.managers;

import com.bratato.slotmachine.utils.PreferenceBean;

public class ManageUserData {
	private static ManageUserData instance;
	
	
	public static ManageUserData getInstance(){
		if(instance == null){
			instance = new ManageUserData();
		}
		return instance;
	}
	public void saveTotalUserMoney(int currentUserScore){
		PreferenceBean.setIntegerPreference("TotalUserMoney", currentUserScore);
	}
	public int getTotalUserScore(){
		// A new player starts with 1000 money, at level 1 with 0 XP.
		return PreferenceBean.getIntegerPreferences("TotalUserMoney", 1000);
	}
	public void saveUserLevel(int currentUserLevel){
		PreferenceBean.setIntegerPreference("UserLevel", currentUserLevel);
	}
	public int getUserLevel(){
		return PreferenceBean.getIntegerPreferences("UserLevel", 1);
	}
	public void saveUserExperience(int currentUserXP){
		PreferenceBean.setIntegerPreference("UserExperience", currentUserXP);
	}
	public int getUserExperience(){
		return PreferenceBean.getIntegerPreferences("UserExperience", 0);
	}
	/**
	 * Each key is the current theme prefix plus "Collectible" plus the index, so every theme keeps
	 * its own set and the theme must be chosen first. Any value other than 1 is stored as 0.
	 */
	public void saveUserCollectibles(int []collectedArray){
		for(int i = 0; i < collectedArray.length; i++){
			if(collectedArray[i] ==  1){
				PreferenceBean.setIntegerPreference(PlayerInfo.getInstance().getCurrentTheme()+"Collectible"+i, 1);
			}
			else{
				PreferenceBean.setIntegerPreference(PlayerInfo.getInstance().getCurrentTheme()+"Collectible"+i, 0);
			}
		}
	}
	public int[] getUserCollectibles(){
		// Always reads seven slots, the size of PlayerInfo's collectibles array.
		int []collectiblesArray = new int[7];
		for(int i = 0; i < 7; i++){
			collectiblesArray[i] = PreferenceBean.getIntegerPreferences(PlayerInfo.getInstance().getCurrentTheme()+"Collectible"+i, 0);
		}
		return collectiblesArray;
	}
	public void saveTimeOfLastDailyBonus(){
		// Stored as milliseconds since the epoch.
		PreferenceBean.setLongPreferences("DailyBonusTimeMiliSec", System.currentTimeMillis());
	}
	public long getTimeOfLastDailyBonus(){
		return PreferenceBean.getLongPreferences("DailyBonusTimeMiliSec", 0);
	}
	public void saveTimeOfLastSpinWheelUse(){
		PreferenceBean.setLongPreferences("LastSpinWheelTime", System.currentTimeMillis());
	}
	public long getTimeOfLastSpinWheelUse(){
		// With the default of 0, PlayerInfo.isSpinningWheelUseAvailable reports the wheel as
		// ready.
		return PreferenceBean.getLongPreferences("LastSpinWheelTime", 0);
	}
	public void saveUserBoostXP(int boostXP){
		PreferenceBean.setIntegerPreference("BoostXP", boostXP);
	}
	
	public int getUserBoostXP(){
		return PreferenceBean.getIntegerPreferences("BoostXP", 0);
	}
	public void saveFreeSpinXP(int fourXSpinXP){
		PreferenceBean.setIntegerPreference("FreeSpinXP", fourXSpinXP);
	}
	public int getFreeSpinXP(){
		return PreferenceBean.getIntegerPreferences("FreeSpinXP", 0);
	}
	/**
	 * Writes the current GameValues flag; the matching getters default to on.
	 */
	public void saveMusicPreference(){
		PreferenceBean.setBooleanPreferences("Music", GameValues.isMusicOn);
	}
	public boolean getMusicPreference(){
		return PreferenceBean.getBooleanPreferences("Music", true);
	}
	public void saveSoundPreference(){
		PreferenceBean.setBooleanPreferences("Sound", GameValues.isSoundOn);
	}
	public boolean getSoundPreference(){
		return PreferenceBean.getBooleanPreferences("Sound", true);
	}
	public void saveAllData(PlayerInfo playerInfo){
		saveTotalUserMoney(playerInfo.getTotalMoney());
		saveUserLevel(playerInfo.getUserLevel());
		saveUserExperience(playerInfo.getUserXP());
		saveUserCollectibles(playerInfo.getCollectedArray());
		saveUserBoostXP(PlayerInfo.getInstance().getUserBoostXP());
		saveFreeSpinXP(PlayerInfo.getInstance().getFreeSpinXP());
		saveMusicPreference();
		saveSoundPreference();
	}
}
