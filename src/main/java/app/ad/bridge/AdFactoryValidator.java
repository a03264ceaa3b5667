/*
 * Serves as both a j factory and a ValueValidator. Its a method builds a new k from its arguments,
 * and isValid checks a value against a rule chosen by the variant fixed at construction. The
 * variant never changes, so each instance always applies the same rule. Most variants require a
 * non-negative Long; a few require a Double in a range, and one requires a matching String.
 */
package app.ad.bridge;

import android.content.Context;

import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.a;
import com.five_corp.ad.j;
import com.five_corp.ad.k;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

public final class AdFactoryValidator implements j, ValueValidator {
    /**
     * Selects the rule in isValid; any value outside 0 to 28 falls to the default branch, which
     * requires a non-negative Long.
     */
    public final int variant;

    public AdFactoryValidator(int variant2) {
        this.variant = variant2;
    }

    /**
     * Ignores variant and returns a fresh k on every call, passing the three arguments straight
     * through.
     */
    @Override
    public k a(Context context, FiveAdConfig fiveAdConfig, a aVar) {
        return new k(context, fiveAdConfig, aVar);
    }

    @Override
    public boolean isValid(Object obj) {
        // Each branch casts obj to the type its rule expects, so a value of another type throws
        // ClassCastException and a null throws NullPointerException rather than returning false.
        switch (this.variant) {
            case 0:
                return ((Long) obj).longValue() >= 0;
            case 1:
                return ((Long) obj).longValue() >= 0;
            case 2:
                return ((Long) obj).longValue() >= 0;
            case 3:
                return ((Long) obj).longValue() >= 0;
            case 4:
                return ((Long) obj).longValue() >= 0;
            case 5:
                return ((Long) obj).longValue() >= 0;
            case 6:
                return ((Long) obj).longValue() >= 0;
            case 7:
                // Accepts a non-empty string whose first and last characters are not '/', so "a/b"
                // passes but "/a", "a/" and "" fail.
                return ParsingValidatorsKt.doesMatch((String) obj, "^(?!/)(.+)(?<!/)$");
            case 8:
                return ((Long) obj).longValue() >= 0;
            case 9:
                return ((Long) obj).longValue() >= 0;
            case 10:
                // Strictly positive, so 0.0 fails; NaN also fails because any comparison with NaN
                // is false.
                return ((Double) obj).doubleValue() > 0.0d;
            case 11:
                return ((Long) obj).longValue() >= 0;
            case 12:
                return ((Long) obj).longValue() >= 0;
            case 13:
                return ((Long) obj).longValue() >= 0;
            case 14:
                return ((Long) obj).longValue() >= 0;
            case 15:
                return ((Long) obj).longValue() >= 0;
            case 16:
                return ((Long) obj).longValue() >= 0;
            case 17:
                return ((Long) obj).longValue() >= 0;
            case 18:
                // The range is inclusive, so 0.0 and 1.0 pass and 1.01 fails; NaN fails both
                // comparisons.
                return 0.0d <= ((Double) obj).doubleValue() && ((Double) obj).doubleValue() <= 1.0d;
            case 19:
                return ((Long) obj).longValue() >= 0;
            case 20:
                return ((Long) obj).longValue() >= 0;
            case 21:
                return ((Long) obj).longValue() >= 0;
            case 22:
                return ((Long) obj).longValue() >= 0;
            case 23:
                return ((Long) obj).longValue() >= 0;
            case 24:
                return ((Long) obj).longValue() >= 0;
            case 25:
                return ((Long) obj).longValue() >= 0;
            case 26:
                return ((Long) obj).longValue() >= 0;
            case 27:
                return 0.0d <= ((Double) obj).doubleValue() && ((Double) obj).doubleValue() <= 1.0d;
            case 28:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }
}
