// Stand-in for the simulation engine's 3-D point (pixels).
package com.anylogic.engine;

public class Point {

	public double x;
	public double y;
	public double z;

	public Point(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
