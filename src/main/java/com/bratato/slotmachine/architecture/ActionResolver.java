/*
 * Operations passed to MyGame's constructor: progress dialogs, finishing the game, elapsed time
 * and showStartAppInter.
 */
package com.bratato.slotmachine.architecture;

public interface ActionResolver {

    public void showStartAppInter(boolean show);

    public void showProgressDialog(String msg, boolean displayStatus);

    public void dismissProgressDialog();

    public void finishGame();

    public long getElapsedTime();

}
