// Stand-in for AndEngine's AccelerationData: one accelerometer reading.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	final float mX, mY;

	public AccelerationData(float[] values) {
		mX = values[0];
		mY = values[1];
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
}
