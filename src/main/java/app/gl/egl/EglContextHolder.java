/*
 * Holds an EGLContext for callers to read. EMPTY is a shared subclass instance whose getContext
 * reports EGL14.EGL_NO_CONTEXT instead.
 */
package app.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLContext;

public class EglContextHolder {
   // shared holder that always reports EGL_NO_CONTEXT
   public static final EglNoContext EMPTY;
   public EGLContext context;

   static {
      EglNoContext empty = new EglNoContext();
      empty.emptyContext = EGL14.EGL_NO_CONTEXT;
      EMPTY = empty;
   }

   public EGLContext getContext() {
      // Null until some caller assigns context.
      return this.context;
   }
}
