/*
 * Splash screen that clears to white and draws one region of a logo image at double scale. After
 * two seconds of accumulated frame time it switches the game to a new loading screen. render runs
 * update before draw, and once the game's current screen is no longer this one, it releases its
 * batch and texture.
 */
package com.bratato.slotmachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;

public class CompanyScreen extends MyScreen {

	int frustumWidth = MyGame.GAME_WIDTH;
	int frustumHeight = MyGame.GAME_HEIGHT;
	private MyGame gameCompanyScreen;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private TextureRegion region;

	float timer = 0f;
	public static TextureAtlas companyTextureAtlas;
	public static Texture texture;

	public Animation logoAnimation;

	private float stateTime;
	private boolean justOnce = true;


	public CompanyScreen(MyGame gamePlay, Screen_Names screenNames) {
		super(gamePlay, screenNames);
		gameCompanyScreen  = gamePlay;

		// setting camera
		camera = new OrthographicCamera(frustumWidth, frustumHeight);
		camera.position.set(frustumWidth / 2, frustumHeight / 2, 0);
		batch = new SpriteBatch();

		texture = new Texture(Gdx.files.internal("data/logo.jpg"));
		texture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		region = new TextureRegion(texture, 2, 60, 246, 123);
	}

	
	
	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batch.dispose();
		texture.dispose();
	}

	private void draw() {

		camera.update();

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// Scale 2 about a 0,0 origin grows the 246 by 123 region right and up to 492 by 246 from a
		// corner placed 100 left and 50 below the centred spot.
		batch.draw(region, frustumWidth / 2 - region.getRegionWidth() / 2
				- 100, frustumHeight / 2 - region.getRegionHeight() / 2 - 50,
				0, 0, region.getRegionWidth(), region.getRegionHeight(), 2, 2,
				0);
		batch.end();

	}

	private void update() {
		this.timer += Gdx.graphics.getDeltaTime();

		// switch to the loading screen after two seconds
		if (this.timer > 2) {
			this.gameCompanyScreen.setScreen(new LoadingScreen(
					this.gameCompanyScreen, Screen_Names.LOADING));

		} else {
			stateTime += Gdx.graphics.getDeltaTime();
		}

	}



	@Override
	public void render(SpriteBatch spriteBatch, float delta) {
		this.update();
		this.draw();
		// Left for the loading screen, this screen is not drawn again.
		if (gameCompanyScreen.getScreen() != this) {
			// Disposal follows draw because the screen switch happens in update earlier this frame
			// and draw still uses the batch and texture.
			dispose();
		}
		
	}



	@Override
	public void initMusic() {
		
	}



	/**
	 * Left empty; the timer and switch run in the private update called from render.
	 */
	@Override
	public void update(float delta) {
		
	}
}
