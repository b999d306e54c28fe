/*
 * Drives the game screen end to end through HeadlessGame, tapping world coordinates, playing
 * frames and then checking money, XP, bars, pop-ups and screen states. Each test builds a new
 * HeadlessGame on cleared data, so it starts at level 1 with 1000 coins and one line at a bet of
 * one. The tap at (700,33) both spins and stops. Grids are forced by overwriting the generator's
 * [row][column] type array while the reels roll, before STOP is tapped.
 */
package com.bratato.slotmachine;

import static com.bratato.slotmachine.HeadlessGame.PREFERENCES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.bratato.slotmachine.managers.DifferentWinCheck.WIN_CHECKS;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.objects.SlotMachineColumn;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.screens.MiniGameScreen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game screen: spin, bets, win checks, collectibles, boost, free spins and the mini game. */
public class GameTest {

    /**
     * Each row is the one above shifted by one kind, so no line starting in the left column
     * matches; a spin on it costs the bet and wins nothing.
     */
    static final int[][] NO_WIN = {{1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 1}};
    /** Line 1 (the middle row) pays five normal tiles, a wild among them. */
    static final int[][] LINE_WIN = {{2, 3, 2, 3, 2}, {1, 1, 7, 1, 1}, {3, 2, 3, 2, 3}};
    /**
     * Three 8s from the left of the top row; bonusRound expects this grid to leave the checks at
     * CHECK_BONUS.
     */
    static final int[][] BONUS = {{8, 8, 8, 2, 3}, {1, 2, 3, 4, 5}, {2, 3, 4, 5, 6}};

    /**
     * Must be built before player: its constructor sets PlayerInfo.instance to null, so
     * getInstance below returns this game's instance, not one left over from an earlier test.
     */
    private final HeadlessGame headless = new HeadlessGame();
    private final PlayerInfo player = PlayerInfo.getInstance();

    /**
     * Plays 0.6 s of frames, then taps the pop-up's OK button at (400,140).
     */
    private void okOnPopUp() {
        headless.frames(0.6f);
        headless.tap(400, 140);
    }

