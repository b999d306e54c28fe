/*
 * Fixes the 800 by 480 logical size, starts on the loading screen, and maps the back key to screen
 * changes. From level selection it exits the process, from the game screen it opens level
 * selection, and from the pay table it opens a new game screen.
 */
package com.bratato.slotmachine.architecture;

import com.badlogic.gdx.Input.Keys;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.screens.LevelSelectionScreen;
import com.bratato.slotmachine.screens.LoadingScreen;
import com.bratato.slotmachine.screens.PayTableScreen;

public class MyGame extends Game {


    public MyGame(ActionResolver actionResolver) {
        super(actionResolver);


    }

    /**
     * MyScreen sizes each screen's camera from these values, so world coordinates run 0 to 800 and
     * 0 to 480.
     */
    public static final int GAME_WIDTH = 800;
    public static final int GAME_HEIGHT = 480;


    @Override
    public boolean keyDown(int keycode) {

        if (keycode == Keys.BACK) {
            if (getScreen() instanceof LevelSelectionScreen) {
                System.exit(0);
            }
            if (getScreen() instanceof GameScreen) {
                setScreen(new LevelSelectionScreen(this,MyScreen.Screen_Names.LEVEL_SELECTOR));
            }
            if(getScreen() instanceof PayTableScreen)
            {
                setScreen(new GameScreen(this, MyScreen.Screen_Names.GAME));
            }
        }
        // Returns false in every case, including after a screen change.
        return false;
    }

    @Override
    public MyScreen getStartScreen() {
        return new LoadingScreen(this,MyScreen.Screen_Names.LOADING);
    }

    @Override
    public void create() {

        super.create();
    }

}
