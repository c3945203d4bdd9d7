// Stand-in for the simulation engine's base of objects that schedule events (EventTimeout).
package com.anylogic.engine;

public abstract class EventOriginator {
}
