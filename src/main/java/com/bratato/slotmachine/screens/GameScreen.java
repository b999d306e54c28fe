/*
 * Runs the main slot-machine play screen: the constructor builds the reels, managers, bars and
 * pop-ups, then each update advances a small integer state machine and render draws everything
 * through WorldRenderer. One 3 by 5 slotMachinesTypes grid is handed to the random generator, the
 * win calculator and the tweening helper, so all three work on the same reel results. A spin moves
 * from STATE_SLOT_STOP (button checks) to STATE_SLOT_ROLLING (columns animate until the fifth one
 * stops) to STATE_CHECKING_DIFFERENT_WINS. There, OK presses on the pop-up step DifferentWinCheck
 * through its checks until ALL_CHECKS_COMPLETE returns play to STATE_SLOT_STOP. Pending free spins
 * detour through STATE_WAIT_BETWEEN_FREE_SPINS, and a failed coin check detours through
 * STATE_NOT_ENOUGH_COIN_POP_UP.
 */
package com.bratato.slotmachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.bratato.slotmachine.Assets;
import com.bratato.slotmachine.WorldRenderer;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.managers.BoostManager;
import com.bratato.slotmachine.managers.DifferentWinCheck;
import com.bratato.slotmachine.managers.FourXSpinManager;
import com.bratato.slotmachine.managers.GameValues;
import com.bratato.slotmachine.managers.ManageUserData;
import com.bratato.slotmachine.managers.PlayerInfo;
import com.bratato.slotmachine.managers.RandomSlotGenerator;
import com.bratato.slotmachine.managers.SlotWinCalculator;
import com.bratato.slotmachine.managers.TimerComboBoundry;
import com.bratato.slotmachine.managers.TweeningClass;
import com.bratato.slotmachine.objects.BuyBoostPopUp;
import com.bratato.slotmachine.objects.LeftSidePanel;
import com.bratato.slotmachine.objects.LevelUpPopUp;
import com.bratato.slotmachine.objects.NotEnoughCoinsPopUp;
import com.bratato.slotmachine.objects.PopUp;
import com.bratato.slotmachine.objects.ShowSelectLines;
import com.bratato.slotmachine.objects.SlotMachineColumn;
import com.bratato.slotmachine.utils.ButtonNonAnimated;
import com.bratato.slotmachine.utils.GenericAnimation;
import com.bratato.slotmachine.utils.OverlapTester;
import com.bratato.slotmachine.utils.ProgressBar;

import java.util.ArrayList;

