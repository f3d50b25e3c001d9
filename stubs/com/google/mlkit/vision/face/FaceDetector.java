// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection), whose native model does not run here.
// It finds faces from the pixels: skin-toned regions (Kovac's RGB rule) of a downscaled copy are grouped into
// connected areas, and an area counts as a face when it is wide enough (minFaceSize of the image's width),
// roughly face-shaped (height/width 0.6-2.5) and filled (at least 45% of its box). A picture without skin tones
// gives no face.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetector {
    // Longest side of the copy that is scanned.
    private static final int SCAN_SIZE = 160;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** Detects at once; the task is already complete. */
    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private List<Face> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) SCAN_SIZE / Math.max(width, height));
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        Bitmap scan = w == width && h == height ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        scan.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < pixels.length; i++) {
            skin[i] = isSkin(pixels[i]);
        }

        List<Face> faces = new ArrayList<>();
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) {
                continue;
            }
            // Breadth-first walk over the 4-connected skin pixels of one area.
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            int left = w, top = h, right = -1, bottom = -1;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w;
                int y = p / w;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                if (x > 0) tail = visit(p - 1, skin, seen, queue, tail);
                if (x < w - 1) tail = visit(p + 1, skin, seen, queue, tail);
                if (y > 0) tail = visit(p - w, skin, seen, queue, tail);
                if (y < h - 1) tail = visit(p + w, skin, seen, queue, tail);
            }
            int boxWidth = right - left + 1;
            int boxHeight = bottom - top + 1;
            float aspect = (float) boxHeight / boxWidth;
            float fill = (float) tail / (boxWidth * boxHeight);
            if (boxWidth >= options.minFaceSize * w && aspect >= 0.6f && aspect <= 2.5f && fill >= 0.45f) {
                faces.add(new Face(new Rect(
                        Math.round(left / scale), Math.round(top / scale),
                        Math.min(width, Math.round((right + 1) / scale)), Math.min(height, Math.round((bottom + 1) / scale)))));
            }
        }
        return faces;
    }

    private static int visit(int p, boolean[] skin, boolean[] seen, int[] queue, int tail) {
        if (skin[p] && !seen[p]) {
            seen[p] = true;
            queue[tail++] = p;
        }
        return tail;
    }

    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }
}
