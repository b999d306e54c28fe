/*
 * Drives the screens around the slot game through HeadlessGame by tapping screen coordinates,
 * pressing keys and stepping frames. After each step it checks which screen is current, the
 * PlayerInfo and GameValues singletons, and the values kept in the shared PREFERENCES. Where a
 * test needs saved values, it writes PREFERENCES after a plain new HeadlessGame() and then drives
 * a game built with new HeadlessGame(false). That game then starts from what was written, as the
 * daily bonus and save tests show.
 */
package com.bratato.slotmachine;

import static com.bratato.slotmachine.HeadlessGame.PREFERENCES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Align;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.screens.LevelSelectionScreen;
import com.bratato.slotmachine.screens.PayTableScreen;
import com.bratato.slotmachine.screens.SpinningWheelScreen;
import com.bratato.slotmachine.screens.SplashScreen;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The screens around the game: intro, level selection, settings, wheel, pay table, back key, saving. */
public class ScreensTest {

    /**
     * One spin on this grid takes the player from the starting 1000 coins to 999 in the pause
     * test, so it pays nothing back.
     */
    private static final int[][] NO_WIN = {{1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 1}};

    /**
     * Reads the atlas name of the tile drawn for a symbol type from the list filled by the last
     * theme loaded, so "food/Square1" and "Square1" tell food from fruits.
     */
    private static String tileName(int type) {
        return ((AtlasRegion) Assets.squareTextureArrayList.get(type)).name;
    }

    @Test
    public void introLoadsThePlayerSkipsCollectsTheDailyBonusThenOpensLevelSelection() {
        HeadlessGame headless = new HeadlessGame();
        // Money written before intro() is what PlayerInfo holds right after it, as the next line
        // checks.
        PREFERENCES.putInteger("TotalUserMoney", 1234);
        headless.intro();
        assertEquals(1234, PlayerInfo.getInstance().getTotalMoney());
        headless.tap(400, 95);
        headless.tap(695, 60);
        // The time is taken just before the collecting tap, so the stored timestamp must fall
        // between this reading and the clock after the tap.
        long before = System.currentTimeMillis();
        headless.tap(400, 95);
        long collected = PREFERENCES.getLong("DailyBonusTimeMiliSec", 0);
        assertTrue(collected >= before && collected <= System.currentTimeMillis());
        // Collecting keeps the splash screen open; only the tap at (20, 20) moves on to level
        // selection.
        headless.screen(SplashScreen.class);
        headless.tap(20, 20);
        headless.screen(LevelSelectionScreen.class);
    }

    @Test
    public void dailyBonusIsOfferedOnlyADayAfterTheLastCollection() {
        // The two cases sit either side of 24 hours: 23 h is 82,800,000 ms ago and 25 h is
        // 90,000,000 ms ago.
        long hour = 3600 * 1000L;
        new HeadlessGame();
        PREFERENCES.putLong("DailyBonusTimeMiliSec", System.currentTimeMillis() - 23 * hour);
        HeadlessGame recently = new HeadlessGame(false);
        recently.intro();
        // With a collection 23 h ago, the skip tap goes straight to level selection and no bonus
        // screen is shown.
        recently.tap(695, 60);
        recently.screen(LevelSelectionScreen.class);

        new HeadlessGame();
        long dayAndHourAgo = System.currentTimeMillis() - 25 * hour;
        PREFERENCES.putLong("DailyBonusTimeMiliSec", dayAndHourAgo);
        HeadlessGame longAgo = new HeadlessGame(false);
        longAgo.intro();
        longAgo.tap(695, 60);
        longAgo.screen(SplashScreen.class);
        longAgo.tap(400, 95);
        // A strictly later value shows that collecting overwrote the 25 h old timestamp.
        assertTrue(PREFERENCES.getLong("DailyBonusTimeMiliSec", 0) > dayAndHourAgo);
    }

