// Stand-in for the simulation engine's custom column type of the model database (the model declares none).
package com.anylogic.engine.database;

public class DatabaseCustomType {
}
