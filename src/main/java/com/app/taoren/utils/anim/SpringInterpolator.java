package com.app.taoren.utils.anim;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles like a damped spring; a smaller factor gives faster oscillation.
 */
public class SpringInterpolator implements Interpolator {

    private final float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