    @Test
    public void levelSelectionSlidesBetweenThemesOpensTheChosenOneAndAsksForAnInterstitialEveryFifthVisit() {
        HeadlessGame headless = new HeadlessGame();
        headless.levelSelection();
        // The counter is 4 on arrival, so the next return to level selection is the fifth visit,
        // which asks for an interstitial and resets it to 0.
        assertEquals(4, GameValues.counter);
        headless.tap(400, 240);
        headless.screen(GameScreen.class);
        assertEquals(PlayerInfo.THEME_FOOD, PlayerInfo.getInstance().getCurrentTheme());
        assertEquals("food/Square1", tileName(1));
        // Entering a level never asks for an interstitial; only returning to level selection does.
        verify(headless.resolver, never()).showStartAppInter(anyBoolean());

        headless.tap(45, 445);
        headless.screen(LevelSelectionScreen.class);
        verify(headless.resolver).showStartAppInter(false);
        assertEquals(0, GameValues.counter);
        // A left slide from food followed by the centre tap opens fruits, whose tiles carry no
        // "food/" prefix; the black collectibles are reloaded as well.
        headless.tap(65, 240);
        headless.tap(400, 240);
        headless.screen(GameScreen.class);
        assertEquals(PlayerInfo.THEME_FRUITS, PlayerInfo.getInstance().getCurrentTheme());
        assertEquals("Square1", tileName(1));
        assertEquals("Black10", ((AtlasRegion) Assets.blackCollectiblesArrayList.get(0)).name);

        // Each visit starts on food; right slides the other way round to fruits.
        headless.tap(45, 445);
        // With only two themes, sliding either way from food reaches fruits.
        headless.tap(735, 240);
        headless.tap(400, 240);
        assertEquals(PlayerInfo.THEME_FRUITS, PlayerInfo.getInstance().getCurrentTheme());
    }

    @Test
    public void levelSelectionShowsMoneyLevelAndTheWheelCountdown() {
        HeadlessGame headless = new HeadlessGame();
        headless.levelSelection();
        // The static fonts are swapped for spies that wrap the loaded fonts, so the next frame's
        // draw calls can be verified with their exact positions.
        Assets.fontNew = spy(Assets.fontNew);
        Assets.fontScores = spy(Assets.fontScores);
        headless.frame();
        verify(Assets.fontNew).draw(any(), eq("1000"), eq(350f), eq(467f), eq(100f), eq(Align.center), eq(true));
        verify(Assets.fontScores).draw(any(), eq("1"), eq(40f), eq(478f), eq(100f), eq(Align.center), eq(true));
        // On a fresh game no text with a colon is drawn, so no countdown shows.
        verify(Assets.fontNew, never()).draw(any(), contains(":"), anyFloat(), anyFloat());

        // Used 34 min 54.5 s ago: 25 min 5.5 s to go.
        PREFERENCES.putLong("LastSpinWheelTime", System.currentTimeMillis() - 2094500);
        // loadData re-reads preferences, so the new spin time takes effect without a restart.
        PlayerInfo.getInstance().loadData();
        headless.frame();
        // 60 min minus 34:54.5 leaves 1505.5 s; it shows as "25:05", so part seconds are dropped,
        // not rounded up.
        verify(Assets.fontNew).draw(any(), eq("25:05"), eq(710f), eq(467f));
    }

    @Test
    public void settingsToggleMusicAndSoundAndCloseBackToLevelSelection() {
        HeadlessGame headless = new HeadlessGame();
        LevelSelectionScreen screen = headless.levelSelection();
        headless.tap(95, 30);
        // The tap at (95, 30) only changes the screen's state; the current screen stays level
        // selection.
        assertEquals(LevelSelectionScreen.STATE_SETTINGS, screen.state);
        headless.tap(410, 297);
        assertFalse(GameValues.isMusicOn);
        headless.tap(410, 232);
        assertFalse(GameValues.isSoundOn);
        // A second tap on the same spot flips music back on, so each tap toggles.
        headless.tap(410, 297);
        assertTrue(GameValues.isMusicOn);
        // The level under the panel takes no tap while it is open.
        headless.tap(250, 150);
        headless.screen(LevelSelectionScreen.class);
        headless.tap(680, 430);
        assertEquals(LevelSelectionScreen.STATE_NORMAL, screen.state);
        // The same point now opens the game, so the earlier tap was blocked by the open panel and
        // was not a miss.
        headless.tap(250, 150);
        headless.screen(GameScreen.class);
    }

    @Test
    public void wheelSpinsOnceAnHourAndAddsTheCoinsItLandsOn() {
        // The order matters: the check below maps reward index i to a wheel angle of 60 × (i + 1)
        // mod 360, so 50 lands at 60° and 1000 at 0°.
        List<Integer> rewards = Arrays.asList(50, 100, 250, 500, 750, 1000);
        HeadlessGame headless = new HeadlessGame();
        headless.levelSelection();
        headless.tap(745, 461);
        SpinningWheelScreen wheel = headless.screen(SpinningWheelScreen.class);
        int money = PlayerInfo.getInstance().getTotalMoney();
        long before = System.currentTimeMillis();
        // The spin time is stored as soon as the spin tap happens, not when the wheel stops.
        headless.tap(400, 75);
        assertTrue(PREFERENCES.getLong("LastSpinWheelTime", 0) >= before);
        // Nothing is paid at 5.4 s but coins arrive by 5.6 s, so the payout lands between the two.
        headless.frames(5.4f);
        assertEquals(money, PlayerInfo.getInstance().getTotalMoney());
        headless.frames(0.2f);
        int won = PlayerInfo.getInstance().getTotalMoney() - money;
        assertTrue("won " + won, rewards.contains(won));
        // Math.round followed by % 360 keeps the sign, so a rotation of -300 gives -300; adding
        // 360 and taking % 360 again turns that into 60, which is the 50-coin slot.
        int landed = Math.round(wheel.theWheel.getRotation()) % 360;
        assertEquals(60 * (rewards.indexOf(won) + 1) % 360, (landed + 360) % 360);
        headless.frames(0.6f);
        headless.tap(400, 140);
        headless.screen(LevelSelectionScreen.class);
        // Used: the countdown shows instead of the ready button.
        headless.tap(745, 461);
        // The second tap on the wheel spot leaves level selection as it was.
        headless.screen(LevelSelectionScreen.class);
    }

