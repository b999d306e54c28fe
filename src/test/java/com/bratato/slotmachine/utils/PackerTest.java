/*
 * Builds three transparent PNGs under data/ in a temporary folder and runs Packer in a separate
 * JVM with that folder as its working directory. It then parses the pack.atlas files the packer
 * writes and checks region sizes and offsets: UI and loading images are trimmed, while reel tiles
 * keep their full size.
 */
package com.bratato.slotmachine.utils;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData.Region;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class PackerTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so Packer never sees the
     * real assets.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An image of the given size, transparent but for one rectangle (image coordinates, y down). */
    private void image(String path, int width, int height, int x, int y, int w, int h) throws IOException {
        // A TYPE_INT_ARGB image starts with every pixel at zero alpha, so only the filled
        // rectangle is visible.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(x, y, w, h);
        File file = new File(folder.getRoot(), path);
        // The parent folders, such as data/gui/popUps, must exist before ImageIO can write the
        // file.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /**
     * Parses data/packed/<atlas>/pack.atlas without flipping and searches its regions by name,
     * failing the test if the name is absent.
     */
    private Region region(String atlas, String name) {
        File pack = new File(folder.getRoot(), "data/packed/" + atlas + "/pack.atlas");
        TextureAtlasData data = new TextureAtlasData(new FileHandle(pack), new FileHandle(pack.getParentFile()), false);
        for (Region region : data.getRegions()) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        throw new AssertionError(name + " not in " + atlas);
    }

    @Test
    public void packsEachImageFolderFromTheAssetRootIntoItsAtlas() throws Exception {
        image("data/gui/popUps/OK.png", 800, 480, 100, 50, 10, 20);
        image("data/png/TILE.png", 96, 96, 10, 10, 20, 20);
        image("data/LoadingScreen/LOAD1.png", 800, 480, 700, 400, 30, 40);
        // The child JVM comes from java.home with the test classpath, and its working directory is
        // the temporary folder, so Packer's relative data paths resolve there; inheritIO passes
        // its output through.
        Process packer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), Packer.class.getName())
                .directory(folder.getRoot()).inheritIO().start();
        // An exit code of 0 is the only sign of success taken from the child process.
        assertEquals(0, packer.waitFor());

        // UI and loading images lose their transparent edges and keep the offset from the bottom left.
        Region ok = region("UIPacked", "popUps/OK");
        // The 10 by 20 rectangle at (100, 50) in an 800 by 480 image packs as exactly 10 by 20,
        // with offsetY = 480 − 50 − 20 = 410.
        assertEquals(10, ok.width);
        assertEquals(20, ok.height);
        assertEquals(100, ok.offsetX, 0);
        assertEquals(480 - 50 - 20, ok.offsetY, 0);
        assertEquals(800, ok.originalWidth);
        Region load = region("loadingScreen", "LOAD1");
        assertEquals(700, load.offsetX, 0);
        // LOAD1's rectangle at y = 400 with height 40 gives offsetY = 480 − 400 − 40 = 40.
        assertEquals(40, load.offsetY, 0);
        // Reel tiles keep their whole size.
        Region tile = region("png", "TILE");
        // Although only 20 by 20 is drawn, the tile packs at the full 96 with a zero offset.
        assertEquals(96, tile.width);
        assertEquals(0, tile.offsetX, 0);
    }
}
