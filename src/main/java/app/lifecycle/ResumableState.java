/*
 * Empty abstract base for resumable states; ResumeFromBackground extends it with a pause time.
 */
package app.lifecycle;

public abstract class ResumableState {
}
