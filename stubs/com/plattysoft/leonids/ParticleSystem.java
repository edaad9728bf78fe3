// Stand-in for Leonids' com.plattysoft.leonids.ParticleSystem (not served by any registry): particles drawn on an overlay view in the parent, moved by speed, angle, acceleration and rotation.
package com.plattysoft.leonids;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private final ViewGroup parentView;
    private final Resources resources;
    private final int maxParticles;
    private final int[] drawableIds;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<Particle> active = new ArrayList<>();

    private float minScale = 1f, maxScale = 1f;
    private float minSpeed, maxSpeed;
    private int minAngle, maxAngle;
    private float acceleration;
    private int accelerationAngle;
    private float minRotationSpeed, maxRotationSpeed;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    private static class Particle {
        Drawable drawable;
        float x0, y0, vx, vy, ax, ay, rotation0, rotationSpeed, scale;
        float x, y, rotation;
        int alpha = 255;
    }

    private class ParticleField extends View {
        ParticleField() {
            super(parentView.getContext());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Particle p : active) {
                int w = p.drawable.getIntrinsicWidth(), h = p.drawable.getIntrinsicHeight();
                canvas.save();
                canvas.translate(p.x, p.y);
                canvas.rotate(p.rotation);
                canvas.scale(p.scale, p.scale);
                p.drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
                p.drawable.setAlpha(p.alpha);
                p.drawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    public ParticleSystem(ViewGroup parentView, Resources resources, int maxParticles, int[] drawableIds, long timeToLive) {
        this.parentView = parentView;
        this.resources = resources;
        this.maxParticles = maxParticles;
        this.drawableIds = drawableIds;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    /** Speed in px per ms and angle in degrees (0 to the right, clockwise). */
    public ParticleSystem setSpeedModuleAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    /** Acceleration in px per ms squared, towards angle in degrees. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /** Rotation speed in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
        return this;
    }

    /** Particles fade out over the last millis of their life. */
    public ParticleSystem setFadeOut(long millis, Interpolator interpolator) {
        this.fadeOutMillis = millis;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** Emits numParticles at once from the centre of emitter; they live timeToLive ms, timed by interpolator. */
    public void oneShot(View emitter, int numParticles, Interpolator interpolator) {
        int count = Math.min(numParticles, maxParticles - active.size());
        if (count <= 0 || drawableIds == null || drawableIds.length == 0) return;
        int[] parentAt = new int[2], emitterAt = new int[2];
        parentView.getLocationInWindow(parentAt);
        emitter.getLocationInWindow(emitterAt);
        float cx = emitterAt[0] - parentAt[0] + emitter.getWidth() / 2f;
        float cy = emitterAt[1] - parentAt[1] + emitter.getHeight() / 2f;
        final List<Particle> shot = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.drawable = resources.getDrawable(drawableIds[random.nextInt(drawableIds.length)], null).mutate();
            p.x0 = p.x = cx;
            p.y0 = p.y = cy;
            float speed = between(minSpeed, maxSpeed);
            double angle = Math.toRadians(minAngle == maxAngle ? minAngle : minAngle + random.nextInt(maxAngle - minAngle));
            p.vx = (float) (speed * Math.cos(angle));
            p.vy = (float) (speed * Math.sin(angle));
            p.ax = (float) (acceleration * Math.cos(Math.toRadians(accelerationAngle)));
            p.ay = (float) (acceleration * Math.sin(Math.toRadians(accelerationAngle)));
            // Each particle starts at a random whole-degree rotation from 0 to 359. Leonids starts
            // each particle at 0 unless an initial rotation range is set, and this stub offers no
            // setter for one.
            p.rotation0 = p.rotation = random.nextInt(360);
            p.rotationSpeed = between(minRotationSpeed, maxRotationSpeed);
            p.scale = between(minScale, maxScale);
            shot.add(p);
        }
        active.addAll(shot);
        final ParticleField field = new ParticleField();
        parentView.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            for (Particle p : shot) {
                p.x = p.x0 + p.vx * t + p.ax * t * t;
                p.y = p.y0 + p.vy * t + p.ay * t * t;
                p.rotation = p.rotation0 + p.rotationSpeed * t / 1000f;
                float left = timeToLive - t;
                p.alpha = fadeOutMillis > 0 && left < fadeOutMillis
                        ? (int) (255 * (1 - fadeOutInterpolator.getInterpolation(1 - left / fadeOutMillis))) : 255;
            }
            field.invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                active.removeAll(shot);
                parentView.removeView(field);
            }
        });
        animator.start();
    }
}
