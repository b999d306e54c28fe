/*
 * Starts the desktop build. It opens an 800 by 480 window titled Sweet Candy Slots and runs
 * SlotMachineGame with a do-nothing ActionResolver.
 */
package com.bratato.slotmachine;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.bratato.slotmachine.architecture.ActionResolver;

public class Main {

	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Sweet Candy Slots";
		cfg.width = 800;
		cfg.height = 480;
		new LwjglApplication(new SlotMachineGame(resolver), cfg);
	}
	/**
	 * Static, so it is set before main runs even though it is declared below main. Every callback
	 * is empty, and getElapsedTime always returns 0.
	 */
	public static ActionResolver resolver = new ActionResolver() {
        @Override
        public void showStartAppInter(boolean isExit) {
        }
        
        @Override
        public void showProgressDialog(String title, boolean isCancellable) {
        }
        
        @Override
        public void finishGame() {
        }
        
        @Override
        public void dismissProgressDialog() {
        }

        @Override
        public long getElapsedTime() {
            return 0;
        }
    };
}