public class GameScreen extends MyScreen {
    /**
     * Values for the state field, compared only in the switch in update;
     * STATE_WAITING_FOR_GAME_START has no case there, so it falls to default and the screen does
     * nothing for it.
     */
    public static final int STATE_WAITING_FOR_GAME_START = 0;
    public static final int STATE_SLOT_ROLLING = 1;
    public static final int STATE_SLOT_STOP = 2;
    public static final int STATE_CHECKING_DIFFERENT_WINS = 3;
    public static final int STATE_NOT_ENOUGH_COIN_POP_UP = 4;
    public static final int STATE_WAIT_BETWEEN_FREE_SPINS = 5;
    /**
     * Shared scratch point for every hit test: each check overwrites it by unprojecting the
     * current touch into camera coordinates, so it only ever holds the latest touch.
     */
    public final Vector3 touchPoint;
    public final Sprite backgroundSprite;
    /**
     * Serves two roles: in STATE_SLOT_STOP a press starts a roll, and in STATE_SLOT_ROLLING the
     * same press stops the columns.
     */
    public ButtonNonAnimated startStopButton;
    /**
     * These sprites are assigned straight from Assets rather than wrapped in new Sprite objects,
     * so the fields refer to the same objects Assets holds.
     */
    public final Sprite increaseBidLinesButton;
    public final Sprite increaseBidMoneyButton;
    public final Sprite maxBetButton;
    public final Sprite homeButton;
    public final Sprite freeCoinsButton;
    public final Sprite spinningWheelButton;
    public final Sprite fourXSpinButton;
    public final Sprite fourXSpinBarEmpty;
    public final Sprite boostButton;
    public final Sprite boostBarEmpty;
    public final Sprite boostBuyButton;
    public final Sprite boostLevelLabel;
    public final Sprite levelBarEmpty;
    public final Sprite levelLabel;
    public final Sprite spinningBarEmpty;
    public final GenericAnimation<TextureAtlas.AtlasSprite> spinningWheelAvailableAnimation;
    public final Sprite payTableButton;
    public final LeftSidePanel sidePanel;
    public final PopUp popUpDisplay;
    public PlayerInfo playerInfo;
    /**
     * The screen opens ready for input.
     */
    public int state = STATE_SLOT_STOP;
    /**
     * Incremented once per home-button press, just before this screen is replaced.
     */
    public int counter = 0;
    public SlotWinCalculator slotWinCalculator;
    public TweeningClass tweeningClass;
    public DifferentWinCheck winChecks;
    public ArrayList<SlotMachineColumn> slotMachineColumnArrayList;
    public ShowSelectLines bidLinesToShow;
    public FourXSpinManager fourXSpinManager;
    public BoostManager boostManager;
    public ProgressBar levelProgressBar;
    public ProgressBar spinningProgressBar;
    public NotEnoughCoinsPopUp notEnoughCoinsPopUp;
    public BuyBoostPopUp buyBoostPopUp;
    public LevelUpPopUp levelUpPopUp;
    /**
     * Seconds summed from every deltaTime passed to update since the screen was created.
     */
    public float animationTime = 0;
    /**
     * Set when the bid-line count is raised and cleared on the next roll; while it is set, the
     * stop state skips the combo animation so the chosen lines stay on screen.
     */
    private boolean showSelectLines = false;
    /**
     * Rows by columns (3 by 5) of symbol types, shared by reference with the generator, calculator
     * and tweening helper built below.
     */
    private int[][] slotMachinesTypes;
    private RandomSlotGenerator randomSlotGenerator;
    private WorldRenderer worldRenderer;
    private TimerComboBoundry timerComboAnimationManager;
    /**
     * Seconds spent in STATE_WAIT_BETWEEN_FREE_SPINS, reset to zero each time a free spin fires.
     */
    private float waitTime = 0;

