package com.renlador.jcb.photoframe;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The filters of the filter screen. Each sets a colour filter on the ImageView, so that it shows in
 * the view and in what is saved from it.
 */
public class ImageFilters {

    // Multiplies each channel and then adds an offset to it
    private static ColorMatrix channels(float red, float green, float blue, float redAdd, float greenAdd, float blueAdd) {
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, redAdd,
                0, green, 0, 0, greenAdd,
                0, 0, blue, 0, blueAdd,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Saturation first, then the channels
    private static void apply(ImageView view, float saturation, ColorMatrix channels) {
        ColorMatrix matrix = saturation(saturation);
        matrix.postConcat(channels);
        apply(view, matrix);
    }

    public static void resetFilter(ImageView view) {
        view.clearColorFilter();
    }

    public static void applyGrayscale(ImageView view) {
        apply(view, saturation(0));
    }

    public static void applySepia(ImageView view) {
        apply(view, 0, channels(1.07f, 0.74f, 0.43f, 0, 0, 0));
    }

    public static void highContrast(ImageView view) {
        apply(view, channels(2, 2, 2, -128, -128, -128));
    }

    public static void contrast(ImageView view) {
        apply(view, channels(1.3f, 1.3f, 1.3f, -38, -38, -38));
    }

    // A magenta tint
    public static void tint(ImageView view) {
        apply(view, channels(1, 0.8f, 1, 30, 0, 30));
    }

    public static void cool(ImageView view) {
        apply(view, channels(0.8f, 1, 1.2f, 0, 0, 20));
    }

    // A golden veil over the picture
    public static void overlay(ImageView view) {
        apply(view, channels(0.7f, 0.7f, 0.7f, 76, 60, 0));
    }

    public static void retro(ImageView view) {
        apply(view, 0.5f, channels(1.1f, 1, 0.8f, 10, 10, 0));
    }

    public static void vintage(ImageView view) {
        apply(view, 0.3f, channels(0.9f, 0.85f, 0.7f, 30, 25, 20));
    }

    public static void warm(ImageView view) {
        apply(view, channels(1.2f, 1, 0.8f, 20, 0, 0));
    }

    public static void fade(ImageView view) {
        apply(view, channels(0.8f, 0.8f, 0.8f, 40, 40, 40));
    }

    public static void sunset(ImageView view) {
        apply(view, channels(1.2f, 0.9f, 0.7f, 40, 10, 0));
    }
}
