/*
 * A single test that takes a number and a comparison string and returns whether they match.
 */
package util.matcher;

public interface StringPredicate {

    boolean matches(double v, String comparisonValue);

}
