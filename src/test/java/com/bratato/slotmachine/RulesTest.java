/*
 * Checks the game's rules one at a time, mostly by calling managers and the win calculator
 * directly instead of spinning. Win tests write grids into the calculator's [row][column] type
 * array and call calculateWins, which returns the total pay. Player tests change saved values
 * through PREFERENCES and reload them with loadData. Every test except the generator test starts
 * from a new HeadlessGame on cleared data; the generator test needs only a bare PlayerInfo.
 */
package com.bratato.slotmachine;

import static com.bratato.slotmachine.HeadlessGame.PREFERENCES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bratato.slotmachine.managers.BoostManager;
import com.bratato.slotmachine.managers.FourXSpinManager;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.managers.RandomSlotGenerator;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.utils.ProgressBar;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.Arrays;

/** The rules that the game's jobs rest on. */
public class RulesTest {

    /** The glowing slots of the top two rows, 1 where a slot glows. */
    private static String glowingRows(GameScreen screen) {
        // Top row first; for example "[1, 1, 0, 0, 0][1, 1, 1, 0, 0]" when two top slots and three
        // middle slots glow.
        StringBuilder glow = new StringBuilder();
        for (int row = 0; row < 2; row++) {
            int[] slots = new int[5];
            for (int c = 0; c < 5; c++) {
                slots[c] = screen.slotMachineColumnArrayList.get(c).getSlot(row).drawGlowTexture ? 1 : 0;
            }
            glow.append(Arrays.toString(slots));
        }
        return glow.toString();
    }

    @Test
    public void lineWinsPayByTileKindAndLengthCountingWildsOnlyBetweenMatches() {
        GameScreen screen = new HeadlessGame().gameScreen();
        // Bet per line becomes 2, so every pay below is twice the per-unit value.
        screen.playerInfo.increaseBidMoney();
        int[][] grid = screen.slotWinCalculator.getSlotMachineTypesArray();
        // Each entry is the middle row, which is the only paid line, followed by its expected pay.
        // {1,7,1,1,1} pays 30 as five 1s because the wild sits between matches. {2,2,7,7,3} pays
        // only 2, like a plain pair, because no match follows the wilds. {3,1,3,3,3} pays 0
        // because a line counts from column 0.
        int[][] middleRowAndPay = {
                {1, 1, 2, 3, 4, 2}, {2, 2, 2, 2, 1, 14}, {4, 4, 4, 1, 2, 10}, {5, 5, 5, 5, 5, 40},
                {8, 8, 8, 8, 1, 30}, {8, 8, 1, 2, 3, 2}, {1, 7, 1, 1, 1, 30}, {2, 2, 7, 7, 3, 2},
                {3, 1, 3, 3, 3, 0}, {9, 9, 9, 9, 9, 0}, {10, 10, 10, 1, 2, 0}};
        for (int[] row : middleRowAndPay) {
            for (int r = 0; r < 3; r++) {
                // copyOf drops the pay so that only five kinds enter the grid.
                grid[r] = r == 1 ? Arrays.copyOf(row, 5) : new int[] {1 + r, 3, 4, 5, 6};
            }
            assertEquals(Arrays.toString(row), row[5], screen.slotWinCalculator.calculateWins());
        }
    }

    @Test
    public void onlyThePaidLinesAreScored() {
        GameScreen screen = new HeadlessGame().gameScreen();
        int[][] grid = screen.slotWinCalculator.getSlotMachineTypesArray();
        // Three 1s on the top row pay nothing while one line is paid; with two lines they score 3
        // at bet one, recorded on line index 1.
        grid[0] = new int[] {1, 1, 1, 2, 3};
        grid[1] = new int[] {2, 3, 4, 5, 6};
        grid[2] = new int[] {3, 4, 5, 6, 1};
        assertEquals(0, screen.slotWinCalculator.calculateWins());
        screen.playerInfo.increaseBidLines();
        assertEquals(3, screen.slotWinCalculator.calculateWins());
        assertEquals(1, screen.slotWinCalculator.comboLinesMade[1]);
    }

    @Test
    public void theSixteenthLineDipsToTheTopRowInColumnsTwoAndThree() {
        GameScreen screen = new HeadlessGame().gameScreen();
        // Level 14 raises the caps so that max bet sets 16 lines.
        PREFERENCES.putInteger("UserLevel", 14);
        screen.playerInfo.loadData();
        screen.playerInfo.setMaxBet();
        assertEquals(16, screen.playerInfo.getNumberOfBidLines());
        int[][] grid = screen.slotWinCalculator.getSlotMachineTypesArray();
        // The 5s run middle, top, top, middle, middle, the path of line index 15; line index 11
        // must not match.
        grid[0] = new int[] {1, 5, 5, 2, 3};
        grid[1] = new int[] {5, 6, 4, 5, 5};
        grid[2] = new int[] {2, 3, 6, 1, 4};
        screen.slotWinCalculator.calculateWins();
        assertEquals(1, screen.slotWinCalculator.comboLinesMade[15]);
        assertEquals(0, screen.slotWinCalculator.comboLinesMade[11]);
    }

