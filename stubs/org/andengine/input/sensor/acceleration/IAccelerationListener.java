// Stand-in for AndEngine's IAccelerationListener.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {
	void onAccelerationAccuracyChanged(AccelerationData d);
	void onAccelerationChanged(AccelerationData d);
}
