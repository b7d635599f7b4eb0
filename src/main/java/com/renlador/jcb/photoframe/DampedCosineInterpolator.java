package com.renlador.jcb.photoframe;

import android.view.animation.Interpolator;

/**
 * A cosine damped by an exponential, 1 - e^(-t / amplitude) * cos(frequency * t): the animation
 * overshoots, bounces and settles at 1.
 */
public class DampedCosineInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public DampedCosineInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
