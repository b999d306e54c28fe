/*
 * Keeps an on/off flag for each of 25 bid lines and draws the sprite from the shared asset list at
 * each index whose flag is 1; refresh clears every flag and hides the set, while the show methods
 * set flags and make it visible.
 */
package com.bratato.slotmachine.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bratato.slotmachine.Assets;

import java.util.ArrayList;

public class ShowSelectLines {
	
	private boolean isVisible;
	
	private ArrayList<Sprite> bidLinesArrayList;
	private int[] bidLines;
	
	public ShowSelectLines(){
		
		isVisible = true;
		bidLinesArrayList = Assets.bidLines;
		
		bidLines = new int[25];
		for(int i = 0; i< bidLines.length; i++) bidLines[i] = 0;
	}
	
	public void showBidLinesTill(int num) {
		refresh();
		isVisible = true;

		for (int i = 0; i < num; i++)
			bidLines[i] = 1;
	}
	
	public void showBidLine(int num) {		
		isVisible = true;
		bidLines[num] = 1;
	}

	public void draw(SpriteBatch batch)	{
		if(isVisible){
			
			for (int i = 0; i < bidLines.length; i++) {
				if(bidLines[i] == 1)	bidLinesArrayList.get(i).draw(batch);
			}
			
		}	
	}
	
	public void refresh() {
		isVisible = false;
		
		for (int i = 0; i < bidLines.length; i++)
			bidLines[i] = 0;
	}
	
}
