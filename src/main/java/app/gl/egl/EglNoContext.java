/*
 * Context holder whose getContext returns emptyContext instead of the inherited context field.
 */
package app.gl.egl;

import android.opengl.EGLContext;

public final class EglNoContext extends EglContextHolder {
   public EGLContext emptyContext;

   @Override
   public final EGLContext getContext() {
      return this.emptyContext;
   }
}
