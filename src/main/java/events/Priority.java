/*
 * Three priority levels; declaration order fixes their ordinals at 0, 1 and 2.
 */
package events;

public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST;
}