    @Test
    public void wheelFromTheGameIsNotAvailableWithinTheHourAndReturnsToThatGame() {
        HeadlessGame headless = new HeadlessGame();
        GameScreen game = headless.gameScreen();
        // Marking the wheel as used before opening it from the game means a spin must pay nothing.
        PlayerInfo.getInstance().setIsSpinningWheelUseAvailableToFalse();
        int money = PlayerInfo.getInstance().getTotalMoney();
        headless.tap(535, 445);
        headless.screen(SpinningWheelScreen.class);
        headless.tap(400, 75);
        // Six seconds is past the 5.6 s by which the hourly spin pays, yet the money is unchanged.
        headless.frames(6);
        assertEquals(money, PlayerInfo.getInstance().getTotalMoney());
        headless.tap(400, 140);
        // assertSame shows that closing the wheel resumes the very same GameScreen instance, with
        // its state, rather than a new one.
        assertSame(game, headless.screen());

        headless.tap(535, 445);
        // The wheel also offers a tap at (740, 447), which likewise returns to the same game.
        headless.tap(740, 447);
        assertSame(game, headless.screen());
    }

    @Test
    public void payTableOpensFromTheGameAndClosesBackToIt() {
        HeadlessGame headless = new HeadlessGame();
        GameScreen game = headless.gameScreen();
        headless.tap(745, 445);
        headless.screen(PayTableScreen.class);
        headless.tap(765, 455);
        // Closing the pay table returns the same GameScreen instance.
        assertSame(game, headless.screen());
    }

    @Test
    public void backKeyLeavesTheGameForLevelSelectionAndThePayTableForANewGame() {
        HeadlessGame headless = new HeadlessGame();
        GameScreen game = headless.gameScreen();
        headless.tap(745, 445);
        headless.game.keyDown(Keys.BACK);
        // Back from the pay table yields a GameScreen, but not the earlier instance: a new game.
        assertNotSame(game, headless.screen(GameScreen.class));
        headless.game.keyDown(Keys.BACK);
        headless.screen(LevelSelectionScreen.class);
        // ENTER is not handled here: the screen stays on level selection.
        headless.game.keyDown(Keys.ENTER);
        headless.screen(LevelSelectionScreen.class);
    }

    @Test
    public void pausingTheGameSavesThePlayerAndTheIntroReadsItBack() {
        HeadlessGame headless = new HeadlessGame();
        headless.gameScreen();
        headless.spin(NO_WIN);
        PlayerInfo.getInstance().setCollectedCollectible(12);
        GameValues.isSoundOn = false;
        // pause() is what saves: the restarted game below reads back money, XP, the collectible
        // and the sound flag.
        headless.game.pause();

        HeadlessGame restarted = new HeadlessGame(false);
        restarted.intro();
        PlayerInfo player = PlayerInfo.getInstance();
        // One spin cost one coin from 1000, and this value came through the save and reload.
        assertEquals(999, player.getTotalMoney());
        assertEquals(20, player.getUserBoostXP());
        assertEquals(20, player.getFreeSpinXP());
        assertFalse(GameValues.isSoundOn);
        restarted.tap(695, 60);
        restarted.tap(400, 95);
        restarted.tap(400, 240);
        restarted.tap(400, 240);
        // Once the food level is open, the saved collectible shows as a single count in the third
        // slot.
        assertArrayEquals(new int[] {0, 0, 1, 0, 0, 0, 0}, player.getCollectedArray());
        restarted.tap(45, 445);
        restarted.tap(65, 240);
        restarted.tap(400, 240);
        // Fruits opens with seven zeros, so the saved counts reached only the food level.
        assertArrayEquals(new int[7], player.getCollectedArray());
    }
}
