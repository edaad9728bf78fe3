/*
 * Maps animation progress to an elastic, spring-like curve chosen by the easing type, with
 * amplitude and period shaping the overshoot and the oscillation.
 */
package com.landefen.vika.chat.modules.chatroom.animation.interceplator;

import android.view.animation.Interpolator;

/**
 * 弹簧的绘制方法
 */

public class ElasticInterpolator implements Interpolator {

    /**  缓动类型 */
    private EasingType.Type type;
    /** 振幅 */
    private float amplitude;
    /** 周期 */
    private float period;

    public ElasticInterpolator(EasingType.Type type, float amplitude, float period) {
        this.type = type;
        this.amplitude = amplitude;
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        if (type == EasingType.Type.IN) {
            return in(input, amplitude, period);
        } else if (type == EasingType.Type.OUT) {
            return out(input, amplitude, period);
        } else if (type == EasingType.Type.INOUT) {
            return inout(input, amplitude, period);
        } else {
            return 0;
        }
    }

    /**
     * Both ends are pinned: progress 0 gives 0, and progress 1 or more gives 1. A zero period
     * becomes 0.3. An amplitude below 1, including 0, is raised to 1 with a phase shift of p/4;
     * otherwise the shift is p/(2π)·asin(1/a).
     */
    private float in(float k, float a, float p) {
        float s;
        if (k == 0) return 0;
        if (k >= 1) return 1;
        double pi2 = 2 * Math.PI;
        if (p == 0) p = (float) 0.3;
        if (a == 0 || a < 1) {
            a = 1;
            s = p / 4;
        } else {
            s = (float) (p / pi2 * Math.asin(1 / a));
        }
        // k is shifted to k-1 before use, so the envelope 2^(10(k-1)) grows from about 1/1024 near
        // the start to 1 at the end; at k=0.5 it is 1/32.
        return (float) (-(a * Math.pow(2, 10 * (k -= 1)) * Math.sin((k - s) * pi2 / p)));
    }

    private float out(float k, float a, float p) {
        float s;
        if (k == 0) return 0;
        if (k >= 1) return 1;
        double pi2 = 2 * Math.PI;
        if (p == 0) p = (float) 0.3;
        if (a == 0 || a < 1) {
            a = 1;
            s = p / 4;
        } else {
            s = (float) (p / pi2 * Math.asin(1 / a));
        }
        // Mirror of in: the envelope 2^(-10k) shrinks the oscillation around 1, for example to
        // 1/32 at k=0.5.
        return (float) (a * Math.pow(2, -10 * k) * Math.sin((k - s) * pi2 / p) + 1);
    }

    private float inout(float k, float a, float p) {
        float s;
        if (k == 0) return 0;
        if (k >= 1) return 1;
        double pi2 = 2 * Math.PI;
        // The two-sided curve uses a longer default period, 0.3*1.5 = 0.45.
        if (p == 0) p = 0.3f * 1.5f;
        if (a == 0 || a < 1) {
            a = 1;
            s = p / 4;
        } else {
            s = (float) (p / pi2 * Math.asin(1 / a));
        }
        // k is doubled: the first half runs the in curve scaled by 0.5, and the second half runs
        // the out curve scaled by 0.5 and lifted by 1. Input 0.25 becomes 0.5 and takes the first
        // branch with k-1 = -0.5; input 0.75 becomes 1.5 and takes the second with k = 0.5.
        if ((k *= 2) < 1)
            return (float) (-0.5 * (a * Math.pow(2, 10 * (k -= 1)) * Math.sin((k - s) * pi2 / p)));
        else
            return (float) (a * Math.pow(2, -10 * (k -= 1)) * Math.sin((k - s) * pi2 / p) * 0.5 + 1);
    }
}
