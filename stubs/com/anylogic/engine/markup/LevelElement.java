// Stand-in for the simulation engine's LevelElement: anything a Level can hold (inert, draws nothing).
package com.anylogic.engine.markup;

public interface LevelElement {
}
