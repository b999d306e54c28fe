/*
 * Scores a 3-row by 5-column grid of slot type codes after a spin. calculateWins walks each active
 * payline from the left column, counts symbols matching the first one with wilds allowed in
 * between, and sums the payouts. It records the winning cells and lines in the public
 * borderCombos, comboLinesMade and numberOfCombosInPattern arrays, which the highlight timer
 * reads. Separate grid-wide scans report a jackpot, a bonus stage or a collectible. The grid array
 * is held by reference, so it must be filled before each calculateWins call.
 */
package com.bratato.slotmachine.managers;

import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.objects.Slots;
import com.bratato.slotmachine.screens.GameScreen;

public class SlotWinCalculator {
    private int[][] slotMachinesTypes;
    public int pattern[][];
    /**
     * Holds 1 for each grid cell [row][column] that is part of any winning line in the latest
     * calculateWins call.
     */
    public int borderCombos[][];
    public int comboLinesMade[];
    /**
     * Run length of each evaluated line, first cell and counted wilds included; lines that did not
     * win hold 1, so read it only where comboLinesMade is 1.
     */
    public int numberOfCombosInPattern[];
    /**
     * Keeps the combo sound to at most one play per calculateWins call, even when several lines
     * win.
     */
    private boolean isComboMadeSoundPlayed;
    private final PlayerInfo playerInfo;
    public static int AWARD_FOR_JACKPOT = 500;
    private GameScreen gameScreen;

    public SlotWinCalculator(int[][] slotMachinesTypes,GameScreen gameScreen) {
        pattern = new int[][] {
                { 1, 1, 1, 1, 1 }, //1
                { 0, 0, 0, 0, 0 }, //2
                { 2, 2, 2, 2, 2 }, //3
                { 0, 1, 2, 1, 0 }, //4
                { 2, 1, 0, 1, 2 }, //5
                { 1, 0, 0, 0, 1 }, //6
                { 1, 2, 2, 2, 1 }, //7
                { 0, 0, 1, 2, 2 }, //8
                { 2, 2, 1, 0, 0 }, //9
                { 1, 2, 1, 0, 1 }, //10
                { 1, 0, 1, 2, 1 }, //11
                { 1, 1, 0, 1, 1 }, //12
                { 1, 1, 2, 1, 1 }, //13
                { 2, 2, 1, 2, 2 }, //14
                { 0, 0, 1, 0, 0 }, //15
                { 1, 0, 0, 1, 1 }, //16
                { 1, 2, 2, 1, 1 }, //17
                { 0, 0, 2, 0, 0 }, //18
                { 2, 2, 0, 2, 2 }, //19
                { 0, 2, 2, 2, 0 }, //20
                { 2, 0, 0, 0, 2 }, //21
                { 1, 2, 0, 2, 1 }, //22
                { 1, 0, 2, 0, 1 }, //23
                { 0, 2, 0, 2, 0 }, //24
                { 2, 0, 2, 0, 2 }  //25
        };

        isComboMadeSoundPlayed = false;
        this.slotMachinesTypes    =   slotMachinesTypes;
        this.borderCombos        =   new int[3][5];
        this.comboLinesMade      =   new int[pattern.length];
        this.numberOfCombosInPattern    =   new int[pattern.length];
        this.playerInfo          =   gameScreen.playerInfo;
        this.gameScreen = gameScreen;
    }

    public void printTypes(){
        for(int i = 0;i < 3;i++){
            for(int j = 0;j < 5;j++){
                System.out.print(slotMachinesTypes[i][j] + " ");
            }
            System.out.println(" ");
        }
    }



    /**
     * Lines are evaluated from index 0 up to the player's number of bid lines, which therefore
     * must not exceed the 25 patterns. Example: a line reading 2,7,2,5,2, with 7 the wild, gives
     * numberOfCombos 2 (the wild and the third cell), stops at the 5, stores 3 and pays
     * calculatePayout(3, 2).
     */
    public int calculateWins(){
        refresh();
        int totalMoneyWon             = 0;
        for(int m = 0;m < this.playerInfo.getNumberOfBidLines();m++){

            int   numberOfCombos      = 0;
            // The first column fixes the symbol to match; a wild here is compared as an ordinary
            // value, so it only matches further wilds.
            int   type                = slotMachinesTypes[pattern[m][0]][0];

            boolean isWildInvolved      = false;
            int numberOfWilds         = 0;

            for(int i = 1;i < 5;i++){
                int tempType          = slotMachinesTypes[pattern[m][i]][i];
                if(type == tempType){
                    //Wilds between matching slots count towards the combo
                    if(isWildInvolved){
                        // Wilds count only once a matching symbol follows them; wilds left pending
                        // when the line ends are not counted or bordered.
                        for(int w = 0;w < numberOfWilds;w++){
                            numberOfCombos++;
                            // The pending wilds sit in the columns just left of column i.
                            borderCombos[pattern[m][i - 1 - w]][i - 1 - w] = 1;

                        }
                        numberOfWilds = 0;
                        isWildInvolved = false;
                    }
                    numberOfCombos++;
                    borderCombos[pattern[m][0]][0]             = 1;
                    borderCombos[pattern[m][i]][i]             = 1;
                    comboLinesMade[m]           = 1;

                }
                else{
                    if(tempType == RandomSlotGenerator.TYPE_WILD ){
                        isWildInvolved = true;
                        numberOfWilds ++;
                    }
                    else{
                        // The first symbol that is neither a match nor a wild ends the line, so
                        // only a contiguous run from the left counts.
                        break;
                    }

                }
            }

            // Adds one for the first cell, giving the run length used by the payout table and the
            // highlight.
            numberOfCombosInPattern[m]   = numberOfCombos + 1;
            if(numberOfCombos > 0){
                // A line pays only with at least one match after the first cell, so two in a row
                // is the smallest win.
                totalMoneyWon   += calculatePayout(numberOfCombos + 1,type);
                if(!isComboMadeSoundPlayed){
                    isComboMadeSoundPlayed = true;
                    gameScreen.playSound(Assets.musicComboMade);
                }
            }
        }

        return totalMoneyWon;

    }