    public GameScreen(MyGame game, Screen_Names name) {
        super(game, name);
        // Any other track is stopped first, so only the looping game-play music can continue; it
        // is started only when music is on and it is not already playing.
        Assets.stopAllMusic();
        Assets.gamePlayMusic.setLooping(true);
        Assets.gamePlayMusic.setVolume(0.90f);
        if (GameValues.isMusicOn) {
            if (!Assets.gamePlayMusic.isPlaying()) {
                Assets.gamePlayMusic.play();
            }
        }

        touchPoint = new Vector3();
        backgroundSprite = new Sprite(Assets.background);
        startStopButton = new ButtonNonAnimated(this, Assets.rollButton, Assets
                .stopButton);

        increaseBidLinesButton = Assets.increaseBidLinesButton;
        increaseBidMoneyButton = Assets.increaseBidMoneyButton;
        maxBetButton = Assets.maxBetButton;
        homeButton = Assets.homeButton;
        freeCoinsButton = Assets.freeCoinsButton;
        spinningWheelButton = Assets.spinningWheelButton;
        fourXSpinButton = Assets.fourXSpinButton;
        fourXSpinBarEmpty = Assets.fourXSpinBarEmpty;
        boostButton = Assets.boostButton;
        boostBarEmpty = Assets.boostBarEmpty;
        boostBuyButton = Assets.boostBuyButton;
        boostLevelLabel = Assets.boostLevelLabel;
        levelBarEmpty = Assets.levelBarEmpty;
        levelLabel = Assets.levelLabel;
        spinningBarEmpty = Assets.spinningWheelBarEmpty;
        spinningWheelAvailableAnimation = Assets.spinningWheelAvailableAnimation;
        payTableButton = Assets.payTableButton;
        sidePanel = new LeftSidePanel(this);
        popUpDisplay = new PopUp();
        playerInfo = PlayerInfo.getInstance();

        // The grid must exist before the three helpers below take it, since they all keep the same
        // array.
        slotMachinesTypes = new int[3][5];

        slotWinCalculator = new SlotWinCalculator(slotMachinesTypes, this);
        randomSlotGenerator = new RandomSlotGenerator(slotMachinesTypes, playerInfo);
        tweeningClass = new TweeningClass(slotMachinesTypes, this);
        winChecks = new DifferentWinCheck(this);

        slotMachineColumnArrayList = new ArrayList<SlotMachineColumn>();
        for (int i = 0; i < 5; i++) {
            // The second and third arguments step by 141 and 30 per column: column 0 gets 65 and
            // 96, and column 4 gets 4*141+65 = 629 and 4*30+96 = 216.
            SlotMachineColumn slotMachineColumn = new SlotMachineColumn(i, i * 141 + 65, i * 30 + 96,
                    randomSlotGenerator);
            slotMachineColumnArrayList.add(slotMachineColumn);
        }

        worldRenderer = new WorldRenderer(batch, this);
        bidLinesToShow = new ShowSelectLines();

        // Built after the columns, the win calculator and bidLinesToShow, because it takes all
        // three.
        timerComboAnimationManager = new TimerComboBoundry(slotMachineColumnArrayList,
                slotWinCalculator, bidLinesToShow);

        fourXSpinManager = new FourXSpinManager();
        boostManager = new BoostManager();
        // Each bar is given its maximum here, and update feeds it a value on that scale every
        // frame.
        levelProgressBar = new ProgressBar(Assets.levelBarFull, PlayerInfo.LEVEL_UP_XP);
        spinningProgressBar = new ProgressBar(Assets.spinningWheelBarFull, PlayerInfo.SPINNING_WHEEL_MAX);

        notEnoughCoinsPopUp = new NotEnoughCoinsPopUp(this);
        buyBoostPopUp = new BuyBoostPopUp(this);
        levelUpPopUp = new LevelUpPopUp(this);
    }

    @Override
    public void initMusic() {
    }

    @Override
    public void update(float deltaTime) {
        animationTime += deltaTime;
        // Restarts the game-play track each frame if it has stopped while music is on.
        if (GameValues.isMusicOn) {
            if (!Assets.gamePlayMusic.isPlaying()) {
                Assets.gamePlayMusic.play();
            }
        }
        startStopButton.update();
        sidePanel.update();
        popUpDisplay.update(deltaTime);
        // The bar is driven by the player's XP every frame, on a scale of LEVEL_UP_XP set in the
        // constructor.
        levelProgressBar.update(playerInfo.getUserXP());

        buyBoostPopUp.update();
        levelUpPopUp.update();

        long timeElapsed = System.currentTimeMillis() - playerInfo
                .getLastSpinningWheelUseTime();
        // The bar is clamped at SPINNING_WHEEL_MAX (one hour), the same maximum given to
        // spinningProgressBar, so an older last-use time shows as full.
        if (timeElapsed >= PlayerInfo.SPINNING_WHEEL_MAX) {
            spinningProgressBar.update(PlayerInfo.SPINNING_WHEEL_MAX);
        } else {
            spinningProgressBar.update(System.currentTimeMillis() - playerInfo
                    .getLastSpinningWheelUseTime());
        }

        // Only one branch runs per frame, so a state change made here takes effect on the next
        // update.
        switch (state) {
            case STATE_SLOT_ROLLING:
                updateSlotRollingState(deltaTime);
                break;
            case STATE_SLOT_STOP:
                // Pending free spins switch the state, but the stop-state checks below still run
                // in this same frame, so a button touched now is still handled.
                if (PlayerInfo.getInstance().getNumberOfFreeSpins() > 0) {
                    state = STATE_WAIT_BETWEEN_FREE_SPINS;
                }
                // While the side panel is open, every stop-state button check and the combo
                // animation are skipped.
                if (!sidePanel.isSidePanelOpen)
                    updateSlotStopState(deltaTime);
                break;
            case STATE_CHECKING_DIFFERENT_WINS:
                timerComboAnimationManager.update(deltaTime);
                checkPopUpOkPress();
                break;
            case STATE_NOT_ENOUGH_COIN_POP_UP:
                updateStateNotEnoughCoinPopUp();
                break;
            case STATE_WAIT_BETWEEN_FREE_SPINS:

                waitTime += deltaTime;
                // At 60 fps, with deltas of about 0.0167 s, the threshold is crossed after roughly
                // 36 frames, so queued free spins start about 0.6 s apart.
                if (waitTime > 0.6f) {
                    waitTime = 0;
                    activateFreeSpin();
                }
                break;
            default:
                break;
        }
        // Runs after the switch in every state, so a touch on the pop-up button also closes it; in
        // the checking state that same touch has already been passed to checkPopUpOkPress.
        checkIfPopUpVisible();
    }

