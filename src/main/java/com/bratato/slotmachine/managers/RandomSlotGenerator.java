package com.bratato.slotmachine.managers;

import java.util.Random;

/**
 * Fills a 3-row, 5-column grid of slot type codes for one spin. Codes 10 to 16 are collectibles,
 * matching COLLECTIBLES_RANGE_START and COLLECTIBLES_RANGE_END.
 */
public class RandomSlotGenerator {
    //Types of Slot in an array
    public static int TYPE_NORMAL_ONE=1,TYPE_NORMAL_TWO=2,TYPE_NORMAL_THREE=3;
    private static final int[] normalArray={TYPE_NORMAL_ONE,TYPE_NORMAL_TWO,TYPE_NORMAL_THREE};
    public static int TYPE_MID_ONE=4,TYPE_MID_TWO=5,TYPE_MID_THREE=6;
    private static final int[] midArray={TYPE_MID_ONE,TYPE_MID_TWO,TYPE_MID_THREE};
    public static int TYPE_WILD=7;
    public static int TYPE_BONUS=8;
    public static int TYPE_JACKPOT=9;
    public static int COLLECTIBLES_RANGE_START = 10;


    private static int TYPE_COLLECTIBLE_ZERO=10;
    private static int TYPE_COLLECTIBLE_ONE=11;
    private static int TYPE_COLLECTIBLE_TWO=12;
    private static int TYPE_COLLECTIBLE_THREE=13;
    private static int TYPE_COLLECTIBLE_FOUR=14;
    private static int TYPE_COLLECTIBLE_FIVE=15;
    private static int TYPE_COLLECTIBLE_SIX=16;

    public static int COLLECTIBLES_RANGE_END = 16;
    public static final int[] collectibleArray={TYPE_COLLECTIBLE_ZERO,TYPE_COLLECTIBLE_ONE,TYPE_COLLECTIBLE_TWO,TYPE_COLLECTIBLE_THREE,TYPE_COLLECTIBLE_FOUR,TYPE_COLLECTIBLE_FIVE,TYPE_COLLECTIBLE_SIX};

    private int[][] slotMachineTypes;
    private final Random random;

    //Player info, used to check which collectibles are already collected

    private final PlayerInfo playerInfo;



    /**
     * The grid array is kept by reference, so createRandomSlots writes straight into the caller's
     * array. That array must be at least 3 by 5.
     */
    public RandomSlotGenerator(int[][] slotMachineTypes,PlayerInfo playerInfo) {
        this.slotMachineTypes           = slotMachineTypes;
        this.random                     = new Random();
        this.playerInfo                 = playerInfo;
    }

    public void createRandomSlots(){
        int type;
        float randomNumber;
        int numberOfCollectibles = 0;
        int numberOfWild = 0;
        for(int i = 0;i < 3;i++){
            for(int j = 0;j < 5;j++){
                randomNumber   = random.nextFloat();

                // nextFloat is in [0,1), so the bands give each cell: normal 60%, mid 22%, wild
                // 13.3%, bonus 4.3%, collectible 0.22% and jackpot 0.18%.
                if(randomNumber <= 0.6){
                    type   = addARandomNormalSlot();
                }
                else if(randomNumber > 0.6 && randomNumber <= 0.82){
                    type   = addARandomMidSlot();
                }
                else if(randomNumber > 0.82 && randomNumber <= 0.953){
                    //Wilds never appear in the first or last column and at most two per spin
                    if(j != 0 && j != 4){
                        // This counts wild draws in the middle columns, so the third such draw and
                        // every later one becomes a normal slot.
                        numberOfWild++;
                        if(numberOfWild >= 3){
                            type = addARandomNormalSlot();
                        }
                        else{
                            type   = TYPE_WILD;
                        }
                    }
                    else{
                        type = addARandomNormalSlot();
                    }
                }
                else if(randomNumber > 0.953 && randomNumber <= 0.996){
                    type   = TYPE_BONUS;
                }
                else if(randomNumber > 0.996 && randomNumber <= 0.9982){
                    //At most one collectible per spin
                    if(numberOfCollectibles >= 1){
                        type = addARandomNormalSlot();
                    }
                    else{
                        type = addARandomCollectibleSlot();
                        // This is counted even when addARandomCollectibleSlot falls back to a
                        // normal slot, so later collectible draws in the spin also become normal.
                        numberOfCollectibles++;
                    }

                }
                else{
                    type   = TYPE_JACKPOT;
                }

                slotMachineTypes[i][j]  =   type;

            }
        }

    }

    /*************************************************************************************
     *This Method is used for generating a random normal type of slot
     *@return Slot Type value of a Normal Type
    /*************************************************************************************/
    private int addARandomNormalSlot(){
        float randomNumber   = random.nextFloat();
        float range          = 1/(float)normalArray.length;

        for(int i = 0;i < normalArray.length;i++){
            if(randomNumber <= range)
                return normalArray[i];
            // Doubling the threshold gives 1/3, 2/3 and 4/3. That is an even split only because
            // the array holds three types.
            range += range;


        }

        // Reached only if float rounding makes every check fail.
        return normalArray[normalArray.length - 1];
    }

    /*****************************************************************************************
     *This Method is used for generating a random mid type of slot
     *@return Slot Type value of a Mid Type
    /*****************************************************************************************/
    private int addARandomMidSlot(){
        float randomNumber   = random.nextFloat();
        float range          = 1/(float)midArray.length;

        for(int i = 0;i < midArray.length;i++){
            if(randomNumber <= range)
                return midArray[i];
            // Doubling gives 1/3, 2/3 and 4/3, an even split only because the array holds three
            // types.
            range += range;


        }

        return midArray[midArray.length - 1];


    }

    /*****************************************************************************************
     *This Method is used for generating a random Collectibles type of slot,It Takes into Consideration the Collectables already collected and adjusts flow of app accordingly
     *@return Slot Type value of a Collectible Type
     /*****************************************************************************************/
    private int addARandomCollectibleSlot(){
        // Collected flags are read for indices 0 to 6. A 0 marks a collectible not yet collected,
        // and its index maps into collectibleArray.
        int[] nonCollectedArray = new int[7];
        int numberOfNonCollectedCollectibles = 0;
        int index = 0;
        for(int i = 0;i < 7;i++){
            if(playerInfo.getCollectedArray()[i] == 0){
                nonCollectedArray[index++] = i;
                numberOfNonCollectedCollectibles++;
            }
        }
        if(numberOfNonCollectedCollectibles == 0){

            // With every collectible collected, the cell gets a normal slot instead.
            return addARandomNormalSlot();
        }

        else {
            float randomNumber = random.nextFloat();
            // The split is even over the uncollected ones. With indices 1, 4 and 6 left, the step
            // is 1/3 and the result is 11, 14 or 16.
            float step = 1 / (float) numberOfNonCollectedCollectibles;
            float range = step;

            for (int i = 0; i < numberOfNonCollectedCollectibles; i++) {
                if (randomNumber <= range)
                    return collectibleArray[nonCollectedArray[i]];
                range += step;

            }
            return collectibleArray[nonCollectedArray[numberOfNonCollectedCollectibles - 1]];

        }
    }

    /*****************************************************************************************
     *@return Sends the Slot machine types for winning to be calculated
     /*****************************************************************************************/
    public int[][] getSlotMachineTypes(){
        return slotMachineTypes;
    }
}
