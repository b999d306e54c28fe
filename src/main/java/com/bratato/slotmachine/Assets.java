/*
 * Loads and holds, in public static fields, every sprite, texture region, animation, music track
 * and font that the slot machine screens draw or play. load takes two texture atlases and all the
 * audio from an AssetManager that must already have finished loading them, then cuts named regions
 * into sprites. Fonts are built straight from files instead. loadFruitsLevel or loadFoodLevel then
 * fill the reel symbol and collectible lists for one theme from the second atlas, so they need
 * load to have run first. stopMusic and stopSounds halt the background loops and the effect clips
 * held here.
 */
package com.bratato.slotmachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bratato.slotmachine.managers.RandomSlotGenerator;
import com.bratato.slotmachine.screens.MiniGameScreen;
import com.bratato.slotmachine.utils.GenericAnimation;

import java.util.ArrayList;

/**
 * A static registry that is never instantiated. Every field stays null until the method that
 * assigns it has run, and nothing in this class disposes what it creates.
 */
public class Assets {

    public static Texture spinningWheel;
    public static Texture treasureButton;

    /**
     * Must run after the AssetManager has loaded both atlases and every audio file named below,
     * because get throws for an asset that is not loaded. It must also run where a GL context
     * exists, since the fonts build textures. createSprite and findRegion return null instead of
     * failing when a region name is absent, so a misspelled name only surfaces later as a null
     * field. Each createSprite call makes a new Sprite, so calling load again replaces every
     * sprite and list with fresh objects.
     */
    public static void load(AssetManager assetManager) {

        // The UI atlas supplies nearly all buttons, bars and screens. The png atlas holds the
        // wheel, the collectible base and the per-theme reel art.
        textureAtlas = assetManager.get("data/packed/UIPacked/pack.atlas");
        textureAtlasPng = assetManager.get("data/packed/png/pack.atlas");

        levelsSelectionArray = new ArrayList<Sprite>();
        // The list index equals the region suffix: get(0) is LevelSelection/Level0 and get(1) is
        // LevelSelection/Level1.
        for (int i = 0; i < 2; i++)
            levelsSelectionArray.add(textureAtlas.createSprite("LevelSelection/Level" + i));

        bidLines = new ArrayList<Sprite>();
        // Twenty-five sprites, bidLine0 through bidLine24, so bidLines.get(n) is the region
        // numbered n.
        for (int i = 0; i < 25; i++)
            bidLines.add(textureAtlas.createSprite("bidLines/bidLine" + i));

        // Kept as a plain TextureRegion rather than a Sprite, so it carries no position, scale or
        // colour of its own.
        collectibleBackground = textureAtlasPng.findRegion("COLLECTIBLESBASE");

        splashBackground = textureAtlas.createSprite("SPLASH SCREEN");
        welcomeBackground = textureAtlas.createSprite("WELCOME SCREEN");
        dailyBonusBackground = textureAtlas.createSprite("DAILY BONUS");
        skipButton = textureAtlas.createSprite("SKIP");
        collectButton = textureAtlas.createSprite("COLLECT");

        congratulationsBackground = textureAtlas.createSprite("CONGRATULATIONS");

        loadingText = textureAtlas.createSprite("SPLASHSCREENLOADING");
        tapToPlayText = textureAtlas.createSprite("TAPTOPLAY");

        spinningScreenBackground = textureAtlas.createSprite("SPINNINGBACKGROUND");
        adBarSpinningScreen = textureAtlas.createSprite("ADBAR");
        closeButtonSpinningScreen = textureAtlas.createSprite("WHEELCLOSEBUTTON");
        wheelSpinButton = textureAtlas.createSprite("WHEELSPINBUTTON");
        wheelText = textureAtlas.createSprite("WHEELTEXT");
        // Taken from the png atlas, unlike the other spin screen pieces loaded beside it.
        theWheel = textureAtlasPng.createSprite("SPINWHEEL");

        glowBoundry = textureAtlas.createSprite("GlowBoundry");
        rollButton = textureAtlas.createSprite("SPINBUTTON");
        twoXSpinButton = textureAtlas.createSprite("SPINBUTTONTWO");
        fiveXSpinButton = textureAtlas.createSprite("SPINBUTTONFIVE");
        tenXSpinButton = textureAtlas.createSprite("SPINBUTTONTEN");
        stopButton = textureAtlas.createSprite("STOPBUTTON");
        increaseBidLinesButton = textureAtlas.createSprite("LINESBUTTON");
        increaseBidMoneyButton = textureAtlas.createSprite("BETBUTTON");
        maxBetButton = textureAtlas.createSprite("MAXBUTTON");
        homeButton = textureAtlas.createSprite("HOME BUTTON");
        sidePanelLeft = textureAtlas.createSprite("SLIDEBUTTONS");
        freeCoinsButton = textureAtlas.createSprite("FREEBUTTON");
        spinningWheelButton = textureAtlas.createSprite("WHEEL");
        background = textureAtlas.createSprite("GAMEBACKGROUND");
        fourXSpinButton = textureAtlas.createSprite("4XSPINBUTTON");
        fourXSpinBarEmpty = textureAtlas.createSprite("4XSPINBAREMPTY");
        fourXProgressBarFull = textureAtlas.createSprite("4XSPINBARFULL");
        boostButton = textureAtlas.createSprite("BOOSTBUTTON");
        boostLevelLabel = textureAtlas.createSprite("BOOSTLEVELLABEL");
        boostBuyButton = textureAtlas.createSprite("BOOSTBUYBUTTON");
        boostBarEmpty = textureAtlas.createSprite("BOOSTBAREMPTY");
        boostBarFull = textureAtlas.createSprite("BOOSTBARFULL");

        levelBarEmpty = textureAtlas.createSprite("LEVELBAREMPTY");
        levelBarFull = textureAtlas.createSprite("LEVELBARFULL");
        spinningWheelBarEmpty = textureAtlas.createSprite("SPINBAREMPTY");
        spinningWheelBarFull = textureAtlas.createSprite("SPINBARFULL");

        levelLabel = textureAtlas.createSprite("LEVELNUMBER");

        payTableButton = textureAtlas.createSprite("PAYTABLEBUTTON");

        // This local array hides the static spinningWheel texture field within load, so that field
        // is not assigned here. The two frames go in as WHEELANIMATED1 then WHEELANIMATED2, and
        // that array order is what GenericAnimation receives along with 0.150f.
        AtlasSprite[] spinningWheel = {new AtlasSprite(textureAtlas.findRegion("WHEELANIMATED1")), new AtlasSprite(
                textureAtlas.findRegion("WHEELANIMATED2"))};
        spinningWheelAvailableAnimation = new GenericAnimation<AtlasSprite>(0.150f, spinningWheel);

        // The dullButtons folder holds a second sprite for most of the control buttons above. The
        // pay table entry reads the region PAYTABLEBUTTONPRESSED, not PAYTABLEBUTTON.
        dullButtonBet = textureAtlas.createSprite("dullButtons/BETBUTTON");
        dullButtonBoost = textureAtlas.createSprite("dullButtons/BOOSTBUTTON");
        dullButtonFourX = textureAtlas.createSprite("dullButtons/4XBUTTON");
        dullButtonBoostBuy = textureAtlas.createSprite("dullButtons/BOOSTBUYBUTTON");
        dullButtonFree = textureAtlas.createSprite("dullButtons/FREEBUTTON");
        dullButtonHome = textureAtlas.createSprite("dullButtons/HOMEBUTTON");
        dullButtonLines = textureAtlas.createSprite("dullButtons/LINESBUTTON");
        dullButtonMaxBet = textureAtlas.createSprite("dullButtons/MAXBUTTON");
        dullButtonPayTable = textureAtlas.createSprite("dullButtons/PAYTABLEBUTTONPRESSED");

        popUpBackground = textureAtlas.createSprite("popUps/BASICPOPUP");
        popUpOkButton = textureAtlas.createSprite("popUps/OKBUTTON");
        notEnoughCoinsPopUp = textureAtlas.createSprite("popUps/NOTENOUGHCOINSPOPUP");
        freeCoinsPopUpButton = textureAtlas.createSprite("popUps/FREECOINSPOPUPBUTTON");
        closeButton = textureAtlas.createSprite("popUps/CLOSEBUTTON");

        // Each boost choice gets a Normal sprite from a NORMAL region and a Clicked sprite from a
        // DULL region, so callers pick one of the pair per button state.
        buyBoostBackground = textureAtlas.createSprite("buyBoost/BOOSTSPOPUPSCREEN");
        twoXBuyNormal = textureAtlas.createSprite("buyBoost/2XBUTTONNORMALBOOSTSPOPUP");
        twoXBuyClicked = textureAtlas.createSprite("buyBoost/2XBUTTONDULLBOOSTSPOPUP");
        fiveXBuyNormal = textureAtlas.createSprite("buyBoost/5XBUTTONNORMALBOOSTSPOPUP");
        fiveXBuyClicked = textureAtlas.createSprite("buyBoost/5XBUTTONDULLBOOSTSPOPUP");
        tenXBuyNormal = textureAtlas.createSprite("buyBoost/10XBUTTONNORMALBOOSTSPOPUP");
        tenXBuyClicked = textureAtlas.createSprite("buyBoost/10XBUTTONDULLBOOSTSPOPUP");
        buyBoostNormal = textureAtlas.createSprite("buyBoost/BUYBOOSTSBUTTONORMALPOPUP");
        buyBoostClicked = textureAtlas.createSprite("buyBoost/BUYBOOSTSBUTTONDULLPOPUP");

        levelScreenBackground = textureAtlas.createSprite("LevelSelection/LEVELSCREENBACKGROUND");
        levelScreenBlankBarUp = textureAtlas.createSprite("LevelSelection/LEVELSCREENBLANKBARUP");
        levelScreenBlankBarDown = textureAtlas.createSprite("LevelSelection/LEVELSCREENBLANKBARDOWN");
        levelScreenLeftSideButton = textureAtlas.createSprite("LevelSelection/LEVELSCREENSLIDEBUTTONLEFT");
        levelScreenRightSlideButton = textureAtlas.createSprite("LevelSelection/LEVELSCREENSLIDEBUTTONRIGHT");
        levelScreenLevelBarEmpty = textureAtlas.createSprite("LevelSelection/LEVELSCREENLEVELBAREMPTY");
        levelScreenLevelBarFull = textureAtlas.createSprite("LevelSelection/LEVELSCREENLEVELBARFULL");
        levelScreenLevelLabel = textureAtlas.createSprite("LevelSelection/LEVELSCREENLEVELLABEL");
        levelScreenSettingsButton = textureAtlas.createSprite("LevelSelection/LEVELSCREENSETTINGS");
        levelScreenRankButton = textureAtlas.createSprite("LevelSelection/LEVELSCREENRANK");
        levelScreenInviteButton = textureAtlas.createSprite("LevelSelection/LEVELSCREENINVITE");
        levelScreenMoreButton = textureAtlas.createSprite("LevelSelection/LEVELSCREENMORE");
        levelScreenBonusLabel = textureAtlas.createSprite("LevelSelection/LEVELSCREENBONUSLABEL");
        levelScreenTotalMoneyLabel = textureAtlas.createSprite("LevelSelection/TOTALMONEY");
        levelScreenBonusReadyButton = textureAtlas.createSprite("LevelSelection/LEVELSELECTIONREADY");

        settingsPopUp = textureAtlas.createSprite("LevelSelection/settings/SETTINGSPOPUP");
        settingsFingerButton = textureAtlas.createSprite("LevelSelection/settings/BUTTONFINGER");
        settingsMusicOff = textureAtlas.createSprite("LevelSelection/settings/MUSICOFFBUTTON");
        settingsMusicOn = textureAtlas.createSprite("LevelSelection/settings/MUSICONBUTTON");

        payLines = textureAtlas.createSprite("payTable/PAYTABLE");

        leftSidePanelBackground = textureAtlas.createSprite("leftSidePanel/COLLECTIBLESLIDER");
        leftSidePanelSellButton = textureAtlas.createSprite("leftSidePanel/SALEBUTTON");

        treasureScreenBackground = textureAtlas.createSprite("TREASUREHUNT");

        // Frame counts come from MiniGameScreen constants, so the atlas must hold at least that
        // many numbered frames. Region names are one-based: index 0 reads
        // treasureBox/TREASUREBOX1, and with six frames the last index, 5, reads TREASUREBOX6.
        // findRegion returns null for any frame number the atlas lacks.
        treasureBoxSmallReward = new AtlasSprite[MiniGameScreen.NUM_FRAMES_SMALL_REWARD];
        for (int i = 0; i < treasureBoxSmallReward.length; i++) {
            treasureBoxSmallReward[i] = new AtlasSprite(textureAtlas.findRegion("treasureBox/TREASUREBOX" + (i + 1)));
        }

        treasureBoxBigReward = new AtlasSprite[MiniGameScreen.NUM_FRAMES_BIG_REWARD];
        for (int i = 0; i < treasureBoxBigReward.length; i++) {
            // Same one-based scheme with the BIG prefix, so index i reads TREASUREBOXBIG followed
            // by i + 1.
            treasureBoxBigReward[i] = new AtlasSprite(textureAtlas.findRegion("treasureBox/TREASUREBOXBIG" + (i + 1)));
        }

        treasureBoxSnake = new AtlasSprite[MiniGameScreen.NUM_FRAMES_SNAKE_REWARD];
        for (int i = 0; i < treasureBoxSnake.length; i++) {
            // Same scheme again for the SNAKE frames.
            treasureBoxSnake[i] = new AtlasSprite(textureAtlas.findRegion("treasureBox/TREASUREBOXSNAKE" + (i + 1)));
        }

        levelUpPopUpBackground = textureAtlas.createSprite("LEVELUPPOPUPBACKGROUND");
        levelUpPopUp = textureAtlas.createSprite("LEVELUPPOPUP");
        levelUpPopUpClose = textureAtlas.createSprite("LEVELUPPOPUPCLOSEBUTTON");

        // Every clip, short effects included, is fetched as Music rather than Sound. The path and
        // type must match what was queued on the AssetManager, because get looks the asset up by
        // them.
        gamePlayMusic = assetManager.get("data/music/gamplay.wav", Music.class);

        menuMusic = assetManager.get("data/music/menu.wav", Music.class);

        musicTwoXMultiplier = assetManager.get("data/music/SFX/2xmultiplier.ogg", Music.class);
        musicFourXSpin = assetManager.get("data/music/SFX/4xspin.ogg", Music.class);
        musicBet = assetManager.get("data/music/SFX/bet.mp3", Music.class);
        musicBet2 = assetManager.get("data/music/SFX/bet2.ogg", Music.class);
        musicBigwin = assetManager.get("data/music/SFX/bigwin.ogg", Music.class);
        musicBonus = assetManager.get("data/music/SFX/bonus.ogg", Music.class);
        musicBonusBoxOpen = assetManager.get("data/music/SFX/bonusboxopen.ogg", Music.class);
        musicBonusResult = assetManager.get("data/music/SFX/bonusresult.mp3", Music.class);
        musicSellCollectible = assetManager.get("data/music/SFX/sellCollectible.mp3", Music.class);
        musicButtonClick = assetManager.get("data/music/SFX/button.ogg", Music.class);
        musicComboMade = assetManager.get("data/music/SFX/combo.ogg", Music.class);
        musicDailyReward = assetManager.get("data/music/SFX/dailyreward.ogg", Music.class);
        musicJackpot = assetManager.get("data/music/SFX/jackpot.mp3", Music.class);
        musicLevelUp = assetManager.get("data/music/SFX/levelup.mp3", Music.class);
        musicNotEnoughMoney = assetManager.get("data/music/SFX/nothaveenoughmoney.ogg", Music.class);
        musicPopUp1 = assetManager.get("data/music/SFX/popup1.ogg", Music.class);
        musicPopUp2 = assetManager.get("data/music/SFX/popup2.ogg", Music.class);
        musicSpinning1 = assetManager.get("data/music/SFX/spinning1.ogg", Music.class);
        musicSpinning2 = assetManager.get("data/music/SFX/spinning2.ogg", Music.class);
        musicSpinning3 = assetManager.get("data/music/SFX/spinning3.ogg", Music.class);

        // Fonts are created directly from internal files, not through the AssetManager, so
        // unloading the manager does not release them. The false argument leaves the glyphs
        // unflipped, which suits a y-up camera.
        fontNew = new BitmapFont(Gdx.files.internal("data/font/gameFontNew.fnt"), false);
        fontPopUp = new BitmapFont(Gdx.files.internal("data/font/gameFontMedium.fnt"), false);
        fontScores = new BitmapFont(Gdx.files.internal("data/font/fonSmall.fnt"), false);
        fontBig = new BitmapFont(Gdx.files.internal("data/font/gameFontBigNewNewNew.fnt"), false);
    }

