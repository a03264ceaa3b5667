/*
 * Maps a case number to a callback over PagesListViewModel. Case 0 asks it to load more, and every
 * other case builds a new ListState from its pages.
 */
package app.compose

import app.lannevio.PagesListViewModel
import loadmore.LoadMoreScope
import pagelist.ListState
import pagelist.LoadMoreIntent
import kotlin.collections.i1IL1Il1I

class ListStateLambda(val viewModel: PagesListViewModel, val `$case`: Int) : Function1<Any?, Any?> {
      override operator fun invoke(p: Any?): Any? {
         return when (`$case`) {
            0 -> {
               // The scope is only cast and never read; an argument of another type throws
               // ClassCastException.
               p as LoadMoreScope

               viewModel.handleIntent(LoadMoreIntent)
               Unit
            }

            1 -> {
               // The incoming state is discarded, and cases 1, 2 and 3 and the else branch are
               // identical.
               p as ListState
               val list = viewModel.pages.i1IL1Il1I()

               ListState(list)
            }

            2 -> {
               p as ListState
               val list = viewModel.pages.i1IL1Il1I()

               ListState(list)
            }

            3 -> {
               p as ListState
               val list = viewModel.pages.i1IL1Il1I()

               ListState(list)
            }

            else -> {
               p as ListState
               val list = viewModel.pages.i1IL1Il1I()

               ListState(list)
            }

         }
      }
   }
