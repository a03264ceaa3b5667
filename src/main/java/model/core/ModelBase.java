/*
 * Abstract base with no members of its own beyond MathRounder's.
 */
package model.core;

public abstract class ModelBase extends MathRounder {}
