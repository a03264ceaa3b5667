/*
 * Copies an animated visibility transition's enter/exit state into a Boolean MutableState as a
 * coroutine body. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend reads the EnterExitState from the scope's transition a single time and sets the
 * flag. All four classId variants run the same code, and none of them suspends.
 */
package app.compose;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.exceptions.IllegalBranchException;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityStateUpdater extends SuspendLambda implements Function2 {
   /**
    * classId only picks a branch; create passes 0, 1 and 2 on unchanged, and every other value
    * becomes 3.
    */
   public final int classId;
   public final AnimatedVisibilityScope $scope;
   /**
    * Written by invokeSuspend: false for PreEnter, true for Visible, and left as it was for
    * PostExit.
    */
   public final MutableState $visibleState;

   public VisibilityStateUpdater(AnimatedVisibilityScope scope, MutableState visibleState, Continuation continuation, int classId) {
      // Arity 2 matches Function2, which takes a CoroutineScope and a Continuation.
      super(2, continuation);
      this.classId = classId;
      this.$scope = scope;
      this.$visibleState = visibleState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each call returns a new instance that shares $scope and $visibleState but is bound to the
      // given continuation.
      switch (this.classId) {
         case 0:
            return new VisibilityStateUpdater(this.$scope, this.$visibleState, continuation, 0);
         case 1:
            return new VisibilityStateUpdater(this.$scope, this.$visibleState, continuation, 1);
         case 2:
            return new VisibilityStateUpdater(this.$scope, this.$visibleState, continuation, 2);
         default:
            return new VisibilityStateUpdater(this.$scope, this.$visibleState, continuation, 3);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch (this.classId) {
         case 0:
            // The scope argument is only cast; invokeSuspend starts with Unit, and its return
            // value becomes the result of the call.
            return ((VisibilityStateUpdater)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((VisibilityStateUpdater)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((VisibilityStateUpdater)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((VisibilityStateUpdater)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended;
      switch (this.classId) {
         case 0:
            coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the result passed in holds a failure; when started from invoke it is
            // Unit, so this step passes.
            ResultKt.throwOnFailure(result);
            // EnterExitState declares PreEnter, Visible and PostExit in that order, so ordinals 0,
            // 1 and 2 stand for those three.
            switch (((EnterExitState)this.$scope.getTransition().i1lLLiILI.i1lLLiILI()).ordinal()) {
               case 0:
                  this.$visibleState.setValue(Boolean.FALSE);
                  break;
               case 1:
                  this.$visibleState.setValue(Boolean.TRUE);
                  break;
               case 2:
                  // PostExit leaves the flag untouched, so a true set by an earlier Visible pass
                  // stays true.
                  break;
               default:
                  // Reached only by an ordinal beyond the three handled above.
                  throw new IllegalBranchException(0);
            }

            // No suspension point is reached, so the result is Unit rather than
            // COROUTINE_SUSPENDED.
            return Unit.INSTANCE;
         // Cases 1 and 2 and the default branch repeat case 0 step for step.
         case 1:
            coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            switch (((EnterExitState)this.$scope.getTransition().i1lLLiILI.i1lLLiILI()).ordinal()) {
               case 0:
                  this.$visibleState.setValue(Boolean.FALSE);
                  break;
               case 1:
                  this.$visibleState.setValue(Boolean.TRUE);
                  break;
               case 2:
                  break;
               default:
                  throw new IllegalBranchException(0);
            }

            return Unit.INSTANCE;
         case 2:
            coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            switch (((EnterExitState)this.$scope.getTransition().i1lLLiILI.i1lLLiILI()).ordinal()) {
               case 0:
                  this.$visibleState.setValue(Boolean.FALSE);
                  break;
               case 1:
                  this.$visibleState.setValue(Boolean.TRUE);
                  break;
               case 2:
                  break;
               default:
                  throw new IllegalBranchException(0);
            }

            return Unit.INSTANCE;
         default:
            coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            switch (((EnterExitState)this.$scope.getTransition().i1lLLiILI.i1lLLiILI()).ordinal()) {
               case 0:
                  this.$visibleState.setValue(Boolean.FALSE);
                  break;
               case 1:
                  this.$visibleState.setValue(Boolean.TRUE);
                  break;
               case 2:
                  break;
               default:
                  throw new IllegalBranchException(0);
            }

            return Unit.INSTANCE;
      }
   }
}
