/*
 * When invoked, builds one of two DAOs over the given MyDatabase_Impl, selected by daoType.
 */
package app.colordb.open;

import app.db.query.ColorAttributeDao;
import app.db.query.ColorProgressDao;

import com.melnelia.shared.data.db.MyDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseProviderFactory implements Function0 {
   public final int daoType;
   public final MyDatabase_Impl database;

   public DatabaseProviderFactory(MyDatabase_Impl database, int daoType) {
      this.daoType = daoType;
      this.database = database;
   }

   @Override
   public final Object invoke() {
      // A daoType of 0 gives a ColorAttributeDao; any other value, such as 1, gives a
      // ColorProgressDao, and each call builds a new one.
      return this.daoType != 0 ? new ColorProgressDao(this.database) : new ColorAttributeDao(this.database);
   }
}
