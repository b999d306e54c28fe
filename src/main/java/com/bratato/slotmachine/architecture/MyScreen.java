/*
 * Base for screens that share the game's SpriteBatch and an 800 by 480 orthographic camera and
 * pass input to registered listeners. The touch methods and onClick turn screen pixels into world
 * coordinates with the camera. They then call each registered listener, in registration order,
 * with the same point. Subclasses supply update, render and initMusic.
 */
package com.bratato.slotmachine.architecture;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.interfaces.Clickable;
import com.bratato.slotmachine.interfaces.Draggable;
import com.bratato.slotmachine.managers.GameValues;

import java.util.ArrayList;
import java.util.List;

public abstract class MyScreen {

    private List<Draggable> dragList;
    private List<Clickable> clickList;
    public Camera cam;
    public MyGame game;
    protected SpriteBatch batch;

    public enum Screen_Names {
        GAME,
        MENU,
        SPINNING_WHEEL,
        MINI_GAME,
        STORE,
        LOADING,
        COMPANY,
        GAME_OVER,
        LEVEL_SELECTOR,
        INSTRUCTIONS
    }



    public MyScreen(MyGame game, Screen_Names screenName) {

        this.game = game;


        cam = new OrthographicCamera(MyGame.GAME_WIDTH, MyGame.GAME_HEIGHT);
        // Centring the camera at (400, 240) puts world (0, 0) at the bottom-left corner of the
        // view.
        cam.position.set(MyGame.GAME_WIDTH / 2, MyGame.GAME_HEIGHT / 2, 0f);
        cam.update();

        batch = game.batch;

        // The batch is shared through game, so constructing any screen points it at this screen's
        // camera.
        batch.setProjectionMatrix(cam.combined);


        dragList = new ArrayList<Draggable>();
        clickList = new ArrayList<Clickable>();


    }

    public abstract void update(float delta);

    public abstract void render(SpriteBatch batch,float delta);

    public void resize(int width, int height) {
    }

    public void pause() {
    }

    public void dispose() {
    }
    public void resume() {
    }

    /**
     * Duplicates are ignored, so a listener receives each event once; removing an absent listener
     * does nothing.
     */
    public void addDragable(Draggable dragable) {
        if (!dragList.contains(dragable)) {
            dragList.add(dragable);
        }
    }

    public void removeDragable(Draggable dragable) {
        if (dragList.contains(dragable)) {
            dragList.remove(dragable);
        }
    }

    public void addClickable(Clickable clickable) {
        if (!clickList.contains(clickable)) {
            clickList.add(clickable);
        }
    }

    public void removeClickable(Clickable clickable) {
        if (clickList.contains(clickable)) {
            clickList.remove(clickable);
        }
    }


    protected final void touchDown(int x, int y, int pointer, int button) {
        // unproject flips y, because pixel rows count down from the top while world y counts up;
        // on a 480-pixel-high window, pixel y 0 becomes world y 480.
        cam.unproject(touchPoint.set(x, y, 0));
        for (Draggable drag : dragList) {
            drag.touchDown(touchPoint.x, touchPoint.y, pointer, button);
        }
    }

    protected final void touchUp(int x, int y, int pointer, int button) {
        cam.unproject(touchPoint.set(x, y, 0));

        final int length = dragList.size();
        for (int i = 0; i < length; i++) {
            dragList.get(i).touchUp(touchPoint.x, touchPoint.y, pointer, button);
        }
    }

    protected final void touchDragged(int x, int y, int pointer) {
        cam.unproject(touchPoint.set(x, y, 0));
        for (Draggable drag : dragList) {
            drag.touchDragged(touchPoint.x, touchPoint.y, pointer);
        }
    }


    public void onClick(float x, float y) {
        cam.unproject(touchPoint.set(x, y, 0));
        final int len = clickList.size();
        for (int i = 0; i < len; ++i) {
            clickList.get(i).onClick(touchPoint.x, touchPoint.y);
        }
    }

    /**
     * A single static vector, overwritten on each event, so a point handed to a listener is only
     * valid during that call.
     */
    private static final Vector3 touchPoint = new Vector3();



    @SuppressWarnings("unused")
    public abstract void initMusic();

    public void playSound(Music musicToPlay) {
        // Nothing plays while GameValues.isSoundOn is false.
        if (GameValues.isSoundOn) {
            musicToPlay.play();
        }
    }






}