    /**
     * Builds a new Texture from an internal file path, outside the AssetManager. Each call loads a
     * separate texture, which the caller owns and must dispose.
     */
    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    /**
     * Delegates to loadFruitsLevel, so the fruit theme is used unless loadFoodLevel is called
     * instead.
     */
    public static void loadLevel() {
        loadFruitsLevel();
    }

    public static void loadFruitsLevel() {
        // Both lists are replaced with new objects rather than cleared, so any code still holding
        // an old list keeps the previous theme's regions.
        squareTextureArrayList = new ArrayList<TextureRegion>();
        // Seventeen symbols, Square0 to Square16, with list index equal to the region number. A
        // symbol id from 0 to 16 therefore picks its region directly.
        for (int i = 0; i < 17; i++)
            squareTextureArrayList.add(textureAtlasPng.findRegion("Square" + i));

        blackCollectiblesArrayList = new ArrayList<TextureRegion>();
        // The bounds are inclusive and come from RandomSlotGenerator, so the list has END minus
        // START plus one entries. It is also offset: if START were 3, get(0) would hold Black3,
        // and a collectible id would need START subtracted before lookup.
        for (int i = RandomSlotGenerator.COLLECTIBLES_RANGE_START; i <= RandomSlotGenerator.COLLECTIBLES_RANGE_END; i++)
            blackCollectiblesArrayList.add(textureAtlasPng.findRegion("Black" + i));
    }

