/*
 * Stores the arguments of one of two composable calls so the call can be repeated later as a
 * Function2 of composer and changed flags. Mode 0 lays out a VAST ad inside a box scope with three
 * color configs. Any other mode renders a content model with a modifier, two Function1 values, an
 * alignment and a content scale.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import CallbackUtils.SlotCallback;

import ComposeSlotContract.ColorConfig;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd;

import contentmodel.ContentModel;

import mediacache.AnimationTicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda; mode selects which composable is invoked with the captured arguments.
public final class AdComposeLambda implements Function2 {
    public final Object scope;
    public final Object adItem;
    public final Object adState;
    /**
     * Typed SlotCallback, yet mode 0 casts it to ColorConfig and other modes cast it to Function1,
     * so the passed object must also be of that type.
     */
    public final SlotCallback item1;
    public final Object item2;
    public final Object item3;
    public final int flagsA;
    public final int flagsB;
    public final int mode;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            default:
                // The second invoke argument is not read here, and the result is Unit. ORing 1
                // into flagsA sets the lowest bit of the changed mask, which Compose treats as a
                // request to run the call rather than skip it.
                AnimationTicker.render((ContentModel)this.scope,
                        (Modifier)this.adItem, (Function1)this.adState,
                        (Function1)this.item1, (Alignment)this.item2, (ContentScale)this.item3,
                        (Composer)o,
                        RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.flagsB));
                return Unit.INSTANCE;
            case 0:
                // flagsA, flagsB and the second invoke argument are passed straight through, and
                // the result is whatever VastAdLayout.render returns.
                return VastAdLayout.render((BoxScope)this.scope,
                        (VastAd)this.adItem, (VastAd.State)this.adState,
                        (ColorConfig)this.item1, (ColorConfig)this.item2, (ColorConfig)this.item3,
                        this.flagsA, this.flagsB,
                        (Composer)o, (Integer)o2);
        }
    }

    public AdComposeLambda(final Object scope, final Object adItem, final Object adState, final SlotCallback item1, final Object item2, final Object item3, final int flagsA, final int flagsB, final int mode) {
        this.mode = mode;
        this.scope = scope;
        this.adItem = adItem;
        this.adState = adState;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
}