    @Test
    public void winningSlotsGlowAllTogetherThenLineByLineEachSecond() {
        HeadlessGame headless = new HeadlessGame();
        GameScreen screen = headless.gameScreen();
        // Two paid lines, so the middle row's three 1s and the top row's pair of 2s both win.
        screen.playerInfo.increaseBidLines();
        headless.spin(new int[][] {{2, 2, 3, 4, 5}, {1, 1, 1, 6, 5}, {3, 4, 5, 6, 1}});
        // First all winning slots glow together, then each line alone for a second, middle row
        // then top row, then all again.
        headless.frames(0.5f);
        assertEquals("[1, 1, 0, 0, 0][1, 1, 1, 0, 0]", glowingRows(screen));
        headless.frames(1);
        assertEquals("[0, 0, 0, 0, 0][1, 1, 1, 0, 0]", glowingRows(screen));
        headless.frames(1);
        assertEquals("[1, 1, 0, 0, 0][0, 0, 0, 0, 0]", glowingRows(screen));
        headless.frames(1);
        assertEquals("[1, 1, 0, 0, 0][1, 1, 1, 0, 0]", glowingRows(screen));
    }

    @Test
    public void levelUpsNeedThreeHundredXpALevelAndRaiseTheBetCaps() {
        new HeadlessGame();
        PlayerInfo player = PlayerInfo.getInstance();
        player.loadData();
        assertEquals(15, player.getMaxBet());
        // 298 XP does not level; 3 more does, paying 100 coins and raising the caps to 4 lines and
        // 6 per line.
        player.increasePlayerXP(448);
        assertEquals(298, player.getUserXP());
        assertFalse(player.checkAndManagePlayerLevelUp());
        player.increasePlayerXP(3);
        assertTrue(player.checkAndManagePlayerLevelUp());
        assertEquals(2, player.getUserLevel());
        assertEquals(1100, player.getTotalMoney());
        assertEquals(4, player.getMaxBetLines());
        assertEquals(6, player.getMaxSingleBet());
        // Checking again at the same XP does not level twice.
        assertFalse(player.checkAndManagePlayerLevelUp());
        player.increasePlayerXP(100);
        assertEquals(333, player.getUserXP());

        // 9000 is 30 × 300; after the level-up, max bet is 25 × 300 = 7500.
        PREFERENCES.putInteger("UserLevel", 30);
        PREFERENCES.putInteger("UserExperience", 9000);
        player.loadData();
        // Past level 30 the level and the reward still come, without the pop-up.
        assertFalse(player.checkAndManagePlayerLevelUp());
        assertEquals(31, player.getUserLevel());
        assertEquals(25 * 300, player.getMaxBet());
    }

    @Test
    public void aBoostMultipliesTheNextThreeWins() {
        new HeadlessGame();
        PlayerInfo player = PlayerInfo.getInstance();
        // Multiplier 5 for three wins: 3 × 10 × 5 = 150, with 50 as the last win. The fourth win
        // of 10 pays plainly and the multiplier is back to 1.
        player.useBoostPowerUp(5);
        for (int i = 0; i < 3; i++) {
            player.increaseMoneyWon(10);
        }
        assertEquals(150, player.getTotalMoney());
        assertEquals(50, player.getLastWin());
        player.increaseMoneyWon(10);
        assertEquals(160, player.getTotalMoney());
        assertEquals(1, player.getBoostMultiplier());
    }

    @Test
    public void boostLevelsAreReachedAtTwoFiveAndTenTimesThreeHundredXp() {
        GameScreen screen = new HeadlessGame().gameScreen();
        BoostManager boost = screen.boostManager;
        // Cumulative XP is 599, 600, 1499, 1500, 2999, 3000, 3500; the multiplier steps to 2, 5
        // and 10 at 600, 1500 and 3000, and the bar caps at 3000.
        int[] adds = {599, 1, 899, 1, 1499, 1, 500};
        int[] multipliers = {1, 2, 2, 5, 5, 10, 10};
        for (int i = 0; i < adds.length; i++) {
            boost.increaseBoostXP(adds[i]);
            assertEquals("after +" + adds[i], multipliers[i], boost.getCurrentMultiplier());
        }
        assertEquals(3000, boost.getCurrentBoostXP());
        assertEquals(3000, screen.playerInfo.getUserBoostXP());
        // Using the boost gives PlayerInfo multiplier 10 with three uses and empties the bar.
        boost.useBoost();
        assertEquals(10, screen.playerInfo.getBoostMultiplier());
        assertEquals(3, screen.playerInfo.getNumberOfBoostUseLeft());
        assertEquals(1, boost.getCurrentMultiplier());
        assertEquals(0, screen.playerInfo.getUserBoostXP());
    }

