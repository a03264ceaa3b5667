package app.colordb.open;

import fileWalk.AdEventSource;

import java.io.File;
import java.io.IOException;

public abstract class FileBackups {
   // Copies the sibling file derived from sourceFile's name and the suffix to the matching sibling of targetFile, if it exists.
   public static final void copyBackupFile(File sourceFile, File targetFile, String suffix) throws IOException {
      // If a parent is null, File resolves the derived name on its own, as a relative path.
      File sourceCompanion = new File(sourceFile.getParentFile(),
            androidx.compose.foundation.shape.i1lLLiILI_2.IlLL1ILilL(sourceFile.getName(), suffix));
      File targetCompanion = new File(targetFile.getParentFile(),
            androidx.compose.foundation.shape.i1lLLiILI_2.IlLL1ILilL(targetFile.getName(), suffix));
      // A missing source companion is skipped silently, so no copy is attempted and nothing is
      // thrown.
      if (sourceCompanion.exists()) {
         AdEventSource.copyFile(sourceCompanion, targetCompanion, 4);
      }

   }
}