    public static void loadFoodLevel() {
        // Same layout as loadFruitsLevel except that every region name carries the food/ prefix.
        // Both themes must therefore provide the same seventeen squares and the same collectible
        // range.
        squareTextureArrayList = new ArrayList<TextureRegion>();
        for (int i = 0; i < 17; i++)
            squareTextureArrayList.add(textureAtlasPng.findRegion("food/Square" + i));

        blackCollectiblesArrayList = new ArrayList<TextureRegion>();
        for (int i = RandomSlotGenerator.COLLECTIBLES_RANGE_START; i <= RandomSlotGenerator.COLLECTIBLES_RANGE_END; i++)
            blackCollectiblesArrayList.add(textureAtlasPng.findRegion("food/Black" + i));
    }

    /**
     * Stops the two background loops first, then every effect clip.
     */
    public static void stopAllMusic() {
        stopMusic();
        stopSounds();
    }

    /**
     * Needs load to have run first, since these fields are null until then.
     */
    public static void stopMusic() {
        gamePlayMusic.stop();
        menuMusic.stop();
    }

    /**
     * Covers all twenty effect clips that load fetches, so a clip added to load must also be added
     * here to be stopped.
     */
    public static void stopSounds() {
        musicBet.stop();
        musicBet2.stop();
        musicBigwin.stop();
        musicBonus.stop();
        musicBonusBoxOpen.stop();
        musicBonusResult.stop();
        musicSellCollectible.stop();
        musicButtonClick.stop();
        musicComboMade.stop();
        musicDailyReward.stop();
        musicFourXSpin.stop();
        musicJackpot.stop();
        musicTwoXMultiplier.stop();
        musicLevelUp.stop();
        musicNotEnoughMoney.stop();
        musicPopUp1.stop();
        musicPopUp2.stop();
        musicSpinning1.stop();
        musicSpinning2.stop();
        musicSpinning3.stop();
    }

