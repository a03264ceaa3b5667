/*
 * Packs many unrelated one-argument callbacks into one class, chosen by $case. They are view-model
 * factories, semantics tags applied through iLlll1lIIL with a fixed string, DisposeAction
 * builders, coroutine-element type filters, type-name quoting, OkHttp client setup and string
 * formatting. Each case casts its argument to the type it expects, so any other argument throws
 * ClassCastException. The cases share no state, and any number outside 0 to 28 reaches the else
 * branch.
 */
package app.compose

import ads.banner.DisposeAction
import app.lannevio.PagesListViewModel
import app.lannevio.PagesViewModel
import ContinuationHolder.DispatcherElement
import ContinuationHolder.LottieDispatcher
import androidx.compose.foundation.shape.i1lLLiILI_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.iLlll1lIIL
import androidx.lifecycle.viewmodel.CreationExtras
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

class SwitchLambda(val `$case`: Int) : Function1<Any?, Any?> {
      override operator fun invoke(p: Any?): Any? {
         return when (`$case`) {
            0 -> {
               // The creation extras are ignored, and each call returns a new view model.
               p as CreationExtras

               PagesListViewModel()
            }

            1 -> {
               val receiver = p as SemanticsPropertyReceiver

               // Several tags repeat across cases: finished_view in 1 and 9, in_progress_view in 3
               // and 8, and picture_img in 5, 23 and 27.
               iLlll1lIIL("finished_view", receiver)
               Unit
            }

            2 -> {
               p as CreationExtras

               PagesViewModel()
            }

            3 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("in_progress_view", receiver)
               Unit
            }

            4 -> {
               p as DisposableEffectScope

               // Case 4 builds DisposeAction(1), and case 22 builds DisposeAction(2).
               DisposeAction(1)
            }

            5 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("picture_img", receiver)
               Unit
            }

            6 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("mygallery_title", receiver)
               Unit
            }

            7 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("setting_button", receiver)
               Unit
            }


            8 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("in_progress_view", receiver)
               Unit
            }

            9 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("finished_view", receiver)
               Unit
            }

            10 -> {
               val element = p as CoroutineContext.Element

               // Yields the element when it is a LottieDispatcher and null for any other element;
               // case 11 does the same for DispatcherElement.
               element as? LottieDispatcher
            }

            11 -> {
               val element = p as CoroutineContext.Element

               element as? DispatcherElement
            }

            12 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("share_button", receiver)
               Unit
            }

            13 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("save_button", receiver)
               Unit
            }

            14 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("page_exit_button", receiver)
               Unit
            }

            15 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("restart_button", receiver)
               Unit
            }

            16 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("delete_button", receiver)
               Unit
            }

            17 -> {
               // Example: a type whose classifier is the class String gives 'String', and a class
               // without a simple name gives 'null'.
               val type = p as KType

               val classifier = type.classifier

               // Quoted simple class name, or the whole type when the classifier is no class
               if (classifier is KClass<*>) {
                  "'${classifier.simpleName}'"
               } else {
                  "'$type'"
               }
            }

            18 -> {
               val builder = p as OkHttpClient.Builder

               // Mutates the builder in place and returns Unit, so the caller's builder keeps
               // these settings: it follows neither plain nor SSL redirects, and it retries failed
               // connections.
               builder.followRedirects(false)
               builder.followSslRedirects(false)
               builder.retryOnConnectionFailure(true)
               Unit
            }

            19 -> {
               p as OkHttpClient

               // The client is cast and not otherwise used, and the result is Unit.
               Unit
            }

            20 -> {
               val pair = p as Pair<*, *>


               // The first component must be a String, so a null or any other type throws.
               val key = pair.first as String
               val value =
                  pair.second

               // A non-null second component is passed as text, together with '=' and the key, to
               // i1lLLiILI_2.iLlll1lIIL; a null second component yields the key alone.
               if (value != null) {
                  i1lLLiILI_2.iLlll1lIIL('=', key, value.toString())
               } else {
                  key
               }
            }

            21 -> {
               // Null input gives the empty string, and any other input gives its toString result.
               val text = p?.toString()
               if (text == null) "" else text
            }

            22 -> {
               p as DisposableEffectScope

               DisposeAction(2)
            }

            23 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("picture_img", receiver)
               Unit
            }

            24 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("everyday_data", receiver)
               Unit
            }

            25 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("daily_title", receiver)
               Unit
            }

            26 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("today_picture", receiver)
               Unit
            }

            27 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("picture_img", receiver)
               Unit
            }

            28 -> {
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("today_date", receiver)
               Unit
            }

            else -> {
               // Reached for 29 and for every case outside 0 to 28, negatives included, so an
               // unknown number still tags today_play_button instead of failing.
               val receiver = p as SemanticsPropertyReceiver

               iLlll1lIIL("today_play_button", receiver)
               Unit
            }

         }
      }
   }
