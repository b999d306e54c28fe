/*
 * Plays the animation for a won collectible as a chain of tweens driven by one shared completion
 * callback and the state field. showCollectibleTweenAnimation enlarges a copy of the slot sprite
 * at a fixed point. Then the side panel slides open, the copy flies to that collectible's place in
 * the panel, the collectible is recorded on the player, and the panel slides shut. Control then
 * returns to the game screen for the bonus check. draw must be called each frame so the moving
 * copy appears.
 */
package com.bratato.slotmachine.managers;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bratato.slotmachine.architecture.Game;
import com.bratato.slotmachine.objects.Slots;
import com.bratato.slotmachine.screens.GameScreen;
import com.bratato.slotmachine.utils.GenericSpriteAccessor;

public class TweeningClass {
    private Sprite collectibleSpriteForAnimation;

    private GameScreen gameScreen;
    /**
     * Names the stage whose timeline is running; the callback reads it to choose the next stage,
     * so each stage sets it before its timeline can complete.
     */
    private int state = STATE_WAITING;
    private static final int STATE_WAITING = 0;
    private static final int STATE_SCALE_ANIMATION = 1;
    private static final int STATE_OPEN_SLIDE = 2;
    private static final int STATE_POSITION_ANIMATION = 3;
    private static final int STATE_CLOSE_SLIDE = 4;

    private boolean showCollectibleAnimation = false;

    private TweenCallback callback;

    private Slots slotBeingTweened;

    public TweeningClass(int[][] slotMachinesTypes, GameScreen gameScreen) {
        this.gameScreen = gameScreen;
        callback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Each timeline fires only COMPLETE, so this runs once per stage; in STATE_WAITING
                // nothing happens, so a standalone openSidePanel or closeSidePanel call leaves the
                // chain idle.
                if(type == TweenCallback.COMPLETE){
                    switch(state){
                        case STATE_SCALE_ANIMATION:
                            state = STATE_OPEN_SLIDE;
                            collectibleScaleComplete();
                            openSidePanel();
                            break;
                        case STATE_OPEN_SLIDE:
                            state = STATE_POSITION_ANIMATION;
                            moveSpriteToSidePanel();
                            break;
                        case STATE_POSITION_ANIMATION:
                            state = STATE_CLOSE_SLIDE;
                            // Stops drawing the copy once it has landed on the panel.
                            showCollectibleAnimation = false;
                            setCollectibleAsCollected();
                            closeSidePanel();
                            break;
                        case STATE_CLOSE_SLIDE:
                            sidePanelAnimationComplete();
                            break;
                        default:
                            break;
                    }
                }

            }
        };

    }

    private void sidePanelAnimationComplete() {
        state = STATE_WAITING;
        // Once the panel is shut, hands control back to the game screen's win checks at the bonus
        // stage.
        gameScreen.winChecks.state  = DifferentWinCheck.WIN_CHECKS.CHECK_BONUS;

        gameScreen.checkConditions();
    }

    private void collectibleScaleComplete() {
        gameScreen.showPopUp("New Collectible!");
    }

    public void openSidePanel(){

        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(gameScreen.sidePanel.getSprite(),GenericSpriteAccessor.POS_XY,  0.5f).target(0,0))
                .setCallbackTriggers(TweenCallback.COMPLETE)

                .setCallback(callback)
                .end()
                .start(Game.tweenManager);

        // The open flag is set as the slide starts, not when it ends.
        gameScreen.sidePanel.isSidePanelOpen = true;

    }

    private void moveSpriteToSidePanel() {
        // The target is the panel sprite for this collectible's type, so the copy lands on its own
        // place in the panel.
        Sprite sidePanelSpriteForPosition = gameScreen.sidePanel.getCollectibleSprite(slotBeingTweened.type);//collectible side panel
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(collectibleSpriteForAnimation, GenericSpriteAccessor.SCALE_XY, 0.5f).target(1,1))
                .push(Tween.to(collectibleSpriteForAnimation, GenericSpriteAccessor.POS_XY, 0.5f).target(sidePanelSpriteForPosition.getX(),sidePanelSpriteForPosition.getY()))
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(callback)
                .end()
                .start(Game.tweenManager);
    }

    public void setCollectibleAsCollected() {
        gameScreen.playerInfo.setCollectedCollectible(slotBeingTweened.type);
    }

    public void closeSidePanel() {
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(gameScreen.sidePanel.getSprite(),GenericSpriteAccessor.POS_XY,  0.7f).target(gameScreen.sidePanel.getInitXPos(),0))

                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(callback)
                .end()
                .start(Game.tweenManager);

        gameScreen.sidePanel.isSidePanelOpen = false;
    }

    public void showCollectibleTweenAnimation(Slots collectibleSlot) {
        state = STATE_SCALE_ANIMATION;
        this.slotBeingTweened = collectibleSlot;

        Sprite collectibleSprite = collectibleSlot.getSprite();
        // A copy is animated, so the real slot sprite keeps its size and place on the reel.
        collectibleSpriteForAnimation = new Sprite(collectibleSprite);
        collectibleSpriteForAnimation.setPosition(collectibleSprite.getX(),collectibleSprite.getY());

        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(collectibleSpriteForAnimation, GenericSpriteAccessor.SCALE_XY, 0.5f).target(1.5f,1.5f))
                .push(Tween.to(collectibleSpriteForAnimation, GenericSpriteAccessor.POS_XY, 0.5f).target(350,300))
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(callback)
                .end()
                .start(Game.tweenManager);

        showCollectibleAnimation = true;
    }


    /**
     * The copy is drawn only from the start of the scale tween until it reaches the panel.
     */
    public void draw(SpriteBatch batch) {
        if(showCollectibleAnimation){
            drawSprite(collectibleSpriteForAnimation,batch);
        }
    }

    public void drawSprite(Sprite s,SpriteBatch batch){

        // The origin is the sprite's centre, so scaling grows it around its middle rather than its
        // lower-left corner.
        batch.draw(s, s.getX(), s.getY(), s.getWidth()/2,s.getHeight()/2,s.getWidth(),s.getHeight(),
                s.getScaleX(), s.getScaleY(), s.getRotation());

    }

}