    /**
     * Both atlases belong to the AssetManager they came from. Unloading them there invalidates
     * every sprite and region taken from them in this class.
     */
    public static TextureAtlas textureAtlas;
    public static TextureAtlas textureAtlasPng;

    public static TextureRegion collectibleBackground;
    public static ArrayList<Sprite> levelsSelectionArray;
    public static ArrayList<Sprite> bidLines;
    public static Sprite theWheel;
    public static Sprite glowBoundry;
    public static Sprite rollButton;
    public static Sprite twoXSpinButton;
    public static Sprite fiveXSpinButton;
    public static Sprite tenXSpinButton;
    public static Sprite stopButton;
    public static Sprite increaseBidLinesButton;
    public static Sprite increaseBidMoneyButton;
    public static Sprite maxBetButton;
    public static Sprite homeButton;
    public static Sprite freeCoinsButton;
    public static Sprite sidePanelLeft;
    public static Sprite spinningWheelButton;
    public static Texture sidePanel;
    public static Texture sidePanelOpenButton;
    public static Texture squareBox;
    /**
     * The current theme's reel symbols, replaced each time loadFruitsLevel or loadFoodLevel runs.
     */
    public static ArrayList<TextureRegion> squareTextureArrayList;
    public static Sprite spinningWheelBarEmpty;
    public static Sprite spinningWheelBarFull;
    public static Sprite levelLabel;
    public static Sprite boostLevelLabel;
    public static Sprite splashBackground;
    public static Sprite welcomeBackground;
    public static Sprite loadingText;
    public static Sprite tapToPlayText;
    public static Sprite spinningScreenBackground;
    public static Sprite wheelSpinButton;
    public static Sprite wheelText;
    public static Sprite background;
    public static Sprite fourXSpinButton;
    public static Sprite fourXSpinBarEmpty;
    public static Sprite fourXProgressBarFull;
    public static Sprite boostButton;
    public static Sprite boostBuyButton;
    public static Sprite boostBarEmpty;
    public static Sprite boostBarFull;
    public static Sprite dailyBonusBackground;
    public static Sprite skipButton;
    public static Sprite congratulationsBackground;
    public static Sprite adBarSpinningScreen;
    public static Sprite levelBarEmpty;
    public static Sprite levelBarFull;
    public static Sprite closeButtonSpinningScreen;
    public static Sprite payTableButton;
    public static Sprite dullButtonBet;
    public static Sprite dullButtonBoost;
    public static Sprite dullButtonFourX;
    public static Sprite dullButtonBoostBuy;
    public static Sprite dullButtonFree;
    public static Sprite dullButtonHome;
    public static Sprite dullButtonLines;
    public static Sprite dullButtonMaxBet;
    public static Sprite dullButtonPayTable;
    public static Sprite popUpBackground;
    public static Sprite popUpOkButton;
    public static Sprite notEnoughCoinsPopUp;
    public static Sprite freeCoinsPopUpButton;
    public static Sprite buyBoostBackground;
    public static Sprite twoXBuyNormal;
    public static Sprite twoXBuyClicked;
    public static Sprite fiveXBuyNormal;
    public static Sprite fiveXBuyClicked;
    public static Sprite tenXBuyNormal;
    public static Sprite tenXBuyClicked;
    public static Sprite buyBoostNormal;
    public static Sprite buyBoostClicked;
    public static Sprite closeButton;


