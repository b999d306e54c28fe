/*
 * Shows a purchase window for three boost packs (2x, 5x and 10x) and charges the player when one
 * is bought. Each frame, update first handles a touch on the close sprite, then checks the buttons
 * in turn: choosing a pack highlights it and records the choice, and the buy button then spends
 * the matching price and hands the multiplier to the screen's boost manager. While isVisible is
 * false, both update and draw do nothing.
 */
package com.bratato.slotmachine.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.utils.ButtonNonAnimated;
import com.bratato.slotmachine.utils.OverlapTester;

public class BuyBoostPopUp {
	
	/**
	 * Selection codes, with 0 meaning nothing is chosen. The switch in update maps them to
	 * multipliers, so code 2 gives a 5x boost, not 2x.
	 */
	private static final int BOOST_TWO_X   = 1;
	private static final int BOOST_FIVE_X  = 2;
	private static final int BOOST_TEN_X   = 3;
	/**
	 * Prices in player money. Buying the 5x pack, for example, needs a balance of at least 250 and
	 * deducts exactly 250.
	 */
	private static final int BOOST_TWO_PRICE =    100;
	private static final int BOOST_FIVE_PRICE =   250;
	private static final int BOOST_TEN_PRICE =    500;
	
	/**
	 * Only refresh clears this; showPopUp and a successful purchase both leave the previous choice
	 * as it was.
	 */
	private int boostPackSelected = 0;
	
	public boolean isVisible = false;
	
	private GameScreen gameScreen;
	
	private Camera cam;
	
	private Vector3 touchPoint;
	
	private Sprite background;
	private Sprite closeButton;
	
	private ButtonNonAnimated twoXBuy;
	private ButtonNonAnimated fiveXBuy;
	private ButtonNonAnimated tenXBuy;
	private ButtonNonAnimated buyBoost;
	
	public BuyBoostPopUp(GameScreen screen){
		this.gameScreen = screen;
		this.cam = screen.cam;
		touchPoint = new Vector3();
		background = new Sprite(Assets.buyBoostBackground);
		closeButton = new Sprite(Assets.closeButton);
		
		closeButton.setPosition(645f, 400f);
		
		twoXBuy = new ButtonNonAnimated(gameScreen, Assets.twoXBuyNormal, Assets.twoXBuyClicked);
		fiveXBuy = new ButtonNonAnimated(gameScreen, Assets.fiveXBuyNormal, Assets.fiveXBuyClicked);
		tenXBuy = new ButtonNonAnimated(gameScreen, Assets.tenXBuyNormal, Assets.tenXBuyClicked);
		buyBoost = new ButtonNonAnimated(gameScreen, Assets.buyBoostNormal, Assets.buyBoostClicked);
		
		
	}
	
	public void update(){
		
		if(isVisible){
			if(Gdx.input.justTouched()){
				// Turns screen pixels into camera world coordinates so they can be compared with
				// the sprite rectangles.
				cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				
				//close pressed
				if(OverlapTester.pointInRectangle(closeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
					refresh();
				}
				
			}
			
			//button checks
			if(twoXBuy.checkForButtonPress()){
				// Reset all four buttons first so that only the newly chosen pack shows as
				// pressed.
				refreshButtons();
				twoXBuy.changeButtonState();
				boostPackSelected = BOOST_TWO_X;
			} else if(fiveXBuy.checkForButtonPress()){
				refreshButtons();
				fiveXBuy.changeButtonState();
				boostPackSelected = BOOST_FIVE_X;
			} else if(tenXBuy.checkForButtonPress()){
				refreshButtons();
				tenXBuy.changeButtonState();
				boostPackSelected = BOOST_TEN_X;
			} else if(buyBoost.checkForButtonPress()){
				// Pressing buy with no pack chosen does nothing.
				if(boostPackSelected != 0){
					buyBoost.changeButtonState();
					switch(boostPackSelected){
						case BOOST_TWO_X:
							// With too little money nothing is deducted and the popup stays open
							// with the same pack still chosen.
							if(PlayerInfo.getInstance().getTotalMoney() >= BOOST_TWO_PRICE){
								PlayerInfo.getInstance().decreaseMoney(BOOST_TWO_PRICE);
								gameScreen.boostManager.buyBoost(2);
								// Only hides the popup; the button visuals are reset the next time
								// showPopUp runs.
								isVisible = false;
							}
							break;
							
						case BOOST_FIVE_X:
							if(PlayerInfo.getInstance().getTotalMoney() >= BOOST_FIVE_PRICE){
								PlayerInfo.getInstance().decreaseMoney(BOOST_FIVE_PRICE);
								gameScreen.boostManager.buyBoost(5);
								isVisible = false;
							}
							break;
							
						case BOOST_TEN_X:
							if(PlayerInfo.getInstance().getTotalMoney() >= BOOST_TEN_PRICE){
								PlayerInfo.getInstance().decreaseMoney(BOOST_TEN_PRICE);
								gameScreen.boostManager.buyBoost(10);
								isVisible = false;
							}
							break;
					}
				}
			} 
			
		}
	}
	
	public void draw(SpriteBatch batch){
		if(isVisible){
			background.draw(batch);
			closeButton.draw(batch);
			
			twoXBuy.draw(batch);
			fiveXBuy.draw(batch);
			tenXBuy.draw(batch);
			
			buyBoost.draw(batch);
		}
	}
	
	private void refresh(){
		isVisible = false;
		boostPackSelected = 0;
		refreshButtons();
	}
	
	private void refreshButtons(){
		twoXBuy.refresh();
		fiveXBuy.refresh();
		tenXBuy.refresh();
		buyBoost.refresh();
	}
	
	
	/**
	 * Resets the button visuals but keeps boostPackSelected.
	 */
	public void showPopUp(){
		isVisible = true;
		refreshButtons();
	}

}
