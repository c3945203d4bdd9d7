// Stand-in for the simulation engine's Attractor: a point inside a rectangular node (none are used; inert).
package com.anylogic.engine.markup;

public class Attractor {
}
