/*
 * Draws one frame of the game screen through the shared SpriteBatch in a fixed back-to-front
 * order, so each later call paints over earlier ones. The reel columns are clipped to a scissor
 * rectangle so symbols outside the reel window are cut off. Pop-ups come last so they cover
 * everything else. Player figures are read from the PlayerInfo singleton. draw() never begins or
 * ends the batch, so the caller must have begun it.
 */
package com.bratato.slotmachine;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Align;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.utils.GenericAnimation;

public class WorldRenderer {

	private final SpriteBatch batch;

    private final GameScreen gameScreen;
	
	private final Camera cam;
	/**
	 * scissor is an output buffer refilled on each frame by calculateScissors;
	 * clipBoundsSlotMachines is the reel window in world units.
	 */
	private Rectangle scissor, clipBoundsSlotMachines;

	public WorldRenderer(SpriteBatch batch, GameScreen gameScreen) {
		this.batch = batch;
        this.gameScreen=gameScreen;
		cam = gameScreen.cam;
		scissor = new Rectangle();
		// Origin (35, 112) plus 705 by 288 makes the window span x 35 to 740 and y 112 to 400 of
		// the 800 by 480 view.
		clipBoundsSlotMachines = new Rectangle(35f,112,705,288);
	}

	public void draw()
	{
		gameScreen.backgroundSprite.draw(batch);
		// Sends the queued background to the GPU before the scissor is enabled; otherwise it would
		// be drawn later with the scissor on and be clipped to the reel window.
		batch.flush();
        drawSlotColumnsUseScissors();
		gameScreen.startStopButton.draw(batch);
		gameScreen.increaseBidLinesButton.draw(batch);
		gameScreen.increaseBidMoneyButton.draw(batch);
		gameScreen.maxBetButton.draw(batch);
		gameScreen.homeButton.draw(batch);

        gameScreen.fourXSpinButton.draw(batch);
        gameScreen.boostButton.draw(batch);
        gameScreen.boostBuyButton.draw(batch);
        gameScreen.payTableButton.draw(batch);

		if(PlayerInfo.getInstance().isSpinningWheelUseAvailable())
		{
			// The looping highlight is drawn before spinningWheelButton, so it sits behind the
			// button; animationTime picks the frame.
			gameScreen.spinningWheelAvailableAnimation.getKeyFrame(gameScreen.animationTime,GenericAnimation.ANIMATION_LOOPING).draw(batch);

		}
		gameScreen.spinningWheelButton.draw(batch);

        if(PlayerInfo.getInstance().getNumberOfBoostUseLeft() > 0)
        {
            // Only multipliers 2, 5 and 10 have an indicator, so any other value draws nothing;
            // the remaining count is printed at (783, 31) over the indicator.
            switch (PlayerInfo.getInstance().getBoostMultiplier())
            {
                case 2:
                    Assets.twoXSpinButton.draw(batch);
                    Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getNumberOfBoostUseLeft(),783,31);
                    break;
                case 5:
                    Assets.fiveXSpinButton.draw(batch);
                    Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getNumberOfBoostUseLeft(),783,31);
                    break;
                case 10:
                    Assets.tenXSpinButton.draw(batch);
                    Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getNumberOfBoostUseLeft(),783,31);
                    break;
            }
        }

        // buttons are greyed out while the reels spin in these states
        if(gameScreen.state == GameScreen.STATE_SLOT_ROLLING || gameScreen.state == GameScreen.STATE_WAIT_BETWEEN_FREE_SPINS
                || gameScreen.state == GameScreen.STATE_CHECKING_DIFFERENT_WINS)
        {
            drawDullStateButtons();
        }

        gameScreen.fourXSpinBarEmpty.draw(batch);
        gameScreen.boostBarEmpty.draw(batch);

		gameScreen.levelBarEmpty.draw(batch);
		gameScreen.spinningBarEmpty.draw(batch);

        gameScreen.boostManager.draw(batch);

        // The fills are drawn after the empty bar frames above, so they show over them.
        drawProgressBar();

		gameScreen.levelLabel.draw(batch);
        gameScreen.boostLevelLabel.draw(batch);

        drawTexts();

		gameScreen.bidLinesToShow.draw(batch);

		drawSidePanel();

        // levelUpPopUp is drawn after every other element, including the other pop-ups and the
        // tweened elements, so it covers them all.
        gameScreen.buyBoostPopUp.draw(batch);
		gameScreen.notEnoughCoinsPopUp.draw(batch);
		drawPopUp();
        drawTweeningClassElements();
		gameScreen.levelUpPopUp.draw(batch);
	}


    /**
     * draw() calls this after all regular buttons, so these dull sprites lie on top of them.
     */
    private void drawDullStateButtons()
    {
        Assets.dullButtonBet.draw(batch);
        Assets.dullButtonBoost.draw(batch);
        Assets.dullButtonBoostBuy.draw(batch);
        Assets.dullButtonFourX.draw(batch);
        Assets.dullButtonFree.draw(batch);
        Assets.dullButtonHome.draw(batch);
        Assets.dullButtonLines.draw(batch);
        Assets.dullButtonMaxBet.draw(batch);
        Assets.dullButtonPayTable.draw(batch);
        Assets.stopButton.draw(batch);
    }

    private void drawSlotColumnsUseScissors ()
	{
		// Turns the world-space reel window into a screen-pixel rectangle using the camera and the
		// batch transform.
		ScissorStack.calculateScissors(cam,batch.getTransformMatrix(),clipBoundsSlotMachines,scissor);
		// An area under one pixel, as in a minimized window, is not pushed, so there is nothing
		// to draw into or to pop.
		if(!ScissorStack.pushScissors(scissor))
			return;
		for(int i=0;i<gameScreen.slotMachineColumnArrayList.size();i++)
		{
			gameScreen.slotMachineColumnArrayList.get(i).draw(batch);
		}
		// Flushes the columns while the scissor is still active; popping first would leave them
		// queued, and they would be drawn unclipped.
		batch.flush();
		ScissorStack.popScissors();
	}

    private void drawTexts()
    {

        // Each value is centred in a box of the given width starting at x, e.g. money in x 132 to
        // 232; wrap is on, so a string wider than its box breaks onto further lines.
        Assets.fontNew.draw(batch,""+PlayerInfo.getInstance().getTotalMoney(), 132,452,100,Align.center,true);//Money
        Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getUserLevel(), 40,117,50,Align.center,true);//level
        Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getLastWin(), 715,85,100,Align.center,true);//last Win
        Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getNumberOfBidLines(), 300,88,100,Align.center,true);//bid lines
        Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getBidAmountPerLine(), 430,88,100,Align.center,true);//amount per line
        Assets.fontScores.draw(batch,""+PlayerInfo.getInstance().getMaxBet(), 563,87,100,Align.center,true);//max bet
        // An x is appended, so a multiplier of 2 shows as 2x, centred in x 5 to 55.
        Assets.fontScores.draw(batch,""+gameScreen.boostManager.getCurrentMultiplier()+"x", 5,84,50,Align.center,true);//multiplier
    }

    private void drawProgressBar()
    {
		gameScreen.fourXSpinManager.draw(batch);
        gameScreen.levelProgressBar.draw(batch);
        gameScreen.spinningProgressBar.draw(batch);
    }

    private void drawTweeningClassElements()
    {
        gameScreen.tweeningClass.draw(batch);
    }

    private void drawSidePanel()
    {
		gameScreen.sidePanel.draw(batch);
    }

    private void drawPopUp()
    {
        gameScreen.popUpDisplay.draw(batch);
    }




}
