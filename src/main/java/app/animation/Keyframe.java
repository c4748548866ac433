/*
 * Describes one animated segment from startValue to endValue, with its start frame, an optional
 * end frame and up to three interpolators. getStartProgress and getEndProgress turn those frames
 * into fractions of the composition's frame range, using the composition's l and m fields. Each
 * result is stored the first time it is computed. getEndProgress builds on getStartProgress, so
 * both always share the same origin. The single-value constructor and the two-value l3.c_2
 * constructor set no composition, which pins progress to the 0 to 1 span.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import d3.i_2;

/**
 * Holds the values, frames and interpolators of a keyframe.
 */
public class Keyframe<T> {
  public final i_2 composition;
  public final T startValue;
  public T endValue;
  public final Interpolator startInterpolator;
  public final Interpolator endInterpolator;
  public final Interpolator yInterpolator;

  public float startFrameCache = -3987645.8f;
  public float endFrameCache = -3987645.8f;

  public int startFrameIntCache = 784923401;
  public int endFrameIntCache = 784923401;

  /**
   * Keyframe's progress value, relative to the composition's frame range.
   */
  public float startProgress;
  /**
   * Shares the Float.MIN_VALUE "not yet computed" marker with startProgress; every constructor
   * sets both.
   */
  public float endProgress;

  public final float startFrame;
  /**
   * Nullable; when null and a composition is set, getEndProgress reports 1, so the keyframe runs
   * to the end of the range.
   */
  public Float endFrame;

  @SuppressWarnings("ConstantConditions")
  public Keyframe(i_2 composition, T startValue,
      T endValue, Interpolator startInterpolator, float startFrame,
      Float endFrame) {
    // Float.MIN_VALUE here means unset, so the progress getters compute and store the value on
    // their first call.
    startProgress = Float.MIN_VALUE;
    endProgress = Float.MIN_VALUE;
    startPoint = null;
    endPoint = null;
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    endInterpolator = null;
    yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  @SuppressWarnings("ConstantConditions")
  public Keyframe(i_2 composition, T startValue,
      T endValue, Interpolator startInterpolator,
      Interpolator endInterpolator, Interpolator yInterpolator, float startFrame,
      Float endFrame) {
    startProgress = Float.MIN_VALUE;
    endProgress = Float.MIN_VALUE;
    startPoint = null;
    endPoint = null;
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.endInterpolator = endInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * The values are cast to T unchecked, so a wrong type only fails where a value is later used as
   * T. With no end frame, getEndProgress returns 1.
   */
  @SuppressWarnings("ConstantConditions")
  public Keyframe(i_2 composition, Object startValue,
      Object endValue, Interpolator endInterpolator,
      Interpolator yInterpolator, float startFrame) {
    startProgress = Float.MIN_VALUE;
    endProgress = Float.MIN_VALUE;
    startPoint = null;
    endPoint = null;
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.startInterpolator = null;
    this.endInterpolator = endInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    endFrame = null;
  }

  /**
   * A constant keyframe: the same value at both ends, no composition and no interpolators, so
   * isStatic is true and progress spans 0 to 1.
   */
  public Keyframe(T value) {
    startProgress = Float.MIN_VALUE;
    endProgress = Float.MIN_VALUE;
    startPoint = null;
    endPoint = null;
    composition = null;
    startValue = value;
    endValue = value;
    startInterpolator = null;
    endInterpolator = null;
    yInterpolator = null;
    // noinspection ConstantConditions
    startFrame = Float.MIN_VALUE;
    // noinspection ConstantConditions
    endFrame = Float.MAX_VALUE;
  }

  /**
   * No composition and no interpolators are set, so this keyframe is static and covers the full 0
   * to 1 progress span.
   */
  public Keyframe(l3.c_2 value1, l3.c_2 value2) {
    startProgress = Float.MIN_VALUE;
    endProgress = Float.MIN_VALUE;
    startPoint = null;
    endPoint = null;
    this.composition = null;
    this.startValue = (T) value1;
    this.endValue = (T) value2;
    this.startInterpolator = null;
    this.endInterpolator = null;
    this.yInterpolator = null;
    // noinspection ConstantConditions
    this.startFrame = Float.MIN_VALUE;
    // noinspection ConstantConditions
    this.endFrame = Float.MAX_VALUE;
  }

  /** Returns true if this keyframe has no interpolators. */
  public final boolean isStatic() {
    return startInterpolator == null && endInterpolator == null && yInterpolator == null;
  }

  /**
   * Start of this keyframe as a fraction of the composition's frame range, or 0 without a
   * composition. The result is cached.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    // Example with l = 0, m = 60 and startFrame = 30: (30 - 0) / 60 gives 0.5.
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.l)
          / (composition.m - composition.l);
    }
    return startProgress;
  }

  /**
   * End of this keyframe as a fraction of the composition's frame range, or 1 without a
   * composition or end frame. The result is cached.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Continuing the example with endFrame = 45: (45 - 30) / 60 = 0.25, so endProgress = 0.5 +
        // 0.25 = 0.75.
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / (composition.m - composition.l);
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  @Override
  public final String toString() {
    // Only startInterpolator is printed under "interpolator"; the end and y interpolators do not
    // appear.
    return "Keyframe" + "{startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + startInterpolator + '}';
  }
  public PointF startPoint;
  public PointF endPoint;
}
