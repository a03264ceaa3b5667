/*
 * Declares one method that derives a PointF from a Random and an AdLayoutModel.
 */
package io.bidmachine.iab.utils;

import android.graphics.PointF;

import java.util.Random;

import io.bidmachine.rendering.model.AdLayoutModel;

public interface PointGenerator {

    PointF generatePoint(Random random, AdLayoutModel model);

}
