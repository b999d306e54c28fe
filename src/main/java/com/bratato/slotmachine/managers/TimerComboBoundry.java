/*
 * Cycles the win highlights after a spin, one step per second. The first tick lights every winning
 * cell and line from the calculator's outputs. Each later tick clears the glow and shows the next
 * winning payline alone, and after the last one it returns to showing all. refresh must be called
 * before a new spin so the cycle restarts from the first line.
 */
package com.bratato.slotmachine.managers;

import com.bratato.slotmachine.objects.ShowSelectLines;
import com.bratato.slotmachine.objects.SlotMachineColumn;

import java.util.ArrayList;

public class TimerComboBoundry {
    private  float time;
    private  float previousTime=-1;
    private int lastIndex=0;
    boolean showAllCombos=true;
    private ArrayList<SlotMachineColumn> slotMachineColumnArrayList;
    private  SlotWinCalculator slotWinCalculator;
    private ShowSelectLines bidLines;
    public TimerComboBoundry(ArrayList<SlotMachineColumn> slotMachineColumnArrayList, SlotWinCalculator slotWinCalculator, ShowSelectLines bidLines ) {
        this.slotMachineColumnArrayList=slotMachineColumnArrayList;
        this.slotWinCalculator=slotWinCalculator;
        this.bidLines= bidLines;
    }

    public void update(float deltaTime){
        time += deltaTime;
        //Switch the highlighted combo once per second
        if(previousTime < (int)time){
                previousTime=time;
            if(showAllCombos) {
                showAllCombos = false;
                addBorderToAllComboSlots();
            }
            else{
                refreshAllSlotBorders();

                int index=getIndexOfPatternCombo();
                if(index!=-1) {
                    addBorderToSlotInCombo(index);
                    lastIndex=index+1;
                }
                else{
                    lastIndex =0;
                    // getIndexOfPatternCombo has set showAllCombos, so the next tick shows all
                    // combos again without clearing, and the full view lasts two ticks.
                    addBorderToAllComboSlots();
                }
            }
        }
    }

    private void addBorderToAllComboSlots(){

        for(int i = 0;i < 3;i++){
            for(int j = 0;j < 5;j++){
                if(slotWinCalculator.borderCombos[i][j] == 1){
                    slotMachineColumnArrayList.get(j).getSlot(i).drawGlowTexture = true;
                }
            }
        }

        for(int i = 0;i < slotWinCalculator.comboLinesMade.length;i++){
            if(slotWinCalculator.comboLinesMade[i] == 1){
                bidLines.showBidLine(i);
            }
        }
    }

    private   void refreshAllSlotBorders(){
        for(int i =0;i< 5;i++){
            slotMachineColumnArrayList.get(i).refresh();
        }
        bidLines.refresh();

    }

    private int getIndexOfPatternCombo(){
        for(int i= lastIndex;i < slotWinCalculator.comboLinesMade.length;i++){
            if(slotWinCalculator.comboLinesMade[i] == 1 ){
                bidLines.showBidLine(i);
                return i;
            }
        }
        showAllCombos = true;

        return -1;
    }

    private void addBorderToSlotInCombo(int index){
        // Lights the first numberOfCombosInPattern columns of the line, which works because a win
        // always runs contiguously from column 0.
        for(int i = 0;i< slotWinCalculator.numberOfCombosInPattern[index];i++){
            int slotInCombo =  slotWinCalculator.pattern[index][i];
            slotMachineColumnArrayList.get(i).getSlot(slotInCombo).drawGlowTexture = true;


        }
    }

    public void refresh() {
        refreshAllSlotBorders();
        time = 0;
        previousTime = -1;
        lastIndex = 0;
        showAllCombos = true;
    }
}