    public static Sprite levelScreenBackground;
    public static Sprite levelScreenBlankBarUp;
    public static Sprite levelScreenBlankBarDown;
    public static Sprite levelScreenLeftSideButton;
    public static Sprite levelScreenRightSlideButton;
    public static Sprite levelScreenLevelBarEmpty;
    public static Sprite levelScreenLevelBarFull;
    public static Sprite levelScreenLevelLabel;
    public static Sprite levelScreenSettingsButton;
    public static Sprite levelScreenRankButton;
    public static Sprite levelScreenInviteButton;
    public static Sprite levelScreenMoreButton;
    public static Sprite levelScreenBonusLabel;
    public static Sprite levelScreenBonusReadyButton;
    public static Sprite levelScreenTotalMoneyLabel;
    public static Sprite settingsPopUp;
    public static Sprite settingsFingerButton;
    public static Sprite settingsMusicOn;
    public static Sprite settingsMusicOff;
    public static Sprite settingsFacebookLogin;
    public static Sprite payLines;
    public static Sprite leftSidePanelBackground;
    public static Sprite leftSidePanelSellButton;
    /**
     * Indexed from COLLECTIBLES_RANGE_START rather than from zero, and replaced by each theme
     * loader.
     */
    public static ArrayList<TextureRegion> blackCollectiblesArrayList;
    public static Sprite treasureScreenBackground;
    public static AtlasSprite[] treasureBoxSmallReward;
    public static AtlasSprite[] treasureBoxSnake;
    public static AtlasSprite[] treasureBoxBigReward;
    public static Sprite collectButton;
    /**
     * Built in load from the two WHEELANIMATED frames.
     */
    public static GenericAnimation<AtlasSprite> spinningWheelAvailableAnimation;
    public static Sprite levelUpPopUpBackground;
    public static Sprite levelUpPopUp;
    public static Sprite levelUpPopUpClose;

    /**
     * Background loops stopped by stopMusic. The effect clips below are stopped by stopSounds.
     */
    public static Music gamePlayMusic;
    public static Music menuMusic;

    public static Music musicNotEnoughMoney;
    public static Music musicTwoXMultiplier;
    public static Music musicSellCollectible;
    public static Music musicSpinning1;
    public static Music musicSpinning2;
    public static Music musicSpinning3;
    public static Music musicFourXSpin;
    public static Music musicJackpot;
    public static Music musicBigwin;
    public static Music musicLevelUp;
    public static Music musicComboMade;
    public static Music musicDailyReward;
    public static Music musicBonusResult;
    public static Music musicBonusBoxOpen;
    public static Music musicBonus;
    public static Music musicPopUp1;
    public static Music musicPopUp2;
    public static Music musicButtonClick;
    public static Music musicBet;
    public static Music musicBet2;

    /**
     * Created with new in load, so they belong to this class rather than to the AssetManager.
     */
    public static BitmapFont fontNew;
    public static BitmapFont fontPopUp;
    public static BitmapFont fontScores;
    public static BitmapFont fontBig;
}
