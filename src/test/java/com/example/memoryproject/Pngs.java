/*
 * Builds in memory the PNG bytes of a single-colour image, for uploads and server images in the
 * tests.
 */
package com.example.memoryproject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Small PNG images for what users upload and operators put on the server. */
public final class Pngs {
    /**
     * A 40 × 30 image with every pixel set to argb; an IOException from the in-memory write is
     * rethrown unchecked.
     */
    public static byte[] solid(int argb) {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
