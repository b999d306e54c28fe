/*
 * A singleton, created on first use, that holds the player's state in memory: money, level and XP,
 * bets, boost and free-spin counters, theme and collectibles. loadData fills it from
 * ManageUserData and sets the bet limits from the level, so it must run before bets change.
 * loadCollectiblesData needs the theme to be set first. Bets cycle through fixed tables up to
 * limits set by the level.
 */
package com.bratato.slotmachine.managers;

public class PlayerInfo {


	public static final String THEME_FOOD = "Food_";
	public static final String THEME_FRUITS = "Fruits_";
	public static final int LEVEL_UP_REWARD = 100;
	public static final int LEVEL_UP_XP = 300;
	public static final int BOOST_XP = 300;
	public static final int FREE_SPIN_XP = 500;
	/**
	 * 86400000 ms is 24 hours; SPINNING_WHEEL_MAX is one hour.
	 */
	public static final long DAILY_BONUS_MAX = 86400000;
	public static final long SPINNING_WHEEL_MAX = 1000*60*60;
	public static PlayerInfo instance;
	private int totalMoney;
	private int lastWin;
	private String themeSelected;
	private int playerXP;
	private int playerLevel;
	private long lastSpinningWheelTime;
	private int numberOfBidLines = 1;
	private int []allowedBidLines = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
			11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};
	private int currentBidLinesArrayIndex = 0;
	private int bidPerLine = 1;
	private int[] allowedBidMoneyPerLine = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
			11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 50, 75, 100, 200, 300, 500, 1000, 10000, 10000000};
	private int currentBidMoneyArrayIndex = 0;
	
	/**
	 * The highest usable indices into the bet tables. At level 1 these are index 4 (5 per line)
	 * and index 2 (3 lines), for a maximum bet of 15.
	 */
	private int maxAllowedBidMoneyIndex;
	private int maxAllowedCurrentBidLinesIndex;

	private int userBoostXP = 0;
	private int freeSpinXP = 0;
	private int boostMultiplier = 1;
	private int numberOfBoostUse = 0; 
	private int numberOfFreeSpins = 0;
	private int[] collectedCollectablesArray = new int[7];
	
	public static PlayerInfo getInstance() {
		if (instance == null) {
			instance = new PlayerInfo();
		}
		return instance;
	}

	public void setCurrentTheme(String theme){
		themeSelected = theme;
	}
	public String getCurrentTheme(){
		return themeSelected;
	}
	/**
	 * Returns the live array, so callers share the same data that saveAllData writes.
	 */
	public int[] getCollectedArray(){
		return collectedCollectablesArray;
	}
	
	public void setCollectedCollectible(int type){
		// Types are numbered from RandomSlotGenerator.COLLECTIBLES_RANGE_START, so subtracting it
		// gives the slot in the array.
		collectedCollectablesArray[type-RandomSlotGenerator.COLLECTIBLES_RANGE_START] = 1;
	}
	
	public int getTotalMoney(){
		return totalMoney;
	}
	/**
	 * Each call uses up one boosted win, even a win of 0. With a x5 boost and 2 uses left, a win
	 * of 40 pays 200 and leaves 1 use. The multiplier goes back to 1 after the last use.
	 */
	public void increaseMoneyWon(int money){
		addMoney(boostMultiplier*money);
		setLastWin(boostMultiplier*money);
		if(numberOfBoostUse > 0){
			numberOfBoostUse--;
		}
		if(numberOfBoostUse == 0){
			boostMultiplier = 1;
		}
	}
	public void addMoney(int money) {
		totalMoney += money;
	}

	public int getNumberOfBidLines(){
		return numberOfBidLines;
	}
	public void increaseBidLines(){
		// Past the level's limit the count wraps back to 1 line; increaseBidMoney wraps the same
		// way.
		if(currentBidLinesArrayIndex + 1 <= maxAllowedCurrentBidLinesIndex){
			++currentBidLinesArrayIndex;
		}
		else{
			currentBidLinesArrayIndex = 0;
		}
		numberOfBidLines = allowedBidLines[currentBidLinesArrayIndex];
	}

	public int getBidAmountPerLine(){
		return bidPerLine;
	}
	public void increaseBidMoney(){
		if(currentBidMoneyArrayIndex + 1 <= maxAllowedBidMoneyIndex){
			currentBidMoneyArrayIndex++;
		}
		else{
			currentBidMoneyArrayIndex = 0;
		}
		bidPerLine = allowedBidMoneyPerLine[currentBidMoneyArrayIndex];
	}
	public int getTotalBidAmount(){
		return numberOfBidLines*bidPerLine;
	}
	public void setMaxBet(){
		currentBidLinesArrayIndex = maxAllowedCurrentBidLinesIndex;
		currentBidMoneyArrayIndex = maxAllowedBidMoneyIndex;
		bidPerLine = allowedBidMoneyPerLine[currentBidMoneyArrayIndex];
		numberOfBidLines = allowedBidLines[currentBidLinesArrayIndex];
	}
	public int getMaxBet(){
		return allowedBidLines[maxAllowedCurrentBidLinesIndex]*allowedBidMoneyPerLine[maxAllowedBidMoneyIndex];
	}
	public int getMaxBetLines(){
		return allowedBidLines[maxAllowedCurrentBidLinesIndex];
	}
	public int getMaxSingleBet(){
		return allowedBidMoneyPerLine[maxAllowedBidMoneyIndex];
	}
	public void decreaseMoney(int amount){
		totalMoney-= amount;
	}
	public void setLastWin(int money){
		lastWin = money;
	}
	public int getLastWin(){
		return lastWin;
	}
	public void increasePlayerXP(int xp){
		// The gain is divided by level*1.5 and truncated, so 20 XP at level 2 adds 6.
		playerXP += (int)(xp/(playerLevel*1.5));
	}
	public boolean checkAndManagePlayerLevelUp(){
		boolean leveledUp = false;
		// XP is not used up, so the threshold of level*300 keeps rising. At most one level is
		// gained per call.
		if(playerXP >= playerLevel*LEVEL_UP_XP){
			++playerLevel;
			addMoney(LEVEL_UP_REWARD);
			
			// The same limits as in loadData, capped at index 34 (300 per line) and index 24 (25
			// lines).
			maxAllowedBidMoneyIndex = playerLevel+3;
			maxAllowedCurrentBidLinesIndex = playerLevel+1;
			if(maxAllowedCurrentBidLinesIndex > allowedBidLines.length-1){
				maxAllowedCurrentBidLinesIndex = allowedBidLines.length-1;
			}
			if(maxAllowedBidMoneyIndex > 34){
				maxAllowedBidMoneyIndex = 34;
			}
			
			// Past level 30 the level and reward still apply, but false is returned, so no
			// level-up pop-up appears.
			if(playerLevel <= 30)
				leveledUp = true;
		}
		return leveledUp;
	}
	public int getUserXP(){
		return playerXP;
	}
	public int getUserLevel(){
		return playerLevel;
	}
	public int getNumberOfFreeSpins(){
		return numberOfFreeSpins;
	}
	public void useBoostPowerUp(int multiplier){
		boostMultiplier = multiplier;
		numberOfBoostUse = 3;
	}
	public int getNumberOfBoostUseLeft(){
		return numberOfBoostUse;
	}
	public int getBoostMultiplier(){
		return boostMultiplier;
	}
	public void setNumberOfFreeSpins(int value){
		numberOfFreeSpins =  value;
	}
	public void decreaseFreeSpins(){
		numberOfFreeSpins--;
	}
	public boolean isSpinningWheelUseAvailable(){
		// True once an hour has passed since the last spin time was stored in memory.
		return System.currentTimeMillis() - lastSpinningWheelTime >= SPINNING_WHEEL_MAX;
	}
	public void setIsSpinningWheelUseAvailableToFalse(){
		lastSpinningWheelTime = System.currentTimeMillis();
	}
	public long getLastSpinningWheelUseTime(){
		return lastSpinningWheelTime;
	}
	public void setUserBoostXP(int xp){
		userBoostXP = xp;
	}
	public int getUserBoostXP(){
		
		return userBoostXP;
	}
	public void setFreeSpinXP(int xp){
		freeSpinXP = xp;
	}
	public int getFreeSpinXP(){
		return freeSpinXP;
	}
	public void loadData(){
		totalMoney = ManageUserData.getInstance().getTotalUserScore();
		playerXP = ManageUserData.getInstance().getUserExperience();
		playerLevel = ManageUserData.getInstance().getUserLevel();
		userBoostXP = ManageUserData.getInstance().getUserBoostXP();
		freeSpinXP = ManageUserData.getInstance().getFreeSpinXP();
		
		maxAllowedBidMoneyIndex = playerLevel+3;
		maxAllowedCurrentBidLinesIndex = playerLevel+1;
		
		if(maxAllowedCurrentBidLinesIndex > allowedBidLines.length-1){
			maxAllowedCurrentBidLinesIndex = allowedBidLines.length-1;
		}
		if(maxAllowedBidMoneyIndex > 34){
			maxAllowedBidMoneyIndex = 34;
		}
		GameValues.isMusicOn = ManageUserData.getInstance().getMusicPreference();
		GameValues.isSoundOn = ManageUserData.getInstance().getSoundPreference();
		lastSpinningWheelTime = ManageUserData.getInstance().getTimeOfLastSpinWheelUse();
	}
	public void loadCollectiblesData(){
		int[] userCollectiblesArray = ManageUserData.getInstance().getUserCollectibles();
		for(int i = 0; i < userCollectiblesArray.length; i++)
			collectedCollectablesArray[i] = userCollectiblesArray[i];
	}
}