    /************************************************************************
     *This Method is used to check which Type of Award needs to be Calculated and to obtain the Award Amount
     * @param totalCombos Number of Combos made in a Pattern
     * @param type  Type of Slot object made in the Pattern
     * @return Amount to be awarded depending on number combos and type
     ************************************************************************/
    private int calculatePayout(int totalCombos, int type) {
        //Check whether it is a Normal Slot Type
        if(type == RandomSlotGenerator.TYPE_NORMAL_ONE || type == RandomSlotGenerator.TYPE_NORMAL_TWO ||type == RandomSlotGenerator.TYPE_NORMAL_THREE){
            // Normal symbols pay the per-line bid times 1, 3, 7 or 15 for runs of 2 to 5, rounded
            // up; a bid of 10 with a run of 4 returns 70.
            switch(totalCombos){
                case 2  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine());

                case 3  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine() * 3);

                case 4  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine() * 7);

                case 5  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine() * 15);
                default :   return 0;

            }

        }
        //Check whether it is a Mid Slot Type
        else if(type == RandomSlotGenerator.TYPE_MID_ONE || type == RandomSlotGenerator.TYPE_MID_TWO ||type == RandomSlotGenerator.TYPE_MID_THREE){
            // Mid symbols pay 2, 5, 8 or 20 times the bid, more than normal symbols at every run
            // length.
            switch(totalCombos){
                case 2  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine() * 2);

                case 3  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine() * 5);

                case 4  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine() * 8);

                case 5  :   return (int) Math.ceil(PlayerInfo.getInstance().getBidAmountPerLine() * 20);
                default :   return 0;

            }
        }
        //Check whether it is a Bonus Type
        else if(type == RandomSlotGenerator.TYPE_BONUS){
            // Bonus runs pay 1, 5, 15 or 50 times the bid; wild, jackpot and collectible runs
            // reach the last branch and pay 0.
            switch(totalCombos){
                case 2  :   return PlayerInfo.getInstance().getBidAmountPerLine();

                case 3  :   return PlayerInfo.getInstance().getBidAmountPerLine()*5;

                case 4  :   return PlayerInfo.getInstance().getBidAmountPerLine() * 15;

                case 5  :   return PlayerInfo.getInstance().getBidAmountPerLine() * 50;
                default :   return 0;

            }
        }
        else
            return 0;

    }

    /**
     * Checks all 15 cells regardless of paylines and returns on the first jackpot found.
     */
    public boolean isJackpotPresent(){
        for(int i = 0;i < 3;i++){
            for(int j = 0;j < 5;j++){
                if(this.slotMachinesTypes[i][j] == RandomSlotGenerator.TYPE_JACKPOT){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Counts bonus slots anywhere on the grid, not along paylines. Three or more trigger
     * the stage.
     */
    public boolean showBonusStage(){
        int numberOfBonusCollected = 0;
        for(int i = 0;i < 3;i++){
            for(int j = 0;j < 5;j++){
                if(this.slotMachinesTypes[i][j] == RandomSlotGenerator.TYPE_BONUS){
                   numberOfBonusCollected++;
                }
            }
        }
        if(numberOfBonusCollected >=3)
            return true;
        else
            return false;
    }

    /**
     * Returns the on-screen Slots for the first collectible found scanning row by row from the top
     * left, or null if there is none; cell [i][j] maps to column j, slot i.
     */
    public Slots checkIfCollectibleWon(){
        for(int i = 0;i < 3;i++){
            for(int j = 0;j < 5;j++){
                if(this.slotMachinesTypes[i][j] >= RandomSlotGenerator.COLLECTIBLES_RANGE_START && this.slotMachinesTypes[i][j] <= RandomSlotGenerator.COLLECTIBLES_RANGE_END){

                    return gameScreen.slotMachineColumnArrayList.get(j).getSlot(i);
                }
            }
        }
        return null;
    }

    /**
     * Clears the previous call's outputs so old wins do not stay highlighted, and re-arms the
     * combo sound.
     */
    private void refresh(){
        for(int i = 0;i < 3;i++){
            for(int j = 0;j < 5;j++){
                this.borderCombos[i][j]  = 0;
            }
        }
        for(int i = 0;i < this.comboLinesMade.length;i++)
            this.comboLinesMade[i]   = 0;

        for(int i = 0;i < this.numberOfCombosInPattern.length;i++)
            this.numberOfCombosInPattern[i]   = 0;

        isComboMadeSoundPlayed = false;
    }

    public int[][] getSlotMachineTypesArray() {
        return slotMachinesTypes;
    }
}
