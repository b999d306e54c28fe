/*
 * Callback for buttons told apart by an int id; ButtonDetail adapts one sprite into a Clickable.
 */
package com.bratato.slotmachine.interfaces;

import com.badlogic.gdx.graphics.g2d.Sprite;

public interface Button {

    public void onclick(float x, float y, final int id);

    public static enum ButtonTypes {
        play,
        pause,
        menu
    }

    public class ButtonDetail implements Clickable {
        final int id;
        final Sprite sprite;
        final Button callback;

        public ButtonDetail(Button button, int id, Sprite sprite) {
            this.id = id;
            this.sprite = sprite;
            callback = button;
        }

        @Override
        public void onClick(float x, float y) {
            // The point must be in the sprite's space, such as the world coordinates
            // MyScreen.onClick passes; clicks outside the bounds are dropped.
            if (sprite.getBoundingRectangle().contains(x, y)) {
                callback.onclick(x, y, id);
            }
        }
    }

}
