/*
 * Composable entry point that installs a caller-supplied image loader factory into the shared
 * ActionButton.loaderRef before any loader has been created. It throws when the reference already
 * holds a created entry whose registry contains the YearMonthIntermediate key. It also records a
 * DispatchLambda so the composition can rerun the call with the same arguments.
 */
package app.media.cache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import java.util.concurrent.atomic.AtomicReference;

import image.ActionButton;
import image.AdSettings;
import image.BackHandlerCallback;
import image.CacheEntry;
import image.SplashViewModel;
import image.YearMonthIntermediate;
import kotlin.jvm.functions.Function1;
import routing.DeepLinkRouter;
import compose.ui.DispatchLambda;

public abstract class ImageLoaderSingletonKt {

   public static final NoOpKey noOpFactory = new NoOpKey();
   public static final DeepLinkRouter disabledState;
   public static final DeepLinkRouter enabledState;

   static {
      Boolean value = Boolean.FALSE;
      disabledState = new DeepLinkRouter(value, false);
      enabledState = new DeepLinkRouter(value, false);
   }

   public static final void setSingletonLoader(final Function1 function1, final Composer composer, final int changed) {
      ImageLoaderFactory factory;
      BackHandlerCallback type;
      AdSettings registry;
      Object current;

      final ComposerImpl impl = composer.I1iIIilLII1ii(505499498);
      // The body runs only when the composer accepts the changed flags; the second argument is
      // true unless the low two bits of changed equal 2.
      if (impl.Il1iIlL1L(changed & 1, (changed & 3) != 2)) {
         factory = new ImageLoaderFactory(function1);
         AtomicReference loaderRef = ActionButton.loaderRef;
         // This value is the expected value for the compare-and-set loop below. The loop ends once
         // the factory is stored or another thread has replaced this value, so a concurrent
         // install is not overwritten.
         current = loaderRef.get();
         // A CacheEntry means a loader was already built; the error is raised only when its
         // registry already holds the YearMonthIntermediate component.
         if (current instanceof CacheEntry) {
            type = YearMonthIntermediate.defaultType;
            registry = ((SplashViewModel) current).loader.config.registry;
            if (registry.components.get(YearMonthIntermediate.key) != null) {
               throw new IllegalStateException("The singleton image loader has already been created. This indicates that 'setSafe' is being called after the first 'get' call. Ensure that 'setSafe' is called before any Coil API usages (e.g. `load`, `AsyncImage`, `rememberAsyncImagePainter`, etc.).");
            }
         } else {
            // Install the factory; stop once the reference was changed by someone else.
            while (!loaderRef.compareAndSet(current, factory) && loaderRef.get() == current) {
            }
         }
      } else {
         impl.Ill1L1lILi1();
      }

      // When a restart scope exists, it gets a DispatchLambda holding function1 and changed, so
      // the same call can be replayed on recomposition.
      RecomposeScopeImpl scope = impl.Ii1L1li1IILi1();
      if (scope != null) {
         scope.IlLL11iiiIlLL = new DispatchLambda(function1, changed, 27);
      }

   }

}
