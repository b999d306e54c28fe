/*
 * Shows the pay-line table with a close button. A tap inside the close button's bounds returns to
 * the GameScreen passed to the constructor.
 */
package com.bratato.slotmachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.utils.OverlapTester;

public class PayTableScreen extends MyScreen{
	private Sprite payLines;
	private Sprite closeButton;
	private Vector3 touchPoint;
	private GameScreen gameScreen;
	
	public PayTableScreen(MyGame game, GameScreen gameScreen, Screen_Names screenName) {
		super(game, screenName);
		this.gameScreen = gameScreen;
		
		payLines = Assets.payLines;
		
		closeButton = new Sprite(Assets.closeButton);
		// Same top-right position as the close button on the bonus round screen.
		closeButton.setPosition(735, 435);
		touchPoint = new Vector3();
		
	}

	@Override
	public void update(float delta) {
		if(Gdx.input.justTouched()){
			// Converts the screen tap into camera coordinates so it can be tested against the
			// sprite's bounding rectangle.
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(closeButton.getBoundingRectangle(), touchPoint.x, touchPoint.y)){
				game.setScreen(gameScreen);
			}
		}
		
	}

	@Override
	public void render(SpriteBatch batch, float delta) {
		batch.begin();
		payLines.draw(batch);
		
		closeButton.draw(batch);
	
		batch.end();
	}

	@Override
	public void initMusic() {
		
	}

}
