/*
 * Animates one reel of ten tiles through a spin. While a countdown runs, update moves every tile a
 * fixed step. It then places the three result symbols from the generator's table at this column's
 * index, rolls them into view, bounces and stops. refresh starts each spin, stopButtonPress can
 * shorten the free roll, and getSlot uses the same rotating index math to find the tile holding a
 * result row.
 */
package com.bratato.slotmachine.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bratato.slotmachine.managers.RandomSlotGenerator;

import java.util.ArrayList;

public class SlotMachineColumn {

	/* CONSTANTS */
	public static final int 	STATE_SLOT_ROLLING = 	1;
	public static final int 	STATE_SLOT_STOP = 	2;
	
	/**
	 * Length of the free roll in updates when no stop press shortens it; refresh restores the
	 * countdown to it.
	 */
	private final int			numberOfUpdates;
	private final int 			indexPositionOfSlotColumn;
	private final RandomSlotGenerator	randomSlotManager;	
	
	/**
	 * Result rows sit at tile indices 2, 3 and 4 before the accumulated offset is added, with
	 * index 4 taking row 0 of the result table.
	 */
	private final static int 	INDEX_POSITION_OF_FIRST_SLOT = 2;
	private final static int 	INDEX_POSITION_OF_SECOND_SLOT = 3;
	private final static int 	INDEX_POSITION_OF_THIRD_SLOT = 4;
	/**
	 * 66 updates at 32 pixels move 2112 pixels, exactly 22 slot heights, which is the 22 added to
	 * the pending shift.
	 */
	private final int 			numberOfFinalPlacementUpdates = 66;
	private final int			numberOfUpdatesForBounceEffect = 16;
	
	private final int 			SLOT_COLUMN_X_POS;
	
	private boolean 			areTexturesChanged,
								bounceEffectUpShown,
								bounceEffectDownShown,
								isStopButtonPressed;
	
	
	/* PROPERTIES */
	public int 						state;
	
	private int 					numberOfUpdatesLeft;
	private int						numberOfUpdatesHappened;
	private int 					numberOfSlotsChangedPositions,
									numberOfSlotsWillChangePosition;
	
	private ArrayList<Slots>		slotsArray;		//arraylist of slots in one column of slot machine

	
	
	/* METHODS */
	public SlotMachineColumn(int index, int xPos, int numberOfUpdates, RandomSlotGenerator randomSlotGenerator) {
		
		areTexturesChanged = false;
		bounceEffectUpShown = false;
		bounceEffectDownShown = false;
		isStopButtonPressed = false;
		numberOfSlotsChangedPositions = 0;
		numberOfSlotsWillChangePosition = 0;
		slotsArray = new ArrayList<Slots>();
		
		this.SLOT_COLUMN_X_POS = xPos;
		this.indexPositionOfSlotColumn = index;
		this.numberOfUpdates = numberOfUpdates;
		this.numberOfUpdatesLeft = this.numberOfUpdates;
		this.randomSlotManager = randomSlotGenerator;
		
		
		for(int i =0 ; i<10 ; ++i)
			slotsArray.add(new Slots(SLOT_COLUMN_X_POS, i, this));
	}
	
	public void update(float deltaTime)	{
		// state starts at 0, which matches neither constant, so nothing moves until refresh sets
		// the rolling state.
		switch(state)	{
		case STATE_SLOT_ROLLING:
			updateStateRolling(deltaTime);
			break;	
		}
	}
	
