/*
 * Packs three image folders into texture atlases with libGDX TexturePacker when run as a
 * standalone program. Each pack has its own Settings. processIfModified repacks a folder only when
 * its source images have changed. The folder paths are relative to the working directory.
 */
package com.bratato.slotmachine.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.tools.texturepacker.TexturePacker;

public class Packer
{

    public static void main(String[] args)
    {
        TexturePacker.Settings uiPack = new TexturePacker.Settings();
        // Pages are at least 32 pixels on each side and at most 1024 pixels high. Linear filters
        // smooth the textures when they are scaled.
        uiPack.minHeight = 32;
        uiPack.minWidth = 32;
        uiPack.filterMin = Texture.TextureFilter.Linear;
        uiPack.filterMag = Texture.TextureFilter.Linear;
        uiPack.maxHeight = 1024;
        // Two pixels of padding between regions keep linear filtering from sampling a neighbouring
        // image.
        uiPack.paddingX = 2;
        uiPack.paddingY = 2;
        // Trims transparent edges from each image to save atlas space.
        uiPack.stripWhitespaceX = true;
        uiPack.stripWhitespaceY = true;
        // Keeps fully transparent images as regions, so lookups by name still find them.
        uiPack.ignoreBlankImages = false;


        // The arguments are the settings, the input folder, the output folder and the atlas file
        // name.
        TexturePacker.processIfModified(uiPack, "data/gui", "data/packed/UIPacked", "pack");


        TexturePacker.Settings pngImagePack = new TexturePacker.Settings();
        pngImagePack.minHeight = 32;
        pngImagePack.minWidth = 32;
        pngImagePack.filterMin = Texture.TextureFilter.Linear;
        pngImagePack.filterMag = Texture.TextureFilter.Linear;
        pngImagePack.maxHeight = 1024;
        // This pack keeps transparent edges, so its regions keep their full image size.
        pngImagePack.stripWhitespaceX = false;
        pngImagePack.stripWhitespaceY = false;
        pngImagePack.ignoreBlankImages = false;

        TexturePacker.processIfModified(pngImagePack, "data/png", "data/packed/png", "pack");


        TexturePacker.Settings loadingPack = new TexturePacker.Settings();
        loadingPack.minHeight = 32;
        loadingPack.minWidth = 32;
        loadingPack.filterMin = Texture.TextureFilter.Linear;
        loadingPack.filterMag = Texture.TextureFilter.Linear;
        loadingPack.maxHeight = 1024;
        loadingPack.stripWhitespaceX = true;
        loadingPack.stripWhitespaceY = true;
        loadingPack.ignoreBlankImages = false;

        TexturePacker.processIfModified(loadingPack, "data/LoadingScreen", "data/packed/loadingScreen", "pack");


        System.out.println("Done");

    }

}
