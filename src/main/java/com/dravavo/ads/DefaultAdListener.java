/*
 * Final BaseAdListener subclass with no overrides, inheriting everything unchanged.
 */
package com.dravavo.ads;

public final class DefaultAdListener extends BaseAdListener {
}
