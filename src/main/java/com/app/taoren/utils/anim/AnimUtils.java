/*
 * Builds property animators for a view, each eased by a SpringInterpolator: a grow-from-nothing
 * scale, a combined pulse and tilt, a slide up from below, and a rotation between given angles.
 * Callers receive the animator unstarted and must call start themselves.
 */
package com.app.taoren.utils.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.app.taoren.core.ApplicationContextHolder;
import com.app.taoren.utils.DisplayUtils;

public class AnimUtils {
    private AnimUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Scales both axes from 0 to 1 over 500 ms, so the view grows out of its pivot, which is its
     * centre unless the caller moved it.
     */
    public static ObjectAnimator createSpringScaleAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        anim.setDuration(500);
        anim.setInterpolator(new SpringInterpolator(0.4f));
        return anim;
    }

    public static AnimatorSet createSpringScaleRotateAnimSet(View view) {
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.4f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.4f, 1.0f));
        ObjectAnimator rotateAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ROTATION, 0, -20, 0));
        AnimatorSet set = new AnimatorSet();
        // Duration and interpolator set on the set apply to both children, so the paths 1.0, 1.4,
        // 1.0 and 0, -20, 0 each run over 1000 ms with the middle value at interpolated fraction
        // 0.5.
        set.setDuration(1000);
        set.setInterpolator(new SpringInterpolator(0.8f));
        set.playTogether(scaleAnim, rotateAnim);
        return set;
    }

    public static ObjectAnimator createSpringTranslateAnim(View view) {
        // Starts 24 passed through DisplayUtils.dp2px below the resting position and ends at 0; no
        // duration is set, so the animator default applies.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        DisplayUtils.dp2px(ApplicationContextHolder.getContext(), 24f), 0f));
        anim.setInterpolator(new SpringInterpolator(0.4f));
        return anim;
    }

    public static ObjectAnimator createSpringRotateAnim(View view, float from, float to) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ROTATION, from, to));
        anim.setInterpolator(new SpringInterpolator(0.4f));
        anim.setDuration(1500);
        return anim;
    }

}
