package com.telveria.unlimitedwin.Widgets;

import android.view.animation.Interpolator;

/**
 * A damped bounce: starts at 0, swings around 1 and settles there. A smaller amplitude damps the
 * swing faster; the frequency sets how many swings there are.
 */
public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
