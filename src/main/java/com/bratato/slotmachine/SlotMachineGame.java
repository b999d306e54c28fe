package com.bratato.slotmachine;

import com.bratato.slotmachine.architecture.ActionResolver;
import com.bratato.slotmachine.architecture.MyGame;
import com.bratato.slotmachine.architecture.MyScreen;
import com.bratato.slotmachine.screens.CompanyScreen;

/**
 * The slot machine game that each platform starts. It opens on the company logo.
 */
public class SlotMachineGame extends MyGame {

    /**
     * The platform's resolver, read by the screens that ask for interstitials.
     */
    public static ActionResolver resolver;

    public SlotMachineGame(ActionResolver actionResolver) {
        super(actionResolver);
        resolver = actionResolver;
    }

    @Override
    public MyScreen getStartScreen() {
        return new CompanyScreen(this, MyScreen.Screen_Names.COMPANY);
    }
}
