/*
 * Maps animation time to a decaying oscillation for bounce effects.
 */
package taltaria.post.agro.com.taltaria.Utility;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
  private double mAmplitude = 1;
  private double mFrequency = 10;

  public MyBounceInterpolator(double amplitude, double frequency) {
    mAmplitude = amplitude;
    mFrequency = frequency;
  }

  @Override
  public float getInterpolation(float time) {
    // Computes 1 minus e^(-t/amplitude)·cos(frequency·t). At t=0 that is 1−1·1 = 0, and it then
    // swings around 1 with shrinking swings.
    return (float)(-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
  }
}