    /**
     * Columns animate first, then the stop button is read. The hand-off to win checking looks only
     * at column 4, and checkConditions starts the first check in the same frame.
     */
    private void updateSlotRollingState(float deltaTime) {
        for (int i = 0; i < slotMachineColumnArrayList.size(); i++) {
            slotMachineColumnArrayList.get(i).update(deltaTime);
        }
        checkStopButtonTouch();
        // the last column has stopped
        if (slotMachineColumnArrayList.get(4).state == SlotMachineColumn.STATE_SLOT_STOP) {
            state = STATE_CHECKING_DIFFERENT_WINS;
            checkConditions();
        }
    }

    /**
     * All checks read the same justTouched touch in this one frame, so any button whose rectangle
     * contains the point acts on it.
     */
    private void updateSlotStopState(float deltaTime) {
        if (!showSelectLines)
            timerComboAnimationManager.update(deltaTime);

        checkIncreaseBidButtonClick();
        checkIncreaseBidMoneyClick();
        checkRollButtonClick();
        checkCollectibleOpenButtonClick();
        checkSpinningWheelButtonClick();
        checkMaxBetButtonClick();
        checkBoostButtonClick();
        checkFourXFreeSpinButtonClick();
        checkForBuyBoostButtonClick();
        checkForHomeButtonClick();
        checkForPayTableButtonClick();
    }

    /**
     * The screen stays frozen in this state until the pop-up reports that its button was pressed.
     */
    private void updateStateNotEnoughCoinPopUp() {
        if (notEnoughCoinsPopUp.checkButtonPressed()) {
            state = STATE_SLOT_STOP;
        }
    }

