/*
 * Composable body whose constructor picks one of two modes. Mode 0 forwards a stored Function0,
 * the modifier, the packed size and the boolean to IconButtons.ContentButton. Mode 1 draws a
 * selection handle from an OffsetProvider. When the packed size is specified, the handle is placed
 * in a row node sized from that DpSize and arranged by the boolean. Otherwise the handle is drawn
 * directly on the stored modifier. In both layouts the offset lambda is remembered and rebuilt
 * only when the provider changes.
 */
package compose.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionHandlesContent implements Function2 {
   public final long packedSize;
   /**
    * In mode 1 this boolean chooses the arrangement and is passed to the handle. In mode 0 it goes
    * straight to ContentButton.
    */
   public final boolean modifier;
   public final Modifier source;
   /**
    * Holds the Function0 content in mode 0 and the OffsetProvider in mode 1; invoke casts it
    * according to mode.
    */
   public final Object isRtl;
   public final int mode;

   public SelectionHandlesContent(long packedSize, boolean modifier, Modifier source, OffsetProvider provider) {
      super();
      this.mode = 1;
      this.packedSize = packedSize;
      this.modifier = modifier;
      this.source = source;
      this.isRtl = provider;
   }

   public SelectionHandlesContent(int flags, long packedSize, Modifier source, Function0 content, boolean modifier) {
      super();
      this.mode = 0;
      this.isRtl = content;
      this.source = source;
      this.packedSize = packedSize;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.mode) {
      case 0: {
         Function0 content = (Function0)this.isRtl;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
         IconButtons.ContentButton(content, this.source, this.packedSize, this.modifier, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         OffsetProvider provider = (OffsetProvider)this.isRtl;
         Composer composer = (Composer)composerArg;
         int changed = ((Integer)changedArg).intValue();
         // Bit 0 becomes forceFlag, and shouldRun is false only when the low two bits equal 2.
         // Example: changed 2 gives 0 and false, while changed 3 gives 1 and true.
         int forceFlag = changed & 1;
         boolean shouldRun = true;
         if ((changed & 3) == 2) {
            shouldRun = false;
         }

         // When this check fails, the body is skipped through skipToGroupEnd.
         if (composer.Il1iIlL1L(forceFlag, shouldRun)) {
            long size = this.packedSize;
            boolean isLeft = this.modifier;
            Modifier handleModifier = this.source;
            Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
            // the packed value is DpSize.Unspecified (two NaN halves)
            if (size != 9205357640488583168L) {
               composer.IliiL1LliI1i(3458246);
               Arrangement.Horizontal arrangement;
               // Absolute arrangements do not flip with layout direction, so this choice depends
               // only on isLeft.
               if (isLeft) {
                  arrangement = Arrangement.Absolute.i1iL1ILlll1lL;
               } else {
                  arrangement = Arrangement.Absolute.i1lLLiILI;
               }

               // The width and height of the handle modifier come from the two halves of the
               // packed DpSize.
               handleModifier = SizeKt.iLIIL1IiL1i(handleModifier, DpSize.iilLiILi(size), DpSize.IlLL11iiiIlLL(size), 0.0F, 0.0F, 12);
               RowMeasurePolicy policy = RowKt.i1lLLiILI(arrangement, Alignment.Companion.iLIIL1IiL1i, composer, 0);
               int keyHash = Long.hashCode(composer.iilLiILi());
               PersistentCompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.IIILLlIi1IilI(composer, handleModifier);
               ComposeUiNode.iLIIL1IiL1i.getClass();
               Function0 factory = ComposeUiNode.Companion.i1iL1ILlll1lL;
               // Without an applier, invalidApplier is called, and the throw null ends this path
               // if that call returns.
               if (composer.getApplier() != null) {
                  composer.startReusableNode();
                  // A node is created only while inserting; on recomposition the existing node is
                  // reused.
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi);
                  Updater.IlLL11iiiIlLL(composer, locals, ComposeUiNode.Companion.II1IlLi1iL);
                  Updater.i1lLLiILI(composer, keyHash, ComposeUiNode.Companion.iLIIL1IiL1i);
                  Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11);
                  Updater.IlLL11iiiIlLL(composer, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL);
                  boolean providerChanged = composer.changed(provider);
                  Object remembered = composer.rememberedValue();
                  // A new lambda is built only when the provider changed or the slot still holds
                  // the empty sentinel. Recompositions with the same provider keep the same
                  // instance.
                  if (providerChanged || remembered == empty) {
                     remembered = new androidx.compose.foundation.text.selection.II1IlLi1iL_2(provider, 0);
                     composer.updateRememberedValue(remembered);
                  }

                  Function0 offset = (Function0)remembered;
                  // The sizing already sits on the row, so the handle inside gets a plain
                  // Modifier.
                  AndroidSelectionHandles_androidKt.IIILLlIi1IilI(6, composer, Modifier.Companion.ILIlLiLl1I, offset, isLeft);
                  composer.endNode();
               } else {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               composer.IlLL1ILilL();
            } else {
               // Unspecified size means no row node. The handle takes the stored modifier
               // directly, and the remembered lambda is built with 1 instead of 0.
               composer.IliiL1LliI1i(4389176);
               boolean providerChanged = composer.changed(provider);
               Object remembered = composer.rememberedValue();
               if (providerChanged || remembered == empty) {
                  remembered = new androidx.compose.foundation.text.selection.II1IlLi1iL_2(provider, 1);
                  composer.updateRememberedValue(remembered);
               }

               AndroidSelectionHandles_androidKt.IIILLlIi1IilI(0, composer, handleModifier, (Function0)remembered, isLeft);
               composer.IlLL1ILilL();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
