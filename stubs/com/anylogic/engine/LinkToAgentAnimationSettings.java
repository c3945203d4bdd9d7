// Stand-in for the simulation engine's link drawing settings (inert).
package com.anylogic.engine;

public interface LinkToAgentAnimationSettings {
}
