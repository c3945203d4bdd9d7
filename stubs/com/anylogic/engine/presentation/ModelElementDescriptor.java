// Stand-in for the simulation engine's ModelElementDescriptor: describes a model element's icon (inert).
package com.anylogic.engine.presentation;

public class ModelElementDescriptor {
}
