// Stand-in for the simulation engine's IElementDescriptor: describes one element of a model class (inert).
package com.anylogic.engine.elements;

public interface IElementDescriptor {
}
