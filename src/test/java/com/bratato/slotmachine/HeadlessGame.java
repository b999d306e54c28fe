package com.bratato.slotmachine;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.bratato.slotmachine.architecture.ActionResolver;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.screens.CompanyScreen;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.screens.LevelSelectionScreen;
import com.bratato.slotmachine.screens.SplashScreen;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs SlotMachineGame on libGDX's headless backend, on the test's thread: a GL that accepts every
 * call, an 800x480 display whose frame time the test sets, taps at world coordinates and the
 * preferences file in a temporary folder. Each instance starts a new game on cleared data.
 */
public class HeadlessGame {

    public static final float FRAME = 1 / 30f;

    static final Preferences PREFERENCES;
    private static final TestGraphics GRAPHICS = new TestGraphics();
    private static final TestInput INPUT = new TestInput();

    static {
        try {
            File file = new File(Files.createTempDirectory("prefs").toFile(), "inoxslotmachine");
            PREFERENCES = new HeadlessPreferences(new HeadlessFileHandle(file, FileType.Absolute));
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            var app = new HeadlessApplication(new ApplicationAdapter() {
            }, config) {
                @Override
                public Preferences getPreferences(String name) {
                    return PREFERENCES;
                }

                void join() throws InterruptedException {
                    mainLoopThread.join();
                }
            };
            app.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Gdx.gl = Gdx.gl20 = gl();
        Gdx.gl30 = null;
        Gdx.graphics = GRAPHICS;
        Gdx.input = INPUT;
    }

    /** The platform side, which the game asks for interstitials. */
    public final ActionResolver resolver = mock(ActionResolver.class);
    public final SlotMachineGame game;

    public HeadlessGame() {
        this(true);
    }

    /** A new game, on cleared data or on what the last one saved. */
    public HeadlessGame(boolean clearData) {
        if (clearData) {
            PREFERENCES.clear();
            PREFERENCES.flush();
        }
        PlayerInfo.instance = null;
        GameValues.isMusicOn = true;
        GameValues.isSoundOn = true;
        GameValues.counter = 3;
        game = new SlotMachineGame(resolver);
        game.create();
    }

    public MyScreen screen() {
        return game.getScreen();
    }

    public <T> T screen(Class<T> type) {
        assertTrue("showing " + screen().getClass().getSimpleName(), type.isInstance(screen()));
        return type.cast(screen());
    }

    public void frame() {
        frame(FRAME);
    }

    /** One frame that took the given seconds. */
    public void frame(float delta) {
        GRAPHICS.delta = delta;
        game.render();
        INPUT.touched = false;
    }

    public void frames(float seconds) {
        for (float t = 0; t < seconds; t += FRAME) {
            frame();
        }
    }

    /** The window takes this size; 0 by 0 is a minimized window. */
    public void resize(int width, int height) {
        GRAPHICS.width = width;
        GRAPHICS.height = height;
        game.resize(width, height);
    }

    /** A tap at world coordinates (y up), seen by the next frame. */
    public void tap(float x, float y) {
        INPUT.touched = true;
        INPUT.x = Math.round(x * Gdx.graphics.getWidth() / 800f);
        INPUT.y = Math.round(Gdx.graphics.getHeight() - y * Gdx.graphics.getHeight() / 480f);
        frame();
    }

    /** From the company logo through loading to the intro, tapping once the assets are in. */
    public SplashScreen intro() {
        if (screen() instanceof CompanyScreen) {
            frames(2.1f);
        }
        long end = System.currentTimeMillis() + 30000;
        while (!(screen() instanceof SplashScreen) && System.currentTimeMillis() < end) {
            tap(400, 240);
        }
        return screen(SplashScreen.class);
    }

    /** The intro on fresh data: skip, collect the daily bonus, then any tap. */
    public LevelSelectionScreen levelSelection() {
        intro();
        tap(695, 60);
        tap(400, 95);
        tap(400, 240);
        return screen(LevelSelectionScreen.class);
    }

    /** Opens the theme that level selection shows first (food). */
    public GameScreen gameScreen() {
        levelSelection();
        tap(400, 240);
        return screen(GameScreen.class);
    }

    /** While the reels roll: puts the grid where the game's generator put its own, then taps STOP
     *  and plays frames until the reels have stopped. */
    public void stopOn(int[][] grid) {
        GameScreen screen = screen(GameScreen.class);
        assertTrue(screen.state == GameScreen.STATE_SLOT_ROLLING);
        int[][] types = screen.slotWinCalculator.getSlotMachineTypesArray();
        for (int row = 0; row < 3; row++) {
            System.arraycopy(grid[row], 0, types[row], 0, 5);
        }
        tap(700, 33);
        for (int i = 0; i < 1000 && screen.state == GameScreen.STATE_SLOT_ROLLING; i++) {
            frame();
        }
    }

    /** Taps SPIN and stops the reels on the grid. */
    public void spin(int[][] grid) {
        tap(700, 33);
        stopOn(grid);
    }

    private static GL20 gl() {
        AtomicInteger ids = new AtomicInteger(1);
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCreateProgram()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glGenTexture()).thenAnswer(i -> ids.getAndIncrement());
        doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        return gl;
    }

    private static Object status(int name, IntBuffer result) {
        result.put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
        return null;
    }

    private static class TestGraphics extends MockGraphics {
        float delta;
        int width = 800;
        int height = 480;

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getBackBufferWidth() {
            return width;
        }

        @Override
        public int getBackBufferHeight() {
            return height;
        }

        @Override
        public float getDeltaTime() {
            return delta;
        }
    }

    private static class TestInput extends MockInput {
        boolean touched;
        int x;
        int y;

        @Override
        public boolean justTouched() {
            return touched;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }
    }
}
