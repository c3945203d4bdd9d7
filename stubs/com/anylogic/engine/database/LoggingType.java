// Stand-in for the simulation engine's kind of database logging (only a parameter type of isLoggingToDB in the model).
package com.anylogic.engine.database;

public enum LoggingType {
}
