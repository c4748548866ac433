/*
 * Packs one evaluation's frames, values and progress figures into the single frameInfo object and
 * hands it to getValue. By default getValue returns the source cast to T.
 */
package app.animation;

import d3.U_2;

import app.animation.b_2;

public class ValueCallback2<T> {
  public final b_2<T> frameInfo = new b_2<>();

  public final U_2 source;

  public ValueCallback2() {
    source = null;
  }

  // Returns the source itself as the value.
  public T getValue(b_2<T> frameInfo) {
    return (T) source;
  }

  @SuppressWarnings("WeakerAccess")
  public ValueCallback2(U_2 source) {
    this.source = source;
  }

  /**
   * The same frameInfo instance is overwritten on every call, so a caller that keeps it sees the
   * values of the latest call.
   */
  public final T computeValue(float startFrame, float endFrame, T startValue, T endValue,
                    float linearKeyframeProgress, float interpolatedKeyframeProgress,
                    float overallProgress) {
    // Reuses the same frame info object.
    frameInfo.a = startFrame;
    frameInfo.b = endFrame;
    frameInfo.c = startValue;
    frameInfo.d = endValue;
    frameInfo.e = linearKeyframeProgress;
    frameInfo.f = interpolatedKeyframeProgress;
    frameInfo.g = overallProgress;
    return getValue(frameInfo);
  }
}