	private void updateStateRolling(float deltaTime)	{
		
		// rolling slots continuously just up till numberOfUpdatesLeft is 0
		if(numberOfUpdatesLeft > 0)		{
			for(int i = 0; i< 10; ++i)
				slotsArray.get(i).update(deltaTime);
			numberOfUpdatesLeft--;
			this.numberOfUpdatesHappened++;
		}
		else {
			
			// set the final textures of the three result slots
			if( !areTexturesChanged) {
				// Whole slot heights passed this spin: with speed 32 and height 96 this is updates
				// / 3. Both counters keep growing across spins, and modulo 10 they track which
				// tile sits in each row.
				numberOfSlotsChangedPositions += (numberOfUpdatesHappened * Slots.SPEED)/ Slots.SLOT_HEIGHT ;
				numberOfSlotsWillChangePosition += 22;
				// For example, 60 updates with no earlier spins give 20 + 22 = 42, so rows 0, 1
				// and 2 go to tiles 6, 5 and 4.
				int totalIndexChange = numberOfSlotsChangedPositions + numberOfSlotsWillChangePosition;
				slotsArray.get((totalIndexChange + INDEX_POSITION_OF_THIRD_SLOT)% 10)
					.changeTexture(randomSlotManager.getSlotMachineTypes()[0][indexPositionOfSlotColumn]);
				slotsArray.get((totalIndexChange + INDEX_POSITION_OF_SECOND_SLOT)% 10)
					.changeTexture(randomSlotManager.getSlotMachineTypes()[1][indexPositionOfSlotColumn]);
				slotsArray.get((totalIndexChange + INDEX_POSITION_OF_FIRST_SLOT)% 10)
					.changeTexture(randomSlotManager.getSlotMachineTypes()[2][indexPositionOfSlotColumn]);
				areTexturesChanged = true;
				numberOfUpdatesLeft = numberOfFinalPlacementUpdates; 
			}
			// changing slot speed slighty for last few update once press stop to show bouncing effect
			else if(!bounceEffectUpShown) {
				// Down 2 pixels for 16 updates, then up 4 for 8, nets zero, so tiles end where the
				// placement roll left them.
				for(int i = 0; i< 10; ++i)
					slotsArray.get(i).changeSpeed(2);	
				numberOfUpdatesLeft = numberOfUpdatesForBounceEffect;
				bounceEffectUpShown = true;
			}
			// changing slot speed slighty for last few update once press stop to show bouncing effect
			else if(!bounceEffectDownShown) {
				for(int i = 0; i< 10; ++i)
					slotsArray.get(i).changeSpeed(-4);	
				numberOfUpdatesLeft = numberOfUpdatesForBounceEffect / 2;
				bounceEffectDownShown = true;
			}
			// stop animating this slot machine column 
			else state = STATE_SLOT_STOP;	
		}
	}
	
	public void stopButtonPress(int pos)	{
		
		// Only the first press before result placement counts. For example, 40 updates done and
		// pos 2 give 6 - 4 + 12 = 14 more, ending at 54; a multiple of 6 is also one of 3, so the
		// later slot-height count divides exactly.
		if(state!= STATE_SLOT_STOP && isStopButtonPressed == false && areTexturesChanged == false) {
			// round up to the next multiple of six updates, then delay by the column index
			numberOfUpdatesLeft = 6 - numberOfUpdatesHappened % 6 + ((pos)*6);
			
			isStopButtonPressed = true;
		}
	}
	
	public void draw(SpriteBatch batcher)	{
		for(int i = 0; i< 10; ++i)
			slotsArray.get(i).draw(batcher);
	}
	
	/**
	 * The two index counters are not reset and tiles keep their positions, so the cumulative
	 * offset still matches the tiles at the next spin.
	 */
	public void refresh() {
		numberOfUpdatesLeft = this.numberOfUpdates;
		this.numberOfUpdatesHappened = 0;
		areTexturesChanged = false;
		state = STATE_SLOT_ROLLING;
		bounceEffectDownShown = false;
		bounceEffectUpShown = false;
		isStopButtonPressed = false;

		for (int i = 0; i < 10; ++i) {
			slotsArray.get(i).refresh();
		}

	}
	
	/**
	 * pos 0 to 2 return the tiles showing result rows 0 to 2; any other pos returns null.
	 */
	public Slots getSlot(int pos) {
		
		Slots s = null;
		switch(pos) {
		
			case 0: 	s = slotsArray.get((numberOfSlotsChangedPositions + INDEX_POSITION_OF_THIRD_SLOT + numberOfSlotsWillChangePosition)%  10);
						break;
			case 1: 	s = slotsArray.get((numberOfSlotsChangedPositions + INDEX_POSITION_OF_SECOND_SLOT + numberOfSlotsWillChangePosition)%  10);
						break;
			case 2: 	s = slotsArray.get((numberOfSlotsChangedPositions + INDEX_POSITION_OF_FIRST_SLOT + numberOfSlotsWillChangePosition)%  10);
						break;
		}	
		return s;
	}
}