    @Test
    public void rollTakesTheBetAndTheReelsStopInTurnOnTheGeneratedGrid() {
        GameScreen screen = headless.gameScreen();
        // One line at bet one takes 1 of the 1000 starting coins.
        headless.tap(700, 33);
        assertEquals(GameScreen.STATE_SLOT_ROLLING, screen.state);
        assertEquals(999, player.getTotalMoney());
        // The reels read this array when they stop, so writing NO_WIN into it before the second
        // tap decides what they land on.
        int[][] types = screen.slotWinCalculator.getSlotMachineTypesArray();
        for (int[] row : types) {
            for (int type : row) {
                assertTrue(type >= 1 && type <= 16);
            }
        }
        for (int row = 0; row < 3; row++) {
            System.arraycopy(NO_WIN[row], 0, types[row], 0, 5);
        }
        headless.tap(700, 33);
        List<Integer> stopped = new ArrayList<>();
        // Records each column on the first frame it reports STOP; the 1000-frame cap lets the
        // assertion below fail instead of looping forever if a reel never stops.
        for (int i = 0; i < 1000 && stopped.size() < 5; i++) {
            headless.frame();
            for (int c = 0; c < 5; c++) {
                if (screen.slotMachineColumnArrayList.get(c).state == SlotMachineColumn.STATE_SLOT_STOP
                        && !stopped.contains(c)) {
                    stopped.add(c);
                }
            }
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), stopped);
        assertEquals(GameScreen.STATE_SLOT_STOP, screen.state);
        // types is indexed [row][column] while a column is read with getSlot(row), hence the
        // swapped indices.
        for (int c = 0; c < 5; c++) {
            for (int r = 0; r < 3; r++) {
                assertEquals(NO_WIN[r][c], screen.slotMachineColumnArrayList.get(c).getSlot(r).type);
            }
        }
    }

    @Test
    public void aMinimizedWindowDrawsNoReelsAndTheGameGoesOnWhenRestored() {
        GameScreen screen = headless.gameScreen();
        headless.tap(700, 33);
        try {
            // A 0 by 0 size stands for a minimized window; the frame played at this size must not
            // throw.
            headless.resize(0, 0);
            headless.frame();
        } finally {
            headless.resize(800, 480);
        }
        headless.stopOn(NO_WIN);
        assertEquals(GameScreen.STATE_SLOT_STOP, screen.state);
    }

    @Test
    public void linesAndBetCycleWithinTheLevelCapsAndMaxBetSpinsOrShowsNotEnoughCoins() {
        GameScreen screen = headless.gameScreen();
        List<Integer> lines = new ArrayList<>();
        List<Integer> bets = new ArrayList<>();
        // At level 1 lines cycle 1, 2, 3, 1 and the bet 1 to 5 then back to 1, so after these taps
        // both read 2.
        for (int i = 0; i < 4; i++) {
            headless.tap(350, 33);
            lines.add(player.getNumberOfBidLines());
        }
        for (int i = 0; i < 6; i++) {
            headless.tap(480, 33);
            bets.add(player.getBidAmountPerLine());
        }
        assertEquals(Arrays.asList(2, 3, 1, 2), lines);
        assertEquals(Arrays.asList(2, 3, 4, 5, 1, 2), bets);

        // Max bet jumps to the level's caps and spins at once: 3 lines × 5 = 15, and 1000 − 15
        // leaves 985.
        headless.tap(613, 33);
        assertEquals(15, player.getTotalBidAmount());
        assertEquals(985, player.getTotalMoney());
        assertEquals(10, player.getUserXP());
        headless.stopOn(NO_WIN);

        // 985 − 975 leaves 10 coins, below the 15 that max bet asks, so SPIN opens the
        // not-enough-coins pop-up and takes nothing.
        player.decreaseMoney(975);
        headless.tap(700, 33);
        assertEquals(GameScreen.STATE_NOT_ENOUGH_COIN_POP_UP, screen.state);
        assertTrue(screen.notEnoughCoinsPopUp.isVisible);
        assertEquals(10, player.getTotalMoney());
        headless.tap(700, 33);
        assertEquals(GameScreen.STATE_NOT_ENOUGH_COIN_POP_UP, screen.state);
        // While the pop-up is up SPIN is ignored; its close button returns to the stopped state.
        headless.tap(625, 395);
        assertEquals(GameScreen.STATE_SLOT_STOP, screen.state);
        assertFalse(screen.notEnoughCoinsPopUp.isVisible);
    }

    @Test
    public void winChecksRunJackpotLevelUpLineWinsCollectibleThenBonus() {
        GameScreen screen = headless.gameScreen();
        // 450 XP, together with the spin's own XP, is enough for level 2, so the level-up check
        // fires after the jackpot.
        player.increasePlayerXP(450);
        headless.tap(700, 33);
        headless.stopOn(new int[][] {{9, 8, 8, 8, 10}, {1, 1, 7, 1, 1}, {2, 3, 2, 3, 2}});
        assertEquals(WIN_CHECKS.CHECK_JACKPOT, screen.winChecks.state);
        assertTrue(screen.popUpDisplay.isVisible);
        // The jackpot pays 500 and its pop-up holds the remaining checks until OK.
        assertEquals(999 + 500, player.getTotalMoney());

        okOnPopUp();
        assertEquals(WIN_CHECKS.CHECK_LEVEL_UP, screen.winChecks.state);
        assertEquals(2, player.getUserLevel());
        // Level 2 adds 100 coins and asks the resolver for an interstitial with false.
        assertEquals(999 + 600, player.getTotalMoney());
        verify(headless.resolver).showStartAppInter(false);

        // Closing the level-up pop-up lets the line win be paid: 15 at one line and bet one, plus
        // 20 boost XP.
        headless.tap(570, 147);
        assertEquals(999 + 615, player.getTotalMoney());
        assertEquals(15, player.getLastWin());
        assertEquals(20, player.getUserBoostXP());
        assertEquals(WIN_CHECKS.CHECK_COLLECTIBLE, screen.winChecks.state);
        // After 1.5 s the paying middle row glows in all five columns while the bottom row stays
        // dark.
        headless.frames(1.5f);
        for (int c = 0; c < 5; c++) {
            assertTrue(screen.slotMachineColumnArrayList.get(c).getSlot(1).drawGlowTexture);
            assertFalse(screen.slotMachineColumnArrayList.get(c).getSlot(2).drawGlowTexture);
        }
        // The panel opens to show the new collectible; its count at index 0 rises only a second
        // later, as the panel closes.
        assertTrue(screen.sidePanel.isSidePanelOpen);
        assertEquals(0, player.getCollectedArray()[0]);
        headless.frames(1);
        assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0, 0}, player.getCollectedArray());
        assertFalse(screen.sidePanel.isSidePanelOpen);
        assertEquals(WIN_CHECKS.CHECK_BONUS, screen.winChecks.state);

        okOnPopUp();
        headless.screen(MiniGameScreen.class);
    }

    @Test
    public void okOnNewCollectibleDuringItsSlideLeavesThePanelClosedAndSpinRolls() {
        GameScreen screen = headless.gameScreen();
        // A collectible in the last column and no line win, so its pop-up is the first to appear,
        // within 1.7 s.
        headless.spin(new int[][] {{1, 2, 3, 4, 10}, {2, 3, 4, 5, 6}, {3, 4, 5, 6, 1}});
        headless.frames(1.7f);
        assertTrue(screen.popUpDisplay.isVisible);
        // OK is tapped while the panel still slides; afterwards the panel must rest at its start X
        // and SPIN must still roll.
        headless.tap(400, 140);
        headless.frames(3);
        assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0, 0}, player.getCollectedArray());
        assertFalse(screen.sidePanel.isSidePanelOpen);
        assertEquals(screen.sidePanel.getInitXPos(), screen.sidePanel.getSprite().getX(), 0);
        headless.tap(700, 33);
        assertEquals(GameScreen.STATE_SLOT_ROLLING, screen.state);
    }

    @Test
    public void aLineWinAboveFiveHundredPerLevelShowsTheBigWinPopUp() {
        GameScreen screen = headless.gameScreen();
        for (int i = 0; i < 4; i++) {
            headless.tap(480, 33);
        }
        // Four bet taps made the bet 5, so LINE_WIN's 15 per bet unit pays 15 × 5 × 10 = 750,
        // above 500 at level 1.
        player.useBoostPowerUp(10);
        headless.spin(LINE_WIN);
        assertEquals(750, player.getLastWin());
        // The big-win pop-up shows once all checks are done; its OK returns to STOP and resets the
        // checks to their first step.
        assertEquals(WIN_CHECKS.ALL_CHECKS_COMPLETE, screen.winChecks.state);
        assertEquals(GameScreen.STATE_CHECKING_DIFFERENT_WINS, screen.state);
        okOnPopUp();
        assertEquals(GameScreen.STATE_SLOT_STOP, screen.state);
        assertEquals(WIN_CHECKS.CHECK_JACKPOT, screen.winChecks.state);
    }

    @Test
    public void sidePanelOpensSellsACollectedItemAndCloses() {
        GameScreen screen = headless.gameScreen();
        // Marks the collectible at index 3 of the collected array as owned.
        player.setCollectedCollectible(13);
        headless.tap(446, 445);
        headless.frames(0.6f);
        assertTrue(screen.sidePanel.isSidePanelOpen);
        assertEquals(0, screen.sidePanel.getSprite().getX(), 0);
        // The game's own buttons rest while the panel is open.
        headless.tap(700, 33);
        assertEquals(GameScreen.STATE_SLOT_STOP, screen.state);

        // Selling pays 80 and clears the entry; a second tap on the emptied item pays nothing.
        headless.tap(210, 180);
        assertEquals(1000 + 80, player.getTotalMoney());
        assertEquals(0, player.getCollectedArray()[3]);
        headless.tap(210, 180);
        assertEquals(1000 + 80, player.getTotalMoney());

        headless.tap(370, 435);
        assertFalse(screen.sidePanel.isSidePanelOpen);
        assertEquals(screen.sidePanel.getInitXPos(), screen.sidePanel.getSprite().getX(), 0);
    }

    @Test
    public void boostFillsTwentyASpinAppliesItsMultiplierAndPacksAreSold() {
        // 580 plus the 20 a spin adds reaches 600, the level for multiplier 2.
        PREFERENCES.putInteger("BoostXP", 580);
        GameScreen screen = headless.gameScreen();
        assertEquals(1, screen.boostManager.getCurrentMultiplier());
        headless.spin(NO_WIN);
        assertEquals(2, screen.boostManager.getCurrentMultiplier());
        // Using the boost hands the multiplier to PlayerInfo for the next wins and empties the
        // bar, so the bar's multiplier drops back to 1.
        headless.tap(37, 33);
        assertEquals(2, player.getBoostMultiplier());
        assertEquals(1, screen.boostManager.getCurrentMultiplier());
        okOnPopUp();
        // LINE_WIN's 15 doubled is 30, and one of the three boosted wins is used up.
        headless.spin(LINE_WIN);
        assertEquals(30, player.getLastWin());
        assertEquals(2, player.getNumberOfBoostUseLeft());

        int money = player.getTotalMoney();
        headless.tap(111, 33);
        assertTrue(screen.buyBoostPopUp.isVisible);
        // Picks the pack at (400,305) and confirms at (400,205): it costs 250 and sets the bar to
        // 1500 XP, the level for multiplier 5.
        headless.tap(400, 305);
        headless.tap(400, 205);
        assertFalse(screen.buyBoostPopUp.isVisible);
        assertEquals(money - 250, player.getTotalMoney());
        assertEquals(5, screen.boostManager.getCurrentMultiplier());
        assertEquals(1500, player.getUserBoostXP());
    }

    @Test
    public void buyingABoostNeedsTheCoinsForIt() {
        GameScreen screen = headless.gameScreen();
        player.decreaseMoney(800);
        headless.tap(111, 33);
        // With 200 coins the pack at (563,305) is not bought: the pop-up stays open and money and
        // multiplier are unchanged.
        headless.tap(563, 305);
        headless.tap(400, 205);
        assertTrue(screen.buyBoostPopUp.isVisible);
        assertEquals(200, player.getTotalMoney());
        assertEquals(1, screen.boostManager.getCurrentMultiplier());
        // The pack at (237,305) costs 100 and gives multiplier 2.
        headless.tap(237, 305);
        headless.tap(400, 205);
        assertEquals(100, player.getTotalMoney());
        assertEquals(2, screen.boostManager.getCurrentMultiplier());
    }

    @Test
    public void fullFreeSpinBarGivesFourFreeSpinsPlayedApart() {
        // At 480 the bar is short of 500, so the free-spin button does nothing until one spin adds
        // 20.
        PREFERENCES.putInteger("FreeSpinXP", 480);
        GameScreen screen = headless.gameScreen();
        headless.tap(185, 33);
        assertEquals(GameScreen.STATE_SLOT_STOP, screen.state);
        headless.spin(NO_WIN);
        assertEquals(500, player.getFreeSpinXP());

        headless.tap(185, 33);
        int rolls = 0;
        int waited = 0;
        // Each time the screen starts rolling by itself, it counts a free spin and stops it on
        // NO_WIN; between rolls it plays frames and requires more than 0.6 s before the next one.
        // The loop also waits for the last spin to reach STOP.
        for (int i = 0; i < 2000 && (rolls < 4 || screen.state != GameScreen.STATE_SLOT_STOP); i++) {
            if (screen.state == GameScreen.STATE_SLOT_ROLLING) {
                assertTrue(rolls == 0 || waited * HeadlessGame.FRAME > 0.6f);
                rolls++;
                waited = 0;
                headless.stopOn(NO_WIN);
            } else {
                headless.frame();
                waited++;
            }
        }
        // The four free spins take no coins, so money stays at 999 from the paid spin.
        assertEquals(4, rolls);
        assertEquals(0, player.getNumberOfFreeSpins());
        assertEquals(999, player.getTotalMoney());
        assertEquals(20, player.getFreeSpinXP());
    }

    private MiniGameScreen bonusRound(GameScreen screen) {
        headless.spin(BONUS);
        assertEquals(WIN_CHECKS.CHECK_BONUS, screen.winChecks.state);
        okOnPopUp();
        return headless.screen(MiniGameScreen.class);
    }

    /** Picks the first box and plays until its result pop-up is dismissed. */
    private void pickABox(MiniGameScreen mini) {
        // A tap on the first box starts its reveal; the loop allows up to 200 frames for it to
        // reach the result pop-up.
        headless.tap(173, 337);
        assertEquals(MiniGameScreen.STATE_ANIMATING, mini.state);
        for (int i = 0; i < 200 && mini.state == MiniGameScreen.STATE_ANIMATING; i++) {
            headless.frame();
        }
        assertEquals(MiniGameScreen.STATE_SHOWING_POPUP, mini.state);
        okOnPopUp();
    }

    @Test
    public void miniGameCreditsItsTotalBackInTheGameOnClose() {
        GameScreen screen = headless.gameScreen();
        MiniGameScreen mini = bonusRound(screen);
        int money = player.getTotalMoney();
        pickABox(mini);
        assertEquals(MiniGameScreen.STATE_USER_WAIT, mini.state);
        // Closing the mini game brings back the same GameScreen instance, which credits the
        // round's total.
        headless.tap(765, 455);
        assertSame(screen, headless.screen());
        int won = player.getTotalMoney() - money;
        // A single pick is worth 100 or 500; the same amount becomes the last win and a pop-up
        // announces it.
        assertTrue("won " + won, won == 100 || won == 500);
        assertEquals(won, player.getLastWin());
        assertTrue(screen.popUpDisplay.isVisible);
        okOnPopUp();
        assertEquals(GameScreen.STATE_SLOT_STOP, screen.state);
    }

    @Test
    public void miniGameRoundsGoOnUntilTheSnake() {
        GameScreen screen = headless.gameScreen();
        MiniGameScreen mini = bonusRound(screen);
        int money = player.getTotalMoney();
        int rounds = 0;
        // Keeps picking boxes until the mini game closes itself, with at most 60 rounds.
        while (headless.screen() == mini && rounds < 60) {
            pickABox(mini);
            rounds++;
        }
        assertSame(screen, headless.screen());
        assertTrue(rounds >= 2);
        int won = player.getTotalMoney() - money;
        assertTrue("won " + won, won >= 100 && won % 100 == 0);
        assertEquals(won, player.getLastWin());
    }

    @Test
    public void aLongFrameDuringTheRevealStillShowsTheResult() {
        MiniGameScreen mini = bonusRound(headless.gameScreen());
        headless.tap(173, 337);
        // Two 3-second frames, far longer than 1/30 s, must still finish the reveal and bring up
        // the result pop-up.
        headless.frame(3);
        headless.frame(3);
        assertEquals(MiniGameScreen.STATE_SHOWING_POPUP, mini.state);
    }
}