    @Test
    public void freeSpinsUnlockOnlyWhenTheBarIsFull() {
        GameScreen screen = new HeadlessGame().gameScreen();
        FourXSpinManager freeSpins = screen.fourXSpinManager;
        // 490 is short of 500; adding 20 caps at 500 rather than 510. Only a full bar turns into
        // four spins, and using it empties the bar.
        freeSpins.increaseFreeSpinXP(490);
        assertFalse(freeSpins.useFreeSpins());
        freeSpins.increaseFreeSpinXP(20);
        assertEquals(500, screen.playerInfo.getFreeSpinXP());
        assertTrue(freeSpins.useFreeSpins());
        assertEquals(4, screen.playerInfo.getNumberOfFreeSpins());
        assertEquals(0, screen.playerInfo.getFreeSpinXP());
        assertFalse(freeSpins.useFreeSpins());
    }

    @Test
    public void progressBarsShowTheValueModuloTheirMaximumAndFullOnExactMultiples() {
        new HeadlessGame().gameScreen();
        // Maximum 300: the bar shows the value modulo 300 but draws exact nonzero multiples as
        // full, so 150 and 450 draw half, 600 full and 0 nothing.
        ProgressBar bar = new ProgressBar(Assets.levelBarFull, 300);
        float width = Assets.levelBarFull.getRegionWidth();
        long[] values = {150, 450, 600, 0};
        float[] widths = {width / 2, width / 2, width, 0};
        for (int i = 0; i < values.length; i++) {
            bar.update(values[i]);
            assertEquals("at " + values[i], widths[i], drawnWidth(bar), 0.01f);
        }
        // With two values, 50 and 100, the bar also draws half its width.
        bar.update(50, 100);
        assertEquals(width / 2, drawnWidth(bar), 0.01f);
    }

    private static float drawnWidth(ProgressBar bar) {
        // The mock batch must see exactly one draw of this Texture overload; the sixth argument
        // captured is the drawn width.
        SpriteBatch batch = mock(SpriteBatch.class);
        bar.draw(batch);
        ArgumentCaptor<Float> width = ArgumentCaptor.forClass(Float.class);
        verify(batch).draw(any(Texture.class), anyFloat(), anyFloat(), anyFloat(), anyFloat(), width.capture(),
                anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(),
                anyBoolean());
        return width.getValue();
    }

    @Test
    public void generatedGridsKeepWildsInnerAndAtMostTwoAndOneUncollectedCollectible() {
        // All collectibles are marked collected except index 3.
        PlayerInfo player = new PlayerInfo();
        int[] collected = player.getCollectedArray();
        Arrays.fill(collected, 1);
        collected[3] = 0;
        int[][] grid = new int[3][5];
        // Each createRandomSlots call refills grid in place.
        RandomSlotGenerator generator = new RandomSlotGenerator(grid, player);
        int collectibles = 0;
        for (int n = 0; n < 5000; n++) {
            generator.createRandomSlots();
            int wilds = 0;
            int inGrid = 0;
            for (int[] row : grid) {
                for (int c = 0; c < 5; c++) {
                    assertTrue(row[c] >= 1 && row[c] <= 16);
                    if (row[c] == RandomSlotGenerator.TYPE_WILD) {
                        // Wilds appear only in the three inner columns, at most two per grid.
                        assertTrue(c != 0 && c != 4);
                        wilds++;
                    }
                    if (row[c] >= RandomSlotGenerator.COLLECTIBLES_RANGE_START) {
                        // The only collectible allowed is the uncollected one, as type 13, at most
                        // once per grid, and over 5000 grids it must appear at least once.
                        assertEquals(13, row[c]);
                        inGrid++;
                    }
                }
            }
            assertTrue(wilds <= 2);
            assertTrue(inGrid <= 1);
            collectibles += inGrid;
        }
        assertTrue(collectibles > 0);
        // Once every collectible is owned, no grid contains any.
        collected[3] = 1;
        for (int n = 0; n < 5000; n++) {
            generator.createRandomSlots();
            for (int[] row : grid) {
                for (int type : row) {
                    assertTrue(type < RandomSlotGenerator.COLLECTIBLES_RANGE_START);
                }
            }
        }
    }
}
