/*
 * No-argument function that, on each invoke, creates a Room database by finding and instantiating
 * the MyDatabase implementation class named with the _Impl suffix.
 */
package app.colordb.open;

import androidx.room.RoomDatabase;
import androidx.room.util.KClassUtil;

import com.melnelia.shared.data.db.MyDatabase;

import kotlin.jvm.functions.Function0;

public final class DatabaseFactory implements Function0 {
   public static final DatabaseFactory INSTANCE = new DatabaseFactory();

   @Override
   public final Object invoke() {
      return (RoomDatabase) KClassUtil.findAndInstantiateDatabaseImpl(MyDatabase.class, "_Impl");
   }
}
