/*
 * Forwards the game's platform requests to Android: interstitial requests go as empty messages to
 * the given Handler, and dialog and finish requests do nothing.
 */
package com.oblenex.sweetcandyslots;

import android.os.Handler;
import android.os.SystemClock;

import com.bratato.slotmachine.architecture.ActionResolver;

public class ActioResolverAndroid implements ActionResolver {
	Handler showStartAppInter;

	public ActioResolverAndroid(Handler showStartAppInter) {
		this.showStartAppInter = showStartAppInter;
	}
	
   @Override
   public void showProgressDialog(String title, boolean isCancellable) {
   }

   @Override
   public void dismissProgressDialog() {
   }
   
   @Override
   public void finishGame() {
   }
   
   @Override
   public long getElapsedTime() {
	   // Milliseconds since boot, including time asleep, so wall-clock changes never affect it.
	   return SystemClock.elapsedRealtime();
   }

	@Override
	public void showStartAppInter(boolean isExit) {
		if (isExit)
			showStartAppInter.sendEmptyMessage(2);
		else
			showStartAppInter.sendEmptyMessage(1);

	}

}
