/*
 * Shows a splash with animated loading dots while an AssetManager loads the game atlases and
 * audio, then waits for a tap. The splash atlas is loaded directly, outside the manager, so its
 * sprites can be drawn from the first frame. Each update advances the manager one step. Once it
 * reports everything loaded, the tap prompt replaces the loading text, and a tap passes the
 * manager to Assets.load, moves to SplashScreen and disposes the splash atlas.
 */
package com.bratato.slotmachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.utils.GenericAnimation;

public class LoadingScreen extends MyScreen {

	/**
	 * Holds every queued asset; this class never disposes it and passes it to Assets.load once
	 * loading completes.
	 */
	private AssetManager manager = new AssetManager();
	private TextureAtlas loadingTextureAtlas = new TextureAtlas("data/packed/loadingScreen/pack.atlas");

	private Sprite splashBackground;
	private Sprite loadingText;
	private Sprite tapToPlay;
	private GenericAnimation<TextureAtlas.AtlasSprite> loadingDotsAnimation;

	private float animationTime;
	private boolean showTapToPlay = false;

	public LoadingScreen(MyGame game, Screen_Names screenName) {
		super(game, screenName);

		// queue the game assets in the asset manager
		manager.load("data/packed/png/pack.atlas", TextureAtlas.class);
		manager.load("data/packed/UIPacked/pack.atlas", TextureAtlas.class);

		// Music tracks and short sound effects alike are queued as Music, so each is streamed
		// rather than loaded as a Sound.
		manager.load("data/music/gamplay.wav", Music.class);
		manager.load("data/music/menu.wav", Music.class);

		manager.load("data/music/SFX/2xmultiplier.ogg", Music.class);
		manager.load("data/music/SFX/4xspin.ogg", Music.class);

		manager.load("data/music/SFX/bet.mp3", Music.class);
		manager.load("data/music/SFX/bet2.ogg", Music.class);

		manager.load("data/music/SFX/bigwin.ogg", Music.class);
		manager.load("data/music/SFX/bonus.ogg", Music.class);
		manager.load("data/music/SFX/bonusboxopen.ogg", Music.class);
		manager.load("data/music/SFX/bonusresult.mp3", Music.class);
		manager.load("data/music/SFX/sellCollectible.mp3", Music.class);

		manager.load("data/music/SFX/button.ogg", Music.class);

		manager.load("data/music/SFX/combo.ogg", Music.class);
		manager.load("data/music/SFX/dailyreward.ogg", Music.class);

		manager.load("data/music/SFX/jackpot.mp3", Music.class);

		manager.load("data/music/SFX/levelup.mp3", Music.class);

		manager.load("data/music/SFX/nothaveenoughmoney.ogg", Music.class);

		manager.load("data/music/SFX/popup1.ogg", Music.class);
		manager.load("data/music/SFX/popup2.ogg", Music.class);

		manager.load("data/music/SFX/spinning1.ogg", Music.class);
		manager.load("data/music/SFX/spinning2.ogg", Music.class);
		manager.load("data/music/SFX/spinning3.ogg", Music.class);

		splashBackground = loadingTextureAtlas.createSprite("SPLASH SCREEN");
		loadingText = loadingTextureAtlas.createSprite("SPLASHSCREENLOADING");
		tapToPlay = loadingTextureAtlas.createSprite("TAPTOPLAY");

		// loading dots animation
		TextureAtlas.AtlasSprite[] loadingSprites = { new TextureAtlas.AtlasSprite(loadingTextureAtlas.findRegion("LOAD1")),
				new TextureAtlas.AtlasSprite(loadingTextureAtlas.findRegion("LOAD2")), new TextureAtlas.AtlasSprite(loadingTextureAtlas.findRegion("LOAD3")) };

		// Three frames shown 0.3 seconds apart, looped in render by the accumulated animationTime.
		loadingDotsAnimation = new GenericAnimation<TextureAtlas.AtlasSprite>(0.3f, loadingSprites);

	}

	@Override
	public void update(float delta) {
		// Seconds accumulated for the dot animation; this class never resets it.
		animationTime += delta;

		// updating the assets
		if (manager.update()) {
			// show tap to play
			showTapToPlay = true;

			// Touches before loading finishes are ignored, because justTouched is only checked
			// inside this branch.
			if (Gdx.input.justTouched()) {
				// Runs only after manager.update has returned true, so every queued atlas and
				// track has finished loading.
				Assets.load(manager);// load the rest of the assets
				
				
				game.setScreen(new SplashScreen(game, Screen_Names.LEVEL_SELECTOR));
				// The splash sprites are not drawn again.
				loadingTextureAtlas.dispose();
			}
		}

	}

	@Override
	public void render(SpriteBatch batch, float delta) {
		batch.begin();
		splashBackground.draw(batch);
		// After loading ends, the tap prompt replaces both the loading text and the dots.
		if (showTapToPlay) {
			tapToPlay.draw(batch);
		} else {

			loadingText.draw(batch);
			loadingDotsAnimation.getKeyFrame(animationTime, GenericAnimation.ANIMATION_LOOPING).draw(batch);
		}

		batch.end();

	}

	@Override
	public void initMusic() {

	}

}
