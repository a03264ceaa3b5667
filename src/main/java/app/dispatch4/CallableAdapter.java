/*
 * Packs three untyped objects and an int type into a Callable so that one class can carry four
 * unrelated deferred jobs; call() casts the fields to whatever its branch expects and runs that
 * job. The creator must pair each type with matching argument types, because a mismatch only
 * surfaces as a ClassCastException once call() runs.
 */
package app.dispatch4;

import android.graphics.Point;
import android.view.Display;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import com.inmobi.media.F5;
import com.inmobi.media.Rf;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dispatch3.ResourceDispatcher;
import app.dispatch5.DispatchTask;

import executors.DelegatingExecutor;

import yads.et2;

public final class CallableAdapter implements Callable {
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    public CallableAdapter(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return et2.a((Display) this.first, (Point) this.second, (et2) this.third);
            case 1:
                // Type 1 does not run the callable here: it wraps the callable and dispatcher in a
                // DispatchTask tagged 5, submits that to the executor's delegate and returns
                // whatever submit returns.
                DelegatingExecutor executor = (DelegatingExecutor) this.first;
                Callable callable = (Callable) this.second;
                ResourceDispatcher dispatcher = (ResourceDispatcher) this.third;
                return executor.delegate.submit(new DispatchTask(5, callable, dispatcher));
            case 2:
                Processor processor = (Processor) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                String str = (String) this.third;
                // Type 2 appends the lookup result for str to the caller's list as a side effect,
                // then returns a second lookup on the same database for the same string.
                WorkDatabase workDatabase = processor.II1LlI1i;
                arrayList.addAll(workDatabase.iLlll1lIIL().i1iL1ILlll1lL(str));
                return workDatabase.ILill1111LIIi().IlLL1ILilL(str);
            default:
                // Every type other than 0, 1 and 2 lands here.
                return Rf.a((Rf) this.first, (String) this.second, (F5) this.third);
        }
    }
}
