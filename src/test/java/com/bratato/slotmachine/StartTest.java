/*
 * Follows startup from the company logo through loading to the intro. It then uses reflection to
 * check that the public static fields of Assets are filled, apart from a listed set, and that
 * their arrays and lists hold no null. Finally it loads both theme levels, checks that the tile
 * and collectible lists come back full, and checks which names the last theme leaves.
 */
package com.bratato.slotmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bratato.slotmachine.screens.CompanyScreen;
import com.bratato.slotmachine.screens.LoadingScreen;
import com.bratato.slotmachine.screens.SplashScreen;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

public class StartTest {

    @Test
    public void companyLogoHandsOnToLoadingAfterTwoSeconds() {
        HeadlessGame headless = new HeadlessGame();
        headless.screen(CompanyScreen.class);
        // 1.9 s then 2.1 s bracket the two-second switch from the logo to loading.
        headless.frames(1.9f);
        headless.screen(CompanyScreen.class);
        headless.frames(0.2f);
        headless.screen(LoadingScreen.class);
    }

    @Test
    public void loadingTapRunsAssetsLoadAndOpensTheIntroWithNothingMissing() throws Exception {
        HeadlessGame headless = new HeadlessGame();
        headless.frames(2.1f);
        headless.tap(400, 240);
        // The tap alone does not leave LoadingScreen in the same step; intro() carries on from
        // there.
        headless.screen(LoadingScreen.class);
        headless.intro();
        // Fields that Assets.load does not fill: the theme lists and a few that nothing loads.
        List<String> unloaded = Arrays.asList("spinningWheel", "treasureButton", "sidePanel", "sidePanelOpenButton",
                "squareBox", "settingsFacebookLogin", "squareTextureArrayList", "blackCollectiblesArrayList");
        // getFields returns only public fields, including inherited ones; isStatic keeps the
        // static assets.
        for (Field field : Assets.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !unloaded.contains(field.getName())) {
                Object value = field.get(null);
                assertNotNull(field.getName(), value);
                // Only object arrays match here, so arrays of primitives are checked for null but
                // not element by element.
                if (value instanceof Object[]) {
                    assertFalse(field.getName(), Arrays.asList((Object[]) value).contains(null));
                } else if (value instanceof List) {
                    assertFalse(field.getName(), ((List<?>) value).contains(null));
                }
            }
        }
        Assets.loadFruitsLevel();
        assertFalse(Assets.squareTextureArrayList.contains(null));
        assertFalse(Assets.blackCollectiblesArrayList.contains(null));
        // Food is loaded last, so the tile list then holds food regions, as the name check at
        // index 9 confirms.
        Assets.loadFoodLevel();
        assertFalse(Assets.squareTextureArrayList.contains(null));
        assertFalse(Assets.blackCollectiblesArrayList.contains(null));
        TextureRegion tile = Assets.squareTextureArrayList.get(9);
        assertEquals("food/Square9", ((AtlasRegion) tile).name);
        // findRegion answers null for an unknown name rather than throwing, so a failed lookup can
        // only show up as a null value.
        assertNull(Assets.textureAtlas.findRegion("no such region"));
    }
}
