/*
 * Orders Element2 values by a long key computed the same way for both arguments. The key is a
 * positive rank of a RankedItem, then a positive value of a NumberValue, otherwise -1 for
 * BlankItem or StringValue2, -2 for Symbol and -3 for anything else, including null.
 */
package app.pipeline;

import java.util.Comparator;

import app.comparisons.RankOrder;

public final class RankComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        long secondKey;
        long firstKey;
        Element2 element = (Element2) second;
        Number rank;
        Number number;
        // longValue truncates, so a NumberValue of 0.5 gives 0, fails the positive test and falls
        // to the type-based keys. A non-Element2 argument makes the cast throw ClassCastException.
        if (element instanceof RankedItem && (rank = ((RankedItem) element).rank).longValue() > 0) {
            secondKey = rank.longValue();
        } else if (element instanceof NumberValue && (number = ((NumberValue) element).value).longValue() > 0) {
            secondKey = number.longValue();
        } else {
            // For example, a BlankItem keyed -1 sorts ahead of a Symbol keyed -2, and both sort
            // ahead of any other type keyed -3.
            secondKey = ((element instanceof BlankItem) || (element instanceof StringValue2)) ? (long) -1 : element instanceof Symbol ? (long) -2 : -3;
        }
        Long boxedKey = secondKey;
        Element2 otherElement = (Element2) first;
        Number otherRank;
        Number otherNumber;
        if (otherElement instanceof RankedItem && (otherRank = ((RankedItem) otherElement).rank).longValue() > 0) {
            firstKey = otherRank.longValue();
        } else if (otherElement instanceof NumberValue && (otherNumber = ((NumberValue) otherElement).value).longValue() > 0) {
            firstKey = otherNumber.longValue();
        } else {
            firstKey = ((otherElement instanceof BlankItem) || (otherElement instanceof StringValue2)) ? (long) -1 : otherElement instanceof Symbol ? (long) -2 : -3;
        }
        // The second argument's key comes first, so the order is descending
        return RankOrder.compare(boxedKey, firstKey);
    }
}