    /**
     * Raises the bid-line count, clears the running combo animation, then highlights lines up to
     * the new count; showSelectLines keeps that highlight from being animated over.
     */
    private void checkIncreaseBidButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(increaseBidLinesButton
                            .getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                playerInfo.increaseBidLines();
                playSound(Assets.musicBet);
                showSelectLines = true;
                timerComboAnimationManager.refresh();
                bidLinesToShow.showBidLinesTill(playerInfo.getNumberOfBidLines());
            }
        }
    }

    private void checkIncreaseBidMoneyClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(increaseBidMoneyButton
                            .getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                playSound(Assets.musicBet);
                playerInfo.increaseBidMoney();
            }
        }
    }

    private void checkForPayTableButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(payTableButton.getBoundingRectangle(),
                    touchPoint.x, touchPoint.y)) {
                game.setScreen(new PayTableScreen(game, this, Screen_Names.INSTRUCTIONS));
            }
        }
    }

    /**
     * A balance equal to the bid is enough: with 100 coins and a total bid of 100, the bid is
     * deducted and the roll starts, leaving 0. Otherwise the not-enough-coins pop-up is shown.
     */
    private void checkRollButtonClick() {
        if (startStopButton.checkForButtonPress()) {
            if (playerInfo.getTotalMoney() >= playerInfo.getTotalBidAmount()) {
                playerInfo.decreaseMoney(playerInfo.getTotalBidAmount());
                initAndRollSlots();
            } else {
                state = STATE_NOT_ENOUGH_COIN_POP_UP;
                notEnoughCoinsPopUp.isVisible = true;
            }
        }
    }

    /**
     * Shared start for paid rolls, max-bet rolls and free spins. Player XP grows by the total bid
     * amount, and the grid is filled by createRandomSlots before the columns start animating.
     */
    private void initAndRollSlots() {
        state = STATE_SLOT_ROLLING;
        showSelectLines = false;
        playSound(Assets.musicBet2);
        playerInfo.increasePlayerXP(playerInfo.getTotalBidAmount());
        randomSlotGenerator.createRandomSlots();
        timerComboAnimationManager.refresh();
        bidLinesToShow.refresh();
        // activateFreeSpin calls decreaseFreeSpins before this check, so the count tested here is
        // the one after that call; only then are the 20 four-times-spin XP added.
        if (playerInfo.getNumberOfFreeSpins() == 0) {
            fourXSpinManager.increaseFreeSpinXP(20);
        }
        // A roll closes an open side panel, so the stop-state checks are not blocked when the
        // reels finish.
        if (sidePanel.isSidePanelOpen) {
            sidePanel.refresh();
            sidePanel.isSidePanelOpen = false;
        }
    }

    /**
     * Each column receives its own index, so each one can handle the stop request in its own way.
     */
    private void checkStopButtonTouch() {
        if (startStopButton.checkForButtonPress()) {
            playSound(Assets.musicSpinning2);
            for (int i = 0; i < slotMachineColumnArrayList.size(); i++) {
                slotMachineColumnArrayList.get(i).stopButtonPress(i);
            }
        }
    }

    /**
     * Opening goes through the tweening helper; once isSidePanelOpen is set, update skips the
     * stop-state checks.
     */
    private void checkCollectibleOpenButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(sidePanel.collectiblesButton
                    .getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                tweeningClass.openSidePanel();
            }
        }
    }

    /**
     * Passes this screen along with the game, so the wheel screen has a reference to it.
     */
    private void checkSpinningWheelButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(spinningWheelButton
                    .getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                game.setScreen(new SpinningWheelScreen(game, this,
                        Screen_Names.SPINNING_WHEEL));
            }
        }
    }

    /**
     * Sets the maximum bet and then spins at once, using the same balance test as the roll button.
     */
    private void checkMaxBetButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(maxBetButton.getBoundingRectangle(),
                    touchPoint.x, touchPoint.y)) {
                playerInfo.setMaxBet();
                if (playerInfo.getTotalMoney() >= playerInfo.getTotalBidAmount()) {
                    playerInfo.decreaseMoney(playerInfo.getTotalBidAmount());
                    initAndRollSlots();
                } else {
                    state = STATE_NOT_ENOUGH_COIN_POP_UP;
                    notEnoughCoinsPopUp.isVisible = true;
                }
            }
        }
    }

    /**
     * useBoost is called before the text is built, so the message shows the multiplier read
     * afterwards; for example, a multiplier of 2 gives "2x Boost Activated!".
     */
    private void checkBoostButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(boostButton.getBoundingRectangle(),
                    touchPoint.x, touchPoint.y)) {
                boostManager.useBoost();
                popUpDisplay.showPopUpWithText(playerInfo.getBoostMultiplier() +
                        "x Boost Activated!");
                playSound(Assets.musicTwoXMultiplier);
            }
        }
    }

    /**
     * The spin starts only when useFreeSpins returns true, and it goes straight to
     * activateFreeSpin without waiting in the free-spin delay state.
     */
    private void checkFourXFreeSpinButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(fourXSpinButton.getBoundingRectangle(),
                    touchPoint.x, touchPoint.y)) {
                if (fourXSpinManager.useFreeSpins()) {
                    playSound(Assets.musicFourXSpin);
                    activateFreeSpin();
                }
            }
        }
    }

    private void checkForBuyBoostButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(boostBuyButton
                    .getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                buyBoostPopUp.showPopUp();
            }
        }
    }

    /**
     * The count is raised before this screen is replaced by the level selector.
     */
    private void checkForHomeButtonClick() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(homeButton.getBoundingRectangle(),
                    touchPoint.x, touchPoint.y)) {
                counter++;
                game.setScreen(new LevelSelectionScreen(game,
                        Screen_Names.LEVEL_SELECTOR));
            }
        }
    }

    /**
     * Unlike the roll and max-bet paths, no coins are checked or deducted here; a free spin is
     * consumed and the roll starts.
     */
    private void activateFreeSpin() {
        playerInfo.decreaseFreeSpins();
        initAndRollSlots();
    }

    /**
     * Any touch inside the pop-up's button rectangle closes it through refresh, whatever the
     * screen state.
     */
    private void checkIfPopUpVisible() {
        if (popUpDisplay.isVisible) {
            if (Gdx.input.justTouched()) {
                cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                if (OverlapTester.pointInRectangle(popUpDisplay.getButtonSprite()
                        .getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    popUpDisplay.refresh();
                }
            }
        }
    }

    /**
     * Runs whichever check winChecks.state currently points at.
     */
    public void checkConditions() {
        winChecks.checkNextCondition();
    }

    /**
     * Only reached in STATE_CHECKING_DIFFERENT_WINS; each OK press moves the check sequence
     * forward one step.
     */
    private void checkPopUpOkPress() {
        if (Gdx.input.justTouched()) {
            cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(popUpDisplay.getButtonSprite()
                    .getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                manageNextConditionFlow();
            }
        }
    }

    /**
     * JACKPOT and LEVEL_UP advance to the next check and run it at once. COLLECTIBLE does
     * nothing more, as the collectible sequence opens and closes the side panel by itself.
     * BONUS hands control to the mini game without changing winChecks.state. Any state not listed
     * ignores the OK press.
     */
    public void manageNextConditionFlow() {
        switch (winChecks.state) {
            case CHECK_JACKPOT:
                winChecks.state = DifferentWinCheck.WIN_CHECKS.CHECK_LEVEL_UP;
                checkConditions();
                break;
            case CHECK_LEVEL_UP:
                winChecks.state = DifferentWinCheck.WIN_CHECKS.CHECK_NORMAL_COMBOS;
                checkConditions();
                break;
            case CHECK_COLLECTIBLE:
                break;
            case CHECK_BONUS:
                game.setScreen(new MiniGameScreen(game, this, Screen_Names.MINI_GAME));
                break;
            case ALL_CHECKS_COMPLETE:
                state = STATE_SLOT_STOP;
                winChecks.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the shared pop-up with the given text.
     */
    public void showPopUp(String text) {
        popUpDisplay.showPopUpWithText(text);
    }

    /**
     * Marks every check as done before showing the result, so the next OK press in the checking
     * state returns to STATE_SLOT_STOP and refreshes winChecks.
     */
    public void bonusRoundOver(String text) {
        winChecks.state = DifferentWinCheck.WIN_CHECKS.ALL_CHECKS_COMPLETE;
        showPopUp(text);
    }

    @Override
    public void render(SpriteBatch batch, float deltaTime) {
        // The camera is updated and its matrix applied before begin, so everything WorldRenderer
        // draws uses the current view.
        cam.update();
        batch.setProjectionMatrix(cam.combined);
        batch.enableBlending();
        batch.begin();
        worldRenderer.draw();
        batch.end();
    }

    @Override
    public void pause() {
        // Saves all player data whenever the app is paused, so progress made on this screen is
        // stored.
        ManageUserData.getInstance().saveAllData(playerInfo);
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
