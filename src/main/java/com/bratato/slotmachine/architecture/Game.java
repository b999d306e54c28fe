package com.bratato.slotmachine.architecture;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bratato.slotmachine.utils.GenericSpriteAccessor;

/**
 * Runs the current MyScreen: each frame advances the shared tweens, updates the screen and draws
 * it with the one batch that every screen shares. Input and the back key come here first.
 */
public abstract class Game implements ApplicationListener, InputProcessor {

    /**
     * Every sprite tween of the game runs on this manager.
     */
    public static TweenManager tweenManager;

    public SpriteBatch batch;

    private MyScreen screen;

    /**
     * The resolver is kept by the game that hosts it.
     */
    public Game(ActionResolver actionResolver) {
    }

    public abstract MyScreen getStartScreen();

    @Override
    public void create() {
        batch = new SpriteBatch();
        tweenManager = new TweenManager();
        Tween.registerAccessor(Sprite.class, new GenericSpriteAccessor<Sprite>());
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchKey(Keys.BACK, true);
        setScreen(getStartScreen());
    }

    public void setScreen(MyScreen screen) {
        this.screen = screen;
    }

    public MyScreen getScreen() {
        return screen;
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        tweenManager.update(delta);
        screen.update(delta);
        // update may have changed the screen; the one shown now is drawn.
        screen.render(batch, delta);
    }

    @Override
    public void resize(int width, int height) {
        screen.resize(width, height);
    }

    @Override
    public void pause() {
        screen.pause();
    }

    @Override
    public void resume() {
        screen.resume();
    }

    @Override
    public void dispose() {
        screen.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        screen.touchDown(screenX, screenY, pointer, button);
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        screen.touchUp(screenX, screenY, pointer, button);
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        screen.touchDragged(screenX, screenY, pointer);
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
