/*
 * An empty final class with no fields or methods, so it holds no state.
 */
package com.dl.aicutphoto.ui.purchase;

public final class PurchaseHolderA {
}
